/*
 * Edits the stored list of one-to-one chat messages that a later preview screen renders. initData
 * loads every message through SQLdaoManager into the drag-sortable list. onResume reloads the
 * messages and both avatars each time the screen returns, so rows added or changed in the per-type
 * editor screens show up without extra wiring. The add dialog and row taps both open an editor
 * with chat_type set to chat_wx_alone; row taps also pass the row's _id so the editor loads that
 * message. Drag-and-drop and clearing write straight back to the database.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.AloneAdapter;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneChatActivity;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.interfaces.OnDialogClickListener;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.view.draglist.DragSortListView;

import java.util.List;

/**
 * 功能：微信单聊编辑页面
 */
public class WxAloneSetActivity extends Base2Activity implements View.OnClickListener, AloneAdapter.ItemDeleteListener, BottomDialog.OnBottomItemClickListener, AdapterView.OnItemClickListener {

    /**
     * Rows as last loaded from the database; onItemClick indexes into this list and the drop
     * listener persists it, while initData and onResume replace it with a fresh query.
     */
    private List<MsgAloneBean> datas;
    private ImageView iv_image1;
    private ImageView iv_image2;
    private DragSortListView ll_msg;
    private Button bt_add_dialog;
    private Button bt_preview;
    private AloneAdapter adapter;
    /**
     * Holds the dialog from the most recent addBottomDialog call; a new dialog is built on every
     * call.
     */
    private BottomDialog dialog;
    private LinearLayout ll_setdata;

    @Override
    protected void initView() {
        // This activity is passed as the title listener, which is why onClick handles both the
        // left title button and the right clear button.
        setTitle("微信单聊", "清空", this);
        ll_setdata = (LinearLayout) findViewById(R.id.ll_setdata);
        iv_image1 = (ImageView) findViewById(R.id.iv_wxalone_image1);
        iv_image2 = (ImageView) findViewById(R.id.iv_wxalone_image2);
        ll_msg = (DragSortListView) findViewById(R.id.lv_dialogue);
        // Reordering by drag goes through onDrop, which also saves the new order.
        ll_msg.setDropListener(onDrop);
        bt_add_dialog = (Button) findViewById(R.id.bt_add_dialogue);
        bt_preview = (Button) findViewById(R.id.bt_previews);
        // The third avatar and the count hint in this layout are hidden on this screen.
        findViewById(R.id.iv_wxalone_image3).setVisibility(View.GONE);
        findViewById(R.id.group_tv_numtip).setVisibility(View.GONE);
        ll_setdata.setOnClickListener(this);
        bt_add_dialog.setOnClickListener(this);
        bt_preview.setOnClickListener(this);
        ll_msg.setOnItemClickListener(this);
    }

    /**
     * Must run before the first onResume, because onResume calls methods on the adapter created
     * here.
     */
    @Override
    protected void initData() {
        //初始化头像信息
        flasImage();
        //获取数据
        datas = SQLdaoManager.queryAllMsgAloneBean();
        //绑定数据
        adapter = new AloneAdapter(mContext, datas, getUserImage(user1), getUserImage(user2), (String) SPUtil.get(mContext, "person_chat_b", ""));
        ll_msg.setAdapter(adapter);
        // With no rows getCount() is 0, so the position passed is -1.
        ll_msg.setSelection(adapter.getCount() - 1);//一进入聊天页面就直接显示最后一条消息
        //点击删除一条聊天信息
        adapter.setItemDeleteListener(this);
    }

    /**
     * Runs on every return to the screen, for example after an editor saved a new row or the
     * member settings changed a picture; the fresh query replaces the adapter's items before the
     * redraw.
     */
    @Override
    protected void onResume() {
        super.onResume();
        datas = SQLdaoManager.queryAllMsgAloneBean();
        flasImage();
        adapter.setImage1(getUserImage(user1));
        adapter.setImage2(getUserImage(user2));
        adapter.setAloneItems(datas);
        adapter.notifyDataSetChanged();
    }

    //刷新图片
    private void flasImage() {
        // Each avatar is refreshed only when its user object is set; a null user leaves that image
        // as it was.
        if (user1 != null) {
            trySetImage(iv_image1, getUserImage(user1));
        }
        if (user2 != null) {
            trySetImage(iv_image2, getUserImage(user2));
        }
    }

