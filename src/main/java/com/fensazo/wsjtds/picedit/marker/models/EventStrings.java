/*
 * Carries one message: a string tag taken from the constants below, plus whatever payload the
 * chosen constructor fills. Each constructor sets the tag and a different payload subset: path and
 * name, a Sticker, a scroll flag, a value, or a type with a value. Fields a constructor leaves out
 * keep Java defaults (null, 0, false), so their getters return those defaults.
 */
package com.fensazo.wsjtds.picedit.marker.models;

public class EventStrings {

    /**
     * These are the tag strings stored in event; each constant has a distinct value.
     */
    public static final String EVENT_JUMP = "event_jump";
    public static final String EVENT_REFRESH_PATH = "refresh_music";
    public static final String UPDATE_USER_INFO = "update_user_info";
    public static final String UPDATE_CODE = "update_code";
    public static final String SCROLL_ENABLE = "scroll_enable";
    public static final String FINISH_WX_PAY = "finish_wx_pay";
    public static final String FINISH_SELECT_VIDEO = "finish_select_video";
    public static final String ADD_STICKER = "add_sticker";

    private String event;
    private int type;
    private String value;
    private boolean canScroll;
    private Sticker sticker;
    /**
     * path and name are public and also have accessors. Only the three-string constructor sets
     * them.
     */
    public String path;
    public String name;

    public EventStrings(String event, String path, String name) {
        this.event = event;
        this.path = path;
        this.name = name;
    }

    public EventStrings(String event, Sticker sticker) {
        this.event = event;
        this.sticker = sticker;
    }

    public EventStrings(String event, boolean canScroll) {
        this.event = event;
        this.canScroll = canScroll;
    }

    /**
     * With two strings the second one goes into value, while three strings fill path and name
     * instead, so the argument count decides which field is set.
     */
    public EventStrings(String event, String value) {
        this.event = event;
        this.value = value;
    }

    /**
     * type stays 0 when any other constructor is used.
     */
    public EventStrings(String event, int type, String value) {
        this.event = event;
        this.type = type;
        this.value = value;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public Sticker getSticker() {
        return sticker;
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
