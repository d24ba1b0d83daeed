/*
 * Sends the app's API requests by appending an endpoint name to the fixed base URL and posting it
 * through the SDK's HttpUtils singleton, with the BaseCallback receiving the response. Most
 * methods build their parameter map with the app's MapsUtils from their arguments. Requests that
 * take no arguments of their own use the SDK's MapUtils.getCurrencyMap. The poster, tag, watermark
 * and sticker group names are public, unlike the endpoint constants, so other classes can read
 * them.
 */
package com.fensazo.wsjtds.util;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;

public class HttpsUtils {
    //请求地址
    private final static String URL = "https://api.example/app/";
    //请求后方值---------------------------------------------------------------
    //获取相应的cdkey商品
    private final static String URL_CDKEY_GOODS = "cdkey.goods";
    //兑换cdkey商品
    private final static String URL_CDKEY_OD = "cdkey.od";
    //cdkey独立商品下单
    private final static String URL_CDKEY_CDITEM = "cdkey.cditem";
    //cdkey任务状态验证
    private final static String URL_CDKEY_ACT = "cdkey.act";
    //获取会员等级和推广码
    private final static String DRP_USER_GETINFO = "drp.user.getinfo";
    //更新推广商品
    private final static String DRP_USER_SAVE = "drp.user.save";
    //领券中心显示项
    private final static String DRP_COUPON_ITEMS = "drp.coupon.items";
    //更新我的领券数据
    private final static String DRP_COUPON_GAIN = "drp.coupon.gain";
    //cdkey使用状态
    private final static String URL_CDKEY_USECD = "cdkey.usecd";
    //根据token来更新用户的数据
    private final static String URL_GET_USERINFO = "water.get_userinfo";
    //设置用户数据
    private final static String URL_SET_USERINFO = "water.set_userinfo";
    //获取资讯列表
    private final static String URL_GET_NEWS = "pub.weishang.getzixun_list";
    //添加修改用户的商品信息
    private final static String URL_POST_GOODS = "water.edit_goods";
    //列出用户的商品库存数据
    private final static String URL_LIST_GOODS = "water.get_goods";
    //更新银行卡信息
    private final static String DRP_BANK_SAVE = "drp.bank.save";
    //删除银行卡信息
    private final static String DRP_BANK_DEL = "drp.bank.del";
    //获取银行卡信息
    private final static String DRP_BANK_LIST = "drp.bank.list";
    //获取我的领券列表
    private final static String DRP_COUPON_LIST = "drp.coupon.list";
    //获取收益列表
    private final static String DRP_USER_PROFIT = "drp.user.profit";
    //下单请求
    private final static String DRP_OD = "drp.od";
    //提现
    private final static String DRP_PAY_ADD = "drp.pay.add";
    //提现记录
    private final static String DRP_PAY_LIST = "drp.pay.list";

    //瀑布流----------------------------------------------------------------------------------
    //获取分组
    public final static String URL_GET_POSTER_GROUP = "water.poster";
    //获取标签分组
    public final static String URL_GET_TAG = "water.tag";
    //获取水印分组
    public final static String URL_GET_WATER_GROUP = "water.group";
    //获取贴纸分组
    public final static String URL_GET_STICKER_GROUP = "water.sticker";
    //获取分组信息
    private final static String URL_GET_GROUP = "water.poster.get_group";
    //根据某个分组返回多个海报
    private final static String URL_GET_GROUP_INFO = "water.poster.get_poster";

    /**
     * 根据分类列出分组
     *
     * @param tag  分类
     * @param call 请求回调
     */
    public static void getGroup(String tag, BaseCallback call) {
        // The tag is passed to MapsUtils.getGroup, and the response lists the groups under that
        // category.
        HttpUtils.getInstance().post(URL + URL_GET_GROUP,
                MapsUtils.getGroup(tag), call);
    }

    /**
     * 获取该组下所有海报的内容
     *
     * @param id   分组 id
     * @param next
     * @param call 请求回调
     */
    public static void getGroupInfo(String id, int next, int count, BaseCallback call) {
        // The group id comes from a group listed by getGroup. next and count are forwarded
        // unchanged to MapsUtils.getGroupInfo.
        HttpUtils.getInstance().post(URL + URL_GET_GROUP_INFO,
                MapsUtils.getGroupInfo(id, next, count), call);
    }

    //--------------------------------瀑布流END---------------------------------------------------

    //--------------------------------cdkey--------------------------------------------------
    //参数：productId；num；
    //兑换cdkey商品
    public static void postOrder(int id, int num, BaseCallback cb) {
        // Posts to the cdkey.od endpoint with the product id and quantity taken from
        // MapsUtils.postOrder.
        HttpUtils.getInstance().post(URL + URL_CDKEY_OD, MapsUtils.postOrder(id, num), cb);
    }

