/*
 * Lets the user write or edit a text message in a simulated chat and choose who sent it. num
 * records the sender: 1 means the inherited user1 and -1 means anyone else, which in one-to-one
 * chat is shown as user2. In group chat the sender is a member held in user3 and currentUser3,
 * loaded from the stored message or picked at random. Tapping ll_setdata either flips the
 * one-to-one sender or opens a member chooser whose OnItemClick callback updates the sender. The
 * confirm action runs savaTextData, which updates the message for "chat_msg_id" or adds a new one.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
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

public class WxTextActivity extends Base2Activity implements OnGroupItemClick {
    private ImageView iv_image;
    private TextView tv_name;
    private EditText et_inputtext;
    private MsgAloneModel aloneModel;
    private String text;
    /**
     * -1 means a new message; any other value is the row to edit.
     */
    private long id;
    private MsgGroupModel groupModel;
    private String msgtype;
    /**
     * 1 for user1 and -1 for the other side; a new one-to-one message keeps this default of 1.
     */
    private int num = 1;
    /**
     * The sender the save code prefers over user3; set on load and after each pick in the chooser.
     */
    private ShopUserBean currentUser3;

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("chat_msg_id", -1);
        String type = getIntent().getStringExtra("chat_type");
        if (type.equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                user3 = groupModel.getMsgSendUserById(id);
                currentUser3 = user3;
                String msgStringById = groupModel.getMsgStringById(id);
                et_inputtext.setText(msgStringById);
                // Places the cursor at the end of the loaded text.
                et_inputtext.setSelection(msgStringById.length());
            } else {
                // A new group message starts with a random member as sender.
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
                currentUser3 = user3;
            }
            // num is 1 only when the sender's id matches user1's; if user1 is null it is -1.
            num = user1 != null && user1.get_id().equals(getUserId(user3)) ? 1 : -1;
            tv_name.setText(getUserName(user3));
            trySetImage(iv_image, getUserImage(user3));
        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {

                if (aloneModel != null) {
                    // A missing row leaves the sender as user1 and the input empty.
                    if (aloneModel.getMsgBeanById(id) == null) {
                        num = 1;
                    } else {
                        num = aloneModel.getMsgBeanById(id).getNum();
                        et_inputtext.setText(aloneModel.getMsgStringById(id));
                    }
                } else {
                    num = 1;
                }
            }
            if (num == 1) {
                tv_name.setText(getUserName(user1));
                trySetImage(iv_image, getUserImage(user1));
            } else {
                tv_name.setText(getUserName(user2));
                trySetImage(iv_image, getUserImage(user2));
            }
        }


    }

    @Override
    protected void initView() {
        // The confirm action goes to savaTextData; the inherited savaData hook is left empty.
        setTitle("文本", "确定", v -> savaTextData());
        tv_name = findViewById(R.id.tv_name);
        iv_image = findViewById(R.id.iv_image);
        et_inputtext = findViewById(R.id.et_addcontext);
        // Sender changes go through onClick below, which this class overrides.
        findViewById(R.id.ll_setdata).setOnClickListener(this);
    }

    @Override
    protected void savaData() {

    }

    /**
     * 保存数据
     */
    private void savaTextData() {
        text = et_inputtext.getText().toString();
        if (text.equals("")) {
            showToastShort("输入的内容不能为空哦");
        } else {
            switch (msgtype) {
                case "chat_wx_group":
                    if (id != -1) {
                        MsgGroupBean groupBean = null;
                        // currentUser3 is used when set; otherwise the id comes from user3.
                        if (currentUser3 != null) {
                             groupBean = new MsgGroupBean(id, num, "[文本]", text, getUserId(currentUser3), null);
                        } else {
                             groupBean = new MsgGroupBean(id, num, "[文本]", text, getUserId(user3), null);
                        }
                        groupModel.updata(groupBean);
                    } else {
                        MsgGroupBean groupBean;
                        if (currentUser3 != null){
                            groupBean = new MsgGroupBean(null, num, "[文本]", text, currentUser3.get_id(), null);
                        }else{
                             groupBean = new MsgGroupBean(null, num, "[文本]", text, getUserId(user3), null);

                        }
                        groupModel.addMsgGroupBean(groupBean);
                    }
                    break;
                case "chat_wx_alone":
                    if (id != -1) {
                        // Editing a one-to-one message changes only its sender and text.
                        aloneModel.updata(id, num, text);
                    } else {
                        aloneModel.addAloneMsg(num, "[文本]", text);
                    }
                    break;
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                //设置发送者
                switch (msgtype) {
                    case "chat_wx_alone":
                        // Flips between the two sides; for example -1 becomes 1 and shows user1's
                        // name and image.
                        if (num == 1) {
                            num = -1;
                        } else {
                            num = 1;
                        }
                        if (num == 1) {
                            tv_name.setText(getUserName(user1));
                            trySetImage(iv_image, getUserImage(user1));
                        } else {
                            tv_name.setText(getUserName(user2));
                            trySetImage(iv_image, getUserImage(user2));
                        }
                        break;
                    case "chat_wx_group":
                        // Passing this routes the chosen member back to OnItemClick.
                        showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), this);
                        break;
                }
                break;
        }

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_text;
    }

    @Override
    public void OnItemClick(int position, Long msg_user_id) {
        // Loads the chosen member by id, then sets num by the same user1 id rule used in initData.
        user3 = SQLdaoManager.queryShopUserById(msg_user_id);

        if (user1 != null && user1.get_id().equals(msg_user_id)) {
            num = 1;
        } else {
            num = -1;
        }
        trySetImage(iv_image, getUserImage(user3));
        tv_name.setText(getUserName(user3));

        // Stored so savaTextData saves this member as the sender.
        currentUser3 = user3;
    }
}
