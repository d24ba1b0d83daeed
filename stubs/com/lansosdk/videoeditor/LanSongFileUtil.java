/*
 * Stand-in for LanSong's LanSongFileUtil (com.lansosdk.videoeditor, not served by any registry
 * here), as far as BaseActivity calls it: deletes a folder with everything in it.
 */
package com.lansosdk.videoeditor;

import java.io.File;

public class LanSongFileUtil {

    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
}
