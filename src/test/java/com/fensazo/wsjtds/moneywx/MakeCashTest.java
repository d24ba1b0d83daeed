/*
 * Checks a withdrawal to a card shown on the WeChat and QQ previews. Each test launches the
 * withdrawal set screen with its own function constant, takes the first card from the card
 * chooser, enters an amount, and opens the preview. The WeChat preview shows arrival time, amount,
 * card and the least fee; the QQ preview shows its step times, amount and card.
 */
package com.fensazo.wsjtds.moneywx;

import static com.fensazo.wsjtds.moneywx.Money.click;
import static com.fensazo.wsjtds.moneywx.Money.next;
import static com.fensazo.wsjtds.moneywx.Money.pickFirstCard;
import static com.fensazo.wsjtds.moneywx.Money.text;
import static com.fensazo.wsjtds.moneywx.Money.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxQQMakeCashActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQMakeCashDealWithPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMakeCashPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J12: a withdrawal to a card picked from the card list, as the WeChat and QQ previews show it.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeCashTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Money.firstStart();
    }

    @Test
    public void weChatWithdrawalShowsCardAmountAndTheSmallestFee() {
        Activity set = Money.launch(WxQQMakeCashActivity.class, FunctionCons.SHOT_WX_MAKECASH).get();
        // The chosen card's bean is returned, so the expected labels are built from its name and
        // last four digits.
        BankCardBean card = pickFirstCard(set, R.id.ll_cash_card);
        // The set screen shows the card as name(last4).
        assertEquals(card.getName() + "(" + card.getLast4() + ")", text(set, R.id.tv_cash_card));
        type(set, R.id.et_transfer_charge, "50");
        // The switch is tapped before previewing; the preview is then expected to show the fee
        // row.
        click(set, R.id.sc_include_swithbar);
        click(set, R.id.bt_previews);

        WxMakeCashPreviewActivity preview = next(set);
        // The expected arrival text is built from whatever time the set screen holds, so it does
        // not depend on a fixed time.
        assertEquals("预计" + text(set, R.id.tv_sendtime) + "到账", text(preview, R.id.tv_maybetime));
        assertEquals("¥50.00", text(preview, R.id.tv_charge));
        // The preview shows the card as its name, a space, the tail-number label and the last four
        // digits.
        assertEquals(card.getName() + " 尾号" + card.getLast4(), text(preview, R.id.tv_cardinfo));
        // 0.1% of 50 is 0.05, below the least fee of 0.10.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_little_charge).getVisibility());
        assertEquals("¥0.10", text(preview, R.id.tv_little_charge));
    }

    @Test
    public void qqWithdrawalInProgressShowsItsStepsToTheMinute() {
        Activity set = Money.launch(WxQQMakeCashActivity.class, FunctionCons.SHOT_QQ_MAKECASH).get();
        BankCardBean card = pickFirstCard(set, R.id.ll_cash_card);
        type(set, R.id.et_transfer_charge, "300");
        // This radio choice, with the QQ constant, leads to the in-progress QQ preview built
        // below.
        click(set, R.id.rb_include_right);
        type(set, R.id.tv_sendtime, "2024-03-05 08:07");
        click(set, R.id.bt_previews);

        QQMakeCashDealWithPreviewActivity preview = next(set);
        // The first step shows the typed time without its year, as month-day hour:minute.
        assertEquals("03-05 08:07", text(preview, R.id.tv_time1));
        // The last step is the day after the typed time, at 23:59.
        assertEquals("03-06 23:59", text(preview, R.id.tv_time3));
        // "300" is shown with two decimals and the yuan sign after it: "300.00元".
        assertEquals("300.00元", text(preview, R.id.tv_charge1));
        // The QQ preview puts a savings-card label between the card name and the last four digits
        // in brackets.
        assertEquals(card.getName() + "-储蓄卡(" + card.getLast4() + ")", text(preview, R.id.tv_bankcardinfo));
    }
}
