/*
 * Takes an activation code typed by the user and submits it to the server. After the server
 * accepts it, the screen fetches the update data again to get the new VIP state. That state is
 * stored in the static Constants fields and, as JSON, in SpUtils, and only then does the screen
 * close. The close button skips all of this and just finishes.
 */
package com.fensazo.wsjtds.zt;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;

import okhttp3.Request;
import okhttp3.Response;

public class EnterTheActivationCodeActivity extends BaseActivity {
    private EditText edit_txt;
    private TextView jihuo;
    private ImageView iv_dis;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_enter_code;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.jhm_nimasile,true);
        edit_txt = (EditText) findViewById(R.id.edit_txt);
        jihuo = (TextView) findViewById(R.id.jihuo);
        iv_dis = (ImageView) findViewById(R.id.iv_dis);
    }

    @Override
    protected void initData() {
        // Tapping the jihuo view submits the code; iv_dis closes the screen without submitting.
        jihuo.setOnClickListener(view -> cdkeyAct());
        iv_dis.setOnClickListener(view -> finish());
    }

    /*
     * 激活码激活会员
     * */
    private void cdkeyAct() {
        String inputKey = edit_txt.getText().toString();
        // Only an empty field is rejected here. The text is not trimmed, so input made only of
        // spaces passes this check and is sent as it is.
        if (TextUtils.isEmpty(inputKey)) {
            ToastUtils.showShortToast("请输入激活码");
            return;
        }

        HttpsUtils.cdkeyAct(inputKey, new BaseCallback<BaseActivationBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, BaseActivationBean bean) {
                // A null bean produces no message. A bean that reports failure shows the server's
                // message in a long toast.
                if (bean != null && bean.isIssucc()) {
                    ToastUtils.showShortToast("激活成功");
                    // The activation toast appears before the VIP refresh; the screen closes only
                    // after that refresh succeeds.
                    updataVip1(true);
                } else if (bean != null) {
                    String msg = bean.getMsg();
                    showToastLong(msg);
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }
    /**
     * 用于刷新vip状态的方法
     *
     * @param isRefreshVIP true 立即刷新VIP状态
     */
    protected void updataVip1(boolean isRefreshVIP) {
        // Passing false does nothing at all.
        if (isRefreshVIP) {
            HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onSuccess(Response response, UpdateBean updateBean) {
                    if (updateBean != null) {
                        if (updateBean.getIssucc()) {
                            // Constants.vip and Constants.updateBean are static, so other screens
                            // read the new VIP state from here without another request.
                            Constants.vip = updateBean.getVip();
                            Constants.updateBean = updateBean;
                            Gson gson = new Gson();
                            // The VIP object is saved as JSON under the key "app_vip", so it can
                            // be read again later.
                            SpUtils.getInstance().putString("app_vip", gson.toJson(updateBean.getVip()));
                            // finish runs only when the update succeeds. If the refresh fails or
                            // reports failure, the screen stays open even though the activation
                            // was accepted.
                            finish();
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }
            });
        }
    }
}
