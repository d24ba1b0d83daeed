/*
 * Holds user entries in a list read once from the database, and applies each add, update and
 * delete to both the list and the database. Lookups and getRandomUser read only the list. One
 * shared instance is created on first request.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

/**
 * 支付宝人物数据管理
 */
public class ZfbShopUserModel extends AbstractModel<ZfbShopUserBean> {
    private static ZfbShopUserModel instance;

    private ZfbShopUserModel(Context context) {
        this.context = context;
        initDatas();
    }

    public static ZfbShopUserModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ZfbShopUserModel.class) {
                if (instance == null) {
                    instance = new ZfbShopUserModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void initDatas() {
        // This query is the only load. A null result becomes an empty list, which getRandomUser
        // then reports as null.
        datas = SQLdaoManager.queryALlZfbShopUser();
        if (datas == null)
            datas = new ArrayList<>();
    }

    /**
     * 随机取一个人物展示; null when there is none.
     */
    public ZfbShopUserBean getRandomUser() {
        if (datas.size() == 0)
            return null;
        // nextInt(size) returns 0 to size - 1, so with three users each index 0, 1 and 2 is
        // equally likely. The size check above is needed because nextInt(0) throws.
        return datas.get(new Random().nextInt(datas.size()));
    }

    @Override
    public void Updata(ZfbShopUserBean bean) {
        if (bean != null) {
            for (ZfbShopUserBean userBean : datas) {
                // Both ids are compared with Objects.equals, so a null id matches a cached entry
                // whose id is also null.
                if (Objects.equals(bean.get_id(), userBean.get_id())) {
                    datas.set(datas.indexOf(userBean), bean);
                    SQLdaoManager.update(bean);
                    return;
                }
            }
        }
    }

    @Override
    public void Addbean(ZfbShopUserBean bean) {
        if (bean != null) {
            SQLdaoManager.insert(bean);
            datas.add(bean);
        }
    }

    @Override
    public void DeleatBean(ZfbShopUserBean bean) {
        if (bean != null) {
            DeleatBeanById(bean.get_id());
        }
    }

    @Override
    public void DeleatBeanById(Long id) {
        if (id != null) {
            for (ZfbShopUserBean userBean : datas) {
                if (id.equals(userBean.get_id())) {
                    datas.remove(userBean);
                    SQLdaoManager.deleteZfbShopUser(id);
                    break;
                }
            }
        }
    }

    @Override
    public ZfbShopUserBean GetDataByID(Long id) {
        for (ZfbShopUserBean userBean : datas)
            if (Objects.equals(userBean.get_id(), id))
                return userBean;
        return null;
    }

    @Override
    public void deleteAllBean() {
        // Clears the whole table through the application's DAO session, not through SQLdaoManager,
        // and then empties the list.
        BaseApplication.getDaoInstant().getZfbShopUserBeanDao().deleteAll();
        datas.clear();
    }
}
