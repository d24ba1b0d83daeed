/*
 * Stand-in for the PlanarYUVLuminanceSource of the copied zxing scanner module
 * (com.google.zxing.camera, not served by any registry here): the luminance of a planar YUV
 * frame (its first dataWidth x dataHeight bytes are the Y plane), cropped to the rectangle
 * left, top, width, height, for zxing core's binarizers and readers.
 */
package com.google.zxing.camera;

import com.google.zxing.LuminanceSource;

public final class PlanarYUVLuminanceSource extends LuminanceSource {
    private final byte[] yuvData;
    private final int dataWidth;
    private final int left;
    private final int top;

    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                                    int width, int height) {
        super(width, height);
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.left = left;
        this.top = top;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // zxing's class refuses a row outside the crop, but this stub does not check y.
        System.arraycopy(yuvData, (top + y) * dataWidth + left, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        byte[] matrix = new byte[width * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuvData, (top + y) * dataWidth + left, matrix, y * width, width);
        }
        return matrix;
    }
}
