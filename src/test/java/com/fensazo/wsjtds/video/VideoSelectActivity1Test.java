/*
 * Tests the clip-joining picker VideoSelectActivity1 with real clips made by ffmpeg. openJoin
 * starts the picker through startJump from a plain activity, and the tests tap grid cells by
 * adapter position. One test joins a 320x180 and a 160x120 H.264 clip and checks that the saved
 * file lasts about as long as both together. The other checks that an mpeg4 clip is refused with a
 * toast and never reaches recyclerView_show.
 */
package com.fensazo.wsjtds.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.VideoSelectActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivity1Test {

    @Before
    public void setUp() {
        Clips.setUp();
    }

    /**
     * The intent startJump fires from a bare Activity is replayed into a new controller, so the
     * picker gets exactly the extras startJump sets.
     */
    private static VideoSelectActivity1 openJoin() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSelectActivity1.startJump(home);
        VideoSelectActivity1 join = Robolectric.buildActivity(VideoSelectActivity1.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Draining the looper lets the media store query fill the grid before any cell is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        return join;
    }

    @Test
    public void twoClipsOfDifferentSizesAreJoinedEndToEnd() throws Exception {
        String wide = Clips.make("DCIM", "a.mp4", "320x180", 2, "libx264");
        String small = Clips.make("DCIM", "b.mp4", "160x120", 3, "libx264");
        VideoSelectActivity1 join = openJoin();
        RecyclerView grid = join.findViewById(R.id.recyclerView);
        // Clips.tap lays the grid out at 1080x1920 first, so view holders exist for these
        // positions.
        Clips.tap(grid, 0);
        Clips.tap(grid, 1);
        join.findViewById(R.id.tv_start).performClick();

        String saved = Clips.savedPath(join);
        // For example, clips of about 2 s and 3 s must join to about 5 s, within 0.3 s.
        assertEquals(Clips.seconds(wide) + Clips.seconds(small), Clips.seconds(saved), 0.3f);
    }

    @Test
    public void aClipThatIsNotH264IsRefused() throws Exception {
        Clips.make("DCIM", "a.mp4", "160x120", 1, "mpeg4");
        VideoSelectActivity1 join = openJoin();
        Clips.tap(join.findViewById(R.id.recyclerView), 0);
        assertEquals("抱歉，该视频格式有误不支持拼视频", ShadowToast.getTextOfLatestToast());
        // The refused clip must not be added to the list of chosen clips.
        assertEquals(0, ((RecyclerView) join.findViewById(R.id.recyclerView_show)).getAdapter().getItemCount());
    }
}
