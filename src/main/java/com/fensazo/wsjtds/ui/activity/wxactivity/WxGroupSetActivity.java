/*
 * Builds the group-chat message list screen, where stored group messages are shown in a
 * drag-sortable list, members' avatars fill three slots, and each message can be added, edited,
 * reordered, deleted or cleared. initData seeds the group members on first use, loads messages
 * from SQLdaoManager and binds them to a GroupAdapter. onResume reloads messages and avatars each
 * time the screen comes back, so changes made in the editor screens it starts appear on return.
 * The datas field holds the loaded list and is shared by the adapter, the click handlers and the
 * drop listener. The add-message and preview buttons first check GroupInfoModel.isUserEnough and
 * show a one-button tip dialog when it fails.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.GroupAdapter;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.GroupUserBean;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxGroupChatActivity;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.view.draglist.DragSortListView;

import java.util.List;

public class WxGroupSetActivity extends Base2Activity implements GroupAdapter.ItemDeleteListener,BottomDialog.OnBottomItemClickListener, AdapterView.OnItemClickListener {


    private Button bt_add_dialog;
    private Button bt_preview;
    /**
     * Latest message rows from SQLdaoManager; replaced in initData and onResume, and indexed by
     * onItemClick, so positions must match the adapter's.
     */
    private List<MsgGroupBean> datas;
    private GroupAdapter adapter;
    private GroupInfoModel groupInfoModel;
    private ImageView iv_image1;
    private ImageView iv_image2;
    private ImageView iv_image3;
    private LinearLayout ll_setdata;
    private DragSortListView ll_msg;
    private TextView tv_usernum_tip;



    /**
     * The title's right action ("清空") and the three views below route clicks to onClick through
     * this activity as the listener.
     */
    @Override
    protected void initView() {
        setTitle("微信群聊","清空",this);
        ll_setdata = findViewById(R.id.ll_setdata);
        iv_image1 = findViewById(R.id.iv_wxalone_image1);
        iv_image2 = findViewById(R.id.iv_wxalone_image2);
        iv_image3 = findViewById(R.id.iv_wxalone_image3);
        ll_msg = findViewById(R.id.lv_dialogue);
        // Dragging a row ends in onDrop, which moves the item and writes the new order back to the
        // database.
        ll_msg.setDropListener(onDrop);
        bt_add_dialog = findViewById(R.id.bt_add_dialogue);
        bt_preview = findViewById(R.id.bt_previews);
        tv_usernum_tip =  findViewById(R.id.group_tv_numtip);
        tv_usernum_tip.setVisibility(View.INVISIBLE);
        ll_setdata.setOnClickListener(this);
        bt_add_dialog.setOnClickListener(this);
        bt_preview.setOnClickListener(this);

    }


    /**
     * Seeding must run before the messages and avatars are read so the first visit already shows
     * up to three members. This method is also re-run after a clear-all, which creates and
     * attaches a new adapter.
     */
    @Override
    protected void initData() {
        initGroupUserDao();
        datas = SQLdaoManager.queryAllMsgGroupBean();
        groupInfoModel = GroupInfoModel.getInstance(mContext);
        initUserImage();

        adapter =new GroupAdapter(mContext,datas);
        ll_msg.setAdapter(adapter);
        ll_msg.setOnItemClickListener(this);
        adapter.setItemDeleteListener(this);
    }


    /**
     * Fills the three avatar slots from the group member list in order and uses the default head
     * image for empty slots. The "等N人" tip appears only past three members; for example, five
     * members show the first three avatars and "等5人".
     */
    private void initUserImage() {
        List<ShopUserBean> userList = groupInfoModel.getShopUserList();
        int size = userList.size();
        // An empty list leaves all three slots on the default image and hides the count tip.
        if (size ==0){
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image1);
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image2);
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image3);
                tv_usernum_tip.setVisibility(View.INVISIBLE);
        }else if (size == 1){
            setUserToImage(iv_image1, userList.get(0));
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image2);
                Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image3);
                tv_usernum_tip.setVisibility(View.INVISIBLE);
        }else if(size ==2 ){
                setUserToImage(iv_image1, userList.get(0));
                setUserToImage(iv_image2, userList.get(1));
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_image3);
                tv_usernum_tip.setVisibility(View.INVISIBLE);
        }else if(size ==3){
            setUserToImage(iv_image1, userList.get(0));
            setUserToImage(iv_image2, userList.get(1));
            setUserToImage(iv_image3, userList.get(2));
            tv_usernum_tip.setVisibility(View.INVISIBLE);
        }else {
            setUserToImage(iv_image1, userList.get(0));
            setUserToImage(iv_image2, userList.get(1));
            setUserToImage(iv_image3, userList.get(2));
            int num = userList.size();
            tv_usernum_tip.setVisibility(View.VISIBLE);
            tv_usernum_tip.setText("等"+num+"人");
        }
    }

    private void setUserToImage(ImageView iv_image, ShopUserBean userBean) {
        String imageUrl = userBean.getImage();
        trySetImage(iv_image,imageUrl);
    }


    /**
     * Runs only until the "is_init_group_user" flag is true. On the first run with more than two
     * shop users, it stores group rows for the first three. With two or fewer users, nothing is
     * inserted and the flag stays false, so the next initData tries again.
     */
    private void initGroupUserDao() {
        Boolean is_init = (Boolean) SPUtil.get(mContext,"is_init_group_user",false);
        if(!is_init){  //第一次
            List<ShopUserBean> shopUserBeans = SQLdaoManager.queryAllShopUser();
            if(shopUserBeans.size()>2){
                SQLdaoManager.insert(new GroupUserBean(null,shopUserBeans.get(0).get_id()));
                SQLdaoManager.insert(new GroupUserBean(null,shopUserBeans.get(1).get_id()));
                SQLdaoManager.insert(new GroupUserBean(null,shopUserBeans.get(2).get_id()));
                // The flag is set only after all three inserts, so a partial seed is never marked
                // as done.
                SPUtil.put(mContext,"is_init_group_user",true);
            }
        }
    }



    /**
     * Rereads messages and avatars on every return, picking up rows added or edited in the editor
     * screens it started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        datas = SQLdaoManager.queryAllMsgGroupBean();
        adapter.setAloneItems(datas);
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message at the end of the list.
        ll_msg.setSelection(datas.size()-1);
        initUserImage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setdata:  //聊天设置
                startActivity(new Intent(mActivity, WxGroupChatBaseSetActivity.class));
                break;
            // The title's right action asks for confirmation first, because clearing removes every
            // group message.
            case R.id.tv_title_right:
                CenterDialog dialog1 = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout,new int[]{R.id.dialog_bt_dis,R.id.dialog_bt_ok});
                dialog1.setOnCenterClickListener((dialog, view1) -> {
                    switch (view1.getId()) {
                        case R.id.dialog_bt_ok: //删除
                            SQLdaoManager.deleteAllGroupMsgBean();
                            // Re-running initData reloads the now-empty list into a new adapter
                            // and refreshes the avatars.
                            initData();
                            break;
                    }
                });
                dialog1.show();
                dialog1.setText(R.id.dialog_tv_title,"温馨提示");
                dialog1.setText(R.id.dialog_tv_text,"此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑");
                dialog1.setText(R.id.dialog_bt_ok,"清除");
                break;
            case R.id.bt_add_dialogue: //添加对话
                if(!GroupInfoModel.getInstance(mContext).isUserEnough()){
                    CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_tip_1_bt_layout,new int[]{R.id.dialog_bt_ok});
                    dialog.show();
                }else {
                    addBottomDialog();
                }
                break;
            // The disclaimer is shown first. The preview opens only if the stored
            // "is_confirm_disclaimer" flag is already true when read right after, and only when
            // the group has enough users.
            case R.id.bt_previews:  //预览
            {
                showDisclaimer();
                boolean is_confirm_disclaimer = SpUtils.getInstance().getBoolean("is_confirm_disclaimer");
                if (is_confirm_disclaimer) {
                    if (!GroupInfoModel.getInstance(mContext).isUserEnough()) {
                        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_tip_1_bt_layout, new int[]{R.id.dialog_bt_ok});
                        dialog.show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("chat_type", "chat_wx_group");
                        intent.setClass(mActivity, WxGroupChatActivity.class);
                        // Passes on the caller's "fun_id" extra, or -1 when none was given.
                        long fun_id = getIntent().getLongExtra("fun_id",-1);
                        intent.putExtra("fun_id", fun_id);
                        startActivity(intent);
                    }
                }
            }
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * Offers ten message types. The choice arrives in OnBottomItemClick, since this activity is
     * the click listener.
     */
    private void addBottomDialog() {
        dialog = new  BottomDialog(mContext,R.layout.dialog_choose_msg_type_layout,new int[]{
                R.id.dialog_msg_text,R.id.dialog_msg_picture,R.id.dialog_msg_voice,R.id.dialog_msg_emoji,R.id.dialog_msg_sendredbag,R.id.dialog_msg_receiveredbag,
                R.id.dialog_msg_usercard,R.id.dialog_msg_transfer,R.id.dialog_msg_time,R.id.dialog_msg_systemtip
        });
        dialog.setOnCenterClickListener(this);
        dialog.show();
    }

    private BottomDialog dialog;
    /**
     * Deletes only the stored row for this id and leaves datas untouched; the screen's list is
     * reloaded from the database in onResume.
     */
    @Override
    public void DeleteOnClick(int position, Long id) {
        SQLdaoManager.deleteMsgGroupBean(id);
    }


    /**
     * Opens the editor for the chosen type with only "chat_type" set. No "chat_msg_id" is added,
     * unlike onItemClick, so the editor gets no existing message to load.
     */
    @Override
    public void OnBottomItemClick(BottomDialog dialog, View view) {
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_group");
        switch (view.getId()) {
            case R.id.dialog_msg_emoji://表情
            {
                intent.setClass(mActivity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_picture://图片
            {
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_receiveredbag://收红包
            {
                intent.setClass(mActivity, WxGetRedBagActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_sendredbag://发红包
            {
                intent.setClass(mActivity, WxGroupSendRedBagActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_systemtip://系统提示
            {
                intent.setClass(mActivity, WxSystemActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_text: //文本
            {
                intent.setClass(mActivity, WxTextActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_time://时间
            {
                intent.setClass(mActivity, WxTimeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_transfer: //转发
            {
                intent.setClass(mActivity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_usercard://用户名片
            {
                intent.setClass(mActivity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.dialog_msg_voice://语音
            {
                intent.setClass(mActivity, WxVoiceActivity.class);
                startActivity(intent);
                break;
            }
        }

    }

    /**
     * Opens the editor that matches the message's mold label and passes its id as "chat_msg_id"
     * for editing. A "[视频]" row opens the picture editor, and a label not listed here does
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MsgGroupBean bean = datas.get(position);
        Intent intent = new Intent();
        intent.putExtra("chat_type", "chat_wx_group");
        intent.putExtra("chat_msg_id",bean.get_id());
        String mold = bean.getMold();

        switch (mold) {
            case "[文本]":
            {
                intent.setClass(mActivity, WxTextActivity.class);
                startActivity(intent);
                break;
            }

            case "[图片]"://图片
            {
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            }
            case "[表情]"://表情
            {
                intent.setClass(mActivity, WxExpressionActivity.class);
                startActivity(intent);
                break;
            }
            case "[发红包]"://发红包
            {
                intent.setClass(mActivity, WxGroupSendRedBagActivity.class);
                startActivity(intent);
                break;
            }
            case "[收红包]"://收红包
            {
                intent.setClass(mActivity, WxGetRedBagActivity.class);
                startActivity(intent);
                break;
            }
            case "[名片]"://用户名片
            {
                intent.setClass(mActivity, WxUserCardSetActivity.class);
                startActivity(intent);
                break;
            }
            case "[转发]"://转发
            {
                intent.setClass(mActivity, WxTransmitSetActivity.class);
                startActivity(intent);
                break;
            }
            case "[时间]"://时间
            {
                intent.setClass(mActivity, WxTimeActivity.class);
                startActivity(intent);
                break;
            }
            case "[系统提示]"://系统提示
            {
                intent.setClass(mActivity, WxSystemActivity.class);
                startActivity(intent);
                break;
            }
            case "[视频]"://视频
            {
                intent.setClass(mActivity, WxPictureActivity.class);
                startActivity(intent);
                break;
            }
            case "[语音]"://语音
            {
                intent.setClass(mActivity, WxVoiceActivity.class);
                startActivity(intent);
                break;
            }
        }

    }


    /**
     * Moves a row from one position to another and then rewrites the datas list through
     * insertAllGroupMsg so the stored order follows. For example, drop(0, 2) removes the first
     * item and reinserts it at index 2. Equal positions skip both the move and the write.
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener(){
        @Override
        public void drop(int from, int to) {
            if (from != to){
                MsgGroupBean item = (MsgGroupBean) adapter.getItem(from);
                adapter.remove(from);
                adapter.insert(item, to);
                SQLdaoManager.insertAllGroupMsg(datas);  //更新位置
            }
        }
    };


    /**
     * Left empty: edits are written to the database as they happen, not on save.
     */
    @Override
    protected void savaData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_set;
    }



}
