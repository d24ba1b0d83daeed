/*
 * Drives the photo editor WaterMarkActivity, its crop, beautify and QR-code side screens, and the
 * tiled-watermark screen WaterEditActivity, all under Robolectric with native graphics. openEditor
 * writes solid blue pictures, passes them with a page code in the intent and sets the editor up.
 * Tests then tap views and poll with waitFor until worker threads and the main looper reach the
 * expected state. Results are read from the adapter's Photo objects, or from the one file that
 * save finds in the shared save folder. The static helpers writePicture, emptySaveDir, idle and
 * waitFor are also used by LongImageTest.
 */
package com.fensazo.wsjtds.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.photos.activity.ScanViewActivity;
import com.fensazo.wsjtds.picedit.adapter.PhotoAdapter;
import com.fensazo.wsjtds.picedit.marker.AddQRCodeActivity;
import com.fensazo.wsjtds.picedit.marker.EnhanceActivity;
import com.fensazo.wsjtds.picedit.marker.WaterEditActivity;
import com.fensazo.wsjtds.picedit.marker.WaterMarkActivity;
import com.fensazo.wsjtds.picedit.marker.models.BLEnhanceParam;
import com.fensazo.wsjtds.picedit.marker.models.PicEdit;
import com.fensazo.wsjtds.picedit.marker.models.PicInfos;
import com.fensazo.wsjtds.picedit.marker.models.ViewType;
import com.fensazo.wsjtds.picedit.marker.widget.BrushView;
import com.fensazo.wsjtds.picedit.marker.widget.PicEditView;
import com.fensazo.wsjtds.picedit.marker.widget.PicImgView;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode gives real pixels for the colour checks and the dark-pixel counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterMarkTest {

    /** J26: a photo gets a text sticker in the editor and is saved with it. */
    @Test
    public void addsTextToAPhotoAndSavesIt() throws Exception {
        // What WebPageActivity sends for its "图片加字" button.
        ActivityController<WaterMarkActivity> controller = openEditor(27, 1);
        WaterMarkActivity activity = controller.get();
        // Page code 27 opens the editor with the text library panel showing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_lib_text).getVisibility());

        // tv_heng adds a text sticker. The sticker view appears on the first page once the pager
        // has bound it.
        activity.findViewById(R.id.tv_heng).performClick();
        RecyclerView pager = activity.findViewById(R.id.rv_photos);
        waitFor(() -> findText(pager) != null);
        assertEquals("点击编辑", findText(pager).getText().toString());

        File saved = save(activity);
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // The saved picture is scaled to the screen width and keeps the source 3:2 shape. On a
        // 320-pixel-wide screen the expected height is 320 * 200 / 300 = 213 by integer division,
        // and the delta of 1 allows for rounding the other way.
        assertEquals(width, result.getWidth());
        assertEquals(width * 200 / 300, result.getHeight(), 1);
        // The black words sit in the middle of the blue picture.
        assertTrue(countDark(result) > 0);
        // A corner pixel stays strongly blue, so the sticker does not cover the whole picture.
        int corner = result.getPixel(2, 2);
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 50 && Color.green(corner) < 50);

        // tv_file in the save dialog opens the viewer on the file just saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanViewActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<Photo> shown = next.getParcelableArrayListExtra("batch_photos");
        assertEquals(saved.getAbsolutePath(), shown.get(0).path);
        controller.destroy();
    }

    /** In batch mode a sticker goes on every photo; in single mode on the shown one only. */
    @Test
    public void batchModeStickersEveryPhotoAndSingleModeOnlyTheShownOne() throws Exception {
        ActivityController<WaterMarkActivity> controller = openEditor(27, 2);
        WaterMarkActivity activity = controller.get();
        // These are the same Photo objects the editor changes, so their edit lists show where the
        // stickers went.
        List<Photo> photos = ((PhotoAdapter) ((RecyclerView) activity.findViewById(R.id.rv_photos)).getAdapter()).getData();

        activity.findViewById(R.id.tv_heng).performClick();
        // Batch mode is in effect at the start, so one tap gives each of the two photos one edit.
        waitFor(() -> edits(photos.get(1)) == 1);
        assertEquals(1, edits(photos.get(0)));

        // tv_single switches to single mode, and idle then lets the next tap through.
        activity.findViewById(R.id.tv_single).performClick();
        idle();
        activity.findViewById(R.id.tv_shu).performClick();
        // Photo 0, the shown one, now has two edits, while photo 1 keeps its one.
        waitFor(() -> edits(photos.get(0)) == 2);
        idle();
        assertEquals(1, edits(photos.get(1)));
        // The second edit, added by tv_shu, has text direction 1.
        assertEquals(1, photos.get(0).getPicEdits().get(1).getTextDirection());
        controller.destroy();
    }

    /** A QR code made on its own screen comes back as an image sticker on the photo. */
    @Test
    public void madeQrCodeIsStuckOnThePhoto() throws Exception {
        ActivityController<WaterMarkActivity> controller = openEditor(29, 1);
        WaterMarkActivity activity = controller.get();
        // Page code 29 turns the add button into the QR-code action.
        assertEquals("添加二维码", ((TextView) activity.findViewById(R.id.tv_add)).getText().toString());
        activity.findViewById(R.id.tv_add).performClick();
        idle();
        // The QR screen is started with a plain intent, not for a result.
        Intent qrIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddQRCodeActivity.class.getName(), qrIntent.getComponent().getClassName());

        ActivityController<AddQRCodeActivity> qrController = Robolectric.buildActivity(AddQRCodeActivity.class, qrIntent).setup();
        AddQRCodeActivity qr = qrController.get();
        qr.findViewById(R.id.tv_create_code).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText("https://example.com/shop");
        dialog.findViewById(R.id.tv_create).performClick();
        qr.findViewById(R.id.tv_done).performClick();
        // tv_done closes the QR screen. The check below then polls until the editor's first photo
        // holds the new edit.
        assertTrue(qr.isFinishing());

        Photo photo = ((PhotoAdapter) ((RecyclerView) activity.findViewById(R.id.rv_photos)).getAdapter()).getItem(0);
        waitFor(() -> edits(photo) == 1);
        PicEdit edit = photo.getPicEdits().get(0);
        // The sticker is an image edit whose stored bytes decode to a bitmap.
        assertEquals(ViewType.IMAGE, edit.getViewType());
        assertNotNull(BitmapFactory.decodeByteArray(edit.getPicData(), 0, edit.getPicData().length));
        // It is also kept among the saved QR codes, for later use.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_sticker)).getAdapter().getItemCount());
        qrController.destroy();
        controller.destroy();
    }

    /** Strokes drawn with the brush are part of the saved picture. */
    @Test
    public void brushStrokesAreSaved() throws Exception {
        // What WebPageActivity sends for its "图片涂鸦" button.
        ActivityController<WaterMarkActivity> controller = openEditor(28, 1);
        WaterMarkActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_brush).getVisibility());
        RecyclerView pager = activity.findViewById(R.id.rv_photos);
        // Touches are sent only after the first page's brush view reports draw mode.
        waitFor(() -> pager.getChildCount() > 0
                && ((PicEditView) pager.getChildAt(0)).getBrushView().getPaintDrawMode());
        BrushView brush = ((PicEditView) pager.getChildAt(0)).getBrushView();
        // One stroke runs along the vertical middle: down at x = 10, moves every 10 pixels from 20
        // up to the width minus 10, and up at the width minus 10. For a 320-pixel view, the moves
        // fall at 20 through 300.
        float y = brush.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 20; x < brush.getWidth() - 10; x += 10) {
            brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, brush.getWidth() - 10, y, 0));

        // Back closes the brush panel and shows the bar with the save button again.
        activity.onBackPressed();
        // idle lets the save tap that follows be taken.
        idle();
        Bitmap result = BitmapFactory.decodeFile(save(activity).getPath());
        // A black line of the default size 10 across the picture's middle.
        assertTrue(countDark(result) > result.getWidth() * 5);
        controller.destroy();
    }

    /** "图片裁剪" opens the cropper at once, and the cropped picture replaces the photo. */
    @Test
    public void croppedPictureReplacesThePhoto() throws Exception {
        ActivityController<WaterMarkActivity> controller = openEditor(24, 1);
        WaterMarkActivity activity = controller.get();
        // Page code 24 starts the cropper for a result as soon as the editor is set up.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Setting up the cropper checks only that it accepts the editor's intent. Its result is
        // sent by hand below.
        Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();

        File square = writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.png"), 150, 150, Color.BLUE);
        // The cropped output comes back as a file uri under UCrop.EXTRA_OUTPUT_URI, and the
        // adapter's photo then holds that file's path.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(square)));
        PhotoAdapter adapter = (PhotoAdapter) ((RecyclerView) activity.findViewById(R.id.rv_photos)).getAdapter();
        assertEquals(square.getPath(), adapter.getItem(0).path);
        controller.destroy();
    }

    /** "图片美化" opens the beautify screen without closing the editor, and its picture replaces the photo. */
    @Test
    public void beautifiedPictureReplacesThePhotoAndTheEditorStaysOpen() throws Exception {
        // Guards: the editor finished as soon as beautify opened, so its result and the edits were lost.
        ActivityController<WaterMarkActivity> controller = openEditor(23, 1);
        WaterMarkActivity activity = controller.get();
        // Page code 23 starts the beautify screen for a result straight away.
        ShadowActivity.IntentForResult beautify = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BLEnhanceParam.REQUEST_CODE, beautify.requestCode);
        assertEquals(EnhanceActivity.class.getName(), beautify.intent.getComponent().getClassName());
        // The editor must stay open to receive the beautify result.
        assertFalse(activity.isFinishing());

        File brighter = writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "brighter.png"), 300, 200, Color.CYAN);
        // The beautified picture comes back as a plain path under BLEnhanceParam.RESULT_PATH.
        shadowOf(activity).receiveResult(beautify.intent, Activity.RESULT_OK,
                new Intent().putExtra(BLEnhanceParam.RESULT_PATH, brighter.getPath()));
        PhotoAdapter adapter = (PhotoAdapter) ((RecyclerView) activity.findViewById(R.id.rv_photos)).getAdapter();
        assertEquals(brighter.getPath(), adapter.getItem(0).path);
        controller.destroy();
    }

    /** After swiping to the second photo the counter reads "2/2" and a single-mode edit lands on it. */
    @Test
    public void swipingToTheSecondPhotoCountsItAndEditsIt() throws Exception {
        // Guards: the counter stayed at "1/2" and edits went to the first photo after the swipe.
        ActivityController<WaterMarkActivity> controller = openEditor(27, 2);
        WaterMarkActivity activity = controller.get();
        RecyclerView pager = activity.findViewById(R.id.rv_photos);
        List<Photo> photos = ((PhotoAdapter) pager.getAdapter()).getData();
        swipeLeft(pager);
        // The counter is read only after the pager has settled on the second page.
        waitFor(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_photos_count)).getText().toString());

        activity.findViewById(R.id.tv_single).performClick();
        idle();
        activity.findViewById(R.id.tv_heng).performClick();
        waitFor(() -> edits(photos.get(1)) == 1);
        // The first photo keeps no edits, so the edit went to the page in view.
        assertEquals(0, edits(photos.get(0)));
        controller.destroy();
    }

    /** In a tiled watermark, a new colour and then a new font size rebuild the preview. */
    @Test
    public void tiledWatermarkTakesAColourAndThenAFontSize() throws Exception {
        // Guards: the font change after a colour change crashed the screen (view not a child).
        Application app = RuntimeEnvironment.getApplication();
        File picture = writePicture(new File(app.getCacheDir(), "mark.png"), 200, 100, Color.WHITE);
        // The watermark description is a 200x100 original with one text item placed at margins 100
        // and 50.
        PicInfos picInfos = GsonUtils.getFromClass("{\"orgWidth\":200,\"orgHeight\":100,\"waterType\":1,"
                + "\"textInfos\":[{\"text\":\"微信\",\"textType\":2,\"textColor\":\"000000\","
                + "\"width\":100,\"height\":20,\"marginX\":100,\"marginY\":50}]}", PicInfos.class);
        Intent intent = new Intent(app, WaterEditActivity.class)
                .putExtra("picInfo", picInfos)
                .putExtra("oriPath", picture.getPath());
        ActivityController<WaterEditActivity> controller = Robolectric.buildActivity(WaterEditActivity.class, intent).setup();
        WaterEditActivity activity = controller.get();
        // One second of main-looper time lets the preview be built before the controls are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.tv_color).performClick();
        idle();
        // The colour dialog's content view holds a container, and that container's first child is
        // tapped as a colour swatch.
        ViewGroup swatches = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(0).performClick();
        View fontSize = activity.findViewById(R.id.font_resize_view);
        long now = SystemClock.uptimeMillis();
        // A tap at the control's right edge, 1 pixel from its top, picks a font size at that end.
        fontSize.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fontSize.getWidth(), 1, 0));
        fontSize.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, fontSize.getWidth(), 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The rebuilt preview is the one tiled picture again.
        ViewGroup marker = activity.findViewById(R.id.rl_marker);
        // After the rebuild, the marker holds one PicImgView and nothing else.
        assertEquals(1, marker.getChildCount());
        assertTrue(marker.getChildAt(0) instanceof PicImgView);
        controller.destroy();
    }

    /** A finger drags the pager from its right edge to its left edge and lets go. */
    private static void swipeLeft(RecyclerView pager) {
        // Ten moves go from x = width - 10 to x = 10 in equal steps, 20 ms apart, and the finger
        // lifts 20 ms after the last move. On a 320-pixel pager, each step is 30 pixels.
        float y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = pager.getWidth() - 10 - i * (pager.getWidth() - 20) / 10f;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Opens the editor as WebPageActivity does, on the given number of blue 300x200 pictures. */
    private static ActivityController<WaterMarkActivity> openEditor(int page, int count) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The folder is emptied first, so save can expect exactly one file.
        emptySaveDir();
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picture gets its own file, blue0.png, blue1.png and so on, so the paths can be
            // told apart.
            File picture = writePicture(new File(app.getCacheDir(), "blue" + i + ".png"), 300, 200, Color.BLUE);
            // The Photo records the real 300x200 size and the file's length.
            photos.add(new Photo(picture.getName(), picture.getPath(), 0L, 300, 200, picture.length(), "image/png", 0));
        }
        Intent intent = new Intent(app, WaterMarkActivity.class)
                .putParcelableArrayListExtra("batch_photos", photos)
                .putExtra("photos_edit_page", page);
        ActivityController<WaterMarkActivity> controller = Robolectric.buildActivity(WaterMarkActivity.class, intent).setup();
        // Lets the editor bind its pages and accept the first tap.
        idle();
        return controller;
    }

    /** Taps save and returns the one picture written. */
    private static File save(WaterMarkActivity activity) throws InterruptedException {
        activity.findViewById(R.id.tv_done).performClick();
        // Waits for a dialog that holds tv_file, since an earlier dialog may still be the latest
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_file) != null);
        File[] saved = new File(Constants.SAVE_PATH).listFiles();
        assertNotNull(saved);
        // The one-file check relies on openEditor having emptied the folder.
        assertEquals(1, saved.length);
        return saved[0];
    }

    private static int edits(Photo photo) {
        // An edit list that was never made counts as zero.
        return photo.getPicEdits() == null ? 0 : photo.getPicEdits().size();
    }

    private static TextView findText(RecyclerView pager) {
        // Returns null while no page is bound, so waitFor keeps polling.
        if (pager.getChildCount() == 0) {
            return null;
        }
        // Only the first page is searched.
        return pager.getChildAt(0).findViewById(R.id.tv_picEditText);
    }

    private static int countDark(Bitmap bitmap) {
        int dark = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // A pixel counts as dark when its red, green and blue add up to under 150. Black
                // (0) counts, while the blue background (255) and white (765) do not.
                if (Color.red(p) + Color.green(p) + Color.blue(p) < 150) {
                    dark++;
                }
            }
        }
        return dark;
    }

    static File writePicture(File file, int width, int height, int color) throws IOException {
        // An ARGB_8888 bitmap filled with one colour.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the colour exact, so the pixel checks can compare against Color constants.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the given file, so callers can write the picture and use the file in one
        // expression.
        return file;
    }

    /** The save folder is kept for the whole run, so each test starts it empty. */
    static void emptySaveDir() {
        File[] files = new File(Constants.SAVE_PATH).listFiles();
        // listFiles gives null when the folder does not exist yet, and then there is nothing to
        // delete.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Also lets ButterKnife take taps again: it ignores any tap until the main looper has run. */
    static void idle() {
        // Advances the main looper by 50 ms, running any tasks due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets worker threads and the main looper run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        idle();
        // Runs up to 500 rounds of a 10 ms real sleep followed by a looper run, about five seconds
        // of real waiting. The condition is checked before each round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the condition never became true.
        assertTrue(condition.getAsBoolean());
    }
}
