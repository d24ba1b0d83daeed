/*
 * Promoter screen that shows the invitation code, the withdrawable amount and a WeChat service
 * contact, and leads to earnings, withdrawal and details screens. initView finds the views and
 * registers this activity as their click listener. initData fills text from cached Swt settings.
 * onResume fetches promoter info each time the screen returns. When that fetch reports code
 * 0x2001, doUserSave sends drpUserSave and then fetches again. With isShowCoupon true, a
 * successful fetch lists coupons and calls doDrpCouponGain once per coupon.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;
import com.fensazo.wsjtds.zt.bean.CouponItems;
import com.fensazo.wsjtds.zt.bean.DrpUserGetinfo;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class PromotionCodeActivity extends BaseActivity implements View.OnClickListener {

    private TextView me_yaoqingma, shuoming,wodeshouyi, tixian;

    private TextView tv_title_right;

    private TextView tv_title_tetxt;

    private TextView pc_wc_customer_service, pc_withdrawal_amount;

    private LinearLayout pc_wx_news;

    private ConstraintLayout linearLayout;
    /**
     * Both values are filled in initData from the matching Swt entry. wx_number is shown and is
     * what the copy actions put on the clipboard.
     */
    private String wx_number, wx_url;
    /**
     * Shown only by getPromotionCodeInfo. The save and coupon requests run without it.
     */
    private ProgressDialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_promotion_code;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.yqm_wode,true);

        findViewById(R.id.iv_title_left).setOnClickListener(this);
        findViewById(R.id.yaoqin).setOnClickListener(this);
        findViewById(R.id.mingxi).setOnClickListener(this);
        findViewById(R.id.pc_copy).setOnClickListener(this);
        wodeshouyi = findViewById(R.id.wodeshouyi);
        me_yaoqingma = findViewById(R.id.me_yaoqingma);
        tv_title_tetxt = findViewById(R.id.tv_title_tetxt);
        shuoming = findViewById(R.id.shuoming);

        linearLayout = findViewById(R.id.linearLayout);
        tv_title_right = findViewById(R.id.tv_title_right);
        pc_wc_customer_service = findViewById(R.id.pc_wc_customer_service);
        pc_wx_news = findViewById(R.id.pc_wx_news);
        pc_withdrawal_amount = findViewById(R.id.pc_withdrawal_amount);
        tixian = findViewById(R.id.tixian);

        tv_title_right.setOnClickListener(this);
        wodeshouyi.setOnClickListener(this);
        tixian.setOnClickListener(this);
        // Created here so it exists before onResume sends the first request.
        dialog = new ProgressDialog(mContext);
    }

    @Override
    protected void initData() {
        tv_title_tetxt.setText("我的邀请码");
        tv_title_right.setVisibility(View.GONE);
        linearLayout.setBackgroundResource(R.color.yqm_wode);


        // Cached settings list. Entries are matched by their code string, and entries with other
        // codes are ignored.
        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        if (swt != null) {
            for (Swt swt1 : swt) {
                if ("S0410805".equals(swt1.getCode())) {
                    String val2 = swt1.getVal2();
                    // An empty val2 keeps the layout's default explanation text.
                    if (!TextUtils.isEmpty(val2)) {
                        shuoming.setText(val2);
                    }
                } else if ("S0521041".equals(swt1.getCode())) {
                    String val2 = swt1.getVal2();
                    // CommonUtils splits the entry's val2 into the number that is displayed and a
                    // url.
                    wx_number = CommonUtils.getVal2Str1(val2);
                    wx_url = CommonUtils.getVal2Str2(val2);
                    pc_wc_customer_service.setText("微信客服:" + wx_number);
                }
            }
        }

        // The contact row is hidden when no entry set a number or the number is empty.
        if (TextUtils.isEmpty(wx_number)) {
            pc_wx_news.setVisibility(View.GONE);
        } else {
            pc_wx_news.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.wodeshouyi:
                startActivityS(EarningsActivity.class);
                break;
            case R.id.mingxi:
                startActivityS(WithdrawalDetailsActivity.class);
                break;
            case R.id.pc_copy: {
                // Copies wx_number as plain text. This case and tv_title_right do the same thing,
                // though initData hides tv_title_right.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(wx_number);
                showToastShort("复制成功");
                break;
            }
            case R.id.tv_title_right: {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(wx_number);
                showToastShort("复制成功");
                break;
            }
            case R.id.tixian:
                startActivityS(ImmediateWthdrawalActivity.class);
                break;
            case R.id.yaoqin:
                // A null share url becomes an empty string. The shared text is whatever invitation
                // code is currently displayed.
                GTShareUtils.shareText(this, DataSaveUtils.getInstance().getShareUrl() == null ? "" : DataSaveUtils.getInstance().getShareUrl(), me_yaoqingma.getText().toString());
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData, so the code and amount are
        // fetched again whenever the screen comes to the front.
        getPromotionCodeInfo(false);
    }

    /**
     * Loads the promoter record into the code and amount views and caches it. isShowCoupon decides
     * whether coupon fetching follows a successful load.
     */
    private void getPromotionCodeInfo(boolean isShowCoupon) {
        HttpsUtils.drpUserGetinfo(new BaseCallback<BaseActivationDataBean<DrpUserGetinfo>>() {
            @Override
            public void onRequestBefore() {
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<DrpUserGetinfo> resultBean) {
                dialog.dismiss();
                if (resultBean != null && resultBean.isIssucc()) {
                    if (resultBean.getData() != null) {
                        Gson gson = new Gson();
                        // Stores the record as JSON under the key Promotion_Code in SpUtils.
                        SpUtils.getInstance().putString("Promotion_Code", gson.toJson(resultBean.getData()));
                        me_yaoqingma.setText(resultBean.getData().getRkey());
                        // Adding an empty string turns the amount into text. Passing an int to
                        // setText would be read as a resource id.
                        pc_withdrawal_amount.setText(resultBean.getData().getMoney() + "");
                        if (isShowCoupon) {
                            getCouponItems();
                        }
                    }
                } else {
                    // resultBean may be null on this branch, so the code is read only when it
                    // exists.
                    String code = resultBean == null ? null : resultBean.getCode();
                    if (!TextUtils.isEmpty(code) && code.equals("0x2001")) {
                        // Server reports no promoter record yet: create one, then reload
                        doUserSave("", false);
                    } else {
                        // Any other failure shows the server message when there is one.
                        if (resultBean != null && !com.fensazo.wsjtds.add.utils.CommonUtils.isEmpty(resultBean.getMsg())) {
                            ToastUtils.showShortToast(resultBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends s to drpUserSave with no dialog. On success it calls getPromotionCodeInfo again with
     * the same isShowCoupon flag, and a failure with a message shows a toast.
     */
    private void doUserSave(String s, boolean isShowCoupon) {
        HttpsUtils.drpUserSave(s, new BaseCallback<BaseActivationDataBean<DrpUserGetinfo>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<DrpUserGetinfo> resultBean) {
                if (resultBean != null && resultBean.isIssucc()) {
                    getPromotionCodeInfo(isShowCoupon);
                } else {
                    if (resultBean != null && !com.fensazo.wsjtds.add.utils.CommonUtils.isEmpty(resultBean.getMsg())) {
                        ToastUtils.showShortToast(resultBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Fetches the coupon list and requests each coupon in turn. A null or empty list sends
     * nothing.
     */
    private void getCouponItems() {
        HttpsUtils.drpCouponItems(new BaseCallback<BaseActivationDataBean<List<CouponItems>>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CouponItems>> resultBean) {
                if (resultBean != null && resultBean.isIssucc()) {
                    List<CouponItems> data = resultBean.getData();
                    if (data != null && data.size() > 0) {
                        // count marks the position so that only the last coupon gets true. For
                        // example, 3 coupons give false, false, true.
                        int count = 0;
                        for (CouponItems couponItems : data) {
                            count++;
                            doDrpCouponGain(couponItems.getId(), (count == data.size()) ? true : false);
                        }
                    }
                } else {
                    if (resultBean != null && !com.fensazo.wsjtds.add.utils.CommonUtils.isEmpty(resultBean.getMsg())) {
                        ToastUtils.showShortToast(resultBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sends drpCouponGain for one coupon id. Only a failed result with a message is shown to the
     * user.
     */
    private void doDrpCouponGain(int id, boolean isShowDialog) {
        HttpsUtils.drpCouponGain(id, new BaseCallback<BaseActivationBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseActivationBean resultBean) {
                if (resultBean != null && resultBean.isIssucc()) {
                    if (isShowDialog) {
                    }
                } else {
                    if (resultBean != null && !com.fensazo.wsjtds.add.utils.CommonUtils.isEmpty(resultBean.getMsg())) {
                        ToastUtils.showShortToast(resultBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
