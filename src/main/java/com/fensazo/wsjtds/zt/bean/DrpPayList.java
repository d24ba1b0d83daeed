/*
 * Holds the record's creation time, payee account and name, amount, remarks and a numeric state;
 * all are exposed through getters and there are no setters.
 */
package com.fensazo.wsjtds.zt.bean;

/**
 * A withdrawal record.
 */
public class DrpPayList {
    private String ctime;
    private String pay_account;
    private String pay_name;
    private double pay_amount;
    private String remarks;
    private int state;

    public String getCtime() {
        return ctime;
    }

    public String getPay_account() {
        return pay_account;
    }

    public String getPay_name() {
        return pay_name;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getState() {
        return state;
    }
}
