package com.fensazo.wsjtds.zt.bean;

import java.io.Serializable;

/**
 * A coupon of the user: spend fill_money to get reduce_money off, valid until valid
 * ("yyyy-MM-dd HH:mm:ss"); state 1 is unused. Handed on in an Intent.
 */
public class CouponList implements Serializable {
    /**
     * Every field is a primitive or a String, so the whole object can travel in an Intent. A new
     * field must keep that.
     */
    private int id;
    private double fill_money;
    private double reduce_money;
    private int state;
    private String valid;
    private String title;

    public int getId() {
        return id;
    }

    public double getFill_money() {
        return fill_money;
    }

    public double getReduce_money() {
        return reduce_money;
    }

    public int getState() {
        return state;
    }

    /**
     * The only setter: state is the one field that changes after parsing.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getValid() {
        return valid;
    }

    public String getTitle() {
        return title;
    }
}
