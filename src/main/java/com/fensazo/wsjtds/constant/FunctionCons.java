/*
 * Defines numeric function IDs for the screenshot features of each platform, ampersand-separated
 * lists of those IDs that decide which functions belong to the home page, each category and the
 * VIP set, and string keys under which feature data is stored. The lists name functions only by
 * number, so renumbering an ID means editing every list that contains it. Many string keys are
 * non-final statics, so any class can reassign them at runtime.
 */
package com.fensazo.wsjtds.constant;

public class FunctionCons {
    public static final String SP_NAME = "fun_share_data";
    /** 类型 */
    public static final int SHOT_WX = 1;
    public static final int SHOT_OTHER = 2;
    /**
     * 222 and 333 lie outside the 1–41 range of per-function IDs, so these platform types never
     * collide with a function ID.
     */
    public static final int SHOT_zfb = 222;
    public static final int SHOT_qq = 333;

    /**
     * 微信群聊
     */
    public static final int SHOT_WX_GROUP=11;
    /**
     * 微信单聊
     */
    public static final int SHOT_WX_ALONE = 9;

    public static final int SHOT_WX_MAIN=12;
    public static final int SHOT_WX_MOMENT=13;
    public static final int SHOT_WX_VOICECALL=14;
    public static final int SHOT_WX_GROUPCALL=15;
    public static final int SHOT_WX_VEDIO=16;
    public static final int SHOT_WX_NEWFRIEND=17;
    public static final int SHOT_WX_REDBAG=18;
    public static final int SHOT_WX_TRANSFER=19;
    public static final int SHOT_WX_CHANGE=20;
    public static final int SHOT_WX_CHANGELIST=21;
    public static final int SHOT_WX_MAKECASH=22;
    public static final int SHOT_WX_PAY=23;
    public static final int SHOT_WX_PAYOK=24;
    public static final int SHOT_WX_PAYLSIT=25;


    //支付宝
    public static final int SHOT_ZFB_REDBAG=26;
    public static final int SHOT_ZFB_CHANGE=27;
    public static final int SHOT_ZFB_YUEBAO=28;
    public static final int SHOT_ZFB_ZHANGDAN=29;
    public static final int SHOT_ZFB_GETCHANGE=30;
    public static final int SHOT_ZFB_MAKECASH=40;
    public static final int SHOT_ZFB_TRANSACTION=41;

    //qq
    public static final int SHOT_QQ_REDBAG=31;
    public static final int SHOT_QQ_COUNT=32;
    public static final int SHOT_QQ_MAKECASH=33;
    public static final int SHOT_QQ_TRANSFER=34;



     /**
      * ———————————————————————————————————点赞评论
      * */
    public static String MOMENTSTRING="momentstring";
    public static String MOMENTSTRING_POSITION="momentstring_position";
    /**
     * ———————————————————————————————————微信支付
     * */

    public static final String WX_PAY_FLAG="wx_pay_flag";
    /**
     * Pay kinds continue at 35–39 after the last QQ ID (34), keeping them distinct from every
     * function ID.
     */
    public static final int WX_PAY_MAKE_CASH = 35;
    public static final int WX_PAY_HAVE_CASH = 36;
    public static final int WX_PAY_QRCODE_CASH = 37;
    public static final int WX_PAY_PERSON_CASH = 38;
    public static final int WX_PAY_BUSINESS_CASH = 39;

   /*有关微信支付的*/
    public static String PAY_TYPE="pay_type";
    public static String PAY_PERSONID="pay_personid";
    public static String PAY_CHARGE="pay_charge";
    public static String PAY_GONGZHOGNHAO="pay_gongzhognhao";
    public static String PAY_NAME="pay_name";


    //主页图标数量和点击状态
    public static final String MAIN_FUN_LIS="1&2&3&4&5&6&7&8&";//主页显示
    /**
     * The key is "main_fun_lis", while MAIN_OFTEN_FUN_LIS holds the default list itself: WeChat
     * IDs 9, 11, 18, 19, 20, 12, 22, 13, in that order.
     */
    public static final String MAIN_OFTEN_FUN="main_fun_lis";
    public static final String MAIN_OFTEN_FUN_LIS="9&11&18&19&20&12&22&13&";

    /**
     * Equals the chat list (9, 11–17) followed by the cash list (18–25).
     */
    public static final String FUN_WX_LIS="9&11&12&13&14&15&16&17&18&19&20&21&22&23&24&25&";
    public static final String FUN_WX_CHATSHOT_LIS="9&11&12&13&14&15&16&17&";
    public static final String FUN_WX_CASHSHOT_LIS="18&19&20&21&22&23&24&25";
    /**
     * Home-page tool IDs 8, 5, 6, 7, 4, 3 in a custom order, leaving out 1 and 2.
     */
    public static final String FUN_QT_LIS="8&5&6&7&4&3";
    /**
     * A function is in the VIP set only if its ID appears here: WeChat 19–25, QQ 31–34 and Alipay
     * 29, 30, 41. Alipay 26–28 and 40 are left out.
     */
    public static final String FUN_VIP_LIS="19&20&21&22&23&24&25&31&32&33&34&29&30&41";
    public static final String FUN_QQ_LIS="31&32&33&34&";
    public static final String FUN_ZFB_LIS="26&27&28&29&30&40&41";
    public static final String FUN_VIP_NAME="fun_vip_name";
    public static final String FUN_ID="fun_id";
    public static String SCREEN_MY= "screen_my";//筛选器显示数据
    public static String SCREEN_OTHER= "screen_other";//筛选器显示数据
    //群通话状态
    public static final int WX_GROUP_CALL_NORMAL = 0;
    public static final int WX_GROUP_CALL_CHATTING = 1;
    public static final int WX_GROUP_CALL_CONECTING = 2;

