package com.fensazo.wsjtds.picedit.marker.models;

import android.app.Activity;
import android.content.Intent;

import com.fensazo.wsjtds.picedit.marker.EnhanceActivity;

/**
 * Opens the beautify screen (brightness, contrast, saturation) on a picture. It saves the result
 * as a new picture and answers request code 16 with its path under "BLEnhanceParam_path".
 */
public class BLEnhanceParam {
    /**
     * The result comes back to the caller's onActivityResult under this request code, with the new
     * picture's path under RESULT_PATH.
     */
    public static final int REQUEST_CODE = 16;
    public static final String RESULT_PATH = "BLEnhanceParam_path";

    public static void startActivity(Activity activity, String path, BLEnhanceParam param) {
        Intent intent = new Intent(activity, EnhanceActivity.class);
        // Only the path is passed; the screen loads the picture from it.
        intent.putExtra(EnhanceActivity.EXTRA_PATH, path);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
