package com.fensazo.wsjtds.bean;

/**
 * Server reply of the activation-code and promotion calls, carrying data of type T.
 */
public class BaseActivationDataBean<T> {
    /**
     * There are no setters, so only the reply fills these fields.
     */
    private boolean issucc;
    private String msg;
    private String code;
    private T data;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
