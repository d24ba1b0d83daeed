/*
 * Maps a bank name in Chinese to a bundled logo drawable id, so a bank icon can be shown from a
 * free-text name.
 */
package com.fensazo.wsjtds.util;

import com.fensazo.wsjtds.R;

public class MyUtils {
    public static int getBankImgRes(String bankName) {
        // Every other name loses its leading country prefix, so long and short forms reach the
        // same case; the exempt name is kept whole because stripping it would leave text that
        // matches no case.
        if (!bankName.equals("中国银行")) {
            bankName = bankName.replace("中国", "");
        }
        switch (bankName) {
            case "中国银行":
                return R.mipmap.zgyh;
            case "工商银行":
                return R.mipmap.gsyh;
            case "建设银行":
                return R.mipmap.jians;
            case "农业银行":
                return R.mipmap.nyyh;
            case "交通银行":
                return R.mipmap.jtyh;
            case "浦发银行":
                return R.mipmap.pfyh;
            case "农村信用社":
                return R.mipmap.ncxys;
            case "招商银行":
                return R.mipmap.zsyh;
            case "民生银行":
                return R.mipmap.msyh;
            case "邮政储蓄":
                return R.mipmap.yzcx;
        }
        // Any name that matches no case gets the same logo as the first case.
        return R.mipmap.zgyh;
    }


}
