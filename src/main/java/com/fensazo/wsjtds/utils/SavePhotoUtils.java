/*
 * Renders photos from the watermark editor into JPEG files. One background thread works through a
 * copy of the list. For each photo, decode reads and prepares the picture on that thread, and draw
 * rebuilds the editor view from the photo's brush data and stickers on the UI thread while the
 * worker waits on a latch. The worker then writes the file, adds it to the media index and frees
 * the bitmaps, and the listener gets the written files after the loop.
 */
package com.fensazo.wsjtds.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.add.utils.ScreenInfoUtils;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.ImageHelper;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.picedit.marker.PicEditor;
import com.fensazo.wsjtds.picedit.marker.models.PicEdit;
import com.fensazo.wsjtds.picedit.marker.models.ViewType;
import com.fensazo.wsjtds.picedit.marker.widget.PicEditView;
import com.fensazo.wsjtds.widget.CustomProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Saves edited photos as the watermark editor shows them.
 */
public class SavePhotoUtils {

    public interface GetMapListener {
        void photoList(List<File> files);
    }

    /**
     * Draws each photo at the screen width — the picture (turned and filtered), its brush strokes
     * and its stickers — and writes it to Constants.SAVE_PATH as a JPEG, adding it to the gallery.
     * Decoding and writing run off the main thread, the drawing on it. The files come back in the
     * photos' order on the main thread once all are done; a photo that can't be read or written is
     * left out.
     */
    public void SavePhotoUtils(Activity activity, List<Photo> photos, GetMapListener listener) {
        // Created before the worker starts because the dialog shows itself as soon as it is made
        // and must be made on the main thread; it is dismissed only in the final runOnUiThread.
        CustomProgressDialog dialog = new CustomProgressDialog(activity, "保存中...");
        // Copied so that changes to the caller's list while the worker runs don't change what the
        // loop sees.
        List<Photo> list = new ArrayList<>(photos);
        int width = ScreenInfoUtils.getScreenWidth(activity);
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            File dir = new File(Constants.SAVE_PATH);
            // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
            // below throws and that photo is left out.
            dir.mkdirs();
            for (int i = 0; i < list.size(); i++) {
                Photo photo = list.get(i);
                Bitmap picture = decode(activity, photo, width);
                if (picture == null) {
                    continue;
                }
                // The one-slot array carries the bitmap out of the UI lambda, and the latch holds
                // the worker until draw has finished, because views must be built and laid out on
                // the main thread.
                Bitmap[] drawn = new Bitmap[1];
                CountDownLatch latch = new CountDownLatch(1);
                activity.runOnUiThread(() -> {
                    drawn[0] = draw(activity, photo, picture, width);
                    latch.countDown();
                });
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // On interrupt the remaining photos are dropped, but the files already written
                    // are still handed to the listener below.
                    break;
                }
                // The index keeps file names apart when two photos are written within the same
                // millisecond.
                File file = new File(dir, "photo_" + System.currentTimeMillis() + "_" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    drawn[0].compress(Bitmap.CompressFormat.JPEG, 95, out);
                    files.add(file);
                    MediaScannerConnectionUtils.refresh(activity, file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Both bitmaps are freed on the success path and the IOException path alike,
                // before the next photo is decoded.
                BitmapUtils.recycle(drawn[0]);
                BitmapUtils.recycle(picture);
            }
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                listener.photoList(files);
            });
        }).start();
    }

    /**
     * The picture about as wide as the screen, turned by its degree and with its filter applied.
     */
    private static Bitmap decode(Activity activity, Photo photo, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.path, options);
        // A turn of 90 or 270 swaps the sides, so the side that ends up horizontal is the decoded
        // height.
        int side = photo.degree == 90 || photo.degree == 270 ? options.outHeight : options.outWidth;
        options.inJustDecodeBounds = false;
        // The sample size comes from integer division. A 4000-pixel side on a 1080 screen gives 3,
        // which BitmapFactory rounds down to 2, decoding about 2000 wide. A side narrower than the
        // screen gives 0, and Math.max keeps it at 1.
        options.inSampleSize = Math.max(1, side / width);
        Bitmap bitmap = BitmapFactory.decodeFile(photo.path, options);
        if (bitmap == null) {
            return null;
        }
        // The rotation comes after decoding, which matches the side chosen above for the sample
        // size.
        bitmap = ImageHelper.rotateBitmap(bitmap, photo.degree);
        if (photo.getFilter() != null) {
            GPUImage gpuImage = new GPUImage(activity);
            gpuImage.setFilter(photo.getFilter());
            bitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
        }
        return bitmap;
    }

    private static Bitmap draw(Activity activity, Photo photo, Bitmap picture, int width) {
        // The height keeps the picture's ratio at the screen width: a 2000 by 1500 picture at
        // width 1080 gives 810.
        int height = Math.round(width * picture.getHeight() / (float) picture.getWidth());
        PicEditView view = new PicEditView(activity);
        view.getPicImgView().setImageBitmap(picture);
        byte[] brush = photo.getBrushPicData();
        if (brush != null && brush.length > 0) {
            Bitmap strokes = BitmapFactory.decodeByteArray(brush, 0, brush.length);
            view.getBrushView().setBackground(new BitmapDrawable(activity.getResources(), strokes));
        }
        // The stickers are placed as in the editor, against the picture's shown height.
        PicEditor editor = new PicEditor(activity, view);
        if (photo.getPicEdits() != null) {
            for (PicEdit edit : photo.getPicEdits()) {
                if (edit == null) {
                    continue;
                }
                // A text sticker needs non-empty text and an image sticker non-empty data; edits
                // of any other kind are passed over.
                if (edit.getViewType() == ViewType.TEXT && !CommonUtils.isEmpty(edit.getText())) {
                    editor.addTextSticker(edit.getText(), edit.getTextColor(), edit.getTextDirection(), edit.getAlpha(), edit.getMoveInfo(), height);
                } else if (edit.getViewType() == ViewType.IMAGE && edit.getPicData() != null && edit.getPicData().length > 0) {
                    editor.addImageSticker(BitmapFactory.decodeByteArray(edit.getPicData(), 0, edit.getPicData().length), edit.getMoveInfo(), height);
                }
            }
        }
        // The view is never attached to a window, so it is measured and laid out by hand at
        // exactly width by height before being drawn into a bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return BitmapUtils.createBitmapFromView(view);
    }
}
