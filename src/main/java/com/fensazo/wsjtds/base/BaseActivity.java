/*
 * Gives every screen a common Activity base: onCreate sets the layout from getLayoutID, binds
 * views with ButterKnife, fills mContext, mActivity and the bucket strings, then runs the
 * subclass's initView and initData in that order. Subclasses use shared helpers for toasts, the
 * included title bar, dialogs, image picking and loading, directory setup and starting other
 * activities. Payment results arrive in mHandler as SDK_PAY_FLAG messages: status "9000" refreshes
 * VIP data through updataVip, closes the VIP dialog and calls the registered PaysuccessListener,
 * and every other status shows a toast and reports PayFail. Static fields and Constants carry VIP
 * and login state across screens.
 */
package com.fensazo.wsjtds.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.model.AppDataModel;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonSetActivity;
import com.fensazo.wsjtds.ui.activity.person.ZfbPersonSetActivity;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.ui.dialog.VipDialog;
import com.fensazo.wsjtds.ui.interfaces.OnDialogClickListener;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.PayResult;
import com.fensazo.wsjtds.util.PermissionUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;
import com.fensazo.wsjtds.widget.CustomProgressDialog;
import com.fensazo.wsjtds.widget.DisclaimerDialog;
import com.fensazo.wsjtds.zt.MemoryManager;
import com.fensazo.wsjtds.zt.VIPDataToFile;
import com.lansosdk.videoeditor.LanSongFileUtil;

import java.io.File;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Subclasses must supply getLayoutID, initView and initData; onCreate calls them, so they run
 * before the subclass's own onCreate code that follows super.onCreate.
 */
public abstract class BaseActivity extends BaseGTActivity {

    /**
     * Both hold this same instance and are assigned in onCreate, so they are null until then;
     * helpers such as showToastShort and showUserEditDialog read them.
     */
    public Activity mActivity;
    public Context mContext;
    public String BUCKET_ALL;
    public String BUCKET_LOCAL;

    /**
     * Static, so one value is shared by every activity in the process and starts as false.
     */
    public static boolean showWebPageByIpAddesss;


    //支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set through setPayListener; may stay null, which is why every use in mHandler is
     * null-checked.
     */
    private PaysuccessListener PayListener;

    //vip的状态
    public static int vipInt;
    //用户手机号
    public static String USER_NAME = "phone_number";
    // 登录标志
    public static int int_login;


    /**
     * Holds only the dialog from the most recent showVipDialog(boolean, listener) call, so a
     * successful payment dismisses that one.
     */
    private VipDialog vipDialog;

    /**
     * 免责声明的公用Dialog
     */
    public DisclaimerDialog mDisclaimerDialog;

    /**
     * 进度条弹窗
     */
    private CustomProgressDialog mCustomProgressDialog;

    /**
     * These four field initializers run at construction in declaration order, before onCreate;
     * each one reads the field above it, so reordering them would build the path from a null
     * value.
     */
    MemoryManager mem = new MemoryManager();
    String mems = mem.getPhoneInSDCardPath();
    /**
     * The file path is the path returned by getPhoneInSDCardPath followed by
     * "/data/.vipPathWSJT03.txt".
     */
    public String vipPath = mems + "/data/" + ".vipPathWSJT" + "03" + ".txt";
    public VIPDataToFile vipDataToFile = new VIPDataToFile(vipPath);

