package com.fensazo.wsjtds.easyphotos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures (file paths or web addresses) through Glide.
 */
public class GlideEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The instance is built on first use. The second check, inside the lock, stops two threads
     * from each building one.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    public void loadPhoto(Context context, String path, ImageView imageView) {
        // Glide ties the load to context's lifecycle.
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * The picture decoded to about width x height, its proportions kept. Blocks until Glide is
     * done, so call it off the main thread.
     */
    public Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception {
        // get() throws when the load fails or the waiting thread is interrupted. Callers must
        // handle it.
        return Glide.with(context).asBitmap().load(path).submit(width, height).get();
    }
}
