/*
 * Covers the Alipay bill list; setUp resets the models, seeds the Alipay people, and opens the
 * bill set screen, keeping its controller. One test adds a transfer through the add screen and
 * follows it to the preview list. The other stores a bill through the model, edits it from its
 * row, rereads the database, and then deletes the bill with the row's button. The list screen is
 * resumed after each change made elsewhere so that it reloads.
 */
package com.fensazo.wsjtds.moneyzfb;

import static com.fensazo.wsjtds.moneyzfb.Screens.click;
import static com.fensazo.wsjtds.moneyzfb.Screens.next;
import static com.fensazo.wsjtds.moneyzfb.Screens.text;
import static com.fensazo.wsjtds.moneyzfb.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.ZfbBillModel;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbBillListPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbBillAddActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbBillSetActivity;
import com.fensazo.wsjtds.util.UserDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J17: the Alipay bill list, edited row by row and previewed. */
@RunWith(RobolectricTestRunner.class)
public class ZfbBillListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a controller so the set screen can be paused and resumed after the add screen saves.
     */
    private ActivityController<ZfbBillSetActivity> setScreen;

    @Before
    public void setUp() throws Exception {
        Screens.freshStart();
        // What SplashActivity seeds on the first start.
        UserDataUtils.setZfbUsers(app);
        // The extra is cast to long because Intent.getLongExtra does not read an int extra and
        // returns its default instead.
        setScreen = Robolectric.buildActivity(ZfbBillSetActivity.class,
                new Intent(app, ZfbBillSetActivity.class).putExtra("fun_id", (long) FunctionCons.SHOT_ZFB_ZHANGDAN)).setup();
    }

    @Test
    public void anAddedTransferShowsInThePreviewList() {
        ZfbBillSetActivity set = setScreen.get();
        click(set, R.id.bt_add_dialogue);
        // next also asserts that the started intent names the add screen class.
        ZfbBillAddActivity add = next(set, ZfbBillAddActivity.class);
        type(add, R.id.et_charge, "88");
        // The title is made from the person the new record starts with.
        click(add, R.id.iv_random);
        String title = text(add, R.id.et_title_withram);
        // Only the prefix is fixed, so the full title is kept for the preview check.
        assertTrue(title.startsWith("转账-"));
        click(add, R.id.tv_title_right);
        // Saving with the title bar action finishes the add screen.
        assertTrue(add.isFinishing());

        setScreen.pause().resume();
        ListView setList = set.findViewById(R.id.list);
        // After the resume, the list holds the one saved bill.
        assertEquals(1, setList.getAdapter().getCount());

        click(set, R.id.bt_previews);
        ZfbBillListPreviewActivity preview = next(set, ZfbBillListPreviewActivity.class);
        ListView list = preview.findViewById(R.id.list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_billtitle)).getText().toString());
        // "88" is drawn as an income with two decimals: +88.00.
        assertEquals("+88.00", ((TextView) row.findViewById(R.id.tv_billcharge)).getText().toString());
    }

    @Test
    public void aTappedRowIsEditedInPlaceAndItsDeleteButtonRemovesItFromTheDatabase() {
        ZfbBillBean bill = new ZfbBillBean();
        bill.setBill_type(FunctionCons.ZFB_BILL_PHONE_CHARGE);
        bill.setCharge("50.00");
        bill.setTime("2020-03-04 05:06");
        bill.setOther_type("通讯");
        // Stored through the model, so the screen only sees it after the resume on the next line.
        ZfbBillModel.getInstance(app).Addbean(bill);
        setScreen.pause().resume();

        ZfbBillSetActivity set = setScreen.get();
        ListView setList = set.findViewById(R.id.list);
        // Passes the adapter's id for row 0, as a real tap would.
        setList.performItemClick(setList.getAdapter().getView(0, null, setList), 0, setList.getAdapter().getItemId(0));
        ZfbBillAddActivity edit = next(set, ZfbBillAddActivity.class);
        assertEquals("50.00", text(edit, R.id.et_charge));
        // The stored phone-charge type is shown by its label on the edit screen.
        assertEquals("手机充值", text(edit, R.id.tv_charge_type));
        type(edit, R.id.et_charge, "60");
        // Saving edits the same bill, and the checks below find one bill holding 60.00.
        click(edit, R.id.tv_title_right);

        // Forgets the loaded beans, so what follows is read from the database.
        BaseApplication.getDaoInstant().clear();
        List<ZfbBillBean> stored = SQLdaoManager.queryAllZfbBillBean();
        assertEquals(1, stored.size());
        assertEquals("60.00", stored.get(0).getCharge());

        // Resumed so the list reloads before its row is drawn again.
        setScreen.pause().resume();
        setList.getAdapter().getView(0, null, setList).findViewById(R.id.iv_item_bill_delete).performClick();
        // One tap on the row's delete button empties both the adapter and the table.
        assertEquals(0, setList.getAdapter().getCount());
        assertEquals(0, SQLdaoManager.queryAllZfbBillBean().size());
    }
}
