/*
 * Builds a tools screen with three jobs: it turns a URL, free text or a contact card into a string
 * for QRcodePreviewActivity; it opens other tool activities; and it reads a QR code from a gallery
 * image. The selectedItem field holds which input tab is active, and the tab buttons and the
 * generate button both read it. A picked image starts a flow with a fixed order: onActivityResult
 * resolves a file path and shows progressDialog, then a worker thread decodes the image with
 * ZXing. The worker posts its outcome to handler, which dismisses that same dialog and shows the
 * result.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.camera.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.other.QRcodePreviewActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.widget.BounceNestedScrollView;

import java.util.Hashtable;

public class SmallToolsFragment extends BaseFragment {

    @BindView(R.id.fot_url)
    TextView fotUrl;
    @BindView(R.id.fot_text)
    TextView fotText;
    @BindView(R.id.fot_business_card)
    TextView fotBusinessCard;
    /**
     * URL input; it is shown only while selectedItem is 1, and generation reads it then.
     */
    @BindView(R.id.fot_wy)
    EditText fotWy;
    /**
     * Free-text input; it is shown only while selectedItem is 2.
     */
    @BindView(R.id.fot_wz)
    EditText fotWz;
    @BindView(R.id.fot_nested_scrollview)
    BounceNestedScrollView fotNestedScrollview;
    @BindView(R.id.fot_generate_qr_code)
    TextView fotGenerateQrCode;
    @BindView(R.id.fot_url_bg_line)
    View mFotUrlBgLine;
    @BindView(R.id.fot_text_bg_line)
    View mFotTextBgLine;
    @BindView(R.id.fot_business_card_bg_line)
    View mFotBusinessCardBgLine;
    /**
     * Container for the four contact-card inputs; it is shown only while selectedItem is 3.
     */
    @BindView(R.id.fot_mp)
    LinearLayout fotMp;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.fot_case_conversion)
    LinearLayout fotCaseConversion;
    @BindView(R.id.fot_calculator)
    LinearLayout fotCalculator;
    @BindView(R.id.fot_role_library)
    LinearLayout fotRoleLibrary;
    @BindView(R.id.fot_silver_card)
    LinearLayout fotSilverCard;
    @BindView(R.id.fot_scan_qr_code)
    LinearLayout fotScanQrCode;

    private int selectedItem = 3;//1:选中url  2：选中text  3：选中名片

    /**
     * Created in onActivityResult and dismissed by handler, so it must exist before the worker
     * thread can post a message.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_small_tools;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview(View view) {
        // Applies the card-tab styling so the screen matches the initial selectedItem of 3; the
        // click handler restyles only when the value changes.
        onFotCardSelect();
    }

    /**
     * Single click handler for the three tab headers, the generate button and the tool entries;
     * the view id picks the branch.
     */
    @OnClick({R.id.fot_url_ctl, R.id.fot_text_ctl, R.id.fot_business_card_ctl, R.id.fot_generate_qr_code, R.id.fot_case_conversion, R.id.fot_calculator, R.id.fot_role_library, R.id.fot_scan_qr_code, R.id.fot_silver_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fot_url_ctl:
                // Each tab branch sets selectedItem before restyling, so a second tap on the
                // active tab does no work.
                if (selectedItem != 1) {
                    selectedItem = 1;
                    onFotUrlSelect();
                }
                break;
            case R.id.fot_text_ctl:
                if (selectedItem != 2) {
                    selectedItem = 2;
                    onFotTextSelect();
                }
                break;
            case R.id.fot_business_card_ctl:
                if (selectedItem != 3) {
                    selectedItem = 3;
                    onFotCardSelect();
                }
                break;
            case R.id.fot_generate_qr_code:
                // Filled from the active tab's inputs; an empty result returns early with a toast,
                // so the preview activity never opens with nothing to encode.
                String content = "";
                if (selectedItem == 1) {
                    content = fotWy.getText().toString();
                    if (Utils.isEmpty(content)) {
                        toast("请先输入内容");
                        return;
                    }
                } else if (selectedItem == 2) {
                    content = fotWz.getText().toString();
                    if (Utils.isEmpty(content)) {
                        toast("请先输入内容");
                        return;
                    }
                } else if (selectedItem == 3) {
                    // Builds a MECARD string from the card fields, adding only non-empty ones,
                    // each as KEY:value; and then a closing extra ';'. For example, name "Li" and
                    // phone "123" give "MECARD:N:Li;TEL:123;;".
                    StringBuilder builder=new StringBuilder("MECARD:");
                    String name = etName.getText().toString();
                    if (Utils.isNotEmpty(name))
                    builder.append("N:").append(name).append(";");
                    String company = etCompany.getText().toString();
                    if (Utils.isNotEmpty(company))
                    builder.append("ORG:").append(company).append(";");
                    // The address field's text is written under the ADR key, despite the variable
                    // name tel.
                    String tel = etAddress.getText().toString();
                    if (Utils.isNotEmpty(tel))
                    builder.append("ADR:").append(tel).append(";");

                    String phone = etPhone.getText().toString();
                    if (Utils.isNotEmpty(phone))
                    builder.append("TEL:").append(phone).append(";");
                    builder.append(";");
                    content=builder.toString();
                    // With every card field empty, only the prefix and the closing ';' remain, so
                    // "MECARD:;" marks an empty card.
                    if (content.equals("MECARD:;")){
                        toast("请先填入名片内容");
                        return;
                    }
                }

                Intent intent1 = new Intent(getContext(), QRcodePreviewActivity.class);
                intent1.putExtra(FunctionCons.QRCODE_STRING, content);
                startActivity(intent1);
                break;
            case R.id.fot_case_conversion:
                startFragmentActivity(UpperCaseTransfromActivity.class);
                break;
            case R.id.fot_calculator:
                startFragmentActivity(CaculaterActivity.class);
                break;
            case R.id.fot_role_library:
                startFragmentActivity(PersonListActivity.class);
                break;
            case R.id.fot_silver_card:
                startFragmentActivity(BankCardListActivity.class);
                break;
            case R.id.fot_scan_qr_code:
                // Request code 5 is the value onActivityResult checks before it decodes the picked
                // image.
                getMediaImage(5);
                break;
        }
    }
    /**
     * Opens the system image picker only if PermissionUtils.checkPermission reports true;
     * otherwise nothing is launched from here.
     */
    private void getMediaImage(int requestcode) {
        if (PermissionUtils.checkPermission(getActivity())) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, requestcode);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 666. When the camera permission is granted, this opens
        // CaptureActivity with request code 1. On a denial it shows a toast, and if the user chose
        // not to be asked again it also sends them to the app settings.
        if (requestCode == 666) {
            PermissionUtils.onRequestPermissionResult(getActivity(), Manifest.permission.CAMERA, grantResults, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    Toast.makeText(getContext(), "我需要获取拍照权限才能继续使用哦", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    Toast.makeText(getContext(), "我需要获取拍照权限才能继续使用哦", Toast.LENGTH_LONG).show();
                    PermissionUtils.toAppSetting(getContext());
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick made under request code 5 starts decoding; a cancelled pick or a
        // null intent does nothing.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Resolved on the calling thread before the worker starts, so the worker reads
                // only the final path string.
                final String path = getImagePath(data);

                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("正在识别...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //实例化Bitmap
                        Bitmap scanBitmap;
                        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
                        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
                        /**
                         * 首先，设置 inJustDecodeBounds = true 来检查尺寸
                         * 再者，使用计算出来的 inSampleSize 再次解码图片
                         */
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode reads only the image size, without allocating pixels.
                        // That height chooses the subsampling for the second, real decode.
                        options.inJustDecodeBounds = true;//只返回图片信息
                        BitmapFactory.decodeFile(path, options);
                        int height = options.outHeight;
                        options.inJustDecodeBounds = false;
                        // Scales so the decoded height comes out near 200 pixels. For a
                        // 1000-pixel-tall image, 1000/200 gives 5; a 150-pixel-tall image gives 0,
                        // which the next check raises to 1.
                        int sampleSize = (int) (height / (float) 200);//重新压缩的尺寸
                        if (sampleSize <= 0)
                            sampleSize = 1;
                        options.inSampleSize = sampleSize;
                        scanBitmap = BitmapFactory.decodeFile(path, options);
                        // A null bitmap means the file could not be decoded; message 0 tells the
                        // handler to dismiss the dialog and report that no code was found.
                        if (scanBitmap == null) {
                            handler.sendEmptyMessage(0);
                            return;
                        }

                        // 图片的宽高
                        int width = scanBitmap.getWidth();
                        int height1 = scanBitmap.getHeight();

                        // The luminance source is built from rgb2YUV's buffer. Its crop starts at
                        // 0,0 and spans the full bitmap, so the whole image is searched.
                        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rgb2YUV(scanBitmap), scanBitmap.getWidth(), scanBitmap.getHeight(), 0, 0,
                                width, height1);

                        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));

                        MultiFormatReader reader2 = new MultiFormatReader();
                        try {
                            // Each outcome ends in exactly one handler message: 1 with the text
                            // when decoding succeeds with non-empty text, and 0 for empty text or
                            // NotFoundException.
                            Result result = reader2.decode(bitmap1);
                            String content = result.getText();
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
                            handler.sendEmptyMessage(0);
                            e.printStackTrace();
                        }

                    }
                });

                thread.start();


            }
        }
    }


    /**
     * Looks up the picked content URI in MediaStore and returns the value of its DATA column,
     * taken from the first row of the cursor. BitmapFactory.decodeFile then needs that file path.
     */
    public String getImagePath(Intent data) {
        Uri uri = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String imgPath = cursor.getString(columnIndex);
        cursor.close();
        return imgPath;
    }

    /**
     * Fills a width*height*3/2 byte buffer, laid out like a planar YUV frame, from the bitmap's
     * pixels. Only the first width*height bytes, one luminance byte per pixel in row order, are
     * written. The rest stay zero.
     */
    public byte[] rgb2YUV(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int size = width * height;

        int pixels[] = new int[size];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[size * 3 / 2];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int R, G, B, Y, U, V;
                int index = i * width + j;
                // The alpha byte is masked off. The low byte goes to R, bits 8 to 15 to G and bits
                // 16 to 23 to B.
                int rgb = pixels[index] & 0xffffff;
                R = rgb & 0xff;
                G = (rgb >> 8) & 0xff;
                B = (rgb >> 16) & 0xff;
                // Integer luma formula with output in the 16 to 235 range. For example, a white
                // pixel (all channels 255) gives (220*255+128)>>8 = 219, plus 16 = 235; a black
                // pixel gives 0 + 16 = 16.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                // Clamps Y to 16..255 before it is narrowed to a byte. Values above 127 wrap to
                // negative bytes, but they keep their low 8 bits.
                Y = Y < 16 ? 16 : (Y > 255 ? 255 : Y);
                data[index] = (byte) Y;
            }
        }

        return data;
    }

    /**
     * Built while the fragment is constructed, so it runs on that thread's looper, normally the
     * main thread. The decoding thread talks to the UI only through it. what 0 means no code was
     * found, and what 1 carries the decoded text in obj.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Both branches dismiss progressDialog first, because it was made
                    // non-cancelable when decoding began.
                    progressDialog.dismiss();
                    toast("未识别到二维码");
                    break;
                case 1:
                    progressDialog.dismiss();
                    String content = (String) msg.obj;
                    if (TextUtils.isEmpty(content)) {
                        toast("识别失败");
                    } else {
                        // Shows the decoded text in a plain dialog with a title and no buttons.
                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("识别内容").setMessage(content).create();
                        dialog.show();
                    }
                    break;
            }
        }
    };

    /**
     * Styles the URL tab as selected: its underline is shown and its title gets the larger pixel
     * size, the selected color and fake bold. The other two titles get the unselected size and
     * color. Only the URL input is left visible.
     */
    private void onFotUrlSelect(){
        mFotUrlBgLine.setVisibility(View.VISIBLE);
        mFotTextBgLine.setVisibility(View.GONE);
        mFotBusinessCardBgLine.setVisibility(View.GONE);
        int selectSize=getResources().getDimensionPixelSize(R.dimen.small_tool_title_select_size);
        int unSelectSize=getResources().getDimensionPixelSize(R.dimen.small_tool_title_unselect_size);
        fotUrl.setTextSize(TypedValue.COMPLEX_UNIT_PX,selectSize);
        fotText.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSelectSize);
        fotBusinessCard.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSelectSize);
        int selectColor=getResources().getColor(R.color.small_tool_title_select_color);
        int unSelectColor=getResources().getColor(R.color.small_tool_title_unselect_color);
        fotUrl.setTextColor(selectColor);
        fotText.setTextColor(unSelectColor);
        fotBusinessCard.setTextColor(unSelectColor);
        fotUrl.getPaint().setFakeBoldText(true);
        fotText.getPaint().setFakeBoldText(false);
        fotBusinessCard.getPaint().setFakeBoldText(false);
        fotWy.setVisibility(View.VISIBLE);
        fotWz.setVisibility(View.GONE);
        fotMp.setVisibility(View.GONE);
    }

    /**
     * Same styling as the URL tab, applied to the text tab; only the free-text input is left
     * visible.
     */
    private void onFotTextSelect(){
        mFotUrlBgLine.setVisibility(View.GONE);
        mFotTextBgLine.setVisibility(View.VISIBLE);
        mFotBusinessCardBgLine.setVisibility(View.GONE);
        int selectSize=getResources().getDimensionPixelSize(R.dimen.small_tool_title_select_size);
        int unSelectSize=getResources().getDimensionPixelSize(R.dimen.small_tool_title_unselect_size);
        fotUrl.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSelectSize);
        fotText.setTextSize(TypedValue.COMPLEX_UNIT_PX,selectSize);
        fotBusinessCard.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSelectSize);
        int selectColor=getResources().getColor(R.color.small_tool_title_select_color);
        int unSelectColor=getResources().getColor(R.color.small_tool_title_unselect_color);
        fotUrl.setTextColor(unSelectColor);
        fotText.setTextColor(selectColor);
        fotBusinessCard.setTextColor(unSelectColor);
        fotUrl.getPaint().setFakeBoldText(false);
        fotText.getPaint().setFakeBoldText(true);
        fotBusinessCard.getPaint().setFakeBoldText(false);
        fotWy.setVisibility(View.GONE);
        fotWz.setVisibility(View.VISIBLE);
        fotMp.setVisibility(View.GONE);
    }

    /**
     * Same styling applied to the card tab; only the contact-card fields are left visible.
     * initview calls it because selectedItem starts at 3.
     */
    private void onFotCardSelect(){
        mFotUrlBgLine.setVisibility(View.GONE);
        mFotTextBgLine.setVisibility(View.GONE);
        mFotBusinessCardBgLine.setVisibility(View.VISIBLE);
        int selectSize=getResources().getDimensionPixelSize(R.dimen.small_tool_title_select_size);
        int unSelectSize=getResources().getDimensionPixelSize(R.dimen.small_tool_title_unselect_size);
        fotUrl.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSelectSize);
        fotText.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSelectSize);
        fotBusinessCard.setTextSize(TypedValue.COMPLEX_UNIT_PX,selectSize);
        int selectColor=getResources().getColor(R.color.small_tool_title_select_color);
        int unSelectColor=getResources().getColor(R.color.small_tool_title_unselect_color);
        fotUrl.setTextColor(unSelectColor);
        fotText.setTextColor(unSelectColor);
        fotBusinessCard.setTextColor(selectColor);
        fotUrl.getPaint().setFakeBoldText(false);
        fotText.getPaint().setFakeBoldText(false);
        fotBusinessCard.getPaint().setFakeBoldText(true);
        fotWy.setVisibility(View.GONE);
        fotWz.setVisibility(View.GONE);
        fotMp.setVisibility(View.VISIBLE);
    }
}
