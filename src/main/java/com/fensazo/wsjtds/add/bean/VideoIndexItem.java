package com.fensazo.wsjtds.add.bean;

/**
 * One clip of a join: its file (replaced as it is scaled and padded), its place in the picked
 * order, and the size it is scaled to.
 */
public class VideoIndexItem {
    private String path;
    /**
     * Fixed at construction, so the clip keeps its place in the order while its path changes.
     */
    private int index;
    /**
     * False until set; sWidth and sHeight read 0 until set.
     */
    private boolean shouldScale;
    private int sWidth;
    private int sHeight;

    public VideoIndexItem(String path, int index) {
        this.path = path;
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIndex() {
        return index;
    }

    public boolean isShouldScale() {
        return shouldScale;
    }

    public void setShouldScale(boolean shouldScale) {
        this.shouldScale = shouldScale;
    }

    public int getsWidth() {
        return sWidth;
    }

    public void setsWidth(int sWidth) {
        this.sWidth = sWidth;
    }

    public int getsHeight() {
        return sHeight;
    }

    public void setsHeight(int sHeight) {
        this.sHeight = sHeight;
    }
}
