/*
 * Runs the startup screen: a stored flag decides whether the user must first accept the agreement
 * dialogs, and after that the base class's initData or getUpdateInfo takes over. The overridden
 * jumpToNext hook then seeds local user data, copies the downloaded vip, update and switch data
 * into Constants and preferences, and sets the static BaseActivity.showWebPageByIpAddesss flag
 * from switches, a cached address or a remote IP location lookup. Every branch of that decision
 * ends in showView, which opens MainNewActivity after a 1.5 second delay.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.Addresss;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.base.BaseSplashActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.AppDataModel;
import com.fensazo.wsjtds.ui.dialog.AgreementDialog;
import com.fensazo.wsjtds.util.MyHttpUtils;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.zt.MainNewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;

public class SplashActivity extends BaseSplashActivity {
    /**
     * Created anew by each showView call and cancelled in gotoMainActivity once its single task
     * has run.
     */
    private Timer timer;
    /**
     * Both dialogs are built lazily on first use and then reused, so going back and forth between
     * them never creates new instances.
     */
    private AgreementDialog mDialog1;
    private AgreementDialog mDialog2;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so it applies to the views the activity
        // creates.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        // The status bar colour is set only above KitKat, so on API 20 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(mActivity, getResources().getColor(R.color.splash_sp));
        }

        // Defaults to false, so a first launch always goes through the agreement dialogs before
        // any data loading.
        boolean isConfirmAgreement = SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false);
        if (isConfirmAgreement) {
            UpdateBean update = DataSaveUtils.getInstance().getUpdate();
            // An update bean that is cached and carries vip data leads to getUpdateInfo; a missing
            // bean or a null vip falls back to initData.
            if (update != null && update.getVip() != null) {
                getUpdateInfo();
            } else {
                initData();
            }
        } else {
            showDialog1();
        }
    }

    private void showDialog1() {
        if (mDialog1 == null) {
            // Confirming starts data loading, and declining opens the second dialog instead of
            // closing the app.
            mDialog1 = new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onConfirm() {
                    initData();
                }

                @Override
                public void onCancel() {
                    showDialog2();
                }
            });
        }
        // Skips showing if the dialog is already visible or the activity is finishing, so no
        // second copy opens and none is shown on a closing window.
        if (!mDialog1.isShowing() && !isFinishing()) {
            mDialog1.show();
        }
    }

    private void showDialog2() {
        if (mDialog2 == null) {
            // Confirm returns to the first dialog and cancel finishes the activity, so the user
            // loops between the two dialogs until they either accept or leave.
            mDialog2 = new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onConfirm() {
                    showDialog1();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
        if (!mDialog2.isShowing() && !isFinishing()) {
            mDialog2.show();
            // Relabels the reused dialog's buttons and message each time it is shown.
            mDialog2.setButtonText("退出应用", "我再想想", false, "非常抱歉，若您不同意本软件的《隐私政策》和《用户协议》，将无法使用我们的软件。");
        }
    }

    @Override
    protected void jumpToNext() {
        AppDataModel.getInstance().saveUpdate(DataSaveUtils.getInstance().getUpdate());
        initDatabase();
        initBaseDialogSP();
        Constants.vip = DataSaveUtils.getInstance().getVip();
        Constants.updateBean = DataSaveUtils.getInstance().getUpdate();
        Constants.isout = DataSaveUtils.getInstance().getVip().isIsout();

        // With a null or empty switch list the "fun_vip_name" preference keeps whatever value it
        // had before.
        List<Swt> swtList = DataSaveUtils.getInstance().getSwt();
        if (swtList != null && swtList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (Swt swt : swtList) {
                if (swt.getVal1() == 1) {
                    // Each matching code has every "S02" removed and gets a trailing "&". For
                    // example, codes S0201 and S0203 with val1 == 1 give "01&03&".
                    sb.append(swt.getCode().replace("S02", ""));
                    sb.append("&");
                }
            }
            SPUtil.put(mContext, "fun_vip_name", sb.toString());
        }

        // Vip users skip the whole flag decision and go straight to showView, leaving the static
        // flag as it was.
        if (!DataSaveUtils.getInstance().isVip()) {
            String channelValue = CommonUtils.getChannelValue(this, "UMENG_CHANNEL");
            //判断ip地址开关的服务器状态是否打开，如果已经打开了，应一直是打开状态了
            boolean status = SpUtils.getInstance().getBoolean("log_in_first_status", false);
            BaseActivity.showWebPageByIpAddesss = status;
            if (containsStrin(channelValue, "HuaWei")) {
                // Only the first launch of this channel ever checks the version switch, because
                // the marker is cleared at once, whether or not a switch matches.
                boolean log_in_first = SpUtils.getInstance().getBoolean("log_in_first", true);
                if (log_in_first) {
                    SpUtils.getInstance().putBoolean("log_in_first", false);
                    Log.e("caonima", "这是个华为包");
                    String versionName = Utils.getVersion(this);
                    //判断版本号
                    List<Swt> list = DataSaveUtils.getInstance().getSwt();
                    if (list != null && list.size() > 0) {
                        for (Swt swt : list) {
                            // The flag is set and persisted only when switch S0521021 has val1 ==
                            // 2 and val2 equals the installed version name.
                            if (swt.getCode().equals("S0521021") && swt.getVal1() == 2 && swt.getVal2().equals(versionName)) {
                                Log.e("version","version:"+versionName+"-----"+swt.getVal2());
                                BaseActivity.showWebPageByIpAddesss = true;
                                SpUtils.getInstance().putBoolean("log_in_first_status", true);
                                break;
                            }
                        }
                    }
                }
            } else {
                List<Swt> list = DataSaveUtils.getInstance().getSwt();
                if (list != null && list.size() > 0) {
                    for (Swt swt : list) {
                        //1.隐藏ip开关 2.显示ip开关
                        if (swt.getCode().equals("S0520806") && swt.getVal1() != 1) {
                            BaseActivity.showWebPageByIpAddesss = true;
                            break;
                        }
                    }
                }

            }

            if (!BaseActivity.showWebPageByIpAddesss) {
                // A JSON address cached by an earlier successful lookup is reused, which avoids a
                // network call.
                String address = SpUtils.getInstance().getString("ip_address", null);
                if (!TextUtils.isEmpty(address)) {
                    Addresss fromJson = MyHttpUtils.getInstance().fromJson(address, Addresss.class);
                    showHaveAddressView(fromJson);
                } else {
                    // A lookup is made only when the update bean holds a non-empty IP; otherwise
                    // the function page is shown with the flag still false.
                    String ip = DataSaveUtils.getInstance().getUpdate().getIp();
                    if (!TextUtils.isEmpty(ip)) {
                        getAddress(DataSaveUtils.getInstance().getIp());
                    } else {
                        //默认显示功能页
                        showView();
                    }
                }

            } else {
                showView();
            }

        } else {
            showView();
        }
    }

    /**
     * Each helper fills its table on the first run and only refreshes existing rows on later runs.
     */
    private void initDatabase() {
        initWxUserData();
        initZfbUserData();
        initBankCardData();
    }

    private void initBankCardData() {
        if (!UserDataUtils.hasBankDatas()) {
            UserDataUtils.setBankCards(this);
        } else {
            UserDataUtils.updateBankData();
        }
    }

    private void initZfbUserData() {
        if (!UserDataUtils.hasZfbUsers()) {
            UserDataUtils.setZfbUsers(this);
        } else {
            UserDataUtils.updateZfbUserIcon();
        }
    }

    private void initWxUserData() {
        if (!UserDataUtils.hasWxUsers()) {
            UserDataUtils.setWxUsers(this);
        } else {
            UserDataUtils.updateWxUserIcon();
        }
    }

    private void initBaseDialogSP() {
        // Runs once. The done marker is written only when at least two shop users exist, so with
        // zero or one user the step is retried on the next launch.
        boolean isInit = (boolean) SPUtil.get(mContext, "is_init_dialog_sp_new", false);
        if (isInit) {
            return;
        }
        List<ShopUserBean> shopUserBeanDao = SQLdaoManager.queryAllShopUser();
        if (shopUserBeanDao.size() > 1) {
            SPUtil.put(mContext, "person_1_id", shopUserBeanDao.get(0).get_id());
            SPUtil.put(mContext, "person_1_n", shopUserBeanDao.get(0).getName());
            SPUtil.put(mContext, "person_1_i", shopUserBeanDao.get(0).getImage());
            SPUtil.put(mContext, "person_2_id", shopUserBeanDao.get(1).get_id());
            SPUtil.put(mContext, "person_2_n", shopUserBeanDao.get(1).getName());
            SPUtil.put(mContext, "person_2_i", shopUserBeanDao.get(1).getImage());
            SPUtil.put(mContext, "person_chat_b", "");
            // The group id reuses the first user's id, and the chat value starts as an empty
            // string.
            SPUtil.put(mContext, "person_group", shopUserBeanDao.get(0).get_id());
            SPUtil.put(mContext, "is_init_dialog_sp_new", true);
        }
    }

    /**
     * Looks up the location of ip. Only the success path stores the result; failure and error
     * continue to showView with the flag left as it is.
     */
    public  void getAddress(String ip){
        Map<String, String> params=new HashMap<>();
        params.put("appkey","YOUR_APP_KEY");
        params.put("ip",ip);
        // The response is parsed into an Addresss, and onRequestBefore does nothing.
        MyHttpUtils.getInstance().post("https://api.jisuapi.com/ip/location", params, new BaseCallback<Addresss>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                showView();
            }

            @Override
            public void onSuccess(Response response,  Addresss permissions) {
                // The result is serialized back to JSON under "ip_address", which is the key that
                // jumpToNext reads on later launches to skip this request.
                String json = MyHttpUtils.getInstance().toJson(permissions);
                SpUtils.getInstance().putString("ip_address", json);
                showHaveAddressView(permissions);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                showView();
            }
        });
    }

    private void showHaveAddressView(Addresss address) {
        // The flag is overwritten with the outcome of comparing the address against the update
        // bean's region.
        BaseActivity.showWebPageByIpAddesss = CommonUtils.isShowWebPageByIpAddesss(address, DataSaveUtils.getInstance().getUpdate().getRegion(), this);
        showView();
    }

    private void showView() {
        timer = new Timer();
        // The task runs on the Timer's own background thread after 1500 ms, so gotoMainActivity is
        // called from that thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        }, 1500);
    }

    private void gotoMainActivity(){
        Intent intent = new Intent(this, MainNewActivity.class);
        startActivity(intent);
        // Cancelling the timer ends its thread once the single task is done, and finish removes
        // the splash screen from the back stack.
        if(timer != null) timer.cancel();
        finish();
    }

    /**
     * Returns false if either argument is null or empty; otherwise it is a case-sensitive
     * substring test, so ("abc", "b") gives true and (null, "b") gives false.
     */
    private boolean containsStrin(String str, String subString) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(subString)) {
            return false;
        }
        return str.contains(subString);
    }
}
