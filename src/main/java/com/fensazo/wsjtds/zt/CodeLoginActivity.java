/*
 * Runs a login screen with two states kept in shared preferences: the boolean "user_name" marks
 * the user as logged in, and "phone_number" holds the entered account. onResume reads these to
 * show either the input form or the stored account with a logout button. The login and logout
 * clicks write both keys and switch the same views. A verification-code request, allowed only
 * after an 11-digit mobile check, starts a TimeCount countdown that disables the code button until
 * it finishes or the activity is destroyed.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.utils.UtilsNew;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

public class CodeLoginActivity extends BaseActivity {

    TextView mTitleText;
    EditText mTelEdit;
    EditText mCodeEdit;
    TextView dongtaima;
    TextView mCodeText;
    LinearLayout ll_yzm;
    private PressedTextView tv_login;
    private String mCode;
    /**
     * Countdown for the code button. It is created on each successful code request and cleared in
     * onDestroy.
     */
    private TimeCount mTimeCount;
    private PressedTextView tuichu;


    @Override
    protected void initView() {
        mTitleText = findViewById(R.id.title);
        mTelEdit = findViewById(R.id.et_tel);
        mCodeEdit = findViewById(R.id.et_code);
        dongtaima = findViewById(R.id.dongtaima);
        mCodeText = findViewById(R.id.tv_code);
        ll_yzm = findViewById(R.id.ll_yzm);
        tv_login = findViewById(R.id.tv_login);
        tuichu = findViewById(R.id.tuichu);

        // All four clickable views route through the single onClick switch, so a new button needs
        // both a listener here and a case there.
        mCodeText.setOnClickListener(this::onClick);
        findViewById(R.id.backIcon).setOnClickListener(this::onClick);
        tv_login.setOnClickListener(this::onClick);
        tuichu.setOnClickListener(this::onClick);

        mTitleText.setText("登录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status-bar colouring needs the Lollipop window API, so older devices skip it. It is
        // reapplied on every resume.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.title));
        }
        // The logged-in state is re-read on every resume, so coming back to the screen reflects a
        // login or logout done elsewhere.
        boolean phnoe_number = SpUtils.getInstance().getBoolean("user_name");
        if (phnoe_number) {
            mTelEdit.setVisibility(View.GONE);
            ll_yzm.setVisibility(View.GONE);
            tv_login.setVisibility(View.GONE);
            String s = SpUtils.getInstance().getString("phone_number");
            String s1 = UtilsNew.phoneNumber(s);
            // UtilsNew.phoneNumber only decides which text is shown. An empty result gives the
            // generic logged-in label; otherwise the raw stored account is displayed, not the
            // formatted value.
            if (TextUtils.isEmpty(s1)) {
                dongtaima.setText("已登录");
            } else {
                dongtaima.setText(SpUtils.getInstance().getString("phone_number"));

            }
            tuichu.setVisibility(View.VISIBLE);
        } else {
            mTelEdit.setVisibility(View.VISIBLE);
            ll_yzm.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.VISIBLE);
            dongtaima.setText("邮箱账号登录");
            tuichu.setVisibility(View.GONE);
        }

    }


    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backIcon:
                finish();
                break;


            // Logout restores the input form and resets both preference keys, so the next onResume
            // also shows the logged-out state.
            case R.id.tuichu:
                dongtaima.setText("邮箱账号登录");
                mTelEdit.setVisibility(View.VISIBLE);
                ll_yzm.setVisibility(View.VISIBLE);
                tv_login.setVisibility(View.VISIBLE);
                tuichu.setVisibility(View.GONE);
                SpUtils.getInstance().putBoolean("user_name",false);
                SpUtils.getInstance().putString("phone_number", "");
                ToastUtils.showLongToast("退出登录成功");
                break;


            case R.id.tv_code: {
                String mob = mTelEdit.getText().toString();
                // The mobile number must be non-empty and pass isMobileNO before any request is
                // sent. Each failed check shows its own toast and returns.
                if (Utils.isEmpty(mob)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                } else if (!isMobileNO(mob)) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                    return;
                }
                HttpUtils.getInstance().getVarCode(mob, "STP_143624", "", new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        if (resultBean != null) {
                            if (resultBean.isIssucc()) {
                                // A 59000 ms timer ticking every 1000 ms shows the remaining
                                // seconds on the code button. The button stays disabled until
                                // onFinish re-enables it.
                                mTimeCount = new TimeCount(59000, 1000);
                                mTimeCount.start();
                                mCodeText.setEnabled(false);
                                mCode = resultBean.getCode();
                                ToastUtils.showShortToast("验证码发送成功");
                            } else if (!TextUtils.isEmpty(resultBean.getMsg())) {
                                ToastUtils.showLongToast(resultBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
            }
            break;


            case R.id.tv_login: {
                String mobs = mTelEdit.getText().toString();
                String code = mCodeEdit.getText().toString();
                // Login only checks that both fields contain text. If they do, it fires
                // getUpdateInfo, marks the user as logged in with the entered account, and
                // switches to the logged-in view.
                if (Utils.isEmpty(mobs)) {
                    ToastUtils.showShortToast("请输入邮箱号");
                    return;
                }
                else if (Utils.isEmpty(code)) {
                    ToastUtils.showShortToast("请输入密码");
                    return;
                }
                getUpdateInfo();
                SpUtils.getInstance().putBoolean("user_name", true);
                SpUtils.getInstance().putString("phone_number", mobs);
                ToastUtils.showShortToast("登录成功");
                mTelEdit.setVisibility(View.GONE);
                ll_yzm.setVisibility(View.GONE);
                tv_login.setVisibility(View.GONE);
                String s = SpUtils.getInstance().getString("phone_number");
                String s1 = UtilsNew.phoneNumber(s);
                dongtaima.setText(SpUtils.getInstance().getString("phone_number"));
                tuichu.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only a result whose request code and result code are both 1 is read. Its "account"
            // extra is copied into the account field when non-empty.
            if (requestCode == 1 && resultCode == 1) {
                String mActiveloginAccount = data.getStringExtra("account");
                if (!TextUtils.isEmpty(mActiveloginAccount)) {
                    if (mTelEdit != null) {
                        mTelEdit.setText("" + mActiveloginAccount);
                    }
                }
            }
        }
    }

    public boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits starting with 1: "12345678901" matches, while a 10-digit
        // string or one containing letters does not. The pattern is compiled again on each call.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 获取版本信息
     */
    private void getUpdateInfo() {
        // Sends the update-info request. Every callback is empty, so neither the result nor a
        // failure changes this screen.
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling onFinish directly resets the code button's text and enabled state before the
        // reference is dropped.
        if (mTimeCount != null) {
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mCodeText.setText("获取验证码");
            mCodeText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 58999 ms remaining shows as "58s".
            mCodeText.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initData() {

    }
}
