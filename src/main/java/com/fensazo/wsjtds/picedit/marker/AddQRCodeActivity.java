package com.fensazo.wsjtds.picedit.marker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.ui.interfaces.SaveBitmapCallBack;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;
import com.fensazo.wsjtds.picedit.marker.models.Sticker;
import com.fensazo.wsjtds.picedit.marker.widget.ColorPickerDialog;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds a QR code bitmap from typed text or from an "update_code" event. It can recolour the
 * code, save it to storage, or store it as a sticker and hand it back through EventBus.
 */
public class AddQRCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_done)
    TextView mRightText;
    @BindView(R.id.iv_code)
    ImageView mCodeImage;

    private String mQRCode;
    private Bitmap mBitmap;
    private boolean mIsLocalCode = false;

    @Override
    protected void initView() {
        mTitleText.setText("添加二维码");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("生成");

    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_qr_code;
    }

    @OnClick({R.id.iv_back, R.id.tv_create_code, R.id.tv_done, R.id.tv_save_code, R.id.tv_import_code, R.id.tv_change_code_color})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_create_code:
                showDialog();
                break;
            case R.id.tv_change_code_color:
                // Recolouring regenerates the code from mQRCode, so a code must already exist.
                if (mBitmap == null) {
                    ToastUtils.showShortToast("还没有生成二维码");
                    return;
                }
                changeColorDialog();
                break;
            // The sticker keeps the QR text as its imageUrl and the bitmap bytes as picData.
            // "add_sticker" is posted, and the screen closed, only after save() succeeds.
            case R.id.tv_done:
                if (mBitmap == null) {
                    ToastUtils.showShortToast("还没有生成二维码");
                    return;
                }
                byte[] bytes = BitmapUtils.bmpToByte(mBitmap);
                Sticker sticker = new Sticker();
                sticker.setImageUrl(mQRCode);
                sticker.setStickerType(Sticker.STICKER_CODE);
                sticker.setPicData(bytes);

                if (sticker.save()) {
                    EventBus.getDefault().post(new EventStrings("add_sticker", sticker));
                    finish();
                } else {
                    ToastUtils.showShortToast("二维码保存失败");
                }

                break;
            case R.id.tv_save_code:
                if (mBitmap == null) {
                    ToastUtils.showShortToast("还没有生成二维码");
                    return;
                }
                // Writes the current bitmap under Constants.SAVE_PATH with "CODE" as the name
                // argument. Every outcome is reported only by a toast.
                BitmapUtils.saveBitmapToDir(AddQRCodeActivity.this, Constants.SAVE_PATH,
                        "CODE", mBitmap, true, new SaveBitmapCallBack() {
                            @Override
                            public void onSuccess(File file) {
                                ToastUtils.showShortToast(getString(R.string.hint_save));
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
                break;
        }
    }

    /**
     * Tapping tv_create copies et_code into mQRCode even when it is empty. buildQRCode then
     * rejects the empty text with a prompt.
     */
    private void showDialog() {//二维码内容输入框
       int[] listenedItems = {R.id.et_code, R.id.tv_create};
        CenterDialog dialog = new CenterDialog(this,R.layout.dialog_create_code,listenedItems,true);


        dialog.setOnCenterClickListener((dialog1, view) -> {
            switch (view.getId()){
                case R.id.tv_create:
                    mQRCode =  dialog.getEditText(R.id.et_code);
                    //生成二维码
                    buildQRCode(0, "请输入要生成的文字或链接");
                    break;
            }

        });

        dialog.show();
        dialog.setCanOutTouch(true);
    }

    /**
     * 选择二维码颜色
     */
    private void changeColorDialog() {
        // The picked colour becomes the foreground; the background stays white.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, color -> {
            //颜色选择之后重新生成二维码
            buildQRCode(color, "请输入要生成的文字或链接");
        });
        colorPickerDialog.show();

    }

    /**
     * 生成二维码
     */
    private void buildQRCode(int color, String text) {
        //生成二维码
        if (CommonUtils.isEmpty(mQRCode)) {
            ToastUtils.showShortToast(text);
        } else {
            // Colour 0 means the default black foreground. A picked colour whose int value is
            // exactly 0 therefore also gives black. Both branches draw a 90 dp square on white.
            if (color != 0) {
                mBitmap = CommonUtils.generateBitmap(mQRCode, CommonUtils.dip2px(AddQRCodeActivity.this, 90),
                        CommonUtils.dip2px(AddQRCodeActivity.this, 90), Color.WHITE, color);
            } else {
                mBitmap = CommonUtils.generateBitmap(mQRCode, CommonUtils.dip2px(AddQRCodeActivity.this, 90),
                        CommonUtils.dip2px(AddQRCodeActivity.this, 90), Color.WHITE, Color.BLACK);
            }
            // A null result still overwrites mBitmap, so the old image stays on screen while done,
            // save and recolour report that no code exists.
            if (mBitmap != null) {
                mCodeImage.setImageBitmap(mBitmap);
                ToastUtils.showShortToast("二维码已生成");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because it updates views. The received value replaces the text and
     * is rebuilt in black; an empty value shows "no scan result" instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventStrings event) {
        if (event.getEvent().equals("update_code")) {
            mIsLocalCode = true;
            mQRCode = event.getValue();
            buildQRCode(0, "没有找到扫描结果");
        }
    }

}
