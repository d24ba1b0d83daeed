/*
 * Keeps the group voice call members in a list loaded once from the database, and changes that
 * list and the database together. Reads such as GetDataByID and getBaseShopList therefore never
 * query the members table again. The context and datas fields come from AbstractModel, and the
 * context of the first getInstance call is held in the static instance.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.GroupCallUserBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 微信群语音通话成员数据管理
 */
public class GroupCallUserModel extends AbstractModel<GroupCallUserBean> {
    private static GroupCallUserModel instance;

    private GroupCallUserModel(Context context) {
        this.context = context;
        initDatas();
    }

    public static GroupCallUserModel getInstance(Context context) {
        if (instance == null) {
            synchronized (GroupCallUserModel.class) {
                if (instance == null) {
                    instance = new GroupCallUserModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void initDatas() {
        // A null answer becomes an empty list, so the other methods can loop over datas without a
        // null check.
        datas = SQLdaoManager.queryAllGroupCallUserBean();
        if (datas == null)
            datas = new ArrayList<>();
    }

    /**
     * The people of the call members, in the same order as GetDatas, so that one position picks
     * the same member in both lists.
     */
    public List<ShopUserBean> getBaseShopList() {
        List<ShopUserBean> users = new ArrayList<>();
        for (GroupCallUserBean bean : datas) {
            // One person lookup per member, so the result has the same size and order as datas.
            users.add(ShopUserModel.getInstanse(context).getUserById(bean.getUid()));
        }
        return users;
    }

    @Override
    public void Updata(GroupCallUserBean bean) {
        if (bean != null) {
            // Matched by _id. The first match is replaced in the cache and written to the
            // database; a bean with no cached match is not written at all.
            for (GroupCallUserBean callBean : datas) {
                if (Objects.equals(bean.get_id(), callBean.get_id())) {
                    datas.set(datas.indexOf(callBean), bean);
                    SQLdaoManager.update(bean);
                    return;
                }
            }
        }
    }

    @Override
    public void Addbean(GroupCallUserBean bean) {
        if (bean != null) {
            SQLdaoManager.insert(bean);
            datas.add(bean);
        }
    }

    @Override
    public void DeleatBean(GroupCallUserBean bean) {
        if (bean != null) {
            DeleatBeanById(bean.get_id());
        }
    }

    @Override
    public void DeleatBeanById(Long id) {
        if (id != null) {
            for (GroupCallUserBean callBean : datas) {
                if (id.equals(callBean.get_id())) {
                    // Removing from the list while iterating over it works only because the loop
                    // breaks right after. Going on would throw ConcurrentModificationException.
                    datas.remove(callBean);
                    SQLdaoManager.deleteGroupCallUser(id);
                    break;
                }
            }
        }
    }

    @Override
    public GroupCallUserBean GetDataByID(Long id) {
        for (GroupCallUserBean callBean : datas)
            if (Objects.equals(callBean.get_id(), id))
                return callBean;
        return null;
    }

    @Override
    public void deleteAllBean() {
        // Clears the whole table through the DAO, not row by row, and then empties the cache to
        // match.
        BaseApplication.getDaoInstant().getGroupCallUserBeanDao().deleteAll();
        datas.clear();
    }
}
