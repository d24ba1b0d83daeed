package com.fensazo.wsjtds.messageevent;

import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

/**
 * EventBus event that hands the user's VIP state to the side menu.
 */
public class MessageVip {
    private Vip vip;

    /**
     * Keeps the reference it is given; nothing is copied.
     */
    public MessageVip(Vip vip) {
        this.vip = vip;
    }

    public Vip getVip() {
        return vip;
    }
}
