package com.fensazo.wsjtds.add.bean;

import com.fensazo.wsjtds.constant.Constants;

/**
 * Marker files that record a first use of a video tool: FIRST_USE + FIRST_USE_VIDEO_X is the
 * path of the marker that FileUtils.createFile makes once that tool has saved a file.
 */
public class FileSave {
    /**
     * The folder name starts with a dot, which file browsers commonly hide.
     */
    public static final String FIRST_USE = Constants.SAVE_PATH_VIDEO + "/.first_use/";
    public static final String FIRST_USE_VIDEO_BAC = "video_back_run";
    public static final String FIRST_USE_VIDEO_SELECT = "video_select";
    public static final String FIRST_USE_VIDEO_SPEED = "video_speed";
}
