package com.fensazo.wsjtds.easyphotos.models.sticker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.ui.interfaces.SaveBitmapCallBack;

/**
 * Turns a finished composition into a picture file.
 */
public class StickerModel {

    /**
     * Draws rootView at width x height and writes it under saveDir as namePrefix&lt;time&gt;.png.
     * The callback comes on the main thread. llRoot is the screen that holds rootView.
     */
    public void save(Activity activity, ViewGroup llRoot, View rootView, int width, int height, String saveDir,
                     String namePrefix, boolean notifyMedia, SaveBitmapCallBack callBack) {
        // The bitmap takes the given size, not the view's. Anything of rootView outside width x
        // height is cut off, and any area beyond the view stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        // The write runs later on another thread, so the bitmap must not be recycled here.
        BitmapUtils.saveBitmapToDir(activity, saveDir, namePrefix, bitmap, notifyMedia, callBack);
    }
}
