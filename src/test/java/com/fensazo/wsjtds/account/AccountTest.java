/*
 * Robolectric tests drive LogoutActivity and RegisterActivity through their real views. They type
 * into EditTexts and click buttons, then read the results back from views, toasts and SpUtils.
 * click() performs the click and then idles the main looper, so posted work has run before the
 * asserts.
 */
package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.feedback.activity.LogoutActivity;
import com.fensazo.wsjtds.zt.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J32: account deletion and registration.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void deletionWalksItsStepsAndARefusalKeepsTheAccount() {
        // The phone number and the flag are stored before the activity is built, so its setup
        // reads them.
        SpUtils.getInstance().putString("phone_number", "13812345678");
        SpUtils.getInstance().putBoolean("user_name", true);
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class)).setup().get();
        // 13812345678 appears with its first three and last four digits and the middle four
        // masked.
        assertEquals("验证码将发送到手机号138****5678", text(activity, R.id.tv_tel));

        click(activity, R.id.tv_next1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_logout2).getVisibility());
        click(activity, R.id.tv_send_code);
        // Asking for a code only toasts that the service is unavailable.
        assertEquals("短信服务不可用", ShadowToast.getTextOfLatestToast());

        EditText code = activity.findViewById(R.id.et_code);
        code.setText("12");
        // Each typed digit fills its own box, and boxes past the typed length stay empty.
        assertEquals("1", text(activity, R.id.tv_code1));
        assertEquals("2", text(activity, R.id.tv_code2));
        assertEquals("", text(activity, R.id.tv_code3));
        click(activity, R.id.tv_next2);
        // The two-digit code is refused, and the third step stays hidden.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_logout3).getVisibility());

        code.setText("1234");
        // "1234" passes the check and the third step opens.
        click(activity, R.id.tv_next2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_logout3).getVisibility());
        click(activity, R.id.tv_next3);

        // The final step only toasts a refusal; the following asserts confirm that the stored
        // number and flag are unchanged, no success view is shown and the activity stays open.
        assertEquals("暂不支持该服务", ShadowToast.getTextOfLatestToast());
        assertEquals("13812345678", SpUtils.getInstance().getString("phone_number", ""));
        assertTrue(SpUtils.getInstance().getBoolean("user_name", false));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_success).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registrationNeedsTheSamePasswordTwice() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.etAccount)).setText("user@example.com");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret1");
        ((EditText) activity.findViewById(R.id.etPasswordAgain)).setText("secret2");
        // The mismatched passwords produce a toast and the screen stays open.
        click(activity, R.id.tvRegister);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the tasks posted to the main looper, so toasts and visibility changes are in
        // place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
