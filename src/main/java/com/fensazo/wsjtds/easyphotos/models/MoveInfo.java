package com.fensazo.wsjtds.easyphotos.models;

import java.io.Serializable;

/**
 * Where a sticker was moved to on its picture: the sideways shift in pixels, the downward shift as
 * a share of the picture's shown height (hp), and its scale and rotation. Keeping the height as a
 * share puts the sticker at the same place on pictures of other heights.
 */
public class MoveInfo implements Serializable {
    /**
     * The sideways shift stays in pixels, so it does not follow a change of width.
     */
    private float translateX;
    /**
     * Example: hp 0.25 on a picture shown 800 px high puts the sticker 200 px down. On one 1200 px
     * high, it goes 300 px down.
     */
    private float hp;
    private float scaleX;
    private float scaleY;
    private float rotation;

    public MoveInfo(float translateX, float hp, float scaleX, float scaleY, float rotation) {
        this.translateX = translateX;
        this.hp = hp;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getHp() {
        return hp;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }
}
