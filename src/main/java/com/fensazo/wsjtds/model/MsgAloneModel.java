package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

/**
 * 微信单聊消息数据管理. The single-chat list screen reads, reorders and clears the rows through
 * SQLdaoManager directly (a reorder gives every row a new id), so this model keeps no copy and
 * works on the database each time.
 */
public class MsgAloneModel {
    /**
     * One shared instance. The context of the first getInstance call is the one kept.
     */
    private static MsgAloneModel instance;
    private Context context;

    private MsgAloneModel(Context context) {
        this.context = context;
    }

    public static MsgAloneModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgAloneModel.class) {
                if (instance == null) {
                    instance = new MsgAloneModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no message has this id.
     */
    public MsgAloneBean getMsgBeanById(Long id) {
        return SQLdaoManager.queryMsgAloneById(id);
    }

    /**
     * These getters read the row again on each call and need an id that exists.
     */
    public String getMsgModById(Long id) {
        return getMsgBeanById(id).getMold();
    }

    public String getMsgStringById(Long id) {
        return getMsgBeanById(id).getText();
    }

    public String getMsgOtherStringById(Long id) {
        return getMsgBeanById(id).getOtherString();
    }

    public boolean getHasReadById(Long id) {
        return getMsgBeanById(id).getHasread();
    }

    /**
     * Appends a message after the existing ones.
     */
    public void addAloneMsg(int num, String mold, String text) {
        // No id is passed; the row gets its id on insert.
        addMsgAloneBean(new MsgAloneBean(null, num, mold, text));
    }

    public void addAloneMsg(int num, String mold, String text, String otherString) {
        addMsgAloneBean(new MsgAloneBean(null, num, mold, text, false, 0, otherString));
    }

    public void addMsgAloneBean(MsgAloneBean bean) {
        SQLdaoManager.insert(bean);
    }

    /**
     * Changes the sender and text of a stored message and keeps its kind. A message that no
     * longer exists is left alone.
     */
    public void updata(Long id, int num, String text) {
        MsgAloneBean bean = getMsgBeanById(id);
        // The stored row is read first, so its kind and other fields are kept.
        if (bean != null) {
            bean.setNum(num);
            bean.setText(text);
            updata(bean);
        }
    }

    public void updata(Long id, int num, String mold, String text) {
        // The whole row is overwritten. Fields not passed take the constructor's values, not the
        // stored ones.
        updata(new MsgAloneBean(id, num, mold, text));
    }

    public void updata(Long id, int num, String mold, String text, String otherString) {
        updata(new MsgAloneBean(id, num, mold, text, false, 0, otherString));
    }

    /**
     * Overwrites the stored message with the bean's id.
     */
    public void updata(MsgAloneBean bean) {
        SQLdaoManager.update(bean);
    }
}
