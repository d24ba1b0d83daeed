/*
 * Lists the saved chat-list entries from MsgWxMainModel and opens WxFunMainAddActivity to add or
 * edit entries. The title action clears every entry after confirmation. Tapping a row edits it,
 * and the delete callback removes a row from the database. The preview button opens
 * WxMainPagePreviewActivity with the incoming "fun_id", but only once the disclaimer flag is set.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxMianSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.MsgWxMainModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMainPagePreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

public class WxFunMainSetActivity extends BaseActivity implements AdapterView.OnItemClickListener, WxMianSetAdapter.ItemDeleteListener {


    private ListView lv_data;
    private WxMianSetAdapter adapter;
    private MsgWxMainModel wxMainModel;


    @Override
    protected void initView() {
        initStatuBar();
        // The title action opens a confirmation dialog; it does not delete anything directly.
        setTitle(getString(R.string.shot_wx_main),"清空",v->{deleteAllMsg();});
        lv_data = findViewById(R.id.lv_wxmain_list);
        findViewById(R.id.bt_add_dialogue).setOnClickListener(v -> {
            startActivity(new Intent(mContext, WxFunMainAddActivity.class));
        });
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            showDisclaimer();
            // The flag is read right after showDisclaimer() returns, so the preview depends on the
            // flag's value at that moment.
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                onPreview();
            }
        });
    }

    private void onPreview() {
        Intent intent = new Intent(mContext, WxMainPagePreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        startActivity(intent);

    }

    private void deleteAllMsg() {
        // Only the OK button acts. It clears the model, then reloads the adapter from the
        // now-empty data and redraws the list; the dismiss button does nothing here.
        CenterDialog dialog = new CenterDialog(mContext,R.layout.dialog_tip_2_bt_layout,new int[]{R.id.dialog_bt_dis,R.id.dialog_bt_ok});
        dialog.setOnCenterClickListener((dialog1, view) -> {
            switch (view.getId()){
                case R.id.dialog_bt_ok:
                    wxMainModel.clearAllMsg();
                    adapter.setAloneItems(wxMainModel.getDatas());
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        dialog.show();
        // The title, message and OK label are filled in after show().
        dialog.setText(R.id.dialog_tv_title,"温馨提示");
        dialog.setText(R.id.dialog_tv_text,"此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑");
        dialog.setText(R.id.dialog_bt_ok,"清除");

    }


    @Override
    protected void initData() {
        wxMainModel = MsgWxMainModel.getInstance(mContext);
        adapter = new WxMianSetAdapter(mContext, wxMainModel.getDatas());
        lv_data.setAdapter(adapter);
        lv_data.setOnItemClickListener(this);
        adapter.setItemDeleteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refreshed on every return to this screen, so entries added or edited in
        // WxFunMainAddActivity appear without a restart.
        adapter.setAloneItems(wxMainModel.getDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_main_set;
    }

    //list事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id reported by the adapter is sent as "chat_msg_id", so it must be the database
        // id that MsgWxMainModel.getMsgById expects.
        Intent intent = new Intent(mContext, WxFunMainAddActivity.class);
        intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    @Override
    public void DeleteOnClick(int position, Long id) {
        // The adapter has already taken the row out of the model's list; this removes it from the
        // database too.
        SQLdaoManager.deleteMsgWxMainBean(id);
    }
}
