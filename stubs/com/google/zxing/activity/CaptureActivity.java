/*
 * Stand-in for the CaptureActivity of the copied zxing scanner module (com.google.zxing.activity,
 * not served by any registry here). The real one scans a QR code with the camera and, when it
 * reads one, finishes with result code 161 and the text under the extra "qr_scan_result". This
 * build has no camera scanner: the screen says so, and a tap or Back closes it with no result
 * (RESULT_CANCELED), which its callers ignore.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("此版本无法用相机扫描二维码，请从相册选择图片识别");
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setOnClickListener(v -> finish());
        setContentView(message);
        setResult(RESULT_CANCELED);
    }
}
