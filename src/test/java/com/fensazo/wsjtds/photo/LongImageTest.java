/*
 * Exercises the long-picture stitching flow and the picture viewer under Robolectric with native
 * graphics, so decoded bitmaps hold real pixels that can be read back. Pictures are solid-colour
 * PNGs made by WaterMarkTest.writePicture. Each test empties the shared save folder first, so
 * exactly one new file can be found there. Screens pass work on through started intents and
 * activity results: home starts the album for a result, the album's photos go back to home, and
 * home starts the jigsaw screen. Saving ends with a dialog or a toast, which WaterMarkTest.waitFor
 * polls for while worker threads run.
 */
package com.fensazo.wsjtds.photo;

import static com.fensazo.wsjtds.photo.WaterMarkTest.waitFor;
import static com.fensazo.wsjtds.photo.WaterMarkTest.writePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.AlbumActivity;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;
import com.fensazo.wsjtds.photos.activity.JigsawActivity;
import com.fensazo.wsjtds.photos.activity.ScanViewActivity;
import com.fensazo.wsjtds.zt.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * Native graphics mode makes Bitmap calls draw and encode real pixels, which the pixel checks
 * below need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongImageTest {

    /** J27: two pictures picked for "长图拼接" are saved as one picture, the first on top. */
    @Test
    public void stitchesTwoPicturesIntoOneLongPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The two pictures have equal widths and different heights, so both the order and the
        // heights can be told apart in the result.
        File red = writePicture(new File(app.getCacheDir(), "red.png"), 300, 200, Color.RED);
        File green = writePicture(new File(app.getCacheDir(), "green.png"), 300, 400, Color.GREEN);

        // The folder is emptied before any save, so the one-file check at the end sees only this
        // test's output.
        WaterMarkTest.emptySaveDir();
        WebPageActivity home = Robolectric.buildActivity(WebPageActivity.class,
                new Intent(app, WebPageActivity.class)).setup().get();
        home.findViewById(R.id.page_ctpj).performClick();
        // The stitching button starts the album for a result. That request is answered later, at
        // home, with the album's own result.
        ShadowActivity.IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());

        // The album hands on to the system picker, which here picks the two pictures.
        AlbumActivity albumActivity = Robolectric.buildActivity(AlbumActivity.class, album.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(albumActivity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The raw-uri clip holds both file uris with red first, as a multiple pick would return
        // them.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(red));
        clip.addItem(new ClipData.Item(Uri.fromFile(green)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(albumActivity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // Waits until the album has read the picked files and is finishing, letting any background
        // work run meanwhile.
        waitFor(albumActivity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(albumActivity).getResultCode());
        Intent result = shadowOf(albumActivity).getResultIntent();
        ArrayList<Photo> photos = result.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        assertEquals(2, photos.size());
        // A second photo with height 400 shows that the album kept the pick order and read the
        // green file's real size.
        assertEquals(400, photos.get(1).height);

        shadowOf(home).receiveResult(album.intent, Activity.RESULT_OK, result);
        Intent jigsawIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(JigsawActivity.class.getName(), jigsawIntent.getComponent().getClassName());
        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, jigsawIntent).setup().get();
        LinearLayout column = jigsaw.findViewById(R.id.img_root);
        // Both rows must be laid out before their heights are read, because a zero height would
        // make the sum check meaningless.
        waitFor(() -> column.getChildCount() == 2 && column.getChildAt(1).getHeight() > 0);
        int top = column.getChildAt(0).getHeight();
        int bottom = column.getChildAt(1).getHeight();

        // The title's right-hand button saves, and the dialog holding tv_file appears once the
        // file is written.
        jigsaw.findViewById(R.id.tv_title_right).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_file) != null);
        File[] saved = new File(Constants.SAVE_PATH).listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        Bitmap stitched = BitmapFactory.decodeFile(saved[0].getPath());
        // The stitched picture is as wide as the screen. Its height is the sum of the two rows as
        // laid out, not the source 200 + 400.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, stitched.getWidth());
        assertEquals(top + bottom, stitched.getHeight());
        // A pixel near the top is red and one near the bottom is green, so the first pick is on
        // top.
        assertEquals(Color.RED, stitched.getPixel(5, 5));
        assertEquals(Color.GREEN, stitched.getPixel(5, stitched.getHeight() - 5));
    }

    /** A long press on a picture in the viewer offers "保存", which saves a copy in the album folder. */
    @Test
    public void viewerSavesTheLongPressedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File red = writePicture(new File(app.getCacheDir(), "red.png"), 300, 200, Color.RED);
        ArrayList<Photo> photos = new ArrayList<>();
        // The Photo carries only the path. Its size and type fields are zero or blank.
        photos.add(new Photo("", red.getPath(), 0L, 0, 0, 0L, ".png", 0));
        // What JigsawActivity sends once the long picture is saved.
        Intent intent = new Intent(app, ScanViewActivity.class).putExtra("index", 1)
                .putParcelableArrayListExtra("batch_photos", photos);
        WaterMarkTest.emptySaveDir();
        ScanViewActivity viewer = Robolectric.buildActivity(ScanViewActivity.class, intent).setup().get();
        RecyclerView pager = viewer.findViewById(R.id.recyclerView);
        waitFor(() -> pager.getChildCount() == 1);
        // A long press on the single page opens a sheet whose first item is the save action.
        pager.getChildAt(0).performLongClick();
        LinearLayout sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        TextView item = (TextView) sheet.getChildAt(0);
        assertEquals("保存", item.getText().toString());
        item.performClick();

        File folder = new File(Constants.SAVE_PATH);
        // Polls until the folder holds one file and the save toast has been shown.
        waitFor(() -> folder.listFiles() != null && folder.listFiles().length == 1
                && app.getString(R.string.hint_save).equals(ShadowToast.getTextOfLatestToast()));
        Bitmap copy = BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        // The copy keeps the source width of 300, not the screen width, and keeps its red pixels.
        assertEquals(300, copy.getWidth());
        assertEquals(Color.RED, copy.getPixel(5, 5));
    }

    /** When the save folder can't be made, nothing is saved and the retry hint shows. */
    @Test
    public void saysSoWhenTheSaveFolderCannotBeMade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File red = writePicture(new File(app.getCacheDir(), "red.png"), 300, 200, Color.RED);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("red.png", red.getPath(), 0L, 300, 200, red.length(), "image/png", 0));
        // The same Photo object is listed twice, so the column gets two rows.
        photos.add(photos.get(0));
        // What WebPageActivity starts for "长图拼接" with one picture picked.
        Setting.imageEngine = GlideEngine.getInstance();
        Intent intent = new Intent(app, JigsawActivity.class).putParcelableArrayListExtra("keyOfPuzzleFiles", photos);
        File folder = new File(Constants.SAVE_PATH);
        WaterMarkTest.emptySaveDir();
        // A plain file at the save path keeps a folder from being made there.
        folder.delete();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        try {
            JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, intent).setup().get();
            LinearLayout column = jigsaw.findViewById(R.id.img_root);
            waitFor(() -> column.getChildCount() == 2 && column.getChildAt(1).getHeight() > 0);
            jigsaw.findViewById(R.id.tv_title_right).performClick();
            // tv_done showing again marks the end of the failed save.
            waitFor(() -> jigsaw.findViewById(R.id.tv_done).getVisibility() == View.VISIBLE);
            assertEquals("文件创建失败，看看内存是不是满了喔！", ShadowToast.getTextOfLatestToast());
            // The plain file is still in place, so no folder replaced it.
            assertTrue(folder.isFile());
        } finally {
            // The file is removed even when the test fails, so later tests can make the folder.
            folder.delete();
        }
    }
}
