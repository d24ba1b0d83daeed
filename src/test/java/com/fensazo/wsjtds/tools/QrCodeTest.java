/*
 * Exercises making and reading QR codes with native graphics, so bitmaps hold real pixels that
 * ZXing can encode and decode. Made codes are read back with decode, either from the preview's
 * bitmap or from the saved file. For scanning, a test writes a file, puts its path in
 * GalleryProvider's static field and registers that provider for MediaStore. It then feeds the
 * activity a picked URI and polls the main looper until the worker's result shows.
 * ImageUtils.imagePath is a static shared across tests, so each test that redirects it restores it
 * in a finally block.
 */
package com.fensazo.wsjtds.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.other.BeautifyQrcodeActivity;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.QRcodePreviewActivity;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.zt.MainNewActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.encoding.EncodingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J23: a QR code made from text, and one read back from a picture in the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {

    @Test
    public void madeCodeDecodesToTheTypedText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QCodeActivity activity = Robolectric.buildActivity(QCodeActivity.class,
                new Intent(app, QCodeActivity.class)).setup().get();
        // Mixing CJK, Latin letters and digits checks that every kind of character survives the
        // round trip.
        String text = "微商截图 tools 123";
        ((EditText) activity.findViewById(R.id.et_text)).setText(text);
        activity.findViewById(R.id.bt_creatqrcode).performClick();

        // The generate click only records the preview's intent; the preview is built from it so
        // that it gets the same extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRcodePreviewActivity.class.getName(), next.getComponent().getClassName());
        QRcodePreviewActivity preview = Robolectric.buildActivity(QRcodePreviewActivity.class, next)
                .setup().get();
        ImageView image = preview.findViewById(R.id.iv_qrcode);
        // Decoding the preview's bitmap back to text checks the code itself, not just that an
        // image was shown.
        assertEquals(text, decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    /** Picks a picture of the code on QCodeActivity's "scan my picture" and waits for the form. */
    private static QCodeActivity scanCardPicture(String code, int field) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before the activity exists, so any permission check
        // in the pick flow passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The code is written as a 400 px black PNG in the cache directory, and GalleryProvider
        // hands this path to any query on the picked URI.
        File png = new File(app.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            EncodingHandler.createQRCode(code, 400, Color.BLACK)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // path is static and set before registering, because Robolectric creates the provider
        // instance itself.
        GalleryProvider.path = png.getPath();
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);

        QCodeActivity activity = Robolectric.buildActivity(QCodeActivity.class,
                new Intent(app, QCodeActivity.class)).setup().get();
        activity.findViewById(R.id.bt_scan_my_picture).performClick();
        // The pick request is only recorded. receiveResult answers it as a gallery would, with a
        // URI whose id the provider ignores.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        EditText filled = activity.findViewById(field);
        // Up to 500 rounds of 10 ms (about 5 s) wait for the worker. Each round idles the main
        // looper so the posted form update can land, and the loop stops once the chosen field has
        // text.
        for (int i = 0; i < 500 && filled.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The activity is returned even if the field stayed empty, and the caller's assertions
        // then fail on the text.
        return activity;
    }

    @Test
    public void businessCardPictureFillsTheCardFields() throws Exception {
        // The MECARD fields N, ORG, ADR and TEL must land in name, company, address and phone,
        // with the card mode selected.
        QCodeActivity activity = scanCardPicture("MECARD:N:李四;ORG:微商;ADR:长沙;TEL:13800000000;;", R.id.et_name);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_qrcode_mingpian)).isChecked());
        assertEquals("李四", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("微商", ((EditText) activity.findViewById(R.id.et_company)).getText().toString());
        assertEquals("长沙", ((EditText) activity.findViewById(R.id.et_address)).getText().toString());
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void aCardPictureWithThePhoneBeforeTheAddressFillsTheAddress() throws Exception {
        // A card code listing TEL before ADR crashed the screen instead of filling the address.
        QCodeActivity activity = scanCardPicture("MECARD:N:Li;TEL:138;ADR:长沙;;", R.id.et_address);
        // The wait above was on the address field, so an empty address here means the fields were
        // never filled in this order.
        assertEquals("长沙", ((EditText) activity.findViewById(R.id.et_address)).getText().toString());
    }

    @Test
    public void aPickedFileThatIsNoPictureSaysNoCodeWasFound() throws Exception {
        // Scanning a non-picture from the tools tab crashed the worker and left "正在识别..." up.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picked path points at a text file, which holds no picture to read a code from.
        File text = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        GalleryProvider.path = text.getPath();
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);

        // MainNewActivity is built directly, so the splash and agreement are not involved.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(app, MainNewActivity.class)).setup().get();
        ((ViewPager) main.findViewById(R.id.mn_view_pager)).setCurrentItem(2);
        // Idling after moving to page 2 lets that page be created, so its scan button exists for
        // the click below.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fot_scan_qr_code).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/9")));

        // The worker reports through a toast, so the loop waits up to about 5 s for one to appear.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        // getLatestDialog expects the progress dialog to have been shown, and it must be closed
        // once the toast is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCodeThatCannotBeWrittenIsNotReportedSaved() throws Exception {
        // A failed write of the made code still told the user "保存成功".
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file named blocker means blocker/Screen/ cannot be created, since a directory
        // can't sit under a file, so the write has to fail.
        File blocker = new File(app.getCacheDir(), "blocker");
        new FileOutputStream(blocker).close();
        // imagePath is redirected only for this test and restored in finally, so later tests see
        // the value they expect.
        String saved = ImageUtils.imagePath;
        ImageUtils.imagePath = blocker.getPath() + "/Screen/";
        try {
            // QRCODE_STRING gives the preview its text directly, without going through
            // QCodeActivity.
            QRcodePreviewActivity preview = Robolectric.buildActivity(QRcodePreviewActivity.class,
                    new Intent(app, QRcodePreviewActivity.class)
                            .putExtra(FunctionCons.QRCODE_STRING, "微商截图")).setup().get();
            preview.findViewById(R.id.bt_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A failed save must report failure instead of success.
            assertEquals("图片保存失败", lastToast());
        } finally {
            ImageUtils.imagePath = saved;
        }
    }

    @Test
    public void aSavedBeautifiedCodeDecodesToItsText() throws Exception {
        // The picture saved from the beautify screen came out blank.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With QRCODE_TYPE set to true, the generate click leads to BeautifyQrcodeActivity rather
        // than the plain preview.
        QCodeActivity activity = Robolectric.buildActivity(QCodeActivity.class,
                new Intent(app, QCodeActivity.class).putExtra(FunctionCons.QRCODE_TYPE, true)).setup().get();
        ((EditText) activity.findViewById(R.id.et_text)).setText("微商截图 beautify");
        activity.findViewById(R.id.bt_creatqrcode).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        BeautifyQrcodeActivity beautify = Robolectric.buildActivity(BeautifyQrcodeActivity.class, next)
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The directory doesn't exist yet; a successful save must create it, and listFiles()[0]
        // then reads its first file.
        File dir = new File(app.getCacheDir(), "saved");
        String saved = ImageUtils.imagePath;
        ImageUtils.imagePath = dir.getPath() + "/";
        try {
            beautify.findViewById(R.id.bt_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ImageUtils.imagePath = saved;
        }
        assertEquals("保存成功", lastToast());
        // Decoding the file from disk checks the saved picture itself rather than what is on
        // screen.
        assertEquals("微商截图 beautify", decode(BitmapFactory.decodeFile(dir.listFiles()[0].getPath())));
    }

    /** The text of the QR code in the picture. */
    private static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills w*h ARGB ints row by row with stride w. For a 400 × 400 bitmap that is
        // 160000 values, which RGBLuminanceSource turns into luminance.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // HybridBinarizer thresholds the luminance to black and white, and decode throws
        // NotFoundException when it finds no code, which fails the test.
        return new MultiFormatReader().decode(binary).getText();
    }

    /** The text of the last message shown at the bottom of the screen. */
    private static String lastToast() {
        // Reads the text from the toast's own view and its toast_text child, so it throws if no
        // toast was shown or the toast has no such view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text))
                .getText().toString();
    }

    /** The gallery's answer to the picked picture: its file path. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Static, so tests set it before Robolectric creates the provider, and every query sees
         * the latest value.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its URI, projection or selection, answers one row whose DATA
            // column is path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG, including the text file used in the no-picture test.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write methods change nothing; the code under test only reads from this provider.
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
