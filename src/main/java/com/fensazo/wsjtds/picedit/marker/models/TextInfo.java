package com.fensazo.wsjtds.picedit.marker.models;

import java.io.Serializable;

/**
 * One text of a watermark template, in the template's own pixels: its words, kind (1 the title,
 * 2 the contact, with an icon), alignment (0 centre, 1 start, else end), colour as hex without
 * "#", box size and the box's centre (marginX, marginY).
 */
public class TextInfo implements Serializable {
    private String text;
    private int textType;
    private int align;
    /**
     * Stored without "#", so it needs the prefix before parsing, e.g. "FF0000" becomes "#FF0000".
     */
    private String textColor;
    private float width;
    private float height;
    /**
     * These give the box's centre, not its corner: the left edge is marginX - width / 2, e.g. 300
     * - 200 / 2 = 200.
     */
    private float marginX;
    private float marginY;

    public String getText() {
        return text;
    }

    public int getTextType() {
        return textType;
    }

    public int getAlign() {
        return align;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getMarginX() {
        return marginX;
    }

    public float getMarginY() {
        return marginY;
    }
}
