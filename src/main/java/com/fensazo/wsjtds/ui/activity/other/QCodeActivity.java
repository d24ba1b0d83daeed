/*
 * Lets the user build QR code content in one of three modes (plain text, web address or a MECARD
 * contact) and read QR codes back from the camera or from a picked image. The radio group decides
 * which inputs are shown. Creating a code packs those inputs into one string and opens a preview
 * or a beautify screen, chosen by an intent flag read in initData. A camera scan returns its text
 * through onActivityResult. A picked image is decoded on a worker thread, and the handler delivers
 * the outcome to the UI, where PasueQrString routes the text to the mode that matches its prefix.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.camera.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.PermissionUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

public class QCodeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.cl_context)
    ConstraintLayout clContext;
    @BindView(R.id.base)
    LinearLayout ewm_beijin;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_context)
    LinearLayout llContext;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.bt_scan_my_picture)
    Button btScanMyPicture;
    @BindView(R.id.bt_creatqrcode)
    Button btCreatqrcode;


    /**
     * Set from the launching intent in initData. When true, generated content goes to the beautify
     * screen instead of the plain preview.
     */
    private boolean isButifull;
    /**
     * Created with the activity on the UI thread, so messages posted by the image-decoding worker
     * are handled on the UI thread. A message with what 0 means no code was read; what 1 carries
     * the decoded text in obj. Both dismiss the dialog shown in onActivityResult.
     */
    private android.os.Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text box is cleared before routing, so a failed read leaves no stale text
            // behind.
            etText.setText("");
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: //读取二维码失败
                    progressDialog.dismiss();
                    showToastShort("未识别到二维码");
                    break;
                case 1:
                    progressDialog.dismiss();
                    String content = (String) msg.obj;
                    PasueQrString(content);
                    break;
            }
        }
    };
    /**
     * Created and shown just before the decoding thread starts, so it is already set when the
     * handler dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Chooses the mode from the text's prefix. The radio button is checked before the field is
     * filled because a change of selection fires onCheckedChanged, which resets the text box;
     * filling the field first would have the text overwritten.
     */
    private void PasueQrString(String content) {
        if (content.startsWith("http://") || content.startsWith("https://")) {
            rgTop.check(R.id.rb_qrcode_wangzhi);
            etText.setText(content);
        } else if (content.startsWith("MECARD:")) {
            rgTop.check(R.id.rb_qrcode_mingpian);
            content = content.replace("MECARD:", "");
            // Trace: "MECARD:N:Bob;ORG:Acme;;" loses its prefix above, and the final ';' is cut
            // here, leaving "N:Bob;ORG:Acme;" with each field still followed by its own ';'.
            String content1 = content.substring(0, content.length() - 1);
            if (content1.contains("N:")) {
                etName.setText(getNextCharindex("N:", content1));
            } else {
                etName.setText("");
            }
            if (content1.contains("ORG:")) {
                etCompany.setText(getNextCharindex("ORG:", content1));
            } else {
                etCompany.setText("");
            }
            if (content1.contains("ADR:")) {
                etAddress.setText(getNextCharindex("ADR:", content1));
            } else {
                etAddress.setText("");
            }
            if (content1.contains("TEL:")) {
                etPhone.setText(getNextCharindex("TEL:", content1));
            } else {
                etPhone.setText("");
            }
        } else {
            rgTop.check(R.id.rb_qrcode_wenzi);
            etText.setText(content);
        }
    }

    /**
     * Extracts one MECARD field value by cutting from just after its tag to the character before
     * the next tag that is present, which is that field's ';'. It relies on the order CreatQRCode
     * writes: N at index 0, then ORG, ADR and TEL. With "N:Bob;ORG:Acme;", N gives substring(2, 6
     * - 1) = "Bob" and ORG gives substring(10, 15 - 1) = "Acme". Any other tag returns null.
     */
    private String getNextCharindex(String charact, String content1) {
        switch (charact) {
            case "N:":
                if (content1.contains("ORG:")) {
                    return content1.substring(2, content1.indexOf("ORG:") - 1);
                } else if (content1.contains("ADR:")) {
                    return content1.substring(2, content1.indexOf("ADR:") - 1);
                } else if (content1.contains("TEL:")) {
                    return content1.substring(2, content1.indexOf("TEL:") - 1);
                } else {
                    return content1.substring(2, content1.length() - 1);
                }
            case "ORG:":
                if (content1.contains("ADR:")) {
                    return content1.substring(content1.indexOf("ORG:") + 4, content1.indexOf("ADR:") - 1);
                } else if (content1.contains("TEL:")) {
                    return content1.substring(content1.indexOf("ORG:") + 4, content1.indexOf("TEL:") - 1);
                } else {
                    return content1.substring(content1.indexOf("ORG:") + 4, content1.length() - 1);
                }
            case "ADR:":
                // TEL: is searched only from the ADR: position onward. An address with no phone
                // gets -1 here and its value runs to the end.
                int adrEnd = content1.indexOf("TEL:", content1.indexOf("ADR:"));
                if (adrEnd > 0) {
                    return content1.substring(content1.indexOf("ADR:") + 4, adrEnd - 1);
                } else {
                    return content1.substring(content1.indexOf("ADR:") + 4, content1.length() - 1);
                }
            case "TEL:":
                // TEL is always written last, so its value runs up to the ';' at the end.
                return content1.substring(content1.indexOf("TEL:") + 4, content1.length() - 1);
            default:
                return null;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qcode;
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        // The title bar's action button starts a camera scan.
        setTitle("二维码",
                "扫一扫",
                v -> {
                    ScanPicture();
                }
        );
        initStatuBar(R.color.colorPrimary);
        // The initial mode is checked before the listener is attached, so onCheckedChanged does
        // not run for it.
        rgTop.check(R.id.rb_qrcode_wenzi);
        rgTop.setOnCheckedChangeListener(this);
        btCreatqrcode.setOnClickListener(v -> CreatQRCode());
        btScanMyPicture.setOnClickListener(v -> ScanMyPicture());
    }

    /**
     * Request code 5 must match the check in onActivityResult that starts decoding the chosen
     * picture. Exceptions raised while opening the picker are dropped.
     */
    private void ScanMyPicture() {
        try {
            getMediaImage(5);
        } catch (Exception e) {

        }
    }

    /**
     * Packs the inputs of the checked mode into one string and opens the next screen with it under
     * FunctionCons.QRCODE_STRING.
     */
    private void CreatQRCode() {
        String context = "";
        switch (rgTop.getCheckedRadioButtonId()) {
            case R.id.rb_qrcode_mingpian:
                // Each non-empty field is written as TAG:value; in the order N, ORG, ADR, TEL, and
                // one extra ';' closes the record. Name "Bob" and company "Acme" give
                // "MECARD:N:Bob;ORG:Acme;;".
                StringBuilder builder = new StringBuilder("MECARD:");
                String tName = etName.getText().toString();
                if (Utils.isNotEmpty(tName)) {
                    builder.append("N:");
                    builder.append(tName);
                    builder.append(";");
                }
                String tCompany = etCompany.getText().toString();
                if (Utils.isNotEmpty(tCompany)) {
                    builder.append("ORG:");
                    builder.append(tCompany);
                    builder.append(";");
                }
                String tAdr = etAddress.getText().toString();
                if (Utils.isNotEmpty(tAdr)) {
                    builder.append("ADR:");
                    builder.append(tAdr);
                    builder.append(";");
                }
                String tTel = etPhone.getText().toString();
                if (Utils.isNotEmpty(tTel)) {
                    builder.append("TEL:");
                    builder.append(tTel);
                    builder.append(";");
                }
                context = builder.append(";").toString();
                // When all four fields are empty, only the closing ';' follows the prefix.
                if (context.equals("MECARD:;")) {
                    showToastShort("请先填入名片内容");
                    return;
                }
                break;
            case R.id.rb_qrcode_wenzi:
            case R.id.rb_qrcode_wangzhi:
                if (Utils.isEmpty(etText.getText().toString())) {
                    showToastShort("请先输入内容");
                    return;
                }
                context = etText.getText().toString();
                break;
        }
        Intent intent1;
        if (isButifull) {
            intent1 = new Intent(mContext, BeautifyQrcodeActivity.class);
        } else {
            intent1 = new Intent(mContext, QRcodePreviewActivity.class);
        }
        intent1.putExtra(FunctionCons.QRCODE_STRING, context);
        startActivity(intent1);
    }

    private void ScanPicture() {
        // Request code 666 ties this call to onRequestPermissionsResult. If the camera permission
        // is already held, the scanner opens at once with request code 1.
        PermissionUtils.checkAndRequestPermission(mContext, Manifest.permission.CAMERA, 666, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, 1);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the answer to the camera prompt. A grant opens the scanner the same way
        // ScanPicture does. A refusal shows a toast, and a refusal with do-not-ask-again also
        // opens the app settings page.
        if (requestCode == 666) {
            PermissionUtils.onRequestPermissionResult(mContext, Manifest.permission.CAMERA, grantResults, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {

                    showToastShort("我需要获取拍照权限才能继续使用哦");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

                    showToastShort("请先在应用设置中开启拍照权限");
                    PermissionUtils.toAppSetting(mContext);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // In beautify mode, the button for scanning a saved picture is hidden, and the create
        // button and title text change.
        isButifull = getIntent().getBooleanExtra(FunctionCons.QRCODE_TYPE, false);
        if (isButifull) {
            btScanMyPicture.setVisibility(View.GONE);
            btCreatqrcode.setText("生成并美化二维码");
            setTitle("美化二维码");
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 161 on request 1 carries the camera scan text under "qr_scan_result".
        // That text always lands in the text mode, unlike picked images, which are routed by
        // prefix.
        if (resultCode == 161 && data != null) {

            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                rgTop.check(R.id.rb_qrcode_wenzi);
                etText.setText(bundle.getString("qr_scan_result"));
            }
        } else {
            // A picked image is decoded off the UI thread while a non-cancelable progress dialog
            // is shown.
            if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
                String path = getImagePath(data);
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("正在识别...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
                        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the dimensions, so the sample size can be
                        // chosen before any pixels are allocated.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        options.inJustDecodeBounds = false; // 获取新的大小
                        // Shrinks the image toward 200 px in height. A 1000 px tall image gives 5;
                        // anything under 200 px gives 0, which is raised to 1 to keep the full
                        // size.
                        int sampleSize = (int) (options.outHeight / (float) 200);
                        if (sampleSize <= 0) sampleSize = 1;
                        options.inSampleSize = sampleSize;
                        Bitmap scanBitmap = BitmapFactory.decodeFile(path, options);
                        // A file that cannot be decoded as an image is reported the same way as no
                        // code found.
                        if (scanBitmap == null) {
                            handler.sendEmptyMessage(0);
                            return;
                        }
                        // The bitmap becomes a luminance buffer covering the whole image. That
                        // buffer is binarized and handed to ZXing's MultiFormatReader, which tries
                        // the formats it supports.
                        PlanarYUVLuminanceSource source1 = new PlanarYUVLuminanceSource(rgb2YUV(scanBitmap), scanBitmap.getWidth(), scanBitmap.getHeight(), 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());
                        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source1));
                        MultiFormatReader reader = new MultiFormatReader();
                        String content = "";
                        try {
                            content = reader.decode(bitmap1).getText();
                            // Empty decoded text counts as a failure. Otherwise the text goes to
                            // the UI thread in a message with what 1.
                            if (Utils.isEmpty(content)) {
                                handler.sendEmptyMessage(0);
                            } else {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = content;
                                handler.sendMessage(message);
                            }
                            Log.e("123content", content);
                        } catch (NotFoundException e) {
                            // An image with no code ends in the same failure message, so the
                            // dialog is dismissed on this path too.
                            handler.sendEmptyMessage(0);
                            e.printStackTrace();
                        }

                    }
                }).start();

            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_qrcode_wenzi:
                ewm_beijin.setBackgroundResource(R.mipmap.ewm_wangzhi2);
                llContext.setVisibility(View.GONE);
                etText.setVisibility(View.VISIBLE);
                etText.setText("");
                etText.setHint("请输入文本内容");
                break;
            case R.id.rb_qrcode_wangzhi:
                ewm_beijin.setBackgroundResource(R.mipmap.ewm_wangzhi);
                llContext.setVisibility(View.GONE);
                etText.setVisibility(View.VISIBLE);
                etText.setText("http://");
                etText.setHint("请输入网址");
                break;
            case R.id.rb_qrcode_mingpian:
                ewm_beijin.setBackgroundResource(R.mipmap.ewm_wangzhi3);
                llContext.setVisibility(View.VISIBLE);
                etText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 将位图像素转换为 YUV420 大小的缓冲区，只填充亮度(Y)部分
     */
    public byte[] rgb2YUV(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int size = width * height;
        // The buffer is sized for YUV420 (width * height * 3 / 2), but only the first width *
        // height bytes are written: one luma byte per pixel, in row order.
        int pixels[] = new int[size];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[size * 3 / 2];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                int rgbval = pixels[index];

                // Pixels come as packed ARGB ints, so the low byte is blue, the next byte green,
                // and bits 16 to 23 red.
                int blue = rgbval & 0x000000ff;
                int green = (rgbval >> 8) & 0x000000ff;
                int red = (rgbval >> 16) & 0x000000ff;

                // Weighted sum divided by 256 with rounding, then offset by 16. A white pixel
                // gives (220 * 255 + 128) >> 8 = 219, plus 16 = 235; a black pixel gives 16.
                int y = (int) ((66 * blue + 129 * green + 25 * red + 128) >> 8) + 16;
                int cr = (int) ((-38 * blue - 74 * green + 112 * red + 128) >> 8) + 128;
                int cb = (int) ((112 * blue - 94 * green - 18 * red + 128) >> 8) + 128;


                // Clamped to 16..255 before being stored as a byte.
                y = y < 16 ? 16 : (y > 255 ? 255 : y);
                data[index] = (byte) y;
            }
        }
        return data;
    }

    //将可按 ISO8859-1 编码的字符串重新按 GB2312 解码
    private String recode(String str) {
        String formart = "";

        try {
            boolean ISO8859_1 = StandardCharsets.ISO_8859_1.newEncoder().canEncode(str);


            if (ISO8859_1) {
                formart = new String(str.getBytes(StandardCharsets.ISO_8859_1), "GB2312");
                Log.i("1234      ISO8859-1", formart);
            } else {
                Log.i("1234      stringExtra", str);
                formart = str;
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return formart;
    }
}
