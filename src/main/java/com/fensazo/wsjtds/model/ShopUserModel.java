/*
 * Keeps an in-memory list of ShopUserBean records that mirrors the database rows reached through
 * SQLdaoManager; the list is loaded once, when the single instance is created. Add, update and
 * delete change the list and then the database, and the list is never reloaded afterwards.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * 数据层：用户数据管理
 */

public class ShopUserModel {

    private static ShopUserModel instanse;

    private Context context;
    private List<ShopUserBean> shop_user_data;

    private ShopUserModel(Context context) {
        this.context = context;
        // A null result from the query is replaced by an empty list, so the other methods never
        // check for null.
        shop_user_data = SQLdaoManager.queryAllShopUser();
        if (shop_user_data == null)
            shop_user_data = new ArrayList<>();
    }

    public static ShopUserModel getInstanse(Context context) {
        if (instanse == null) {
            synchronized (ShopUserModel.class) {
                if (instanse == null) {
                    instanse = new ShopUserModel(context);
                }
            }
        }
        return instanse;
    }

    /**
     * Returns the live list, so a caller's edits change the model without reaching the database.
     */
    public List<ShopUserBean> getShop_user_data() {
        return shop_user_data;
    }

    /**
     * 随机取一个用户展示
     *
     * @return
     */
    public ShopUserBean getRandomUser() {
        // Returns null when there are no users; otherwise nextInt(size) picks an index from 0 to
        // size-1.
        Random random = new Random();
        if (shop_user_data.size() != 0)
            return shop_user_data.get(random.nextInt(shop_user_data.size()));
        return null;
    }

    /**
     * 根据id查询用户
     *
     * @param id
     * @return
     */
    public ShopUserBean getUserById(Long id) {
        // When the database has no row for the id, a placeholder with the app name, a random image
        // and the device UUID is returned; it is neither added to the list nor saved.
        String image = UserDataUtils.randomImage();
        if (SQLdaoManager.queryShopUserById(id) != null)
            return SQLdaoManager.queryShopUserById(id);
        return new ShopUserBean(id, context.getResources().getString(R.string.app_name), image, DeviceUtils.getUUID());
    }

    public void Updata(ShopUserBean bean) {
        if (bean != null) {
            // Ids are compared with Objects.equals, so null ids do not throw; only the first match
            // is replaced and written, and an unknown id changes nothing.
            for (ShopUserBean shopbean : shop_user_data) {
                if (Objects.equals(bean.get_id(), shopbean.get_id())) {
                    shop_user_data.set(shop_user_data.indexOf(shopbean), bean);
                    SQLdaoManager.updateShop(bean);
                    return;
                }
            }
        }
    }

    public void Addbean(ShopUserBean bean) {
        if (bean != null) {
            // No duplicate-id check is made here, unlike the upsert in WxChangeListModel.Addbean.
            shop_user_data.add(bean);
            SQLdaoManager.insertShop(bean);
        }
    }

    public void DeleatBean(ShopUserBean bean) {
        if (bean != null) {
            DeleatBeanById(bean.get_id());
        }
    }

    public void DeleatBeanById(Long id) {
        if (id != null) {
            for (int i = 0; i < shop_user_data.size(); i++) {
                ShopUserBean bean = shop_user_data.get(i);
                if (id.equals(bean.get_id())) {
                    // A matching entry is removed from the list and its row is deleted by id.
                    shop_user_data.remove(bean);
                    SQLdaoManager.deleteShopUser(id);
                }
            }
        }
    }

}
