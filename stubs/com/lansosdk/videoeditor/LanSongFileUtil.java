/*
 * Stand-in for LanSong's LanSongFileUtil (com.lansosdk.videoeditor, not served by any registry
 * here), as far as the project calls it: deletes a folder with everything in it or one file,
 * tells whether a file exists, and makes the folder that the editor's files are to go in (kept
 * for VideoEditor; the system's temp folder until one is set).
 */
package com.lansosdk.videoeditor;

import java.io.File;

public class LanSongFileUtil {
    static String tempDir = System.getProperty("java.io.tmpdir");

    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /** True for a path naming a file that exists; false for null. */
    public static boolean fileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /** Makes the folder, if missing, that the editor is to write its output files in. */
    public static void setTempDIR(String dir) {
        tempDir = dir;
        new File(dir).mkdirs();
    }
}
