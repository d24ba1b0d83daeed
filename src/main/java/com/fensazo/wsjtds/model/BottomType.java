package com.fensazo.wsjtds.model;

/**
 * Declaration order fixes ordinal() and values(), so reordering changes both.
 */
public enum BottomType {

    WATER_MARKER,//水印
    IMAGE_STICKER,//贴纸
    TEXT,//字体
    PAINT,//绘画
    LABEL,//标签
    FILTER,//滤镜
    QR_CODE,//二维码
    FRAME,//相框
    SPEED,//变速
    CROP,//裁剪
    BACK_RUN,//倒放
    MUSIC,//配乐
    MIRROR,//镜像
    BEAUTIFY,//美化
}
