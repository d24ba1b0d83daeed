/*
 * Maps numeric feature ids to display entries (FunctionBean with name text, icon resource and a
 * VIP flag) and to the Activity class that opens each feature. A single lazily created instance
 * holds a Context and a list of VIP-only ids, read once from SharedPreferences key "fun_vip_name"
 * through SPUtil, with a built-in '&'-separated list as fallback. The "often used" features are
 * stored as an '&'-joined id string under "main_fun_lis"; getOftenFunString reads it back and
 * getFunctionList(String) turns it into beans, dropping unparseable, zero and unknown ids.
 * getFunBeanById and getIntent share one id scheme, and getIntent returns null for any id it has
 * no case for.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.FunctionBean;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.main.OtherShotListActivity;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.qqactivity.QQCountSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.FunRedBagSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxChangeListSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunChargeSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunMainSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunVoiceChatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupVoiceChatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPaySetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxPaySuccessSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxQQMakeCashActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxQQTransferSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTransactionRecordSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxVedioCallSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxNewFriendPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbBillSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbChargeSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbMakeCashBillSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbTransactionBillSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbYuebaoSetActivity;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.zt.QQActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理选择功能列表的Model类(主界面，功能选择界面等)
 */

public class FunctionModel {
    /**
     * Ids of features that need VIP. Only the constructor calls initVipList, so a later change to
     * the stored string is not seen by this instance; every bean built through the three-argument
     * NewFunInfoBean takes its flag from this list.
     */
    private List<Integer> viplist;
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static FunctionModel instance;

    /**
     * The Context from the first getInstance call; later calls pass a Context that is ignored.
     * Used for SPUtil access and resource strings.
     */
    private Context context;

    /**
     * The VIP list is loaded here, before any bean is built, because NewFunInfoBean reads it
     * through isNeedVip.
     */
    private FunctionModel(Context context) {
        this.context = context;
        initVipList();
    }

