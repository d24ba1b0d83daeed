/*
 * Builds or edits one "invite to group" message in a one-to-one chat. The message has a group
 * avatar, a group name and a sender. initData reads chat_type and chat_msg_id from the intent; an
 * id of -1 means a new message, and any other id loads that message's fields, image and sender
 * from MsgAloneModel. The title's confirm button calls savaData, which checks the inputs, writes
 * the avatar bitmap to a file and then updates or adds the message.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.util.WxGroupImageFactory;

/**
 * 邀请入群消息的编辑页面
 */
public class WxGroupInvideActivity extends Base2Activity {
    private TextView tv_user_name;
    private ImageView iv_user_image;
    private ImageView iv_group_image;
    private EditText editText;
    private Bitmap bitmap;
    private String msgtype;
    private MsgAloneModel aloneModel;
    /**
     * Message id from the intent; -1 marks a new message.
     */
    private Long id;
    /**
     * Sender selector: 1 shows user1, and any other value, including the initial 0, shows user2.
     */
    private int num;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_invide;
    }

    @Override
    protected void initView() {
        setTitle("邀请加群", "确定", this);
        tv_user_name = (TextView) findViewById(R.id.tv_include_name);
        iv_user_image = (ImageView) findViewById(R.id.iv_include_image);
        iv_group_image = (ImageView) findViewById(R.id.iv_picture_image2);
        editText = (EditText) findViewById(R.id.et_group_name);

        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setgroup_image).setOnClickListener(this);
        TextView viewById = (TextView) findViewById(R.id.tv_picture_p_type);
        viewById.setText("设置群头像");
    }

    @Override
    protected void savaData() {
        // Checks run in order: the avatar first, then the name. The first failure shows a toast
        // and nothing is saved.
        if (bitmap == null) {
            showToastShort("群聊的头像不能为空哦");
            return;
        }
        if (editText.getText().toString().isEmpty()) {
            showToastShort("群聊的名称不能为空哦");
            return;
        }
        // The bitmap is saved to a file and the path becomes the message's stored string, which
        // initData reads back when editing.
        String hashImgPatch = ImageUtils.writeBitmapToternerFile(mContext, bitmap, 100);
        switch (msgtype) {
            case "chat_wx_alone":
                // A known id updates that message in place; -1 adds a new one with the current
                // sender and name.
                if (id != -1) {
                    aloneModel.updata(id, num, "[邀请入群]", hashImgPatch,
                            editText.getText().toString()
                    );
                } else {
                    aloneModel.addAloneMsg(num, "[邀请入群]", hashImgPatch,
                            editText.getText().toString()
                    );
                }
                break;
        }
        finish();
    }

    @Override
    protected void initData() {
        msgtype = getIntent().getStringExtra("chat_type");
        id = getIntent().getLongExtra("chat_msg_id", -1);
        if (msgtype != null) {
            switch (msgtype) {
                case "chat_wx_alone":
                    aloneModel = MsgAloneModel.getInstance(mContext);
                    if (id != -1) {
                        num = aloneModel.getMsgBeanById(id).getNum();
                        trySetImage(iv_group_image, aloneModel.getMsgStringById(id));
                        editText.setText(aloneModel.getMsgOtherStringById(id));
                        // When editing, the saved image is decoded back into bitmap, so the
                        // message can be saved again without generating a new avatar.
                        bitmap = BitmapFactory.decodeFile(aloneModel.getMsgStringById(id));
                    }
                    // For a new message num is still 0, so user2 is shown. The first tap on the
                    // sender row then sets num to 1.
                    setSendPerson();
                    break;
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                savaData();
                break;
            case R.id.ll_setdata:
                //选择发送人
                if (num == 1) {
                    num = -1;
                } else {
                    num = 1;
                }
                setSendPerson();
                break;
            case R.id.ll_setgroup_image:
                WxGroupImageFactory factory = new WxGroupImageFactory(mContext);
                // Each tap builds a fresh random composite avatar that replaces the previous one,
                // so it is what savaData will store.
                bitmap = factory.getRandom9Bitmap(48, 48, 2, 2);
                iv_group_image.setImageBitmap(bitmap);
                break;

        }
    }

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
