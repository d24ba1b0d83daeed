/*
 * Two static helpers: one checks whether the update data saved through DataSaveUtils turns on the
 * switch with a given code, and the other masks the middle digits of a phone number; both return a
 * safe default (false or "") instead of throwing.
 */
package com.fensazo.wsjtds.utils;

import android.text.TextUtils;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import java.util.List;

public class UtilsNew {

    public static final String USER_NAME = "user_name";
    public static final String PHONE_NUMBER = "phone_number";

    //切量判读
    public static boolean isOpenBySwt(String code) {

        boolean isOpenBySwt = false;
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        try {
            UpdateBean update = DataSaveUtils.getInstance().getUpdate();
            if (update == null || update.getSwt() == null) {
                return false;
            }
            List<Swt> swts = update.getSwt();
            // Only the first entry whose code matches is used, and later duplicates are ignored;
            // it turns the feature on only when val1 is exactly 1.
            for (Swt swt : swts) {
                if (swt.getCode().equals(code)) {
                    if (swt.getVal1() == 1) {
                        isOpenBySwt = true;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a stored entry with a null code, counts as switched off.
            return false;
        }
        return isOpenBySwt;
    }

    //隐藏部分手机号码
    public static String phoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        String s = null;

        try {
            // Keeps characters 0–2 and 7–10, so "12345678901" becomes "123****8901"; input shorter
            // than 11 characters throws and yields "", and characters past index 10 are dropped.
            s = number.substring(0, 3) + "****" + number.substring(7, 11);
        } catch (Exception e) {
            return "";
        }
        return s;
    }

}
