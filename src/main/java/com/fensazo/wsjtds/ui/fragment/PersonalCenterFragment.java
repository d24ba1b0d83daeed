/*
 * Shows the personal-center screen: membership status, login state and a set of entries that open
 * other screens. initData checks the share-entry switch once. onResume refreshes the membership
 * and login text and starts two network queries each time the fragment comes back to the
 * foreground. Nothing in this class sets a view visible; it only hides views, so entries can only
 * disappear relative to the layout. Login state lives in SpUtils under "user_name" (a boolean
 * flag) and "phone_number", and onViewClicked handles every bound click by switching on the view
 * id.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.widget.BounceNestedScrollView;
import com.fensazo.wsjtds.zt.ActivationCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.zt.CodeLoginActivity;
import com.fensazo.wsjtds.zt.CouponListActivity;
import com.fensazo.wsjtds.zt.EnterTheActivationCodeActivity;
import com.fensazo.wsjtds.zt.InviteCodeActivity;
import com.fensazo.wsjtds.zt.MyActivationCodeActivity;
import com.fensazo.wsjtds.zt.PromotionCodeActivity;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;
import com.fensazo.wsjtds.zt.bean.DrpUserGetinfo;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class PersonalCenterFragment extends BaseFragment {
    @BindView(R.id.fpc_fenxiang_us)
    LinearLayout fpc_fenxiang_us;
    @BindView(R.id.fpc_vip_zttv)
    TextView fpcVipZttv;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.fpc_vip_ztiv)
    ImageView fpcVipZtiv;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.fpc_contact_customer_service)
    ImageView fpcContactCustomerService;
    @BindView(R.id.me_jhm)
    LinearLayout me_jhm;
    @BindView(R.id.me_gmjhm)
    LinearLayout me_gmjhm;
    @BindView(R.id.me_jhm_view)
    View me_jhm_view;
    @BindView(R.id.view_gmjhm)
    View view_gmjhm;
    @BindView(R.id.yhq_view)
    View yhq_view;
    @BindView(R.id.me_yqm)
    LinearLayout me_yqm;
    @BindView(R.id.me_yqm_view)
    View me_yqm_view;
    @BindView(R.id.yhq)
    LinearLayout yhq;
    @BindView(R.id.shuru_jhm)
    LinearLayout shuru_jhm;
    @BindView(R.id.view_06)
    View view06;
    @BindView(R.id.shuru_yqm)
    LinearLayout shuru_yqm;
    @BindView(R.id.fpc_cl)
    ConstraintLayout fpcCl;
    @BindView(R.id.fpc_nested_scrollview)
    BounceNestedScrollView fpcNestedScrollview;
    @BindView(R.id.fpc_member_centre)
    LinearLayout fpcMemberCentre;
    @BindView(R.id.fpc_feedback)
    LinearLayout fpcFeedback;
    @BindView(R.id.fpc_user_agreement)
    LinearLayout fpcUserAgreement;
    @BindView(R.id.fpc_privacy_policy)
    LinearLayout fpcPrivacyPolicy;
    @BindView(R.id.fpc_about_us)
    LinearLayout fpcAboutUs;
    @BindView(R.id.layout_logout)
    LinearLayout mLogoutLayout;

    Unbinder unbinder;

    @Override
    protected void initData() {
        // Without cached update data the list is null. A null list hides the share entry. A list
        // without S0520001 leaves the entry as the layout declares it.
        List<Swt> swt = DataSaveUtils.getInstance().getUpdate() != null ? DataSaveUtils.getInstance().getUpdate().getSwt() : null;
        if (swt != null) {
            for (Swt swt1 : swt) {
                if ("S0520001".equals(swt1.getCode())) {
                    // 分享入口始终隐藏，开关值不影响结果
                    swt1.getVal1();
                    fpc_fenxiang_us.setVisibility(View.GONE);

                }
            }
        } else {
            fpc_fenxiang_us.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initview(View view) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DataSaveUtils.getInstance().isVip()) {
            // When isVip is true, getVip() is expected to be non-null. The time is either the
            // literal permanent marker or a timestamp string.
            String time = DataSaveUtils.getInstance().getVip().getTime();
            if ("永久".equals(time)) {
                tv_vip_time.setText("会员状态：永久  ");
                fpcVipZtiv.setImageResource(R.mipmap.fpc_vip_y);
            } else {
                // Keeps the first ten characters. For a "yyyy-MM-dd HH:mm:ss" value, only the
                // "yyyy-MM-dd" part is shown. A string shorter than ten characters throws
                // StringIndexOutOfBoundsException here.
                tv_vip_time.setText("会员到期时间：" + time.substring(0, 10));
                fpcVipZtiv.setImageResource(R.mipmap.fpc_vip_y);
            }
            // The invite-code entry and its divider are hidden in the VIP branch and also in the
            // non-VIP branch below.
            me_yqm.setVisibility(View.GONE);
            me_yqm_view.setVisibility(View.GONE);

            showActivationCode();//获取我的激活码

        } else {
            // A non-VIP user gets every code entry hidden and no activation-code query.
            tv_vip_time.setText("会员状态：未开通  ");
            fpcVipZtiv.setImageResource(R.mipmap.fpc_vip_w);
            me_jhm.setVisibility(View.GONE);
            me_jhm_view.setVisibility(View.GONE);
            me_yqm.setVisibility(View.GONE);
            me_yqm_view.setVisibility(View.GONE);
            me_gmjhm.setVisibility(View.GONE);
            view_gmjhm.setVisibility(View.GONE);
        }
        // Both the stored flag and a non-empty phone number are required to show the phone. Logout
        // clears both, so either one alone shows the not-logged-in text.
        Boolean islogin = SpUtils.getInstance().getBoolean("user_name", false);
        String user_phone = SpUtils.getInstance().getString("phone_number");
        if (islogin && !TextUtils.isEmpty(user_phone)) {
            fpcVipZttv.setText(user_phone);
        } else {
            fpcVipZttv.setText("登录状态：未登录");
        }
        // Runs whether or not the user is a VIP or logged in; its result can only hide the invite
        // and coupon rows.
        getPromotionCodeInfo();
    }

    /**
     * 查询激活码使用情况
     */
    private void showActivationCode() {
        // 是否激活 发送请求
        me_jhm.setVisibility(View.GONE);
        // The activation-code rows are hidden before the request is sent. The success path below
        // only hides them again, so this method leaves them hidden on every outcome.
        me_jhm_view.setVisibility(View.GONE);
        me_gmjhm.setVisibility(View.GONE);
        view_gmjhm.setVisibility(View.GONE);

        HttpsUtils.cdkeyUsecd(new BaseCallback<BaseActivationBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseActivationBean user) {
                try {
                    if (!TextUtils.isEmpty(user.toString())) {
                        // A non-numeric code throws NumberFormatException, and a null bean throws
                        // NullPointerException. Both are caught below and leave the views
                        // unchanged.
                        if (Integer.parseInt(user.getCode()) == 0) {
                            me_jhm.setVisibility(View.GONE);
                            me_jhm_view.setVisibility(View.GONE);
                            me_gmjhm.setVisibility(View.GONE);
                            view_gmjhm.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }


    /**
     * One ButterKnife handler serves all listed ids. The avatar and the login row both lead to the
     * login screen.
     */
    @OnClick({R.id.avatar_iv,R.id.ll_login, R.id.fpc_fenxiang_us, R.id.fpc_contact_customer_service, R.id.fpc_member_centre, R.id.fpc_feedback, R.id.fpc_user_agreement, R.id.fpc_privacy_policy, R.id.fpc_about_us, R.id.layout_logout,

        R.id.me_jhm, R.id.me_gmjhm, R.id.me_yqm, R.id.yhq, R.id.shuru_jhm, R.id.shuru_yqm,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login:
                startFragmentActivity(CodeLoginActivity.class);
                break;
            case R.id.avatar_iv:
                startFragmentActivity(CodeLoginActivity.class);
                break;
            case R.id.fpc_fenxiang_us:
                // getUpdate() is not checked here. When it is null, initData has already hidden
                // this entry, so it cannot be tapped.
                String share_url = DataSaveUtils.getInstance().getUpdate().getShare_url();
                GTShareUtils.shareText(getActivity(), "", share_url);
                break;
            case R.id.fpc_contact_customer_service:
                String contract_num;
                // The number from update data is used only when update data exists and its
                // contract number is non-empty; otherwise the fixed number below is shown.
                if (DataSaveUtils.getInstance().getUpdate() != null && !TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getContract().getNum())) {
                    contract_num = DataSaveUtils.getInstance().getUpdate().getContract().getNum();
                } else {
                    contract_num = "12345678";
                }

                new AlertDialog.Builder(getActivity())
                        .setTitle("联系客服").setMessage("QQ:" + contract_num)
                        .setPositiveButton("复制", (di, i) -> {
                            // The dialog button can fire after the fragment has detached, and then
                            // getActivity() is null, so the copy is skipped.
                            if (getActivity() == null) return;
                            try {
                                // Any exception while copying is printed, and the success toast is
                                // not shown.
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(contract_num);
                                ToastUtils.showShortToast("客服联系方式复制成功！");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .create().show();
                break;
            case R.id.fpc_member_centre:  // 会员中心
                startFragmentActivity(VipActivity.class);
                break;
            case R.id.fpc_feedback:
                startFragmentActivity(FeedbackListActivity.class);
                break;
            case R.id.fpc_user_agreement:   // 用户协议
                // The agreement and privacy entries both open BrowserActivity, passing the page
                // address as "url" and the header text as "title".
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("url", "https://docs.example/app/user_agreemen.html");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
                break;
            case R.id.fpc_privacy_policy:    // 隐私政策
                Intent intent1 = new Intent(context, BrowserActivity.class);
                intent1.putExtra("url", "https://docs.example/app/privacy_policy.html");
                intent1.putExtra("title", "隐私政策");
                context.startActivity(intent1);
                break;
            case R.id.fpc_about_us:
                startFragmentActivity(AboutActivity.class);
                break;
            case R.id.layout_logout:
                String phone_number = SpUtils.getInstance().getString("phone_number");
                // Logout only acts when a phone number is stored. It clears the login flag and the
                // number, but leaves the membership text and icon as they are until the next
                // resume.
                if (Utils.isNotEmpty(phone_number)) {
                    SpUtils.getInstance().putBoolean("user_name", false);
                    SpUtils.getInstance().putString("phone_number", "");
                    ToastUtils.showShortToast("退出登录成功");
                    // The null check covers a click that arrives after the view fields have been
                    // cleared.
                    if (fpcVipZttv != null) {
                        fpcVipZttv.setText("登录状态：未登录");
                    }
                } else {
                    ToastUtils.showShortToast("您还未登录哦~");
                }
                break;
            case R.id.me_jhm:
                startFragmentActivity(MyActivationCodeActivity.class);
                break;
            case R.id.me_gmjhm:
                startFragmentActivity(ActivationCodeActivity.class);
                break;
            case R.id.me_yqm:
                startFragmentActivity(PromotionCodeActivity.class);
                break;
            case R.id.yhq:
                startFragmentActivity(CouponListActivity.class);
                break;
            case R.id.shuru_jhm:
                startFragmentActivity(EnterTheActivationCodeActivity.class);
                break;
            case R.id.shuru_yqm:
                startFragmentActivity(InviteCodeActivity.class);
                break;

        }
    }

    // 获取我的推广码信息
    private void getPromotionCodeInfo() {
        // Asks for the user's promotion info. A non-zero pid hides the invite-code input row, the
        // coupon row and their dividers; a pid of 0, or any failure, leaves them as they are.
        HttpsUtils.drpUserGetinfo(new BaseCallback<BaseActivationDataBean<DrpUserGetinfo>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<DrpUserGetinfo> datebean) {
                // A null bean, an unsuccessful result or missing data all skip the update, so the
                // rows keep their current visibility.
                if (datebean != null && datebean.isIssucc() && datebean.getData() != null) {

                    try {
                        if (datebean.getData().getPid() != 0) {
                            view06.setVisibility(View.GONE);
                            shuru_yqm.setVisibility(View.GONE);
                            yhq.setVisibility(View.GONE);
                            yhq_view.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }
}