    //cdkey独立商品下单（productId商品ID）
    public static void cdkeyCditem(int productId, BaseCallback cb) {
        // Only the product id is sent, built by MapsUtils.postCditem.
        HttpUtils.getInstance().post(URL + URL_CDKEY_CDITEM, MapsUtils.postCditem(productId), cb);
    }

    //获取相应的cdkey商品
    public static void cdkeyGoods(BaseCallback cb) {
        // Sends only the SDK's common parameter map and no product filter.
        HttpUtils.getInstance().post(URL + URL_CDKEY_GOODS, MapUtils.getCurrencyMap(), cb);
    }

    //cdkey使用状态
    public static void cdkeyUsecd(BaseCallback cb) {
        // Posts to cdkey.usecd with only the common parameter map.
        HttpUtils.getInstance().post(URL + URL_CDKEY_USECD, MapUtils.getCurrencyMap(), cb);
    }

    /**
     * 获取相应的CDKEY任务说明信息
     *
     * @param productId 任务ID
     * @param cb
     */
    public static void cdkeyAct(String productId, BaseCallback cb) {
        // The id is a String here, unlike the int ids of the order methods, and is forwarded to
        // MapsUtils.postAct.
        HttpUtils.getInstance().post(URL + URL_CDKEY_ACT, MapsUtils.postAct(productId), cb);
    }

    //--------------------------------cdkeyEND-------------------------------------------------------

    /**
     * 获取会员等级和推广码
     *
     * @param cb
     */
    public static void drpUserGetinfo(BaseCallback cb) {
        // Sends the common map only, so the account is identified by whatever that map carries.
        HttpUtils.getInstance().post(URL + DRP_USER_GETINFO,
                MapUtils.getCurrencyMap(), cb);
    }

    /**
     * 更新用户推广码
     *
     * @param Did 用户id
     * @param cb  请求接口
     */
    public static void drpUserSave(String Did, BaseCallback cb) {
        // Posts the given id to drp.user.save through MapsUtils.drpUserSave.
        HttpUtils.getInstance().post(URL + DRP_USER_SAVE,
                MapsUtils.drpUserSave(Did), cb);
    }

    /**
     * 领券中心显示项
     *
     * @param cb
     */
    public static void drpCouponItems(BaseCallback cb) {
        // Lists the items shown in the coupon centre. A coupon id from this list is what
        // drpCouponGain takes.
        HttpUtils.getInstance().post(URL + DRP_COUPON_ITEMS,
                MapUtils.getCurrencyMap(), cb);
    }

    /**
     * 领取某个卡券
     *
     * @param coupId 优惠券ID
     * @param cb
     */
    public static void drpCouponGain(int coupId, BaseCallback cb) {

        // Claims the coupon with the given id.
        HttpUtils.getInstance().post(URL + DRP_COUPON_GAIN,
                MapsUtils.drpCouponGain(coupId), cb);
    }


    //提现 ------------------------------

    /**
     * 提现
     * @param repName 姓名
     * @param cid 银行卡id
     * @param cdBank 银行账户
     * @param cdNo 银行cd数据
     */
    public static void drpPayAdd(String repName, int cid, String cdBank, String cdNo, BaseCallback cb){
        // The four payee fields are passed in order to MapsUtils.payAdd. cid is the bank card's
        // numeric id.
        HttpUtils.getInstance().post(URL + DRP_PAY_ADD,MapsUtils.payAdd(repName,cid,cdBank,cdNo),cb);
    }
    //提现记录 ---------------------- -----------
    public static void drpPayList(int cpage,int cpageSize, BaseCallback cb){
        // This call pages with cpage and cpageSize, while drpUserProfit pages with page and
        // pageSize. Both pairs are forwarded to MapsUtils unchanged.
        HttpUtils.getInstance().post(URL + DRP_PAY_LIST,MapsUtils.drpPayList(cpage,cpageSize),cb);
    }

    //获取收益列表 --------------------------------
    public static void drpUserProfit(int page,int pageSize, BaseCallback cb){
        HttpUtils.getInstance().post(URL + DRP_USER_PROFIT,MapsUtils.drpUserProfit(page,pageSize),cb);
    }

    //下单
    public static void postOrderDrp(int productId,int num,String cdpromo, BaseCallback cb) {
        // Unlike postOrder, this order also carries a cdpromo string alongside the product id and
        // quantity.
        HttpUtils.getInstance().post(URL + DRP_OD, MapsUtils.postOrderDrp(productId,num,cdpromo), cb);
    }
    //我的领券页面 ------------------------------
    /**
     * 我的领券列表
     * @param cb
     */
    public static void drpCouponList(BaseCallback cb) {
        // Lists the coupons the user already holds, using the common map only.
        HttpUtils.getInstance().post(URL + DRP_COUPON_LIST,MapUtils.getCurrencyMap(), cb);
    }
}
