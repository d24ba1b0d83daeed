/*
 * Checks that one typed amount of change is shown on whichever page the user picks. The preview
 * first opens the wallet page; after the change-page option is chosen, the same set screen opens
 * the change page. Both show the amount with a currency sign and two decimals.
 */
package com.fensazo.wsjtds.moneywx;

import static com.fensazo.wsjtds.moneywx.Money.click;
import static com.fensazo.wsjtds.moneywx.Money.next;
import static com.fensazo.wsjtds.moneywx.Money.text;
import static com.fensazo.wsjtds.moneywx.Money.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunChargeSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxWellatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: the amount of change, shown on the wallet page or on the change page as the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeTest {

    @Test
    public void walletOrChangePageShowsTheAmount() throws ReflectiveOperationException {
        Money.firstStart();
        Activity set = Money.launch(WxFunChargeSetActivity.class, FunctionCons.SHOT_WX_CHANGE).get();
        // "12.5" is expected to come out on both pages as "¥12.50".
        type(set, R.id.et_charge_num, "12.5");
        click(set, R.id.bt_previews);
        WxWellatActivity wallet = next(set);
        assertEquals("¥12.50", text(wallet, R.id.tv_charge));

        // The same set screen is reused, so the typed amount carries over and only the target page
        // changes.
        click(set, R.id.rb_charge_charge);
        click(set, R.id.bt_previews);
        WxChangePreviewActivity change = next(set);
        assertEquals("¥12.50", text(change, R.id.tv_charge));
    }
}
