/*
 * Shows one picture with a live colour adjustment and saves an adjusted copy. Moving any seek bar
 * rebuilds one ColorMatrix from all three bars and sets it as a filter on the ImageView, so the
 * decoded bitmap itself never changes. Saving draws that bitmap through the same matrix into a new
 * bitmap, so the file matches the preview. On success, the file path goes back to the caller under
 * BLEnhanceParam.RESULT_PATH.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.picedit.marker.models.BLEnhanceParam;
import com.fensazo.wsjtds.ui.interfaces.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;

/**
 * 美化: brightness, contrast and saturation of one picture (extra "path"), shown as they are set.
 * "保存" writes the adjusted picture to Constants.SAVE_PATH and returns its path.
 */
public class EnhanceActivity extends BaseActivity {
    public static final String EXTRA_PATH = "path";

    private ImageView mImage;
    private SeekBar mBrightness, mContrast, mSaturation;
    /**
     * The original pixels stay untouched: the preview tints only the ImageView, and save draws
     * into a separate bitmap.
     */
    private Bitmap mBitmap;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_enhance;
    }

    @Override
    protected void initView() {
        mImage = findViewById(R.id.iv_image);
        mBrightness = findViewById(R.id.sb_brightness);
        mContrast = findViewById(R.id.sb_contrast);
        mSaturation = findViewById(R.id.sb_saturation);
        setTitle("美化", "保存", v -> save());
    }

    @Override
    protected void initData() {
        // decodeFile returns null for a missing or unreadable file. The return matters, because
        // without it the lines below would show and attach listeners for a null bitmap after
        // finish().
        mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH));
        if (mBitmap == null) {
            ToastUtils.showShortToast("图片读取失败");
            finish();
            return;
        }
        mImage.setImageBitmap(mBitmap);
        // One listener serves all three bars and reads every bar's progress each time. It also
        // fires for changes made in code, not only by the user.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mImage.setColorFilter(new ColorMatrixColorFilter(getMatrix()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mBrightness.setOnSeekBarChangeListener(listener);
        mContrast.setOnSeekBarChangeListener(listener);
        mSaturation.setOnSeekBarChangeListener(listener);
    }

    /**
     * Each bar runs 0-100 with no change at 50: brightness adds -100..100 to each channel,
     * contrast scales by 0.5..1.5 around the middle grey, saturation by 0..2.
     */
    private ColorMatrix getMatrix() {
        // With out = contrast × in + shift, channel value 128 stays fixed whenever brightness is
        // 0. Example: contrast bar 100 gives 1.5 and shift 128 × (1 − 1.5) = −64, and 1.5 × 128 −
        // 64 = 128. With every bar at 50, brightness is 0, contrast is 1.0, shift is 0 and
        // saturation is 1, which leaves colours unchanged. The filter clamps results to 0..255.
        float brightness = (mBrightness.getProgress() - 50) * 2f;
        float contrast = 0.5f + mContrast.getProgress() / 100f;
        float shift = brightness + 128 * (1 - contrast);
        ColorMatrix matrix = new ColorMatrix();
        // postConcat applies the contrast and brightness matrix after the saturation step. Alpha
        // passes through unchanged because of the last row.
        matrix.setSaturation(mSaturation.getProgress() / 50f);
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0}));
        return matrix;
    }

    private void save() {
        // The bitmap is ARGB_8888 at the original size, so the saved file keeps the full
        // resolution, whatever size the ImageView shows.
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(getMatrix()));
        new Canvas(result).drawBitmap(mBitmap, 0, 0, paint);
        BitmapUtils.saveBitmapToDir(this, Constants.SAVE_PATH, "enhance", result, true, new SaveBitmapCallBack() {
            @Override
            public void onSuccess(File file) {
                ToastUtils.showShortToast(getString(R.string.hint_save));
                setResult(RESULT_OK, new Intent().putExtra(BLEnhanceParam.RESULT_PATH, file.getAbsolutePath()));
                finish();
            }

            @Override
            public void onIOFailed(IOException e) {
                ToastUtils.showShortToast("图片保存失败");
            }

            @Override
            public void onCreateDirFailed() {
                ToastUtils.showShortToast("图片保存失败");
            }
        });
    }
}
