/*
 * Lists the stored wallet change records and is where they are added, edited, deleted, cleared and
 * previewed. Every read and write goes through the WxChangeListModel instance taken in initData,
 * and onResume reloads the adapter from it, so changes made in WxChangeListAddActivity show when
 * the user comes back. The add button opens that screen without an id for a new record, while a
 * row tap passes the row id to edit it.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxChangeSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.WxChangeListModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangeListPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

/**
 * 微信零钱明细
 */

public class WxChangeListSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private ListView list;
    private WxChangeSetAdapter adapter;
    private WxChangeListModel recordModel;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("零钱明细", "清空", view -> cleanAllRecord());
        list = ((ListView) findViewById(R.id.list));
        // Passing null puts no chat_msg_id in the intent, so the add screen reads -1 and creates a
        // new record.
        findViewById(R.id.bt_add_dialogue).setOnClickListener(view -> GotoAddPage(null));
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            OnPreView();
        });
    }

    private void OnPreView() {
        showDisclaimer();
        // Preview opens only if the disclaimer flag is true when checked right after
        // showDisclaimer; fun_id is forwarded, -1 if absent.
        if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
            Intent intent = new Intent(mContext, WxChangeListPreviewActivity.class);
            intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
            startActivity(intent);
        }
    }

    /**
     * 进入添加页面
     */
    private void GotoAddPage(Long id) {
        Intent intent = new Intent(mContext, WxChangeListAddActivity.class);
        if (id != null)
            intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    private void cleanAllRecord() {
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        // Only a tap on the OK button deletes every record and reloads the list from the model.
        dialog.setOnCenterClickListener((dialog1, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                recordModel.deleteAllBean();
                adapter.setAloneItems(recordModel.GetDatas());
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
        dialog.setText(R.id.dialog_tv_title, "温馨提示");
        dialog.setText(R.id.dialog_tv_text, "此操作会清空全部零钱记录，若只修改部分对话可点击每个对话进行编辑");
        dialog.setText(R.id.dialog_bt_ok, "清除");
    }


    /**
     * Relies on initData having created recordModel and adapter before the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.setAloneItems(recordModel.GetDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        recordModel = WxChangeListModel.getInstance(mContext);
        adapter = new WxChangeSetAdapter(mContext, recordModel.GetDatas());
        list.setAdapter(adapter);
        // Row delete removes the record from the model only; this handler does not refresh the
        // adapter, which next reloads in onResume or after a clear.
        adapter.setItemDeleteListener((position, _id) -> recordModel.DeleatBeanById(_id));
        list.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transaction_record_set;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id from the adapter is sent as chat_msg_id, which the add screen uses to load
        // the record to edit.
        GotoAddPage(id);
    }
}
