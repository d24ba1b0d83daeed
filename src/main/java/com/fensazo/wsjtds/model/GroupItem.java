package com.fensazo.wsjtds.model;

/**
 * A sticker or watermark from the server: its configuration and image addresses.
 */
public class GroupItem {
    /**
     * Only getters, so an item is read-only once built.
     */
    private String config;
    private String thumbnail_url;
    private String original_url;

    public String getConfig() {
        return config;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getOriginal_url() {
        return original_url;
    }
}
