package com.fensazo.wsjtds.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

/**
 * Saves the image at a Uri (a cropped picture) into the app's own files, off the main thread, and
 * reports the path of the saved file. Nothing is reported when the image can't be read or written.
 */
public class SaveBitmapAsy extends AsyncTask<Uri, Void, String> {

    public interface SaveImageIml {
        void setUirSting(String path);
    }

    private final Context context;
    private final SaveImageIml saveImageIml;

    public SaveBitmapAsy(Context context, SaveImageIml saveImageIml) {
        this.context = context.getApplicationContext();
        this.saveImageIml = saveImageIml;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uris[0])) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Waits for a save that has not reported yet and answers its path, so that a screen confirmed
     * straight after a crop stores the picture it shows. Null once reported, or when it failed.
     */
    public String waitForUnreportedPath() {
        if (getStatus() == Status.FINISHED) {
            return null;
        }
        try {
            return get();
        } catch (ExecutionException | InterruptedException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            saveImageIml.setUirSting(path);
        }
    }
}
