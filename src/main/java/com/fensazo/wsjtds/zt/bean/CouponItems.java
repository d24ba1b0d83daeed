package com.fensazo.wsjtds.zt.bean;

/**
 * A coupon that can be claimed.
 */
public class CouponItems {
    /**
     * Only the id is kept; it names the coupon to claim.
     */
    private int id;

    public int getId() {
        return id;
    }
}
