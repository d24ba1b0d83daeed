/*
 * Only the eight public fields cross a Parcel. writeToParcel writes them in constructor order, and
 * the Parcel constructor reads them back in that same order through the public constructor. A
 * photo rebuilt from a Parcel therefore has its editing fields at their defaults (null, false, 0),
 * and an editor must set them again after the photo moves between screens.
 */
package com.fensazo.wsjtds.easyphotos.models.album.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fensazo.wsjtds.picedit.marker.models.PicEdit;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A picked picture: its file, size and rotation, which travel between screens, and the editing
 * state the watermark editor keeps on it while it is open (stickers, brush, filter), which does
 * not.
 */
public class Photo implements Parcelable {
    public String name;
    public String path;
    public long time;
    public int width;
    public int height;
    public long size;
    public String type;
    /**
     * degree is a clockwise rotation, and when AlbumActivity builds the photo it is 0, 90, 180 or
     * 270.
     */
    public int degree;

    /**
     * The editing state starts unset (a null list, false flags, zero sizes and opacity), because
     * nothing here fills in defaults.
     */
    private List<PicEdit> picEdits;
    private boolean paint;
    private boolean paintDrawMode;
    private int paintColor;
    private int paintSize;
    private int eraserSize;
    private int opacity;
    private boolean canUndo;
    private GPUImageFilter filter;
    /**
     * The bitmap and the byte array are held by reference, and the setters don't copy them, so
     * later changes made by the caller show here.
     */
    private Bitmap rotateBitmap;
    private int fitHeight;
    private byte[] brushPicData;

    public Photo(String name, String path, long time, int width, int height, long size, String type, int degree) {
        this.name = name;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
        this.degree = degree;
    }

    /**
     * Reads must follow writeToParcel's order exactly (string, string, long, int, int, long,
     * string, int); a swap would shift every value after it.
     */
    protected Photo(Parcel in) {
        this(in.readString(), in.readString(), in.readLong(), in.readInt(), in.readInt(), in.readLong(),
                in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeString(type);
        dest.writeInt(degree);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild Photo objects, for example the list that AlbumActivity
     * returns under RESULT_PHOTOS.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public String getPath() {
        return path;
    }

    /**
     * Changes only the path, so width, height, size and degree still describe the file the photo
     * was built from.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public List<PicEdit> getPicEdits() {
        return picEdits;
    }

    public void setPicEdits(List<PicEdit> picEdits) {
        this.picEdits = picEdits;
    }

    public boolean isPaint() {
        return paint;
    }

    public void setPaint(boolean paint) {
        this.paint = paint;
    }

    public boolean isPaintDrawMode() {
        return paintDrawMode;
    }

    public void setPaintDrawMode(boolean paintDrawMode) {
        this.paintDrawMode = paintDrawMode;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public int getPaintSize() {
        return paintSize;
    }

    public void setPaintSize(int paintSize) {
        this.paintSize = paintSize;
    }

    public int getEraserSize() {
        return eraserSize;
    }

    public void setEraserSize(int eraserSize) {
        this.eraserSize = eraserSize;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public boolean isCanUndo() {
        return canUndo;
    }

    public void setCanUndo(boolean canUndo) {
        this.canUndo = canUndo;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getRotateBitmap() {
        return rotateBitmap;
    }

    public void setRotateBitmap(Bitmap rotateBitmap) {
        this.rotateBitmap = rotateBitmap;
    }

    public int getFitHeight() {
        return fitHeight;
    }

    public void setFitHeight(int fitHeight) {
        this.fitHeight = fitHeight;
    }

    public byte[] getBrushPicData() {
        return brushPicData;
    }

    public void setBrushPicData(byte[] brushPicData) {
        this.brushPicData = brushPicData;
    }
}
