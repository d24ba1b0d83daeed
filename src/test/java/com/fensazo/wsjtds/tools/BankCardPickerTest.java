/*
 * Checks the bank-card picker's for-result path. The cards are seeded first, and the picker is
 * started with the extra and calling activity it expects. A row is clicked, and the result is
 * checked to carry an id that BankCardModel resolves back to that same card.
 */
package com.fensazo.wsjtds.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.util.UserDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J22: the withdrawal screen picks a card and gets its id back. */
@RunWith(RobolectricTestRunner.class)
public class BankCardPickerTest {

    @Test
    public void pickedCardComesBackAsItsId() {
        Application app = RuntimeEnvironment.getApplication();
        // The cards SplashActivity seeds on the first start.
        UserDataUtils.setBankCards(app);

        // As WxQQMakeCashActivity.ShowCardPicker starts it, for result.
        Intent intent = new Intent(app, BankCardListActivity.class);
        // The extra and the calling activity are both set before setup, so they are in place when
        // the activity is created.
        intent.putExtra("come_from", 1);
        ActivityController<BankCardListActivity> controller =
                Robolectric.buildActivity(BankCardListActivity.class, intent);
        // controller.get() gives the activity instance before its lifecycle runs, which is why the
        // caller can be set on it here.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(app.getPackageName(),
                "com.fensazo.wsjtds.ui.activity.wxactivity.WxQQMakeCashActivity"));
        BankCardListActivity activity = controller.setup().get();

        ListView list = activity.findViewById(R.id.lv_bank_card);
        // Four rows means every seeded card is listed.
        assertEquals(4, list.getAdapter().getCount());
        // Row 1 is built with getView, so the test has a row view whether or not the list has laid
        // out its children.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("农业银行 (9948)",
                ((TextView) row.findViewById(R.id.tv_item_wxmian_text1)).getText().toString());
        // performItemClick calls the list's item-click listener with position 1 and that row's id,
        // as a tap would.
        list.performItemClick(row, 1, list.getAdapter().getItemId(1));

        assertTrue(activity.isFinishing());
        // The result is RESULT_OK with only an id string. Looking that id up in BankCardModel
        // shows it names the second card.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String id = shadowOf(activity).getResultIntent().getStringExtra("bank_card_id");
        BankCardBean card = BankCardModel.getInstance(app).getCardById(id);
        assertEquals("农业银行", card.getName());
        assertEquals("9948", card.getLast4());
    }
}
