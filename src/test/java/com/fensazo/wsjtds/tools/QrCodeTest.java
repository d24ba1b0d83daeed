package com.fensazo.wsjtds.tools;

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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.QRcodePreviewActivity;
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
        String text = "微商截图 tools 123";
        ((EditText) activity.findViewById(R.id.et_text)).setText(text);
        activity.findViewById(R.id.bt_creatqrcode).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRcodePreviewActivity.class.getName(), next.getComponent().getClassName());
        QRcodePreviewActivity preview = Robolectric.buildActivity(QRcodePreviewActivity.class, next)
                .setup().get();
        ImageView image = preview.findViewById(R.id.iv_qrcode);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(text, new MultiFormatReader().decode(binary).getText());
    }

    @Test
    public void businessCardPictureFillsTheCardFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = new File(app.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            EncodingHandler.createQRCode("MECARD:N:李四;ORG:微商;ADR:长沙;TEL:13800000000;;", 400, Color.BLACK)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryProvider.path = png.getPath();
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);

        QCodeActivity activity = Robolectric.buildActivity(QCodeActivity.class,
                new Intent(app, QCodeActivity.class)).setup().get();
        activity.findViewById(R.id.bt_scan_my_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        EditText name = activity.findViewById(R.id.et_name);
        for (int i = 0; i < 500 && name.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_qrcode_mingpian)).isChecked());
        assertEquals("李四", name.getText().toString());
        assertEquals("微商", ((EditText) activity.findViewById(R.id.et_company)).getText().toString());
        assertEquals("长沙", ((EditText) activity.findViewById(R.id.et_address)).getText().toString());
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
    }

    /** The gallery's answer to the picked picture: its file path. */
    public static class GalleryProvider extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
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
