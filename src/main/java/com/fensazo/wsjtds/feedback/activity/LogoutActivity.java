/*
 * Runs a three-step account cancellation screen. Step one is a notice, step two collects a
 * four-character code sent to the saved phone number, and step three confirms and calls the
 * server. onClick moves between the three layouts, starts the resend countdown and launches the
 * network calls. The TextWatcher copies mCodeEdit's text into four single-character boxes. The key
 * returned when a code is sent (mKey) goes to HttpHelper.loginOut together with the typed code. A
 * successful cancellation clears the local login data and database, registers again, requests an
 * update, then shows a success message and closes. progressDialog is shared by every callback in
 * that chain.
 */
package com.fensazo.wsjtds.feedback.activity;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.feedback.tool.HttpHelper;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 注销界面
 */

public class LogoutActivity extends BaseActivity {

    /**
     * Step containers: tv_next1 swaps layout 1 for 2 and tv_next2 swaps 2 for 3; there is no
     * button that returns to an earlier step, only leaving the screen.
     */
    @BindView(R.id.layout_logout1)
    LinearLayout mLogoutLayout1;
    @BindView(R.id.layout_logout2)
    LinearLayout mLogoutLayout2;
    @BindView(R.id.layout_logout3)
    LinearLayout mLogoutLayout3;
    /**
     * Receives the masked phone number formatted in initData.
     */
    @BindView(R.id.tv_tel)
    TextView mTelText;
    /**
     * Label rewritten every second by TimeCount and restored by its onFinish.
     */
    @BindView(R.id.tv_send_code)
    TextView mSendCodeText;
    /**
     * First of four boxes that each show one character of mCodeEdit, filled by the TextWatcher in
     * initView.
     */
    @BindView(R.id.tv_code1)
    TextView mCodeText1;
    @BindView(R.id.tv_code2)
    TextView mCodeText2;
    @BindView(R.id.tv_code3)
    TextView mCodeText3;
    @BindView(R.id.tv_code4)
    TextView mCodeText4;
    /**
     * Its text is what tv_next2 validates and what tv_next3 sends as the verification code.
     */
    @BindView(R.id.et_code)
    EditText mCodeEdit;
    @BindView(R.id.tv_success)
    TextView mSuccessText;

    /**
     * Set from the send-code response only when the server reports success; stays "" otherwise and
     * is still passed to loginOut.
     */
    private String mKey = "";
    /**
     * Latest countdown started by tv_send_code; onDestroy cancels it.
     */
    private TimeCount mTimeCount;

    /**
     * Created in loginOut's onRequestBefore; every callback that ends the chain dismisses it and
     * sets it to null, so the null and isShowing checks keep a second dismiss from acting on a
     * missing dialog.
     */
    private ProgressDialog progressDialog;//加载弹窗

