/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: one VIP plan (goods): id, name, remark and prices.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Gds {

    private int gid;
    private String name;
    private String remark;
    private String price;
    private String original;
    private String xwprice;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setXwprice(String xwprice) {
        this.xwprice = xwprice;
    }
}
