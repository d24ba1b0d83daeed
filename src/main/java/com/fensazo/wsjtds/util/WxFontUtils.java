package com.fensazo.wsjtds.util;

import android.content.Context;

import com.fensazo.wsjtds.bean.WxFontBean;
import com.google.gson.Gson;

/**
 * The chat font presets and the one chosen for the chat previews. font1 to font8 go with the
 * font slider's sizes 13 to 27 (the message text size), font2 being the standard size. The
 * chosen preset is kept as JSON in SPUtil under "wx_font".
 */
public class WxFontUtils {
    private static final String KEY = "wx_font";

    /**
     * The saved preset, or null when none has been saved.
     */
    public static WxFontBean getWxFont(Context context) {
        // The "" default makes SPUtil read a String. An empty stored value also gives null.
        String json = (String) SPUtil.get(context, KEY, "");
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, WxFontBean.class);
    }

    public static void saveWxFont(Context context, WxFontBean bean) {
        SPUtil.put(context, KEY, new Gson().toJson(bean));
    }

    /**
     * Step n (1 to 8): avatar 32+4n dp, title 13+2n sp, message 11+2n sp, time, system and share
     * texts 10+n sp.
     */
    private static WxFontBean font(int n) {
        // font2 gives avatar 40, title 17, message 15 and the rest 12; font8 gives 64, 29, 27 and
        // 18. The message sizes 13 to 27 are the slider's range.
        return new WxFontBean(32 + 4 * n, 13 + 2 * n, 11 + 2 * n, 10 + n, 10 + n, 10 + n);
    }

    public static WxFontBean font1() {
        return font(1);
    }

    public static WxFontBean font2() {
        return font(2);
    }

    public static WxFontBean font3() {
        return font(3);
    }

    public static WxFontBean font4() {
        return font(4);
    }

    public static WxFontBean font5() {
        return font(5);
    }

    public static WxFontBean font6() {
        return font(6);
    }

    public static WxFontBean font7() {
        return font(7);
    }

    public static WxFontBean font8() {
        return font(8);
    }
}
