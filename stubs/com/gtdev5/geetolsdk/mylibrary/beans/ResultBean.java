/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: the plain answer of the service: success, a code and a message.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ResultBean {

    private boolean issucc;
    private String code;
    private String msg;

    public boolean isIssucc() {
        return issucc;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
