/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: one image of a feedback item or reply: its path.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ImageBean {

    private String path;

    public String getPath() {
        return path;
    }
}
