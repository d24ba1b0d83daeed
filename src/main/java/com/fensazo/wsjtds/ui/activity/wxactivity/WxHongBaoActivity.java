/*
 * Edits one red-packet chat message, either a sent packet with an amount and greeting or a
 * received packet, and picks which person it is shown from. initData reads the "chat_msg_id" and
 * "chat_type" extras. For an existing one-to-one message it loads the stored row and restores num,
 * the amount and text, or receive mode. The radio group flips IS_SEND and hides the inputs that
 * only a sent packet uses. The title's right button runs savaData, which writes through
 * MsgAloneModel, and the sender row redraws the header through setSendPerson.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.WxRedBagBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;

/**
 * 发送红包
 */
public class WxHongBaoActivity extends Base2Activity implements RadioGroup.OnCheckedChangeListener, OnGroupItemClick {


    private TextView tv_name;
    private ImageView iv_image;
    private EditText et_text;
    /**
     * Sender selector: 1 shows user1, and any other value (exchangeSendUser and OnItemClick use
     * -1) shows user2 in one-to-one chats; the same value is stored with the message.
     */
    private int num = 1;
    /**
     * 红包类型 true 发 false 收
     */
    private boolean IS_SEND = true;
    /**
     * 收 or 发
     */
    private RadioGroup radioGroup;
    /**
     * 红包金额
     */
    private EditText et_bagcharge;

    /**
     * Only assigned in one-to-one mode, so only the "chat_wx_alone" branches may use it.
     */
    private MsgAloneModel aloneModel;
    /**
     * -1 means a new message; any other value is the stored row to update.
     */
    private Long id;
    /**
     * Set once in initData to "chat_wx_group" or "chat_wx_alone"; every switch below depends on
     * it, so it must be set before setSendPerson runs.
     */
    private String msgtype;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_hong_bao;
    }

    @Override
    protected void initView() {
        tv_name = findViewById(R.id.tv_include_name);
        iv_image = findViewById(R.id.iv_include_image);
        radioGroup = findViewById(R.id.rg_hongbao);
        et_text = findViewById(R.id.et_text);
        et_bagcharge = findViewById(R.id.et_rebag_change);

        radioGroup.check(R.id.radio1);
        radioGroup.setOnCheckedChangeListener(this);
        // Title buttons and the sender row all route to onClick below.
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        setTitle("红包", "确定", this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getLongExtra("chat_msg_id", -1L);
        // The chat_type extra must be present; any value other than "chat_wx_group" is handled as
        // a one-to-one chat.
        if (intent.getStringExtra("chat_type").equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            // A new group message starts with a random group member as sender.
            if (id == -1) {
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
            }

        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                MsgAloneBean messageBeanById = aloneModel.getMsgBeanById(id);
                if (messageBeanById != null) {
                    num = messageBeanById.getNum();
                    String mold = messageBeanById.getMold();
                    // For "[发红包]" the stored text is the JSON of WxRedBagBean. For "[收红包]" the
                    // page switches to receive mode. Any other mold keeps the default send mode.
                    switch (mold) {
                        case "[发红包]":
                            Gson gson = new Gson();
                            WxRedBagBean wxBagChargeBean = gson.fromJson(messageBeanById.getText(), WxRedBagBean.class);
                            if (wxBagChargeBean != null) {
                                et_bagcharge.setText(wxBagChargeBean.getBag_change());
                                et_text.setText(wxBagChargeBean.getBag_context());
                            }
                            break;
                        case "[收红包]":
                            // Puts the radio group, IS_SEND and field visibility into receive mode
                            // together, matching onCheckedChanged.
                            radioGroup.check(R.id.radioButton);
                            IS_SEND = false;
                            et_text.setVisibility(View.GONE);
                            et_bagcharge.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
        // Draws the sender header from num or user3 as they stand after loading.
        setSendPerson();
    }

    /**
     * 记录聊天信息
     */
    @Override
    protected void savaData() {

        if (IS_SEND) {
            String toSend = et_text.getText().toString();
            String toCharge = et_bagcharge.getText().toString();
            // An amount is required. When it is empty only a toast is shown; onClick keeps
            // the page open.
            if (toCharge.isEmpty()) {
                showToastShort(getString(R.string.transfer_null_tip));

            } else {
                Gson gson = new Gson();
                WxRedBagBean wxBagChargeBean = new WxRedBagBean();
                wxBagChargeBean.setBag_change(toCharge);
                // A blank greeting is replaced by the string resource, so the stored JSON always
                // has text.
                if (toSend.isEmpty()) {
                    wxBagChargeBean.setBag_context(getString(R.string.gognxifacai));
                } else {
                    wxBagChargeBean.setBag_context(toSend);
                }
                switch (msgtype) {
                    case "chat_wx_alone":
                        if (id != -1) {
                            // An existing row keeps its id and gets the current num and new JSON;
                            // otherwise a new "[发红包]" row is added.
                            aloneModel.updata(id, num, gson.toJson(wxBagChargeBean));
                        } else {
                            aloneModel.addAloneMsg(num, "[发红包]", gson.toJson(wxBagChargeBean));

                        }
                        break;
                }

            }
        } else {
            switch (msgtype) {
                case "chat_wx_alone":
                    if (id != -1) {
                        // A received packet carries no amount or greeting, so its text is null.
                        aloneModel.updata(new MsgAloneBean(id, num, "[收红包]", null));
                    } else {
                        aloneModel.addAloneMsg(num, "[收红包]", null);
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The page closes after savaData unless a sent packet has no amount.
                savaData();
                // Repeats savaData's empty-amount test: receive mode always closes, and send mode
                // closes only when an amount was typed.
                if (!IS_SEND || !et_bagcharge.getText().toString().isEmpty()) {
                    finish();
                }
                break;
            case R.id.ll_setdata:
                // One-to-one chats just swap the sender. Group chats open a member list whose pick
                // arrives later in OnItemClick, which redraws on its own.
                switch (msgtype) {
                    case "chat_wx_alone":
                        exchangeSendUser();
                        break;
                    case "chat_wx_group":
                        showGroupUserChose(SQLdaoManager.queryAllShopUser(), this);
                        break;
                }
                setSendPerson();
                break;
        }
    }

    /**
     * Shows the current sender's name and avatar: user1 or user2 by num in one-to-one chats, user3
     * in group chats.
     */
    private void setSendPerson() {

        switch (msgtype) {
            case "chat_wx_alone":
                if (num == 1) {
                    tv_name.setText(getUserName(user1));
                    trySetImage(iv_image, getUserImage(user1));
                } else {
                    tv_name.setText(getUserName(user2));
                    trySetImage(iv_image, getUserImage(user2));
                }
                break;
            case "chat_wx_group":

                tv_name.setText(getUserName(user3));
                trySetImage(iv_image, getUserImage(user3));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                IS_SEND = true;
                et_text.setVisibility(View.VISIBLE);
                et_bagcharge.setVisibility(View.VISIBLE);
                break;
            // A received packet has no amount or text, so both inputs are hidden.
            case R.id.radioButton:
                IS_SEND = false;
                et_text.setVisibility(View.GONE);
                et_bagcharge.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnItemClick(int position, Long id) {

        user3 = SQLdaoManager.queryShopUserById(id);
        if (user1 != null && user1.get_id() == id) {
            num = 1;
        } else {
            num = -1;

        }
        setSendPerson();
    }

    /**
     * Toggles num between 1 and -1; any value other than 1 becomes 1.
     */
    public void exchangeSendUser() {
        if (num == 1) {
            num = -1;
        } else {
            num = 1;

        }
    }
}
