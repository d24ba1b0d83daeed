package com.fensazo.wsjtds.picedit.marker.models;

/**
 * A sticker group from the server: its name, and its id (value) for loading the group.
 */
public class TitleBean {
    private String name;
    /**
     * The group's id as text, used to load that group's stickers.
     */
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
