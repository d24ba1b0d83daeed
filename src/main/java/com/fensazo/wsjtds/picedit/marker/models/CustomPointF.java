/*
 * A PointF with helpers that scale a vector to unit length and measure the signed angle from one
 * vector to another.
 */
package com.fensazo.wsjtds.picedit.marker.models;

import android.graphics.PointF;

public class CustomPointF extends PointF {

    public CustomPointF() {
        super();
    }

    public CustomPointF(float x, float y) {
        super(x, y);
    }

    //计算 customPointF1 到customPointF2的角度，相对与x轴
    public static float getAngle(CustomPointF customPointF1, CustomPointF customPointF2) {
        // 归一化.
        customPointF1.normalize();
        customPointF2.normalize();
        // Both arguments are normalized in place, so the caller's points change. The result is the
        // atan2 difference converted from radians to degrees; for example, going from (1,0) to
        // (0,1) gives 90.
        return (float) ((Math.atan2(customPointF2.y, customPointF2.x) - Math.atan2(customPointF1.y, customPointF1.x)) * 57.29577951308232);
    }

    //归一化
    public void normalize() {
        float sqrt = (float) Math.sqrt(this.x * this.x + this.y * this.y);
        this.x /= sqrt;
        this.y /= sqrt;
    }
}
