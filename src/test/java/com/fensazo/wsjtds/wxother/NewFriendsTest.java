/*
 * Covers new friend requests, which are edited from the preview screen itself. Two requests are
 * added through the title bar's right text. One is left waiting with a typed tip, and one is
 * marked as added before saving. The list rows are then checked, and the first request is opened
 * from its row and deleted. addFriend does the person selection and returns the form unsaved, so
 * each caller saves it itself. The preview is paused and resumed before its list is read again
 * after each save or delete.
 */
package com.fensazo.wsjtds.wxother;

import static com.fensazo.wsjtds.wxother.Screens.click;
import static com.fensazo.wsjtds.wxother.Screens.opened;
import static com.fensazo.wsjtds.wxother.Screens.pickPerson;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxNewFriendAddActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxNewFriendPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J7: new friends, edited from their own preview. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendsTest {

    @Test
    public void requestsShowAsWaitingOrAddedAndCanBeDeleted() throws Exception {
        List<ShopUserBean> people = Screens.freshApp();
        ActivityController<WxNewFriendPreviewActivity> controller = Robolectric.buildActivity(WxNewFriendPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxNewFriendPreviewActivity.class).putExtra("fun_id", 17L)).setup();
        WxNewFriendPreviewActivity preview = controller.get();

        // The first request is saved with a typed tip and its default state.
        WxNewFriendAddActivity waiting = addFriend(preview, people.get(0));
        ((EditText) waiting.findViewById(R.id.et_add_tip)).setText("我是小白");
        click(waiting, R.id.tv_title_right);
        WxNewFriendAddActivity added = addFriend(preview, people.get(1));
        // rb_include_right marks this request as added; no tip is typed for it.
        click(added, R.id.rb_include_right);
        click(added, R.id.tv_title_right);
        controller.pause().resume();

        ListView list = preview.findViewById(R.id.list);
        // Both saved requests show, in the order they were added.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(people.get(0).getName(), text(first, R.id.tv_friend_name));
        assertEquals("我是小白", text(first, R.id.tv_friend_tip));
        // The waiting request shows the accept control.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_friend_accept).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        // No tip was typed for the second request, so its row shows the default request text.
        assertEquals("请求添加你为朋友", text(second, R.id.tv_friend_tip));
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_friend_added).getVisibility());

        // A tapped row opens its entry, which can be deleted.
        list.performItemClick(first, 0, list.getAdapter().getItemId(0));
        WxNewFriendAddActivity edit = opened(preview, WxNewFriendAddActivity.class);
        // The edit screen loads the tip that was saved for this request.
        assertEquals("我是小白", ((EditText) edit.findViewById(R.id.et_add_tip)).getText().toString());
        click(edit, R.id.bt_delete);
        controller.pause().resume();
        // The deleted request is gone both from the list and from the database, leaving only the
        // added one.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, SQLdaoManager.queryAllNewFriendBean().size());
    }

    /**
     * Opens an empty form, switches its person through the menu dialog and answers the person
     * list. It returns without saving.
     */
    private static WxNewFriendAddActivity addFriend(WxNewFriendPreviewActivity preview, ShopUserBean person) {
        click(preview, R.id.tv_wx_title_righttext);
        WxNewFriendAddActivity form = opened(preview, WxNewFriendAddActivity.class);
        click(form, R.id.ll_setdata);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_changeuser).performClick();
        pickPerson(form, person);
        return form;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
