/*
 * Drives the withdrawal setup screen under Robolectric and checks what its preview screen shows.
 * Each test starts from Screens.freshStart with bank cards seeded. The chosen card comes back to
 * the setup screen as an activity result carrying the card's id. The amount and payee are then
 * typed, and the preview screen is taken with Screens.next.
 */
package com.fensazo.wsjtds.moneyzfb;

import static com.fensazo.wsjtds.moneyzfb.Screens.click;
import static com.fensazo.wsjtds.moneyzfb.Screens.next;
import static com.fensazo.wsjtds.moneyzfb.Screens.start;
import static com.fensazo.wsjtds.moneyzfb.Screens.text;
import static com.fensazo.wsjtds.moneyzfb.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbMakeCashPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbMakeCashBillSetActivity;
import com.fensazo.wsjtds.util.UserDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J19: the Alipay withdrawal bill. */
@RunWith(RobolectricTestRunner.class)
public class ZfbMakeCashBillTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.freshStart();
        UserDataUtils.setBankCards(app);
    }

    @Test
    public void theChosenCardAndAmountAreShown() {
        ZfbMakeCashBillSetActivity set = start(ZfbMakeCashBillSetActivity.class, FunctionCons.SHOT_ZFB_MAKECASH);
        click(set, R.id.cl_chose_bankcard);
        // Tapping the card row starts a screen for a result. Its request is reused below so that
        // the returned card id reaches the setup screen's result handler.
        ShadowActivity.IntentForResult pick = shadowOf(set).getNextStartedActivityForResult();
        // The first seeded card is the one picked. Its name and last four digits make up the
        // expected preview text.
        BankCardBean card = BankCardModel.getInstance(app).getDatas().get(0);
        shadowOf(set).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(Constants.BANK_CARD_ID, card.getUuid()));
        type(set, R.id.et_card_uname, "王建国");
        type(set, R.id.et_cash_charge, "2000");
        click(set, R.id.bt_previews);

        ZfbMakeCashPreviewActivity preview = next(set, ZfbMakeCashPreviewActivity.class);
        // The expected bank name comes from the app's own helper, so the check follows whatever
        // prefix that helper adds to the card name.
        String bank = UserDataUtils.getBankWidthChinaPrefix(2, card.getName());
        assertEquals(bank, text(preview, R.id.tv_bankname));
        assertEquals(bank + " (" + card.getLast4() + ") 王建国", text(preview, R.id.tv_bankcardinfo));
        // The typed 2000 is shown with digit grouping and two decimals, as 2,000.00.
        assertEquals("2,000.00", text(preview, R.id.tv_cash_charge));
        assertEquals(View.GONE, preview.findViewById(R.id.cl_is_need_reducecharge).getVisibility());
        // The progress rows (发起, 处理, 到账) stand one under another.
        shadowOf(Looper.getMainLooper()).idle();
        View send = preview.findViewById(R.id.tv_sendtime);
        View deal = preview.findViewById(R.id.tv_dealtime);
        View get = preview.findViewById(R.id.tv_gettime);
        // A non-zero height shows that layout has run, so the ordering check below cannot pass on
        // views that all sit at zero.
        assertTrue(send.getHeight() > 0);
        // Each row's bottom lies at or above the next row's top, so the three rows never overlap.
        assertTrue(send.getBottom() <= deal.getTop() && deal.getBottom() <= get.getTop());
    }
}