    @Override
    protected int getLayoutID() {
        return R.layout.activity_logout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not stay attached after the activity is destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mTimeCount != null) {
            // The timer is cancelled first so no further ticks run, then onFinish is called
            // directly to reset the send label before the reference is dropped.
            mTimeCount.cancel();
            mTimeCount.onFinish();
            mTimeCount = null;
        }

    }

    @Override
    protected void initView() {
        // Only onTextChanged does work; the box contents are rebuilt from the whole current text
        // each time rather than from the single edited character.
        mCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or empty text clears all four boxes, which is also what happens when
                // tv_next1 resets mCodeEdit to "".
                if (s == null || !Utils.isNotEmpty(s.toString())) {
                    mCodeText1.setText("");
                    mCodeText2.setText("");
                    mCodeText3.setText("");
                    mCodeText4.setText("");
                } else {
                    // Each length from 1 to 4 fills that many boxes and blanks the rest; for
                    // example "72" gives box 1 "7", box 2 "2", boxes 3 and 4 "". A length above 4
                    // matches no branch, so the boxes keep their previous contents.
                    String pwd = s.toString();
                    if (pwd.length() == 1) {
                        mCodeText1.setText(pwd);
                        mCodeText2.setText("");
                        mCodeText3.setText("");
                        mCodeText4.setText("");
                    } else if (pwd.length() == 2) {
                        mCodeText1.setText(pwd.substring(0, 1));
                        mCodeText2.setText(pwd.substring(1, 2));
                        mCodeText3.setText("");
                        mCodeText4.setText("");
                    } else if (pwd.length() == 3) {
                        mCodeText1.setText(pwd.substring(0, 1));
                        mCodeText2.setText(pwd.substring(1, 2));
                        mCodeText3.setText(pwd.substring(2, 3));
                        mCodeText4.setText("");
                    } else if (pwd.length() == 4) {
                        mCodeText1.setText(pwd.substring(0, 1));
                        mCodeText2.setText(pwd.substring(1, 2));
                        mCodeText3.setText(pwd.substring(2, 3));
                        mCodeText4.setText(pwd.substring(3, 4));

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the saved phone number; an 11-character value is masked as its first three
        // characters plus "****" plus the characters from index 7 on, so "13812345678" becomes
        // "138****5678". Any other length, including "", is shown unchanged.
        String phone = SpUtils.getInstance().getString("phone_number", "");
        if (phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        // The masked number is inserted into the hint_tel string resource.
        mTelText.setText(getString(R.string.hint_tel, phone));
    }

    @OnClick({R.id.tv_cancel1, R.id.tv_cancel2, R.id.iv_back, R.id.tv_cancel3, R.id.tv_next1, R.id.tv_next2, R.id.tv_next3, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel1:
            case R.id.tv_cancel2:
            case R.id.tv_cancel3:
                // The back icon and all three cancel buttons leave the screen the same way,
                // wherever the user is in the flow.
                onBackPressed();
                break;
            case R.id.tv_send_code:
                // The phone number is read again from preferences instead of from mTelText,
                // because mTelText holds the masked form.
                String phone = SpUtils.getInstance().getString("phone_number", "");

                // Counts down 60000 ms in 1000 ms steps, so the label goes through about 60 "Ns"
                // values before onFinish. The countdown starts before the request and whatever its
                // outcome.
                mTimeCount = new TimeCount(60000, 1000);
                mTimeCount.start();
                // Asks the server to send a code to the phone. A successful result stores
                // result.getCode() in mKey for tv_next3. A rejected result shows the server
                // message only if it is non-empty. Failures and errors are silent.
                HttpUtils.getInstance().getVarCode(phone, "STP_143624", "", new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        if (result != null && result.isIssucc()) {
                            mKey = result.getCode();
                            ToastUtils.showShortToast("验证码发送成功");
                        } else if (result != null && !CommonUtils.isEmpty(result.getMsg())) {
                            ToastUtils.showShortToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
                break;

            case R.id.tv_next1:
                // Moving to step two clears any earlier code, so the boxes start empty.
                mLogoutLayout1.setVisibility(View.GONE);
                mLogoutLayout2.setVisibility(View.VISIBLE);
                mCodeEdit.setText("");
                mCodeText1.setText("");
                mCodeText2.setText("");
                mCodeText3.setText("");
                mCodeText4.setText("");
                break;
            case R.id.tv_next2:
                // Only checks that exactly four characters were typed. The value itself is first
                // sent to the server when tv_next3 is pressed.
                String code = mCodeEdit.getText().toString();
                if (Utils.isEmpty(code)) {
                    ToastUtils.showShortToast("请输入验证码");
                    return;
                }
                if (code.length() != 4) {
                    ToastUtils.showShortToast("请输入正确的验证码");
                    return;
                }
                mLogoutLayout2.setVisibility(View.GONE);
                mLogoutLayout3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_next3:

                // Chain of requests: loginOut, then on success postRegister, then on success
                // postUpdate, then the success message and finish. A failure or error at any stage
                // dismisses the dialog. A rejected result from loginOut or postRegister also shows
                // the server message.
                HttpHelper.loginOut(SpUtils.getInstance().getString("phone_number", ""), mCodeEdit.getText().toString(), mKey
                        , new BaseCallback<ResultBean>() {
                            @Override
                            public void onRequestBefore() {
                                progressDialog = new ProgressDialog(mContext);
                                progressDialog.setMessage("注销账号中...");
                                progressDialog.show();
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }

                            @Override
                            public void onSuccess(Response response, ResultBean result) {
                                if (result != null && result.isIssucc()) {
                                    // Local login details, the saved user name and flag, and the
                                    // phone number are cleared before registering again. A later
                                    // postRegister failure therefore still leaves the account
                                    // signed out on the device.
                                    Utils.setLoginInfo("", "", "");
                                    SpUtils.getInstance().putString(USER_NAME, "");
                                    SpUtils.getInstance().putBoolean("user_name", false);
                                    SpUtils.getInstance().putString("phone_number", "");
                                    //清空本地数据库
                                    SQLdaoManager.deleteAll();

                                    //注销成功后重新注册，注册成功后再更新
                                    HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
                                        @Override
                                        public void onRequestBefore() {
                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Response response, ResultBean result) {
                                            if (result != null && result.isIssucc()) {
                                                // Reached only after registration succeeds.
                                                HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                                                    @Override
                                                    public void onRequestBefore() {

                                                    }

                                                    @Override
                                                    public void onFailure(Request request, Exception e) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                            progressDialog = null;
                                                        }
                                                    }

                                                    @Override
                                                    public void onSuccess(Response response, UpdateBean result) {
                                                        if (result != null && result.getIssucc()) {
                                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                                progressDialog = null;
                                                            }
                                                            // After a successful update, the success text is
                                                            // shown for 500 ms before the activity finishes.
                                                            mSuccessText.setVisibility(View.VISIBLE);
                                                            new Handler().postDelayed(() -> {
                                                                finish();
                                                            }, 500);
                                                        }

                                                    }

                                                    @Override
                                                    public void onError(Response response, int code, Exception e) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                            progressDialog = null;
                                                        }
                                                    }
                                                });
                                            } else {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                                if (result != null && Utils.isNotEmpty(result.getMsg())) {
                                                    ToastUtils.showShortToast(result.getMsg());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                        }
                                    });

                                } else {
                                    // loginOut was rejected: nothing local is cleared and step
                                    // three stays on screen, so the user can press confirm again.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                    if (result != null && Utils.isNotEmpty(result.getMsg())) {
                                        ToastUtils.showShortToast(result.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }
                        });
                break;

        }
    }

    /**
     * Countdown that drives the mSendCodeText label.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the prompt and enables the send view; onDestroy also calls this directly.
            mSendCodeText.setText("点击发送验证码");
            mSendCodeText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms remaining shows "59s".
            mSendCodeText.setText((millisUntilFinished / 1000) + "s");
        }
    }
}