    /**
     * 处理支付结果
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what equals SDK_PAY_FLAG are handled; msg.obj is cast to Map
            // without a check, so a sender must put a Map there.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map) msg.obj);
                String resultStatus = payResult.getResultStatus();
                switch (resultStatus) {
                    // "9000" is the only status that leads to updataVip, dismissal of the VIP
                    // dialog and PaySuccess; every other case reports PayFail with the raw status
                    // string.
                    case "9000":
                        updataVip();
                        if (vipDialog != null) {
                            vipDialog.dismiss();
                        }
                        if (PayListener != null) {
                            PayListener.PaySuccess();
                        }
                        break;
                    // "8000" and "6004" share one branch and both show the in-progress toast.
                    case "8000":
                    case "6004":
                        ToastUtils.showShortToast("正在处理中");
                        if (PayListener != null) {
                            PayListener.PayFail(payResult.getResultStatus());
                        }
                        break;
                    case "4000":
                        ToastUtils.showShortToast("订单支付失败");
                        if (PayListener != null) {
                            PayListener.PayFail(payResult.getResultStatus());
                        }
                        break;
                    case "5000":
                        ToastUtils.showShortToast("重复请求");
                        if (PayListener != null) {
                            PayListener.PayFail(payResult.getResultStatus());
                        }
                        break;
                    case "6001":
                        ToastUtils.showShortToast("已取消支付");
                        if (PayListener != null) {
                            PayListener.PayFail(payResult.getResultStatus());
                        }
                        break;
                    case "6002":
                        ToastUtils.showShortToast("网络连接出错");
                        if (PayListener != null) {
                            PayListener.PayFail(payResult.getResultStatus());
                        }
                        break;
                    // Any status not listed, including an unexpected string, lands here with the
                    // generic failure toast.
                    default:
                        ToastUtils.showShortToast("支付失败");
                        if (PayListener != null) {
                            PayListener.PayFail(payResult.getResultStatus());
                        }
                        break;
                }
            }
        }
    };

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up the views of the
     * content view; binding before setContentView would leave the bound fields without views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        //使用butterknife
        ButterKnife.bind(this);
        //初始化context和activity对象
        mContext = this;
        mActivity = this;

        BUCKET_ALL = getString(R.string.bucket_all);
        BUCKET_LOCAL = getString(R.string.bucket_local);
        // These formats are static, so every new screen resets them to the same value instead of
        // inheriting what an earlier screen left there.
        CustomDatePicker.mCurrent_Format = "";
        CustomDatePicker.mCurrent_Change_Format = "";
        // initView runs before initData, so data code can rely on the views set up by the
        // subclass.
        initView();
        initData();

    }

    /**
     * 返回布局ID
     */
    protected abstract int getLayoutID();

    /**
     * 初始化视图控件
     */
    protected abstract void initView();

    /**
     * 在这里执行赋值增删改等操作
     */
    protected abstract void initData();

    /**
     * Shows a short toast built from R.layout.toast_layout; null or empty tips show nothing.
     */
    public void showToastShort(String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // Drops everything up to and including the first ")" when the text carries the error-code
        // prefix, e.g. "错误代码(12)网络异常" becomes "网络异常".
        if (tips.contains("错误代码(")) {
            tips = tips.substring(tips.indexOf(")")+1, tips.length());
        }
        Toast toast = new Toast(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null);
        TextView text = view.findViewById(R.id.toast_text);
        text.setText(tips);
        // Places the toast at the bottom, 67dp above the edge, converted to pixels for the device
        // density.
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.Dp2Px(mContext, 67));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public void showToastShort(int resourceId) {
        showToastShort(getString(resourceId));
    }

