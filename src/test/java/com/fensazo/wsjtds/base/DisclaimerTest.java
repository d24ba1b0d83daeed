/*
 * Checks that the disclaimer prompt keeps asking until it is agreed to. showDisclaimer shows the
 * dialog, cancel dismisses it, and the next call shows the same dialog again. After agree, neither
 * the same activity nor a freshly built one shows it, so the agreement is kept outside the
 * activity instance.
 */
package com.fensazo.wsjtds.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.DisclaimerDialog;
import com.fensazo.wsjtds.zt.CodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {

    @Test
    public void asksUntilAgreedThenNoMore() {
        // Any CodeLoginActivity serves as the BaseActivity here; mDisclaimerDialog is read
        // directly, so that field must stay visible to this package.
        BaseActivity activity = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();

        activity.showDisclaimer();
        DisclaimerDialog dialog = activity.mDisclaimerDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Declined: the next preview asks again.
        activity.showDisclaimer();
        // The reference taken before the cancel is showing again, so the same dialog object is
        // reused rather than rebuilt.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Agreed: no screen asks again.
        activity.showDisclaimer();
        assertFalse(dialog.isShowing());
        BaseActivity next = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        next.showDisclaimer();
        // On a new activity after the agreement, the dialog is never created, so its field stays
        // null.
        assertNull(next.mDisclaimerDialog);
    }
}
