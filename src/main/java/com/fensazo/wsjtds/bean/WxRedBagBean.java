/*
 * A plain holder of five text values for a red packet in a chat, each stored and returned
 * unchanged by its own getter and setter.
 */
package com.fensazo.wsjtds.bean;

/**
 * A red packet in a chat, kept as JSON in the message text.
 */
public class WxRedBagBean {
    private String bag_change;
    private String bag_context;
    private String bag_gettime;
    /**
     * bag_num is held as a String like the other fields, so no parsing or checking happens here,
     * and a field never set stays null.
     */
    private String bag_num;
    private String bag_sendtime;

    public String getBag_change() {
        return bag_change;
    }

    public void setBag_change(String bag_change) {
        this.bag_change = bag_change;
    }

    public String getBag_context() {
        return bag_context;
    }

    public void setBag_context(String bag_context) {
        this.bag_context = bag_context;
    }

    public String getBag_gettime() {
        return bag_gettime;
    }

    public void setBag_gettime(String bag_gettime) {
        this.bag_gettime = bag_gettime;
    }

    public String getBag_num() {
        return bag_num;
    }

    public void setBag_num(String bag_num) {
        this.bag_num = bag_num;
    }

    public String getBag_sendtime() {
        return bag_sendtime;
    }

    public void setBag_sendtime(String bag_sendtime) {
        this.bag_sendtime = bag_sendtime;
    }
}