    /**
     * Same empty check and error-code stripping as showToastShort, but uses the stock long toast
     * rather than the custom layout.
     */
    public void showToastLong(String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        if (tips.contains("错误代码(")) {
            tips = tips.substring(tips.indexOf(")")+1, tips.length());
        }
        Toast.makeText(mContext, tips, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示免责声明
     */
    public void showDisclaimer() {
        // Returns at once when the user has already confirmed, stored under
        // "is_confirm_disclaimer"; otherwise one dialog instance is created lazily and reused, and
        // an already-visible dialog is not shown twice.
        if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) return;
        if (mDisclaimerDialog != null && mDisclaimerDialog.isShowing()) {
            return;
        }
        if (mDisclaimerDialog == null) {
            mDisclaimerDialog = new DisclaimerDialog(this);
        }
        // The listener is set again on each call, so the latest click handler always writes the
        // preference and dismisses the dialog.
        mDisclaimerDialog.setOnDialogClickListener(confirmed -> {
            if (confirmed) {
                SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
            } else {
                // Declining stores false, so the disclaimer appears again the next time
                // showDisclaimer is called.
                SpUtils.getInstance().putBoolean("is_confirm_disclaimer", false);
            }
            mDisclaimerDialog.dismiss();
        });
        mDisclaimerDialog.show();
    }


    /**
     * 日志显示
     * 包括各种报错的展示
     */
    public void showLog(String logString) {
        // Every message goes out at error level under one fixed tag, whatever its severity.
        Log.e("zeoy92", logString);
    }


    /**
     * 设置全局顶部
     *
     * @param BackDraw      左边图标
     * @param title         文字
     * @param rightDraw     右边图标
     * @param callback      左边回调
     * @param callbackRight 右边回调
     */
    public void setTitle(int BackDraw, String title, int rightDraw, View.OnClickListener callback, View.OnClickListener callbackRight) {
        // All setTitle overloads look for the included view with id R.id.title; when the layout
        // lacks it they only log, so calling them on such a screen is harmless.
        View viewById = findViewById(R.id.title);
        if (viewById != null) {
            ImageView viewById1 = viewById.findViewById(R.id.iv_title_left);
            ImageView viewById2 = viewById.findViewById(R.id.iv_title_right);
            TextView viewById3 = viewById.findViewById(R.id.tv_title_tetxt);
            viewById1.setImageResource(BackDraw);
            viewById2.setImageResource(rightDraw);
            // The right icon is forced visible here, whereas the other overloads leave its
            // visibility as the layout set it.
            viewById2.setVisibility(View.VISIBLE);
            viewById3.setText(title);
            viewById1.setOnClickListener(callback);
            viewById2.setOnClickListener(callbackRight);
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * Sets only the title text and the right icon with its click handler; the left icon keeps
     * whatever image and click behaviour the layout or an earlier call gave it.
     */
    public void setTitle(String title, int rightDraw, View.OnClickListener callbackRight) {
        View viewById = findViewById(R.id.title);
        if (viewById != null) {
            ImageView viewById1 = viewById.findViewById(R.id.iv_title_left);
            ImageView viewById2 = viewById.findViewById(R.id.iv_title_right);
            TextView viewById3 = viewById.findViewById(R.id.tv_title_tetxt);
            viewById2.setImageResource(rightDraw);
            viewById3.setText(title);
            viewById2.setOnClickListener(callbackRight);
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }


    /**
     * Uses a text button on the right instead of the icon; the left icon finishes the activity.
     */
    public void setTitle(String title, String rightTitle, View.OnClickListener callbackRight) {
        View viewById = findViewById(R.id.title);
        if (viewById != null) {
            ImageView viewById1 = viewById.findViewById(R.id.iv_title_left);
            ImageView viewById2 = viewById.findViewById(R.id.iv_title_right);
            TextView viewById3 = viewById.findViewById(R.id.tv_title_tetxt);
            TextView tv_title_right = viewById.findViewById(R.id.tv_title_right);

            // The right image and the title text are null-checked, but tv_title_right and
            // iv_title_left are not, so the included layout must contain both.
            if (viewById2 != null) {
                viewById2.setVisibility(View.GONE);
            }
            tv_title_right.setVisibility(View.VISIBLE);
            tv_title_right.setText(rightTitle);
            if (viewById3 != null) {
                viewById3.setText(title);
            }

            tv_title_right.setOnClickListener(callbackRight);
            viewById1.setOnClickListener(v -> finish());
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * 设置全局顶部
     *
     * @param BackDraw      左边图标
     * @param title         文字
     * @param callbackColor 背景颜色
     * @param callback      回调
     */
    public void setTitle(int BackDraw, String title, int callbackColor, View.OnClickListener callback) {
        // callbackColor is passed directly to setBackgroundColor, so it must be a color value, not
        // a color resource id.
        View viewById = findViewById(R.id.title);
        if (viewById != null) {
            ImageView viewById1 = viewById.findViewById(R.id.iv_title_left);
            TextView viewById3 = viewById.findViewById(R.id.tv_title_tetxt);
            viewById1.setImageResource(BackDraw);
            viewById3.setText(title);
            viewById1.setOnClickListener(callback);
            viewById.setBackgroundColor(callbackColor);
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }


    /**
     * 设置全局顶部
     * 具有一个,返回/标题文字
     *
     * @param title title
     */
    public void setTitle(String title) {
        // Minimal form: only the title text is set, and the left icon closes the screen with
        // finish().
        View viewById = findViewById(R.id.title);
        if (viewById != null) {
            ImageView viewById1 = viewById.findViewById(R.id.iv_title_left);
            TextView viewById3 = viewById.findViewById(R.id.tv_title_tetxt);
            viewById3.setText(title);
            viewById1.setOnClickListener(v -> finish());
        } else {
            showLog("当前activity布局中并未设置title(include)");
        }
    }

    /**
     * 获取图片
     */
    public void getMediaImage(int requestCode) {
        // Starts the gallery picker only when PermissionUtils.checkPermission returns true;
        // otherwise this call does nothing. The chosen image returns through onActivityResult with
        // requestCode, where getImagePath can read it.
        if (PermissionUtils.checkPermission(mContext)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, requestCode);
        }
    }


    /**
     * Decides how to load by parsing str as an integer: "2131230900" is loaded as a resource id,
     * while "/sdcard/a.jpg" makes Integer.valueOf throw and falls through to loading the string
     * itself as a path or URL.
     */
    public void trySetImage(ImageView image, String str) {
        try {
            RequestOptions options1 = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 5)));
            Glide.with(mContext).load(Integer.valueOf(str)).apply(options1).into(image);
        } catch (Exception e) {
            RequestOptions options1 = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 5)));
            Glide.with(mContext).load(str).apply(options1).into(image);
        }
    }

