/*
 * Stacks up to five photos from the intent vertically, each at full screen width, and saves the
 * stacked column as one image. initData decodes scaled bitmaps on a background thread and posts
 * each to the UI thread, which appends one ImageView per photo in order and remembers the first.
 * The title-bar action asks StickerModel to save the layout to Constants.SAVE_PATH. On success, a
 * dialog offers to go home or to view the file in ScanViewActivity; on failure, a toast is shown.
 */
package com.fensazo.wsjtds.photos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.models.sticker.StickerModel;
import com.fensazo.wsjtds.ui.interfaces.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 长图拼接
 */
public class JigsawActivity extends BaseActivity {

    /**
     * Filled from the "keyOfPuzzleFiles" intent extra in initData.
     */
    ArrayList<Photo> photos = null;
    String saveDirPath;
    String saveNamePrefix;

    @BindView(R.id.img_root)
    LinearLayout mRootView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private StickerModel stickerModel;
    /**
     * Screen size in pixels, read in initData. The width fixes each image's width, and half of
     * each dimension is the target decode size.
     */
    private int deviceWidth = 0, deviceHeight = 0;
    /**
     * The view built for the first photo; it stays null until the first bitmap reaches the UI
     * thread.
     */
    private ImageView fristImage;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jigsaw;
    }

    @Override
    protected void initView() {

        setTitle("长图拼接","拼接",v -> {
            ProgressDialog dialog=new ProgressDialog(mContext);
            dialog.show();
            // Returns early when no image has been added yet, which happens if the action is
            // tapped before the first bitmap arrives.
            if(fristImage == null){
                return;
            }
            // Passes the current measured size of mRootView, so the saved image covers the whole
            // stacked column.
            stickerModel.save(JigsawActivity.this,llRoot,mRootView, mRootView.getWidth(), mRootView.getHeight(), saveDirPath, saveNamePrefix, true, new SaveBitmapCallBack() {
                @Override
                public void onSuccess(File file) {
                    ToastUtils.showShortToast("拼接成功，请到手机相册查看图片");
                    showSuccessDialog(file.getAbsolutePath());
                    dialog.dismiss();
                }

                @Override
                public void onIOFailed(IOException e) {
                    // The failure callbacks make tv_done visible and show a toast.
                    findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast("出错了，重新试试吧!");
                    dialog.dismiss();
                }

                @Override
                public void onCreateDirFailed() {
                    dialog.dismiss();
                    findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast("文件创建失败，看看内存是不是满了喔！");
                }
            });
        });
        initStatuBar();
    }

    @Override
    protected void initData() {
        stickerModel = new StickerModel();
        deviceWidth = getResources().getDisplayMetrics().widthPixels;
        deviceHeight = getResources().getDisplayMetrics().heightPixels;
        saveDirPath = Constants.SAVE_PATH;
        saveNamePrefix = "xxxx";
        Log.e("TAGxx","保存路径："+ saveDirPath);
        photos = getIntent().getParcelableArrayListExtra("keyOfPuzzleFiles");
        // Only the first five photos are used: with eight passed in, finalSize is 5 and indices 0
        // to 4 are loaded.
        int size = photos.size();
        if(size > 5){
            size = 5;
        }
        // Copied into a local that is never reassigned, because the lambda below cannot capture
        // size, which may be changed above.
        int finalSize = size;
        new Thread(() -> {
            for (int i = 0; i < finalSize; i++) {
                Bitmap bitmap = getScaleBitmap(photos.get(i).path);
                boolean frist = false;
                if(i == 0){
                    frist = true;
                }
                // frist is assigned conditionally inside the loop, so an unchanging copy is what
                // the UI-thread lambda captures.
                boolean finalFrist = frist;
                // Views may only be changed on the UI thread, so each decoded bitmap is posted
                // there. Posts run in order, so images appear in photo order.
                runOnUiThread(() -> {
                    rootAddImageView(bitmap, finalFrist);
                });
            }
        }).start();
    }


    private void rootAddImageView(Bitmap bitmap, boolean frist){
        ImageView imageView = new ImageView(this);
        // The width is fixed at screen width and the height wraps; with adjustViewBounds, the
        // height follows the bitmap's aspect ratio.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(deviceWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(deviceWidth);
        mRootView.addView(imageView);
        if(frist){
            fristImage = imageView;
        }
    }

    private Bitmap getScaleBitmap(String fliePath){
        Bitmap bitmap = null;
        try{
            // Asks the shared image engine for a cached bitmap at half the screen size. If that
            // throws, the file is decoded directly and scaled to exactly half width by half
            // height, without keeping its aspect ratio.
            bitmap = Setting.imageEngine.getCacheBitmap(this, fliePath, deviceWidth / 2, deviceHeight / 2);
        }catch (Exception e){
            bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(fliePath), deviceWidth / 2, deviceHeight / 2, true);
        }
        return bitmap;
    }

    /**
     * 保存成功Dialog
     */
    final void showSuccessDialog(String path) {
        // tv_home closes this screen; tv_file opens the saved file in ScanViewActivity and then
        // closes this screen.
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_see_file, new int[]{R.id.tv_home, R.id.tv_file}, false);
        centerDialog.setOnCenterClickListener(new CenterDialog.OnCenterClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_home) {
                    finish();
                } else if (view.getId() == R.id.tv_file) {
                    ArrayList<Photo> photoArrayList = new ArrayList<>();
                    // Wraps the saved path in a single Photo. Index 1 makes ScanViewActivity open
                    // it as page 1 of 1.
                    Photo photo = new Photo("", path, 0, 0, 0, 0, ".png", 0);
                    photoArrayList.add(photo);
                    Intent intent = new Intent(JigsawActivity.this, ScanViewActivity.class);
                    intent.putExtra("index", 1);
                    intent.putParcelableArrayListExtra("batch_photos", photoArrayList);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            }
        });
        centerDialog.show();
    }
}
