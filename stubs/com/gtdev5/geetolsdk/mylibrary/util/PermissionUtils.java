/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: runtime permission checks and requests, the answers to them, and the app's
 * settings page.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private static final int REQUEST_STORAGE = 1001;

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * Whether the app may read and write shared storage; asks for it (from an Activity) when not.
     */
    public static boolean checkPermission(Context context) {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = missing(context, storage);
        if (missing.isEmpty()) return true;
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_STORAGE);
        }
        return false;
    }

    /**
     * Calls back at once when every permission is granted; else asks for the missing ones, whose
     * answer comes to the Activity's onRequestPermissionsResult under requestCode.
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        List<String> missing = missing(context, permissions);
        if (missing.isEmpty()) {
            callBack.onHasPermission();
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Reads the answer to a request for one permission: granted, refused, or refused with
     * "don't ask again".
     */
    public static void onRequestPermissionResult(Context context, String permission, int[] grantResults,
                                                 PermissionCheckCallBack callBack) {
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callBack.onHasPermission();
        } else if (context instanceof Activity
                && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        }
    }

    /**
     * Opens the system's settings page of this app.
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The permissions not granted yet. From Android 13 on the two storage permissions are no
     * longer granted to apps (the system pickers need none), so they are not asked for there.
     */
    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT >= 33 && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(p)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(p))) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }
}
