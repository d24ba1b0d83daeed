/*
 * Checks WeChat transaction records after a first start in which one purchase from January 2023 is
 * already stored through the record model. The tests add a record through the add screen reached
 * from the list, or edit the stored one from its row. They then read the list, the month-grouped
 * bill preview, or the stored beans. The list controller is kept so the screen can be resumed
 * after the add screen saves.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.TransactionRecordBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.WxTransactionRecordModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTransactionRecordAddActivityActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTransactionRecordSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPayListPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * J15: transaction records written on the set-up screens and shown month by month on the bill.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordTest {
    /**
     * The application from the first start, also used here to read string resources.
     */
    private Application app;
    private ActivityController<WxTransactionRecordSetActivity> list;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = Money.firstStart();
        // A purchase of an earlier month, already in the records.
        TransactionRecordBean old = new TransactionRecordBean(null, "9.90", String.valueOf(R.mipmap.jinbi),
                false, "2023-01-15 10:00", "京东");
        // Stored before the list opens, so the list starts with this single record.
        WxTransactionRecordModel.getInstance(app).Addbean(old);
        list = Money.launch(WxTransactionRecordSetActivity.class, FunctionCons.SHOT_WX_PAYLSIT);
    }

    @Test
    public void addedRedPacketShowsFirstUnderThisMonth() {
        click(list.get(), R.id.bt_add_dialogue);
        WxTransactionRecordAddActivityActivity add = next(list.get());
        // The type "红包" gives the record its icon and a title.
        click(add, R.id.constraintLayout);
        // The type dialog is the latest one shown; position 0 is its first type.
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        String title = text(add, R.id.et_title);
        // Only the start of the title is fixed, so it is read back and compared with the preview
        // later.
        assertTrue(title.startsWith(app.getString(R.string.wxrebag)));
        type(add, R.id.et_charge, "3");
        titleAction(add);
        // Resuming the list after the save makes it show two records: the old one and the new one.
        list.pause().resume();
        assertEquals(2, rows(list.get(), R.id.list));

        click(list.get(), R.id.bt_previews);
        WxPayListPreviewActivity preview = next(list.get());
        // Each month adds a header row before its records, so two months with one record each give
        // 2 + 2 = 4 rows.
        assertEquals(4, rows(preview, R.id.list));
        String thisMonth = new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(new Date());
        // The current month comes first, formatted as yyyy年M月 with no zero padding, and January
        // 2023 follows it.
        assertEquals(thisMonth, text(row(preview, R.id.list, 0), R.id.tv_month));
        View added = row(preview, R.id.list, 1);
        assertEquals(title, text(added, R.id.tv_title));
        // The typed "3" shows as +3.00.
        assertEquals("+3.00", text(added, R.id.tv_charge));
        assertEquals("2023年1月", text(row(preview, R.id.list, 2), R.id.tv_month));
        View old = row(preview, R.id.list, 3);
        assertEquals("京东", text(old, R.id.tv_title));
        // The stored time "2023-01-15 10:00" is drawn as month, day and time, without the year.
        assertEquals("1月15日 10:00", text(old, R.id.tv_time));
        assertEquals("-9.90", text(old, R.id.tv_charge));
    }

    @Test
    public void tappedRecordIsEditedInPlace() {
        ListView records = list.get().findViewById(R.id.list);
        // Passes the adapter's own id for row 0, as a real tap would.
        records.performItemClick(row(list.get(), R.id.list, 0), 0, records.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();
        WxTransactionRecordAddActivityActivity edit = next(list.get());
        assertEquals("京东", text(edit, R.id.et_title));
        type(edit, R.id.et_charge, "19.9");
        titleAction(edit);

        // Saving from the tapped row keeps a single stored record and stores "19.9" as 19.90.
        assertEquals(1, SQLdaoManager.queryAllTransactionRecordBean().size());
        assertEquals("19.90", SQLdaoManager.queryAllTransactionRecordBean().get(0).getCharge());
    }
}
