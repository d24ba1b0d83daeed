/*
 * Settings screen for a simulated one-to-one chat: it shows two chosen people, a chat background,
 * a relationship label and two switches, and keeps them all in SPUtil preferences. initData reads
 * the saved person ids, switch flags, friend_state and background path, and fills the views from
 * them. onClick opens bottom or centre dialogs. Each dialog either writes a preference directly or
 * launches a picker, and the picker's answer comes back through onActivityResult under request
 * code 1, 2 or 3. onResume redraws both people from the inherited user1 and user2 fields each time
 * the screen returns.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonSetActivity;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.ui.interfaces.WxAloneBaseSetViewInterface;
import com.fensazo.wsjtds.util.SPUtil;

/**
 * Implements the settings-view interface so its setters can be called through it, and handles both
 * switches itself through onCheckedChanged.
 */
public class WxChatBaseSetActivity extends Base2Activity implements WxAloneBaseSetViewInterface, CompoundButton.OnCheckedChangeListener {
    private ImageView iv_myImage, iv_oherImage, iv_chatbg;
    private TextView tv_myname, tv_ohtername, tv_friendship;
    private SwitchCompat sc_troub, sc_receiver;
    /**
     * Mirror the two switch states; they are loaded from preferences and written back, but nothing
     * else in this class reads them.
     */
    private boolean is_troub_on, is_receiver_on;

    @Override
    protected void initView() {
        setTitle(getString(R.string.chat_set));
        tv_myname = findViewById(R.id.tv_name1);
        tv_ohtername = findViewById(R.id.tv_name2);
        iv_myImage = findViewById(R.id.iv_imaView1);
        iv_oherImage = findViewById(R.id.iv_imaView2);
        iv_chatbg = findViewById(R.id.iv_setting);
        sc_troub = findViewById(R.id.sc_trouble);
        sc_receiver = findViewById(R.id.sc_receiver);
        tv_friendship = findViewById(R.id.tv_alone_set_ship);
        findViewById(R.id.ll_picture).setOnClickListener(this);
        findViewById(R.id.ll_picture2).setOnClickListener(this);
        findViewById(R.id.ll_picture3).setOnClickListener(this);
        findViewById(R.id.ll_alone_set_ship).setOnClickListener(this);
        sc_troub.setOnCheckedChangeListener(this);
        sc_receiver.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Both flags default to false when nothing has been saved yet, so the switches start off
        // on first use.
        is_troub_on = (boolean) SPUtil.get(mContext, "wx_chat_use_sound", false);
        is_receiver_on = (boolean) SPUtil.get(mContext, "wx_chat_with_no_tip", false);
        // If the listener from initView is already attached, a change here fires onCheckedChanged,
        // which only writes back the value just read.
        sc_troub.setChecked(is_troub_on);
        sc_receiver.setChecked(is_receiver_on);
        // -1L is the fallback when no person was ever picked for this slot; if the lookup returns
        // null, the name and image views keep whatever they already show.
        long id1 = (long) SPUtil.get(mContext, "person_1_id", -1L);
        ShopUserBean shopUserBean1 = SQLdaoManager.queryShopUserById(id1);
        if (shopUserBean1 != null) {
            setMyPerson(shopUserBean1.getName(), shopUserBean1.getImage());
        }
        long id2 = (long) SPUtil.get(mContext, "person_2_id", -1L);
        ShopUserBean shopUserBean2 = SQLdaoManager.queryShopUserById(id2);
        if (shopUserBean2 != null) {
            setOtherPerson(shopUserBean2.getName(), shopUserBean2.getImage());
        }
        // Codes match showFriendShipDialog: 1 shows friend, 2 friend_delete, 3 friend_strange, and
        // any other stored value leaves the label as laid out.
        int frendState = (int) SPUtil.get(mContext, "friend_state", 1);
        switch (frendState) {
            case 1:
                tv_friendship.setText(getString(R.string.friend));
                break;
            case 2:
                tv_friendship.setText(getString(R.string.friend_delete));
                break;
            case 3:
                tv_friendship.setText(getString(R.string.friend_strange));
                break;
            default:
                break;
        }
        //背景
        String person_chat_b = (String) SPUtil.get(mContext, "person_chat_b", "");
        // An empty path is what the default-background choice stores, so in that case nothing is
        // loaded and the layout's own image stays.
        if (Utils.isNotEmpty(person_chat_b)) {
            Glide.with(mContext).load(person_chat_b).into(iv_chatbg);
        }
    }