    public static String TIME="time";
    /**
     * Wrapping text gives markup such as "<font color='#576b95'>name</font>", which an
     * HTML-capable text renderer shows in that colour.
     */
    public static String FONTSTART="<font color='#576b95'>";
    public static String FONTEND="</font>";

    /*****************************红包*/

    public static String REDBAG_HASGET="redbag_hasget";
    public static String REDBAG_SENDER_ID="redbag_sender_id";
    public static String REDBAG_GETER_ID="redbag_geter_id";
    public static String REDBAG_CHARGE="redbag_charge";
    public static String REDBAG_NUMBER="redbag_number";
    public static String REDBAG_WISH="redbag_wish";
    public static String REDBAG_ISSEND="redbag_issend";
    public static String REDBAG_TIME="redbag_time";

/*****************************转账*/
    public static String TRANSFER_SEND_TIME="transfer_send_time";
    public static String TRANSFER_NAME="transfer_name";
    public static String TRANSFER_CHARGE="transfer_charge";
    public static String TRANSFER_ISGET="transfer_isget";
    public static String TRANSFER_GET_TIME="transfer_get_time";
    public static String TRANSFER_STATE="transfer_state";
/*****************************收款码*/
    public static String QRCODE_STRING="qrcode_string";
    public static String QRCODE_TYPE="qrcode_type";

/*****************************扫一扫*/
    public static final int ZXING_CODE = 5;

/**
 * Generic amount and order-number keys, separate from the prefixed ZFBZZ_ keys below.
 */
public static String CHARGE="charge";
public static String DDH="ddh";
public static String BROWSER_TITLE="browser_title";
public static String BROWSER_URL="browser_url";

    /*****************************余额宝*/

    public final static int USER_STORE=3;//我的一礼物
    /**
     * 3, 4, 6, 7 and 8 fill the home IDs not taken by SHOT_WX (1), SHOT_OTHER (2) and ZXING_CODE
     * (5).
     */
    public final static int CARD_STORE=4;//银行卡商城
    public final static int CACULATER=6;//计算器
    public final static int VIP_USE=8;//VIP订单
    public final static int EXCHANGE_NUM=7;//邀请码
    public static String YEB_BG="yeb_bg";
    public static String  YEB_ALL_CHARGE="yeb_all_charge";
    public static String  YEB_ALL_GETCHARGE="yeb_all_getcharge";
    public static String  YEB_7_DAYSGET="yeb_7_daysget";
    public static String YEB_WAN_GET="yeb_wan_get";



    /*****************************QQ个性交易*/

    public final static String QQ_COUNT_IMG_PATH="qq_count_img_path";
    public static String QQCOUNT_QQCOIN="qqcount_qqcoin";
    public static String QQCOUNT_BGPATH="qqcount_bgpath";
    public static String QQCOUNT_CHARGE="qqcount_charge";

    /*****************************WM公会*/
public final static String WM_BG_PATH="wm_bg_path";
public final static String WM_NOTREAD_NUM="wm_notread_num";
public final static String WM_MY_UID="wm_my_uid";
public final static String WM_NOTREAD_IMG="wm_notread_img";


/*****************************零钱提现*/

public static String MAKECASH_CARDINFO="makecash_cardinfo";
public static String MAKECASH_CHARGE="makecash_charge";
public static String MAKECASH_ISNEEDCHARGE="makecash_isneedcharge";
public static String MAKECASH_TIME="makecash_time";

//-------------------------------------------------------账单类型
    public static final int ZFB_BILL_MAKECASH=1;
    public static final int ZFB_BILL_INTERNET_SHOP=2;
    public static final int ZFB_BILL_PHONE_CHARGE=3;
    public static final int ZFB_BILL_HUABEI_RETURN=4;
    public static final int ZFB_BILL_TRANSA_INCOME=0;
    public static final int ZFB_BILL_TRANSA_EXPANDI=5;
//转账

    public static String ZFBZZ_ORDER_NUMBER="zfbzz_order_number";
    public static String ZFBZZ_RANDOMNUMBER="zfbzz_randomNumber";
    public static String ZFBZZ_PERSONID="zfbzz_personid";
    public static String ZFBZZ_CHARGE="zfbzz_charge";
    public static String ZFBZZ_TIME="zfbzz_time";
    public static String ZFBZZ_DEALSTATE="zfbzz_dealstate";
    public static String ZFBZZ_REASON="zfbzz_reason";
    public static String ZFBZZ_ISGET="zfbzz_isget";
    public static String ZFBZZ_ISSHOWRECORD="zfbzz_isshowrecord";
    public static String ZFBZZ_DDH="zfbzz_dingdanhao";
    public static String ZFBZZ_PAYTYPE="zfbzz_paytype";
    public static String ZFBZZ_ISYHK="zfbzz_isyhk";
    public static String ZFBZZ_BILLTYPE="zfbzz_billtype";

//———————提现

    public static String ZFBTX_BILLTYPE="zfbtx_billtype";
    public static String ZFBTX_CHARGE="zfbtx_charge";
    public static String ZFBTX_GETTIME="zfbtx_gettime";
    public static String ZFBTX_MAKETIME="zfbtx_maketime";
    public static String ZFBTX_NAME="zfbtx_name";
    public static String ZFBTX_CARDID="zfbtx_cardid";
    public static String ZFBTX_ISNEEDREDUCE="zfbtx_isneedreduce";
}