    /**
     * 根据照片的uri获取照片的路径
     *
     * @param data 包含uri的Intent
     * @return 路径
     */
    public String getImagePath(Intent data) {
        // Expects the Intent returned by the picker; it reads the MediaStore DATA column of the
        // first matching row and closes the cursor before returning the path.
        Uri uri = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
        actualimagecursor.moveToFirst();
        int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
        String img_path = actualimagecursor.getString(actual_image_column_index);
        actualimagecursor.close();
        return img_path;
    }

    /**
     * 获取调用该界面的类名
     * 该类的名称切割掉了包名
     *
     * @return 类名
     */
    public String getStartClassName() {
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult, so a plain startActivity launch returns null.
        ComponentName callingActivity = getCallingActivity();
        if (callingActivity != null) {
            String packageS = callingActivity.getPackageName().toString();
            String className = callingActivity.getClassName();
            // Strips the package and then ".activity.", e.g. package "com.fensazo.wsjtds" with
            // class "com.fensazo.wsjtds.activity.MainActivity" yields "MainActivity".
            return className.replace(packageS, "").replace(".activity.", "");
        }
        return null;
    }

    /**
     * 弹出对话框
     *
     * @param title       标题
     * @param content     内容
     * @param text        确认键内容
     * @param onCallbacks 回调
     */
    public void ShowTipDialog(String title, String content, String text, OnDialogClickListener onCallbacks) {
        // Builds a two-button CenterDialog; onCallbacks must be non-null because both buttons call
        // it.
        int[] buttonIds = {R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout, buttonIds);

        dialog.setOnCenterClickListener((dialog1, view) -> {
            // The OK path calls back first and then dismisses; the cancel path below dismisses
            // first and then calls OnDialogExit.
            if (view.getId() == R.id.dialog_bt_ok) {
                onCallbacks.OnDialogOK();
                dialog.dismiss();
            }
            if (view.getId() == R.id.dialog_bt_dis) {
                dialog.dismiss();
                onCallbacks.OnDialogExit();
            }

        });
        // The texts are filled in after show(), including the OK button's label from text.
        dialog.show();
        dialog.setText(R.id.dialog_tv_title, title);
        dialog.setText(R.id.dialog_tv_text, content);
        dialog.setText(R.id.dialog_bt_ok, text);

    }

