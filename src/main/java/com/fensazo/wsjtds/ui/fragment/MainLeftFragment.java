/*
 * Side-menu fragment that shows VIP status and opens help pages, legal documents, a disclaimer,
 * the about screen and a customer-service chat. It registers with EventBus while building its
 * views and unregisters in onDestroy, and between those two calls each MessageVip updates the VIP
 * labels on the main thread. One click handler serves most rows by view id, while the privacy,
 * agreement and disclaimer rows get their own listeners.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.messageevent.MessageVip;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.widget.DisclaimerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页菜单
 */
public class MainLeftFragment extends BaseFragment implements View.OnClickListener {

    private ImageView iv_user_image;
    private TextView tv_login_state, tv_vip_state, tv_vip_data;
    private Vip vip;

    /**
     * A vip that is present and not expired shows the opened state with its time, while a null or
     * expired one sets both labels to not opened. The latest value is kept in vip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataVip(MessageVip messageVip) {
        vip = messageVip.getVip();
        if (vip != null && !vip.isIsout()) {
            tv_vip_state.setText("已开通");
            tv_vip_data.setText(vip.getTime());
        } else {
            tv_vip_state.setText("未开通");
            tv_vip_data.setText("未开通");
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mainleft_layout;
    }

    @Override
    protected void initData() {

    }

    private static final String USER_DOC_URL = "http://app.helpdesk.example/h5/help/detail-2-4.html";

    @Override
    protected void initview(View vie) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        iv_user_image = vie.findViewById(R.id.iv_userimage);
        // The user image and the myvip, vipdata and exitlogin rows share this handler but have no
        // case in onClick, so tapping them does nothing.
        iv_user_image.setOnClickListener(this);
        vie.findViewById(R.id.ll_set_myvip).setOnClickListener(this);
        vie.findViewById(R.id.ll_set_vipdata).setOnClickListener(this);
        vie.findViewById(R.id.ll_set_userdoc).setOnClickListener(this);
        vie.findViewById(R.id.ll_set_help).setOnClickListener(this);
        vie.findViewById(R.id.ll_set_usersuggetion).setOnClickListener(this);
        vie.findViewById(R.id.ll_set_about).setOnClickListener(this);
        vie.findViewById(R.id.ll_set_exitlogin).setOnClickListener(this);
        // An exception from any of these three setups is swallowed, leaving the later ones in this
        // block unset, while the label lookups below still run.
        try {
            vie.findViewById(R.id.ll_set_yszc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转隐私政策
                    Intent intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("url", "https://doc.appvendor.example/cqzx/privacy_policy.html");
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }
            });
            vie.findViewById(R.id.ll_set_yhxy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("url", "https://doc.appvendor.example/cqzx/user_agreemen.html");
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                }
            });
            vie.findViewById(R.id.ll_set_mzsm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转免责声明
                    DisclaimerDialog dialog = new DisclaimerDialog(getActivity());
                    // The only action handled on the disclaimer dialog is closing it.
                    dialog.setOnDialogClickListener(listener->{
                        dialog.dismiss();
                    });
                    dialog.show();

                }
            });
        } catch (Exception e) {

        }

        tv_login_state = vie.findViewById(R.id.tv_set_loginstate);
        tv_vip_state = vie.findViewById(R.id.tv_set_myvipstate);
        tv_vip_data = vie.findViewById(R.id.tv_set_vipdate);
        // The login-state label is always hidden.
        tv_login_state.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_set_about:
                intent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.ll_set_help:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("title", "新手帮助");
                intent.putExtra("url", "http://pay.helpdesk.example/h5/help/detail-37-508.html");
                getActivity().startActivity(intent);
                break;

            case R.id.ll_set_usersuggetion:  //联系客服
                try {
                // A built-in fallback number is used unless the update data carries a non-empty
                // contract number.
                String qq ="10001000";
                    if (DataSaveUtils.getInstance().getUpdate() != null){
                        if (!TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getContract().getNum()))
                            qq = DataSaveUtils.getInstance().getUpdate().getContract().getNum();
                    }
                    // This URI asks the installed chat client to open a conversation with that
                    // number.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qq;
                    new AlertDialog.Builder(getActivity()).setTitle("联系客服").setMessage("QQ:"+qq)
                            .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    try {
                                        // If no app handles the URI, startActivity throws
                                        // ActivityNotFoundException and a toast is shown instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(url)));
                                    }catch (Exception e){
                                        Toast.makeText(getContext(),"未安装QQ",Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }).create().show();
                }catch (Exception e){
                    // Any other failure before the dialog shows, such as getContract() returning
                    // null, lands here and shows the not-installed toast.
                    String mes = e.getMessage();
                    Toast.makeText(getActivity(),"本机未安装QQ应用",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_set_userdoc:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("title", "用户协议");
                // Loads a page packaged in the app's assets rather than a remote page.
                intent.putExtra("url", "file:///android_asset/help/01.html");
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * 根据apk包名,判断apk是否已经下载安装
     *
     * @param mContext
     * @param pkgName
     * @return
     */
    public boolean checkApkExist(Context mContext, String pkgName) {

        // A null or empty name returns false at once. Otherwise a name the PackageManager does not
        // know throws NameNotFoundException and gives false. GET_UNINSTALLED_PACKAGES also counts
        // apps that were removed with their data kept.
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            mContext.getPackageManager().getApplicationInfo(pkgName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startHelpPage() {
        // Opens the help URL from the shared update bean, under the FunctionCons extra keys, when
        // that URL is present and non-empty; otherwise only a toast appears.
        if (Constants.updateBean != null && Utils.isNotEmpty(Constants.updateBean.getHpurl())) {
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra(FunctionCons.BROWSER_TITLE, "新手帮助");
            intent.putExtra(FunctionCons.BROWSER_URL, Constants.updateBean.getHpurl());
            getActivity().startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "暂无帮助内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops MessageVip delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
