/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: one feedback item in the list: id, title, text, type, state and the time it was
 * added.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ServiceItemBean {

    private int id;
    private String title;
    private String describe;
    private String type;
    private int status;
    private String addtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }
}
