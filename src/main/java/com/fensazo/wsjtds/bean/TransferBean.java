/*
 * A plain holder of four text values for a chat transfer, each stored and returned unchanged by
 * its own getter and setter with no checks.
 */
package com.fensazo.wsjtds.bean;

/**
 * A transfer in a chat, kept as JSON in the message text.
 */
public class TransferBean {
    /**
     * All four fields are Strings, the times included, so nothing here parses or validates them,
     * and a field never set stays null.
     */
    private String tran_change;
    private String tran_context;
    private String tran_gettime;
    private String tran_sendtime;

    public String getTran_change() {
        return tran_change;
    }

    public void setTran_change(String tran_change) {
        this.tran_change = tran_change;
    }

    public String getTran_context() {
        return tran_context;
    }

    public void setTran_context(String tran_context) {
        this.tran_context = tran_context;
    }

    public String getTran_gettime() {
        return tran_gettime;
    }

    public void setTran_gettime(String tran_gettime) {
        this.tran_gettime = tran_gettime;
    }

    public String getTran_sendtime() {
        return tran_sendtime;
    }

    public void setTran_sendtime(String tran_sendtime) {
        this.tran_sendtime = tran_sendtime;
    }
}
