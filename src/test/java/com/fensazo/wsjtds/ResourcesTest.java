package com.fensazo.wsjtds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** Each kind of resource, resolved the way the app's code resolves it. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void appThemeIsAppCompatWithActionBar() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void stringsAndColoursReadByTheCode() {
        // AgreementDialog puts a link span on both titles; indexOf -1 would make setSpan throw.
        String agreement = res.getString(R.string.dialog_hint1) + res.getString(R.string.app_name)
                + res.getString(R.string.dialog_hint2);
        assertTrue(agreement.contains("《隐私政策》") && agreement.contains("《用户协议》"));
        String hint = res.getString(R.string.video_need_hint, 2, 5);
        assertTrue(hint, hint.contains("2") && hint.contains("5"));
        assertEquals("无", res.getString(R.string.no));
        // WaterMarkActivity selects the first brush colour by default.
        int[] colors = res.getIntArray(R.array.color_array);
        assertTrue(colors.length > 0);
        assertEquals(res.getColor(R.color.black), colors[0]);
        assertNotEquals(res.getColor(R.color.bottom_bar_select_color), res.getColor(R.color.bottom_bar_unselect_color));
    }

    @Test
    public void artFoundByNameAndByCode() {
        String pkg = context.getPackageName();
        String[][] sets = {{"bk_", "0", "20"}, {"sticker_", "1", "50"}, {"lable_", "1", "20"}, {"watermarker_", "1", "24"}};
        for (String[] set : sets) {
            for (int i = Integer.parseInt(set[1]); i <= Integer.parseInt(set[2]); i++) {
                assertNotEquals(set[0] + i, 0, res.getIdentifier(set[0] + i, "mipmap", pkg));
            }
        }
        for (int i = 1; i <= 120; i++) {
            int id = res.getIdentifier(String.format("user_%03d", i), "drawable", pkg);
            assertNotNull("user_" + i, BitmapFactory.decodeResource(res, id));
        }
        assertNotNull(BitmapFactory.decodeResource(res, R.mipmap.gsyh));
        assertNotNull(res.getDrawable(R.drawable.bt_white, null));
    }

    @Test
    public void soundsFontsAndPagesLoad() throws Exception {
        byte[] head = new byte[4];
        try (InputStream in = res.openRawResource(R.raw.num0)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("RIFF", new String(head, "US-ASCII"));
        AssetManager assets = context.getAssets();
        for (String font : new String[]{"WeChatNum.ttf", "WeChatSansSS-Medium.ttf", "WeChatSansStd_Medium.ttf", "alipay_number.ttf"}) {
            assertNotNull(font, Typeface.createFromAsset(assets, font));
        }
        for (String page : new String[]{"01", "02", "03", "conceal", "useragreement"}) {
            assets.open("help/" + page + ".html").close();
        }
    }
}
