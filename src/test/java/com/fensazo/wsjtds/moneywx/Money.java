package com.fensazo.wsjtds.moneywx;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.Models;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the money tests share: a first start's data, the screens opened as the app opens them,
 * and the views read as the user reads them.
 */
final class Money {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private Money() {
    }

    /**
     * The models are singletons that outlive a test (and its database): they are dropped, then
     * the people and cards are seeded as SplashActivity seeds them, and the disclaimer is agreed.
     */
    static Application firstStart() throws ReflectiveOperationException {
        // Dropped before seeding, so that no model still holds rows from an earlier test's
        // database.
        Models.drop();
        Application app = RuntimeEnvironment.getApplication();
        UserDataUtils.setWxUsers(app);
        UserDataUtils.setZfbUsers(app);
        UserDataUtils.setBankCards(app);
        SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
        return app;
    }

    /**
     * The set-up screen of a function, started as the home grid starts it: the class that
     * FunctionModel.getIntent gives for the id, with the id as the long extra "fun_id".
     */
    static <T extends Activity> ActivityController<T> launch(Class<T> screen, long funId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("fun_id", funId);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * The screen that activity started last, opened with the intent it was given.
     */
    static <T extends Activity> T next(Activity activity) {
        // Idled so that a start posted by the last action has happened before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails here with a message rather than with a null pointer further on.
        assertNotNull("no screen was started", intent);
        return Robolectric.buildActivity(Money.<T>classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> Class<T> classOf(Intent intent) {
        try {
            // The class is read from the intent's component. The unchecked cast holds only if the
            // caller's T matches it.
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so callers need no catch and a missing class shows as a test
            // failure.
            throw new AssertionError(e);
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The title bar's right-hand action ("确定", "清空", ...).
     */
    static void titleAction(Activity activity) {
        click(activity, R.id.tv_title_right);
    }

    /**
     * A row of a list as it is drawn.
     */
    static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // A fresh view for each call, not one attached to the list. Clicks on it reach the
        // listeners the adapter set.
        return list.getAdapter().getView(position, null, list);
    }

    static int rows(Activity activity, int listId) {
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    /** The card row taps the first card of the card list, which hands it back. */
    static BankCardBean pickFirstCard(Activity set, int cardRow) {
        click(set, cardRow);
        // The card list is started for a result, so it is read back as a request.
        ShadowActivity.IntentForResult request = shadowOf(set).getNextStartedActivityForResult();
        ActivityController<Activity> cards = Robolectric.buildActivity(Money.classOf(request.intent), request.intent);
        // The caller is set before setup so that the card list already knows its calling activity
        // when it starts.
        shadowOf(cards.get()).setCallingActivity(set.getComponentName());
        cards.setup();
        ListView list = cards.get().findViewById(R.id.lv_bank_card);
        // The item is read before the tap, so it can be returned as the card that was handed back.
        BankCardBean card = (BankCardBean) list.getAdapter().getItem(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity picker = shadowOf(cards.get());
        // Robolectric does not carry the result between separately built activities, so it is
        // delivered to the set-up screen by hand.
        shadowOf(set).receiveResult(request.intent, picker.getResultCode(), picker.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }
}
