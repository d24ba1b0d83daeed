package com.fensazo.wsjtds.chats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTextActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneChatActivity;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxAloneChatTest {
    private Application app;
    private ShopUserBean friend;

    @Before
    public void seed() {
        app = RuntimeEnvironment.getApplication();
        // What SplashActivity does on the first start: the people, and the first two as the pair.
        UserDataUtils.setWxUsers(app);
        List<ShopUserBean> users = SQLdaoManager.queryAllShopUser();
        SPUtil.put(app, "person_1_id", users.get(0).get_id());
        SPUtil.put(app, "person_2_id", users.get(1).get_id());
        friend = users.get(1);
    }

    private ActivityController<WxAloneSetActivity> openSetScreen() {
        // WXFragment opens it through FunctionModel.getIntent(9L).
        Intent intent = new Intent(app, WxAloneSetActivity.class).putExtra("fun_id", 9L);
        return Robolectric.buildActivity(WxAloneSetActivity.class, intent).setup();
    }

    @Test
    public void aTextMessageAddedInItsEditorShowsInThePreview() {
        ActivityController<WxAloneSetActivity> set = openSetScreen();
        set.get().findViewById(R.id.bt_add_dialogue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_text).performClick();
        Intent toEditor = shadowOf(set.get()).getNextStartedActivity();
        assertEquals(WxTextActivity.class.getName(), toEditor.getComponent().getClassName());

        WxTextActivity editor = Robolectric.buildActivity(WxTextActivity.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.et_addcontext)).setText("晚上一起吃饭");
        editor.findViewById(R.id.tv_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        set.pause().resume();
        ListView rows = set.get().findViewById(R.id.lv_dialogue);
        assertEquals("[文本]晚上一起吃饭", rowText(rows, 0, R.id.tv_item_text));

        SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
        set.get().findViewById(R.id.bt_previews).performClick();
        Intent toPreview = shadowOf(set.get()).getNextStartedActivity();
        WxAloneChatActivity preview = Robolectric.buildActivity(WxAloneChatActivity.class, toPreview).setup().get();
        assertEquals(friend.getName(), ((TextView) preview.findViewById(R.id.tv_yulan_name)).getText().toString());
        ListView chat = preview.findViewById(R.id.listview);
        assertEquals(1, chat.getAdapter().getCount());
        // Sent by user1, me: a right-hand row.
        assertEquals(1, chat.getAdapter().getItemViewType(0));
        assertEquals("晚上一起吃饭", rowText(chat, 0, R.id.tv_chatcontent));
    }

    @Test
    public void draggingARowStoresTheNewOrderAndTheRowsKeepTheirNewIds() {
        MsgAloneModel model = MsgAloneModel.getInstance(app);
        model.addAloneMsg(1, "[文本]", "一");
        model.addAloneMsg(-1, "[文本]", "二");
        model.addAloneMsg(1, "[文本]", "三");
        ActivityController<WxAloneSetActivity> set = openSetScreen();
        ListView rows = set.get().findViewById(R.id.lv_dialogue);
        View first = rows.getChildAt(0);
        View last = rows.getChildAt(2);

        // A long press on the first row, then a drag down onto the last one.
        long down = SystemClock.uptimeMillis();
        float x = first.getWidth() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, first.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, last.getTop() + 5, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, x, last.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> stored = new ArrayList<>();
        for (MsgAloneBean bean : SQLdaoManager.queryAllMsgAloneBean()) {
            stored.add(bean.getText());
        }
        assertEquals(List.of("二", "三", "一"), stored);

        // The table was written again, so a tap edits the row under its new id.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent toEditor = shadowOf(set.get()).getNextStartedActivity();
        assertEquals(SQLdaoManager.queryAllMsgAloneBean().get(0).get_id().longValue(),
                toEditor.getLongExtra("chat_msg_id", -1));
    }

    static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
