/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: one region of the config's region list: its name and kind (province or city).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Region {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
