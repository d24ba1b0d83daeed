/*
 * An immutable set of six sizes for one chat font preset: the constructor fixes all of them and
 * only getters follow, so a different preset means building a new object.
 */
package com.fensazo.wsjtds.bean;

/**
 * The sizes of a chat's font preset: avatar size in dp, text sizes in sp.
 */
public class WxFontBean {
    private int headSize;
    private int titleSize;
    private int textSize;
    private int timeSize;
    private int systemMsgSize;
    private int shareInfoSize;

    /**
     * Arguments come in the same order as the fields, and no range is checked, so zero or negative
     * sizes pass through unchanged.
     */
    public WxFontBean(int headSize, int titleSize, int textSize, int timeSize, int systemMsgSize, int shareInfoSize) {
        this.headSize = headSize;
        this.titleSize = titleSize;
        this.textSize = textSize;
        this.timeSize = timeSize;
        this.systemMsgSize = systemMsgSize;
        this.shareInfoSize = shareInfoSize;
    }

    public int getHeadSize() {
        return headSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTimeSize() {
        return timeSize;
    }

    public int getSystemMsgSize() {
        return systemMsgSize;
    }

    public int getShareInfoSize() {
        return shareInfoSize;
    }
}
