/*
 * Holds one bottom-menu entry for BottomAdapter: a display title and two drawable resource ids,
 * one used while the entry is the selected row and one otherwise. BottomAdapter tints whichever of
 * the two it shows.
 */
package com.fensazo.wsjtds.picedit.marker.models;

public class BottomFuc {
    private String title;
    /**
     * These are resource ids, not drawables, and they are resolved against the adapter's context
     * at bind time.
     */
    private int selectDrawable;
    private int unSelectDrawable;

    public BottomFuc(String title, int selectDrawable, int unSelectDrawable) {
        this.title = title;
        this.selectDrawable = selectDrawable;
        this.unSelectDrawable = unSelectDrawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectDrawable() {
        return selectDrawable;
    }

    public void setSelectDrawable(int selectDrawable) {
        this.selectDrawable = selectDrawable;
    }

    public int getUnSelectDrawable() {
        return unSelectDrawable;
    }

    public void setUnSelectDrawable(int unSelectDrawable) {
        this.unSelectDrawable = unSelectDrawable;
    }

    @Override
    public String toString() {
        return "BottomFuc{" +
                "title='" + title + '\'' +
                ", selectDrawable=" + selectDrawable +
                ", unSelectDrawable=" + unSelectDrawable +
                '}';
    }
}