    /**
     * Starts clazz without extras; unlike startActivityS it does not check for null.
     */
    public void setActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * 默认确认为确定
     *
     * @param title       标题
     * @param content     内容
     * @param onCallbacks 回调
     */
    public void ShowTipDialog(String title, String content, OnDialogClickListener onCallbacks) {
        // Same dialog with the confirm button labelled "确定".
        ShowTipDialog(title, content, "确定", onCallbacks);
    }

    /**
     * 选择或编辑用户
     *
     * @param user          用户
     * @param requestCodeID requestCode
     */
    protected void showUserEditDialog(ShopUserBean user, int requestCodeID) {
        // A null user goes straight to the person list for picking; otherwise the user's id is
        // passed on with the Zfb flag off.
        if (user == null) {
            Intent intent = new Intent(mActivity, PersonListActivity.class);
            startActivityForResult(intent, requestCodeID);
        } else {
            Long shopId = user.get_id();
            showUserEditDialog(shopId, requestCodeID, false);
        }
    }

    /**
     * 选择或编辑用户
     *
     * @param shopId        用户id
     * @param requestCodeID requestCode
     * @param isZfbPersonId 是否为支付宝用户
     */
    protected void showUserEditDialog(Long shopId, int requestCodeID, boolean isZfbPersonId) {
        // With no id the person list opens directly; with an id a bottom sheet offers changing or
        // editing the user, and every path starts its activity with the same requestCodeID, so the
        // caller tells results apart by their data.
        if (shopId == null) {
            Intent intent = new Intent(mActivity, PersonListActivity.class);
            if (isZfbPersonId) {
                intent.putExtra("is_zfb_person_id", true);
            }
            startActivityForResult(intent, requestCodeID);
        } else {
            int[] buttonIds = {R.id.ll_group_changeuser, R.id.ll_group_edituser};
            BottomDialog inputImei = new BottomDialog(mContext, R.layout.dialog_change_user_layout, buttonIds);
            // The is_zfb_person_id extra is added only when the flag is set, so receivers see no
            // extra rather than false.
            inputImei.setOnCenterClickListener((dialog1, view) -> {
                switch (view.getId()) {
                    case R.id.ll_group_changeuser:
                        Intent intent = new Intent(mActivity, PersonListActivity.class);
                        if (isZfbPersonId) {
                            intent.putExtra("is_zfb_person_id", true);
                        }
                        startActivityForResult(intent, requestCodeID);
                        break;
                    case R.id.ll_group_edituser:
                        // The class given here is replaced in both branches below by setClass,
                        // which chooses between ZfbPersonSetActivity and PersonSetActivity.
                        Intent intent1 = new Intent(mActivity, PersonSetActivity.class);
                        if (isZfbPersonId) {
                            intent1.setClass(mActivity, ZfbPersonSetActivity.class);
                            intent1.putExtra("is_zfb_person_id", true);
                        } else {
                            intent1.setClass(mActivity, PersonSetActivity.class);
                        }
                        // The edit screen receives the id as a Long extra under "person_id".
                        intent1.putExtra("person_id", shopId);
                        startActivityForResult(intent1, requestCodeID);
                        break;
                }
            });
            inputImei.show();
            // The sheet's heading is set after show(), from the userset string.
            inputImei.setText(R.id.textView15, getString(R.string.userset));
        }
    }

    /**
     * 跳转activity
     *
     * @param clzz
     */
    public void startActivityS(Class clzz) {
        // A null class is ignored instead of building an Intent.
        if (clzz == null) {
            return;
        }
        Intent intent = new Intent(this, clzz);
        startActivity(intent);
    }

