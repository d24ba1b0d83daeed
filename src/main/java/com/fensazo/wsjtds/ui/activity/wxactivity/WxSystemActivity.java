/*
 * Lets the user write or edit a system notice in a simulated chat, either a group chat or a
 * one-to-one chat as chosen by the "chat_type" extra. initData uses the views found in initView,
 * so initView must run first. Preset buttons fill the input with template text, for group chat
 * naming random members from datas, and set system_type, the tag stored with the message. The
 * confirm action in savaData then updates the row for "chat_msg_id" or inserts a new one, storing
 * the switch state and tag beside the text.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.List;
import java.util.Random;

public class WxSystemActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Tag value for recall notices; a message stored with this tag has its switch state restored
     * when it is reopened.
     */
    public static final String MSG_REBACK = "msg_reback";
    private EditText et_input;

    private SwitchCompat sc_reback;
    private Button bt_1, bt_2, bt_3, bt_4, bt_5,bt_6;
    /**
     * Either "chat_wx_group" or "chat_wx_alone"; onClick and savaData switch on it to pick
     * templates and the model.
     */
    private String msgtpype;
    private MsgAloneModel aloneModel;
    private MsgGroupModel groupModel;
    /**
     * Tag saved with the message; stays null until a preset is pressed or a stored recall tag is
     * loaded.
     */
    private String system_type;
    /**
     * -1 means a new message; any other value is the row to edit.
     */
    private long id;
    /**
     * Reused for every template and cleared before each one, so no text from an earlier press
     * carries over.
     */
    private StringBuilder builder;
    /**
     * Group members used for random names; loaded only in group mode, so it stays null for
     * one-to-one chat.
     */
    private List<ShopUserBean> datas;
    private int num = 1;

    @Override
    protected void initData() {
        msgtpype = "";
        groupModel = MsgGroupModel.getInstance(mContext);
        id = getIntent().getLongExtra("chat_msg_id", -1);
        builder = new StringBuilder();
        // Any chat_type other than "chat_wx_group" falls into the one-to-one branch.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")){
            msgtpype =  "chat_wx_group";
            // These two buttons start hidden and are shown only in group mode.
            bt_2.setVisibility(View.VISIBLE);
            bt_6.setVisibility(View.VISIBLE);
            datas = GroupInfoModel.getInstance(mContext).getShopUserList();
            if (id != -1) {
                et_input.setText(groupModel.getMsgStringById(id));
                String type = groupModel.getMsgOtherStringById(id);
                // The switch is restored only for recall notices; for other stored tags
                // system_type is left unset.
                if (MSG_REBACK.equals(type)) {
                    system_type = MSG_REBACK;
                    // The stored read flag is what savaData writes from the switch, so it reopens
                    // in the state it was saved in.
                    sc_reback.setChecked(groupModel.getHasReadById(id));
                }
            }
        }else {
            msgtpype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            // One-to-one mode relabels four buttons; bt_2 and bt_6 stay hidden.
            bt_1.setText(getString(R.string.reback));
            bt_4.setText(getString(R.string.add_friend_tip));
            bt_3.setText(getString(R.string.say_hello));
            bt_5.setText(getString(R.string.stranger));
            if (id != -1) {
                et_input.setText(aloneModel.getMsgStringById(id));
                String type = aloneModel.getMsgOtherStringById(id);
                if (MSG_REBACK.equals(type)) {
                    system_type = MSG_REBACK;
                    sc_reback.setChecked(aloneModel.getHasReadById(id));
                }
            }
        }
    }

    @Override
    protected void initView() {
        initStatuBar();
        // Passing this makes onClick receive the back icon (iv_title_left) and the confirm text
        // (tv_title_right).
        setTitle("系统提示", "确定", this);
        TextView tv = findViewById(R.id.tv_include_text);
        tv.setText("显示”编辑撤销“");
        sc_reback = findViewById(R.id.sc_include_swithbar);
        sc_reback.setOnCheckedChangeListener(this);
        bt_1 = findViewById(R.id.bt1);
        bt_1.setOnClickListener(this);
        bt_2 = findViewById(R.id.bt2);
        bt_2.setVisibility(View.GONE);
        bt_2.setOnClickListener(this);
        bt_3 = findViewById(R.id.bt3);
        bt_3.setOnClickListener(this);
        bt_4 = findViewById(R.id.bt4);
        bt_4.setOnClickListener(this);
        bt_5 = findViewById(R.id.bt5);
        bt_5.setOnClickListener(this);
        bt_6 = findViewById(R.id.bt6);
        bt_6.setOnClickListener(this);
        bt_6.setVisibility(View.GONE);
        et_input = findViewById(R.id.et_system_text);
    }


    @Override
    public void onClick(View v) {
        // Each preset sets system_type and replaces the input text; recall templates use
        // MSG_REBACK and all others use "other".
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                savaData();
                break;
            case R.id.bt6:
                // Only group mode has a template here, and bt_6 is visible only in that mode.
                system_type = "other";
                switch (msgtpype){
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        // For example, if member "A" is drawn, the text is "A" followed by the
                        // group_exit string.
                        builder.append(getRandomName(datas))
                                .append(getString(R.string.group_exit));
                        et_input.setText(builder.toString());
                        break;
                }
                break;
            case R.id.bt1:
                switch (msgtpype){
                    case "chat_wx_group":
                        //“X”邀请“Y”加入了群聊
                        system_type = "other";
                        builder.delete(0, builder.length());
                        // The two names are drawn separately and can match; with a one-member list
                        // both are that member.
                        builder.append("“").append(getRandomName(datas)).append("”")
                                .append("邀请").append("“").append(getRandomName(datas)).append("”")
                                .append("加入了群聊");
                        et_input.setText(builder.toString());
                        break;
                    case "chat_wx_alone":
                        // Tagged as a recall, so initData restores its switch when the message is
                        // reopened.
                        system_type = MSG_REBACK;
                        et_input.setText(R.string.sysyem_reback);
                        break;
                }
                break;
            case R.id.bt2:
                system_type = "other";
                switch (msgtpype){
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append("“").append(getRandomName(datas)).append("”")
                                .append("通过扫描")
                                .append("“").append(getRandomName(datas)).append("”")
                                .append("分享的二维码加入群聊");
                        break;
                    case "chat_wx_alone":
                        break;
                }
                // Set after the inner switch, so both modes reach it.
                et_input.setText(builder.toString());
                break;
            case R.id.bt3:
                switch (msgtpype){
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        // In group mode this button is the recall template, hence the MSG_REBACK
                        // tag below.
                        builder.append(getRandomName(datas)).append(getString(R.string.group_reback));
                        et_input.setText(builder.toString());
                        system_type = MSG_REBACK;
                        break;
                    case "chat_wx_alone":
                        system_type = "other";
                        et_input.setText(R.string.system_hello);
                        break;
                }

                break;
            case R.id.bt4:
                system_type = "other";
                switch (msgtpype){
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append(getRandomName(datas)).append(getString(R.string.change_group_n));
                        break;
                    case "chat_wx_alone":
                        builder.delete(0, builder.length());
                        builder.append(getString(R.string.add_friend1));
                        try {
                            // Reads the stored id of the second person (default -1L) and looks
                            // that user up to fill the name.
                            Long person2_id = (Long) SPUtil.get(mContext, "person_2_id", -1L);
                            ShopUserBean shopUserBean = SQLdaoManager.queryShopUserById(person2_id);
                            // If the lookup yields no user this throws, and the catch below falls
                            // back to the stored "person_2_n" name.
                            String name = shopUserBean.getName();

                            Log.i("测试一下","==="+name);
                            // An empty name also falls back to the stored name; for example a user
                            // named "B" gives add_friend1 + "B" + add_friend2.
                            builder.append(TextUtils.isEmpty(name) ? (String) SPUtil.get(mContext, "person_2_n", "2131820591") : name);
                        } catch (Exception e) {
                            String s = e.getMessage();
                            builder.append((String) SPUtil.get(mContext, "person_2_n", "2131820591"));
                        }
                        builder.append(getString(R.string.add_friend2));

                        break;
                }
                // Set after the inner switch, so both modes reach it.
                et_input.setText(builder.toString());
                break;
            case R.id.bt5:
                system_type = "other";
                switch (msgtpype){
                    case "chat_wx_group":
                        builder.delete(0, builder.length());
                        builder.append(getRandomName(datas)).append(getString(R.string.group_secutity));
                        et_input.setText(builder.toString());
                        break;
                    case "chat_wx_alone":
                        // Fixed text with no names, so builder is not used.
                        et_input.setText(R.string.sysyem_mosheng_tip);
                        break;
                }
                break;


        }

    }

    private void savaData() {

        String s = et_input.getText().toString();
        // Empty input shows a toast and returns before finish, leaving the screen open for
        // editing.
        if (s.equals("")) {
            showToastShort(getResources().getString(R.string.system_null_tip));
            return;
        }
        switch (msgtpype){
            case "chat_wx_group":
                if (id != -1) {
                    // Passing the existing id updates that message; the null id in the branch
                    // below creates a new one.
                    groupModel.updata(new MsgGroupBean(id, 1, "[系统提示]", s, null,
                            sc_reback.isChecked(),system_type));
                } else {
                    groupModel.addMsgGroupBean(new MsgGroupBean(null, 1, "[系统提示]", s, null,
                            sc_reback.isChecked(),system_type));
                }
                break;
            case "chat_wx_alone":
                if (id != -1) {
                    // Same update-or-insert choice as the group branch, using the one-to-one bean
                    // and model.
                    aloneModel.updata(new MsgAloneBean(id, 1, "[系统提示]", s, sc_reback.isChecked(), 1,system_type));
                } else {
                    aloneModel.addMsgAloneBean(new MsgAloneBean(null, 1, "[系统提示]", s, sc_reback.isChecked(), 1,system_type));
                }
                break;
        }
        // Reached only after a non-empty save.
        finish();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_system;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    private String getRandomName(List<ShopUserBean> list) {
        Random random = new Random();
        // A null or empty list gives the app name, so group templates still get a name before any
        // members exist.
        if (list == null || list.size() <= 0) {
            return getString(R.string.app_name);
        }
        // nextInt(size) returns 0 to size-1; for example with 3 members it picks index 0, 1 or 2.
        return list.get(random.nextInt(list.size())).getName();


    }
}
