/*
 * Edits one "card" chat message that points at a stored user, either in a one-to-one chat or in a
 * group chat, chosen by the "chat_type" intent extra. initData loads an existing message when
 * "chat_msg_id" is not -1, and otherwise starts a blank one. The sender row, the card user picked
 * through PersonListActivity and the ID text edited in a dialog are then held in fields until the
 * title's right action calls savaData. savaData writes the card user's id as text, plus the ID
 * text, through MsgAloneModel or MsgGroupModel. It updates when an id was loaded and adds a row
 * otherwise, and initData reads those same fields back on the next edit.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;

public class WxUserCardSetActivity extends Base2Activity {


    private ImageView iv_user_image;
    private ImageView iv_card_image;
    private TextView tv_user_name;
    private TextView tv_card_name;
    private TextView tv_wechat_number;
    /**
     * Sender side for one-to-one messages: 1 selects user1 and any other value selects user2.
     * Clicking the sender row flips it between 1 and -1, while group messages keep it at 1.
     */
    private int num = 1;
    /**
     * User shown as the card; savaData refuses to save while it is null.
     */
    private ShopUserBean card_user;
    private MsgGroupModel groupModel;
    private MsgAloneModel aloneModel;
    private String msgtype;
    /**
     * Message row id, where -1 means a new message that savaData adds rather than updates.
     */
    private long id;
    /**
     * Group sender chosen for this message, assigned together with user3 wherever user3 changes in
     * this class.
     */
    private ShopUserBean currentUser3;
    private CenterDialogWithEdit dialogWithEdit;


    @Override
    protected void initView() {
        setTitle("个人名片", "确定", this);
        iv_user_image = findViewById(R.id.iv_include_image);
        iv_card_image = findViewById(R.id.iv_card_image);
        tv_user_name = findViewById(R.id.tv_include_name);
        tv_card_name = findViewById(R.id.tv_card_name);
        tv_wechat_number = findViewById(R.id.tv_set_wechat_number);


        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
        tv_wechat_number.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Gets -1 when the extra is absent, which makes this a new message.
        id = getIntent().getLongExtra("chat_msg_id", -1);
        String ismsgtype = getIntent().getStringExtra("chat_type");
        // Any chat_type other than "chat_wx_group" is handled as a one-to-one message.
        if (ismsgtype.equals("chat_wx_group") ){
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                user3 = groupModel.getMsgSendUserById(id);
                currentUser3 = user3;
                // The message's string field holds the card user's id as decimal text written by
                // savaData, so it is parsed back to a long before the lookup.
                card_user = SQLdaoManager.queryShopUserById(Long.valueOf(groupModel.getMsgStringById(Long.valueOf(id))));
                trySetImage(iv_card_image, getUserImage(card_user));
                tv_card_name.setText(getUserName(card_user));
                // The "other" string field holds the ID text; coloring it with text_set gives it
                // the same look as text entered through the dialog.
                tv_wechat_number.setText(groupModel.getMsgOtherStringById(id));
                tv_wechat_number.setTextColor(getResources().getColor(R.color.text_set));
            } else {
                // A new group message starts with a random group member as its sender.
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
                currentUser3 = user3;
            }
            trySetImage(iv_user_image, getUserImage(user3));
            tv_user_name.setText(getUserName(user3));

        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                card_user = SQLdaoManager.queryShopUserById(Long.valueOf(aloneModel.getMsgStringById(id)));
                trySetImage(iv_card_image, getUserImage(card_user));
                tv_card_name.setText(getUserName(card_user));
                tv_wechat_number.setText(aloneModel.getMsgOtherStringById(id));
                tv_wechat_number.setTextColor(getResources().getColor(R.color.text_set));
                // Restores the stored sender side so that setSendPerson shows the same user that
                // was saved.
                num = aloneModel.getMsgBeanById(id).getNum();

            }
            // Runs for both new and loaded one-to-one messages, after num has its final value.
            setSendPerson();
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_user_card_set;
    }


    @Override
    protected void savaData() {
        // Nothing is written and the screen stays open until a card user is picked.
        if (card_user != null) {
            // Stored as text: for a card user id of 42 the string field becomes "42", which
            // initData later parses back with Long.valueOf.
            String s1 = String.valueOf(card_user.get_id());
            switch (msgtype) {
                case "chat_wx_alone":
                    if (id != -1) {
                        // A loaded message is overwritten in place with the current side, card id
                        // and ID text.
                        aloneModel.updata(id, num, "[名片]", s1, tv_wechat_number.getText().toString());
                    } else {
                        aloneModel.addAloneMsg(num, "[名片]", s1, tv_wechat_number.getText().toString());
                    }
                    break;
                case "chat_wx_group":
                    if (id != -1) {
                        if (currentUser3 != null){

                            // The bean carries the loaded id so the existing group row is
                            // replaced; the sender id comes from currentUser3.
                            groupModel.updata(new MsgGroupBean(id, num, "[名片]", s1, currentUser3.get_id(), tv_wechat_number.getText().toString()));
                        }else {
                            groupModel.updata(new MsgGroupBean(id, num, "[名片]", s1, user3.get_id(), tv_wechat_number.getText().toString()));

                        }
                    } else {
                        if (currentUser3 != null){
                            // A null id in the bean marks a new group row to be added.
                            groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[名片]", s1, currentUser3.get_id(), tv_wechat_number.getText().toString()));
                        }else{
                            groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[名片]", s1, user3.get_id(), tv_wechat_number.getText().toString()));
                        }

                    }
                    break;

            }
            // The screen closes only on the non-null card path, after the write.
            finish();
        } else {
            showToastShort("选择的名片不能为空");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setdata:
                switch (msgtype){
                    case "chat_wx_alone":
                        // Toggles the side, so 1 becomes -1 and -1 becomes 1, then redraws the
                        // sender row.
                        if (num == 1) {
                            num = -1;
                        } else {
                            num = 1;
                        }
                        setSendPerson();
                        break;
                    case "chat_wx_group":
                        // Group messages instead pick any member from the group's user list, and
                        // the id from the callback is looked up again to get the full user.
                        showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), new OnGroupItemClick() {
                            @Override
                            public void OnItemClick(int position, Long id) {
                                user3 = SQLdaoManager.queryShopUserById(id);
                                trySetImage(iv_user_image,getUserImage(user3));
                                tv_user_name.setText(getUserName(user3));
                                currentUser3 = user3;
                            }
                        });
                        break;
                }
                break;
            case R.id.ll_setdata1:
                // Request code 1 is matched in onActivityResult, which reads the picked
                // "person_id".
                startActivityForResult(new Intent(mActivity, PersonListActivity.class), 1);

                break;
            // The right-side title action registered in initView through setTitle arrives here.
            case R.id.tv_title_right:
                savaData();
                break;
            case R.id.tv_set_wechat_number:
                // A fresh dialog is built on each tap. Only the OK button copies its text into the
                // ID field, and the other button leaves the field unchanged.
                dialogWithEdit = new CenterDialogWithEdit(mContext,R.layout.dialog_edit_2_bt_layout,
                        R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok,R.id.dialog_bt_dis});
                dialogWithEdit.setOnCenterClickListener(new CenterDialogWithEdit.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String s1) {
                        if (view.getId() == R.id.dialog_bt_ok){
                            tv_wechat_number.setText(s1);
                            tv_wechat_number.setTextColor(getResources().getColor(R.color.text_set));
                        }
                    }
                });
                dialogWithEdit.show();
                dialogWithEdit.setTitle("输入微信号");



                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current card user unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // A missing extra gives -1 as the id to look up.
                    card_user = SQLdaoManager.queryShopUserById(data.getLongExtra("person_id", -1));
                    trySetImage(iv_card_image, getUserImage(card_user));
                    tv_card_name.setText(getUserName(card_user));

                    break;
            }
        }
    }

    /**
     * Redraws the sender row from num; only the one-to-one paths call it.
     */
    private void setSendPerson() {
        if (num == 1) {
            tv_user_name.setText(getUserName(user1));
            trySetImage(iv_user_image, getUserImage(user1));
        } else {
            tv_user_name.setText(getUserName(user2));
            trySetImage(iv_user_image, getUserImage(user2));
        }
    }


}
