/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: the user's VIP state: whether it is out (not paid or expired) and until when.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Vip {

    private boolean isout;
    private String time;

    public boolean isIsout() {
        return isout;
    }

    public void setIsout(boolean isout) {
        this.isout = isout;
    }

    public String getTime() {
        return time;
    }
}
