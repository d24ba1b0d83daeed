/*
 * Converts bitmaps to and from Base64 text and decodes image files downsampled toward a requested
 * size. getDecodeBitmapFromFile decodes in two passes: it first reads only the image bounds, then
 * passes them to calculateInSampleSize to choose a subsampling factor before the real decode.
 * getHeadBitmap applies that path with a 35dp square as the target.
 */
package com.fensazo.wsjtds.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap对象 和 String 互转
 */
public class BitmapAndStringUtils {
    //*********************************Bitmap和指定格式String类型相互转换*********************************

    /**
     * 将bitmap转换成base64的字符串
     *
     * @param icon bitmap对象
     * @return base64的字符串
     */
    public static String convertIconToString(Bitmap icon) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100 here. The Base64 DEFAULT
        // flag wraps the output with line breaks.
        icon.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }

    //通过编码器对指定字符串解码
    //通过位图工厂进行解码,位图起始点为0,字节长度为解码器的长度

    /**
     * 将base64的字符转换成bitmap
     *
     * @param base64Str base64的字符串
     * @return bitmap对象
     */
    public static Bitmap convertStringToIcon(String base64Str) {
        try {
            // Invalid Base64 throws and is turned into null. Valid Base64 that is not an image
            // also yields null, because decodeByteArray returns null for it.
            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

//*******************************************获取bitmap并压缩************************************************************************
    //获取最大尺寸和图片尺寸
    //如果图片有一方比最大要求的大,才开始压缩.

    /**
     * 计算可以压缩图片大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // The factor stays 1 unless a side exceeds its limit. For example, a 4000-wide by
        // 3000-high image with a 105 by 105 limit gives a width ratio of round(38.1) = 38 and a
        // height ratio of round(28.57) = 29, and the minimum, 29, is returned.
        if (height > reqHeight || width > reqWidth) {
            //计算实际宽高和预期宽高的比例
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // Taking the smaller ratio keeps both decoded sides near or above the requested size.
            // Because of rounding they can fall slightly short: 3000 / 29 is about 103, below 105.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

//*****************************************************************************************************************

    /**
     * 获取路径的压缩图片
     *
     * @param fileName  路径
     * @param reqWidth  最大宽度
     * @param reqHeight 最大高度
     */
    public static Bitmap getDecodeBitmapFromFile(String fileName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置这个参数，可以让bitmap只进行预算,不支付空间
        options.inJustDecodeBounds = true;
        //调用此方法过程中不会生成Bitmap。但是Options值被改变分辨率
        BitmapFactory.decodeFile(fileName, options);
        // This step depends on the bounds-only decode just before it having filled outWidth and
        // outHeight. inJustDecodeBounds must be reset before the second decode, or no pixels would
        // be returned.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(fileName, options);
    }

    /**
     * 返回指定路径头像图片
     *
     * @param content  应用上下文对象
     * @param filePath 要转换的路径
     * @return 压缩后的bitmap
     */
    public static Bitmap getHeadBitmap(Context content, String filePath) {
       // Both limits are 35dp converted to pixels, so a head image is downsampled until it is
       // close to a 35dp square.
       return  BitmapAndStringUtils.getDecodeBitmapFromFile(filePath,
                DisplayUtil.dp2Px(content, 35), DisplayUtil.dp2Px(content, 35));

    }


}
