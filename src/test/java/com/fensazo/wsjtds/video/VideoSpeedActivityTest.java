/*
 * Tests VideoSpeedActivity as opened from VideoEditActivity's tv_speed button with a
 * "VideoFilePath" extra. Two tests use an eight-byte stub file written by video() instead of a
 * real clip. The first checks that saving without changing the speed writes a byte-for-byte copy,
 * and that the saved dialog opens VideoPreviewActivity on that copy. The second sets a real clip's
 * speed through the seek bar and checks that the saved length halves. The third checks that the
 * VideoView is sized to a landscape video's shape inside layout_video.
 */
package com.fensazo.wsjtds.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.VideoEditActivity;
import com.fensazo.wsjtds.add.activity.VideoPreviewActivity;
import com.fensazo.wsjtds.add.activity.VideoSpeedActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoSpeedActivityTest {

    /** The speed screen as the editor opens it for a video file. */
    private static VideoSpeedActivity openSpeed(File video) {
        // The editor's started intent is replayed into the speed screen, so it receives whatever
        // extras the editor sets.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class);
        edit.putExtra("VideoFilePath", video.getAbsolutePath());
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.tv_speed).performClick();
        return Robolectric.buildActivity(VideoSpeedActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    private static File video() throws IOException {
        // The stub lives under external storage at DCIM/a.mp4; it is too short to be a real video,
        // so it only serves the copy and layout checks.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/a.mp4");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        return file;
    }

    @Before
    public void setUp() {
        Clips.setUp();
    }

    @Test
    public void savesAtNormalSpeedAndShowsTheSavedVideo() throws IOException {
        File source = video();
        VideoSpeedActivity speed = openSpeed(source);
        speed.findViewById(R.id.tv_start).performClick();
        // One drain of the looper is enough because Clips.setUp runs AsyncTasks inline.
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = Clips.savedVideos();
        assertEquals(1, saved.length);
        // Byte equality shows that the normal speed copies the file unchanged.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(saved[0].toPath()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_file).performClick();
        Intent preview = shadowOf(speed).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview must receive the saved file's absolute path.
        assertEquals(saved[0].getAbsolutePath(), preview.getStringExtra("video_path"));
    }

    @Test
    public void twiceTheSpeedSavesHalfTheLength() throws Exception {
        String clip = Clips.make("DCIM", "b.mp4", "320x180", 2, "libx264");
        VideoSpeedActivity speed = openSpeed(new File(clip));
        IndicatorSeekBar bar = speed.findViewById(R.id.seekBar);
        // The IndicatorSeekBar's first child is its inner SeekBar, which the test drives directly.
        SeekBar thumb = (SeekBar) bar.getChildAt(0);
        thumb.setProgress(3); // 2.0x
        // setProgress does not end a touch, so the stop-tracking callback is called by hand to
        // start the speed change.
        shadowOf(thumb).getOnSeekBarChangeListener().onStopTrackingTouch(thumb);
        // Waits up to a minute for the dialog shown during the change to close while ffmpeg works
        // off the main thread.
        Clips.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        speed.findViewById(R.id.tv_start).performClick();
        // For example, a 2 s clip must save at about 1 s, within 0.2 s.
        assertEquals(Clips.seconds(clip) / 2, Clips.seconds(Clips.savedPath(speed)), 0.2f);
    }

    @Test
    public void aWideVideoGetsAWideBox() throws IOException {
        // A landscape video was given a portrait box, so it showed tiny between large bars.
        VideoSpeedActivity speed = openSpeed(video());
        View layout = speed.findViewById(R.id.layout_video);
        // Measuring and laying out at 1080x600 gives layout_video its size before the prepared
        // callback reads it.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 600);
        VideoView player = speed.findViewById(R.id.videoView);
        // Robolectric's player never prepares, so the 1280x720 video's player is handed in.
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 1280;
            }

            @Override
            public int getVideoHeight() {
                return 720;
            }
        });
        // Draining the looper runs any layout work the callback posted.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup.LayoutParams box = player.getLayoutParams();
        // At height 600, the 1280x720 shape needs 600 × 1280 / 720 = 1066.67 wide, kept as 1066;
        // this fits within 1080, so height is the limiting side.
        assertEquals(1066, box.width);
        assertEquals(600, box.height);
    }
}
