/*
 * Downloads an image from a URL with Glide on an AsyncTask worker, saves it through
 * BitmapUtils.saveBitmapToDir, and reports the saved file's absolute path to a SavePhotoCallBack.
 * Constructing the object starts the task at once, so the caller keeps no handle to it. The
 * callback fires only after both the download and the save succeed. Any failure ends silently,
 * with no call at all.
 */
package com.fensazo.wsjtds.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.ui.interfaces.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;

public class DownLoadPhotoUtils {
    private String url;
    private String savePath;
    private Activity context;
    private int width = 0;
    private int height = 0;
    private SavePhotoCallBack savePhotoCallBack;

    /**
     * The width and height given here become Glide's target size for the download.
     */
    public DownLoadPhotoUtils(Activity activity, String url, int width, int height, String savePath, SavePhotoCallBack savePhotoCallBack) {
        this.context = activity;
        this.url = url;
        this.width = width;
        this.height = height;
        this.savePath = savePath;
        this.savePhotoCallBack = savePhotoCallBack;
        new SavePhotoTask().execute();
    }

    public DownLoadPhotoUtils(Activity activity, String url,String savePath, SavePhotoCallBack savePhotoCallBack) {
        this.context = activity;
        this.url = url;
        this.savePath = savePath;
        // Target.SIZE_ORIGINAL asks Glide to deliver the bitmap at the source image's own size.
        this.width = Target.SIZE_ORIGINAL;
        this.height = Target.SIZE_ORIGINAL;
        this.savePhotoCallBack = savePhotoCallBack;
        new SavePhotoTask().execute();
    }

    class SavePhotoTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... voids) {

            try {
                final int radius = DensityUtils.Dp2Px(context, 0);
                // Glide refuses a corner radius of 0, so no rounding is asked for then.
                RequestOptions options = radius > 0 ? new RequestOptions().transform(new RoundedCorners(radius)) : new RequestOptions();
                // get() blocks until Glide finishes, which is why this runs in doInBackground and
                // not on the main thread. Any exception from loading leads to the null return
                // below.
                return Glide.with(context).asBitmap().load(url).apply(options).into(width, height).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap means the download failed, and nothing is saved or reported.
            if (bitmap != null) {
                BitmapUtils.saveBitmapToDir(context,savePath, "save", bitmap, true, new SaveBitmapCallBack() {
                    @Override
                    public void onSuccess(File file) {
                        if (savePhotoCallBack != null) {
                            savePhotoCallBack.onSuccess(file.getAbsolutePath());
                        }
                    }

                    // Directory-creation and IO failures are not passed on, so savePhotoCallBack
                    // never hears of them.
                    @Override
                    public void onCreateDirFailed() {

                    }

                    @Override
                    public void onIOFailed(IOException e) {

                    }
                });
            }
        }
    }

    public interface SavePhotoCallBack {
        void onSuccess(String imgPath);
    }
}
