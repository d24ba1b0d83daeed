package com.fensazo.wsjtds.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.util.PermissionUtils;

import java.io.File;

/**
 * Shows the QR code of the text passed under FunctionCons.QRCODE_STRING, and saves it to the
 * pictures folder the way BeautifyQrcodeActivity saves its picture.
 */
public class QRcodePreviewActivity extends BaseActivity {

    private ImageView ivQrcode;
    private Bitmap qrcode;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qrcode_preview;
    }

    @Override
    protected void initView() {
        setTitle("二维码");
        initStatuBar();
        ivQrcode = findViewById(R.id.iv_qrcode);
        findViewById(R.id.bt_save).setOnClickListener(v -> savePicture());
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra(FunctionCons.QRCODE_STRING);
        try {
            // The size is 240 dp converted to pixels for this screen, e.g. 720 px at density 3,
            // drawn in black.
            qrcode = EncodingHandler.createQRCode(content, DensityUtils.Dp2Px(mContext, 240), Color.BLACK);
            ivQrcode.setImageBitmap(qrcode);
        } catch (WriterException e) {
            e.printStackTrace();
            showToastShort("二维码生成失败");
        }
    }

    private void savePicture() {
        if (qrcode == null) {
            return;
        }
        if (PermissionUtils.checkPermission(mContext)) {
            // The picture is written at quality 100. A null path means the write failed.
            String s = ImageUtils.writeBitmapToFile(qrcode, 100);
            if (s == null) {
                showToastShort("图片保存失败");
                return;
            }
            // The media-scan broadcast lets the saved file show up in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(s)));
            sendBroadcast(intent);
            showToastShort("保存成功");
        } else {
            // No permission is requested here. The user only gets this toast.
            showToastShort("请先授予本应用读写手机相册权限");
        }
    }
}
