/*
 * Static Android helpers covering several areas: the exit dialog and window styling, resource id
 * lists, QR code drawing and reading, unit conversion, clipboard access, image URLs for an object
 * storage bucket, a stored final video size, and checks of the server switch and region lists
 * against the build channel. The class holds no state of its own. Persisted values go through
 * SpUtils, switches come from DataSaveUtils, and storage parameters come from
 * Utils.getAliOssParam. recoQRCode relies on rgb2YUV to turn a bitmap into the luminance buffer
 * that ZXing reads. isShowWebPageByIpAddesss reads the channel through getChannelValue and matches
 * it with containsStrin.
 */
package com.fensazo.wsjtds.add.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Region;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.base.Addresss;
import com.fensazo.wsjtds.constant.Constants;
import com.lansosdk.videoeditor.LanSongFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CommonUtils {


    /**
     * 退出弹窗
     *
     * @param activity
     */
    public static void showExitDialog(Activity activity) {
        // The click listener only receives clicks for these two view ids, which must exist in
        // dialog_exit.
        int[] idArr = new int[]{R.id.tv_finish, R.id.tv_continue};
        final CenterDialog dialog = new CenterDialog(activity, R.layout.dialog_exit, idArr, false);
        dialog.setOnCenterClickListener((obj, view) -> {
            switch (view.getId()) {
                // The temporary save directory is deleted before the activity finishes, so leaving
                // through this button discards any unsaved work files.
                case R.id.tv_finish:
                    //清除文件
                    File dir = new File(Constants.TEMP_SAVE_PATH);
                    LanSongFileUtil.deleteDir(dir);
                    activity.finish();
                    break;

                // Continue does no work here; whether the dialog closes is left to CenterDialog.
                case R.id.tv_continue:

                    break;

                default:
                    break;

            }
        });
        dialog.show();
    }

    /**
     * A copy of the drawable tinted with the colour; the original is left as it is.
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // Calling mutate after wrap gives this instance its own state, so the tint set next does
        // not spread to other drawables loaded from the same resource.
        Drawable tinted = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /**
     * The color argument is a color resource id, not a color int, because it is resolved through
     * getResources().getColor.
     */
    public static void setImmersionStatusBar(Activity mActivity, int color) {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = mActivity.getWindow();
            // Without this flag the window does not draw the status bar background, and the color
            // set next would not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(mActivity.getResources().getColor(color));
        }
    }

    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // Hides the status bar for this window; the flag stays set until something clears it.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static List<Integer> getBorders(Context context) {
        List<Integer> list = new ArrayList<>();
        // The loop runs from 0 to 20 inclusive and yields 21 ids for bk_0 through bk_20.
        // getIdentifier returns 0 for a name that has no mipmap, so a missing file gives a 0 entry
        // rather than a shorter list.
        for (int i = 0; i <= 20; i++) {
            list.add(context.getResources().getIdentifier("bk_" + i, "mipmap", context.getPackageName()));
        }
        return list;

    }

    public static List<Integer> getStickers(Context context) {
        List<Integer> list = new ArrayList<>();
        // Slot 0 holds the bk_0 mipmap and the stickers start at index 1, so sticker_n sits at
        // index n in a list of 51 entries.
        list.add(0, context.getResources().getIdentifier("bk_" + 0, "mipmap", context.getPackageName()));
        for (int i = 1; i <= 50; i++) {
            list.add(context.getResources().getIdentifier("sticker_" + i, "mipmap", context.getPackageName()));
        }
        return list;

    }

    public static List<Integer> getLables(Context context) {
        List<Integer> list = new ArrayList<>();
        // The numbering starts at 1, giving 20 ids for lable_1 to lable_20; the watermark list
        // below holds 24 in the same way.
        for (int i = 1; i <= 20; i++) {
            list.add(context.getResources().getIdentifier("lable_" + i, "mipmap", context.getPackageName()));
        }
        return list;
    }

    public static List<Integer> getWaterMarker(Context context) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            list.add(context.getResources().getIdentifier("watermarker_" + i, "mipmap", context.getPackageName()));
        }
        return list;
    }

    public static boolean isEmpty(String content) {
        // True for null or a zero-length string; a string of only spaces counts as not empty.
        return content == null || content.equals("") || content.length() <= 0;
    }

    /**
     * A switch's val2 packs a contact account and a link as "account&link". This is the part
     * before the first "&" (all of val2 when it has none), "" for null.
     */
    public static String getVal2Str1(String val2) {
        if (val2 == null) return "";
        // For example, "wx123&page?a=1&b=2" splits at index 5, so this returns "wx123" and
        // getVal2Str2 returns "page?a=1&b=2".
        int i = val2.indexOf('&');
        return (i < 0 ? val2 : val2.substring(0, i)).trim();
    }

    /**
     * The link after the first "&" of val2 (it may hold "&" itself), "" when there is none.
     */
    public static String getVal2Str2(String val2) {
        if (val2 == null) return "";
        int i = val2.indexOf('&');
        return i < 0 ? "" : val2.substring(i + 1).trim();
    }

    /**
     * Returns null when ZXing cannot encode the content. Both colors are ARGB ints, but the
     * RGB_565 bitmap drops their alpha.
     */
    public static Bitmap generateBitmap(String content, int width, int height, int bcolor, int fcolor) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, Object> hst = new HashMap<>();
        // UTF-8 is set so that non-ASCII content, such as Chinese text, is encoded byte for byte
        // rather than in the default charset.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = null;
        Bitmap bitmap = null;
        try {
            matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // The pixels are stored row-major, so module (x, y) goes to index y*width+x. For a
            // 300×300 code, (10, 2) maps to 610.
            int[] pixel = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixel[y * width + x] = fcolor;
                    } else {
                        pixel[y * width + x] = bcolor;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(pixel, 0, width, width, height, Bitmap.Config.RGB_565);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * dip转为PX
     */
    public static int dip2px(Context context, int dipValue) {
        float fontScale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dip at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * fontScale + 0.5d);
    }

    /**
     * PX转为dp
     */
    public static int px2dip(Context context, int pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, int pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Unlike density, scaledDensity includes the user's font size setting, so sp values follow
        // the system text scale.
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    public static float px2SP(Context context, int pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // This float version keeps the fraction and still adds 0.5. For example, 30px at
        // scaledDensity 3.0 returns 10.5.
        return pxValue / scaledDensity + 0.5f;
    }

    /**
     * * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, int spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }


    public static void setPrimaryClip(Context context, String content) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("content", content);
        // 把剪贴数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
        // This is the only difference from setPrimaryClip1, which copies the same text without a
        // toast.
        ToastUtils.showShortToast("内容已复制到剪切板");
    }

    public static void setPrimaryClip1(Context context, String content) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("content", content);
        // 把剪贴数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
    }


    /**
     * 获取剪贴板内容
     *
     * @param context
     * @return
     */
    public static CharSequence getPrimaryClip(Context context) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // When the clipboard service is unavailable, the result is an empty string instead of an
        // exception.
        if (clipboard == null)
            return "";

        // 获取剪贴板的剪贴数据集
        ClipData clipData = clipboard.getPrimaryClip();
        CharSequence text = "";
        if (clipData != null && clipData.getItemCount() > 0) {
            // 从数据集中获取（粘贴）第一条文本数据
            ClipData.Item item = clipData.getItemAt(0);
            // Only the first item is read. ClipData.Item.getText returns null for items without
            // text, such as URI or intent items, so callers can receive null as well as "".
            if (item != null)
                text = item.getText();

        }
        return text;
    }


    /**
     * Returns the decoded text, or null when the file cannot be decoded, no code is found, or the
     * text is empty.
     */
    public static String recoQRCode(String filePath) {
        Hashtable<DecodeHintType, Object> tempHashtable = new Hashtable<DecodeHintType, Object>();
        tempHashtable.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // 通过解析获得压缩比例
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels, so that a sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        // The sample size scales the height down toward about 200px. A 1000px image gives 5, and a
        // 150px image gives 0, which is raised to 1. BitmapFactory rounds the value down to a
        // power of two, so 5 decodes at 1/4.
        int be = (int) (options.outHeight / 200f);
        if (be <= 0)
            be = 1;
        options.inSampleSize = be;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        if (bmp == null)
            return null;

        // The crop covers the whole frame, and false means no horizontal flip.
        LuminanceSource source = new PlanarYUVLuminanceSource(rgb2YUV(bmp), bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(),
                bmp.getHeight(), false);

        MultiFormatReader reader = new MultiFormatReader();

        BinaryBitmap mBinaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // MultiFormatReader tries every format it supports, with the UTF-8 hint not applied
            // here. It throws NotFoundException when nothing is found, which ends in the null
            // return below.
            String rawstring = reader.decode(mBinaryBitmap).getText();
            if (!Utils.isEmpty(rawstring)) {
                return rawstring;
            }
        } catch (NotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a planar buffer for the bitmap in its current orientation.
     */
    private static byte[] rgb2YUV(Bitmap bmp) {
        int argb[] = new int[bmp.getWidth() * bmp.getHeight()];

        bmp.getPixels(argb, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

        int size = bmp.getWidth() * bmp.getHeight();

        // The buffer is sized as width*height*3/2 for a YUV 4:2:0 layout. Only the first
        // width*height bytes, the luminance plane that PlanarYUVLuminanceSource reads, are
        // written, and the rest stays at its zero default.
        byte[] yuv = new byte[size * 3 / 2];
        int y, u, v;

        for (int j = 0; j < bmp.getHeight(); j++) {

            for (int i = 0; i < bmp.getWidth(); i++) {
                int r, g, b;

                r = (argb[j * bmp.getWidth() + i]) & 0xff;
                g = (argb[j * bmp.getWidth() + i] >> 8) & 0xff;
                b = (argb[j * bmp.getWidth() + i] >> 16) & 0xff;

                // This is the integer studio-range luma formula. The +128 rounds before the shift
                // by 8, and the +16 offset puts black at 16, which is why the clamp below floors y
                // at 16.
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                y = y < 16 ? 16 : (y > 255 ? 255 : y);
                u = u < 0 ? 0 : (u > 255 ? 255 : u);
                v = v < 0 ? 0 : (v > 255 ? 255 : v);

                yuv[j * bmp.getWidth() + i] = (byte) y;
            }
        }
        return yuv;
    }

    public static String getImgProcess(int w, int h) {
        // The suffix is an OSS image-processing query: m_lfit scales the image to fit inside w×h
        // while keeping its aspect ratio. For example, 200 and 200 give
        // "?x-oss-process=image/resize,m_lfit,w_200,h_200".
        return "?x-oss-process=image/resize,m_lfit,w_" + w + ",h_" + h;
    }

    public static String getHeadUrl(String buket, String path) {
        // Every URL builder returns null until the storage parameters are available, so callers
        // must handle null.
        AliOssBean aliOssBean = Utils.getAliOssParam();
        if (aliOssBean != null)
            return "http://" + buket + "." + aliOssBean.getEndpoint() + "/" + path + getImgProcess(200, 200);
        return null;
    }

    public static String getImgUrl(String buket, String path, int w, int h) {
        AliOssBean aliOssBean = Utils.getAliOssParam();
        if (aliOssBean != null)
            return "http://" + buket + "." + aliOssBean.getEndpoint() + "/" + path + getImgProcess(w, h);
        return null;
    }


    public static String getImgUrl(String buket, String path) {
        AliOssBean aliOssBean = Utils.getAliOssParam();
        if (aliOssBean != null)
            return "http://" + buket + "." + aliOssBean.getEndpoint() + "/" + path;
        return null;
    }

    /**
     * These are the preference keys shared by the getters and setFinalVideoSize, so both sides
     * must use the same names.
     */
    public final static String FINAL_VIDEO_WIDTH = "final_video_width";
    public final static String FINAL_VIDEO_HEIGHT = "final_video_height";

    /**
     * 获取最终视频宽度
     */
    public static int getFinalVideoWidth() {
        // The getters fall back to 630×1120, a 9:16 portrait size, until setFinalVideoSize has
        // stored values.
        return SpUtils.getInstance().getInt(FINAL_VIDEO_WIDTH, 630);
    }

    /**
     * 获取最终视频高度
     */
    public static int getFinalVideoHeight() {
        return SpUtils.getInstance().getInt(FINAL_VIDEO_HEIGHT, 1120);
    }

    /**
     * 设置最终视频大小
     */
    public static void setFinalVideoSize(int width, int height) {
        SpUtils.getInstance().putInt(FINAL_VIDEO_WIDTH, width);
        SpUtils.getInstance().putInt(FINAL_VIDEO_HEIGHT, height);
    }

    /**
     * 获取华为上架控制
     *
     * @param code
     * @param channelName
     * @return
     */
    public static boolean isOpenSwtByCodeForHuangWeiSwt(String code, String channelName) {
        // Any null or empty switch list gives false.
        List<Swt> swtList = DataSaveUtils.getInstance().getSwt();
        if (swtList != null && swtList.size() > 0) {
            for (Swt swt : swtList) {
                // The loop does not stop at the first switch with this code. A later entry with
                // the same code can still match, and true needs val1 == 2 and val2 exactly equal
                // to the channel name, case-sensitive.
                if (swt.getCode().equals(code)) {
                    if (swt.getVal1() == 2) {
                        if (swt.getVal2().equals(channelName)) {
                            return true;
                        }

                    }
                }
            }
        }
        return false;
    }

    /**
     * 华为地区
     *
     * @param addresss
     * @param alist
     * @param context
     * @return
     */
    public static boolean isShowWebPageByIpAddesss(Addresss addresss, List<Region> alist, Context context) {

        if (alist == null) {
            return false;
        }
        if (addresss == null) {
            return false;
        }
        // When the meta-data key is missing, getString returns null, and containsStrin treats null
        // as no match, so that case takes the second branch.
        String channel = CommonUtils.getChannelValue(context, "UMENG_CHANNEL");
        boolean isOk = false;
        // The match is a case-sensitive substring test, so a channel such as "HuaWei_store" takes
        // the first branch. That branch compares type 1 names with the province and type 2 names
        // with the city.
        if (containsStrin(channel, "HuaWei")) {
            for (Region region : alist) {
                if (region.getType() == 1) {

                    // Names must equal the address fields exactly. A region named "Guangdong" does
                    // not match a province given as "Guangdong Province".
                    if (region.getName().equals(addresss.getResult().getProvince())) {
                        isOk = true;
                        break;
                    }
                } else if (region.getType() == 2) {
                    if (region.getName().equals(addresss.getResult().getCity())) {
                        isOk = true;
                        break;
                    }
                }
            }

            if (isOk) {
                return true;
            } else {
                return false;
            }


        } else {

            // Every other channel uses its own region entries, type 11 for provinces and type 12
            // for cities, so a single list can hold rules for both kinds of channel. Regions with
            // other types are ignored, and an empty list gives false.
            for (Region region : alist) {
                if (region.getType() == 11) {
                    if (region.getName().equals(addresss.getResult().getProvince())) {
                        isOk = true;
                        break;
                    }
                } else if (region.getType() == 12) {
                    if (region.getName().equals(addresss.getResult().getCity())) {
                        isOk = true;
                        break;
                    }
                }
            }
            if (isOk) {
                return true;

            } else {
                return false;
            }

        }
    }


    /**
     * 获取渠道名称
     *
     * @param ctx
     * @param metaKey
     * @return
     */
    public static String getChannelValue(Context ctx, String metaKey) {
        ApplicationInfo ai = null;
        try {

            ai = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string is returned only when the package lookup fails; a key missing from the
        // meta-data gives null instead.
        if (ai == null) {
            return "";
        }
        return ai.metaData.getString(metaKey);
    }

    private static boolean containsStrin(String s1, String s2) {
        // Returns false when either string is null or empty.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2))
            return false;
        return s1.contains(s2);
    }
}
