/*
 * Keeps one process-wide cache of app data: the promotion-info object, the CDKEY goods list, two
 * bank-card lists, the coupon list and a CDKEY-exchange flag. Each value is mirrored in SpUtils
 * preferences, with objects and lists stored as Gson JSON. The private constructor, reached only
 * through getInstance, reads every key once. After that the getters answer from memory, and each
 * save method replaces the in-memory value and writes it back under its own key. Memory and
 * storage therefore stay in step only while every write goes through these save methods.
 */
package com.fensazo.wsjtds.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.bean.CdkeyGoods;
import com.fensazo.wsjtds.model.AppDataModel;
import com.fensazo.wsjtds.zt.bean.CditemBean;
import com.fensazo.wsjtds.zt.bean.CouponList;
import com.fensazo.wsjtds.zt.bean.DrpUserGetinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * App数据对象 用于处理本地储存数据的存取、以及发现页面商品使用cdkey兑换标识
 */
public class AppDataSave {
    //APPData数据本地缓存的Key值-----------------------------------------------------------------------
    //推广码的APPDATA_Key值
    private static final String APPDATA_PROMOTION_CODE = "APPDATA_Promotion_Code";
    //设置cdkey兑换的APPDATA_Key值
    private static final String APPDATA_CDKEYGOODS = "APPDATA_CdkeyGoods";
    //添加银行卡信息的APPDATA_Key值
    private static final String APPDATA_MY_DRPBANKLISTS = "APPDATA_my_drpBankLists";
    //提现页面银行卡数据的APPDATA_Key值
    private static final String APPDATA_USED_DRPBANKLISTS = "APPDATA_used_drpBankLists";
    //优惠券的APPDATA_Key值
    private static final String APPDATA_COUPONLISTS = "APPDATA_couponLists";
    //发现使用CDKEY 兑换商品标识的APPDATA_Key值
    private static final String APPDATA_ISUSECDKEYUSECD = "APPDATA_IsUseCdkeyUsecd";

    //----------------------------------------------------------------------------------------
    private Gson gson = new Gson();
    //单例实例---------------------------------------------------------------------------
    private static AppDataSave instance;
    //储存推广码实体
    private DrpUserGetinfo drpUserGetinfo;
    //缓存的CDKEY商品(发现-使用CDKEY 兑换商品中使用)
    List<CdkeyGoods> cdkeyGoods;
    //提现页面银行卡数据
    List<CditemBean> usedCditemBean;
    //优惠券
    List<CouponList> couponLists;
    //添加银行卡信息
    List<CditemBean> myCditemBean;//---------------------------------------------------------------------------


    /**
     * 构造方法
     */
    private AppDataSave() {
        //获取缓存的推广码实体
        drpUserGetinfo = gson.fromJson(SpUtils.getInstance().getString(APPDATA_PROMOTION_CODE), DrpUserGetinfo.class);
        //获取缓存的CDKEY商品
        cdkeyGoods = gson.fromJson(SpUtils.getInstance().getString(APPDATA_CDKEYGOODS), new TypeToken<List<CdkeyGoods>>() {
        }.getType());

        // The two CditemBean lists are cached under separate keys: one for added bank cards and
        // one for the card data of the withdrawal page. They are loaded and saved independently.
        // When a key has never been written, the field may stay null, which is why every list
        // getter falls back to an empty list.
        myCditemBean = gson.fromJson(SpUtils.getInstance().getString(APPDATA_MY_DRPBANKLISTS), new TypeToken<List<CditemBean>>() {
        }.getType());
        usedCditemBean = gson.fromJson(SpUtils.getInstance().getString(APPDATA_USED_DRPBANKLISTS), new TypeToken<List<CditemBean>>() {
        }.getType());
        couponLists = gson.fromJson(SpUtils.getInstance().getString(APPDATA_COUPONLISTS), new TypeToken<List<CouponList>>() {
        }.getType());

        // The flag defaults to false when it has never been saved.
        isUse = SpUtils.getInstance().getBoolean(APPDATA_ISUSECDKEYUSECD, false);
    }

    //----------------------------------------------------------------------------------------

