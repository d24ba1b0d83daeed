package com.fensazo.wsjtds.bean;

/**
 * An activation-code product: id, name (na), price (at), original price (ol), pw and remark (rk).
 */
public class CdkeyGoods {
    private int id;
    private String na;
    /**
     * Prices are doubles, so sums can carry rounding, as 0.1 + 0.2 does.
     */
    private double at;
    private double ol;
    private String pw;
    private String rk;

    public int getId() {
        return id;
    }

    public String getNa() {
        return na;
    }

    public double getAt() {
        return at;
    }

    public double getOl() {
        return ol;
    }

    public String getPw() {
        return pw;
    }

    public String getRk() {
        return rk;
    }
}
