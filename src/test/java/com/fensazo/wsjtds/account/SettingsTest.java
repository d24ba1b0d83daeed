package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.zt.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J34: settings, about and the agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsOpenAboutAndTheAgreementPage() {
        Config.load();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        assertEquals("未登录", text(settings.findViewById(R.id.name)));
        assertEquals("未开通", text(settings.findViewById(R.id.tv_vip_daoqi)));

        settings.findViewById(R.id.ll_guanyu).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("关于我们", text(about.findViewById(R.id.tv_title_tetxt)));
        assertEquals("版本号：V1.0.1", text(about.findViewById(R.id.tv_version)));

        settings.findViewById(R.id.ll_xieyi).performClick();
        next = shadowOf(settings).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        assertEquals("用户协议", text(browser.findViewById(R.id.tv_title_tetxt)));
        assertEquals("file:///android_asset/help/01.html",
                shadowOf((WebView) browser.findViewById(R.id.wv_help)).getLastLoadedUrl());
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
