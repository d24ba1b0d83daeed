package com.fensazo.wsjtds.bean;

/**
 * EventBus event to the home screen; the type says what to show (1: the login dialog).
 */
public class MessageEvent {
    /**
     * Set once at creation, since there is no setter.
     */
    private int eventType;

    public MessageEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
