package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 微信首页消息数据管理: a cache of the rows, loaded once and kept in step with the database.
 */
public class MsgWxMainModel {
    private static MsgWxMainModel instance;
    private Context context;
    private List<MsgWxMainBean> datas;

    private MsgWxMainModel(Context context) {
        this.context = context;
        // Loaded once. Rows written through SQLdaoManager outside this class do not reach the
        // cache.
        initdata();
    }

    private void initdata() {
        datas = SQLdaoManager.queryAllMsgWxMainBean();
        if (datas == null) {
            datas = new ArrayList<>();
        }
    }

    public static MsgWxMainModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgWxMainModel.class) {
                if (instance == null) {
                    instance = new MsgWxMainModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached list itself, not a copy.
     */
    public List<MsgWxMainBean> getDatas() {
        return datas;
    }

    public MsgWxMainBean getMsgById(Long id) {
        for (MsgWxMainBean bean : datas) {
            // Matched by row id; null when no cached row has it.
            if (Objects.equals(bean.get_id(), id)) return bean;
        }
        return null;
    }

    public void addNewMsg(MsgWxMainBean bean) {
        // The database is written before the cache.
        SQLdaoManager.insert(bean);
        datas.add(bean);
    }

    /**
     * Writes the bean over the stored row with its id and replaces the cached entry.
     */
    public void updata(MsgWxMainBean bean) {
        SQLdaoManager.update(bean);
        // A bean whose id is not cached still goes to the database, but the cache keeps its old
        // entries.
        for (int i = 0; i < datas.size(); i++) {
            if (Objects.equals(datas.get(i).get_id(), bean.get_id())) {
                datas.set(i, bean);
                return;
            }
        }
    }

    public void clearAllMsg() {
        // Empties the table, then the cache, so both stay empty together.
        SQLdaoManager.deleteAllWxMainMsgBean();
        datas.clear();
    }
}
