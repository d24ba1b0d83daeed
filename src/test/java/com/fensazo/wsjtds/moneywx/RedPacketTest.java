/*
 * Checks the red packet set-up screen in its WeChat and Alipay modes, which differ only in the
 * function id of the start intent. Each test reads defaults off the set screen, types an amount,
 * taps preview, and compares the started preview with those values. With no amount, only a toast
 * appears and nothing starts.
 */
package com.fensazo.wsjtds.moneywx;

import static com.fensazo.wsjtds.moneywx.Money.click;
import static com.fensazo.wsjtds.moneywx.Money.next;
import static com.fensazo.wsjtds.moneywx.Money.text;
import static com.fensazo.wsjtds.moneywx.Money.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.wxactivity.FunRedBagSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneRedBagPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbRedBagPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * J8: the red packet set-up screen and its WeChat and Alipay previews.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Money.firstStart();
    }

    @Test
    public void weChatSentPacketShowsSenderAmountAndReceiver() {
        Activity set = Money.launch(FunRedBagSetActivity.class, FunctionCons.SHOT_WX_REDBAG).get();
        // Sender, receiver and time are the set screen's defaults, read back so the assertions do
        // not depend on which people were seeded.
        String sender = text(set, R.id.tv_include_name);
        String receiver = text(set, R.id.tv_getredbag_name);
        String time = text(set, R.id.tv_group_set_name);
        type(set, R.id.et_rebag_change, "8.8");
        click(set, R.id.bt_redbag_pre);

        WxAloneRedBagPreviewActivity preview = next(set);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_send_redbag).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.rl_receive_redbag).getVisibility());
        // The packet title is the sender's name followed by a fixed suffix.
        assertEquals(sender + "的红包", text(preview, R.id.tv_name));
        assertEquals("恭喜发财，大吉大利", text(preview, R.id.tv_wishtext));
        // One packet of "8.8" shows with two decimals, 8.80.
        assertEquals("1个红包共8.80元", text(preview, R.id.tv_allcharge));
        assertEquals(receiver, text(preview, R.id.tv_getname));
        // The preview's receive time keeps only the first five characters of the set screen's time
        // text.
        assertEquals(time.substring(0, 5), text(preview, R.id.tv_gettime));
        assertEquals("8.80元", text(preview, R.id.tv_getcharge));
    }

    @Test
    public void alipayReceivedPacketShowsTheAmountAndTodaysNumber() {
        Activity set = Money.launch(FunRedBagSetActivity.class, FunctionCons.SHOT_ZFB_REDBAG).get();
        String sender = text(set, R.id.tv_include_name);
        // Choosing the received option switches the set screen to its receive layout.
        click(set, R.id.rb_redbag_get);
        // Receiving hides who gets it and when.
        assertEquals(View.GONE, set.findViewById(R.id.ll_redbag_getuser).getVisibility());
        assertEquals(View.GONE, set.findViewById(R.id.cl_redbag_gettime).getVisibility());
        // "1234.5" becomes "1,234.50", with grouped thousands and two decimals.
        type(set, R.id.et_rebag_change, "1234.5");
        click(set, R.id.bt_redbag_pre);

        ZfbRedBagPreviewActivity preview = next(set);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ll_sender_baginfo).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.ll_geter_info).getVisibility());
        assertEquals(sender, text(preview, R.id.tv_sender_name));
        assertEquals("1,234.50", text(preview, R.id.tv_sender_charge));
        // Today's date as yyyyMMdd; the packet number only has to begin with it, so whatever
        // follows is not checked.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        assertTrue(text(preview, R.id.tv_redbag_number).startsWith("红包编号：" + today));
    }

    @Test
    public void noAmountNoPreview() {
        Activity set = Money.launch(FunRedBagSetActivity.class, FunctionCons.SHOT_WX_REDBAG).get();
        // Tapped with the amount field left empty.
        click(set, R.id.bt_redbag_pre);

        // The toast uses its own layout, so its message is read from the toast_text view.
        assertEquals("红包金额不能为空", text(ShadowToast.getLatestToast().getView(), R.id.toast_text));
        // No preview was started, because the empty amount blocks it.
        assertNull(shadowOf(set).getNextStartedActivity());
    }
}
