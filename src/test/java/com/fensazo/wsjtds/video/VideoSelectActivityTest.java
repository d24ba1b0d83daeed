package com.fensazo.wsjtds.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.VideoClipActivity;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity;
import com.fensazo.wsjtds.constant.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {

    /** The media store, as far as the picker reads it: the rows a test inserts. */
    public static class Videos extends ContentProvider {
        private final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION});

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.addRow(new Object[]{values.get(MediaStore.Video.Media.DATA),
                    values.get(MediaStore.Video.Media.BUCKET_DISPLAY_NAME), values.get(MediaStore.Video.Media.DURATION)});
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (File old : savedVideos()) {
            old.delete();
        }
    }

    /** The videos the tools have saved (Constants keeps the first test's storage folder). */
    static File[] savedVideos() {
        File[] files = new File(Constants.SAVE_PATH_VIDEO).listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }

    /** A file the device's media store lists and whose video track is of the given type. */
    static String addVideo(String folder, String name, String mime) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat(mime, 1280, 720), new byte[0]);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder);
        values.put(MediaStore.Video.Media.DURATION, 5000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return path;
    }

    static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickedVideoIsCutAndAFailedCutOpensNothing() throws IOException {
        String camera = addVideo("DCIM/Camera", "a.mp4", MediaFormat.MIMETYPE_VIDEO_AVC);
        addVideo("Movies", "b.mp4", MediaFormat.MIMETYPE_VIDEO_AVC);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSelectActivity.start(home, 1, 2, 0);
        VideoSelectActivity picker = Robolectric.buildActivity(VideoSelectActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Every video first, then one folder each.
        RecyclerView albums = picker.findViewById(R.id.recyclerView_all_video);
        assertEquals(3, albums.getAdapter().getItemCount());
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.rl_permissions_view).getVisibility());

        tap(grid, 0);
        tap(grid, 1);
        assertEquals("最多添加1个视频", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.recyclerView_show)).getAdapter().getItemCount());

        picker.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cut = shadowOf(picker).getNextStartedActivity();
        assertEquals(VideoClipActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(camera, cut.getStringExtra("path"));
        assertTrue(picker.isFinishing());

        // Without the video engine the cut gives no file: the wait ends and nothing opens.
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, cut).setup().get();
        clip.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, clip.findViewById(R.id.ll_Loading).getVisibility());
        assertNull(shadowOf(clip).getNextStartedActivity());
        assertEquals(0, savedVideos().length);
        assertFalse(ShadowToast.showedToast("保存成功"));
    }
}
