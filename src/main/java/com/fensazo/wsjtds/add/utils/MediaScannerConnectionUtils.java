package com.fensazo.wsjtds.add.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media store about a newly written file, so that it shows in the gallery.
 */
public class MediaScannerConnectionUtils {

    public static void refresh(Context context, String path) {
        // The application context is used so a scan still under way holds no activity. No mime
        // type and no callback are given.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
