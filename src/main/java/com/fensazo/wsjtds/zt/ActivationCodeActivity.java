/*
 * Shows the activation-code purchase screen. It fills a vertical list with code goods fetched from
 * the server. It takes a description and a customer-service WeChat number from stored config
 * entries. It sends the pay buttons and list taps to payment calls. The goods request in initData
 * fills the adapter and sets the default goods id gid, which both pay buttons read. Until that
 * request succeeds or an item is tapped, gid stays at -1 and the pay buttons only show a retry
 * toast.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.bean.CdkeyGoods;
import com.fensazo.wsjtds.ui.adapter.ActionItemAdapter;
import com.fensazo.wsjtds.util.HttpsUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ActivationCodeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private RecyclerView grid_view;

    private ActionItemAdapter actionItemAdapter;
    /**
     * Backing list of goods. It starts empty, is replaced by the server list after a successful
     * request, and is then pushed to the adapter with setNewData.
     */
    private List<CdkeyGoods> cdkeyGoods1 = new ArrayList<>();
    private TextView wx_pay;

    /**
     * Goods id used by both pay buttons, where -1 means none is loaded yet. It is set to the first
     * goods id after a successful load and overwritten by each item tap.
     */
    private int gid = -1;
    private TextView shuoming;
    private LinearLayout pc_wx_news;
    private TextView pc_wc_customer_service;
    /**
     * Customer-service number parsed from config. It stays null when no matching config entry
     * exists, and then the contact panel is hidden.
     */
    private String wx_number;
    private TextView pc_copy;
    private ProgressDialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_activation_code;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.jhm_gm, true);
        findViewById(R.id.iv_dis).setOnClickListener(v -> {
            finish();
        });
        wx_pay = findViewById(R.id.wx_pay);
        wx_pay.setOnClickListener(this);
        findViewById(R.id.zfb_pay).setOnClickListener(this);
        findViewById(R.id.yishiyong).setOnClickListener(this);

        findViewById(R.id.weishiyong).setOnClickListener(this);

        findViewById(R.id.wx_kefu).setOnClickListener(this);

        grid_view = findViewById(R.id.grid_view);
        shuoming = findViewById(R.id.shuoming);
        pc_wx_news = findViewById(R.id.pc_wx_news);
        pc_wc_customer_service = findViewById(R.id.pc_wc_customer_service);
        pc_copy = findViewById(R.id.pc_copy);
        pc_copy.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        grid_view.setLayoutManager(linearLayoutManager);
        actionItemAdapter = new ActionItemAdapter(cdkeyGoods1, grid_view);
        grid_view.setAdapter(actionItemAdapter);
        // The click hook is registered through a static setter on the adapter class, not on this
        // adapter instance. A tapped item becomes the selected gid and immediately starts payAC
        // with it.
        ActionItemAdapter.setOnNewClick(new ActionItemAdapter.OnNewClick() {
            @Override
            public void OnNewClick(CdkeyGoods cdkeyGoods) {
                gid = cdkeyGoods.getId();
                payAC(gid);
            }
        });
    }

    @Override
    protected void initData() {
        //配置的文字内容
        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        // Each stored config entry is matched by its code. One code supplies the description text;
        // the other supplies a value from which CommonUtils.getVal2Str1 extracts the WeChat
        // number. Entries with other codes are ignored, and if a code repeats, the last match
        // wins.
        for (int i = 0; i < swt.size(); i++) {
            if ("S0521040".equals(swt.get(i).getCode())) {

                shuoming.setText(swt.get(i).getVal2());
            } else if ("S0521041".equals(swt.get(i).getCode())) {
                wx_number = CommonUtils.getVal2Str1(swt.get(i).getVal2());
                pc_wc_customer_service.setText("微信客服：" + wx_number);

            }
        }
        // TextUtils.isEmpty treats null and an empty string alike, so the contact row is hidden
        // whenever no number was found.
        pc_wx_news.setVisibility(TextUtils.isEmpty(wx_number) ? View.GONE : View.VISIBLE);
        dialog = new ProgressDialog(mContext);
        HttpsUtils.cdkeyGoods(new BaseCallback<BaseActivationDataBean<List<CdkeyGoods>>>() {
            @Override
            public void onRequestBefore() {
                // The progress dialog is shown before the request and dismissed in each of the
                // failure, success and error callbacks.
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CdkeyGoods>> listBaseActivationDataBean) {
                dialog.dismiss();
                if (listBaseActivationDataBean != null && listBaseActivationDataBean.isIssucc()){
                    String pw_t;
                    cdkeyGoods1 = listBaseActivationDataBean.getData();

                    // The first goods becomes the default selection, so the pay buttons work
                    // without a tap. Its pw string decides whether the WeChat pay button is shown:
                    // "12" contains "1" and shows it, while "2" hides it.
                    gid = cdkeyGoods1.get(0).getId();
                    pw_t = cdkeyGoods1.get(0).getPw();
                    wx_pay.setVisibility(pw_t.contains("1")?View.VISIBLE:View.GONE);

                    actionItemAdapter.setNewData(cdkeyGoods1);
                } else if (listBaseActivationDataBean != null && !com.fensazo.wsjtds.add.utils.CommonUtils.isEmpty(listBaseActivationDataBean.getMsg())) {
                    ToastUtils.showShortToast(listBaseActivationDataBean.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                dialog.dismiss();
                Log.e("TAGxx","请求失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pc_copy:
                // Copies the parsed WeChat number as plain text to the system clipboard, then
                // confirms with a long toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                ClipData c = ClipData.newPlainText("content", wx_number);
                cm.setPrimaryClip(c);
                showToastLong("内容已复制到剪切板");
                break;


            case R.id.wx_kefu:
                startActivity(new Intent(this, WeChatCustomerActivity.class));
                break;


            case R.id.weishiyong:
                startActivity(new Intent(this, ViewActivationCodeActivity.class));
                break;

            case R.id.yishiyong:
                startActivity(new Intent(this, HasBeenUsedActivity.class));
                break;

            case R.id.wx_pay:
                // Both pay buttons share the -1 guard. Without a loaded or tapped goods id they
                // show a retry toast and return. Otherwise this button calls wxPayAC and the
                // zfb_pay button calls payAC.
                if (gid == -1) {
                    Toast.makeText(mContext,"支付信息获取失败，请重试",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    wxPayAC(gid);
                }
                break;
            case R.id.zfb_pay:
                if (gid == -1) {
                    Toast.makeText(mContext,"支付信息获取失败，请重试",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    payAC(gid);
                }
                break;


        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


}
