/*
 * Static access layer over the single greenDAO session returned by
 * BaseApplication.getDaoInstant(), offering insert, update, load-all, delete-by-key, delete-all
 * and lookup-by-id calls for each entity table. The generic insert and update take an Object and
 * pick the DAO through an instanceof chain, so a type missing from a chain is ignored without
 * error. The bulk helpers empty a table before refilling it, and deleteAll clears a fixed set of
 * eight tables. No method here opens a transaction; each call goes straight to its DAO.
 */
package com.fensazo.wsjtds.dao;

import com.greendao.gen.MsgAloneBeanDao;
import com.greendao.gen.MsgGroupBeanDao;
import com.greendao.gen.ShopUserBeanDao;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.GroupCallUserBean;
import com.fensazo.wsjtds.bean.GroupUserBean;
import com.fensazo.wsjtds.bean.LooseChangeBean;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.bean.NewFriendBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.TransactionRecordBean;
import com.fensazo.wsjtds.bean.User;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SQLdaoManager {
    /*添加数据*/
    public static void insert(Object bean){
        // The first matching branch wins; User and ShopUserBean have no branch here and are stored
        // through insertShop, which replaces on key clash, whereas these plain inserts fail if the
        // key already exists.
        if(bean instanceof LooseChangeBean){
            BaseApplication.getDaoInstant().getLooseChangeBeanDao().insert((LooseChangeBean)bean);
        }else if(bean instanceof GroupUserBean){
            BaseApplication.getDaoInstant().getGroupUserBeanDao().insert((GroupUserBean) bean);
        }else if(bean instanceof MsgGroupBean){
            BaseApplication.getDaoInstant().getMsgGroupBeanDao().insert((MsgGroupBean)bean);
        }else if(bean instanceof MsgAloneBean){
            BaseApplication.getDaoInstant().getMsgAloneBeanDao().insert((MsgAloneBean)bean);
        }else if(bean instanceof MsgWxMainBean){
            BaseApplication.getDaoInstant().getMsgWxMainBeanDao().insert((MsgWxMainBean)bean);
        }else if(bean instanceof BankCardBean){
            BaseApplication.getDaoInstant().getBankCardBeanDao().insert((BankCardBean)bean);
        }else if(bean instanceof WxPayBean){
            BaseApplication.getDaoInstant().getWxPayBeanDao().insert((WxPayBean)bean);
        }else if(bean instanceof GroupCallUserBean){
            BaseApplication.getDaoInstant().getGroupCallUserBeanDao().insert((GroupCallUserBean)bean);
        }else if(bean instanceof WxMomentBean){
            BaseApplication.getDaoInstant().getWxMomentBeanDao().insert((WxMomentBean)bean);
        }else if(bean instanceof TransactionRecordBean){
            BaseApplication.getDaoInstant().getTransactionRecordBeanDao().insert((TransactionRecordBean)bean);
        }else if(bean instanceof WxChangeBean){//wxchangeBean
            BaseApplication.getDaoInstant().getWxChangeBeanDao().insert((WxChangeBean)bean);
        }else if(bean instanceof NewFriendBean){//newFriendBean
            BaseApplication.getDaoInstant().getNewFriendBeanDao().insert((NewFriendBean)bean);
        }else if(bean instanceof ZfbBillBean){//zfbBillBean
            BaseApplication.getDaoInstant().getZfbBillBeanDao().insert((ZfbBillBean)bean);
        }else if(bean instanceof ZfbShopUserBean){//zfbShopUserBean
            BaseApplication.getDaoInstant().getZfbShopUserBeanDao().insert((ZfbShopUserBean)bean);
        }
    }

    /*跟新数据*/
    public static void update(Object bean){
        // LooseChangeBean, User and ShopUserBean are absent from this chain, so passing one does
        // nothing; the last two are updated through updateShop.
        if(bean instanceof GroupUserBean){
            BaseApplication.getDaoInstant().getGroupUserBeanDao().update((GroupUserBean)bean);
        }else if(bean instanceof MsgGroupBean){
            BaseApplication.getDaoInstant().getMsgGroupBeanDao().update((MsgGroupBean)bean);
        }else if(bean instanceof MsgAloneBean){
            BaseApplication.getDaoInstant().getMsgAloneBeanDao().update((MsgAloneBean)bean);
        }else if(bean instanceof MsgWxMainBean){
            BaseApplication.getDaoInstant().getMsgWxMainBeanDao().update((MsgWxMainBean)bean);
        }else if(bean instanceof BankCardBean){
            BaseApplication.getDaoInstant().getBankCardBeanDao().update((BankCardBean)bean);
        }else if(bean instanceof WxPayBean){
            BaseApplication.getDaoInstant().getWxPayBeanDao().update((WxPayBean)bean);
        }else if(bean instanceof GroupCallUserBean){
            BaseApplication.getDaoInstant().getGroupCallUserBeanDao().update((GroupCallUserBean)bean);
        }else if(bean instanceof WxMomentBean){
            BaseApplication.getDaoInstant().getWxMomentBeanDao().update((WxMomentBean)bean);
        }else if(bean instanceof TransactionRecordBean){
            BaseApplication.getDaoInstant().getTransactionRecordBeanDao().update((TransactionRecordBean)bean);
        }else if(bean instanceof WxChangeBean){//wxchangeBean
            BaseApplication.getDaoInstant().getWxChangeBeanDao().update((WxChangeBean)bean);
        }else if(bean instanceof NewFriendBean){//newFriendBean
            BaseApplication.getDaoInstant().getNewFriendBeanDao().update((NewFriendBean)bean);
        }else if(bean instanceof ZfbBillBean){//ZfbBillBean
            BaseApplication.getDaoInstant().getZfbBillBeanDao().update((ZfbBillBean)bean);
        }else if(bean instanceof ZfbShopUserBean){//ZfbShopUserBean
            BaseApplication.getDaoInstant().getZfbShopUserBeanDao().update((ZfbShopUserBean)bean);
        }
    }

    /*查询数据*/
    public static List<User> queryAllUser() {
        // loadAll returns every row of the table, or an empty list when it has none; the other
        // queryAll methods below work the same way.
        return BaseApplication.getDaoInstant().getUserDao().loadAll();
    }
    public static List<ShopUserBean> queryAllShopUser(){
        return BaseApplication.getDaoInstant().getShopUserBeanDao().loadAll();
    }

    public static List<MsgAloneBean> queryAllMsgAloneBean(){
        return BaseApplication.getDaoInstant().getMsgAloneBeanDao().loadAll();
    }

    public static List<MsgGroupBean> queryAllMsgGroupBean(){
        return BaseApplication.getDaoInstant().getMsgGroupBeanDao().loadAll();
    }

    public static List<MsgWxMainBean> queryAllMsgWxMainBean(){
        return BaseApplication.getDaoInstant().getMsgWxMainBeanDao().loadAll();
    }

    public static List<BankCardBean> queryAllBankCardBean(){
        return BaseApplication.getDaoInstant().getBankCardBeanDao().loadAll();
    }

    public static List<WxPayBean> queryAllWxPayBean(){
        return BaseApplication.getDaoInstant().getWxPayBeanDao().loadAll();
    }

    public static List<GroupCallUserBean> queryAllGroupCallUserBean(){
        return BaseApplication.getDaoInstant().getGroupCallUserBeanDao().loadAll();
    }

    /*插入一条数据*/
    public static void insertShop(User userBean) {
        // insertOrReplace writes a new row or overwrites the row with the same key, so calling
        // this twice with one bean leaves a single row.
        BaseApplication.getDaoInstant().getUserDao().insertOrReplace(userBean);
    }
    public static void insertShop(ShopUserBean userBean){
        BaseApplication.getDaoInstant().getShopUserBeanDao().insertOrReplace(userBean);
    }

    /**
     * Overload resolution uses the static type: a caller holding a MsgAloneBean variable reaches
     * this method, while the same bean typed as Object goes through the instanceof chain instead,
     * with the same result.
     */
    public static void insert(MsgAloneBean bean){
        BaseApplication.getDaoInstant().getMsgAloneBeanDao().insert(bean);
    }
    public static void insert(LooseChangeBean bean){
        BaseApplication.getDaoInstant().getLooseChangeBeanDao().insert(bean);
    }

    /*删除删除一条数据*/
    public static void deleteUser(long id) {
        // Deleting a key that has no row leaves the table unchanged.
        BaseApplication.getDaoInstant().getUserDao().deleteByKey(id);
    }

    public static void deleteMsgAloneBean(long id){
        BaseApplication.getDaoInstant().getMsgAloneBeanDao().deleteByKey(id);
    }
    public static void deleteMsgGroupBean(long id){
        BaseApplication.getDaoInstant().getMsgGroupBeanDao().deleteByKey(id);
    }

    public static void deleteShopUser(long id){
        BaseApplication.getDaoInstant().getShopUserBeanDao().deleteByKey(id);
    }

    public static void deleteMsgWxMainBean(long id){
        BaseApplication.getDaoInstant().getMsgWxMainBeanDao().deleteByKey(id);
    }

    public static void deleteBankCard(long id){
        BaseApplication.getDaoInstant().getBankCardBeanDao().deleteByKey(id);
    }

    public static void deleteWxPay(long id){
        BaseApplication.getDaoInstant().getWxPayBeanDao().deleteByKey(id);
    }

    public static void deleteGroupCallUser(long id){
        BaseApplication.getDaoInstant().getGroupCallUserBeanDao().deleteByKey(id);
    }

    public static void deleteGroupUser(long id){
        BaseApplication.getDaoInstant().getGroupUserBeanDao().deleteByKey(id);
    }
    public static void deleteLooseChange(long id){
        BaseApplication.getDaoInstant().getLooseChangeBeanDao().deleteByKey(id);
    }
    /*删除表格所有数据*/
    public static void deleteAllAloneMsgBean(){
        BaseApplication.getDaoInstant().getMsgAloneBeanDao().deleteAll();
    }
    public static void deleteAllGroupMsgBean(){
        BaseApplication.getDaoInstant().getMsgGroupBeanDao().deleteAll();
    }
    public static void deleteAllWxMainMsgBean(){
        BaseApplication.getDaoInstant().getMsgWxMainBeanDao().deleteAll();
    }
    /**
     * Clears only the WxPayBean table; the name is kept as it stands because deleteAll calls it.
     */
    public static void deleteAllWxPatBean(){
        BaseApplication.getDaoInstant().getWxPayBeanDao().deleteAll();
    }

    /*根据ID查询收款方信息*/
    public static List<ShopUserBean> queryShopUserList(long id) {
        // Filtering on _id and also sorting on it yields an ordered list that is empty when
        // nothing matches, so callers need not handle null as they do with queryShopUserById.
        QueryBuilder<ShopUserBean> builder = BaseApplication.getDaoInstant().getShopUserBeanDao().queryBuilder();
        builder.where(ShopUserBeanDao.Properties._id.eq(id)).orderAsc(ShopUserBeanDao.Properties._id);
        return builder.list();
    }

    public static ShopUserBean queryShopUserById(Long id){
        // A null id returns null at once instead of building a query with a null parameter.
        if(id == null)return null;
        // unique() gives null when no row matches and throws if the filter matches more than one.
        return BaseApplication.getDaoInstant().getShopUserBeanDao().queryBuilder().where(ShopUserBeanDao.Properties._id.eq(id)).build().unique();
    }

    public static MsgGroupBean queryMsgGroupById(Long id){
        if(id == null)return null;
        return BaseApplication.getDaoInstant().getMsgGroupBeanDao().queryBuilder().where(MsgGroupBeanDao.Properties._id.eq(id)).build().unique();
    }
    public static MsgAloneBean queryMsgAloneById(Long id){
        if(id == null)return null;
        return BaseApplication.getDaoInstant().getMsgAloneBeanDao().queryBuilder().where(MsgAloneBeanDao.Properties._id.eq(id)).build().unique();
    }

    /*更新收款方信息*/
    public static void updateShop(User userBean) {
        // update writes every column of the bean to the row with the bean's key, so the bean must
        // already carry the key of a stored row.
        BaseApplication.getDaoInstant().getUserDao().update(userBean);
    }
    public static void updateShop(ShopUserBean userBean){
        BaseApplication.getDaoInstant().getShopUserBeanDao().update(userBean);
    }

    /*群成员昵称*/
    public static List<GroupUserBean> queryAllGroupUserBean(){
        return BaseApplication.getDaoInstant().getGroupUserBeanDao().loadAll();
    }

    /*零钱信息*/
    public static List<LooseChangeBean> queryAllLooseChangeBean(){
        return BaseApplication.getDaoInstant().getLooseChangeBeanDao().loadAll();
    }

    /*朋友圈信息*/
    public static List<WxMomentBean> queryAllMomentBean(){
        return BaseApplication.getDaoInstant().getWxMomentBeanDao().loadAll();
    }
    /**
     * Unlike the long-keyed deletes above, this takes a boxed Long, so callers can pass the
     * entity's own key without unboxing.
     */
    public static void deleteWxMoment(Long id){
        BaseApplication.getDaoInstant().getWxMomentBeanDao().deleteByKey(id);
    }
    public static void deleteAllWxMoment(){
        BaseApplication.getDaoInstant().getWxMomentBeanDao().deleteAll();
    }

    /*转账记录*/
    public static List<TransactionRecordBean> queryAllTransactionRecordBean(){
        return BaseApplication.getDaoInstant().getTransactionRecordBeanDao().loadAll();
    }
    public static void deleteTransactionRecord(Long id){
        BaseApplication.getDaoInstant().getTransactionRecordBeanDao().deleteByKey(id);
    }
    public static void deleteAllTransactionRecord(){
        BaseApplication.getDaoInstant().getTransactionRecordBeanDao().deleteAll();
    }

    /*零钱明细*/
    public static List<WxChangeBean> queryAllChangeListBean(){
        return BaseApplication.getDaoInstant().getWxChangeBeanDao().loadAll();
    }

    public static void deleteWxChangeBean(Long id){
        BaseApplication.getDaoInstant().getWxChangeBeanDao().deleteByKey(id);
    }
    public static void deleteAllWxChangeBean(){
        BaseApplication.getDaoInstant().getWxChangeBeanDao().deleteAll();
    }

    /*新朋友*/
    public static List<NewFriendBean> queryAllNewFriendBean(){
        return BaseApplication.getDaoInstant().getNewFriendBeanDao().loadAll();
    }
    public static void deleteNewFriendBean(Long id){
        BaseApplication.getDaoInstant().getNewFriendBeanDao().deleteByKey(id);
    }

    /*支付宝账单*/
    public static List<ZfbBillBean> queryAllZfbBillBean(){
        return BaseApplication.getDaoInstant().getZfbBillBeanDao().loadAll();
    }
    public static void deleteZfbBill(Long id){
        BaseApplication.getDaoInstant().getZfbBillBeanDao().deleteByKey(id);
    }
    public static void deleteAllZfbBill(){
        BaseApplication.getDaoInstant().getZfbBillBeanDao().deleteAll();
    }
    /*支付宝收款人信息*/
    public static List<ZfbShopUserBean> queryALlZfbShopUser(){
        return BaseApplication.getDaoInstant().getZfbShopUserBeanDao().loadAll();
    }
    public static void deleteZfbShopUser(Long id){
        BaseApplication.getDaoInstant().getZfbShopUserBeanDao().deleteByKey(id);
    }
    /**
     * The table is emptied before the loop, so a null list throws only after the old rows are
     * gone, and an exception partway leaves just the beans inserted so far.
     */
    public static void insertAllAloneMsg(List<MsgAloneBean> list){
        deleteAllAloneMsgBean();
        for (MsgAloneBean bean:list){
            // Clearing the key lets the database assign a new one on insert, so ids kept elsewhere
            // no longer match these rows; the beans in the caller's list are changed in place.
            bean.set_id(null);
            // bean is typed MsgAloneBean here, so this binds to insert(MsgAloneBean) rather than
            // the Object overload.
            insert(bean);
        }
    }
    public static void insertAllGroupMsg(List<MsgGroupBean> list){
        deleteAllGroupMsgBean();
        for (MsgGroupBean bean:list){
            bean.set_id(null);
            // With no MsgGroupBean overload, this goes to insert(Object) and reaches the
            // MsgGroupBean DAO through the instanceof chain.
            insert(bean);
        }
    }
    /**
     * Clears eight tables: single and group messages, transaction records, WxChange, WxMain
     * messages, moments, WxPay and ZfbBill. Users, shop users, bank cards, group and group-call
     * users, loose change, new friends and ZfbShopUser rows are kept.
     */
    public static void deleteAll(){
        deleteAllAloneMsgBean();
        deleteAllGroupMsgBean();
        deleteAllTransactionRecord();
        deleteAllWxChangeBean();
        deleteAllWxMainMsgBean();
        deleteAllWxMoment();
        deleteAllWxPatBean();
        deleteAllZfbBill();
    }
}
