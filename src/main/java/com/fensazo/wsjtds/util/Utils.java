/*
 * Gates features behind login according to remote switches, trims money strings, and checks cached
 * config for a wxid value. isRecharge asks isOpenBySwt whether a switch requires login, then reads
 * a stored login flag from SpUtils. The switch data comes from the update bean cached by
 * DataSaveUtils.
 */
package com.fensazo.wsjtds.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.base.BaseActivity;

public class Utils {


    /**
     * Returns true when the caller may go on: the activity or target is null, the switch is off,
     * or the user is logged in; otherwise it shows a login toast, opens targetClass and returns
     * false.
     */
    public static boolean isRecharge(String key, Activity activity, Class targetClass) {

        if (activity == null) return true;

        if (targetClass == null) return true;

        try {

            if (!isOpenBySwt(key)) return true;

            // The login state is read as a boolean stored under the USER_NAME key.
            if (SpUtils.getInstance().getBoolean(BaseActivity.USER_NAME)) return true;

            Toast.makeText(activity, "您还未登录，请先登录。", Toast.LENGTH_LONG).show();

            activity.startActivity(new Intent(activity, targetClass));

            return false;

        } catch (Exception e) {
        }

        // An exception during the checks ends up here, returning false without opening the target
        // screen.
        return false;
    }

    /**
     * Returns true only if the first Swt whose code equals order has val1 1; an empty order,
     * missing data or any exception gives false.
     */
    public static boolean isOpenBySwt(String order) {

        if (TextUtils.isEmpty(order)) return false;

        try {

            UpdateBean bean = DataSaveUtils.getInstance().getUpdate();

            if (bean == null) return false;

            if (bean.getSwt() == null) return false;

            for (Swt swt : bean.getSwt()) {

                if (swt.getCode().equals(order)) {

                    if (swt.getVal1() == 1) return true;

                    return false;
                }
            }

        } catch (Exception e) {

        }

        return false;
    }

    public static String replace(String money) {
        // indexOf greater than 0 needs a dot after the first character, so whole numbers like
        // "100" keep their zeros.
        if (money != null && money.indexOf(".") > 0) {
            // The end anchor makes the lazy pattern still take every trailing zero: "12.500"
            // becomes "12.5", and "12.00" becomes "12." before the next line yields "12".
            money = money.replaceAll("0+?$", "");//去掉多余的0
            money = money.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return money;
    }

    public static boolean wxID(UpdateBean bean) {

        // True only when the bean, its config and a non-empty wxid are all present.
        if (bean == null) return false;
        if (bean.getConfig() == null) {
            return false;
        }
         if(TextUtils.isEmpty(bean.getConfig().getWxid())){
             return false;
         }

        return true;
    }
}
