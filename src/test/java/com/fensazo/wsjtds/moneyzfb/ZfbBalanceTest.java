/*
 * Checks two Alipay mock-ups after Screens.freshStart. The balance goes through its set screen and
 * the preview that screen starts. The Yuebao preview is built straight from an intent carrying the
 * string extras its set screen would pass. Each amount is checked in the format the preview gives
 * it.
 */
package com.fensazo.wsjtds.moneyzfb;

import static com.fensazo.wsjtds.moneyzfb.Screens.click;
import static com.fensazo.wsjtds.moneyzfb.Screens.next;
import static com.fensazo.wsjtds.moneyzfb.Screens.start;
import static com.fensazo.wsjtds.moneyzfb.Screens.text;
import static com.fensazo.wsjtds.moneyzfb.Screens.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbChargePreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbYuebaoPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbChargeSetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J16: the Alipay balance and Yuebao mock-ups. */
@RunWith(RobolectricTestRunner.class)
public class ZfbBalanceTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void balanceIsShownWithSeparatorsAndTwoDecimals() {
        // Passes the long fun_id of the balance function, as the home grid does.
        ZfbChargeSetActivity set = start(ZfbChargeSetActivity.class, FunctionCons.SHOT_ZFB_CHANGE);
        type(set, R.id.et_zfbcharge, "1234567.5");
        click(set, R.id.bt_previews);

        ZfbChargePreviewActivity preview = next(set, ZfbChargePreviewActivity.class);
        // "1234567.5" is grouped by thousands and given two decimals.
        assertEquals("1,234,567.50", text(preview, R.id.tv_zfb_charge));
        assertEquals("余额", text(preview, R.id.iv_title));
    }

    @Test
    public void yuebaoYesterdayIncomeComesFromTheTotalAndTheSevenDayRate() {
        // The extras ZfbYuebaoSetActivity puts after its checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZfbYuebaoPreviewActivity.class)
                .putExtra(FunctionCons.YEB_BG, "/sdcard/yuebao.png")
                .putExtra(FunctionCons.YEB_ALL_CHARGE, "36500")
                .putExtra(FunctionCons.YEB_ALL_GETCHARGE, "1200.5")
                .putExtra(FunctionCons.YEB_WAN_GET, "0.6")
                .putExtra(FunctionCons.YEB_7_DAYSGET, "2.1");
        // Built and set up directly, so no set screen or its checks run in this test; the
        // background path is only a string extra.
        ZfbYuebaoPreviewActivity preview = Robolectric.buildActivity(ZfbYuebaoPreviewActivity.class, intent).setup().get();

        // 36500 × 2.1% / 365 = 2.10 a day.
        assertEquals("2.10", text(preview, R.id.tv_yestoday_get));
        // "36500" shows as 36,500.00 and "1200.5" as 1,200.50.
        assertEquals("36,500.00", text(preview, R.id.tv_all_charge));
        assertEquals("1,200.50", text(preview, R.id.tv_all_getcharge));
        // The seven-day rate "2.1" shows with four decimals.
        assertEquals("2.1000", text(preview, R.id.tv_7days_get));
    }
}
