/*
 * Draws a QR code for a string passed in the intent onto one of six background images and lets the
 * user save the result to storage. A tap on an item in the horizontal thumbnail list passes its
 * position to setQRcodeImage. That method sets the matching background, waits for layout, draws a
 * sized and coloured QR bitmap onto a copy of the rendered view, and displays it. Saving writes
 * whatever the ImageView currently shows, then broadcasts a media scan for the new file.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.BottomImageAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BeautifyQrcodeActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.bt_save)
    Button bt_save;
    @BindView(R.id.rv_bottom_pic)
    RecyclerView rvBottomPic;

    /**
     * All five arrays are indexed by the same position and must keep the same length and order;
     * images holds the thumbnails and imageBgs the full backgrounds.
     */
    private int[] images = new int[]{R.mipmap.fangzhis, R.mipmap.qiqs, R.mipmap.xiangks, R.mipmap.panzis, R.mipmap.chanans, R.mipmap.apples};
    private int[] imageBgs = new int[]{R.mipmap.fangzi, R.mipmap.qiq, R.mipmap.ziangk, R.mipmap.panzhi, R.mipmap.chanan, R.mipmap.apple};
    private int res_dimens[][] = {{49, 91}, {38, 42}, {14, 45}, {65, 68}, {10, 13}, {64, 77}};//二维码在背景图中的位置偏移(dp)
    /**
     * Sizes are in dp and are converted to pixels with Dp2Px both for generating the code and for
     * the target rectangle.
     */
    private int widths[] = {108, 105, 149, 82, 100, 93};  //二维码大小
    private int colors[] = {R.color.qrcode_fangzi, R.color.qrcode_qiqiu, R.color.qrcode_shu, R.color.qrcode_panzi, R.color.qrcode_zhiwen, R.color.qrcode_apple};  //二维码颜色
    /**
     * The string to encode; while it is null the layout listener draws nothing.
     */
    private String result;

    private BottomImageAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_butty_qrcode;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("美化二维码");
        initStatuBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvBottomPic.setLayoutManager(linearLayoutManager);
        // A tapped thumbnail's position selects the background, offset, size and colour from the
        // parallel arrays.
        adapter = new BottomImageAdapter(mContext, getDatas(), new BottomImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                setQRcodeImage(position);
            }
        });
        rvBottomPic.setAdapter(adapter);

        bt_save.setOnClickListener(v -> savePicture());
    }

    private void savePicture() {
        // The drawing cache captures the ImageView as rendered, so the saved image is the
        // background with the drawn QR code.
        imageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = imageView.getDrawingCache();
        //保存图片
        if (PermissionUtils.checkPermission(mContext)) {
            // A null return means the write failed, and no scan is sent.
            String s = ImageUtils.writeBitmapToFile(bitmap, 100);
            if (s == null) {
                showToastShort("图片保存失败");
                return;
            }
            // The media scanner broadcast makes the saved file appear in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(s));
            intent.setData(uri);
            sendBroadcast(intent);
            showToastShort("保存成功");
        } else {
            showToastShort("请先授予本应用读写手机相册权限");
        }
    }

    private void setQRcodeImage(final int position) {
        imageView.setImageResource(imageBgs[position]);
        // Drawing waits for the layout pass after the background change, so the drawing cache
        // reflects the new image.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (result != null) {
                    try {
                        final Bitmap bitmapQRCode = EncodingHandler.createQRCode(result,
                                DensityUtils.Dp2Px(mContext, widths[position]), getResources().getColor(colors[position]));
                        imageView.setDrawingCacheEnabled(true);
                        Bitmap tmpImage = imageView.getDrawingCache(); //获取获取控件原图片
                        // Canvas needs a mutable bitmap, so the cached image is copied as
                        // ARGB_8888 before drawing on it.
                        Bitmap bitmapNormalImage = tmpImage.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(bitmapNormalImage);
                        // Trims a margin of one twentieth of the code's height from each side; for
                        // a 300 px code, left is 15 and the source is 15..285, scaled into the
                        // destination square.
                        int left = bitmapQRCode.getHeight() / 20;
                        Rect srcRect = new Rect(left, left, bitmapQRCode.getWidth() - left, bitmapQRCode.getHeight() - left);
                        Paint paint = new Paint();
                        final int color = mContext.getResources().getColor(R.color.groupimageback);
                        paint.setColor(color);
                        // For position 0 the destination runs from (49dp, 91dp) to (157dp, 199dp),
                        // since the offsets are 49 and 91 and the size is 108.
                        canvas.drawBitmap(bitmapQRCode, srcRect,
                                new Rect(DensityUtils.Dp2Px(mContext, res_dimens[position][0]),
                                        DensityUtils.Dp2Px(mContext, res_dimens[position][1]),
                                        DensityUtils.Dp2Px(mContext, res_dimens[position][0]) + (DensityUtils.Dp2Px(mContext, widths[position])),
                                        DensityUtils.Dp2Px(mContext, res_dimens[position][1]) + (DensityUtils.Dp2Px(mContext, widths[position]))), paint);
                        imageView.setImageBitmap(bitmapNormalImage);
                        // Removing the listener after drawing keeps later layout passes from
                        // drawing the code again.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Boxes the thumbnails in array order, so an adapter position equals the array index.
     */
    private List<Integer> getDatas() {
        List<Integer> mDatas = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            mDatas.add(images[i]);
        }
        return mDatas;
    }

    @Override
    protected void initData() {
        result = getIntent().getStringExtra(FunctionCons.QRCODE_STRING);
        // Shows the first background with the code when the screen opens.
        setQRcodeImage(currentPosition);
    }

    private int currentPosition = 0;

}
