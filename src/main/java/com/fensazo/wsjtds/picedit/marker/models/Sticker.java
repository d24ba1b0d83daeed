/*
 * A persistent sticker record. Extending LitePal's DataSupport lets instances be saved to and
 * loaded from the local database, and Serializable lets them be passed whole between components.
 * The adapters render picData, expecting a non-null array and treating an empty one as having no
 * image.
 */
package com.fensazo.wsjtds.picedit.marker.models;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class Sticker extends DataSupport implements Serializable {
    /**
     * These are the codes stored in stickerType, numbered 1 to 4. A new Sticker has stickerType 0,
     * which matches none of them.
     */
    public static int STICKER_WATER_MARKER = 1;
    public static int STICKER_IMAGE = 2;
    public static int STICKER_LABEL = 3;
    public static int STICKER_CODE = 4;

    private String imageUrl;//在线贴图地址
    private int stickerType;//水印类型，取值见 STICKER_* 常量
    private byte[] picData;//bitmap数据
    private int isvip;//是否仅vip可用
    private String config;//水印参数配置信息
    private String origiUrl;//原始图

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public byte[] getPicData() {
        return picData;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getOrigiUrl() {
        return origiUrl;
    }

    public void setOrigiUrl(String origiUrl) {
        this.origiUrl = origiUrl;
    }
}
