/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: the parameters that every request to the maker's service carries.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    /**
     * The device id, the app's version name and its package name.
     */
    public static Map<String, String> getCurrencyMap() {
        Context context = Utils.context();
        Map<String, String> map = new HashMap<>();
        map.put("device", DeviceUtils.getUUID());
        map.put("ver", Utils.getVersion(context));
        map.put("pkg", context.getPackageName());
        return map;
    }
}
