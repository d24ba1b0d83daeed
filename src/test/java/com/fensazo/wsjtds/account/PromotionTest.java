/*
 * Checks the promotion screens of a device with no promotion history. The promotion screen shows a
 * non-empty invite key and a zero balance, and leads to the earnings screen and to a withdrawal
 * record list that holds only its empty view. A withdrawal is turned down by toast while its form
 * stays open. An invite code is turned down and the stored coupon flag stays unset. Each started
 * screen is caught from the shadow as an intent, and the main looper is idled after each step
 * whose work is posted.
 */
package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.EarningsActivity;
import com.fensazo.wsjtds.zt.ImmediateWthdrawalActivity;
import com.fensazo.wsjtds.zt.InviteCodeActivity;
import com.fensazo.wsjtds.zt.PromotionCodeActivity;
import com.fensazo.wsjtds.zt.WithdrawalDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J31: invite code, promotion, earnings and withdrawal: this device's own promotion record, and
 * the promotion service refusing the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Test
    public void promotionLeadsToEarningsAndWithdrawalRecords() {
        Config.load();
        PromotionCodeActivity activity = Robolectric.buildActivity(PromotionCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PromotionCodeActivity.class)).setup().get();
        // Runs work posted to the main looper during setup, so the labels hold their filled-in
        // values before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // This device's own record: its invite key, no earnings.
        String key = ((TextView) activity.findViewById(R.id.me_yaoqingma)).getText().toString();
        assertFalse(key.isEmpty());
        // The zero balance is expected as "0.0", with one decimal place.
        assertEquals("0.0", ((TextView) activity.findViewById(R.id.pc_withdrawal_amount)).getText().toString());

        activity.findViewById(R.id.wodeshouyi).performClick();
        // Only the target class of the earnings intent is checked; that screen is never built.
        assertEquals(EarningsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.mingxi).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalDetailsActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalDetailsActivity records = Robolectric.buildActivity(WithdrawalDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提现明细", ((TextView) records.findViewById(R.id.tv_title_tetxt)).getText().toString());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // No records: only the empty view.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暂无数据", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void aWithdrawalIsRefusedAndTheFormStays() {
        // 提现 on the promotion screen, which keeps the record it was answered.
        PromotionCodeActivity promotion = Robolectric.buildActivity(PromotionCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PromotionCodeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The promotion screen is idled first, so the withdrawal intent is started only after its
        // setup work has run.
        promotion.findViewById(R.id.tixian).performClick();
        Intent next = shadowOf(promotion).getNextStartedActivity();
        assertEquals(ImmediateWthdrawalActivity.class.getName(), next.getComponent().getClassName());
        ImmediateWthdrawalActivity activity = Robolectric.buildActivity(ImmediateWthdrawalActivity.class, next).setup().get();
        // The form's balance label carries the same zero balance that the promotion screen showed.
        assertEquals("可提现余额：0.0元",
                ((TextView) activity.findViewById(R.id.iw_withdrawable_balance)).getText().toString());
        // Withdraw-all copies the balance into the amount field, so "0.0" is expected there after
        // the looper runs.
        activity.findViewById(R.id.iw_withdraw_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.0", ((EditText) activity.findViewById(R.id.money)).getText().toString());

        ((EditText) activity.findViewById(R.id.name)).setText("张三");
        // Only the name is filled in, so submitting stops at the missing account and the latest
        // toast asks for it.
        activity.findViewById(R.id.determine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写您的支付宝账号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.account)).setText("zhangsan@example.com");
        // With the account filled in as well, the request goes through and comes back refused.
        activity.findViewById(R.id.determine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提现申请提交失败暂不支持该服务", ShadowToast.getTextOfLatestToast());
        // The earlier withdrawal intent was already taken from the shadow, so null here means the
        // refusal started no new screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // On refusal the form is not closed, so the entered values stay for the user.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anInviteCodeIsRefusedAndNoCouponIsGiven() {
        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteCodeActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.shuru_yaoqingma)).setText("AB12");
        // A made-up code is entered; the refusal does not depend on the code's value.
        activity.findViewById(R.id.banding).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂不支持该服务", ShadowToast.getTextOfLatestToast());
        // The false default means a missing key also reads as false, so this fails only if the
        // coupon flag was written as true.
        assertFalse(SpUtils.getInstance().getBoolean("coupons", false));
    }
}
