/*
 * Shows a withdrawal form whose available balance comes from promoter info that was cached as JSON
 * under "Promotion_Code". The user enters an amount, a name and an account, and the screen submits
 * them through HttpsUtils.drpPayAdd. initView must run before initData, because initData writes to
 * the views that the ButterKnife binding fills in. The shared ProgressDialog is shown before each
 * request and dismissed in every callback. drpUserGetinfo, parsed once in initData, also feeds the
 * "withdraw all" button.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;
import com.fensazo.wsjtds.zt.bean.DrpUserGetinfo;

import okhttp3.Request;
import okhttp3.Response;

public class ImmediateWthdrawalActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_tetxt)
    TextView tvTitleTetxt;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.iw_top_img)
    ImageView iwTopImg;
    @BindView(R.id.iw_top_view)
    View iwTopView;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.iw_withdraw_all)
    TextView iwWithdrawAll;
    @BindView(R.id.iw_withdrawable_balance)
    TextView iwWithdrawableBalance;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.determine)
    TextView determine;
    @BindView(R.id.iw_con)
    ConstraintLayout iwCon;
    /**
     * Parsed in initData from the cached JSON. It supplies both the balance label and the amount
     * that "withdraw all" copies into the money field.
     */
    private DrpUserGetinfo drpUserGetinfo;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    /**
     * Created in initData. Both request methods rely on it, showing it in onRequestBefore and
     * dismissing it in each of the other callbacks.
     */
    private ProgressDialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_immediate_withdrawal;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields and wires the @OnClick ids. The views are null until this
        // call runs.
        ButterKnife.bind(this);
        initStatuBar(R.color.lj_01);
    }

    @Override
    protected void initData() {
        tvTitleTetxt.setVisibility(View.GONE);
        tvTitleLeft.setText("提现");
        tvTitleLeft.setVisibility(View.VISIBLE);
        linearLayout.setBackgroundResource(R.color.lj_01);

        dialog =new ProgressDialog(mContext);
        String drpUserGetinfoStr = SpUtils.getInstance().getString("Promotion_Code");
        Gson gson = new Gson();
        // The cached string is whatever JSON was stored under this key earlier. No network call
        // happens at this point.
        drpUserGetinfo = gson.fromJson(drpUserGetinfoStr, DrpUserGetinfo.class);
        // For example, if getMoney returns 12.5, the label reads "可提现余额：12.5元".
        iwWithdrawableBalance.setText("可提现余额：" + drpUserGetinfo.getMoney() + "元");
    }

    @OnClick({R.id.iv_title_left, R.id.iw_withdraw_all, R.id.determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iw_withdraw_all:
                // Concatenating with "" turns the value into text whatever type getMoney returns.
                // This only fills the field; nothing is submitted until determine is pressed.
                money.setText("" +drpUserGetinfo.getMoney());
                break;
            case R.id.determine:
                String mon=money.getText().toString();
                String nam=name.getText().toString();
                String ac=account.getText().toString();
                // The three checks run in order amount, name, account, and the first empty field
                // shows a toast and stops the submission. Only emptiness is tested, so a typed
                // amount such as "0.5" is passed to the server as the text entered.
                if(TextUtils.isEmpty(mon)){
                    Toast.makeText(mContext, "请填写提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(nam)){
                    Toast.makeText(mContext, "请填写您的姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(ac)){
                    Toast.makeText(mContext, "请填写您的支付宝账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                doPayAdd(mon,nam,ac);


                break;
        }
    }

    private void doPayAdd(String mon, String nam, String ac){
        // The three user inputs are passed through as typed. Every callback below begins by
        // showing or dismissing the shared dialog.
        HttpsUtils.drpPayAdd(mon,1,nam,ac, new BaseCallback<BaseActivationBean>() {

            @Override
            public void onRequestBefore() {
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Network failure only closes the dialog. No message is shown and the form stays
                // filled so the user can retry.
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationBean baseActivationBean) {
                dialog.dismiss();
                // Success needs a non-null response whose issucc is true. The success screen is
                // then opened and this one finished, so going back does not return to the filled
                // form.
                if (baseActivationBean!=null) {
                    if (baseActivationBean.isIssucc()==true) {
                    startActivityS(SubmittedSuccessfullyActivity.class);
                    finish();
                    }else{
                        // The server's msg is appended directly after the fixed failure text.
                        showToastLong("提现申请提交失败"+baseActivationBean.getMsg());
                    }
                }else{
                    showToastLong("提现申请提交失败");
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                dialog.dismiss();


            }
        });
    }


    /**
     * Requests the promoter info again. A successful response with non-null data finishes the
     * screen with RESULT_OK, and an unsuccessful one toasts the server message if there is one.
     */
    private void getPromotionCodeInfo(boolean showLoading) {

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
            public void onSuccess(Response response, BaseActivationDataBean<DrpUserGetinfo> baseActivationBean) {
                dialog.dismiss();
                if (baseActivationBean != null && baseActivationBean.isIssucc()) {
                    if (baseActivationBean.getData() != null) {

                        setResult(RESULT_OK);
                        finish();
                    }

                } else {
                    // The toast appears only when a message exists. A null response or an empty
                    // msg ends silently.
                    if (baseActivationBean != null && !CommonUtils.isEmpty(baseActivationBean.getMsg())) {
                        ToastUtils.showShortToast(baseActivationBean.getMsg());
                    }

                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                dialog.dismiss();
            }
        });
    }


}
