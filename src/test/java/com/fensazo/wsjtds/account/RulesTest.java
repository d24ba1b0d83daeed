/*
 * Checks two rules the account screens rest on. Customer-service switch entries are saved as app
 * data, and each entry's val2 holds an id and a QR image location joined by '&'; the activation
 * screen shows the first entry's id, and the customer screen shows the second entry's id along
 * with a visible QR view. An earnings row masks the friend's phone number, cuts the time to the
 * date, keeps the amount as given and turns the state code into a label.
 */
package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.IncomeListAdapter;
import com.fensazo.wsjtds.zt.ActivationCodeActivity;
import com.fensazo.wsjtds.zt.WeChatCustomerActivity;
import com.fensazo.wsjtds.zt.bean.UseProfit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The rules the account screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void theContactSwitchGivesTheWeChatIdAndItsQrCode() {
        // The first entry's location has '&' in its own query string, yet its id shows as
        // "kefu01", so the id is the text before the first '&'.
        DataSaveUtils.getInstance().saveAppData(new Gson().fromJson("{\"issucc\":true,\"swt\":["
                + "{\"code\":\"S0521041\",\"val1\":1,\"val2\":\"kefu01&http://img.example/qr.png?a=1&b=2\"},"
                + "{\"code\":\"S0410938\",\"val1\":1,\"val2\":\"kefu02&file:///android_asset/qr.png\"}]}", UpdateBean.class));

        ActivationCodeActivity shop = Robolectric.buildActivity(ActivationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivationCodeActivity.class)).setup().get();
        assertEquals("微信客服：kefu01", ((TextView) shop.findViewById(R.id.pc_wc_customer_service)).getText().toString());
        // The news view next to the contact label is expected to be visible once the first entry
        // is present.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.pc_wx_news).getVisibility());

        shop.findViewById(R.id.wx_kefu).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        WeChatCustomerActivity customer = Robolectric.buildActivity(WeChatCustomerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The customer screen reads the second entry, not the first, so its id is "kefu02".
        assertEquals("kefu02", ((TextView) customer.findViewById(R.id.tv_weCHar_customer)).getText().toString());
        assertEquals(View.VISIBLE, customer.findViewById(R.id.iv_qrcode).getVisibility());
    }

    @Test
    public void earningsRowsMaskTheFriendAndNameTheState() {
        // One profit row: an 11-digit phone number, a date-time, the amount 8.8 and the state 2.
        List<UseProfit> profits = new Gson().fromJson("[{\"user_name\":\"13812345678\",\"ctime\":\"2024-05-01 10:00:00\","
                + "\"amount\":8.8,\"state\":2}]", new TypeToken<List<UseProfit>>() {
        }.getType());
        // The adapter is tested without an activity, in a bare RecyclerView on the application
        // context.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new IncomeListAdapter(profits));
        // The measure and layout pass makes the RecyclerView create its rows, so getChildAt(0) is
        // not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // The middle four of the 11 digits are replaced: "13812345678" becomes "138****5678".
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        // Only the date part of ctime is kept; the time of day is dropped.
        assertEquals("2024-05-01", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("8.8", ((TextView) row.findViewById(R.id.tv_mount)).getText().toString());
        // State 2 is expected to show as the refund label.
        assertEquals("退款", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }
}
