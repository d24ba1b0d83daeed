/*
 * Edits the settings of one simulated group chat held in the shared GroupInfoModel: name, people
 * count, background image, two switches and the member grid. initData loads the model, fills the
 * views and builds the grid adapter, and it runs again after every membership change so the screen
 * matches the model. Taps on the rows open dialogs that write straight to the model. Picking
 * members, swapping them, editing them and picking a background go through other screens. Their
 * results come back in onActivityResult keyed by request codes 1 to 4.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.GroupUserAdapter;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.GroupUserBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonSetActivity;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;
import com.fensazo.wsjtds.util.PermissionUtils;
import com.fensazo.wsjtds.widget.MaxGridView;

import java.util.List;

public class WxGroupChatBaseSetActivity extends Base2Activity implements AdapterView.OnItemClickListener {
    private final static String CHATTYPE = "chat_type";
    private MaxGridView gv_group_user;
    private TextView tv_group_name;
    private TextView tv_group_num;
    private ImageView iv_group_background;
    private SwitchCompat sc_miandarao, sc_showname;
    private GroupUserAdapter adapter;
    /**
     * Membership records from the model. onItemClick reads the record id at the same grid position
     * it uses to take the user from userlist, so the two lists are indexed together.
     */
    private List<GroupUserBean> datalist;
    private GroupInfoModel model;
    /**
     * Id of the membership record last tapped in the grid. It is set in onItemClick and then used
     * by remove and by the replace and edit results (requests 2 and 4).
     */
    private Long currentId;
    private List<ShopUserBean> userlist;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_chat_base_set;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.group_set));
        gv_group_user = (MaxGridView) findViewById(R.id.gv_group_set);
        tv_group_name = (TextView) findViewById(R.id.tv_group_set_name);
        tv_group_num = (TextView) findViewById(R.id.tv_group_set_usernum);
        iv_group_background = (ImageView) findViewById(R.id.iv_group_set_background);
        sc_miandarao = (SwitchCompat) findViewById(R.id.sc_group_set_miandarao);
        sc_showname = (SwitchCompat) findViewById(R.id.sc_group_set_showname);

        findViewById(R.id.ll_group_set_name).setOnClickListener(this);
        findViewById(R.id.ll_group_set_usernum).setOnClickListener(this);
        findViewById(R.id.ll_group_background).setOnClickListener(this);
        // Each toggle is written to the model at once. The setChecked calls in initData also fire
        // these listeners, but they only write back the value just read.
        sc_miandarao.setOnCheckedChangeListener((buttonView, isChecked) -> {
            model.setMianDaRao(isChecked);
        });
        sc_showname.setOnCheckedChangeListener((buttonView, isChecked) -> {
            model.setShowName(isChecked);
        });
    }

    @Override
    protected void savaData() {
    }

    @Override
    protected void initData() {
        // Everything below is rebuilt on each call, including a new adapter, so calling this again
        // after a model change refreshes the whole screen.
        model = GroupInfoModel.getInstance(mContext);
        userlist = getData();
        datalist = model.getGroupInfo().getUsers();
        adapter = new GroupUserAdapter(mContext, userlist);
        gv_group_user.setAdapter(adapter);
        gv_group_user.setOnItemClickListener(this);
        tv_group_name.setText(model.getGroupInfo().getName());
        // Shows the stored people count, which is the value the number dialog writes, not the size
        // of the member list.
        tv_group_num.setText(String.valueOf(model.getGroupInfo().getPeople_num()));
        trySetImage(iv_group_background, model.getGroupInfo().getChat_background_path());
        sc_miandarao.setChecked(model.getGroupInfo().isMian_da_rao());
        sc_showname.setChecked(model.getGroupInfo().isIs_show_name());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_group_background:
                showSetChoseBgDialog();
                break;
            case R.id.ll_group_set_name:
                showSetNameDialog();
                break;
            case R.id.ll_group_set_usernum:
                showSetNumDialog();
                break;
        }

    }


    private void showSetChoseBgDialog() {
        BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_bg_layout,
                new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg});
        dialog.setOnCenterClickListener(new BottomDialog.OnBottomItemClickListener() {
            @Override
            public void OnBottomItemClick(BottomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.ll_group_change_bg:
                        // The image picker opens only when the permission check passes. Request
                        // code 3 matches the branch in onActivityResult that reads the chosen
                        // path.
                        if (PermissionUtils.checkPermission(mContext))
                            getMediaImage(3);
                        break;
                    case R.id.ll_group_default_bg:
                        // An empty path is stored to mean the default background, and the bundled
                        // placeholder is loaded directly instead of a file.
                        model.setGroupBackGround("");
                        Glide.with(mContext).load(R.mipmap.mor).into(iv_group_background);
                        break;
                }
            }
        });
        dialog.show();
    }

    private void showSetNumDialog() {
        CenterDialogWithEdit edit = new CenterDialogWithEdit(mContext,
                R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        edit.show();
        edit.setTitle("输入群聊人数");
        edit.setInputType(2);
        edit.setOnCenterClickListener(new CenterDialogWithEdit.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String text) {
                switch (view.getId()) {
                    case R.id.dialog_bt_ok:
                        // Blank input is treated as zero, so confirming an empty field stores 0
                        // and shows "0".
                        if (Utils.isEmpty(text)) text = "0";
                        // The 3 to 500 range only triggers a warning toast; the value is still
                        // saved. For example, "2" shows the toast, then 2 is stored and displayed.
                        if (Integer.valueOf(text) < 3 || Integer.valueOf(text) > 500) {
                            showToastShort("建议聊天人数大于2人，小于等于500人哦");
                        }
                        model.setGroupPeopleNum(Integer.valueOf(text));
                        tv_group_num.setText(text);
                        break;
                }
            }
        });

    }

    private void showSetNameDialog() {
        CenterDialogWithEdit edit = new CenterDialogWithEdit(mContext,
                R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        edit.show();
        edit.setTitle("输入群聊名称");
        edit.setOnCenterClickListener(new CenterDialogWithEdit.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String text) {
                switch (view.getId()) {
                    case R.id.dialog_bt_ok:
                        // The name is saved exactly as typed, and an empty name is accepted.
                        model.setGroupName(text);
                        tv_group_name.setText(text);
                        break;
                }
            }
        });
    }

    private List<ShopUserBean> getData() {
        return model.getShopUserList();

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions below the member count are existing members and open the edit sheet. Any later
        // position opens the contact list with request 1 to add someone.
        if (position < model.getGroupInfo().getUsers().size()) {
            currentId = datalist.get(position).get_id();
            showUserEditDialog(userlist.get(position));
        } else {
            Intent intent = new Intent(mActivity, PersonListActivity.class);
            intent.putExtra(CHATTYPE, "chat_wx_group");
            startActivityForResult(intent, 1);
        }
    }

    private void showUserEditDialog(ShopUserBean currentUser) {
        BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_user_layout,
                new int[]{R.id.ll_group_changeuser, R.id.ll_group_edituser, R.id.ll_group_removeuser});
        dialog.setOnCenterClickListener((dialog2, view) -> {
            switch (view.getId()) {
                case R.id.ll_group_changeuser:
                    Intent intent = new Intent(mActivity, PersonListActivity.class);
                    intent.putExtra(CHATTYPE, "chat_wx_group");
                    startActivityForResult(intent, 2);
                    break;
                case R.id.ll_group_removeuser:
                    //删除群成员
                    model.removeGroupUser(currentId);
                    initData();
                    break;
                case R.id.ll_group_edituser:
                    // The grid entry may have no user behind it; editing is refused then, while
                    // change and remove still work.
                    if (currentUser == null) {
                        showToastShort("该对象已被删除，无法编辑，请选择新的对象");
                        return;
                    }
                    //修改群成员
                    Intent intent2 = new Intent(mActivity, PersonSetActivity.class);
                    intent2.putExtra("person_id", currentUser.get_id());
                    startActivityForResult(intent2, 4);
                    break;
            }
        });
        dialog.show();
        // The remove row is made visible only after show(), once the sheet's views exist.
        dialog.setViewVisible(R.id.ll_group_removeuser);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case 1:
                //新加群成员
                Long id = data.getLongExtra("person_id", -1);
                // A null record id together with the picked person is handed to the model as a new
                // membership.
                model.addGroupUser(new GroupUserBean(null, id));
                initData();

                break;
            case 2:
                //切换群成员
                Long id2 = data.getLongExtra("person_id", -1);
                // If the picked person is already a member, nothing changes, so a swap can never
                // put the same person in the group twice.
                if (!model.isAleard(id2)) {
                    //不存在的人才切换
                    model.refreshGroupUser(new GroupUserBean(currentId, id2));
                    initData();
                }

                break;
            case 3:
                String mselectedImage = getImagePath(data);
                //更换背景图片
                model.setGroupBackGround(mselectedImage);
                Glide.with(mContext).load(mselectedImage).into(iv_group_background);
                break;
            case 4:
                //编辑成员后刷新用户id
                Long id4 = data.getLongExtra("person_id", -1);
                // Unlike request 2, there is no membership check here: the tapped record is
                // pointed at the id returned by the edit screen.
                model.refreshGroupUser(new GroupUserBean(currentId, id4));
                initData();
                break;
        }

    }
}