    /**
     * 设置状态栏的颜色
     */
    protected void initStatuBar() {
        // Only API levels above 19 get a colored status bar; older devices keep the default. All
        // three overloads resolve a color resource id with getColor.
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.home_back_grey), false);
        }
    }

    protected void initStatuBar(int colorblack) {
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(colorblack), false);
        }
    }

    /**
     * b is passed through as the last StatusBarCompat argument; the other overloads always pass
     * false.
     */
    protected void initStatuBar(int colorblack, boolean b) {
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(colorblack), b);
        }
    }

    /**
     * Replaces any earlier listener; mHandler reads the field when each payment result arrives.
     */
    public void setPayListener(PaysuccessListener payListener) {
        this.PayListener = payListener;
    }


    /**
     * Only request code 1133 is handled; the result is checked against
     * PermissionUtils.permissions, and a refusal shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1133:
                PermissionUtils.onRequestMorePermissionsResult(mContext, PermissionUtils.permissions, new PermissionUtils.PermissionCheckCallBack() {

                    @Override
                    public void onHasPermission() {
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showToastShort("需要授予文件读取权限才能继续操作哦");
                    }

                    // When the user refused and chose not to be asked again, the app settings
                    // screen is opened as well, since the system will not show the request again.
                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showToastShort("需要授予文件读取权限才能继续操作哦");
                        PermissionUtils.toAppSetting(mContext);
                    }
                });
                break;
        }
    }

    /**
     * @param url 打开网页
     */
    public void openActionView(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        // The intent is started only when url is not empty by Utils.isEmpty; no activity is
        // started otherwise.
        if (uri != null && !Utils.isEmpty(url)) {
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * 更新vip
     */
    protected void updataVip() {
        // Fetches fresh app data after payment; failure and error callbacks are empty, so on those
        // paths the stored VIP state stays as it was.
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, UpdateBean dataBeans) {
                // Nothing is saved unless the response is non-null and getIssucc() is true.
                if (dataBeans != null && dataBeans.getIssucc()) {
                    // The VIP record is marked as not expired before it is stored, so every copy
                    // saved below carries isout false.
                    if (dataBeans.getVip() != null) {
                        dataBeans.getVip().setIsout(false);
                    }
                    DataSaveUtils.getInstance().saveAppData(dataBeans);
                    AppDataModel.getInstance().saveUpdate(dataBeans);
                    Constants.vip = dataBeans.getVip();
                    Constants.updateBean = dataBeans;
                    // Because of the reset above, this is false whenever getVip() returned a
                    // record.
                    Constants.isout = dataBeans.getVip().isIsout();

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * 跳转VIP，由子类覆盖
     */

    public void JumpVip() {

    }

    /**
     * 检查是否需要VIP，在子类中覆盖
     */
    protected void checkVipNeed() {

    }

    /**
     * 开通vip的弹窗
     */
    protected void showVipDialog(boolean cancelable, VipDialog.OnCenterItemClickListener listener) {
        // Each call creates a new dialog and replaces the stored reference, so only the latest one
        // is dismissed by a successful payment.
        vipDialog = new VipDialog(mContext, cancelable, listener);
        vipDialog.show();
    }

    /**
     * Opens a non-cancelable prompt offering VipActivity; R.id.tv_title is registered as a button
     * id but clicks on it fall through both checks and do nothing.
     */
    public void showVipDialog(String text) {
        int[] buttonIds = {R.id.tv_title, R.id.tv_finish, R.id.tv_continue};
        com.fensazo.wsjtds.add.dialog.CenterDialog centerDialog = new com.fensazo.wsjtds.add.dialog.CenterDialog(mActivity, R.layout.dialog_exit, buttonIds, false);
        centerDialog.setOnCenterClickListener((dialog1, view) -> {
            if (view.getId() == R.id.tv_finish) {
                centerDialog.dismiss();
            } else if (view.getId() == R.id.tv_continue) {
                startActivity(new Intent(this, VipActivity.class));
                centerDialog.dismiss();
            }
        });
        centerDialog.show();
        // Empty text falls back to the default prompt asking whether to open VIP.
        if (CommonUtils.isEmpty(text)) {
            centerDialog.setText(R.id.tv_title, "VIP方可使用该功能，是否开通？");
        } else {
            centerDialog.setText(R.id.tv_title, text);
        }

        centerDialog.setText(R.id.tv_finish, "再看看");
        centerDialog.setText(R.id.tv_continue, "去开通");


    }


    /**
     * Callbacks used by mHandler: PaySuccess for status "9000", PayFail with the raw status string
     * for every other status.
     */
    public interface PaysuccessListener {
        public void PaySuccess();

        public void PayFail(String status);
    }

    /**
     * Empty hooks; subclasses override the pay variants they support.
     */
    protected void pay(int type) {
    }

    protected void pay(int type, String lname) {
    }

    protected void wxPay(int type) {
    }

    /**
     * Shows a toast only when Utils.isWeixinAvilible returns false; otherwise it does nothing
     * here, so subclasses overriding it can call super for the check.
     */
    protected void wxPay(int type, String lname) {
        if (!Utils.isWeixinAvilible(this)) {
            ToastUtils.showShortToast("未检测到微信，请先安装！");
        }
    }


    /**
     * Same availability check as wxPay(int, String).
     */
    protected void wxPayAC(int type) {
        if (!Utils.isWeixinAvilible(this)) {
            ToastUtils.showShortToast("未检测到微信，请先安装！");
        }
    }

    protected void payAC(int type) {
    }

    /**
     * With isRemove true the temp directory is deleted first and then recreated below, leaving it
     * empty.
     */
    public void createFile(boolean isRemove) {
        if (isRemove) {
            LanSongFileUtil.deleteDir(new File(Constants.TEMP_SAVE_PATH));
        }
        File file = new File(Constants.SAVE_PATH);
        if (!file.exists()) {//判断文件目录是否存在
            // mkdir creates only the last path segment, so a directory whose parent does not exist
            // is not created; the directories are made in the order shown.
            file.mkdir();
        }

        file = new File(Constants.SAVE_PATH_VIDEO);
        if (!file.exists()) {//判断文件目录是否存在
            file.mkdir();
        }

        File savePath = new File(Constants.TEMP_SAVE_PATH);
        if (!savePath.exists()) {//判断文件目录是否存在
            savePath.mkdir();
        }
        File musicPath = new File(Constants.MUSIC_STORAGE_DIR);
        if (!musicPath.exists()) {//判断文件目录是否存在
            musicPath.mkdir();
        }
    }

    /**
     * isShow true creates a dialog only when none exists, so the content text of the first
     * creation is kept; isShow false dismisses it only if isDialogShow() is true and then drops
     * the reference so the next call builds a fresh one.
     */
    public void showProgress(boolean isShow, String content) {
        if (isShow) {
            if (mCustomProgressDialog == null) {
                mCustomProgressDialog = new CustomProgressDialog(this, content);
            }
        } else {
            if (mCustomProgressDialog != null && mCustomProgressDialog.isDialogShow()) {
                mCustomProgressDialog.dismiss();
                mCustomProgressDialog = null;
            }
        }
    }


    //返回第一个@的位置，没有则返回-1
    public static int returnResultMultiple(String result) {
        // Returns the index of the first '@', e.g. "ab@c@" gives 2 and "" or "abc" gives -1; a
        // null argument throws NullPointerException at equals.
        int x = -1;
        if (result.equals("")) {
            return x;
        }
        for (int i = 0; i < result.length(); i++) {
            String z = "" + result.charAt(i);
            if (z.equals("@")) {
                x = i;
                break;
            }
        }
        return x;
    }

    /**
     * AppDataModel.IsVipOutOffTime is called each time any screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppDataModel.getInstance().IsVipOutOffTime();
    }

    /**
     * A single ProgressDialog per activity, created lazily and kept after hiding.
     */
    ProgressDialog dialog;

    /**
     * Reuses the existing dialog, so its "请稍后..." message is set only once.
     */
    private void showProgressDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("请稍后...");

        }
        dialog.show();
    }

    /**
     * Dismisses but keeps the instance, so a later showProgressDialog shows the same dialog again.
     */
    private void hideProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
