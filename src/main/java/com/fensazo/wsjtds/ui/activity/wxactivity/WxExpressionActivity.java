/*
 * Editor for an image ("expression") message in a simulated chat, either one-to-one or group, that
 * either creates a new message or updates an existing one. initData reads chat_msg_id (-1 for new)
 * and chat_type from the intent, picks MsgAloneModel or MsgGroupModel, and loads the sender and
 * any existing image. The right title button calls savaData, which writes through the matching
 * model and closes. Tapping the sender row toggles between two people in one-to-one mode, or opens
 * a member picker in group mode. The picked image returns through onActivityResult under request
 * code 1.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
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
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;

public class WxExpressionActivity extends Base2Activity {

    private ImageView iv_image_uer, iv_image_experssion;
    private TextView tv_uername;
    /**
     * -1 when adding a new message, otherwise the id of the message being edited.
     */
    private long id;
    /**
     * Path of the chosen image; savaData refuses to save while it is null.
     */
    private String imagepath;
    private String msgtype;
    /**
     * Sender side for one-to-one messages: 1 draws user1 and -1 draws user2 (see setSendPerson).
     * Nothing in the group path changes it, so group messages are saved with 1.
     */
    private int num = 1;
    private MsgAloneModel aloneModel;
    private MsgGroupModel groupModel;
    /**
     * Sender chosen for a group message; it is kept alongside the inherited user3, and savaData
     * prefers it when it is set.
     */
    private ShopUserBean currentUser3;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_expression;
    }

    @Override
    protected void initView() {
        // The right title text is wired to this activity's onClick, which routes tv_title_right to
        // savaData.
        setTitle("表情", "确定", this);
        ((TextView) findViewById(R.id.tv_picture_p_type)).setText("选择表情");
        iv_image_uer = findViewById(R.id.iv_include_image);
        tv_uername = findViewById(R.id.tv_include_name);
        iv_image_experssion = findViewById(R.id.iv_picture_image2);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("chat_msg_id", -1L);
        String type = getIntent().getStringExtra("chat_type");// 聊天类型的判断 alone  group
        //设置发送人的状态是默认的还是我们自己选择的
        if (type.equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                // 表示更新
                user3 = groupModel.getMsgSendUserById(id);
                currentUser3 = user3;
                String msgStringById = groupModel.getMsgStringById(id);
                imagepath = msgStringById;
                trySetImage(iv_image_experssion, msgStringById);
            } else {
                //表示新加
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
                currentUser3 = user3;
            }
            trySetImage(iv_image_uer, getUserImage(user3));
            tv_uername.setText(getUserName(user3));
        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                // Restores which side sent the message, so saving an edit keeps that side unless
                // the user toggles it.
                num = aloneModel.getMsgBeanById(id).getNum();
                String msgModById = aloneModel.getMsgStringById(id);
                imagepath = msgModById;
                trySetImage(iv_image_experssion, imagepath);
            }
            setSendPerson();
        }
    }


    @Override
    protected void savaData() {
        // New messages and group updates pass the fixed [表情] text, while the picture itself
        // travels in imagepath.
        if (imagepath != null && imagepath != "") {
            switch (msgtype) {
                case "chat_wx_alone":
                    if (id != -1) {
                        // 表示更新
                        aloneModel.updata(id, num, imagepath);
                    } else {
                        //表示新加
                        aloneModel.addAloneMsg(num, "[表情]", imagepath);
                    }
                    break;
                case "chat_wx_group":
                    if (id != -1) {
                        // 表示更新
                        if (currentUser3 != null) {
                            // currentUser3 is preferred; the user3 branch covers the case where it
                            // is null.
                            groupModel.updata(new MsgGroupBean(id, num, "[表情]", imagepath, currentUser3.get_id(), null));
                        } else {
                            groupModel.updata(new MsgGroupBean(id, num, "[表情]", imagepath, user3.get_id(), null));
                        }

                    } else {
                        //表示新加
                        if (currentUser3 != null) {
                            groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[表情]", imagepath, currentUser3.get_id(), null));
                        } else {
                            groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[表情]", imagepath, user3.get_id(), null));
                        }
                    }
                    break;
            }
            // The screen closes only after a write; without an image it stays open and shows a
            // toast.
            finish();
        } else {
            showToastShort("选择的表情图片不能为空");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                savaData();
                break;
            case R.id.ll_setdata1:
                getMediaImage(1);
                break;
            case R.id.ll_setdata:
                switch (msgtype) {
                    case "chat_wx_alone":
                        // Flips between 1 and -1 and redraws the sender; for example, 1 becomes -1
                        // and user2 is shown.
                        num = num == 1 ? -1 : 1;
                        setSendPerson();
                        break;
                    case "chat_wx_group":
                        GroupInfoModel infoModel = GroupInfoModel.getInstance(mContext);
                        // The chosen member is looked up by id and becomes both user3 and
                        // currentUser3, which savaData then uses as the sender.
                        showGroupUserChose(infoModel.getShopUserList(), new OnGroupItemClick() {
                            @Override
                            public void OnItemClick(int num1, Long user_id) {
                                user3 = SQLdaoManager.queryShopUserById(user_id);
                                tv_uername.setText(getUserName(user3));
                                trySetImage(iv_image_uer, getUserImage(user3));
                                currentUser3 = user3;
                            }
                        });
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // Request code 1 matches getMediaImage(1); the new path replaces any image
                    // loaded for editing.
                    imagepath = getImagePath(data);
                    trySetImage(iv_image_experssion, imagepath);
                    break;
            }
        }
    }

    /**
     * Shows user1 when num is 1 and user2 for any other value.
     */
    private void setSendPerson() {
        if (num == 1) {
            tv_uername.setText(getUserName(user1));
            trySetImage(iv_image_uer, getUserImage(user1));
        } else {
            tv_uername.setText(getUserName(user2));
            trySetImage(iv_image_uer, getUserImage(user2));
        }
    }


}
