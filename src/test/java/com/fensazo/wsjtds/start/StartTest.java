/*
 * Drives the app's start in Robolectric. startApp builds SplashActivity, agrees on the
 * AgreementDialog it shows, waits for the splash to start MainNewActivity from its timer, and
 * builds that screen from the captured intent. The tests then check its ViewPager, its tab titles
 * and the function grids of its fragments. tap lays out a grid so its rows exist before clicking
 * one, and next turns the last started intent into a built screen. After each click, idle runs the
 * main looper so posted work lands before any assertion. aSecondStartSkipsTheAgreement calls
 * startApp and then a second splash in one test, so it depends on the agreement being stored by
 * the first.
 */
package com.fensazo.wsjtds.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.main.SplashActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbChargeSetActivity;
import com.fensazo.wsjtds.ui.dialog.AgreementDialog;
import com.fensazo.wsjtds.ui.fragment.OtherScreenshotsFragment;
import com.fensazo.wsjtds.ui.fragment.WXFragment;
import com.fensazo.wsjtds.zt.MainNewActivity;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The start: the agreement, the seeding, the main screen's tabs and their function grids. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aFirstStartShowsTheAgreementAndAgreeingOpensTheMainScreenWithItsTabs() throws Exception {
        // The agreement checks run inside startApp, so only the main screen is left to check: four
        // pages and one tab per title.
        MainNewActivity main = startApp();
        ViewPager pager = main.findViewById(R.id.mn_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // tab returns null when no indicator view carries the title, so assertNotNull reports
        // which title is missing.
        for (String title : new String[]{"微信截图", "其他截图", "小工具", "个人中心"}) {
            assertNotNull(title, tab(main, title));
        }
    }

    @Test
    public void aTapOnAWeChatEntryOpensItsSetUpScreen() throws Exception {
        MainNewActivity main = startApp();
        // 微信单聊, id 9.
        tap(main, fragment(main, WXFragment.class), R.id.fw_chat, 0);
        // next fails unless the grid click started exactly WxAloneSetActivity, and then builds it
        // from the intent the grid sent.
        WxAloneSetActivity set = next(main, WxAloneSetActivity.class);
        assertEquals("微信单聊", title(set));
    }

    @Test
    public void theAlipayAndQqTabOpensAnAlipaySetUpScreen() throws Exception {
        MainNewActivity main = startApp();
        // The tab click changes the pager's page only once the looper is idled; index 1 is the
        // second title.
        tab(main, "其他截图").performClick();
        idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mn_view_pager)).getCurrentItem());
        // 支付宝余额, id 27.
        tap(main, fragment(main, OtherScreenshotsFragment.class), R.id.fos_chat, 1);
        ZfbChargeSetActivity set = next(main, ZfbChargeSetActivity.class);
        // The expected title is read from the string resource, so it follows the resource rather
        // than a copy of its text.
        assertEquals(set.getString(R.string.shot_zfb_change), title(set));
    }

    @Test
    public void refusingTheAgreementTwiceEndsTheApp() {
        // startApp is not used here, because the first dialog is refused instead of agreed to.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first refusal must put up a second dialog and leave the splash running; only
        // refusing that one finishes it.
        click(ShadowDialog.getLatestDialog(), R.id.sa_disagree);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        assertFalse(splash.isFinishing());
        click(second, R.id.sa_disagree);
        assertTrue(splash.isFinishing());
        // Passing true as the default means this holds only if false was actually stored under the
        // key.
        assertFalse(SpUtils.getInstance().getBoolean("is_confirm_user_agreement", true));
    }

    @Test
    public void aSecondStartSkipsTheAgreement() throws Exception {
        startApp();
        // The count is taken after startApp stored the agreement, so a second splash must show no
        // new dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(MainNewActivity.class.getName(), awaitNext(again).getComponent().getClassName());
    }

    /** The launcher on a first start, agreed to, followed to the main screen. */
    private static MainNewActivity startApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        click(agreement, R.id.sa_agree);
        // awaitNext returns null if nothing started within about 5 s, and the next line then fails
        // with a NullPointerException.
        Intent intent = awaitNext(splash);
        assertEquals(MainNewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Robolectric records started activities rather than launching them, so the captured
        // intent is replayed into a new controller.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** The splash moves on from its own timer thread, 1.5 s after the set-up. */
    private static Intent awaitNext(Activity splash) throws InterruptedException {
        // Up to 50 rounds of idling and sleeping 100 ms give the timer about 5 s. peek leaves the
        // intent in place, so the getNext after the loop can take it.
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            idle();
            Thread.sleep(100);
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    private static View tab(Activity main, String title) {
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.mn_magic_indicator1).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) return null;
        // The tab is the CommonPagerTitleView round the title layout.
        return (View) found.get(0).getParent().getParent();
    }

    private static Fragment fragment(MainNewActivity main, Class<? extends Fragment> type) {
        // Only fragments the pager has already added are listed, so a page that was never created
        // fails with the AssertionError below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getSimpleName() + " not on the pager");
    }

    private static void tap(Activity main, Fragment page, int grid, int position) {
        RecyclerView list = page.getView().findViewById(grid);
        // Measuring 1080 px wide with an unspecified height and then laying out binds the rows.
        // Without this, findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // fetched only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String title(Activity screen) {
        // Both set-up screens the tests open are read through this same title view id.
        return ((TextView) screen.findViewById(R.id.tv_title_tetxt)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs every task queued on the main looper, including those posted by click handlers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
