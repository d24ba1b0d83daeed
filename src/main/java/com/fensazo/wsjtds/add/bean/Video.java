package com.fensazo.wsjtds.add.bean;

/**
 * One video of the media store: its file and its length in milliseconds.
 */
public class Video {
    private String path;
    /**
     * In milliseconds; the grid divides it by 1000 to show m:ss.
     */
    private long duration;

    public Video(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
