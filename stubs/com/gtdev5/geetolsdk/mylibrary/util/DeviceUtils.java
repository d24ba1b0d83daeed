/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: an id for this installation, made once and kept in SpUtils.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import java.util.UUID;

public class DeviceUtils {

    private static final String KEY_UUID = "gt_device_uuid";

    public static synchronized String getUUID() {
        SpUtils sp = SpUtils.getInstance();
        String id = sp.getString(KEY_UUID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.putString(KEY_UUID, id);
        }
        return id;
    }
}
