/*
 * Binds an invite code and then, step by step, gets the invite info, fetches the coupon list,
 * claims each coupon and shows a coupon dialog. The chain runs doUserSave, then
 * getPromotionCodeInfo, then getCouponItems, then doDrpCouponGain, then showCouponDiaLog, and each
 * step starts only from the previous request's success callback. The shared ProgressDialog is
 * shown and dismissed only around the invite-info request. If that request returns code "0x2001",
 * the chain goes back to doUserSave with an empty code and with coupons turned off.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;
import com.fensazo.wsjtds.zt.bean.CouponItems;
import com.fensazo.wsjtds.zt.bean.DrpUserGetinfo;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class InviteCodeActivity extends BaseActivity implements View.OnClickListener {
    private EditText shuru_yaoqingma;
    private TextView tv_title_tetxt;
    private ConstraintLayout linearLayout;
    /**
     * Built on the first successful final claim and then reused, so later claims only call show()
     * again.
     */
    private CenterDialog couponDiaLog;
    /**
     * Created in initData and used only by the callbacks of getPromotionCodeInfo.
     */
    private ProgressDialog dialog;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.yqm_sr, true);
        shuru_yaoqingma = (EditText) findViewById(R.id.shuru_yaoqingma);
        tv_title_tetxt = (TextView) findViewById(R.id.tv_title_tetxt);
        linearLayout = (ConstraintLayout) findViewById(R.id.linearLayout);
        findViewById(R.id.banding).setOnClickListener(this);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        dialog = new ProgressDialog(mContext);
        tv_title_tetxt.setText("输入邀请码");
        linearLayout.setBackgroundResource(R.color.yqm_sr);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.banding:
                // The text is sent exactly as typed; only an empty field is rejected, so a field
                // holding only spaces is still submitted.
                String trim = shuru_yaoqingma.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(mContext, "请填写邀请码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passing true means a successful bind goes on to fetch and claim coupons.
                doUserSave(trim, true);
                break;
        }
    }

    private void doUserSave(String trim, boolean isShowCoupon) {
        HttpsUtils.drpUserSave(trim, new BaseCallback<BaseActivationDataBean<DrpUserGetinfo>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<DrpUserGetinfo> info) {
                // A failed bind never calls getPromotionCodeInfo, so no progress dialog or coupon
                // request follows it.
                if (info != null && info.isIssucc()) {
                    getPromotionCodeInfo(isShowCoupon);
                } else {
                    String msg = info == null ? null : info.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        showToastLong("请求失败");
                    } else {
                        // Server wording is changed to the screen's term, e.g. "推荐码无效" is shown as
                        // "邀请码无效".
                        if (msg.contains("推荐码")) {
                            showToastLong(msg.replace("推荐码", "邀请码"));
                        } else {
                            showToastLong(msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 获取邀请码信息
     */
    private void getPromotionCodeInfo(boolean isShowCoupon) {
        HttpsUtils.drpUserGetinfo(new BaseCallback<BaseActivationDataBean<DrpUserGetinfo>>() {
            @Override
            public void onRequestBefore() {
                // The dialog is dismissed in onFailure, onSuccess and onError, so every outcome
                // closes it.
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<DrpUserGetinfo> info) {
                dialog.dismiss();
                if (info != null && info.isIssucc()) {
                    DrpUserGetinfo data = info.getData();
                    if (data != null) {
                        // Coupons are fetched only when the caller asked for them and the response
                        // carries data; the retry path below passes false, so after it nothing
                        // more happens on success.
                        if (isShowCoupon) {
                            //获取优惠券列表
                            getCouponItems();
                        }
                    }
                } else {
                    String code = info == null ? null : info.getCode();
                    // This code triggers a bind with an empty code; isShowCoupon is false, so that
                    // bind's follow-up info request skips the coupon step.
                    if (!TextUtils.isEmpty(code) && code.equals("0x2001")) {
                        //                    绑定初始邀请码
                        doUserSave("", false);
                    } else {
                        // Other failures show the server message if there is one and otherwise
                        // stay silent.
                        if (info != null && !CommonUtils.isEmpty(info.getMsg())) {
                            ToastUtils.showShortToast(info.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取优惠券列表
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
            public void onSuccess(Response response, BaseActivationDataBean<List<CouponItems>> info) {
                if (info != null && info.isIssucc()) {
                    List<CouponItems> data = info.getData();
                    if (data != null && data.size() > 0) {
                        // The counter marks the last item. With three coupons the claims are sent
                        // with false, false, true, so only the last claim can open the dialog.
                        int position = 0;
                        for (CouponItems item : data) {
                            position = position + 1;
                            // Each claim is its own asynchronous request, so the dialog depends
                            // only on the last coupon's response, whatever order the responses
                            // arrive in.
                            doDrpCouponGain(item.getId(), position == data.size());
                        }
                    }
                } else {
                    if (info != null && !CommonUtils.isEmpty(info.getMsg())) {
                        ToastUtils.showShortToast(info.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * 优惠券领取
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
            public void onSuccess(Response response, BaseActivationBean info) {
                if (info != null && info.isIssucc()) {
                    // Only the flagged claim's success shows the dialog and stores the "coupons"
                    // flag as true; other successful claims do nothing visible.
                    if (isShowDialog) {
                        showCouponDiaLog();
                        SpUtils.getInstance().putBoolean("coupons", true);
                    }
                } else {
                    if (info != null && !CommonUtils.isEmpty(info.getMsg())) {
                        ToastUtils.showShortToast(info.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * 显示优惠券弹框
     */
    private void showCouponDiaLog() {
        // The dialog is created once with its close button id, and later calls only show it again.
        if (couponDiaLog != null) {
            couponDiaLog.show();
        } else {
            couponDiaLog = new CenterDialog(mContext, R.layout.dialog_coupon, new int[]{R.id.iv_gb});
            couponDiaLog.setOnCenterClickListener((dialog, view) -> {
                switch (view.getId()) {
                    case R.id.iv_gb:
                        couponDiaLog.dismiss();
                        break;
                }
            });
            couponDiaLog.show();
        }
    }

}
