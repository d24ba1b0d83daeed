package com.fensazo.wsjtds.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Short real clips for the video tests, made with Debian's ffmpeg and listed in the media store as
 * the pickers read it, and what ffprobe and ffmpeg tell of the saved results.
 */
final class Clips {

    /** The media store, as far as the pickers read it: the rows a test inserts. */
    public static class Videos extends ContentProvider {
        /**
         * One cursor for the provider instance: every query returns it whatever the URI,
         * projection or selection, so every inserted clip appears in every list.
         */
        private final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION});

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Values go in the same column order as the cursor was built with.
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

    private Clips() {
    }

    /** An empty media store, storage permissions granted, AsyncTasks run where they are started. */
    static void setUp() {
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runnable::run makes AsyncTask background work run at once on the calling thread, so no
        // separate executor needs pumping.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Old saves are removed so savedVideos lists only this test's results.
        for (File old : savedVideos()) {
            old.delete();
        }
    }

    /** The videos the tools have saved (Constants keeps the first test's storage folder). */
    static File[] savedVideos() {
        // listFiles gives null while the folder does not exist yet; that becomes an empty array.
        File[] files = new File(Constants.SAVE_PATH_VIDEO).listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }

    /** A test picture with a tone, size "WxH", in the given codec, listed in the media store. */
    static String make(String folder, String name, String size, int seconds, String codec) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // testsrc draws a moving pattern at 25 fps and sine adds a tone of the same length, so
        // frames differ over time and there is an audio stream.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=" + size + ":r=25:d=" + seconds,
                "-f", "lavfi", "-i", "sine=d=" + seconds, "-c:v", codec, "-pix_fmt", "yuv420p", "-c:a", "aac",
                file.getPath());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder);
        // The duration is stored in milliseconds, using ffprobe's length: 2.0 s becomes 2000.
        values.put(MediaStore.Video.Media.DURATION, (long) (seconds(file.getPath()) * 1000));
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /** The file's length by ffprobe. */
    static float seconds(String path) throws IOException {
        // csv=p=0 prints only the number and a newline, which trim removes before parsing.
        return Float.parseFloat(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path)).trim());
    }

    /** The first or last frame, 32x32 in grey, by ffmpeg. */
    static byte[] frame(String path, boolean last) throws IOException {
        // The reverse filter puts the last frame first, so taking one frame gives the last. The
        // result is 32 × 32 = 1024 bytes, one per pixel.
        return run("ffmpeg", "-v", "error", "-i", path, "-vf", (last ? "reverse," : "") + "scale=32:32,format=gray",
                "-frames:v", "1", "-f", "rawvideo", "-");
    }

    /** The mean difference of two grey frames' pixels, 0 to 255. */
    static double difference(byte[] a, byte[] b) {
        // Both frames must be the same length, as two 1024-byte frames from frame() are.
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            // & 0xff turns Java's signed bytes into 0 to 255 before subtracting.
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        return sum / a.length;
    }

    private static byte[] run(String... command) throws IOException {
        // stderr goes to the test output. stdout is read in full before waitFor, so a full pipe
        // cannot stall the process. Any non-zero exit fails the test.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        try {
            assertEquals(0, process.waitFor());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return out;
    }

    static void tap(RecyclerView list, int position) {
        // A RecyclerView creates holders only for laid-out rows. Without this layout,
        // findViewHolderForAdapterPosition returns null and the tap throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper until the condition holds, for up to a minute (ffmpeg on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // 3000 tries × 20 ms is about a minute.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the "saved" dialog, taps 查看视频, and answers the path the preview is opened with. */
    static String savedPath(Activity screen) throws InterruptedException {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_file) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file).performClick();
        // The preview's video_path extra is the file the tool saved.
        return shadowOf(screen).getNextStartedActivity().getStringExtra("video_path");
    }
}
