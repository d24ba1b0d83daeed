/*
 * Plain holder with a getter and setter for each field and no other logic.
 */
package com.fensazo.wsjtds.bean;

/**
 * A function of the home screen: id, name, icon and whether it needs VIP.
 */
public class FunctionBean {
    /**
     * Until a setter runs, the fields keep Java defaults: 0, null and false, so need_vip starts
     * off.
     */
    private int f_id;
    private String f_ne;
    private int f_im;
    private boolean need_vip;

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public String getF_ne() {
        return f_ne;
    }

    public void setF_ne(String f_ne) {
        this.f_ne = f_ne;
    }

    public int getF_im() {
        return f_im;
    }

    public void setF_im(int f_im) {
        this.f_im = f_im;
    }

    public boolean isNeed_vip() {
        return need_vip;
    }

    public void setNeed_vip(boolean need_vip) {
        this.need_vip = need_vip;
    }
}
