/*
 * Makes a two-second H.264 clip with Clips and opens VideoEditActivity on it. Its tv_back_run
 * button leads into VideoBackRunActivity through the intent the editor started. The test reverses
 * the clip, saves it, and takes the saved path from the "saved" dialog. It then compares the saved
 * file's first frame with the source's last frame, both scaled by ffmpeg to 32x32 grey.
 */
package com.fensazo.wsjtds.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.VideoBackRunActivity;
import com.fensazo.wsjtds.add.activity.VideoEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoBackRunActivityTest {

    @Before
    public void setUp() {
        // Clips.setUp registers the fake media store, grants storage permissions, runs AsyncTasks
        // inline and deletes videos saved by earlier tests.
        Clips.setUp();
    }

    @Test
    public void theReversedClipStartsWithTheLastFrame() throws Exception {
        String clip = Clips.make("DCIM", "a.mp4", "320x180", 2, "libx264");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class);
        edit.putExtra("VideoFilePath", clip);
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.tv_back_run).performClick();
        VideoBackRunActivity reverse = Robolectric.buildActivity(VideoBackRunActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();

        reverse.findViewById(R.id.reverse_av).performClick();
        // Draining the looper lets the work posted by the reverse toggle finish before done is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        reverse.findViewById(R.id.tv_done).performClick();
        String saved = Clips.savedPath(reverse);
        // difference is a mean absolute pixel gap on a 0 to 255 scale, so a value under 2 allows
        // only small re-encoding differences.
        assertTrue(Clips.difference(Clips.frame(saved, false), Clips.frame(clip, true)) < 2);
    }
}
