package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

/**
 * 微信群聊消息数据管理. Like MsgAloneModel it keeps no copy, because the group list screen
 * reorders and clears the rows through SQLdaoManager directly.
 */
public class MsgGroupModel {
    /**
     * One shared instance. The context of the first getInstance call is the one kept.
     */
    private static MsgGroupModel instance;
    private Context context;

    private MsgGroupModel(Context context) {
        this.context = context;
    }

    public static MsgGroupModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgGroupModel.class) {
                if (instance == null) {
                    instance = new MsgGroupModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * The sender of the message, or null when the message has none (time and system rows) or
     * the person was deleted.
     */
    public ShopUserBean getMsgSendUserById(Long id) {
        // Two reads: the message, then the person its uid names.
        return SQLdaoManager.queryShopUserById(SQLdaoManager.queryMsgGroupById(id).getUid());
    }

    /**
     * Each getter reads the row again on each call and needs an id that exists.
     */
    public String getMsgModById(Long id) {
        return SQLdaoManager.queryMsgGroupById(id).getMold();
    }

    public String getMsgStringById(Long id) {
        return SQLdaoManager.queryMsgGroupById(id).getText();
    }

    public String getMsgOtherStringById(Long id) {
        return SQLdaoManager.queryMsgGroupById(id).getOtherString();
    }

    public boolean getHasReadById(Long id) {
        return SQLdaoManager.queryMsgGroupById(id).getHasread();
    }

    /**
     * Appends a message after the existing ones.
     */
    public void addMsgGroupBean(MsgGroupBean bean) {
        SQLdaoManager.insert(bean);
    }

    /**
     * Overwrites the stored message with the bean's id.
     */
    public void updata(MsgGroupBean bean) {
        SQLdaoManager.update(bean);
    }
}
