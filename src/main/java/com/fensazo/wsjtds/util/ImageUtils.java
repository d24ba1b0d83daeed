/*
 * Writes bitmaps to PNG files with time-stamped names, converts bitmaps to and from Base64 text,
 * and reads image files back as bitmaps. The two-argument write helpers build a name from
 * getDateToString, delegate to the three-argument writeBitmapToFile, and return the name only when
 * the write succeeded, otherwise null. The Base64 pair matches BitmapAndStringUtils line for line.
 */
package com.fensazo.wsjtds.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
	/**
	 * This is a mutable public static path. Changing it affects every later call that builds a
	 * name or creates the directory.
	 */
	public static String imagePath="./sdcard/Screen/";
	
	public static boolean writeBitmapToFile(String fileName, Bitmap bitmap, int quality) {
		 try {
		  // The imagePath directory is created first, and fileName is then written exactly as
		  // given.
		  File dir = new File(imagePath);
		  if (!dir.exists()) {
			  dir.mkdirs();
		  } 
		  File file=new File(fileName);
		  // An existing file with the same name is deleted first, so a second write within the
		  // same second replaces the earlier image.
		  if(file.exists()) {
			  file.delete();
		  }
		  FileOutputStream fos = new FileOutputStream(file);
		  BufferedOutputStream bos = new BufferedOutputStream(fos);
		  // PNG is lossless, so the quality argument has no effect on the output.
		  bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
		  bos.flush();
		  bos.close();	   
		  return true;
		 } catch (IOException e) {
		  // Write failures are logged and any partial file is removed, so the file exists only after a successful write.
		  e.printStackTrace();
		  new File(fileName).delete();
		  return false;
		 }
	}

    /**
     * 将bitmap转换成base64的字符串
     *
     * @param icon bitmap对象
     * @return base64的字符串
     */
    public static String convertIconToString(Bitmap icon) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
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
            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

	public static String writeBitmapToFile(Bitmap bitmap, int quality) {
		String imgName = getImageTimeName();
		// Returns the generated path on success and null on failure, so callers should check for
		// null before using it.
		return writeBitmapToFile(imgName,bitmap, quality) ? imgName : null;
	}

	public static String writeBitmapToternerFile(Context context,Bitmap bitmap, int quality) {
		String imgName = getImageTimeName(context);
		return writeBitmapToFile(imgName,bitmap, quality) ? imgName : null;
	}

    public static String getImageTimeName() {
    	// Names look like img_ followed by 14 digits of local time, down to the second, with a
    	// .png extension.
    	String fileName = imagePath+"img_"+getDateToString()+".png";
    	return fileName;
    }

	public static String getImageTimeName(Context context) {
		String fileName = context.getFilesDir() +"img_"+getDateToString()+".png";
		return fileName;
	}

	public static String getDateToString(){
		long millisSeconds = System.currentTimeMillis();
		Date date = new Date(millisSeconds);
		// A new SimpleDateFormat is created on each call, so concurrent callers share no formatter
		// state.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String timeStr = sdf.format(date);
		return timeStr;
	}
	

    
    public static Bitmap openImage(String filePath) {
    	Bitmap bitmap=null;
    	try {
    		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(filePath));
    		// decodeStream returns null for data it cannot decode. A missing file is logged, and
    		// null is returned in that case too.
    		bitmap = BitmapFactory.decodeStream(bis);
			bis.close();
    	} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return bitmap;
    }
}
