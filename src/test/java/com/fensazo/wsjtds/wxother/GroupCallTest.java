/*
 * Drives the group voice call settings screen as a user would and checks what its preview shows.
 * Two members are added in different call states through the member editor, and the call length is
 * set on the seek bar. The preview is then opened from the settings screen, and its timer and
 * member tiles are read. addMember does the whole round trip for one member: it taps the grid's
 * last cell, answers the person list, picks a state and confirms. It ends with a pause and resume
 * of the settings screen before the grid is counted again. Both members come from the default
 * people that Screens.freshApp stores, so it must run first.
 */
package com.fensazo.wsjtds.wxother;

import static com.fensazo.wsjtds.wxother.Screens.click;
import static com.fensazo.wsjtds.wxother.Screens.opened;
import static com.fensazo.wsjtds.wxother.Screens.pickPerson;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupVoiceChatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupVoiceUserSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxGroupCallPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J6: the group voice call, from the 群语音 tile to the preview. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {

    @Test
    public void membersShowInTheirTilesWithTheirCallStates() throws Exception {
        // The returned list is the stored default people; the test needs at least two of them.
        List<ShopUserBean> people = Screens.freshApp();
        // setup() takes the screen through create, start and resume, so its grid already has its
        // adapter when addMember reads it.
        ActivityController<WxGroupVoiceChatSetActivity> controller = Robolectric.buildActivity(WxGroupVoiceChatSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxGroupVoiceChatSetActivity.class).putExtra("fun_id", 15L)).setup();
        WxGroupVoiceChatSetActivity set = controller.get();

        addMember(controller, people.get(0), R.id.rb_groupvoice_chating);
        addMember(controller, people.get(1), R.id.rb_groupvoice_conectting);
        // Three cells means the two members plus the trailing cell that addMember taps as the add
        // cell.
        assertEquals(3, ((GridView) set.findViewById(R.id.gv_groupvoice)).getAdapter().getCount());
        ((SeekBar) set.findViewById(R.id.sb_include_sekbar)).setProgress(600);

        click(set, R.id.bt_previews);
        WxGroupCallPreviewActivity preview = opened(set, WxGroupCallPreviewActivity.class);
        assertEquals("10:00", ((TextView) preview.findViewById(R.id.tv_call_time)).getText().toString());
        assertEquals(VISIBLE, visibility(preview, R.id.rl_groupcall_0));
        assertEquals(VISIBLE, visibility(preview, R.id.rl_groupcall_1));
        // Only two members were added, so the third tile stays hidden.
        assertEquals(GONE, visibility(preview, R.id.rl_groupcall_2));
        // 通话中: the speaking mark; 正在接通: the dots over a dimmed picture.
        assertEquals(VISIBLE, visibility(preview, R.id.iv_groupcall_bottom_0));
        assertEquals(GONE, visibility(preview, R.id.iv_groupcall_dian_0));
        assertEquals(GONE, visibility(preview, R.id.iv_groupcall_bottom_1));
        assertEquals(VISIBLE, visibility(preview, R.id.iv_groupcall_dian_1));
    }

    private static final int VISIBLE = android.view.View.VISIBLE;
    private static final int GONE = android.view.View.GONE;

    /** Taps the grid's add cell, picks the person and the state, and confirms. */
    static void addMember(ActivityController<WxGroupVoiceChatSetActivity> controller, ShopUserBean person, int state) {
        WxGroupVoiceChatSetActivity set = controller.get();
        GridView grid = set.findViewById(R.id.gv_groupvoice);
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(null, add, grid.getAdapter().getItemId(add));
        WxGroupVoiceUserSetActivity member = opened(set, WxGroupVoiceUserSetActivity.class);
        click(member, R.id.ll_setdata);
        // The person row opens a menu dialog, and its change-user row is what starts the person
        // list that pickPerson answers next.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser).performClick();
        pickPerson(member, person);
        // The state is a radio button id passed in by the caller, such as
        // R.id.rb_groupvoice_chating.
        click(member, state);
        click(member, R.id.tv_title_right);
        // The pause and resume run the settings screen's onPause and onResume before the next
        // count of its grid.
        controller.pause().resume();
    }

    /**
     * Returns one of View's visibility constants, which the test compares with VISIBLE and GONE.
     */
    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }
}
