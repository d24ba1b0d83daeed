/*
 * The activity has no layout of its own. onCreate launches the picker once, and onActivityResult
 * gathers the returned uris and cuts them down to the allowed count. A background thread then
 * copies each picture through toPhoto, which reads the size and calls readDegree, and finally
 * posts back to the main thread to set the result and finish.
 */
package com.fensazo.wsjtds.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picture picker and turns what is picked into Photo objects: each picture is
 * copied into the app's cache (the editors work on files), with its size and EXIF rotation. The
 * result is RESULT_OK with the photos under {@link EasyPhotos#RESULT_PHOTOS}, or RESULT_CANCELED
 * when nothing is picked.
 */
public class AlbumActivity extends Activity {
    /**
     * This key holds the maximum picture count, and both onCreate and onActivityResult read it
     * with a default of 1.
     */
    static final String EXTRA_COUNT = "count";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is launched only on a fresh start, because after a recreation the picker is
        // already open and its result still arrives here; launching again would open a second
        // picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is asked for only when more than one picture is allowed, so a
            // count of 1 or less keeps a single pick.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // A cancelled pick or null data leaves uris empty, and that ends as RESULT_CANCELED below.
        if (resultCode == RESULT_OK && data != null) {
            // A multi-select pick returns its items in ClipData, while a single pick may come only
            // through getData, so both are checked with ClipData first.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        // The picker may return more pictures than allowed: with 5 picked and a count of 3,
        // subList keeps the first three.
        if (uris.size() > count) {
            uris = uris.subList(0, count);
        }
        // The lambda can capture only effectively final locals, and uris is reassigned above, so
        // it is copied into this variable first.
        List<Uri> picked = uris;
        // Copying files is slow I/O, so it runs off the main thread, and setResult and finish run
        // back on the main thread through runOnUiThread.
        new Thread(() -> {
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : picked) {
                Photo photo = toPhoto(uri);
                // Pictures that fail to copy or decode are dropped, so the result can hold fewer
                // photos than were picked.
                if (photo != null) {
                    photos.add(photo);
                }
            }
            runOnUiThread(() -> {
                // The result is a cancel only when no pick was made or every pick failed.
                if (photos.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
                }
                finish();
            });
        }).start();
    }

    private Photo toPhoto(Uri uri) {
        String name = null;
        // The provider is asked for a display name; any failure is swallowed and the name falls
        // back to the last path segment.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no name from this provider
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File dir = new File(getCacheDir(), "album");
        dir.mkdirs();
        // The current-time prefix keeps a later pick with the same display name from normally
        // landing on an earlier copy in the cache folder.
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        // openInputStream can return null, and in.read then throws NullPointerException; that case
        // is caught with I/O errors and the picture is skipped.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded, which gives the width, height and MIME type without loading
        // any pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // A width of 0 or less means the copy isn't a decodable image, so the file is deleted and
        // the pick is skipped.
        if (bounds.outWidth <= 0) {
            file.delete();
            return null;
        }
        // The time and size come from the cached copy rather than the source, so time is the
        // moment of copying.
        return new Photo(name, file.getAbsolutePath(), file.lastModified(), bounds.outWidth, bounds.outHeight,
                file.length(), bounds.outMimeType, readDegree(file.getPath()));
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; mirrored or missing orientations and
     * unreadable files all give 0.
     */
    private static int readDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
