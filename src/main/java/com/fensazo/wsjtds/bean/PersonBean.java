/*
 * Plain holder read and written only through its getters and setters. Nothing here derives the
 * pinyin from the name, so the code that builds a PersonBean must set pinYin and firstPinYin.
 */
package com.fensazo.wsjtds.bean;

/**
 * A row of the people list, sorted by the pinyin of the name.
 */
public class PersonBean {
    /**
     * A boxed Long, so it stays null until set.
     */
    private Long id;
    private String name;
    private String imag;
    private String pinYin;
    private String firstPinYin;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImag() {
        return imag;
    }

    public void setImag(String imag) {
        this.imag = imag;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }
}
