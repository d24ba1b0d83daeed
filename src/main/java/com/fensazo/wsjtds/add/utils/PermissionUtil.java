package com.fensazo.wsjtds.add.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the video pickers: asks for the missing ones, and sorts the answer into
 * granted, refused (may ask again) and refused for good.
 */
public class PermissionUtil {
    /**
     * Every request uses this one code.
     */
    private static final int REQUEST_CODE = 1001;

    public interface PermissionCallBack {
        void onSuccess();

        /** Refused, and the system will still show the request again. */
        void onShouldShow();

        /** Refused with "don't ask again": only the app's settings can grant it now. */
        void onFailed();
    }

    /** True when all are granted; otherwise asks for the missing ones and answers false. */
    public static boolean checkAndRequestPermissionsInActivity(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only the missing permissions are asked for, so the result lists only those.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    public static void onPermissionResult(Activity activity, String[] permissions, int[] grantResults, PermissionCallBack callBack) {
        boolean shouldShow = false;
        // An empty result counts as not granted. With nothing marked as refused, it ends in
        // onFailed.
        boolean granted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // One refusal the system would still ask about is enough for onShouldShow, even
                // when others are refused for good.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    shouldShow = true;
                }
            }
        }
        if (granted) {
            callBack.onSuccess();
        } else if (shouldShow) {
            callBack.onShouldShow();
        } else {
            callBack.onFailed();
        }
    }
}
