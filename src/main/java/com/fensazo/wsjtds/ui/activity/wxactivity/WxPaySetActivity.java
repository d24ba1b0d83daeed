/*
 * Lists the stored payment notices from WxPayModel as two-line rows, the type name with the amount
 * and then the time. Every edit goes through WxPayAddActivity. Adding first shows a dialog of the
 * five types, and the tapped position is added to WX_PAY_MAKE_CASH to form the flag. Tapping a row
 * sends that row's type and its id as "chat_msg_id"; a long press asks before deleting it. Rows
 * are rebuilt in onResume, so changes saved in the editor show on return.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.WxPayModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信支付: the list of payment notices. "添加" picks a notice type and opens WxPayAddActivity
 * with it as wx_pay_flag; a tapped row opens the same editor on that notice, a long press deletes
 * it; "背景" picks the preview's background picture (SP wx_pay_bg).
 */
public class WxPaySetActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    /**
     * Request code of the background picker, the only request this screen's onActivityResult acts
     * on.
     */
    private static final int REQUEST_BG = 1;
    /**
     * The notice types in the order of their flags, WX_PAY_MAKE_CASH (35) to WX_PAY_BUSINESS_CASH (39).
     */
    private static final int[] TYPE_NAMES = {R.string.makecas_send, R.string.makecas_come,
            R.string.qrcode_come, R.string.makecas_person, R.string.makecas_business};

    private WxPayModel payModel;
    /**
     * The SimpleAdapter holds this exact list, so showRows clears and refills it in place rather
     * than replacing it.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transaction_record_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_pay), "背景", view -> getMediaImage(REQUEST_BG));
        findViewById(R.id.bt_add_dialogue).setOnClickListener(view -> showTypeDialog());
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            // The preview opens only if the "is_confirm_disclaimer" flag is already set when it is
            // read right after showDisclaimer.
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                Intent intent = new Intent(mContext, WxPayPreviewActivity.class);
                // Passes on the caller's "fun_id", or -1 when the caller gave none.
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        payModel = WxPayModel.getInstance(mContext);
        // The "title" and "time" keys fill text1 and text2 of the platform's two-line list item.
        adapter = new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2});
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The editor saves through the model, so the rows are rebuilt each time this screen shows.
        showRows();
    }

    private void showRows() {
        rows.clear();
        // Rows follow the order of getDatas(), and both click handlers index that same list by
        // position, so the two must stay in step.
        for (WxPayBean bean : payModel.getDatas()) {
            Map<String, String> row = new HashMap<>();
            row.put("title", getTypeName(bean.getP_type()) + "  ¥" + bean.getP_charge());
            row.put("time", bean.getMsg_time());
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    private String getTypeName(int payType) {
        // A type equal to WX_PAY_MAKE_CASH + 2 gives index 2, R.string.qrcode_come. A type outside
        // the five gives an empty name instead of an out-of-range lookup.
        int index = payType - FunctionCons.WX_PAY_MAKE_CASH;
        return index >= 0 && index < TYPE_NAMES.length ? getString(TYPE_NAMES[index]) : "";
    }

    private void showTypeDialog() {
        List<Map<String, String>> items = new ArrayList<>();
        for (int name : TYPE_NAMES) {
            Map<String, String> item = new HashMap<>();
            item.put("name", getString(name));
            items.add(item);
        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, new SimpleAdapter(mContext, items, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text}), (pos, id) -> {
            dialog.dismiss();
            Intent intent = new Intent(mContext, WxPayAddActivity.class);
            // Dialog positions 0 to 4 follow TYPE_NAMES, so adding pos to WX_PAY_MAKE_CASH is the
            // inverse of getTypeName.
            intent.putExtra(FunctionCons.WX_PAY_FLAG, FunctionCons.WX_PAY_MAKE_CASH + pos);
            startActivity(intent);
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position matches getDatas() because showRows built the rows from that list in the same
        // order.
        WxPayBean bean = payModel.getDatas().get(position);
        Intent intent = new Intent(mContext, WxPayAddActivity.class);
        intent.putExtra(FunctionCons.WX_PAY_FLAG, bean.getP_type());
        intent.putExtra("chat_msg_id", bean.get_id());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        WxPayBean bean = payModel.getDatas().get(position);
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout,
                new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        dialog.setOnCenterClickListener((dialog1, v) -> {
            if (v.getId() == R.id.dialog_bt_ok) {
                // Both the database row and the model's in-memory list lose the notice, since
                // showRows reads only the latter.
                SQLdaoManager.deleteWxPay(bean.get_id());
                payModel.getDatas().remove(bean);
                showRows();
            }
        });
        dialog.show();
        dialog.setText(R.id.dialog_tv_title, "温馨提示");
        dialog.setText(R.id.dialog_tv_text, "确定删除这条消息吗？");
        dialog.setText(R.id.dialog_bt_ok, "删除");
        // Returning true consumes the long press, so onItemClick does not also open the editor.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BG && resultCode == RESULT_OK && data != null) {
            // The path taken from the picker's result is stored under WX_PAY_BG for the payment
            // preview to use as its background.
            SPUtil.put(mContext, Constants.WX_PAY_BG, getImagePath(data));
        }
    }
}
