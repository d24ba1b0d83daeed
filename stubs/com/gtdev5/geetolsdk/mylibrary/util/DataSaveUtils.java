/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: keeps the app config (UpdateBean) that the config call answered, in memory and as
 * Gson JSON in SpUtils, so that it outlives a restart.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.ArrayList;
import java.util.List;

public class DataSaveUtils {

    private static final String KEY_APP_DATA = "gt_app_data";

    private static DataSaveUtils instance;
    private final SpUtils sp;
    private final Gson gson = new Gson();
    private UpdateBean update;

    private DataSaveUtils(SpUtils sp) {
        this.sp = sp;
        update = gson.fromJson(sp.getString(KEY_APP_DATA, null), UpdateBean.class);
    }

    public static synchronized DataSaveUtils getInstance() {
        SpUtils sp = SpUtils.getInstance();
        if (instance == null || instance.sp != sp) {
            instance = new DataSaveUtils(sp);
        }
        return instance;
    }

    public void saveAppData(UpdateBean bean) {
        update = bean;
        sp.putString(KEY_APP_DATA, gson.toJson(bean));
    }

    /**
     * The saved config, null before the first one is saved.
     */
    public UpdateBean getUpdate() {
        return update;
    }

    public Vip getVip() {
        return update == null ? null : update.getVip();
    }

    /**
     * A member only while the saved config's VIP is not out.
     */
    public boolean isVip() {
        Vip vip = getVip();
        return vip != null && !vip.isIsout();
    }

    public List<Swt> getSwt() {
        return update == null ? null : update.getSwt();
    }

    public List<Gds> getAllGds() {
        if (update == null || update.getGds() == null) return new ArrayList<>();
        return update.getGds();
    }

    public List<Ads> getAllAds() {
        if (update == null || update.getAds() == null) return new ArrayList<>();
        return update.getAds();
    }

    public String getShareUrl() {
        return update == null ? null : update.getShare_url();
    }

    public String getIp() {
        return update == null ? null : update.getIp();
    }
}