    //控制点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_setdata://设置聊天人数据
                Intent intent = new Intent(mActivity, WxChatBaseSetActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_title_right://右上角清除按钮
                showDeleteTip();
                break;
            case R.id.bt_add_dialogue://添加信息
                addBottomDialog();
                break;
            case R.id.bt_previews://预览
                showDisclaimer();
                // showDisclaimer runs first, and the preview opens only if the
                // is_confirm_disclaimer flag reads true when checked right after it.
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    Intent in = new Intent();
                    in.putExtra("chat_type", "chat_wx_alone");
                    // fun_id is forwarded from this screen's own intent, and is -1 when it was
                    // started without one.
                    in.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                    in.setClass(mActivity, WxAloneChatActivity.class);
                    startActivity(in);
                }
                break;
        }
    }

    //右上角点击“清除”提示
    private void showDeleteTip() {
        // Only the OK branch acts; the exit callback is empty, so dismissing leaves every message
        // in place.
        ShowTipDialog("温馨提示", "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑", "清除", new OnDialogClickListener() {
            @Override
            public void OnDialogExit() {

            }

            @Override
            public void OnDialogOK() {
                // 将数据库中的数据全部清空
                SQLdaoManager.deleteAllAloneMsgBean();
                //清空后重新获取
                List<MsgAloneBean> beans = SQLdaoManager.queryAllMsgAloneBean();
                // Re-querying after the delete hands the adapter whatever the database holds at
                // that point instead of patching the old list.
                adapter.setAloneItems(beans);//将数据刷新到适配器当中
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除单条消息监听
     */
    @Override
    public void DeleteOnClick(int position, Long _id) {
        // Removes the message by its database id and then asks the list to redraw; position is not
        // used here.
        SQLdaoManager.deleteMsgAloneBean(_id);
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: dragging the row at index 1 to index 3 takes that item out, inserts it at 3, then
     * writes the whole datas list back through insertAllAloneMsg so the order survives a reload. A
     * drop on the row's own position does nothing.
     */
    private DragSortListView.DropListener onDrop =
            new DragSortListView.DropListener() {
                @Override
                public void drop(int from, int to) {
                    if (from != to) {
                        MsgAloneBean item = (MsgAloneBean) adapter.getItem(from);
                        adapter.remove(from);
                        adapter.insert(item, to);
                        SQLdaoManager.insertAllAloneMsg(datas);
                    }
                }
            };

    //新增聊天底部dialog
    private void addBottomDialog() {
        // The id array lists the twelve clickable message-type buttons in the dialog layout, each
        // routed to its editor by OnBottomItemClick.
        dialog = new BottomDialog(mContext, R.layout.dialog_choose_msg_type_alone_layout, new int[]{R.id.dialog_msg_text, R.id.dialog_msg_picture,
                R.id.dialog_msg_voice, R.id.dialog_msg_emoji, R.id.dialog_msg_redbag, R.id.dialog_msg_sendmoney, R.id.dialog_msg_usercard, R.id.dialog_msg_transfer,
                R.id.dialog_msg_time, R.id.dialog_msg_systemtip,R.id.dialog_msg_shipin,R.id.dialog_msg_invide2group});
        dialog.setOnCenterClickListener(this);
        dialog.show();
    }

    /**
     * 底部dialog点击监听
     */
    @Override
    public void OnBottomItemClick(BottomDialog dialog, View view) {
        // Every editor opened from here gets chat_type but no chat_msg_id, so it starts a new
        // message rather than editing one. A view id with no matching case starts nothing.
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_alone");
        switch (view.getId()) {
            case R.id.dialog_msg_text://跳转文本
                intent.setClass(mActivity, WxTextActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_picture://跳转图片
                // 跳转图片设置页面
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_voice://跳转语音
                intent.setClass(mActivity, WxVoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_emoji:
                // 跳转表情
                intent.setClass(mActivity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_redbag:
                //跳转红包
                intent.setClass(mActivity, WxHongBaoActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_sendmoney:
                //跳转转账
                intent.setClass(mActivity, WxTransferActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_time:
                //跳转时间设置
                intent.setClass(mActivity, WxTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_systemtip://跳转系统提示
                // 跳转系统提示
                intent.setClass(mActivity, WxSystemActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_usercard:
                //跳转用户名片设置
                intent.setClass(mActivity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_transfer:
                // 跳转聊天记录
                intent.setClass(mActivity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_shipin:
                // 跳转音视频聊天
                intent.setClass(mActivity, WxShiPinActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_msg_invide2group:
                // 跳转邀请进群
                intent.setClass(mActivity, WxGroupInvideActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 点击已添加的每一条消息跳转到各个修改界面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes datas directly, so list rows are taken to be in the same order as
        // datas. The row's _id goes along as chat_msg_id so the editor loads that stored message.
        MsgAloneBean bean = datas.get(position);
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_alone");
        intent.putExtra("chat_msg_id", bean.get_id());
        // The message's mold label picks the editor; several labels share one screen (picture and
        // video, the two red-packet labels, the two transfer labels, video and voice calls), and a
        // label with no case opens nothing.
        switch (bean.getMold()) {
            case "[文本]":
                intent.setClass(mActivity, WxTextActivity.class);
                startActivity(intent);
                break;
            case "[图片]":
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case "[视频]":
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            case "[语音]":
                intent.setClass(mActivity, WxVoiceActivity.class);
                startActivity(intent);
                break;
            case "[时间]":
                intent.setClass(mActivity, WxTimeActivity.class);
                startActivity(intent);
                break;
            case "[系统提示]":
                intent.setClass(mActivity, WxSystemActivity.class);
                startActivity(intent);
                break;
            case "[发红包]":
            case "[收红包]":
                intent.setClass(mActivity, WxHongBaoActivity.class);
                startActivity(intent);
                break;
            case "[转账]":
            case "[收钱]":
                intent.setClass(mActivity, WxTransferActivity.class);
                startActivity(intent);
                break;
            case "[视频聊天]":
                intent.setClass(mActivity, WxShiPinActivity.class);
                startActivity(intent);
                break;
            case "[语音聊天]":
                intent.setClass(mActivity, WxShiPinActivity.class);
                startActivity(intent);
                break;
            case "[表情]":
                intent.setClass(mActivity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            case "[名片]":
                intent.setClass(mActivity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            case "[转发]":
                intent.setClass(mActivity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            case "[邀请入群]":
                intent.setClass(mActivity, WxGroupInvideActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_set;
    }

    /**
     * Left empty: this screen writes to the database directly in its handlers.
     */
    @Override
    protected void savaData() {

    }
}
