package com.fensazo.wsjtds.zt.bean;

/**
 * The user's promoter account: balance, total amount, inviter id and own invite code.
 */
public class DrpUserGetinfo {
    private double money;
    private double amount;
    /**
     * pid is held as a long. rkey is this user's own code, not the inviter's.
     */
    private long pid;
    private String rkey;

    public double getMoney() {
        return money;
    }

    public double getAmount() {
        return amount;
    }

    public long getPid() {
        return pid;
    }

    public String getRkey() {
        return rkey;
    }
}
