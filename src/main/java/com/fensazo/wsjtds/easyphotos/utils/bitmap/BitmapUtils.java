package com.fensazo.wsjtds.easyphotos.utils.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.ui.interfaces.SaveBitmapCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bitmaps from views, to bytes, and to PNG files.
 */
public class BitmapUtils {
    /**
     * One writer thread, so files are written one after the other and never get the same name.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    /**
     * What the view shows now, at its laid-out size; null while it has no size yet.
     */
    public static Bitmap createBitmapFromView(View view) {
        // A view that hasn't been laid out yet has a width or height of 0.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * PNG bytes, so transparent parts stay transparent.
     */
    public static byte[] bmpToByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Calling this on a null or already recycled bitmap does nothing.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Writes the bitmap as dir/prefix&lt;time&gt;.png off the main thread, adds it to the gallery
     * when notifyMedia is set, and reports back on the main thread. The bitmap must stay unrecycled
     * until then.
     */
    public static void saveBitmapToDir(Activity activity, String dir, String namePrefix, Bitmap bitmap,
                                       boolean notifyMedia, SaveBitmapCallBack callBack) {
        WRITER.execute(() -> {
            File folder = new File(dir);
            // Goes on if the folder exists or is made now. Otherwise only onCreateDirFailed is
            // called.
            if (!folder.isDirectory() && !folder.mkdirs()) {
                activity.runOnUiThread(callBack::onCreateDirFailed);
                return;
            }
            long time = System.currentTimeMillis();
            File file = new File(folder, namePrefix + time + ".png");
            // Two saves in the same millisecond give prefix123.png, then prefix123_1.png,
            // prefix123_2.png. The one writer thread keeps the existence check and the write from
            // racing.
            for (int i = 1; file.exists(); i++) {
                file = new File(folder, namePrefix + time + "_" + i + ".png");
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                activity.runOnUiThread(() -> callBack.onIOFailed(e));
                return;
            }
            if (notifyMedia) {
                // The scan is started before success is reported.
                MediaScannerConnectionUtils.refresh(activity, file.getAbsolutePath());
            }
            // file is reassigned in the loop above, so the lambda needs this final copy.
            File saved = file;
            activity.runOnUiThread(() -> callBack.onSuccess(saved));
        });
    }
}
