/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: the object-storage parameters: its endpoint host.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class AliOssBean {

    private String endpoint;

    public String getEndpoint() {
        return endpoint;
    }
}
