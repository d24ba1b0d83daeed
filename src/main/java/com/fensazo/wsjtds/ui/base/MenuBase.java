/*
 * Plain holder for one menu entry: a display name, an image resource id and an integer f_id, each
 * readable and writable.
 */
package com.fensazo.wsjtds.ui.base;

public class MenuBase {

    private String name;
    private int imgId;
    private int f_id;

    public MenuBase(String name, int imgId, int f_id) {
        this.name = name;
        this.imgId = imgId;
        this.f_id = f_id;
    }
    /**
     * A null name, whether passed to the constructor or to the setter, reads back as an empty
     * string.
     */
    public String getName() {
        return name==null? "":name;
    }
    public void setName(String name) {
        this.name = name==null? "":name;
    }
    public int getImgId() {
        return imgId;
    }
    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
    public int getF_id() {
        return f_id;
    }
    public void setF_id(int f_id) {
        this.f_id = f_id;
    }
}
