/*
 * Lists the stored bill entries held by ZfbBillModel and lets the user add, edit, delete or clear
 * them, or open a preview of the whole list. initView wires the buttons and the list, and initData
 * then builds the model and adapter, which needs the listView found in initView. onResume reloads
 * the adapter from the model each time the screen becomes visible, so entries saved in
 * ZfbBillAddActivity show up on return.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.ZfbBillSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.ZfbBillModel;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbBillListPreviewActivity;
import com.fensazo.wsjtds.ui.interfaces.OnDialogClickListener;

public class ZfbBillSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ZfbBillSetAdapter adapter;
    private ZfbBillModel billModel;

    @Override
    protected void initView() {

        initStatuBar();


        // The title action does not clear right away; clearAllBills first asks for confirmation in
        // a dialog.
        setTitle("支付宝账单", "清空", v -> clearAllBills());


        listView = findViewById(R.id.list);


        // Passing null means a new entry, because GoToAddPage then adds no chat_msg_id extra.
        findViewById(R.id.bt_add_dialogue).setOnClickListener(v -> GoToAddPage(null));

        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDisclaimer();
                // The flag is read right after showDisclaimer is called, and the preview opens
                // only when is_confirm_disclaimer is stored as true.
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    OnPreView();
                }
            }
        });
        listView.setOnItemClickListener(this);
    }

    private void OnPreView() {
        Intent intent = new Intent(mContext, ZfbBillListPreviewActivity.class);
        // The incoming fun_id is forwarded unchanged, or -1 when this screen was started without
        // one.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Uses the adapter and model created in initData; reloading here, not only once, picks up
        // changes made on the add page.
        adapter.setAloneItems(billModel.GetDatas());
        adapter.notifyDataSetChanged();


    }

    /**
     * A boxed Long, so that null can stand for a new entry and any value for an existing one to
     * edit.
     */
    private void GoToAddPage(Long id) {
        Intent intent = new Intent(mContext, ZfbBillAddActivity.class);
        if (id != null)
            intent.putExtra("chat_msg_id", id);

        startActivity(intent);

    }

    private void clearAllBills() {

        ShowTipDialog("温馨提示",
                "此操作会清空全部对话信息，若只修改部分对话可点击每个对话进行编辑", "清除", new OnDialogClickListener() {
                    @Override
                    public void OnDialogOK() {
                        billModel.deleteAllBean();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnDialogExit() {

                    }
                });


    }


    @Override
    protected void initData() {
        billModel = ZfbBillModel.getInstance(mContext);

        adapter = new ZfbBillSetAdapter(mContext, null);
        listView.setAdapter(adapter);
        adapter.setItemDeleteListener(new ZfbBillSetAdapter.ItemDeleteListener() {
            @Override
            public void DeleteOnClick(int pos, Long id) {
                // Only the model record is deleted by id here.
                billModel.DeleatBeanById(id);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's row id is sent as chat_msg_id, so the add page opens that entry for
        // editing.
        GoToAddPage(id);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_set;
    }


}
