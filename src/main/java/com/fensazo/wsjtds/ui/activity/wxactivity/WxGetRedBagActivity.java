/*
 * Edits or creates one group-chat notice that a member took a red packet. On open it either loads
 * the taker and the owner from the stored message named by "chat_msg_id", or picks both at random
 * from the group. The taker is kept in the inherited user3. Two rows let each be re-picked from
 * the group's member list, and every pick redraws both rows. Confirm writes a "[收红包]" bean whose
 * text is the owner's id, updating the stored row or adding a new one, then closes.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgGroupModel;

/**
 * Editor for a group notice that a member took a red packet ("甲领取了乙的红包"). The member who
 * took it is the message's sender; the text is the id of the member whose packet it was.
 */
public class WxGetRedBagActivity extends Base2Activity {
    private ImageView iv_getter, iv_owner;
    private TextView tv_getter, tv_owner;
    private MsgGroupModel groupModel;
    private long id;
    /**
     * The member whose packet was taken. Only its id is saved, as the message text, so it must be
     * set before savaData runs.
     */
    private ShopUserBean owner;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_get_red_bag;
    }

    @Override
    protected void initView() {
        setTitle("收红包", "确定", v -> savaData());
        iv_getter = findViewById(R.id.iv_include_image);
        tv_getter = findViewById(R.id.tv_include_name);
        iv_owner = findViewById(R.id.iv_owner_image);
        tv_owner = findViewById(R.id.tv_owner_name);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        groupModel = MsgGroupModel.getInstance(mContext);
        // -1 marks a new message and any other value names the row to edit; savaData repeats the
        // same test to choose between update and insert.
        id = getIntent().getLongExtra("chat_msg_id", -1);
        if (id != -1) {
            user3 = groupModel.getMsgSendUserById(id);
            // The stored text is turned back into a member id with Long.valueOf, so it has to be
            // all digits for an existing message to open.
            owner = SQLdaoManager.queryShopUserById(Long.valueOf(groupModel.getMsgStringById(id)));
        } else {
            // The two random picks are independent, so taker and owner can come out as the same
            // member until one is re-picked.
            user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
            owner = GroupInfoModel.getInstance(this).getRandomGroupUser();
        }
        showUsers();
    }

    private void showUsers() {
        tv_getter.setText(getUserName(user3));
        trySetImage(iv_getter, getUserImage(user3));
        tv_owner.setText(getUserName(owner));
        trySetImage(iv_owner, getUserImage(owner));
    }

    @Override
    protected void savaData() {
        // A null id lets the insert assign a fresh key. Both owner and user3 are dereferenced
        // here, so initData or a pick must have set them.
        MsgGroupBean bean = new MsgGroupBean(id != -1 ? id : null, 1, "[收红包]",
                String.valueOf(owner.get_id()), user3.get_id(), null);
        if (id != -1) {
            groupModel.updata(bean);
        } else {
            groupModel.addMsgGroupBean(bean);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                // ll_setdata re-picks the taker (user3) and ll_setdata1 the owner; each reloads
                // the member by the chosen id before redrawing.
                showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), (position, userId) -> {
                    user3 = SQLdaoManager.queryShopUserById(userId);
                    showUsers();
                });
                break;
            case R.id.ll_setdata1:
                showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), (position, userId) -> {
                    owner = SQLdaoManager.queryShopUserById(userId);
                    showUsers();
                });
                break;
        }
    }
}