    @Override
    protected void savaData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_chat_base_set;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_picture:
                // The request code 1 or 2 names the slot the picked person fills; onActivityResult
                // switches on the same numbers.
                showPersonChoseDialog(1, user1);
                break;
            case R.id.ll_picture2:
                showPersonChoseDialog(2, user2);
                break;
            case R.id.ll_picture3:
                showSetChoseBgDialog();
                break;
            case R.id.ll_alone_set_ship:
                showFriendShipDialog();
                break;
        }
    }

    /**
     * Offers two actions for one person slot: pick someone else from PersonListActivity with num
     * as the request code, or open PersonSetActivity on this person's id. The remove-user row of
     * the shared layout is hidden.
     */
    private void showPersonChoseDialog(int num, final ShopUserBean shopUserBean) {
        BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_user_layout, new int[]{R.id.ll_group_changeuser, R.id.ll_group_edituser});
        dialog.setOnCenterClickListener((d, clickView) -> {
            switch (clickView.getId()) {
                case R.id.ll_group_changeuser://更换对象
                    startActivityForResult(new Intent(mActivity, PersonListActivity.class), num);
                    break;
                case R.id.ll_group_edituser://编辑对象
                    // A null bean means the saved person no longer exists, so editing is refused
                    // with a toast instead of reading an id from it.
                    if (shopUserBean == null) {
                        showToastShort("该对象已被删除，无法编辑，请选择新的对象");
                        return;
                    }
                    Intent intent = new Intent(mActivity, PersonSetActivity.class);
                    intent.putExtra("person_id", shopUserBean.get_id());
                    startActivity(intent);
                    break;
            }
        });
        dialog.show();
        dialog.setText(R.id.textView15, getString(R.string.userset));
        dialog.setViewGone(R.id.ll_group_removeuser);
    }

    /**
     * Each choice updates the label and stores the matching friend_state code, 1, 2 or 3, that
     * initData reads back on the next open.
     */
    private void showFriendShipDialog() {
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_friend_ship_type_layout, new int[]{R.id.tv_friend, R.id.tv_friend_delete, R.id.tv_friend_strange});
        dialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_friend:
                        tv_friendship.setText(getString(R.string.friend));
                        SPUtil.put(mContext, "friend_state", 1);
                        break;
                    case R.id.tv_friend_delete:
                        tv_friendship.setText(getString(R.string.friend_delete));
                        SPUtil.put(mContext, "friend_state", 2);
                        break;
                    case R.id.tv_friend_strange:
                        tv_friendship.setText(getString(R.string.friend_strange));
                        SPUtil.put(mContext, "friend_state", 3);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setMyPerson(getUserName(user1), getUserImage(user1));
        setOtherPerson(getUserName(user2), getUserImage(user2));
    }

    @Override
    public void setMyPerson(String name, String image) {
        tv_myname.setText(name);
        trySetImage(iv_myImage, image);
    }

    @Override
    public void setOtherPerson(String name, String image) {
        tv_ohtername.setText(name);
        trySetImage(iv_oherImage, image);
    }

    @Override
    public void SetChatBackground(String path) {
        //设置背景图
        trySetImage(iv_chatbg, path);
        SPUtil.put(mContext, Constants.CHAT_WX_ALONE_BG, path);

    }

    @Override
    public void setChatInfo(String key, boolean isOn) {
        SPUtil.put(mContext, key, isOn);
    }

    @Override
    public boolean getChatInfo(String key, boolean defult) {
        return (boolean) SPUtil.get(mContext, key, defult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and missing data are ignored. The person lookup runs for every request
        // code, including 3, where person_id is absent and -1 is used; only cases 1 and 2 read its
        // result.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ShopUserBean shopUserBean = SQLdaoManager.queryShopUserById(data.getLongExtra("person_id", -1L));
            switch (requestCode) {
                case 3:
                    // Request 3 comes from getMediaImage(3) in the background dialog; a null path
                    // leaves the current background unchanged.
                    String path2 = getImagePath(data);
                    if (path2 != null) {
                        SetChatBackground(path2);
                        SPUtil.put(mContext, "person_chat_b", path2);
                    }
                    break;
                case 1:
                    if (shopUserBean != null) {
                        setMyPerson(shopUserBean.getName(), shopUserBean.getImage());
                        // Saving the id lets initData restore this person the next time the screen
                        // opens.
                        SPUtil.put(mContext, "person_1_id", shopUserBean.get_id());
                    }
                    break;
                case 2:
                    if (shopUserBean != null) {
                        setOtherPerson(shopUserBean.getName(), shopUserBean.getImage());
                        SPUtil.put(mContext, "person_2_id", shopUserBean.get_id());
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch writes its own key at once: sc_trouble backs wx_chat_use_sound and
        // sc_receiver backs wx_chat_with_no_tip.
        switch (buttonView.getId()) {
            case R.id.sc_trouble:
                is_troub_on = isChecked;
                SPUtil.put(mContext, "wx_chat_use_sound", is_troub_on);
                break;
            case R.id.sc_receiver:
                is_receiver_on = isChecked;
                SPUtil.put(mContext, "wx_chat_with_no_tip", is_receiver_on);
                break;
        }
    }

    private void showSetChoseBgDialog() {
        BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_bg_layout, new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg});
        dialog.setOnCenterClickListener(new BottomDialog.OnBottomItemClickListener() {
            @Override
            public void OnBottomItemClick(BottomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.ll_group_default_bg://设置默认背景
                        // Storing an empty path makes initData skip loading on the next open,
                        // while the bundled default is shown now. Only person_chat_b is cleared;
                        // the value under Constants.CHAT_WX_ALONE_BG is left as it is.
                        SPUtil.put(mContext, "person_chat_b", "");
                        Glide.with(mContext).load(R.mipmap.mor).into(iv_chatbg);
                        break;
                    case R.id.ll_group_change_bg://更换背景
                        // Request code 3 sends the picked image to the case 3 branch of
                        // onActivityResult.
                        getMediaImage(3);
                        break;
                }
            }
        });
        dialog.show();
    }
}
