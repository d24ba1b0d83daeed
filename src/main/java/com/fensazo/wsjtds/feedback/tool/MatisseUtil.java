/*
 * Opens the Matisse media picker only through a permission check for camera and storage access.
 * The picker is built inside the callback given to PermissionUtils.
 */
package com.fensazo.wsjtds.feedback.tool;

import android.Manifest;
import android.app.Activity;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class MatisseUtil {
    public static   String[] PICTURE_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public static void GetPhoto(Activity activity,int max,int requesCode,int reponseCode){
        // requesCode belongs to the permission request, and reponseCode is handed to forResult, so
        // the activity's result handler must match on reponseCode. MimeType.ofAll() allows images
        // and videos, countable(true) numbers the picks in order, and the grid has four columns.
        PermissionUtils.checkAndRequestMorePermissions(activity, PICTURE_PERMISSION, requesCode,
                () -> Matisse.from(activity)
                        //choose the type of photo
                        .choose(MimeType.ofAll())
                        .countable(true)
                        .maxSelectable(max)
                        .spanCount(4)
                        .imageEngine(new ImgEngine())
                        .forResult(reponseCode));
    }
}
