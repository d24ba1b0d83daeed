/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: one ad: where it shows, its image and its link.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Ads {

    private String pos;
    private String img;
    private String link;

    public String getPos() {
        return pos;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
