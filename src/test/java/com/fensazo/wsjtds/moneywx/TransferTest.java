/*
 * Opens the shared WeChat/QQ transfer set-up screen with one of two function ids, types an amount
 * and a payee, and checks the preview it starts. The WeChat preview repeats the set screen's send
 * and receive times. In the QQ mode the set screen hides its time section.
 */
package com.fensazo.wsjtds.moneywx;

import static com.fensazo.wsjtds.moneywx.Money.click;
import static com.fensazo.wsjtds.moneywx.Money.next;
import static com.fensazo.wsjtds.moneywx.Money.text;
import static com.fensazo.wsjtds.moneywx.Money.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxQQTransferSetActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQTransferPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxTransferPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9: a transfer made on the set-up screen, as the WeChat and QQ detail pages show it.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Money.firstStart();
    }

    @Test
    public void paidTransferShowsPayeeAmountAndTimes() {
        Activity set = Money.launch(WxQQTransferSetActivity.class, FunctionCons.SHOT_WX_TRANSFER).get();
        type(set, R.id.et_transfer_charge, "100");
        type(set, R.id.et_other_name, "Bob");
        click(set, R.id.bt_previews);

        WxTransferPreviewActivity preview = next(set);
        assertEquals("Bob已收款", text(preview, R.id.tv_whohasget));
        // "100" shows as 100.00, with no currency sign on this page.
        assertEquals("100.00", text(preview, R.id.tv_charge));
        assertEquals("已存入对方零钱中", text(preview, R.id.tv_charge_tip));
        assertEquals(View.GONE, preview.findViewById(R.id.ll_lqt).getVisibility());
        // Both times are read off the set screen, so the test does not fix their values and only
        // requires the preview to show the same text.
        assertEquals(text(set, R.id.tv_sendtime), text(preview, R.id.tv_sendtime));
        assertEquals(text(set, R.id.tv_gettime), text(preview, R.id.tv_gettime));
    }

    @Test
    public void qqPaidTransferNamesThePayee() {
        Activity set = Money.launch(WxQQTransferSetActivity.class, FunctionCons.SHOT_QQ_TRANSFER).get();
        // QQ sends no times.
        assertEquals(View.GONE, set.findViewById(R.id.ll_transfer_time).getVisibility());
        type(set, R.id.et_transfer_charge, "66.6");
        type(set, R.id.et_other_name, "Bob");
        click(set, R.id.bt_previews);

        QQTransferPreviewActivity preview = next(set);
        // No action bar over the preview's own header.
        assertNull(preview.getSupportActionBar());
        // "66.6" shows as 66.60.
        assertEquals("66.60", text(preview, R.id.tv_transfercharger));
        // The tip puts the payee's name between fixed words.
        assertEquals("已转入 Bob 的余额", text(preview, R.id.tv_charge_tip));
        assertEquals(View.GONE, preview.findViewById(R.id.chakanyue).getVisibility());
    }
}
