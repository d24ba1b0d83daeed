/*
 * Holds bills in a list read once from the database, and applies each add, update and delete to
 * both the list and the database. Lookups read only the list. One shared instance is created on
 * first request, and later context arguments are ignored.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 支付宝账单数据管理
 */
public class ZfbBillModel extends AbstractModel<ZfbBillBean> {
    private static ZfbBillModel instance;

    private ZfbBillModel(Context context) {
        this.context = context;
        initDatas();
    }

    public static ZfbBillModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ZfbBillModel.class) {
                if (instance == null) {
                    instance = new ZfbBillModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void initDatas() {
        // A null query result becomes an empty list, so every other method can iterate without a
        // null check.
        datas = SQLdaoManager.queryAllZfbBillBean();
        if (datas == null)
            datas = new ArrayList<>();
    }

    @Override
    public void Updata(ZfbBillBean bean) {
        if (bean != null) {
            for (ZfbBillBean billBean : datas) {
                if (Objects.equals(bean.get_id(), billBean.get_id())) {
                    // Matching uses Objects.equals on _id, so null ids match each other. When
                    // nothing matches, the bean is neither cached nor written to the database.
                    datas.set(datas.indexOf(billBean), bean);
                    SQLdaoManager.update(bean);
                    return;
                }
            }
        }
    }

    @Override
    public void Addbean(ZfbBillBean bean) {
        if (bean != null) {
            SQLdaoManager.insert(bean);
            datas.add(bean);
        }
    }

    @Override
    public void DeleatBean(ZfbBillBean bean) {
        if (bean != null) {
            DeleatBeanById(bean.get_id());
        }
    }

    @Override
    public void DeleatBeanById(Long id) {
        if (id != null) {
            for (ZfbBillBean billBean : datas) {
                if (id.equals(billBean.get_id())) {
                    // The break is required: removing and then continuing the for-each would throw
                    // ConcurrentModificationException.
                    datas.remove(billBean);
                    SQLdaoManager.deleteZfbBill(id);
                    break;
                }
            }
        }
    }

    @Override
    public ZfbBillBean GetDataByID(Long id) {
        for (ZfbBillBean billBean : datas)
            if (Objects.equals(billBean.get_id(), id))
                return billBean;
        return null;
    }

    @Override
    public void deleteAllBean() {
        // The database is cleared before the list. If that call throws, the cached list still
        // holds every bill.
        SQLdaoManager.deleteAllZfbBill();
        datas.clear();
    }
}
