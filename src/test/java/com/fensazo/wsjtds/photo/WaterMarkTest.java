package com.fensazo.wsjtds.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.photos.activity.ScanViewActivity;
import com.fensazo.wsjtds.picedit.marker.WaterMarkActivity;
import com.fensazo.wsjtds.picedit.marker.widget.PicEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterMarkTest {

    /** J26: a photo gets a text sticker in the editor and is saved with it. */
    @Test
    public void addsTextToAPhotoAndSavesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = writePicture(new File(app.getCacheDir(), "blue.png"), 300, 200, Color.BLUE);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("blue.png", picture.getPath(), 0L, 300, 200, picture.length(), "image/png", 0));
        // What WebPageActivity sends for its "图片加字" button.
        Intent intent = new Intent(app, WaterMarkActivity.class)
                .putParcelableArrayListExtra("batch_photos", photos)
                .putExtra("photos_edit_page", 27);
        WaterMarkActivity activity = Robolectric.buildActivity(WaterMarkActivity.class, intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_lib_text).getVisibility());

        activity.findViewById(R.id.tv_heng).performClick();
        RecyclerView pager = activity.findViewById(R.id.rv_photos);
        waitFor(() -> findText(pager) != null);
        assertEquals("点击编辑", findText(pager).getText().toString());

        activity.findViewById(R.id.tv_done).performClick();
        File dir = new File(Constants.SAVE_PATH);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_file) != null);
        File[] saved = dir.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getPath());
        int width = app.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, result.getWidth());
        assertEquals(width * 200 / 300, result.getHeight(), 1);
        // The black words sit in the middle of the blue picture.
        assertTrue(countDark(result) > 0);
        int corner = result.getPixel(2, 2);
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 50 && Color.green(corner) < 50);

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanViewActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<Photo> shown = next.getParcelableArrayListExtra("batch_photos");
        assertEquals(saved[0].getAbsolutePath(), shown.get(0).path);
    }

    static File writePicture(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static TextView findText(RecyclerView pager) {
        if (pager.getChildCount() == 0) {
            return null;
        }
        PicEditView editView = pager.getChildAt(0).findViewById(R.id.picEditorView);
        return editView.findViewById(R.id.tv_picEditText);
    }

    private static int countDark(Bitmap bitmap) {
        int dark = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Color.red(p) + Color.green(p) + Color.blue(p) < 150) {
                    dark++;
                }
            }
        }
        return dark;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets worker threads and the main looper run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
