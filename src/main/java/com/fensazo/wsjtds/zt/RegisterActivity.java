/*
 * Collects an account and a password typed twice, checks them locally, then posts them to the
 * register endpoint. When the result code is "0", it hands the account back to the calling screen
 * through setResult and closes. Any other code shows the server's message. Network failures and
 * errors are left empty, so the user sees nothing in those cases.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.utils.HttpUtilsNew;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity {


    private ImageView log_return;
    private EditText etAccount;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private TextView tvRegister;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }


    @Override
    protected void initView() {
        etAccount= (EditText) findViewById(R.id.etAccount);
        etPassword= (EditText) findViewById(R.id.etPassword);
        etPasswordAgain= (EditText) findViewById(R.id.etPasswordAgain);
        tvRegister= (TextView) findViewById(R.id.tvRegister);

        log_return = (ImageView) findViewById(R.id.log_return);
        // The back icon is optional in the layout, so the listener is attached only when the view
        // was found.
        if (log_return != null) {
            log_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declared final because the success callback below reads it to return the
                // account.
                final String tel = etAccount.getText().toString();
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                // Checks run in this order: account, password, confirmation, match. The first
                // failure shows its toast and stops, so one tap shows at most one message.
                if (Utils.isEmpty(tel)) {
                    ToastUtils.showShortToast("请输入邮箱号");
                    return;
                }
                if (Utils.isEmpty(password)) {
                    ToastUtils.showShortToast("请输入密码");
                    return;
                }
                if (Utils.isEmpty(passwordAgain)) {
                    ToastUtils.showShortToast("请输入确认密码");
                    return;
                }
                // Compared as exact strings, so a trailing space in only one field counts as a
                // mismatch.
                if (!password.equals(passwordAgain)) {
                    ToastUtils.showShortToast("两次密码输入不一致");
                    return;
                }
                // Only username and password are sent. The confirmation field is checked locally
                // and never sent.
                Map<String,String> map = new HashMap<>();
                map.put("username",tel);
                map.put("password",password);
                HttpUtilsNew.getInstance().post("http://dev.api.example/client/user/register.do", map, new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean info) {
                        // Result code 1 with the "account" extra lets the caller receive exactly
                        // the text typed in the account field, for example to prefill a login
                        // form.
                        if(info.getCode().equals("0")){
                            ToastUtils.showShortToast("注册成功");
                            Intent intent = new Intent();
                            intent.putExtra("account",tel);
                            setResult(1,intent);
                            finish();
                        }else{
                            ToastUtils.showShortToast(info.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                    }
                }, "");
            }
        });


    }

    /**
     * Nothing to load here; all the work happens when the register button is tapped.
     */
    @Override
    protected void initData() {

    }


}
