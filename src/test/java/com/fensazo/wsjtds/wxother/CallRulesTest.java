/*
 * Robolectric tests of the input checks on two call set-up screens, each opened with a "fun_id"
 * extra after Screens.freshApp(). The video-call screen refuses to preview until both pictures are
 * picked. It then opens WxAloneShipinPreviewActivity, showing the seek bar's value as the call
 * time. The group voice screen refuses a preview with only one member and refuses to add a fifth.
 * Each refusal is checked by its toast text and by no activity having been started.
 */
package com.fensazo.wsjtds.wxother;

import static com.fensazo.wsjtds.wxother.Screens.click;
import static com.fensazo.wsjtds.wxother.Screens.lastToast;
import static com.fensazo.wsjtds.wxother.Screens.opened;
import static com.fensazo.wsjtds.wxother.Screens.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupVoiceChatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxVedioCallSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneShipinPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The rules the call jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CallRulesTest {

    @Test
    public void aVideoCallInProgressNeedsBothPictures() throws Exception {
        Screens.freshApp();
        WxVedioCallSetActivity video = Robolectric.buildActivity(WxVedioCallSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxVedioCallSetActivity.class).putExtra("fun_id", 16L)).setup().get();
        // The in-progress case is chosen through rb_include_right before any picture is set, so
        // the checks below apply to it.
        click(video, R.id.rb_include_right);
        click(video, R.id.ll_setdata1);
        pickPicture(video, "me");
        // With only the first picture set, the preview must be refused.
        click(video, R.id.bt_previews);
        assertEquals("请设置视频画面", lastToast());
        // A null next activity confirms the refused preview opened nothing.
        assertNull(shadowOf(video).getNextStartedActivity());

        click(video, R.id.ll_setdata2);
        pickPicture(video, "her");
        ((SeekBar) video.findViewById(R.id.sb_include_sekbar)).setProgress(125);
        click(video, R.id.bt_previews);
        WxAloneShipinPreviewActivity calling = opened(video, WxAloneShipinPreviewActivity.class);
        // A seek bar value of 125 is shown as minutes and seconds: 125 = 2 × 60 + 5, giving 02:05.
        assertEquals("02:05", ((TextView) calling.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aGroupCallHasTwoToFourMembers() throws Exception {
        List<ShopUserBean> people = Screens.freshApp();
        ActivityController<WxGroupVoiceChatSetActivity> controller = Robolectric.buildActivity(WxGroupVoiceChatSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxGroupVoiceChatSetActivity.class).putExtra("fun_id", 15L)).setup();
        WxGroupVoiceChatSetActivity set = controller.get();
        // A single member is below the minimum of two named in the toast.
        GroupCallTest.addMember(controller, people.get(0), R.id.rb_groupvoice_normal);
        click(set, R.id.bt_previews);
        assertEquals("至少添加2位成员", lastToast());
        assertNull(shadowOf(set).getNextStartedActivity());

        // Adding people 1 to 3 brings the group to four, so freshApp must return at least four
        // people.
        for (int i = 1; i < 4; i++) {
            GroupCallTest.addMember(controller, people.get(i), R.id.rb_groupvoice_normal);
        }
        GridView grid = set.findViewById(R.id.gv_groupvoice);
        // The last grid cell is treated as the add cell; pressing it with four members must bring
        // the limit toast.
        int add = grid.getAdapter().getCount() - 1;
        // A null view is passed because only the grid's item click listener is exercised.
        grid.performItemClick(null, add, grid.getAdapter().getItemId(add));
        assertEquals("最多添加4位成员", lastToast());
        assertNull(shadowOf(set).getNextStartedActivity());
    }
}
