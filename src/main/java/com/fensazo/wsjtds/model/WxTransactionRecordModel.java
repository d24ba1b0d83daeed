/*
 * Holds transaction records in a list read once from the database, and applies each add, update
 * and delete to both the list and the database. Lookups and getPreviewDatas read only the list.
 * One shared instance is created on first request, and the context given then is the one kept.
 * getPreviewDatas copies the list, sorts it newest first and adds a title row before each month's
 * records for a list adapter.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.TransactionRecordBean;
import com.fensazo.wsjtds.bean.WxPaylistAdapterBean;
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
 * 微信交易记录数据管理
 */
public class WxTransactionRecordModel extends AbstractModel<TransactionRecordBean> {
    private static WxTransactionRecordModel instance;

    private WxTransactionRecordModel(Context context) {
        this.context = context;
        initDatas();
    }

    /**
     * The lock is taken only while no instance exists, and the second null check inside it stops
     * two racing callers from building two objects. Once the instance exists, the context argument
     * is ignored.
     */
    public static WxTransactionRecordModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxTransactionRecordModel.class) {
                if (instance == null) {
                    instance = new WxTransactionRecordModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void initDatas() {
        // The list is filled only here, during construction, so database changes not made through
        // this class never reach it. A null result becomes an empty list so the other methods can
        // loop without null checks.
        datas = SQLdaoManager.queryAllTransactionRecordBean();
        if (datas == null)
            datas = new ArrayList<>();
    }

    @Override
    public void Updata(TransactionRecordBean bean) {
        if (bean != null) {
            for (TransactionRecordBean recordBean : datas) {
                // Records match on _id with Objects.equals, so a null id matches the first cached
                // record whose id is also null. A bean with no match is neither cached nor
                // written.
                if (Objects.equals(bean.get_id(), recordBean.get_id())) {
                    datas.set(datas.indexOf(recordBean), bean);
                    SQLdaoManager.update(bean);
                    return;
                }
            }
        }
    }

    @Override
    public void Addbean(TransactionRecordBean bean) {
        if (bean != null) {
            SQLdaoManager.insert(bean);
            datas.add(bean);
        }
    }

    @Override
    public void DeleatBean(TransactionRecordBean bean) {
        if (bean != null) {
            DeleatBeanById(bean.get_id());
        }
    }

    @Override
    public void DeleatBeanById(Long id) {
        if (id != null) {
            for (TransactionRecordBean recordBean : datas) {
                if (id.equals(recordBean.get_id())) {
                    // Removing inside the for-each works only because the loop stops right after.
                    // One more iteration step would throw ConcurrentModificationException.
                    datas.remove(recordBean);
                    SQLdaoManager.deleteTransactionRecord(id);
                    break;
                }
            }
        }
    }

    @Override
    public TransactionRecordBean GetDataByID(Long id) {
        for (TransactionRecordBean recordBean : datas)
            if (Objects.equals(recordBean.get_id(), id))
                return recordBean;
        return null;
    }

    @Override
    public void deleteAllBean() {
        SQLdaoManager.deleteAllTransactionRecord();
        datas.clear();
    }

    /**
     * The records newest first, each month led by a title row such as "2024年3月". Times are
     * read as "yyyy-MM-dd HH:mm", the form the record editor writes; a record whose time cannot
     * be read goes last, under an empty title.
     */
    public List<WxPaylistAdapterBean> getPreviewDatas() {
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        List<TransactionRecordBean> records = new ArrayList<>(datas);
        // The sort runs on a copy so the cached list keeps its order. Long.MIN_VALUE from timeOf
        // puts missing or unreadable times after every real one.
        Collections.sort(records, (a, b) -> Long.compare(timeOf(b), timeOf(a)));
        List<WxPaylistAdapterBean> rows = new ArrayList<>();
        String month = null;
        for (TransactionRecordBean record : records) {
            long time = timeOf(record);
            String recordMonth = time == Long.MIN_VALUE ? "" : monthFormat.format(new Date(time));
            // Sorting keeps each month in one run, so each month gets one title. Because month
            // starts as null, the first record always gets a title, even the empty one. Example:
            // two records in one month and one in the month before give five rows: title, record,
            // record, title, record.
            if (!recordMonth.equals(month)) {
                month = recordMonth;
                rows.add(new WxPaylistAdapterBean(month));
            }
            rows.add(new WxPaylistAdapterBean(record));
        }
        return rows;
    }

    private static long timeOf(TransactionRecordBean record) {
        if (record.getTime() == null)
            return Long.MIN_VALUE;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(record.getTime()).getTime();
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }
}
