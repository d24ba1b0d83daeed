/*
 * Drives the activation-code screens under Robolectric. A typed code is refused and leaves no VIP
 * state behind. The my-codes screen shows an empty panel on both tabs and hands off to a shop that
 * offers no plans. The used-codes screen keeps a single fragment per tab. Each test builds its own
 * activity through setup(), clicks views, then idles the main looper so posted work and toasts
 * have run before it asserts.
 */
package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.fragment.WeiFragment;
import com.fensazo.wsjtds.ui.fragment.YiFragment;
import com.fensazo.wsjtds.zt.ActivationCodeActivity;
import com.fensazo.wsjtds.zt.EnterTheActivationCodeActivity;
import com.fensazo.wsjtds.zt.HasBeenUsedActivity;
import com.fensazo.wsjtds.zt.MyActivationCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * J30: activation codes, with the licence service refusing every code.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest {

    @Test
    public void aTypedCodeIsRefusedAndTheUserStaysUnpaid() {
        // The explicit Intent names the activity itself. setup() takes it through create, start
        // and resume, so its views can be found and clicked.
        EnterTheActivationCodeActivity activity = Robolectric.buildActivity(EnterTheActivationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterTheActivationCodeActivity.class)).setup().get();
        TextView activate = activity.findViewById(R.id.jihuo);

        // Nothing typed: no request, the screen asks for a code.
        activate.performClick();
        // Idling runs what the click posted, so the latest toast read next comes from this click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_txt)).setText("ABCD-1234");
        // The second click has a non-empty code, so it gets past the empty-input check and reaches
        // the refusing service.
        activate.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal toast is now the latest toast. Because the activity is not finishing, a
        // refused code leaves the user on this screen.
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The flag is read with an empty default, so an empty result means nothing was stored
        // under app_vip. DataSaveUtils must also report the user as not VIP.
        assertEquals("", SpUtils.getInstance().getString("app_vip", ""));
        assertFalse(DataSaveUtils.getInstance().isVip());
    }

    @Test
    public void myCodesShowEmptyTabsAndLeadToTheShop() {
        // Loaded before the activity is built, so it is in place when the screen starts.
        Config.load();
        MyActivationCodeActivity activity = Robolectric.buildActivity(MyActivationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyActivationCodeActivity.class)).setup().get();
        // Work posted during start-up has run before the empty panel is checked.
        shadowOf(Looper.getMainLooper()).idle();
        View empty = activity.findViewById(R.id.ll_no_activation_code);
        TextView emptyText = activity.findViewById(R.id.tv_no_jhm);
        View buy = activity.findViewById(R.id.tv_buy_now);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The used tab keeps the same empty panel but changes its text and hides the buy button,
        // while the list view stays visible.
        activity.findViewById(R.id.tv_used).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未使用过激活码哟~~~", emptyText.getText().toString());
        assertEquals(View.GONE, buy.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_my_actiation_code).getVisibility());

        // On the unused tab the text changes again and the buy button shows once more.
        activity.findViewById(R.id.tv_unused).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还没有购买激活码哟~~~", emptyText.getText().toString());
        assertEquals(View.VISIBLE, buy.getVisibility());

        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The buy tap starts the shop and finishes this screen. The started Intent is then
        // replayed into a new controller to open the shop.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        ActivationCodeActivity shop = Robolectric.buildActivity(ActivationCodeActivity.class, next).setup().get();
        // Idled so the plan request has settled before the grid adapter's items are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The plans are refused too, so nothing can be bought.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) shop.findViewById(R.id.grid_view)).getAdapter().getItemCount());
    }

    @Test
    public void eachUsedCodesTabShowsOnlyItsOwnList() {
        // Guards: a tab showed the other tab's list, and each tap laid one more list over the last.
        HasBeenUsedActivity activity = Robolectric.buildActivity(HasBeenUsedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HasBeenUsedActivity.class)).setup().get();
        // After the tap the manager must hold exactly one fragment, a YiFragment.
        activity.findViewById(R.id.yishiyong).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof YiFragment);

        // The other tab must leave one fragment again, now a WeiFragment, so the first was
        // replaced rather than kept alongside.
        activity.findViewById(R.id.weishiyong).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof WeiFragment);
    }
}
