/*
 * Holds a user name, creation time, amount and numeric state, exposed through getters with no
 * setters.
 */
package com.fensazo.wsjtds.zt.bean;

/**
 * An income record from an invited user.
 */
public class UseProfit {
    private String user_name;
    private String ctime;
    private double amount;
    private int state;

    public String getUser_name() {
        return user_name;
    }

    public String getCtime() {
        return ctime;
    }

    public double getAmount() {
        return amount;
    }

    public int getState() {
        return state;
    }
}
