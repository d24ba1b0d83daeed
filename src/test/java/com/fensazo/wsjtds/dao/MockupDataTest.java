package com.fensazo.wsjtds.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mock-ups' data as the screens store it: the app's own database opened by
 * BaseApplication, the models and SQLdaoManager. The models are singletons that outlive a test,
 * so each is used by one test only.
 */
@RunWith(RobolectricTestRunner.class)
public class MockupDataTest {
    /**
     * The application, whose database BaseApplication opened; the DAO and the model both read that
     * one.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void personIsLookedUpById() {
        // The id is null, so the database assigns one on insert.
        SQLdaoManager.insertShop(new ShopUserBean(null, "小白菜", "/sdcard/a.png", "u1"));
        SQLdaoManager.insertShop(new ShopUserBean(null, "胖子哥哥", "/sdcard/b.png", "u2"));
        // The second row read back, which the assertion below expects to be "胖子哥哥".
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
}
