/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: the answer to the new-version call: whether there is one, and its name, notes and
 * download link.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class GetNewBean {

    private boolean hasnew;
    private String vername;
    private String log;
    private String downurl;

    public boolean isHasnew() {
        return hasnew;
    }

    public String getVername() {
        return vername;
    }

    public String getLog() {
        return log;
    }

    public String getDownurl() {
        return downurl;
    }
}
