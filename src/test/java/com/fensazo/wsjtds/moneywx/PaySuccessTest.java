/*
 * Opens the WeChat pay-success set-up screen after a first start, picks the person option, fills
 * in amount and name, and checks what the preview built from the started intent shows.
 */
package com.fensazo.wsjtds.moneywx;

import static com.fensazo.wsjtds.moneywx.Money.click;
import static com.fensazo.wsjtds.moneywx.Money.next;
import static com.fensazo.wsjtds.moneywx.Money.text;
import static com.fensazo.wsjtds.moneywx.Money.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPaySuccessSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPaySuccessPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J14: a payment to a person, as the pay-success page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessTest {

    @Test
    public void paymentToAPersonShowsTheMaskedRealName() throws ReflectiveOperationException {
        Money.firstStart();
        Activity set = Money.launch(WxPaySuccessSetActivity.class, FunctionCons.SHOT_WX_PAYOK).get();
        click(set, R.id.rb_pay_person);
        // Read after the option is chosen, since the preview repeats this text before the masked
        // name.
        String person = text(set, R.id.tv_pay_person);
        type(set, R.id.et_pay_charge, "20");
        type(set, R.id.et_pay_name, "Alice");
        click(set, R.id.bt_previews);

        WxPaySuccessPreviewActivity preview = next(set);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ll_getpayinfo).getVisibility());
        // The typed name "Alice" shows with its first character replaced: "*lice".
        assertEquals(person + "(*lice)", text(preview, R.id.tv_getinfo_name));
        // "20" becomes "¥20.00".
        assertEquals("¥20.00", text(preview, R.id.tv_charge));
        assertEquals("完成", text(preview, R.id.tv_button));
    }
}
