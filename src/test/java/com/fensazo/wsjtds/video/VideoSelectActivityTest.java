/*
 * Follows a single pick through VideoSelectActivity and into the cut screen. Two clips in
 * different folders are listed, and tapping a second cell is refused with a limit toast. tv_start
 * must pass the first clip's path to VideoClipActivity and finish the picker. The cut screen's
 * VideoView is then handed a prepared player that knows the clip's length, and the end seek bar is
 * set to 1000. Pressing done must open VideoEditActivity on a single saved clip of about one
 * second.
 */
package com.fensazo.wsjtds.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.VideoClipActivity;
import com.fensazo.wsjtds.add.activity.VideoEditActivity;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {

    @Before
    public void setUp() {
        Clips.setUp();
    }

    @Test
    public void pickedClipIsCutToItsFirstSecond() throws Exception {
        String camera = Clips.make("DCIM/Camera", "a.mp4", "320x180", 3, "libx264");
        Clips.make("Movies", "b.mp4", "160x120", 2, "libx264");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSelectActivity.start(home, 1, 2, 0);
        VideoSelectActivity picker = Robolectric.buildActivity(VideoSelectActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Draining the looper lets the media query fill the lists; with two folders the folder
        // list is expected to hold 1 + 2 = 3 entries.
        shadowOf(Looper.getMainLooper()).idle();

        // Every video first, then one folder each.
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.recyclerView_all_video)).getAdapter().getItemCount());
        // The permissions panel stays hidden because Clips.setUp granted the storage permissions.
        assertEquals(View.GONE, picker.findViewById(R.id.rl_permissions_view).getVisibility());
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // Cell 0 is expected to be the camera clip, since that path is the one passed on below;
        // the second tap must be refused.
        Clips.tap(grid, 0);
        Clips.tap(grid, 1);
        assertEquals("最多添加1个视频", ShadowToast.getTextOfLatestToast());

        picker.findViewById(R.id.tv_start).performClick();
        Intent cut = shadowOf(picker).getNextStartedActivity();
        assertEquals(camera, cut.getStringExtra("path"));
        // The picker must finish once it has handed the clip to the cut screen.
        assertTrue(picker.isFinishing());

        // Robolectric's player plays nothing: it is told the clip's length and reports it ready.
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, cut).setup().get();
        // The length is given in milliseconds, e.g. about 3.0 s becomes 3000, with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(camera),
                new ShadowMediaPlayer.MediaInfo((int) (Clips.seconds(camera) * 1000), 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(camera);
        // prepare must come after addMediaInfo for this data source, or the shadow player has
        // nothing to report.
        player.prepare();
        shadowOf((VideoView) clip.findViewById(R.id.trimmer_video)).getOnPreparedListener().onPrepared(player);

        ((SeekBar) clip.findViewById(R.id.seek_end)).setProgress(1000);
        // With the end bar at 1000, done is expected to cut the first 1000 ms of the clip.
        clip.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(clip).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        // Exactly one file is expected because Clips.setUp deleted earlier outputs.
        assertEquals(1, Clips.savedVideos().length);
        // The cut must last 1 s within 0.2 s.
        assertEquals(1f, Clips.seconds(edit.getStringExtra("VideoFilePath")), 0.2f);
    }
}
