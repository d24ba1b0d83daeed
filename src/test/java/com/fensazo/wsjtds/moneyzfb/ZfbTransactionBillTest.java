/*
 * Checks the transaction bill preview for two kinds of payee, chosen by radio button on the setup
 * screen. Each test seeds accounts and bank cards after Screens.freshStart. It then fills in the
 * amount, taps preview and reads the texts on the preview screen that Screens.next returns. The
 * bank-card case also shows that preview stays blocked until a card comes back from the card list
 * as an activity result.
 */
package com.fensazo.wsjtds.moneyzfb;

import static com.fensazo.wsjtds.moneyzfb.Screens.click;
import static com.fensazo.wsjtds.moneyzfb.Screens.next;
import static com.fensazo.wsjtds.moneyzfb.Screens.start;
import static com.fensazo.wsjtds.moneyzfb.Screens.text;
import static com.fensazo.wsjtds.moneyzfb.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbBillPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbTransactionBillSetActivity;
import com.fensazo.wsjtds.util.UserDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J18: the Alipay receive and transfer bills. */
@RunWith(RobolectricTestRunner.class)
public class ZfbTransactionBillTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.freshStart();
        UserDataUtils.setZfbUsers(app);
        UserDataUtils.setBankCards(app);
    }

    @Test
    public void aTransferToAPersonIsShownAsPaidOut() {
        ZfbTransactionBillSetActivity set = start(ZfbTransactionBillSetActivity.class, FunctionCons.SHOT_ZFB_TRANSACTION);
        // The middle option is the transfer to a person.
        click(set, R.id.rb_include_middle);
        type(set, R.id.et_charge, "100");
        click(set, R.id.bt_previews);

        ZfbBillPreviewActivity preview = next(set, ZfbBillPreviewActivity.class);
        // A paid-out amount carries a minus sign, so the typed 100 is shown as -100.00.
        assertEquals("-100.00", text(preview, R.id.tv_charge));
        // The payee name is whatever the setup screen shows for the middle option, so the check
        // does not depend on which seeded account that is.
        assertEquals(text(set, R.id.tv_include_name), text(preview, R.id.tv_username));
        assertEquals("处理中", text(preview, R.id.tv_bill_state));
        assertEquals("转账", text(preview, R.id.tv_get_resson));
        assertEquals("付款方式", text(preview, R.id.tv_paydeal_type));
    }

    @Test
    public void aTransferToABankCardNeedsACardAndShowsItsFee() {
        ZfbTransactionBillSetActivity set = start(ZfbTransactionBillSetActivity.class, FunctionCons.SHOT_ZFB_TRANSACTION);
        click(set, R.id.rb_include_right);
        type(set, R.id.et_charge, "20000");
        click(set, R.id.bt_previews);
        // With no card chosen yet, the preview tap starts no screen at all.
        assertNull(shadowOf(set).getNextStartedActivity());

        // The card row is tapped only after the failed preview, so the card list is the next
        // screen started for a result.
        click(set, R.id.cl_chose_bankcard);
        ShadowActivity.IntentForResult pick = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(BankCardListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Searches the seeded cards by name. The last match wins, and card stays null if no card
        // has this name.
        BankCardBean card = null;
        for (BankCardBean c : BankCardModel.getInstance(app).getDatas()) {
            if (c.getName().equals("工商银行")) card = c;
        }
        shadowOf(set).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(Constants.BANK_CARD_ID, card.getUuid()));
        click(set, R.id.bt_previews);

        ZfbBillPreviewActivity preview = next(set, ZfbBillPreviewActivity.class);
        // The preview shows the card's bank under a longer name than the one stored on the card.
        assertEquals("中国工商银行", text(preview, R.id.tv_username));
        // Unlike the transfer to a person, this bill reads 交易成功 rather than 处理中.
        assertEquals("交易成功", text(preview, R.id.tv_bill_state));
        // 0.1% of 20,000.
        assertEquals("20.00", text(preview, R.id.tv_needreducecharge));
        // This bill shows the cl_cljd row and hides the cl_showrecord row.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.cl_cljd).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.cl_showrecord).getVisibility());
    }
}
