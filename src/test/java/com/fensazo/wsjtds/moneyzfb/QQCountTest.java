/*
 * Checks the QQ account preview built over a screenshot chosen earlier. The test writes a small
 * PNG into the cache directory and stores its path under the key the set screen reads. It then
 * types a balance and follows the preview button. Screens.freshStart resets the models and the
 * disclaimer flag before each run.
 */
package com.fensazo.wsjtds.moneyzfb;

import static com.fensazo.wsjtds.moneyzfb.Screens.click;
import static com.fensazo.wsjtds.moneyzfb.Screens.next;
import static com.fensazo.wsjtds.moneyzfb.Screens.start;
import static com.fensazo.wsjtds.moneyzfb.Screens.text;
import static com.fensazo.wsjtds.moneyzfb.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.qqactivity.QQCountSetActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQCountPreviewActivity;
import com.fensazo.wsjtds.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** J20: the QQ account mock-up over the user's own screenshot. */
@RunWith(RobolectricTestRunner.class)
public class QQCountTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void theScreenshotPickedLastTimeIsUsedWithTheTypedBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real image file sits at the stored path, rather than a path that leads to nothing.
        File shot = new File(app.getCacheDir(), "qq.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // An 8 by 8 ARGB bitmap compressed as PNG at quality 100; its content is never
            // checked.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Where QQCountSetActivity keeps the picture picked from the gallery.
        SPUtil.put(app, FunctionCons.QQ_COUNT_IMG_PATH, shot.getPath());

        QQCountSetActivity set = start(QQCountSetActivity.class, FunctionCons.SHOT_QQ_COUNT);
        type(set, R.id.et_qqcount_yue, "66.6");
        click(set, R.id.bt_previews);

        QQCountPreviewActivity preview = next(set, QQCountPreviewActivity.class);
        // "66.6" shows as 66.60.
        assertEquals("66.60", text(preview, R.id.tv_countcharge));
        // The coin amount is never typed, and it shows as 0.
        assertEquals("0", text(preview, R.id.tv_qqcoincharge));
    }
}
