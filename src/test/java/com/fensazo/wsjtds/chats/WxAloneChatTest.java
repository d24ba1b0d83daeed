/*
 * Exercises the one-to-one chat builder end to end under Robolectric. Messages are stored either
 * through MsgAloneModel or through their editors, then listed on the set screen, reordered by
 * drag, reopened unchanged and shown in the preview. seed() runs before each test: it writes the
 * users and stores the ids of the first two under person_1_id and person_2_id. Screens are chained
 * by reading the Intent a click started from the activity's shadow and building the next activity
 * from it. The main looper is idled wherever a click posts work.
 */
package com.fensazo.wsjtds.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxArticleBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxExpressionActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPictureActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTextActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTransmitSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneChatActivity;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxAloneChatTest {
    private Application app;
    /**
     * The second seeded user, whose name the preview title is expected to show.
     */
    private ShopUserBean friend;

    @Before
    public void seed() {
        app = RuntimeEnvironment.getApplication();
        // What SplashActivity does on the first start: the people, and the first two as the pair.
        UserDataUtils.setWxUsers(app);
        // Needs at least two stored users; get(1) throws if setWxUsers stored fewer.
        List<ShopUserBean> users = SQLdaoManager.queryAllShopUser();
        SPUtil.put(app, "person_1_id", users.get(0).get_id());
        SPUtil.put(app, "person_2_id", users.get(1).get_id());
        friend = users.get(1);
    }

    /**
     * Returns the controller rather than the activity, so a test can later pause and resume the
     * set screen.
     */
    private ActivityController<WxAloneSetActivity> openSetScreen() {
        // WXFragment opens it through FunctionModel.getIntent(9L).
        Intent intent = new Intent(app, WxAloneSetActivity.class).putExtra("fun_id", 9L);
        return Robolectric.buildActivity(WxAloneSetActivity.class, intent).setup();
    }

    /** A tap on a stored row, as on the set screen: the Intent it starts for that row's editor. */
    private static Intent editRow(ActivityController<WxAloneSetActivity> set, int position) {
        // getChildAt indexes laid-out children, so the position only matches a row while the list
        // is scrolled to the top.
        ListView rows = set.get().findViewById(R.id.lv_dialogue);
        rows.performItemClick(rows.getChildAt(position), position, position);
        // Reading the next started Intent also takes it off the shadow's queue.
        return shadowOf(set.get()).getNextStartedActivity();
    }

    /** Opens the first stored row in its editor and confirms it without changing anything. */
    private Activity confirmFirstRowUnchanged(Class<? extends Activity> editor) {
        // The caller names the editor class, while the tapped row's Intent carries the row to
        // load, so the class must fit that row's mold.
        Activity screen = Robolectric.buildActivity(editor, editRow(openSetScreen(), 0)).setup().get();
        // tv_title_right is the confirm button. Idling lets its posted work finish before the
        // caller checks isFinishing and the stored row.
        screen.findViewById(R.id.tv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aTextMessageAddedInItsEditorShowsInThePreview() {
        ActivityController<WxAloneSetActivity> set = openSetScreen();
        // Adding opens a dialog of message types; its text entry must lead to WxTextActivity.
        set.get().findViewById(R.id.bt_add_dialogue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_text).performClick();
        Intent toEditor = shadowOf(set.get()).getNextStartedActivity();
        assertEquals(WxTextActivity.class.getName(), toEditor.getComponent().getClassName());

        WxTextActivity editor = Robolectric.buildActivity(WxTextActivity.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.et_addcontext)).setText("晚上一起吃饭");
        editor.findViewById(R.id.tv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Pausing and resuming reloads the set screen's rows after the editor has stored the
        // message.
        set.pause().resume();
        ListView rows = set.get().findViewById(R.id.lv_dialogue);
        // The row shows the mold prefix followed by the text.
        assertEquals("[文本]晚上一起吃饭", rowText(rows, 0, R.id.tv_item_text));

        // The disclaimer flag is set to true before the preview tap, and the next line expects
        // that tap to start the preview.
        SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
        set.get().findViewById(R.id.bt_previews).performClick();
        Intent toPreview = shadowOf(set.get()).getNextStartedActivity();
        WxAloneChatActivity preview = Robolectric.buildActivity(WxAloneChatActivity.class, toPreview).setup().get();
        assertEquals(friend.getName(), ((TextView) preview.findViewById(R.id.tv_yulan_name)).getText().toString());
        ListView chat = preview.findViewById(R.id.listview);
        // Only one message was added, so the chat adapter holds one row.
        assertEquals(1, chat.getAdapter().getCount());
        // Sent by user1, me: a right-hand row.
        assertEquals(1, chat.getAdapter().getItemViewType(0));
        assertEquals("晚上一起吃饭", rowText(chat, 0, R.id.tv_chatcontent));
    }

    @Test
    public void draggingARowStoresTheNewOrderAndTheRowsKeepTheirNewIds() {
        // Three rows are stored in order with alternating senders, so their texts alone give the
        // stored order.
        MsgAloneModel model = MsgAloneModel.getInstance(app);
        model.addAloneMsg(1, "[文本]", "一");
        model.addAloneMsg(-1, "[文本]", "二");
        model.addAloneMsg(1, "[文本]", "三");
        ActivityController<WxAloneSetActivity> set = openSetScreen();
        ListView rows = set.get().findViewById(R.id.lv_dialogue);
        // Both row views are taken before the drag, because their tops are the touch targets.
        View first = rows.getChildAt(0);
        View last = rows.getChildAt(2);

        // A long press on the first row, then a drag down onto the last one.
        long down = SystemClock.uptimeMillis();
        // Every touch lands at mid-width, 5 pixels below a row's top, so it falls inside that row.
        float x = first.getWidth() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, first.getTop() + 5, 0));
        // A second of idle looper time lets the long-press timeout fire while the finger is still
        // down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        // MOVE and UP carry the gesture's own down time, and the finger leaves over the last row.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, last.getTop() + 5, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, x, last.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> stored = new ArrayList<>();
        for (MsgAloneBean bean : SQLdaoManager.queryAllMsgAloneBean()) {
            stored.add(bean.getText());
        }
        // Moving the first of three rows to the end shifts the other two up, so 一, 二, 三 become 二,
        // 三, 一.
        assertEquals(List.of("二", "三", "一"), stored);

        // The table was written again, so a tap edits the row under its new id.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The editor Intent must carry the id the first stored row has now, as read back from the
        // table after the drag.
        Intent toEditor = shadowOf(set.get()).getNextStartedActivity();
        assertEquals(SQLdaoManager.queryAllMsgAloneBean().get(0).get_id().longValue(),
                toEditor.getLongExtra("chat_msg_id", -1));
    }

    @Test
    public void aClaimedRedPacketDoesNotMarkTheNextOneClaimed() {
        // Guards: a claimed red packet's bubble, recycled for an unclaimed one, still read "已领取".
        MsgAloneModel model = MsgAloneModel.getInstance(app);
        // Both red packets come from sender 1 with the same mold, so the first row's view can be
        // passed back in for the second.
        model.addAloneMsg(1, "[发红包]", "{\"bag_context\":\"恭喜发财\"}");
        model.addAloneMsg(1, "[发红包]", "{\"bag_context\":\"大吉大利\"}");
        ActivityController<WxAloneSetActivity> set = openSetScreen();
        SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
        set.get().findViewById(R.id.bt_previews).performClick();
        Intent toPreview = shadowOf(set.get()).getNextStartedActivity();
        ListView chat = Robolectric.buildActivity(WxAloneChatActivity.class, toPreview).setup().get()
                .findViewById(R.id.listview);

        // A null convertView builds a fresh row. Its background is kept before the click as the
        // unclaimed look.
        View row = chat.getAdapter().getView(0, null, chat);
        Drawable unclaimed = row.findViewById(R.id.ll_duihua_hb).getBackground();
        // Clicking the bubble claims this packet and shows the state label on the row.
        row.findViewById(R.id.ll_duihua_hb).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_duihua_hb_state).getVisibility());

        // Passing the claimed row as convertView makes the adapter rebind it for position 1. The
        // label must hide again, and the background must be the very same Drawable object as
        // before the claim.
        View again = chat.getAdapter().getView(1, row, chat);
        assertEquals("大吉大利", ((TextView) again.findViewById(R.id.tv_duihua_hb)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_duihua_hb_state).getVisibility());
        assertSame(unclaimed, again.findViewById(R.id.ll_duihua_hb).getBackground());
    }

    @Test
    public void aStickerConfirmedUnchangedKeepsItsPicture() {
        // Guards: confirming a stored sticker without picking again stored "[表情]" as its picture.
        MsgAloneModel.getInstance(app).addAloneMsg(-1, "[表情]", "/sdcard/stickers/smile.gif");
        // The editor must finish, and the stored mold and path must be the ones first written.
        assertTrue(confirmFirstRowUnchanged(WxExpressionActivity.class).isFinishing());
        MsgAloneBean stored = SQLdaoManager.queryAllMsgAloneBean().get(0);
        assertEquals("[表情]", stored.getMold());
        assertEquals("/sdcard/stickers/smile.gif", stored.getText());
    }

    @Test
    public void aVideoSavedUnchangedKeepsItsFile() {
        // Guards: saving a stored video without picking it again was refused with the empty-file toast.
        MsgAloneModel.getInstance(app).addAloneMsg(1, "[视频]", "/sdcard/DCIM/clip.mp4", "00:15");
        // The video editor is WxPictureActivity. The duration goes in otherString and must survive
        // the save as well.
        assertTrue(confirmFirstRowUnchanged(WxPictureActivity.class).isFinishing());
        MsgAloneBean stored = SQLdaoManager.queryAllMsgAloneBean().get(0);
        assertEquals("[视频]", stored.getMold());
        assertEquals("/sdcard/DCIM/clip.mp4", stored.getText());
        assertEquals("00:15", stored.getOtherString());
    }

    @Test
    public void aSharedArticleSavedUnchangedKeepsItsCover() {
        // Guards: saving a stored article without a new cover replaced its own cover by the default.
        WxArticleBean article = new WxArticleBean();
        article.setTitle("周末去哪儿");
        article.setContext("十个好去处");
        article.setImage_path("/sdcard/covers/beach.jpg");
        // The article is stored as Gson JSON in the message text, which is why the check parses it
        // back into a WxArticleBean.
        MsgAloneModel.getInstance(app).addAloneMsg(1, "[转发]", new Gson().toJson(article));
        assertTrue(confirmFirstRowUnchanged(WxTransmitSetActivity.class).isFinishing());
        WxArticleBean stored = new Gson().fromJson(SQLdaoManager.queryAllMsgAloneBean().get(0).getText(), WxArticleBean.class);
        assertEquals("周末去哪儿", stored.getTitle());
        assertEquals("/sdcard/covers/beach.jpg", stored.getImage_path());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anArticleConfirmedRightAfterACropStoresThatCover() throws IOException {
        // Guards: confirming before the cropped cover had been written in the background stored the default cover.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The editor opens with no message row, so confirming creates the first row of the
        // one-to-one table read below.
        Activity editor = Robolectric.buildActivity(WxTransmitSetActivity.class,
                new Intent(app, WxTransmitSetActivity.class).putExtra("chat_type", "chat_wx_alone")).setup().get();
        ((EditText) editor.findViewById(R.id.et_transmit_title)).setText("周末去哪儿");
        // The cover row opens a dialog whose entry starts a picker for a result.
        editor.findViewById(R.id.ll_setdata1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_group_change_bg).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // A content Uri comes back as the picked image. The editor answers it with a crop request
        // whose output extra is a file Uri.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Nothing performs the crop, so the test writes a real 40 by 40 PNG to the crop output
        // path. NATIVE graphics mode lets compress produce actual image bytes.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        // Confirm is clicked without idling the main looper, so any background work started by the
        // crop result has not reported back yet.
        editor.findViewById(R.id.tv_title_right).performClick();
        WxArticleBean stored = new Gson().fromJson(SQLdaoManager.queryAllMsgAloneBean().get(0).getText(), WxArticleBean.class);
        // The stored path doubles as the assertion message, so a failure shows which path was
        // stored.
        assertTrue(stored.getImage_path(), new File(stored.getImage_path()).isFile());
    }

    @Test
    public void liftingALongPressOnADeleteButtonLeavesNoDragForTheNextTap() {
        // Guards: after a long press on a row's delete button, the next tap on a row moved the first row there.
        MsgAloneModel model = MsgAloneModel.getInstance(app);
        // The same three rows with alternating senders, so any moved row shows up in the stored
        // order.
        model.addAloneMsg(1, "[文本]", "一");
        model.addAloneMsg(-1, "[文本]", "二");
        model.addAloneMsg(1, "[文本]", "三");
        ListView rows = openSetScreen().get().findViewById(R.id.lv_dialogue);
        View first = rows.getChildAt(0);
        View last = rows.getChildAt(2);
        View delete = first.findViewById(R.id.iv_item_wxmain_delete);
        // x adds the button's getLeft to the row's getLeft and takes the button's centre, giving
        // list coordinates.
        float x = first.getLeft() + delete.getLeft() + delete.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        float lastY = last.getTop() + last.getHeight() / 2f;

        // A long press on the first row's delete button, lifted where it was; then a tap on the last row.
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A second of idling lets the long press fire while the finger is on the delete button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long tap = SystemClock.uptimeMillis();
        // The UP keeps the same down time and point, so the finger is lifted where it pressed.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, tap, MotionEvent.ACTION_UP, x, y, 0));
        // A new gesture with its own down time: a quick tap at mid-width over the last row.
        rows.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, lastY, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_UP, first.getWidth() / 2f, lastY, 0));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> stored = new ArrayList<>();
        for (MsgAloneBean bean : SQLdaoManager.queryAllMsgAloneBean()) {
            stored.add(bean.getText());
        }
        // The stored order must be unchanged, so the tap moved no row.
        assertEquals(List.of("一", "二", "三"), stored);
    }

    /**
     * Builds a fresh row for the position with no convertView and reads its text. The id must name
     * a TextView in that row's layout, or the cast fails.
     */
    static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
