/*
 * Checks change-detail records made on the set screens and shown on the preview. Each test starts
 * from Money.firstStart() and the change-list set screen launched with the change-list function
 * constant. addRecord fills in the add screen, confirms it, and reloads the list through pause and
 * resume. One test edits a record's amount and reads the preview row; the other deletes a row and
 * reads the database directly through SQLdaoManager.
 */
package com.fensazo.wsjtds.moneywx;

import static com.fensazo.wsjtds.moneywx.Money.click;
import static com.fensazo.wsjtds.moneywx.Money.next;
import static com.fensazo.wsjtds.moneywx.Money.row;
import static com.fensazo.wsjtds.moneywx.Money.rows;
import static com.fensazo.wsjtds.moneywx.Money.text;
import static com.fensazo.wsjtds.moneywx.Money.titleAction;
import static com.fensazo.wsjtds.moneywx.Money.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxChangeListAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxChangeListSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangeListPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J11: change details written on the set-up screens and shown on the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeListTest {
    /**
     * Kept as a controller so the list can be paused and resumed after each add or edit screen
     * closes.
     */
    private ActivityController<WxChangeListSetActivity> list;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Money.firstStart();
        list = Money.launch(WxChangeListSetActivity.class, FunctionCons.SHOT_WX_CHANGELIST);
    }

    /** "添加" on the list, then the record filled in and confirmed. */
    private void addRecord(String title, String charge, String balance) {
        click(list.get(), R.id.bt_add_dialogue);
        // next() gives the add screen the list just started, typed as the caller expects.
        WxChangeListAddActivity add = next(list.get());
        type(add, R.id.et_title, title);
        type(add, R.id.et_charge, charge);
        type(add, R.id.et_balance, balance);
        titleAction(add);
        // Confirming with filled-in fields is expected to close the add screen.
        assertTrue(add.isFinishing());
        // The list is reloaded here, so the row counts checked by callers include the new record.
        list.pause().resume();
    }

    @Test
    public void addedAndEditedIncomeShowsOnThePreview() {
        addRecord("微信红包", "5", "105.00");
        assertEquals(1, rows(list.get(), R.id.list));
        // A tap on the row opens it for editing, with its balance: a new amount alone is saved.
        ListView rows = list.get().findViewById(R.id.list);
        // The row is tapped with its view, position 0 and the adapter's own item id, as a real tap
        // would pass them.
        rows.performItemClick(row(list.get(), R.id.list, 0), 0, rows.getAdapter().getItemId(0));
        WxChangeListAddActivity edit = next(list.get());
        // Only the amount is changed; the balance stays as first saved.
        type(edit, R.id.et_charge, "6");
        titleAction(edit);
        assertTrue(edit.isFinishing());
        list.pause().resume();

        click(list.get(), R.id.bt_previews);
        WxChangeListPreviewActivity preview = next(list.get());
        View row = row(preview, R.id.list, 0);
        assertEquals("微信红包", text(row, R.id.tv_item_wxmian_text1));
        // The amount is shown with a plus sign and two decimals: "6" becomes "+6.00".
        assertEquals("+6.00", text(row, R.id.tv_paycharge));
        // The balance kept from the first save, "105.00", is shown after a fixed label.
        assertEquals("余额 105.00", text(row, R.id.tv_balance));
    }

    @Test
    public void deletedRowLeavesTheDatabase() {
        addRecord("微信红包", "5", "105.00");
        addRecord("提现", "20", "85.00");
        // Row 0 is the first record added, so deleting it leaves only the second one.
        row(list.get(), R.id.list, 0).findViewById(R.id.iv_delete).performClick();

        // The row count is read with no pause and resume, so the list is expected to update itself
        // on delete.
        assertEquals(1, rows(list.get(), R.id.list));
        // The database holds one record too, so the delete reaches storage and not just the
        // screen.
        assertEquals(1, SQLdaoManager.queryAllChangeListBean().size());
        assertEquals("提现", SQLdaoManager.queryAllChangeListBean().get(0).getTitle());
    }
}
