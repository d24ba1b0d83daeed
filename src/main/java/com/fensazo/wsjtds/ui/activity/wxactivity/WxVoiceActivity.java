/*
 * Edits or creates one voice message. It reads "chat_msg_id", with -1 meaning a new message, and
 * "chat_type". For "chat_wx_group" it works on MsgGroupModel with the member in user3; otherwise
 * it works on MsgAloneModel with the side held in num. The seek bar's 0 to 59 stands for 1 to 60
 * seconds. Confirm saves "[语音]" with the seconds as text and the listened-to switch, updating or
 * adding a row, then closes.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;

/**
 * Editor for one voice message: its sender, its length (1 to 60 seconds, stored as the text) and
 * whether it has been listened to (the chat shows an unread dot on a received one that has not).
 * The sender is kept in num (1 or -1) for one-to-one chats, and in user3 for groups.
 */
public class WxVoiceActivity extends Base2Activity implements OnGroupItemClick, SeekBar.OnSeekBarChangeListener {
    private ImageView iv_image;
    private TextView tv_name, tv_time;
    private SeekBar sb_time;
    private SwitchCompat sc_hasread;
    private MsgAloneModel aloneModel;
    private MsgGroupModel groupModel;
    /**
     * Taken from the intent and compared with "chat_wx_group" in several methods through equals,
     * so the caller must always supply "chat_type".
     */
    private String msgtype;
    private long id;
    /**
     * 1 means user1 sent the message and -1 means user2. The default 1 is kept for a new
     * one-to-one message.
     */
    private int num = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_voice;
    }

    @Override
    protected void initView() {
        setTitle("语音", "确定", v -> savaData());
        tv_name = findViewById(R.id.tv_include_name);
        iv_image = findViewById(R.id.iv_include_image);
        tv_time = findViewById(R.id.tv_include_tv_time);
        sb_time = findViewById(R.id.sb_include_sekbar);
        sc_hasread = findViewById(R.id.sc_include_swithbar);
        // A maximum of 59 plus the +1 offset used everywhere gives 1 to 60 seconds; progress 0
        // shows 1".
        sb_time.setMax(59);
        sb_time.setOnSeekBarChangeListener(this);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("chat_msg_id", -1);
        msgtype = getIntent().getStringExtra("chat_type");
        String seconds = "1";
        boolean hasread = false;
        if (msgtype.equals("chat_wx_group")) {
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                user3 = groupModel.getMsgSendUserById(id);
                seconds = groupModel.getMsgStringById(id);
                hasread = groupModel.getHasReadById(id);
            } else {
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
            }
            // In a group num is still recorded: 1 only when the chosen sender is user1, otherwise
            // -1.
            num = user1 != null && user1.get_id().equals(getUserId(user3)) ? 1 : -1;
        } else {
            aloneModel = MsgAloneModel.getInstance(mContext);
            // When there is no stored row, the defaults stay in place: 1 second, unheard, num 1.
            MsgAloneBean bean = id != -1 ? aloneModel.getMsgBeanById(id) : null;
            if (bean != null) {
                num = bean.getNum();
                seconds = bean.getText();
                hasread = bean.getHasread();
            }
        }
        // The stored text must parse as an integer: "15" sets progress 14 and the label 15".
        sb_time.setProgress(Integer.parseInt(seconds) - 1);
        tv_time.setText(seconds + "\"");
        sc_hasread.setChecked(hasread);
        setSendPerson();
    }

    private ShopUserBean sender() {
        if (msgtype.equals("chat_wx_group")) {
            return user3;
        }
        return num == 1 ? user1 : user2;
    }

    private void setSendPerson() {
        tv_name.setText(getUserName(sender()));
        trySetImage(iv_image, getUserImage(sender()));
    }

    @Override
    protected void savaData() {
        // This is the inverse of the load: progress 14 saves "15".
        String seconds = String.valueOf(sb_time.getProgress() + 1);
        boolean hasread = sc_hasread.isChecked();
        if (msgtype.equals("chat_wx_group")) {
            MsgGroupBean bean = new MsgGroupBean(id != -1 ? id : null, num, "[语音]", seconds, getUserId(user3), hasread, null);
            if (id != -1) {
                groupModel.updata(bean);
            } else {
                groupModel.addMsgGroupBean(bean);
            }
        } else {
            MsgAloneBean bean = new MsgAloneBean(id != -1 ? id : null, num, "[语音]", seconds, hasread, 0, null);
            if (id != -1) {
                aloneModel.updata(bean);
            } else {
                aloneModel.addMsgAloneBean(bean);
            }
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_setdata) {
            if (msgtype.equals("chat_wx_group")) {
                showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), this);
            } else {
                // A one-to-one chat has only two possible senders, so the row flips between them
                // instead of opening a picker.
                num = num == 1 ? -1 : 1;
                setSendPerson();
            }
        }
    }

    @Override
    public void OnItemClick(int position, Long userId) {
        user3 = SQLdaoManager.queryShopUserById(userId);
        // The same rule as in initData, recomputed for each pick so num follows the chosen sender.
        num = user1 != null && user1.get_id().equals(userId) ? 1 : -1;
        setSendPerson();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This only updates the label while dragging; savaData reads the bar itself when saving.
        tv_time.setText((progress + 1) + "\"");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
