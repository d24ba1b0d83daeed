package com.fensazo.wsjtds.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.List;

/**
 * Base for the WeChat message editors. It holds the two people of the one-to-one chat (user1 is
 * me, user2 the other side, as stored under person_1_id and person_2_id, read again each time the
 * screen shows) and the current group sender user3, which the subclasses set.
 */
public abstract class Base2Activity extends BaseActivity implements View.OnClickListener {

    public ShopUserBean user1;
    public ShopUserBean user2;
    public ShopUserBean user3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loaded before BaseActivity.onCreate runs initView and initData, which read them.
        loadChatUsers();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again, so a person changed on another screen shows on return.
        loadChatUsers();
    }

    private void loadChatUsers() {
        // The default is a Long, so the value comes back as a Long for the cast. With no id
        // stored, -1 is looked up and the user may be null, which the getters below allow for.
        user1 = SQLdaoManager.queryShopUserById((Long) SPUtil.get(this, Constants.PERSON_1_ID, -1L));
        user2 = SQLdaoManager.queryShopUserById((Long) SPUtil.get(this, Constants.PERSON_2_ID, -1L));
    }

    /**
     * 保存数据
     */
    protected abstract void savaData();

    public String getUserImage(ShopUserBean user) {
        // A missing person gives empty text, not null.
        return user == null ? "" : user.getImage();
    }

    public String getUserName(ShopUserBean user) {
        return user == null ? "" : user.getName();
    }

    public Long getUserId(ShopUserBean user) {
        // A missing person gives null rather than a number.
        return user == null ? null : user.get_id();
    }

    /**
     * Lists the people by name; the one tapped is handed back with its position and id.
     */
    public void showGroupUserChose(List<ShopUserBean> users, OnGroupItemClick onGroupItemClick) {
        String[] names = new String[users.size()];
        for (int i = 0; i < users.size(); i++) {
            names[i] = users.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("选择发送人")
                .setItems(names, (dialog, which) -> onGroupItemClick.OnItemClick(which, users.get(which).get_id()))
                .show();
    }
}
