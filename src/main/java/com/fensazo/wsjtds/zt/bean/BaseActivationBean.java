package com.fensazo.wsjtds.zt.bean;

/**
 * Server reply without data: success flag, message and code.
 */
public class BaseActivationBean {
    /**
     * Only getters: the values are read as the reply gave them and never changed.
     */
    private boolean issucc;
    private String msg;
    private String code;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
