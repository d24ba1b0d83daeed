/*
 * Sets up a simulated group voice call: its members in a grid, a call duration picked on a seek
 * bar, and a preview of the call. Members come from the GroupCallUserModel singleton and are
 * reloaded into the grid in onResume, after being added or edited in WxGroupVoiceUserSetActivity.
 * Tapping a member opens a bottom dialog to edit or remove it, and tapping the entry whose id is
 * -1 adds one. Preview needs the disclaimer confirmed and at least two members, and passes on the
 * duration text shown.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.GroupUserAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.GroupCallUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.GroupCallUserModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxGroupCallPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.MaxGridView;

import java.util.List;

public class WxGroupVoiceChatSetActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {

    private TextView tv_time;
    private SeekBar sb_time;
    private MaxGridView gridView;
    private GroupUserAdapter adapter;
    private GroupCallUserModel callUserModel;
    private List<GroupCallUserBean> listdatas;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_groupcall));
        gridView = findViewById(R.id.gv_groupvoice);

        // This first adapter has no data. initData replaces it with one built from the model's
        // list and keeps that one in the field.
        GroupUserAdapter adapter = new GroupUserAdapter(mContext, null);
        gridView.setAdapter(adapter);

        TextView tv_sekbar_text = findViewById(R.id.tv_include_sekbar_text);
        tv_sekbar_text.setText(R.string.call_time);

        sb_time = findViewById(R.id.sb_include_sekbar);
        sb_time.setOnSeekBarChangeListener(this);
        tv_time = findViewById(R.id.tv_include_tv_time);
        gridView.setOnItemClickListener(this);

        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisclaimer();
                boolean is_confirm_disclaimer = SpUtils.getInstance().getBoolean("is_confirm_disclaimer");
                if (is_confirm_disclaimer) {
                    OnPreView();
                }
            }
        });

    }

    /**
     * Requires at least two members. It forwards the seek bar's formatted time text under
     * FunctionCons.TIME and the caller's "fun_id" extra, which defaults to -1.
     */
    private void OnPreView() {
        if(listdatas.size()<2){
            showToastShort(getString(R.string.group_call_notenough));
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, WxGroupCallPreviewActivity.class);
        intent.putExtra(FunctionCons.TIME,tv_time.getText());
        long fun_id = getIntent().getLongExtra("fun_id",-1);
        intent.putExtra("fun_id", fun_id);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The duration ranges over 0 to 3599, and each change is shown through
        // TimeToStringUtils.getTime in onProgressChanged.
        sb_time.setMax(3599);
        callUserModel  = GroupCallUserModel.getInstance(mContext);
        // listdatas is read once here and indexed by position in the edit dialog and the add-limit
        // check.
        listdatas = callUserModel.GetDatas();
        adapter = new GroupUserAdapter(mContext, callUserModel.getBaseShopList());
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setDatas(callUserModel.getBaseShopList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Editing passes the member's id as "person_group", which WxGroupVoiceUserSetActivity uses to
     * load that member. Removing deletes through the model and rebuilds the grid right away,
     * without waiting for onResume.
     */
    private void showUserEditDialog(int position) {
        BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_user_layout, new int[]{R.id.ll_group_edituser, R.id.ll_group_removeuser});
        dialog.setOnCenterClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.ll_group_edituser:  //修改人物
                {
                    Intent intent = new Intent(mContext, WxGroupVoiceUserSetActivity.class);
                    intent.putExtra("person_group", listdatas.get(position).get_id());
                    startActivity(intent);
                }
                break;
                case R.id.ll_group_removeuser: //删除人物
                {
                    callUserModel.DeleatBean(listdatas.get(position));
                    adapter.setDatas(callUserModel.getBaseShopList());
                    adapter.notifyDataSetChanged();
                }
                break;

            }
        });
        dialog.show();
        // Removal is shown here and the change-user row is hidden.
        dialog.setViewVisible(R.id.ll_group_removeuser);
        dialog.setViewGone(R.id.ll_group_changeuser);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_voice_chat_set;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        tv_time.setText(TimeToStringUtils.getTime(i));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * An item id of -1 is treated as the add entry. Adding is refused once listdatas holds more
     * than three members, so at most four can be reached this way; other items open the edit
     * dialog for their position.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(l==-1){
            if(listdatas.size()>3)
            {
                showToastShort(getString(R.string.group_call_full));
            }else {
                startActivity(new Intent(mContext, WxGroupVoiceUserSetActivity.class));
            }
        }else {
            showUserEditDialog(i);
        }
    }
}
