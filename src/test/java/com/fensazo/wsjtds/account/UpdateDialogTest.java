/*
 * Shows the new-version dialog on a bare activity, using a version bean parsed from JSON that has
 * an empty download link. The title puts the version name after a fixed prefix and the log text is
 * shown as given. With no link, update only shows a toast and leaves the dialog open, and cancel
 * dismisses it.
 */
package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.DownloadApkDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J35: the new-version prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void thePromptShowsTheVersionAndCanBePutOff() {
        // A plain Activity is enough as the dialog's host; no screen of the app is needed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GetNewBean bean = new Gson().fromJson(
                "{\"hasnew\":true,\"vername\":\"1.0.2\",\"log\":\"修复预览闪退\",\"downurl\":\"\"}", GetNewBean.class);
        // The third argument is passed as a file provider authority string.
        DownloadApkDialog dialog = new DownloadApkDialog(activity, bean, "com.fensazo.wsjtb.fileprovider");
        dialog.show();

        // The title is the fixed prefix, a space, then vername: "1.0.2" gives "发现新版本 1.0.2".
        assertEquals("发现新版本 1.0.2", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复预览闪退", ((TextView) dialog.findViewById(R.id.tv_log)).getText().toString());
        // No link to fetch: nothing is downloaded, the prompt stays.
        dialog.findViewById(R.id.tv_update).performClick();
        assertEquals("下载地址无效", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel is the only step here that closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
