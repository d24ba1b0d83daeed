package com.fensazo.wsjtds.picedit.marker.models;

import java.io.Serializable;
import java.util.List;

/**
 * A watermark template, from the server's sticker config: the picture's own size, its kind
 * (0 one mark, 1 the mark tiled over the picture) and its texts.
 */
public class PicInfos implements Serializable {
    /**
     * TextInfo sizes and centres are measured against this size. On a picture of another width
     * they scale by its width / orgWidth, e.g. 540 / 1080 halves them.
     */
    private float orgWidth;
    private float orgHeight;
    private int waterType;
    private List<TextInfo> textInfos;

    public float getOrgWidth() {
        return orgWidth;
    }

    public float getOrgHeight() {
        return orgHeight;
    }

    public int getWaterType() {
        return waterType;
    }

    public List<TextInfo> getTextInfos() {
        return textInfos;
    }
}
