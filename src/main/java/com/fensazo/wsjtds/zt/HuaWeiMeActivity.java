/*
 * Profile and menu screen. onResume shows the logged-in account as a masked phone number. The menu
 * rows open login, about, feedback, the privacy policy, the user agreement, a QQ contact dialog
 * and text sharing. Whether the share row is visible depends on the switch entry "S0520001" in the
 * cached update data. That check runs once in initData, while the account text is refreshed on
 * every onResume, so it updates when the user comes back from login.
 */
package com.fensazo.wsjtds.zt;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.widget.BounceNestedScrollView;

import java.util.List;

public class HuaWeiMeActivity extends BaseActivity {
    @BindView(R.id.fpc_cl)
    ConstraintLayout fpcCl;
    @BindView(R.id.fpc_cl_iv)
    ImageView fpcClIv;
    @BindView(R.id.fpc_vip_zttv)
    TextView fpcVipZttv;
    @BindView(R.id.ll_denglu)
    LinearLayout ll_denglu;
    @BindView(R.id.fpc_user_agreement)
    LinearLayout fpcUserAgreement;
    @BindView(R.id.fpc_about_us)
    LinearLayout fpcAboutUs;
    @BindView(R.id.fpc_nested_scrollview)
    BounceNestedScrollView fpcNestedScrollview;
    @BindView(R.id.fpc_title)
    RelativeLayout fpcTitle;
    @BindView(R.id.fpc_feedback)
    LinearLayout fpcFeedback;
    @BindView(R.id.fpc_contact_customer_service)
    ImageView fpcContactCustomerService;
    @BindView(R.id.fpc_privacy_policy)
    LinearLayout fpcPrivacyPolicy;
    @BindView(R.id.fpc_fenxiang_us)
    LinearLayout fpc_fenxiang_us;
    Unbinder unbinder;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // If there is no cached update data, tempswt is null and the else branch hides the share
        // row.
        List<Swt> tempswt = DataSaveUtils.getInstance().getUpdate() != null ? DataSaveUtils.getInstance().getUpdate().getSwt() : null;
        if(tempswt != null){
            for(Swt swt : tempswt){
                // Only the switch with code S0520001 matters: val1 == 1 shows the share row and
                // any other value hides it. If several entries have this code, the last one
                // decides; if none has it, the row keeps the visibility set in the layout.
                if(swt.getCode().equals("S0520001")){
                    if(swt.getVal1() == 1){
                        fpc_fenxiang_us.setVisibility(View.VISIBLE);
                    }else {
                        fpc_fenxiang_us.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            fpc_fenxiang_us.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored phone number is read from the key USER_NAME; an empty or missing value means
        // not logged in.
        String phone = SpUtils.getInstance().getString(USER_NAME);
        if (!TextUtils.isEmpty(phone)) {//当已经登录时显示账号
            // Keeps the first 3 characters and everything from index 7, so "13812345678" shows as
            // "138****5678". The value must be at least 7 characters long.
            fpcVipZttv.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            fpcVipZttv.setText("未登录");//当没有登录时显示没有登陆
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_me_huawei;
    }

    @OnClick({R.id.fpc_about_us, R.id.fpc_privacy_policy, R.id.fpc_feedback, R.id.fpc_contact_customer_service, R.id.ll_denglu, R.id.fpc_user_agreement,R.id.fpc_fenxiang_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登录注册
            case R.id.ll_denglu:
                // The login and register row opens CodeLoginActivity.
                startActivity(new Intent(this, CodeLoginActivity.class));//验证码登录
                break;
            //关于我们
            case R.id.fpc_about_us:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            //意见反馈
            case R.id.fpc_feedback:
                Intent feedbackIntent = new Intent(this, FeedbackListActivity.class);
                startActivity(feedbackIntent);
                break;
            //隐私政策
            case R.id.fpc_privacy_policy:
                Intent intentTwo = new Intent(this, BrowserActivity.class);
                // The policy and agreement rows open bundled asset pages in BrowserActivity,
                // passing "url" and "title" extras.
                intentTwo.putExtra("url", "file:///android_asset/help/conceal.html");
                intentTwo.putExtra("title", "隐私政策");
                startActivity(intentTwo);
                break;
            //联系客服
            case R.id.fpc_contact_customer_service:
                // This default number is used unless the cached update data supplies a non-empty
                // contact number.
                String QQ = "123456789";
                if(DataSaveUtils.getInstance().getUpdate() != null && !TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getContract().getNum())) {
                    QQ = DataSaveUtils.getInstance().getUpdate().getContract().getNum();
                }
                // A QQ chat URI for that number. If no app can handle it, startActivity throws,
                // and the catch below shows a "QQ not installed" toast.
                final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQ;

                // The dialog has only an "open" button; closing it any other way does nothing.
                new AlertDialog.Builder(this).setTitle("联系客服").setMessage("QQ:" + QQ)
                        .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                                } catch (Exception e) {
                                    Toast.makeText(HuaWeiMeActivity.this, "未安装QQ", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).create().show();
                break;
            //用户协议
            case R.id.fpc_user_agreement:
                Intent intentThree = new Intent(this, BrowserActivity.class);
                intentThree.putExtra("url", "file:///android_asset/help/useragreement.html");
                intentThree.putExtra("title", "用户协议");
                startActivity(intentThree);
                break;
            //分享我们
            case R.id.fpc_fenxiang_us:
                // Shares the share_url from the cached update data as plain text, with an empty
                // title.
                GTShareUtils.shareText(this,"",DataSaveUtils.getInstance().getUpdate().getShare_url());
                break;
        }
    }
}
