package com.fensazo.wsjtds.bean;

/**
 * A shared article in a chat, kept as JSON in the message text.
 */
public class WxArticleBean {
    /**
     * Any of these is null when the message JSON lacks that key. The field names serve as the
     * keys.
     */
    private String title;
    private String context;
    private String image_path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
