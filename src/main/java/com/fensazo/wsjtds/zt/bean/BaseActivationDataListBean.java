package com.fensazo.wsjtds.zt.bean;

/**
 * Server reply carrying a list (items) of type T.
 */
public class BaseActivationDataListBean<T> {
    private boolean issucc;
    private String msg;
    /**
     * In the withdrawal screen T is a List, and items may be null there.
     */
    private T items;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public T getItems() {
        return items;
    }
}
