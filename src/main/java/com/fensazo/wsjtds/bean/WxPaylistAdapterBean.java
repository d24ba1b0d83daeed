/*
 * A tagged row for a mixed list, where the constructor that is called sets the type and fills only
 * the field that belongs to it.
 */
package com.fensazo.wsjtds.bean;

/**
 * One row of the transaction-record preview list: either a month title or a record.
 */
public class WxPaylistAdapterBean {
    /**
     * A month row has a null record and a record row has a null month, so read getType before
     * either getter.
     */
    public static final int TYPE_MONTH = 0;
    public static final int TYPE_RECORD = 1;

    private int type;
    private String month;
    private TransactionRecordBean record;

    public WxPaylistAdapterBean(String month) {
        this.type = TYPE_MONTH;
        this.month = month;
    }

    public WxPaylistAdapterBean(TransactionRecordBean record) {
        this.type = TYPE_RECORD;
        this.record = record;
    }

    public int getType() {
        return type;
    }

    public String getMonth() {
        return month;
    }

    public TransactionRecordBean getRecord() {
        return record;
    }
}