    private void initVipList() {
        if (viplist == null) {
            viplist = new ArrayList<>();
        }
        // Clearing first keeps ids from being added twice if the list is ever rebuilt on the same
        // instance.
        viplist.clear();
        String vipsdate = (String) SPUtil.get(context, "fun_vip_name", "");
        String[] split;
        // A stored value, when present, replaces the built-in list entirely rather than adding to
        // it.
        if (Utils.isNotEmpty(vipsdate)) {
            split = vipsdate.split("&");
        } else {
            // Built-in VIP ids used when nothing is stored: 19 through 25, 29 through 34, and 41.
            split = "19&20&21&22&23&24&25&31&32&33&34&29&30&41".split("&");
        }
        // Each piece is parsed separately, so one bad piece is logged and skipped without losing
        // the rest; for example "19&&20" splits into "19", "" and "20", the empty piece fails to
        // parse, and the list becomes [19, 20].
        for (String key : split) {
            try {
                int id = Integer.valueOf(key);
                viplist.add(id);
            } catch (Exception e) {
                Log.e("zeoy", "vip功能字符串转换成int类型失败，请检查FunctionCons类的vip字符串");
            }
        }
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * null check inside it stops two threads from each building one.
     */
    public static FunctionModel getInstance(Context context) {
        if (instance == null) {
            synchronized (FunctionModel.class) {
                if (instance == null) {
                    instance = new FunctionModel(context);
                }
            }
        }
        return instance;
    }


    /**
     * 保存常用功能到sp,用于重启后显示常用功能记录
     *
     * @param oftenBeans
     */
    public void savaOftenFun2SPdata(List<FunctionBean> oftenBeans) {
        // Writes "id&" for each bean, so ids 9 and 11 become "9&11&", the same trailing-'&' form
        // as the default in getOftenFunString; an empty list stores an empty string.
        StringBuilder sb = new StringBuilder();
        for (FunctionBean bean : oftenBeans) {
            sb.append(bean.getF_id());
            sb.append("&");
        }
        // Overwrites the previous often-used list as a whole.
        SPUtil.put(context, "main_fun_lis", sb.toString());

    }

    /**
     * 拿到常用功能的存储字符串 id1&id2....idn&
     *
     * @return
     */
    public String getOftenFunString() {
        // Default when nothing has been saved: ids 9, 11, 18, 19, 20, 12, 22 and 13, in that
        // display order.
        String string = (String) SPUtil.get(context, "main_fun_lis", "9&11&18&19&20&12&22&13&");
        return string;
    }

    /**
     * 根据功能id的集合拿到对应的FunctionBean的集合
     *
     * @param functions
     * @return
     */
    private List<FunctionBean> getFunctionList(List<Integer> functions) {
        // Order and duplicates from the input are kept; ids that getFunBeanById does not know
        // yield null and are left out, so the result can be shorter than the input.
        List<FunctionBean> functionBeans = new ArrayList<>();
        for (int functionId : functions) {
            FunctionBean functionBean = getFunBeanById(functionId);
            if (functionBean != null) {
                functionBeans.add(functionBean);
            }
        }
        return functionBeans;
    }


    /**
     * 判断功能是否属于vip功能
     *
     * @param functionId
     * @return
     */
    public boolean isNeedVip(int functionId) {
        // Linear scan. Integer.equals compares values, which matters because == on two Integer
        // objects compares references and can fail for values outside the small-integer cache.
        for (Integer functionid : viplist) {
            if (functionid.equals(functionId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据功能id的字符串拿到对应的FunctionBean的集合
     *
     * @param idString: 1&2&
     * @return
     */
    public List<FunctionBean> getFunctionList(String idString) {
        // Splitting "9&11&" on '&' gives "9" and "11", because String.split drops trailing empty
        // strings.
        List<Integer> functions = new ArrayList<>();
        String[] split = idString.split("&");
        for (String key : split) {
            int id;
            try {
                // A piece that does not parse is mapped to 0 and then skipped together with a real
                // 0, so "9&x&0&11&" yields [9, 11].
                id = Integer.valueOf(key);
            } catch (Exception e) {    //取整数"123"(String)----->123（int）  如果转换成功 id 就不为0.
                id = 0;
            }
            if (id != 0) {
                functions.add(id);
            }
        }
        // Hands off to the private overload, which also drops ids that have no entry.
        return getFunctionList(functions);
    }

    /**
     * 根据功能id拿到FunctionBean
     *
     * @param id
     * @return
     */
    public FunctionBean getFunBeanById(int id) {
        // Every case goes through the three-argument NewFunInfoBean, so the VIP flag always comes
        // from viplist; with the default list, 19 gives a bean with needVip true and 9 one with
        // false. Case order has no effect.
        switch (id) {
            //各模块首界面功能
            //微信
            case 1:
                return NewFunInfoBean(id, R.string.shot_wx, R.mipmap.weixin);
            //其他
            case 2:
                return NewFunInfoBean(id, R.string.shot_other, R.mipmap.zfb);
            //QQ
            case 333:
                return NewFunInfoBean(id, R.string.shot_qq, R.mipmap.qq);
            //支付宝
            case 222:
                return NewFunInfoBean(id, R.string.shot_zfb, R.mipmap.zfb1);

            /*******************************微信生成***************************************/
            //单聊
            case 9:
                return NewFunInfoBean(id, R.string.shot_wx_alone, R.mipmap.weixin_danliao);
            //群聊
            case 11:
                return NewFunInfoBean(id, R.string.shot_wx_group, R.mipmap.weixin_qunliao);
            //主页
            case 12:
                return NewFunInfoBean(id, R.string.shot_wx_main, R.mipmap.weixin_shouye);
            //朋友圈
            case 13:
                return NewFunInfoBean(id, R.string.shot_wx_moment, R.mipmap.pengyouquan);
            //语音聊天
            case 14:
                return NewFunInfoBean(id, R.string.shot_wx_voicecall, R.mipmap.yuying_liaotian);
            //群语音
            case 15:
                return NewFunInfoBean(id, R.string.shot_wx_groupcall, R.mipmap.qun_yuying);
            //视频通话
            case 16:
                return NewFunInfoBean(id, R.string.shot_wx_vedio, R.mipmap.weixin_shiping);
            //新朋友
            case 17:
                return NewFunInfoBean(id, R.string.shot_wx_newfriend, R.mipmap.xinpengyou);
            //红包
            case 18:
                return NewFunInfoBean(id, R.string.shot_wx_redbag, R.mipmap.weixin_hongbao);
            //转账
            case 19:
                return NewFunInfoBean(id, R.string.shot_wx_transfer, R.mipmap.weixin_zhuanzhang);
            //零钱
            case 20:
                return NewFunInfoBean(id, R.string.shot_wx_change, R.mipmap.weixin_lingqian);
            //零钱明细
            case 21:
                return NewFunInfoBean(id, R.string.shot_wx_changelist, R.mipmap.lingqian_mingxi);
            //提现
            case 22:
                return NewFunInfoBean(id, R.string.shot_wx_makecash, R.mipmap.weixin_tixian);
            //支付
            case 23:
                return NewFunInfoBean(id, R.string.shot_wx_pay, R.mipmap.weixin_zhifu);
            //支付成功
            case 24:
                return NewFunInfoBean(id, R.string.shot_wx_payok, R.mipmap.zfb_zhifuzhangdan);
            //支付列表
            case 25:
                return NewFunInfoBean(id, R.string.shot_wx_paylsit, R.mipmap.weixin_zhangdan);

            /********************************支付宝生成*****************************************************/
            //支付宝另外的模式
            case 40:
                //提现
                return NewFunInfoBean(id, R.string.shot_zfb_makecash, R.mipmap.zfb_tixian);
            case 41:
                //转账
                return NewFunInfoBean(id, R.string.shot_zfb_transaction, R.mipmap.zfb_zhuanzhang);


            //红包
            case 26:
                return NewFunInfoBean(id, R.string.shot_zfb_redbag, R.mipmap.zfb_hongbao);
            //零钱
            case 27:
                return NewFunInfoBean(id, R.string.shot_zfb_change, R.mipmap.zfb_yue);
            //余额宝
            case 28:
                return NewFunInfoBean(id, R.string.shot_zfb_yuebao, R.mipmap.yue_bao);
            //账单
            case 29:
                return NewFunInfoBean(id, R.string.shot_zfb_zhangdan, R.mipmap.zfb_zhangdan);
            //收款
            case 30:
                return NewFunInfoBean(id, R.string.shot_zfb_getchange, R.mipmap.zfb_shoukuan);
            /********************************QQ生成*****************************************************/
            //红包
            case 31:
                return NewFunInfoBean(id, R.string.shot_qq_redbag, R.mipmap.qq_hongbao);
            //QQ账户
            case 32:
                return NewFunInfoBean(id, R.string.shot_qq_count, R.mipmap.qq_zhanghu);
            //提现
            case 33:
                return NewFunInfoBean(id, R.string.shot_qq_makecash, R.mipmap.qq_tixian);
            //转账
            case 34:
                return NewFunInfoBean(id, R.string.shot_qq_transfer, R.mipmap.qq_zhuanzhang);

            /***********************************附加功能***************************/
            //银行卡
            case 4:
                return NewFunInfoBean(id, R.string.card_store, R.mipmap.yinghangka);
            //个人信息
            case 3:
                return NewFunInfoBean(id, R.string.user_store, R.mipmap.jueseku);
            //二维码生成
            case 5:
                return NewFunInfoBean(id, R.string.zxing_code, R.mipmap.erweima_1);
            //计算器
            case 6:
                return NewFunInfoBean(id, R.string.caculater, R.mipmap.jisuanqi);
            //开通vip
            case 8:
                return NewFunInfoBean(id, R.string.vip_use, R.mipmap.kaitong_vip);
            //大写转换
            case 7:
                return NewFunInfoBean(id, R.string.exchange_num, R.mipmap.daxie_zhuanhuan);
        }
        // Unknown ids give null, which getFunctionList relies on to filter them out.
        return null;
    }

    /**
     * Resolves a string resource through the stored Context, so names follow that Context's
     * locale.
     */
    private String getString(int id) {
        return context.getString(id);
    }

    /**
     * 新建功能实体类
     *
     * @param id       功能的唯一标识
     * @param fun_name 功能名字
     * @param id_img   功能名字图片
     * @param needVip  功能是否属于vip
     * @return
     */
    private FunctionBean NewFunInfoBean(int id, String fun_name, int id_img, boolean needVip) {
        // All four fields are set on a fresh bean; nothing is cached, so each call returns a new
        // object.
        FunctionBean bean = new FunctionBean();
        bean.setF_id(id);
        bean.setF_ne(fun_name);
        bean.setF_im(id_img);
        bean.setNeed_vip(needVip);
        return bean;
    }

    /**
     * 功能实体类的获取，是否需要vip由vip功能列表决定
     *
     * @param id  功能的唯一标识
     * @param id2 该功能的名字
     * @param id3 该功能的名字图片
     * @return
     */
    private FunctionBean NewFunInfoBean(int id, int id2, int id3) {
        // The VIP flag is looked up from viplist by feature id.
        return NewFunInfoBean(id, getString(id2), id3, isNeedVip(id));
    }

    /**
     * 功能实体类的获取，需给定是否需要vip
     *
     * @param id  功能的唯一标识
     * @param id2 该功能的名字
     * @param id3 该功能的名字图片
     * @return
     */
    private FunctionBean NewFunInfoBean(int id, int id2, int id3, boolean needVip) {
        // Uses the caller's flag and bypasses viplist.
        return NewFunInfoBean(id, getString(id2), id3, needVip);
    }

    /**
     * 根据功能id拿到对应的界面
     *
     * @param id
     * @return
     */
    public Class getIntent(Long id) {
        // id must be non-null because it is unboxed here. Several ids share one Activity: 2 and
        // 222 open OtherShotListActivity; 18, 26 and 31 open FunRedBagSetActivity; 19 and 34 open
        // WxQQTransferSetActivity; 22 and 33 open WxQQMakeCashActivity; 30 and 41 open
        // ZfbTransactionBillSetActivity.
        switch (id.intValue()) {
            //各模块首界面功能
            //微信
            case 1:
                return WxShotListActivity.class;
            //其他
            case 2:
                return OtherShotListActivity.class;

            //支付宝
            case 222:
                return OtherShotListActivity.class;

            /*******************************微信生成***************************************/
            //单聊
            case 9:
                return WxAloneSetActivity.class;
            //群聊
            case 11:
                return WxGroupSetActivity.class;
            //主页
            case 12:
                return WxFunMainSetActivity.class;
            //朋友圈
            case 13:
                return WxMomentSetActivity.class;
            //语音聊天
            case 14:
                return WxFunVoiceChatSetActivity.class;
            //群语音
            case 15:
                return WxGroupVoiceChatSetActivity.class;
            //视频通话
            case 16:
                return WxVedioCallSetActivity.class;
            //新朋友
            case 17:
                return WxNewFriendPreviewActivity.class;
            //红包
            case 18:
                return FunRedBagSetActivity.class;

            //转账
            case 19:
                return WxQQTransferSetActivity.class;
            //零钱
            case 20:
                return WxFunChargeSetActivity.class;
            //零钱明细
            case 21:
                return WxChangeListSetActivity.class;
            //提现
            case 22:
                return WxQQMakeCashActivity.class;
            //支付
            case 23:
                return WxPaySetActivity.class;
            //支付成功
            case 24:
                return WxPaySuccessSetActivity.class;
            //支付列表
            case 25:
                return WxTransactionRecordSetActivity.class;

            /********************************QQ*****************************************************/

            case 31:
                //红包
                return FunRedBagSetActivity.class;
            case 32:
                //QQ账户
                return QQCountSetActivity.class;
            case 33:
                //提现
                return WxQQMakeCashActivity.class;
            case 34:
                //转账
                return WxQQTransferSetActivity.class;

            /********************************支付宝生成*****************************************************/
            //支付宝另外的模式
            case 40:
                //提现
                return ZfbMakeCashBillSetActivity.class;
            case 41:
                //转账
                return ZfbTransactionBillSetActivity.class;


            //QQ
            case 333:
                return QQActivity.class;
            //红包
            case 26:
                return FunRedBagSetActivity.class;
            //零钱
            case 27:
                return ZfbChargeSetActivity.class;
            //余额宝
            case 28:
                return ZfbYuebaoSetActivity.class;
            //账单
            case 29:
                return ZfbBillSetActivity.class;
            //收款
            case 30:
                return ZfbTransactionBillSetActivity.class;

            //银行卡
            case 4:
                return BankCardListActivity.class;
            //个人信息
            case 3:
                return PersonListActivity.class;
            //二维码生成
            case 5:
                return QCodeActivity.class;
            //计算器
            case 6:
                return CaculaterActivity.class;
            //开通vip
            case 8:
                return VipActivity.class;
            //大写转换
            case 7:
                return UpperCaseTransfromActivity.class;
        }
        // Unknown ids give null, not an exception.
        return null;
    }

}
