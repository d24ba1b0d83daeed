/*
 * Drives the WeChat payment-notice screens through the shared Money helpers. setUp seeds a first
 * start, opens the notice list with its function id, and saves one notice of the fourth type with
 * amount 66 and name Bob, so every test begins with exactly that row. The tests then reopen that
 * notice in its editor, add withdrawal notices, or open the preview. They check either the drawn
 * rows or the stored beans read through SQLdaoManager.
 */
package com.fensazo.wsjtds.moneywx;

import static com.fensazo.wsjtds.moneywx.Money.click;
import static com.fensazo.wsjtds.moneywx.Money.next;
import static com.fensazo.wsjtds.moneywx.Money.pickFirstCard;
import static com.fensazo.wsjtds.moneywx.Money.row;
import static com.fensazo.wsjtds.moneywx.Money.rows;
import static com.fensazo.wsjtds.moneywx.Money.text;
import static com.fensazo.wsjtds.moneywx.Money.titleAction;
import static com.fensazo.wsjtds.moneywx.Money.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPayAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPaySetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * J13: WeChat payment notices written through their editor and shown on the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class PayNoticeTest {
    /**
     * Held as a controller, not an activity, so tests can pause and resume the list screen after
     * an editor has saved.
     */
    private ActivityController<WxPaySetActivity> list;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Drops the model singletons and seeds people and cards before any screen reads them, so
        // each test sees only the notice added below.
        Money.firstStart();
        list = Money.launch(WxPaySetActivity.class, FunctionCons.SHOT_WX_PAY);
        // "好友转账" in the list of notice types.
        WxPayAddActivity add = add(3);
        type(add, R.id.et_charge, "66");
        type(add, R.id.et_name_or_msg, "Bob");
        // Saves through the title bar action; the tests below expect exactly one stored notice
        // afterwards, at index 0 of the query.
        titleAction(add);
        // Runs the list screen's pause and resume, as on coming back from the editor, so it
        // redraws with the saved notice.
        list.pause().resume();
    }

    /** "添加", then the notice type at this position of the list, opens its editor. */
    private WxPayAddActivity add(int type) {
        // The add button opens a dialog of notice types, which can be read right after because
        // Money.click idles the main looper first.
        click(list.get(), R.id.bt_add_dialogue);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
        // Position and id are both the type index, so add(0) picks the first type and add(3) the
        // fourth.
        types.performItemClick(types.getAdapter().getView(type, null, types), type, type);
        return next(list.get());
    }

    @Test
    public void friendPaymentShowsOnThePreview() {
        // Only the notice from setUp exists at this point.
        assertEquals(1, rows(list.get(), R.id.list));
        click(list.get(), R.id.bt_previews);

        WxPayPreviewActivity preview = next(list.get());
        View notice = row(preview, R.id.list, 0);
        assertEquals("好友转账", text(notice, R.id.tv_pay_title));
        // The typed "66" is shown with the currency sign and two decimals.
        assertEquals("¥66.00", text(notice, R.id.tv_pay_charge));
        assertEquals("收款方：Bob", text(notice, R.id.tv_pay_line1));
        assertEquals(View.GONE, notice.findViewById(R.id.tv_pay_line3).getVisibility());
    }

    @Test
    public void tappedNoticeIsEditedInPlace() {
        ListView notices = list.get().findViewById(R.id.list);
        // This tap bypasses Money.click, so the main looper is idled by hand before the started
        // screen is read.
        notices.performItemClick(row(list.get(), R.id.list, 0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        WxPayAddActivity edit = next(list.get());
        assertEquals("Bob", text(edit, R.id.et_name_or_msg));
        type(edit, R.id.et_charge, "70");
        titleAction(edit);

        // There is still one stored notice, because saving from the tapped row updates it rather
        // than adding another; "70" is stored with two decimals.
        assertEquals(1, SQLdaoManager.queryAllWxPayBean().size());
        assertEquals("70.00", SQLdaoManager.queryAllWxPayBean().get(0).getP_charge());
    }

    @Test
    public void sameDayWithdrawalIsDueAtMidnight() {
        WxPayAddActivity add = add(0);
        // An afternoon withdrawal (the text that the time picker writes), estimated "当日".
        ((TextView) add.findViewById(R.id.tv_pay_set_name)).setText("2026-12-14 15:30:00");
        // Tapping the estimate row after this afternoon send time is set gives the same-day
        // estimate.
        click(add, R.id.cl_pay_gettime);
        assertEquals("当日", text(add, R.id.tv_pay_get_time));
        // A withdrawal needs a card, so the first card of the card list is picked and handed back
        // as a result.
        pickFirstCard(add, R.id.cl_chose_bankcard);
        type(add, R.id.et_charge, "100");
        titleAction(add);

        // This is index 1 because the notice from setUp is index 0; a same-day estimate at 15:30
        // on the 14th gives midnight at the start of the 15th.
        assertEquals("2026-12-15 00:00:00", SQLdaoManager.queryAllWxPayBean().get(1).getP_str_a());
    }

    @Test
    public void withdrawalIsDueTwoHoursAfterTheChosenSendTime() {
        // The estimate ("两小时内") was stored from the time the screen opened, not the send time set.
        WxPayAddActivity add = add(0);
        ((TextView) add.findViewById(R.id.tv_pay_set_name)).setText("2026-12-14 15:30:00");
        // The estimate row is not tapped here, so it keeps the estimate the screen chose on
        // opening.
        assertEquals("两小时内", text(add, R.id.tv_pay_get_time));
        pickFirstCard(add, R.id.cl_chose_bankcard);
        type(add, R.id.et_charge, "100");
        titleAction(add);

        // 15:30 plus two hours gives 17:30 on the same day.
        assertEquals("2026-12-14 17:30:00", SQLdaoManager.queryAllWxPayBean().get(1).getP_str_a());
    }
}
