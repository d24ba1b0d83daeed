/*
 * Holds fixed package-name constants, the backend base and help-page addresses, and the banner and
 * splash ad slot ids as plain strings. Callers read these values directly; nothing here keeps
 * state.
 */
package com.fensazo.wsjtds.util;

public class PackName {


    public static final String PACK_DHSCQ = "com.hehax.creater";

    public static final String PACK_WSDHSCQ = "com.junruy.wechat_creater";

    public static final String PACK_DHSCQJTSQ = "com.hehax.chat_create_shot";

    public static final String PACK_WSJTB = "com.gtdev5.wsjtw";

    public static final String PACK_ZGJT = "com.gtdev5.zgjt";

    public static final String PACK_ZGJT2 = "com.xindihe.zgjt2";

    public static final String PACK_WSZTB = "com.jtdev5.zuotubao";

    public static String getZiXunUrl(long id) {

        // The numeric overload puts two hyphens before the id, so id 5 gives a path ending in
        // detail--5.html.
        return "http://app.backend.example/h5/help/detail--" + id + ".html";
    }

    /**
     * The id is used as given, so "16-35" yields a path ending in detail-16-35.html.
     */
    public static String getZiXunUrl(String id) {

        return "http://app.backend.example/h5/help/detail-" + id + ".html";
    }

    public static String getApiUrl() {
        // Ends with a slash, so a relative endpoint path can be appended directly.
        return "http://app.backend.example/app/";
    }

    public static String getBannerId() {
        return "152";
    }

    public static String getSplashId() {
        return "151";
    }

    public static String getUserAddr() {
        return "http://app.backend.example/h5/help/detail-16-35.html";
    }
}
