/*
 * One test walks the one-to-one call screens using the third person returned by freshApp. The
 * voice set-up screen picks that person through the dialog's ll_group_changeuser entry, and
 * preview must open the waiting screen showing their name. After rb_include_right and a seek bar
 * value of 75, preview must open the in-call screen with the name and 01:15. The video set-up
 * screen, with the same person picked the same way, must open the ringing screen with the name.
 * Each opened screen is fetched with Screens.opened, and text reads a TextView's string.
 */
package com.fensazo.wsjtds.wxother;

import static com.fensazo.wsjtds.wxother.Screens.click;
import static com.fensazo.wsjtds.wxother.Screens.opened;
import static com.fensazo.wsjtds.wxother.Screens.pickPerson;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunVoiceChatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxVedioCallSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxALoneShipinWaitingPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxALoneVoicePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneVoiceWaitingPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J5: the one-to-one voice and video calls, from their tiles to the previews. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    @Test
    public void callsShowTheOtherPersonAndTheCallTime() throws Exception {
        // get(2) takes the third person, so freshApp must return at least three.
        ShopUserBean other = Screens.freshApp().get(2);
        WxFunVoiceChatSetActivity voice = Robolectric.buildActivity(WxFunVoiceChatSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxFunVoiceChatSetActivity.class).putExtra("fun_id", 14L)).setup().get();
        click(voice, R.id.ll_setdata);
        // ll_setdata shows a dialog, and its change-user entry is clicked on the latest dialog to
        // reach the person picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser).performClick();
        pickPerson(voice, other);

        // Before rb_include_right is chosen, preview is expected to open the waiting screen.
        click(voice, R.id.bt_previews);
        WxAloneVoiceWaitingPreviewActivity waiting = opened(voice, WxAloneVoiceWaitingPreviewActivity.class);
        assertEquals(other.getName(), text(waiting, R.id.tv_username));

        click(voice, R.id.rb_include_right);
        ((SeekBar) voice.findViewById(R.id.sb_include_sekbar)).setProgress(75);
        click(voice, R.id.bt_previews);
        WxALoneVoicePreviewActivity calling = opened(voice, WxALoneVoicePreviewActivity.class);
        assertEquals(other.getName(), text(calling, R.id.tv_username));
        // A seek bar value of 75 is 1 × 60 + 15 seconds, shown as 01:15.
        assertEquals("01:15", text(calling, R.id.tv_call_state));

        // The video screen is a fresh activity, so the person is picked again rather than carried
        // over from the voice screen.
        WxVedioCallSetActivity video = Robolectric.buildActivity(WxVedioCallSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxVedioCallSetActivity.class).putExtra("fun_id", 16L)).setup().get();
        click(video, R.id.ll_setdata);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser).performClick();
        pickPerson(video, other);
        click(video, R.id.bt_previews);
        WxALoneShipinWaitingPreviewActivity ringing = opened(video, WxALoneShipinWaitingPreviewActivity.class);
        assertEquals(other.getName(), text(ringing, R.id.tv_username));
    }

    /**
     * Reads the view as a TextView, so the id must name one on the given screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
