package com.fensazo.wsjtds.wxother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.fensazo.wsjtds.Models;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Moving between the screens of these tests as a user does: a fresh app with the default people,
 * the screen a tap started, a person or picture picked, a result handed back.
 */
final class Screens {
    private Screens() {
    }

    /**
     * The app as it is after its first start: the default people stored, the disclaimer agreed to,
     * and no model left over from another test (they are singletons over the last database).
     */
    static List<ShopUserBean> freshApp() throws ReflectiveOperationException {
        // Done first, so that everything below works on this test's database.
        Models.drop();
        Application app = RuntimeEnvironment.getApplication();
        com.fensazo.wsjtds.util.UserDataUtils.setWxUsers(app);
        SpUtils.getInstance().putBoolean("is_confirm_disclaimer", true);
        // Granted by default; a test that needs them refused denies them again after this call.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The tests pick people by index from this list.
        return SQLdaoManager.queryAllShopUser();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the work the click posted, such as starting a screen or showing a dialog, before
        // the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last message shown at the bottom of the screen. */
    static String lastToast() {
        // Works only for a toast with a toast_text view, and only after a toast was shown;
        // anything else throws here.
        return ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
                .findViewById(com.fensazo.wsjtds.R.id.toast_text)).getText().toString();
    }

    /**
     * The last start, taken off both of Robolectric's lists of started screens (every start is on
     * both), so that a later look finds only later starts.
     */
    static ShadowActivity.IntentForResult lastStarted(Activity from) {
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** The screen that the last tap started, built from the Intent it was started with. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = lastStarted(from).intent;
        // The class is checked first, so a tap that opened another screen fails here and not in a
        // later findViewById.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A separate instance; anything it returns never reaches from. ForResult is for screens
        // whose result matters.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A screen the last tap started for a result, and the way back to the one that started it. */
    static final class ForResult<T extends Activity> {
        final T screen;
        private final Activity caller;
        private final ShadowActivity.IntentForResult request;

        ForResult(Activity caller, Class<T> screen) {
            this.caller = caller;
            // Must be built right after the tap, before anything else starts a screen.
            request = lastStarted(caller);
            assertEquals(screen.getName(), request.intent.getComponent().getClassName());
            this.screen = Robolectric.buildActivity(screen, request.intent).setup().get();
        }

        /** Confirms with the title bar's right button and hands the result back. */
        void confirm() {
            click(screen, com.fensazo.wsjtds.R.id.tv_title_right);
            // A save that is refused leaves the screen open, and the test fails here.
            assertTrue(screen.isFinishing());
            // The result is handed back by hand: a screen built on its own does not return it to
            // the caller.
            shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(),
                    shadowOf(screen).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Answers the people list that the last tap opened with this person. */
    static void pickPerson(Activity caller, ShopUserBean person) {
        ShadowActivity.IntentForResult request = lastStarted(caller);
        assertEquals(PersonListActivity.class.getName(), request.intent.getComponent().getClassName());
        // The reply that the people list would give; the list screen itself is never built.
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("person_id", person.get_id()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the gallery that the last tap opened with a picture; returns its path. */
    static String pickPicture(Activity caller, String name) {
        ShadowActivity.IntentForResult request = lastStarted(caller);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/" + name)));
        shadowOf(Looper.getMainLooper()).idle();
        // The same path that Gallery's query gives for this Uri.
        return Gallery.path(name);
    }

    /** The media store of a phone with a few pictures: each picture's file path by its Uri. */
    public static class Gallery extends ContentProvider {
        static String path(String name) {
            return "/sdcard/DCIM/" + name + ".jpg";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // One row in the DATA column, whatever the projection or selection; the path comes
            // from the Uri's last segment.
            cursor.addRow(new Object[]{path(uri.getLastPathSegment())});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
