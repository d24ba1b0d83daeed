package com.fensazo.wsjtds.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The mock-ups' data as the screens store it: the app's own database opened by
 * BaseApplication, the models and SQLdaoManager. The models are singletons that outlive a test,
 * so each is used by one test only.
 */
@RunWith(RobolectricTestRunner.class)
public class MockupDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void singleChatMessagesKeepTheirDraggedOrder() {
        // The message editors add through the model; the list screen reads the table.
        MsgAloneModel model = MsgAloneModel.getInstance(context);
        model.addAloneMsg(1, "[文本]", "早");
        model.addAloneMsg(2, "[转账]", "{\"tran_change\":\"8.00\"}");
        model.addAloneMsg(1, "[时间]", "昨天 12:00");
        List<MsgAloneBean> datas = SQLdaoManager.queryAllMsgAloneBean();

        // WxAloneSetActivity's drop: the first row is dragged to the end, then the list is saved.
        MsgAloneBean moved = datas.remove(0);
        datas.add(2, moved);
        SQLdaoManager.insertAllAloneMsg(datas);
        // Forgets the loaded beans, so what follows is read from the database.
        BaseApplication.getDaoInstant().clear();

        List<MsgAloneBean> stored = SQLdaoManager.queryAllMsgAloneBean();
        assertEquals(3, stored.size());
        assertEquals("[转账]", stored.get(0).getMold());
        assertEquals("[时间]", stored.get(1).getMold());
        assertEquals("[文本]", stored.get(2).getMold());
        // An editor opened on a row after the move finds that row under its new id, and an edit
        // keeps the kind of message.
        Long id = stored.get(2).get_id();
        assertEquals("早", model.getMsgStringById(id));
        model.updata(id, 2, "晚安");
        assertEquals(2, model.getMsgBeanById(id).getNum());
        assertEquals("[文本]", model.getMsgModById(id));
        assertEquals("晚安", SQLdaoManager.queryAllMsgAloneBean().get(2).getText());
    }

    @Test
    public void personIsLookedUpById() {
        SQLdaoManager.insertShop(new ShopUserBean(null, "小白菜", "/sdcard/a.png", "u1"));
        SQLdaoManager.insertShop(new ShopUserBean(null, "胖子哥哥", "/sdcard/b.png", "u2"));
        Long id = SQLdaoManager.queryAllShopUser().get(1).get_id();

        ShopUserModel users = ShopUserModel.getInstanse(context);
        assertEquals("胖子哥哥", users.getUserById(id).getName());
        // A person that was deleted is shown as a stand-in that carries the app's name.
        SQLdaoManager.deleteShopUser(id);
        ShopUserBean gone = users.getUserById(id);
        assertEquals(id, gone.get_id());
        assertEquals(context.getString(R.string.app_name), gone.getName());
        assertNull(SQLdaoManager.queryShopUserById(null));
    }

    @Test
    public void momentKeepsItsPicturesCommentsAndAuthor() {
        SQLdaoManager.insertShop(new ShopUserBean(null, "执着", "/sdcard/c.png", "u3"));
        Long authorId = SQLdaoManager.queryAllShopUser().get(0).get_id();
        WxMomentBean moment = new WxMomentBean();
        moment.setUid(authorId);
        moment.setWm_text("周末");
        moment.setWm_images(Arrays.asList("/sdcard/1.jpg", "/sdcard/2,3.jpg"));
        moment.setWm_msgs(Arrays.asList("小白菜：好看, 真的", "执着：谢谢"));
        WxMomentModel.getInstance(context).Addbean(moment);
        BaseApplication.getDaoInstant().clear();

        WxMomentBean stored = SQLdaoManager.queryAllMomentBean().get(0);
        assertEquals(Arrays.asList("/sdcard/1.jpg", "/sdcard/2,3.jpg"), stored.getWm_images());
        assertEquals(Arrays.asList("小白菜：好看, 真的", "执着：谢谢"), stored.getWm_msgs());
        // The moment preview shows the author through the moment itself.
        assertEquals("执着", stored.getUser().getName());
    }

    @Test
    public void upgradeKeepsTheStoredRows() {
        // A database of the previous schema version, whose message table lacked OTHER_STRING.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        old.execSQL("CREATE TABLE \"MSG_ALONE_BEAN\" (\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"NUM\" INTEGER NOT NULL,\"MOLD\" TEXT,\"TEXT\" TEXT,\"HASREAD\" INTEGER NOT NULL,"
                + "\"TYPE\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO \"MSG_ALONE_BEAN\" VALUES (7, 1, '[文本]', '你好', 0, 0)");
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        Database db = new MyOpenHelper(context, "old.db", null).getWritableDb();
        try (Cursor cursor = db.rawQuery("SELECT \"_ID\", \"TEXT\", \"OTHER_STRING\" FROM \"MSG_ALONE_BEAN\"", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(7, cursor.getLong(0));
            assertEquals("你好", cursor.getString(1));
            assertTrue(cursor.isNull(2));
            assertEquals(1, cursor.getCount());
        }
        // The tables that the old version did not have exist now.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM \"WX_MOMENT_BEAN\"", null)) {
            assertTrue(cursor.moveToFirst());
        }
        db.close();
    }
}
