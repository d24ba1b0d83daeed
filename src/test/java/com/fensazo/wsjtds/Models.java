package com.fensazo.wsjtds;

import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.GroupCallUserModel;
import com.fensazo.wsjtds.model.MsgWxMainModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxChangeListModel;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.model.WxNewFriendModel;
import com.fensazo.wsjtds.model.WxPayModel;
import com.fensazo.wsjtds.model.WxTransactionRecordModel;
import com.fensazo.wsjtds.model.ZfbBillModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;

import java.lang.reflect.Field;

/**
 * The models are singletons that keep what they read from the database of the first test that
 * used them; each test has a database of its own, so the tests drop them first.
 */
public final class Models {
    private static final Class<?>[] SINGLETONS = {ShopUserModel.class, ZfbShopUserModel.class,
            BankCardModel.class, WxChangeListModel.class, WxTransactionRecordModel.class, WxPayModel.class,
            WxMomentModel.class, MsgWxMainModel.class, GroupCallUserModel.class, WxNewFriendModel.class,
            ZfbBillModel.class};

    private Models() {
    }

    /**
     * Call before a test first uses any model, or it sees rows from an earlier test's database.
     */
    public static void drop() throws ReflectiveOperationException {
        for (Class<?> model : SINGLETONS) {
            for (Field field : model.getDeclaredFields()) {
                // Any field typed as its own class is taken as the singleton. set(null, ...) works
                // only because such a field is static.
                if (field.getType() == model) {
                    // The instance fields are private, so access must be opened first.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }
}
