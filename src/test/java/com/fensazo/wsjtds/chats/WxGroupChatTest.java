/*
 * Builds group-chat scripts on the WeChat group set screen and checks them in the preview. Before
 * each test, people are seeded and the set screen is started, which makes the first three people
 * the group. openEditor taps the add menu and builds the editor the chosen option starts, pick
 * picks a sender from the editor's list dialog, and preview reloads the set screen and builds the
 * chat preview from the intent it starts. The group members, the stored flags and the saved font
 * live outside the activities, in the group model and in stored preferences.
 */
package com.fensazo.wsjtds.chats;

import static com.fensazo.wsjtds.chats.WxAloneChatTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFontSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGetRedBagActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTextActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxGroupChatActivity;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.util.WxFontUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxGroupChatTest {
    private Application app;
    private ActivityController<WxGroupSetActivity> set;
    /**
     * The members in group order; pick positions refer to this order, and the first member is me.
     */
    private List<ShopUserBean> members;

    @Before
    public void openSetScreen() {
        app = RuntimeEnvironment.getApplication();
        UserDataUtils.setWxUsers(app);
        // WXFragment opens it through FunctionModel.getIntent(11L); the first start makes the
        // first three people the group.
        Intent intent = new Intent(app, WxGroupSetActivity.class).putExtra("fun_id", 11L);
        set = Robolectric.buildActivity(WxGroupSetActivity.class, intent).setup();
        members = GroupInfoModel.getInstance(app).getShopUserList();
        // Exactly three members are expected; the pick positions 0 to 2 used below rely on this.
        assertEquals(3, members.size());
    }

    /** Taps an option of the add menu and opens the editor it starts. */
    private <T extends Base2Activity> T openEditor(int option, Class<T> editor) {
        set.get().findViewById(R.id.bt_add_dialogue).performClick();
        // The option is looked up in the latest shown dialog, so the add menu must be the most
        // recent dialog.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Intent intent = shadowOf(set.get()).getNextStartedActivity();
        // Fails early if the option starts a different editor than the caller expects.
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    /** Picks the group member at this position in the sender chooser. */
    private static void pick(Base2Activity editor, int row, int position) {
        editor.findViewById(row).performClick();
        // The chooser must be an AppCompat AlertDialog with a list; any other dialog type throws
        // here.
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is taken from the adapter and the position is passed as both position and
        // id, imitating a tap on that row.
        names.performItemClick(names.getAdapter().getView(position, null, names), position, position);
        // The choice is handled through posted work, so the looper is drained before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView preview() {
        // Pause and resume make the set screen run its resume handling again after the editor has
        // closed, before preview is tapped.
        set.pause().resume();
        // The is_confirm_disclaimer flag is stored as true before preview is tapped.
        SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
        set.get().findViewById(R.id.bt_previews).performClick();
        Intent intent = shadowOf(set.get()).getNextStartedActivity();
        WxGroupChatActivity chat = Robolectric.buildActivity(WxGroupChatActivity.class, intent).setup().get();
        // The chat's ListView is returned for the caller to read rows through rowText.
        return chat.findViewById(R.id.listview);
    }

    @Test
    public void aTextMessageAddedInItsEditorShowsInThePreview() {
        WxTextActivity editor = openEditor(R.id.dialog_msg_text, WxTextActivity.class);
        // Position 1 makes the second member the sender.
        pick(editor, R.id.ll_setdata, 1);
        ((EditText) editor.findViewById(R.id.et_addcontext)).setText("大家好");
        // The title-bar action saves the message; the editor's closing is not checked.
        editor.findViewById(R.id.tv_title_right).performClick();

        ListView chat = preview();
        assertEquals(1, chat.getAdapter().getCount());
        // Sent by the second member, not me (the first): a left-hand row.
        assertEquals(0, chat.getAdapter().getItemViewType(0));
        assertEquals("大家好", rowText(chat, 0, R.id.tv_chatcontent));
    }

    @Test
    public void aTakenRedPacketNamesWhoTookWhosePacket() {
        WxGetRedBagActivity editor = openEditor(R.id.dialog_msg_receiveredbag, WxGetRedBagActivity.class);
        // The first chooser picks the third member (position 2), whose name starts the expected
        // row text.
        pick(editor, R.id.ll_setdata, 2);
        // The second chooser picks the first member, who is me, so the row ends with the word for
        // "your" instead of a name.
        pick(editor, R.id.ll_setdata1, 0);
        editor.findViewById(R.id.tv_title_right).performClick();

        ListView chat = preview();
        // The text is the taker's name followed by a fixed phrase, for example "<third
        // member>领取了你的".
        assertEquals(members.get(2).getName() + "领取了你的", rowText(chat, 0, R.id.tv_hongbao_lingqu));
    }

    @Test
    public void theFontSliderSetsTheChatTextSize() {
        // The preview's font button opens the font screen; the thumb let go at the right end
        // gives the largest preset, saved on back.
        WxFontSetActivity font = Robolectric.buildActivity(WxFontSetActivity.class).setup().get();
        // The looper is drained before the slider's width is read, since that width sets where the
        // touch is released.
        shadowOf(Looper.getMainLooper()).idle();
        View slider = font.findViewById(R.id.font_resize_view);
        // A lone ACTION_UP at x equal to the width and y 0 is a release at the right end of the
        // slider, with no down event before it.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.getWidth(), 0, 0));
        // Back is what saves the chosen size, so the stored font is read only after it.
        font.onBackPressed();
        // Sizes are compared rather than objects, so any font with the same text size as the
        // largest preset passes.
        assertEquals(WxFontUtils.font8().getTextSize(), WxFontUtils.getWxFont(app).getTextSize());
    }
}
