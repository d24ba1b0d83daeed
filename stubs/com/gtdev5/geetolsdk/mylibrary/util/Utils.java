/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary, served by no registry), written
 * from this project's calls alone. Utils holds the application Context that the SDK's helpers
 * need: the application calls Utils.init(Context) once when it starts.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;

public class Utils {

    private static final String KEY_USER_ID = "gt_user_id";
    private static final String KEY_USER_NAME = "gt_user_name";
    private static final String KEY_USER_TOKEN = "gt_user_token";

    static Context sContext;

    /**
     * Keeps the application Context for SpUtils, ToastUtils, DeviceUtils and MapUtils.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    static Context context() {
        if (sContext == null) {
            throw new IllegalStateException("Utils.init(Context) has not been called");
        }
        return sContext;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * The installed version name, or "" when the package can't be read.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the WeChat app is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Stores the signed-in account; empty strings sign it out.
     */
    public static void setLoginInfo(String userId, String userName, String token) {
        SpUtils sp = SpUtils.getInstance();
        sp.putString(KEY_USER_ID, userId);
        sp.putString(KEY_USER_NAME, userName);
        sp.putString(KEY_USER_TOKEN, token);
    }

    /**
     * The signed-in account's id, "" when nobody is signed in.
     */
    public static String getUserId() {
        return SpUtils.getInstance().getString(KEY_USER_ID, "");
    }

    /**
     * The object-storage parameters come from the maker's service, which is not here: none.
     */
    public static AliOssBean getAliOssParam() {
        return null;
    }
}
