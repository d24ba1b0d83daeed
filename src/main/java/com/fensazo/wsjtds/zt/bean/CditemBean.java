/*
 * Holds one code string, cd, exposed only through getCd.
 */
package com.fensazo.wsjtds.zt.bean;

/**
 * An activation code.
 */
public class CditemBean {
    private String cd;

    public String getCd() {
        return cd;
    }
}
