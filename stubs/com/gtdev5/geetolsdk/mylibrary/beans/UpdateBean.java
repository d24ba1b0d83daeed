/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: the app config that the config call answers (VIP state, switches, ads, plans, contact,
 * share link, region list, help page), read by Gson from the answer's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class UpdateBean {

    private boolean issucc;
    private Vip vip;
    private List<Swt> swt;
    private List<Ads> ads;
    private List<Gds> gds;
    private Contract contract;
    private Config config;
    private String share_url;
    private String ip;
    private List<Region> region;
    private String hpurl;

    public boolean getIssucc() {
        return issucc;
    }

    public Vip getVip() {
        return vip;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public void setGds(List<Gds> gds) {
        this.gds = gds;
    }

    public Contract getContract() {
        return contract;
    }

    public Config getConfig() {
        return config;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getIp() {
        return ip;
    }

    public List<Region> getRegion() {
        return region;
    }

    public String getHpurl() {
        return hpurl;
    }

    /**
     * The customer-service contact: its number and what kind of number it is.
     */
    public static class Contract {
        private String num;
        private String txt;

        public String getNum() {
            return num;
        }

        public String getTxt() {
            return txt;
        }
    }

    public static class Config {
        private String wxid;

        public String getWxid() {
            return wxid;
        }
    }
}
