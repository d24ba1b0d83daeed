/*
 * Shows a preview of a group chat built from saved settings and stored messages. initData reads
 * the group name, member count and two status flags from SPUtil. It loads all group messages
 * through SQLdaoManager into a ChatMsgGroupViewAdapter and applies an optional background image.
 * onResume then scrolls the list to the last message.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.ChatMsgGroupViewAdapter;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFontSetActivity;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.List;

public class WxGroupChatActivity extends Base2Activity {

    private ImageView iv_dis, iv_miandarao, iv_tingtong, iv_clear;
    private TextView tv_name;
    private ListView lv_msg;
    private ChatMsgGroupViewAdapter adapter;
    private List<MsgGroupBean> datas;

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
        lv_msg = findViewById(R.id.listview);
        iv_dis.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // Defaults apply when nothing is saved, so an unset count shows 3; a name of Team with 5
        // members shows as Team(5).
        String groupName = (String) SPUtil.get(mContext, "group_chat_name", "群聊");
        int members = (int) SPUtil.get(mContext, "group_chat_num", 3);
        tv_name.setText(groupName + "(" + members + ")");
        // The casts require these keys to hold booleans; each flag shows its icon when true and
        // removes it from the layout when false or unset.
        if ((boolean) SPUtil.get(mContext, "group_chat_no_tip", false)) {
            iv_miandarao.setVisibility(View.VISIBLE);
        } else {
            iv_miandarao.setVisibility(View.GONE);
        }
        if ((boolean) SPUtil.get(mContext, "group_chat_use_sound", false)) {
            iv_tingtong.setVisibility(View.VISIBLE);
        } else {
            iv_tingtong.setVisibility(View.GONE);
        }
        datas = SQLdaoManager.queryAllMsgGroupBean();
        // The adapter gets the first entry of the group's shop user list, so that list must hold
        // at least one user.
        adapter = new ChatMsgGroupViewAdapter(mContext, datas,
                (ShopUserBean) GroupInfoModel.getInstance(mContext).getShopUserList().get(0));
        lv_msg.setAdapter(adapter);

        String path = GroupInfoModel.getInstance(mContext).getGroupInfo().getChat_background_path();
        // Without a saved background path, the layout's own background stays.
        if (Utils.isNotEmpty(path)) {
            ImageView iv_bg = findViewById(R.id.iv_bg);
            Glide.with(this).load(path).into(iv_bg);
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
        initStatuBar(R.color.color_wx_7_0_0, true);
        // Relies on initData having set datas before this runs; with ten messages it selects index
        // 9, the newest at the bottom.
        lv_msg.setSelection(datas.size() - 1);
    }
}
