/*
 * Covers the WeChat home list, from its settings screen to the preview. The settings screen starts
 * the add form, and each form saves one row. The list is paused and resumed before it is counted,
 * and the preview then reads the saved rows back. The first test saves a friend with 3 unread and
 * a group with 120 unread, and checks each preview row and the summed title. The other tests cover
 * deleting a row and saving a group with its generated icon while storage permission is denied.
 * changeSender swaps the form's starting person for a chosen one.
 */
package com.fensazo.wsjtds.wxother;

import static com.fensazo.wsjtds.wxother.Screens.click;
import static com.fensazo.wsjtds.wxother.Screens.opened;
import static com.fensazo.wsjtds.wxother.Screens.pickPerson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.MsgWxMainModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunMainAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunMainSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMainPagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** J4: the WeChat home list, from the 微信首页 tile to the preview. */
@RunWith(RobolectricTestRunner.class)
public class WxHomeListTest {

    @Test
    public void aFriendAndAGroupShowWithTheirUnreadCounts() throws Exception {
        List<ShopUserBean> people = Screens.freshApp();
        // The controller is kept so the list can be paused and resumed after both forms save.
        ActivityController<WxFunMainSetActivity> list = Robolectric.buildActivity(WxFunMainSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxFunMainSetActivity.class).putExtra("fun_id", 12L)).setup();
        WxFunMainSetActivity set = list.get();

        click(set, R.id.bt_add_dialogue);
        WxFunMainAddActivity friend = opened(set, WxFunMainAddActivity.class);
        // The form starts on a random person, so the sender is set explicitly for the names
        // checked below.
        changeSender(friend, people.get(0));
        ((EditText) friend.findViewById(R.id.et_msg_text)).setText("晚上一起吃饭");
        ((EditText) friend.findViewById(R.id.et_msg_num)).setText("3");
        click(friend, R.id.tv_title_right);
        assertTrue(friend.isFinishing());

        click(set, R.id.bt_add_dialogue);
        WxFunMainAddActivity group = opened(set, WxFunMainAddActivity.class);
        changeSender(group, people.get(1));
        // Switching to group reveals the group fields; the sender's name then prefixes the message
        // in the preview.
        click(group, R.id.rb_ship_group);
        ((EditText) group.findViewById(R.id.et_group_name)).setText("相亲相爱一家人");
        // The group icon is given by a tap on this row, without any picture being picked.
        click(group, R.id.cl_group_icon);
        ((EditText) group.findViewById(R.id.et_msg_text)).setText("[红包]");
        ((EditText) group.findViewById(R.id.et_msg_num)).setText("120");
        click(group, R.id.tv_title_right);
        assertTrue(group.isFinishing());
        list.pause().resume();
        // Both saves reached the list.
        assertEquals(2, ((ListView) set.findViewById(R.id.lv_wxmain_list)).getAdapter().getCount());

        click(set, R.id.bt_previews);
        WxMainPagePreviewActivity preview = opened(set, WxMainPagePreviewActivity.class);
        // The title sums every row's unread count: 3 + 120 = 123.
        assertEquals("微信(123)", ((TextView) preview.findViewById(R.id.tv_title_text)).getText().toString());
        ListView rows = preview.findViewById(R.id.lv_datas);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals(people.get(0).getName(), text(first, R.id.tv_name));
        assertEquals("晚上一起吃饭", text(first, R.id.tv_msgcontext));
        assertEquals("3", text(first, R.id.tv_msgnum));
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("相亲相爱一家人", text(second, R.id.tv_name));
        assertEquals(people.get(1).getName() + ":[红包]", text(second, R.id.tv_msgcontext));
        // At 120 unread, the group row shows the v_msg99 view.
        assertEquals(View.VISIBLE, second.findViewById(R.id.v_msg99).getVisibility());
    }

    @Test
    public void aDeletedRowLeavesTheDatabase() throws Exception {
        Screens.freshApp();
        // The row is stored through the model before the settings screen is built, so the screen
        // lists it on setup.
        MsgWxMainBean row = new MsgWxMainBean();
        row.setMsg_text("在吗");
        row.setMsg_name("小白菜");
        row.setMsg_sendtime("12:00");
        MsgWxMainModel.getInstance(RuntimeEnvironment.getApplication()).addNewMsg(row);
        WxFunMainSetActivity set = Robolectric.buildActivity(WxFunMainSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxFunMainSetActivity.class).putExtra("fun_id", 12L)).setup().get();
        ListView rows = set.findViewById(R.id.lv_wxmain_list);
        // The delete icon is tapped on a row view built straight from the adapter.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_item_wxmain_delete).performClick();
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(0, SQLdaoManager.queryAllMsgWxMainBean().size());
    }

    @Test
    public void aGroupKeepsItsGeneratedIconWithoutStoragePermission() throws Exception {
        // Guards: with storage permission denied, a new group entry was saved without its icon.
        Screens.freshApp();
        // freshApp granted storage access, so it is taken back here, before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WxFunMainSetActivity set = Robolectric.buildActivity(WxFunMainSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxFunMainSetActivity.class).putExtra("fun_id", 12L)).setup().get();
        click(set, R.id.bt_add_dialogue);
        WxFunMainAddActivity group = opened(set, WxFunMainAddActivity.class);
        // The sender is left as the form's random person; only the group's name and icon matter
        // here.
        click(group, R.id.rb_ship_group);
        ((EditText) group.findViewById(R.id.et_group_name)).setText("相亲相爱一家人");
        click(group, R.id.cl_group_icon);
        ((EditText) group.findViewById(R.id.et_msg_text)).setText("开会了");
        click(group, R.id.tv_title_right);
        assertTrue(group.isFinishing());

        MsgWxMainBean saved = SQLdaoManager.queryAllMsgWxMainBean().get(0);
        assertEquals("相亲相爱一家人", saved.getMsg_name());
        // The icon must be a saved path that points to a file that exists.
        assertNotNull(saved.getMsg_icon());
        assertTrue(new File(saved.getMsg_icon()).exists());
    }

    /** The form starts on a random person; the user changes it through the person menu. */
    private static void changeSender(WxFunMainAddActivity form, ShopUserBean person) {
        click(form, R.id.ll_setdata);
        View change = ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser);
        // Fails here, at the menu, if the dialog has no change-user row, rather than later with a
        // null pointer.
        assertNotNull(change);
        change.performClick();
        pickPerson(form, person);
    }

    /**
     * Reads the row's text as a String for comparison.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
