/*
 * Keeps a single copy of the app configuration (an UpdateBean) and the "still tip non-VIP" flag in
 * memory. Both are read from storage in the constructor. saveUpdate replaces the bean and writes
 * it as JSON to SpUtils under "appconfig". The getters read from the bean and return null or an
 * empty list when it, or the part they need, is absent. IsVipOutOffTime also writes: it marks the
 * VIP as expired and saves the whole bean again.
 */
package com.fensazo.wsjtds.model;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppDataModel {
    private static final String APPDATA = "appconfig";
    private UpdateBean data;
    private Gson gson;

    /**
     * Defaults to true when nothing is stored, and each change is saved under "no_vip_still_tipe".
     */
    private boolean IsNoVipStillTip;
    public boolean isNoVipStillTip() {
        return IsNoVipStillTip;
    }
    public void setNoVipStillTip(boolean noVipStillTip) {
        IsNoVipStillTip = noVipStillTip;
        SpUtils.getInstance().putBoolean("no_vip_still_tipe",noVipStillTip);
    }
    private static  AppDataModel instance;
    private AppDataModel(){
        gson=new Gson();
        data= DataSaveUtils.getInstance().getUpdate();
        IsNoVipStillTip= SpUtils.getInstance().getBoolean("no_vip_still_tipe",true);
    }
    /**
     * Double-checked locking, so only the first call builds the instance and loads config from
     * storage. Later calls reuse it.
     */
    public static AppDataModel getInstance(){
        if(instance==null){
            synchronized (AppDataModel.class){
                if(instance==null){
                   instance=new AppDataModel();
                }

            }
        }
        return instance;
    }

    public String getWxid(){
        if(data==null||data.getConfig()==null)return null;
        if(data.getConfig().getWxid()==null)return null;
        return data.getConfig().getWxid();
    }
    public void  saveUpdate(UpdateBean data){
        this.data=data;
        SpUtils.getInstance().putString(APPDATA,gson.toJson(data));
    }
    /**
     * When data exists but has no goods list, an empty list is stored on the bean, so callers
     * share and see later additions. When data is null, a new list is returned on each call, and
     * adding to it is not kept.
     */
    public  List<Gds> getGds(){
        if(data==null) return new ArrayList<>();
        if(data.getGds()==null){
            data.setGds(new ArrayList<>());
        }
        return data.getGds();
    }
    public  String getHelpUrl(){
        return  data==null?null:data.getHpurl();
    }
    public Vip getVip(){
        if(data!=null) return data.getVip();
        return null;
    }
    /**
     * Only a VIP not already marked out is checked. Its time is parsed as yyyy-MM-dd, which gives
     * midnight at the start of that day, so the VIP is already out during its whole last listed
     * day. An unparseable time also marks it out, unless it is the literal "永久". When there is no
     * data or no VIP, the method returns true.
     */
    public boolean IsVipOutOffTime(){
        try {
            if(getVip()!=null&&!getVip().isIsout()) {
                Date nowTime = new Date(System.currentTimeMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = sdf.parse(getVip().getTime());
                if (date.before(nowTime)) {
                    // The flag is set on the bean and then saved, so later calls take the isout
                    // branch without parsing again.
                    data.getVip().setIsout(true);
                    saveUpdate(data);
                }
            }
        }catch (ParseException e){
            if(!data.getVip().getTime().equals("永久")){
                data.getVip().setIsout(true);
                saveUpdate(data);
            }
            e.printStackTrace();
        }
        if(data!=null&&data.getVip()!=null) return data.getVip().isIsout();
        return true;
    }
    public  String getContrctType(){
        if(data!=null&&data.getContract()!=null)
        return data.getContract().getTxt();
        return null;
    }
    public  String getContrct(){
        if(data!=null&&data.getContract()!=null)
            return data.getContract().getNum();
        return null;
    }
    public UpdateBean getdata(){
        return  data;
    }
    /**
     * Returns the first ad whose position matches this code. Ads at the position are gathered by
     * getMainBannerAds instead.
     */
    public Ads getMainAds(){
        List<Ads> mMainAds=data==null?null:data.getAds();
        if(mMainAds!=null){
            for (Ads ads:mMainAds){
                if(ads.getPos().equals("2A0201")) return  ads;
            }
        }
        return  null;
    }
    /**
     * Collects every ad at this position in list order, and returns an empty list rather than null
     * when there are none.
     */
    public List<Ads> getMainBannerAds(){
        List<Ads> mMainAds=new ArrayList<>();
        if(data!=null){
            List<Ads> allAds=data.getAds();
            if(allAds!=null){
                for (Ads ads:allAds){
                    if(ads.getPos().equals("2A0202")) mMainAds.add(ads);
                }
            }
        }

        return  mMainAds;
    }
}
