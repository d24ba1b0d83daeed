/*
 * Lists all transaction records and offers add, edit, delete, clear-all and preview actions.
 * initData builds the adapter from WxTransactionRecordModel, and onResume reloads the data so
 * records saved on WxTransactionRecordAddActivityActivity appear on return. Tapping a row opens
 * that page with the row's id, while the add button opens it with no id.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxTransactionSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.WxTransactionRecordModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayListPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

public class WxTransactionRecordSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView list;
    private WxTransactionRecordModel recordModel;
    private WxTransactionSetAdapter adapter;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("交易记录", "清空",  view -> {
            cleanAllRecord();
        });
        list = findViewById(R.id.list);
        findViewById(R.id.bt_add_dialogue).setOnClickListener(view -> {
            GotoAddPage(null);
        });
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview opens only if the is_confirm_disclaimer flag reads true right after
                // showDisclaimer returns.
                showDisclaimer();
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    OnPreView();
                }
            }
        });
    }

    private void OnPreView() {
        Intent intent = new Intent(mContext, WxPayListPreviewActivity.class);
        // Forwards this screen's fun_id extra (default -1) to the preview.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1L));
        startActivity(intent);
    }

    private void GotoAddPage(Long id) {
        Intent intent = new Intent(mContext, WxTransactionRecordAddActivityActivity.class);
        // With no extra, the add page falls back to its -1 default and treats the record as new.
        if (id != null) intent.putExtra("chat_msg_id", id);
        startActivity(intent);
    }

    private void cleanAllRecord() {
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setOnCenterClickListener((cDialog, view) -> {
            // Only the OK button acts; the other registered button does nothing here.
            switch (view.getId()) {
                case R.id.dialog_bt_ok:
                    recordModel.deleteAllBean();
                    // Reloads from the store after deleting so the list shows the now-empty data.
                    adapter.setAloneItems(recordModel.GetDatas());
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        dialog.show();
        dialog.setText(R.id.dialog_tv_title, "温馨提示");
        dialog.setText(R.id.dialog_tv_text, "此操作会清空全部支付记录，若只修改部分对话可点击每个对话进行编辑");
        dialog.setText(R.id.dialog_bt_ok, "清除");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Depends on adapter and recordModel from initData, so initData must run before the first
        // onResume.
        adapter.setAloneItems(recordModel.GetDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        recordModel = WxTransactionRecordModel.getInstance(mContext);
        adapter = new WxTransactionSetAdapter(mContext, recordModel.GetDatas());
        list.setAdapter(adapter);
        adapter.setItemDeleteListener(new WxTransactionSetAdapter.ItemDeleteListener() {
            @Override
            public void DeleteOnClick(int position, Long id) {
                // Removes the record with this id from the store.
                recordModel.DeleatBeanById(id);
            }
        });
        list.setOnItemClickListener(this);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transaction_record_set;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row id l reported by the adapter is sent as chat_msg_id, so the add page opens that
        // record for editing.
        GotoAddPage(l);
    }

}
