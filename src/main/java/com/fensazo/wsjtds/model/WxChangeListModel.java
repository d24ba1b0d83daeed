/*
 * Holds WeChat change-detail records (WxChangeBean) in the datas list inherited from
 * AbstractModel, loads them from SQLdaoManager once when the single instance is created, and
 * mirrors each add, update and delete to the database. getRepleceBydateDatas returns a copy
 * ordered newest first by parsing each bean's time string in "yyyy-MM-dd HH:mm:ss" form.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 微信零钱明细数据管理
 */

public class WxChangeListModel extends AbstractModel<WxChangeBean> {
    private static WxChangeListModel instance;

    /**
     * context must be set before initDatas runs, since both are filled in this constructor after
     * super().
     */
    private WxChangeListModel(Context context) {
        super();
        this.context = context;
        initDatas();
    }

    public static WxChangeListModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxChangeListModel.class) {
                if (instance == null) {
                    instance = new WxChangeListModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initDatas() {
        // A null query result becomes an empty list, so later loops over datas do not need a null
        // check.
        datas = SQLdaoManager.queryAllChangeListBean();
        if (datas == null)
            datas = new ArrayList<>();
    }

    @Override
    public void Updata(WxChangeBean bean) {
        // Replaces the first bean with the same id in both the list and the database; when no id
        // matches, nothing is written.
        if (bean != null) {
            for (WxChangeBean btnbean : datas) {
                if (bean.get_id().equals(btnbean.get_id())) {
                    datas.set(datas.indexOf(btnbean), bean);
                    SQLdaoManager.update(bean);
                    return;
                }
            }
        }
    }

    @Override
    public void Addbean(WxChangeBean bean) {
        // Works as an upsert: an existing id (compared with Objects.equals, so two null ids count
        // as equal) is replaced and updated, otherwise the bean is appended and inserted. Any
        // exception is printed and not rethrown.
        if (bean != null) {
            try {
                for (WxChangeBean shop_bean : datas) {
                    if (Objects.equals(bean.get_id(), shop_bean.get_id())) {
                        datas.set(datas.indexOf(shop_bean), bean);
                        SQLdaoManager.update(bean);
                        return;
                    }
                }
                datas.add(bean);
                SQLdaoManager.insert(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void DeleatBean(WxChangeBean bean) {
        if (bean != null) {
            DeleatBeanById(bean.get_id());
        }
    }

    @Override
    public void DeleatBeanById(Long id) {
        if (id != null) {
            // Only the first bean with this id is removed from the list, together with its
            // database row.
            for (WxChangeBean msgbean : datas) {
                if (id.equals(msgbean.get_id())) {
                    datas.remove(msgbean);
                    SQLdaoManager.deleteWxChangeBean(id);
                    // the list was modified, so the iteration must stop here
                    break;
                }
            }
        }
    }

    @Override
    public WxChangeBean GetDataByID(Long id) {
        // Linear search that returns the stored object itself, so changes to it affect the list
        // but reach the database only through Updata.
        for (WxChangeBean msgbean : datas)
            if (Objects.equals(msgbean.get_id(), id))
                return msgbean;
        return null;
    }

    @Override
    public void deleteAllBean() {
        // The database rows are removed before the in-memory list is cleared.
        SQLdaoManager.deleteAllWxChangeBean();
        datas.clear();
    }

    /**
     * 复制数据集合，并按时间从新到旧排序
     * @return
     */
    public List<WxChangeBean> getRepleceBydateDatas() {
        // Sorting a copy keeps the order of datas, and so of getDatas-style callers, unchanged.
        List<WxChangeBean> changeBeans = new ArrayList<>();
        changeBeans.clear();
        changeBeans.addAll(datas);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        //排序（根据时间排序。）
        for (int i = 0; i < datas.size(); i++) {
            for (int j = i + 1; j < datas.size(); j++) {
                try {
                    Date firstDate = sdf.parse(changeBeans.get(i).getTime());
                    Date nextDate = sdf.parse(changeBeans.get(j).getTime());
                    //第一个比第二个时间早，交换位置
                    if (firstDate.before(nextDate)) {
                        Collections.swap(changeBeans, i, j);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return changeBeans;
    }

}
