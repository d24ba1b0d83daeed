package com.fensazo.wsjtds.add.bean;

/**
 * One picked file of a join: its path and name, its picture size, its length and whether it is a
 * video.
 */
public class ImageComposeItem {
    /**
     * Filled only through setters: until set, the strings are null, the numbers 0 and video false.
     * Name, time and the video flag have setters only.
     */
    private String imagePath;
    private String imageName;
    private int width;
    private int height;
    private long time;
    private boolean video;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
