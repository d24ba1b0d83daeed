package com.fensazo.wsjtds.add.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the video tools: copying a result to where it is kept, and making marker files.
 */
public class FileUtils {

    /**
     * Copies src to dst, making dst's folder if needed. False, with no dst left behind, when src
     * is null or not a file or the copy fails.
     */
    public static boolean doCopyFile(String src, String dst) {
        if (src == null || !new File(src).isFile()) {
            return false;
        }
        File dstFile = new File(dst);
        File parent = dstFile.getParentFile();
        if (parent != null) {
            // The result of mkdirs is not checked. A folder that cannot be made shows up as the
            // open below failing.
            parent.mkdirs();
        }
        // An existing dst is overwritten. Both streams are closed before the catch runs.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buffer = new byte[64 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            // Removes a partial copy, so a false answer leaves no dst behind.
            dstFile.delete();
            return false;
        }
    }

    /** Makes an empty file at path, and its folders, unless it exists. */
    public static void createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            // createNewFile answers false and changes nothing when the file exists. A failure is
            // only printed.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
