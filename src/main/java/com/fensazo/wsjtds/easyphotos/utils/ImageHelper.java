package com.fensazo.wsjtds.easyphotos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decoding and turning pictures.
 */
public class ImageHelper {

    /**
     * The picture behind uri, or null when it can't be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // The picture is decoded at full size, so a large photo takes memory to match.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data that isn't a picture.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The picture turned clockwise by degree; the same bitmap for 0 or null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // 0, 360, -360 and 720 all count as no turn. A negative degree turns the picture
        // counterclockwise.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // This gives a new bitmap, and the input is left as it is. At 90 or 270, width and height
        // swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap stringToBitmap(String path) {
        // Returns null when the file is missing or doesn't decode.
        return BitmapFactory.decodeFile(path);
    }
}
