package com.fensazo.wsjtds.moneyzfb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.Models;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting the Alipay/QQ account screens as the app does, and following them to the next one.
 */
final class Screens {

    /**
     * The models are singletons that would outlive a test's database: each test starts them anew.
     * The disclaimer is taken as agreed, as after the first preview.
     */
    static void freshStart() throws Exception {
        Models.drop();
        SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
    }

    /** The grid's start: FunctionModel.getIntent with the long extra fun_id. */
    static <T extends Activity> T start(Class<T> screen, long funId) {
        // funId is put as a long. getLongExtra would not read an int stored under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("fun_id", funId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that {@code from} started last, built from the Intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Runs what the click posted, so a start made from a posted task is recorded before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when nothing was started, and the next line then fails with a
        // NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, as a real start would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after the click lets callers check its result straight away, even when the click
        // posts its work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Screens() {
    }
}