    /**
     * 获取本类一个实例，多线程锁
     *
     * @return 单例基类
     */
    public static AppDataSave getInstance() {
        // The instance is built with double-checked locking so that it is created once, even on
        // concurrent first calls. The lock is the monitor of AppDataModel.class, not of this
        // class, so any other code that synchronizes on AppDataModel.class contends with the first
        // call.
        if (instance == null) {
            synchronized (AppDataModel.class) {
                if (instance == null) {
                    instance = new AppDataSave();
                }
            }
        }
        return instance;
    }

    //---------------------------------方法变量->持久化获取与存储---------------------------------------------
    public void saveCdkeyGoods(List<CdkeyGoods> cg) {
        // Memory is updated before storage. Passing null stores Gson's "null" JSON, so on the next
        // launch the field reloads as null and getCdkeyGoods returns an empty list.
        this.cdkeyGoods = cg;
        SpUtils.getInstance().putString(APPDATA_CDKEYGOODS, gson.toJson(cg));
    }

    public List<CdkeyGoods> getCdkeyGoods() {
        // The cached list itself is returned, not a copy, so a caller's edits change the cache at
        // once but reach storage only through another save call. The empty fallback list is new on
        // each call and is not kept.
        return cdkeyGoods != null ? cdkeyGoods : new ArrayList<CdkeyGoods>();
    }

    /**
     * This list backs the withdrawal page's bank-card data. It is separate from the list kept by
     * saveMyCditemBean.
     */
    public void saveUsedCditemBean(List<CditemBean> ub) {
        this.usedCditemBean = ub;
        SpUtils.getInstance().putString(APPDATA_USED_DRPBANKLISTS, gson.toJson(ub));
    }

    public List<CditemBean> getUsedCditemBean() {
        return usedCditemBean != null ? usedCditemBean : new ArrayList<CditemBean>();
    }


    /**
     * The whole coupon list is replaced and rewritten as one JSON string under its key.
     */
    public void saveCouponList(List<CouponList> cl) {
        this.couponLists = cl;
        SpUtils.getInstance().putString(APPDATA_COUPONLISTS, gson.toJson(cl));
    }

    public List<CouponList> getCouponList() {
        return couponLists != null ? couponLists : new ArrayList<CouponList>();
    }


    public void saveMyCditemBean(List<CditemBean> my) {
        this.myCditemBean = my;
        SpUtils.getInstance().putString(APPDATA_MY_DRPBANKLISTS, gson.toJson(my));
    }

    public List<CditemBean> getMyCditemBean() {
        return myCditemBean != null ? myCditemBean : new ArrayList<CditemBean>();
    }


    /**
     * The promotion info is written as a single JSON object. getData, getMoney and getAmount read
     * this field.
     */
    public void saveDrpUserGetinfo(DrpUserGetinfo data) {
        this.drpUserGetinfo = data;
        SpUtils.getInstance().putString(APPDATA_PROMOTION_CODE, gson.toJson(data));
    }

    //-------------------------------发现页面-商品通过CDKEY兑换标识------------------------------------
    private boolean isUse;

    /**
     * Answers from the in-memory copy loaded at construction or set by saveIsUseCdkeyUsecd,
     * without reading preferences again.
     */
    public boolean isUseCdkeyUsecd() {
        return isUse;
    }

    /**
     * 保存发现页面商品通过CDKEY兑换的标识
     */
    public void saveIsUseCdkeyUsecd(boolean b) {
        isUse = b;
        SpUtils.getInstance().putBoolean(APPDATA_ISUSECDKEYUSECD, b);
    }
    //----------------------------推广码实体的字段值的返回---------------------------------------------------
    public DrpUserGetinfo getData() {
        return drpUserGetinfo;
    }

    public double getMoney() {
        // Returns 0 when no promotion info is cached, so callers cannot tell a missing record from
        // a zero balance. getAmount behaves the same way.
        return drpUserGetinfo != null ? drpUserGetinfo.getMoney() : 0;
    }

    public double getAmount() {
        return drpUserGetinfo != null ? drpUserGetinfo.getAmount() : 0;
    }
}
