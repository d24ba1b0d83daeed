package com.fensazo.wsjtds.model;

/**
 * Server reply carrying one page of items of type T.
 */
public class BasePageDataBean<T> {
    private boolean issucc;
    private String msg;
    /**
     * There are no setters, so the class only exposes what it holds.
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
