/*
 * Checks the settings screen and the customer-service contact. Logged out, settings shows the
 * default name and VIP labels, opens the about screen with its version, and opens the user
 * agreement as a local asset page in a browser screen. On the main screen's fourth page, the
 * contact button shows a dialog with the QQ number, and its positive button puts the bare number
 * on the clipboard.
 */
package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.zt.MainNewActivity;
import com.fensazo.wsjtds.zt.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J34: settings, about, the agreement pages and the customer-service contact.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsOpenAboutAndTheAgreementPage() {
        // Config.load() runs before any screen is built, as in the promotion tests.
        Config.load();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // No user is logged in, so both labels show their defaults rather than account data.
        assertEquals("未登录", text(settings.findViewById(R.id.name)));
        assertEquals("未开通", text(settings.findViewById(R.id.tv_vip_daoqi)));

        settings.findViewById(R.id.ll_guanyu).performClick();
        // The intent is taken from the shadow, so the next call below sees only the agreement
        // intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("关于我们", text(about.findViewById(R.id.tv_title_tetxt)));
        assertEquals("版本号：V1.0.1", text(about.findViewById(R.id.tv_version)));

        settings.findViewById(R.id.ll_xieyi).performClick();
        next = shadowOf(settings).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        assertEquals("用户协议", text(browser.findViewById(R.id.tv_title_tetxt)));
        // The WebView shadow records the URL last passed to loadUrl, which here is a page in the
        // app's assets.
        assertEquals("file:///android_asset/help/01.html",
                shadowOf((WebView) browser.findViewById(R.id.wv_help)).getLastLoadedUrl());
    }

    @Test
    public void customerServiceCopiesTheNumberItShows() {
        Config.load();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.mn_view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fpc_contact_customer_service).performClick();
        // The latest dialog is cast to the AppCompat AlertDialog, so the contact prompt must be
        // built as one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("QQ:12345678", text(dialog.findViewById(android.R.id.message)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The dialog shows "QQ:12345678", but only "12345678" is copied: the prefix is not part of
        // the clipboard text.
        assertEquals("12345678", clipboard.getText().toString());
    }

    /**
     * Casts to TextView, so a view of another type throws ClassCastException.
     */
    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
