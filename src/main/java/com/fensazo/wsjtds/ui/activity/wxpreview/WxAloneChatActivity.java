package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.ChatMsgViewAdapter;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFontSetActivity;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.List;

/**
 * Preview of a one-to-one chat screen: the stored MsgAloneBean rows between user1 (me, the right
 * side) and user2 (the friend, whose name is the title), with the settings of
 * WxChatBaseSetActivity.
 */
public class WxAloneChatActivity extends Base2Activity {

    private ImageView iv_dis, iv_miandarao, iv_tingtong, iv_clear;
    private TextView tv_name, tv_stranger;
    private ListView lv_msg;
    private List<MsgAloneBean> datas;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_chat;
    }

    @Override
    protected void initView() {
        iv_dis = findViewById(R.id.iv_dis);
        iv_miandarao = findViewById(R.id.iv_miandarao);
        iv_tingtong = findViewById(R.id.iv_tingtong);
        iv_clear = findViewById(R.id.iv_clear);
        tv_name = findViewById(R.id.tv_yulan_name);
        tv_stranger = findViewById(R.id.tv_stranger_tip);
        lv_msg = findViewById(R.id.listview);
        iv_dis.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        String name1 = getUserName(user1);
        String name2 = getUserName(user2);
        tv_name.setText(name2);
        // The settings screen writes the do-not-disturb switch (sc_trouble) under
        // "wx_chat_use_sound" and the earpiece switch (sc_receiver) under "wx_chat_with_no_tip".
        iv_miandarao.setVisibility((boolean) SPUtil.get(mContext, "wx_chat_use_sound", false) ? View.VISIBLE : View.GONE);
        iv_tingtong.setVisibility((boolean) SPUtil.get(mContext, "wx_chat_with_no_tip", false) ? View.VISIBLE : View.GONE);

        // The stored rows come first, so an added notice always shows last.
        datas = SQLdaoManager.queryAllMsgAloneBean();
        // Default 1 is an ordinary friend: no notice and no stranger bar.
        int friendState = (int) SPUtil.get(mContext, "friend_state", 1);
        // 2: the friend has deleted me, so my last message gets WeChat's friend-check notice.
        if (friendState == 2) {
            // The notice is added to the list in memory only, with num 0, and is never written to
            // the database.
            datas.add(new MsgAloneBean(null, 0, "[系统提示]",
                    name2 + "开启了朋友验证，你还不是他（她）朋友。请先发送朋友验证请求，对方验证通过后，才能聊天。<font color='#576B95'>发送朋友验证</font>"));
        }
        // 3: a stranger, shown with the bar offering to add them.
        tv_stranger.setVisibility(friendState == 3 ? View.VISIBLE : View.GONE);

        // An empty path keeps the layout's own background; the adapter gets the same path.
        String path = (String) SPUtil.get(mContext, "person_chat_b", "");
        lv_msg.setAdapter(new ChatMsgViewAdapter(mContext, datas, getUserImage(user1), getUserImage(user2),
                name1, name2, path));
        if (Utils.isNotEmpty(path)) {
            Glide.with(this).load(path).into((ImageView) findViewById(R.id.iv_bg));
        }
        iv_clear.setOnClickListener(v -> startActivity(new Intent(mActivity, WxFontSetActivity.class)));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void savaData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once at start.
        initStatuBar(R.color.color_wx_7_0_0, true);
        // Scrolls to the last row, which is the friend-check notice when one was added.
        lv_msg.setSelection(datas.size() - 1);
    }
}
