/*
 * Describes one layer of an edited picture in a serializable form. viewType says which kind of
 * layer it is, text layers use the text, color, line count, direction and alpha fields, and image
 * layers use picData. moveInfo is attached afterwards through its setter, since no constructor
 * takes it. Three constructors cover a bare type, an image-only layer and a text-only layer, and
 * fields a constructor skips keep their defaults.
 */
package com.fensazo.wsjtds.picedit.marker.models;

import com.fensazo.wsjtds.easyphotos.models.MoveInfo;

import java.io.Serializable;

public class PicEdit implements Serializable {

    private ViewType viewType;
    //文字
    private String text;
    //文字颜色
    private int textColor;
    //文字显示行数
    private int textCount = 1;
    //文字显示方向
    private int textDirection = 0;

    //图片
    private byte[] picData;
    private MoveInfo moveInfo;
   /**
    * alpha stays 0 unless the text constructor or setAlpha sets it.
    */
   private float alpha;

    public PicEdit(ViewType viewType) {
        this.viewType = viewType;

    }

    //只有图片的构造函数
    public PicEdit(ViewType viewType, byte[] picData) {
        this.viewType = viewType;
        this.picData = picData;
    }

    //只有文字的构造函数
    public PicEdit(ViewType viewType, String text, int textColor, int textCount, int textDirection,int alpha) {
        this.viewType = viewType;
        this.text = text;
        this.textColor = textColor;
        this.textCount = textCount;
        this.textDirection = textDirection;
        this.alpha=alpha;
    }


    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextCount() {
        return textCount;
    }

    public void setTextCount(int textCount) {
        this.textCount = textCount;
    }

    public int getTextDirection() {
        return textDirection;
    }

    public void setTextDirection(int textDirection) {
        this.textDirection = textDirection;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public byte[] getPicData() {
        return picData;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public MoveInfo getMoveInfo() {
        return moveInfo;
    }

    public void setMoveInfo(MoveInfo moveInfo) {
        this.moveInfo = moveInfo;
    }

    @Override
    public String toString() {
        // Prints the byte count of picData rather than its contents, giving 0 for both null and
        // empty arrays; alpha is not printed.
        int size = 0;
        if (picData != null && picData.length > 0) {
            size = picData.length;
        }
        return "PicEdit{" +
                "viewType=" + viewType +
                ", text='" + text + '\'' +
                ", textColor=" + textColor +
                ", textCount=" + textCount +
                ", textDirection=" + textDirection +
                ", picData=" + size +
                ", moveInfo=" + moveInfo +
                '}';
    }
}
