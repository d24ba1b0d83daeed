/*
 * Builds or edits a red-packet message in a simulated group chat. initData sets both times to the
 * current time and reads chat_type and chat_msg_id. For a group chat, an existing id restores the
 * sender and the packet fields from the JSON stored with the message; otherwise a random group
 * member becomes the sender. savaData checks the inputs, builds a WxRedBagBean and passes it to
 * savaRedBagToGroupMsg. That method stores the bean as Gson JSON in a MsgGroupBean, updating the
 * message when the id is known or adding one when it is -1.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxRedBagBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.ui.dialog.TimeHMSPickDialog;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;
import com.fensazo.wsjtds.util.TimeToStringUtils;

public class WxGroupSendRedBagActivity extends Base2Activity {

    private EditText et_bag_num, et_bag_change, et_bag_context;
    private TextView tv_bag_sendtime, tv_bag_gettime, tv_name;
    private ImageView iv_uerser;
    private int num = 1;
    private String msgtype;
    /**
     * Message id from the intent; -1 means a new message.
     */
    private long id;
    private MsgGroupModel groupModel;
    /**
     * Sender picked on this screen or restored from the message; savaRedBagToGroupMsg prefers it
     * over user3.
     */
    private ShopUserBean currentUser3;
    private String rebag_info;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_send_red_bag;
    }

    @Override
    protected void initView() {
        setTitle("发红包", "确定", this);
        tv_name = (TextView) findViewById(R.id.tv_include_name);
        iv_uerser = (ImageView) findViewById(R.id.iv_include_image);
        et_bag_num = (EditText) findViewById(R.id.et_rebag_num);
        et_bag_change = (EditText) findViewById(R.id.et_rebag_change);
        et_bag_context = (EditText) findViewById(R.id.et_rebag_context);
        tv_bag_sendtime = (TextView) findViewById(R.id.tv_group_sendtime);
        tv_bag_gettime = (TextView) findViewById(R.id.tv_group_gettime);
        findViewById(R.id.ll_group_redbagset_sendtime).setOnClickListener(this);
        findViewById(R.id.ll_group_redbagset_gettime).setOnClickListener(this);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
    }

    @Override
    protected void savaData() {
        // The first failing check shows its toast and stops. For example, with 5 users in the
        // group, a count of 6 fails the second check, and the amount is never checked.
        if (Utils.isEmpty(et_bag_num.getText().toString())) {
            showToastShort("红包个数不能为空");
        } else if (Integer.parseInt(et_bag_num.getText().toString()) > GroupInfoModel.getInstance(mContext).getShopUserList().size()) {
            showToastShort("红包个数不能大于群聊人数");
        } else if (et_bag_change.getText().toString().isEmpty()) {
            showToastShort("红包金额不能为空");
        } else {
            WxRedBagBean bagBean = new WxRedBagBean();
            bagBean.setBag_num(et_bag_num.getText().toString());
            bagBean.setBag_change(et_bag_change.getText().toString());
            // A blank greeting is replaced by the default blessing before saving.
            if (et_bag_context.getText().toString().isEmpty()) {
                bagBean.setBag_context("恭喜发财，大吉大利");
            } else {
                bagBean.setBag_context(et_bag_context.getText().toString());
            }
            // Times are stored as the text shown, in HH:mm:ss unless the picker produced something
            // else.
            bagBean.setBag_sendtime(tv_bag_sendtime.getText().toString());
            bagBean.setBag_gettime(tv_bag_gettime.getText().toString());
            //添加到红包群信息
            savaRedBagToGroupMsg(bagBean);
            finish();
        }
    }

    /**
     * 把红包信息保存到群信息
     */
    private void savaRedBagToGroupMsg(WxRedBagBean bagBean) {
        // The whole bean becomes the message's stored string; initData parses it back with the
        // same class when editing.
        String json_str = new Gson().toJson(bagBean);
        if (id != -1) {
            // Uses the chosen sender when there is one, otherwise user3.
            if (currentUser3 != null) {
                groupModel.updata(new MsgGroupBean(id,
                        1, "[发红包]", json_str, currentUser3.get_id(), null));
            } else {
                groupModel.updata(new MsgGroupBean(id,
                        1, "[发红包]", json_str, user3.get_id(), null));
            }
        } else {
            if (currentUser3 != null) {
                groupModel.addMsgGroupBean(new MsgGroupBean(
                        null,
                        1,
                        "[发红包]",
                        json_str,
                        currentUser3.get_id(), null));
            } else {
                groupModel.addMsgGroupBean(new MsgGroupBean(
                        null,
                        1,
                        "[发红包]",
                        json_str,
                        user3.get_id(), null));
            }
        }

    }

    @Override
    protected void initData() {
        // Both times start at the current time; an existing message overwrites them in
        // setRedBagInfo2UI.
        tv_bag_sendtime.setText(TimeToStringUtils.getCurentTime("HH:mm:ss"));
        tv_bag_gettime.setText(TimeToStringUtils.getCurentTime("HH:mm:ss"));
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            //判断消息id是否为-1，来区分是添加还是修改消息
            id = getIntent().getLongExtra("chat_msg_id", -1);
            if (id != -1) {
                // Editing: the sender and the JSON body are read from the stored message by id.
                user3 = groupModel.getMsgSendUserById(id);
                currentUser3 = user3;
                rebag_info = groupModel.getMsgStringById(id);
                WxRedBagBean redBagBean = new Gson().fromJson(rebag_info, WxRedBagBean.class);
                setRedBagInfo2UI(redBagBean);
            } else {
                // New message: a random group member is the default sender until another is
                // chosen.
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
                currentUser3 = user3;
            }
            setUserInfo(user3);
        } else {
            // Outside group chat only the type and id are recorded; no message model or sender is
            // loaded here.
            msgtype = "chat_wx_alone";
            //判断消息id是否为-1，来区分是添加还是修改消息
            id = getIntent().getLongExtra("chat_msg_id", -1);

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                savaData();
                break;
            case R.id.ll_group_redbagset_sendtime:
                TimeHMSPickDialog dialog = new TimeHMSPickDialog(mContext, time -> {
                    tv_bag_sendtime.setText(time);
                });
                dialog.show();
                // The picker starts from the time already shown, so reopening it begins at the
                // last choice.
                dialog.setCurentTime(tv_bag_sendtime.getText().toString());
                break;
            case R.id.ll_group_redbagset_gettime:
                TimeHMSPickDialog dialog2 = new TimeHMSPickDialog(mContext, time -> {
                    tv_bag_gettime.setText(time);
                });
                dialog2.show();
                dialog2.setCurentTime(tv_bag_gettime.getText().toString());
                break;
            case R.id.ll_setdata:
                //选择发送人
                showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), new OnGroupItemClick() {
                    @Override
                    public void OnItemClick(int position, Long id) {
                        // The chosen id is looked up again in the database, and user3 and
                        // currentUser3 both take the result so the save uses it.
                        user3 = SQLdaoManager.queryShopUserById(id);
                        setUserInfo(user3);
                        currentUser3 = user3;
                    }
                });

                break;
        }
    }

    private void setUserInfo(ShopUserBean user) {
        tv_name.setText(getUserName(user));
        trySetImage(iv_uerser, getUserImage(user));

    }

    private void setRedBagInfo2UI(WxRedBagBean redBagBean) {
        // The guard skips restoring the fields when the stored string parses to null; Gson returns
        // null for empty input.
        if (redBagBean != null) {
            et_bag_num.setText(redBagBean.getBag_num());
            et_bag_change.setText(redBagBean.getBag_change());
            et_bag_context.setText(redBagBean.getBag_context());
            tv_bag_sendtime.setText(redBagBean.getBag_sendtime());
            tv_bag_gettime.setText(redBagBean.getBag_gettime());
        }

    }
}
