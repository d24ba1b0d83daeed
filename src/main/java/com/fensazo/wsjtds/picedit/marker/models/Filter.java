package com.fensazo.wsjtds.picedit.marker.models;

/**
 * One entry of the filter list: its name, its preview picture and the filter type it applies.
 */
public class Filter {
    private String title;
    private int imageRes;
    private int filterType;

    /**
     * title is shown in the list, imageRes is the preview and filterType picks the filter.
     */
    public Filter(String title, int imageRes, int filterType) {
        this.title = title;
        this.imageRes = imageRes;
        this.filterType = filterType;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }
}
