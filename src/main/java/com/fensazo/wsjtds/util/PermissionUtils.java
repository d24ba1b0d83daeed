/*
 * deniedPermissions collects the permissions not yet granted. The check methods either report
 * success at once or request only those missing ones. request does nothing unless the Context is
 * an Activity, so with any other Context nothing is asked and no answer will come. The
 * onRequest…Result methods are for an activity's permission answer: they sort it into granted,
 * refused but askable again, or refused without further asking. toAppSetting is the way on from
 * the last case.
 */
package com.fensazo.wsjtds.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests. checkPermission asks for the storage permissions under
 * request code 1133, whose answer BaseActivity.onRequestPermissionsResult handles.
 */
public class PermissionUtils {

    /**
     * The storage permissions that picking and saving images need.
     */
    public static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Only checkPermission uses this code; the other request methods take their code from the
     * caller.
     */
    private static final int STORAGE_REQUEST_CODE = 1133;

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * True when the storage permissions are held; otherwise asks for them and returns false.
     */
    public static boolean checkPermission(Context context) {
        List<String> denied = deniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            return true;
        }
        // When one of the two is already held, only the other is requested.
        request(context, denied.toArray(new String[0]), STORAGE_REQUEST_CODE);
        // False means a request may be under way, not that it was refused; the answer arrives
        // later in the activity's result callback.
        return false;
    }

    public static void checkAndRequestPermission(Context context, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack) {
        // The single permission is wrapped in an array so that both entry points share one check
        // and request path.
        checkAndRequestMorePermissions(context, new String[]{permission}, requestCode, callBack);
    }

    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        List<String> denied = deniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            // The callback runs only when nothing is missing; after a request it is not called
            // from here, so the caller must carry on from its result handling.
            callBack.onHasPermission();
        } else {
            request(context, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionResult(Context context, String permission, int[] grantResults,
                                                 PermissionCheckCallBack callBack) {
        // Only the first grant result is read, which fits a single permission; an empty array
        // counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callBack.onHasPermission();
        } else if (shouldShowRationale(context, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        }
    }

    public static void onRequestMorePermissionsResult(Context context, String[] permissions,
                                                      PermissionCheckCallBack callBack) {
        // The current state is checked again instead of reading grant results, so permissions
        // granted earlier count as held.
        List<String> denied = deniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        String[] deniedArray = denied.toArray(new String[0]);
        for (String permission : deniedArray) {
            // One denied permission that still allows a rationale is enough to report the whole
            // denied list as askable; only when none does is the list reported as don't-ask.
            if (shouldShowRationale(context, permission)) {
                callBack.onUserHasAlreadyTurnedDown(deniedArray);
                return;
            }
        }
        callBack.onUserHasAlreadyTurnedDownAndDontAsk(deniedArray);
    }

    /**
     * Opens this app's page in the system settings, where the permissions can be turned on.
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-Activity Context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static List<String> deniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // For example, with read granted and write missing, the list holds only
            // WRITE_EXTERNAL_STORAGE.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void request(Context context, String[] permissions, int requestCode) {
        // Only an Activity can take the answer in its result callback, so other Contexts are
        // skipped without any error.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }

    private static boolean shouldShowRationale(Context context, String permission) {
        return context instanceof Activity
                && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }
}
