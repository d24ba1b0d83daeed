/*
 * Keeps a singleton in-memory list of bank cards that mirrors the database table read through
 * SQLdaoManager. Each write goes to the database and then either changes the list in place or
 * reloads it. Lookups match on uuid, and the labels have the form name(last4). When no card is
 * stored, a built-in list of sample labels is used instead.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BankCardModel {
    private static BankCardModel instance;
    private Context context;
    private List<BankCardBean> datas;
    /**
     * Sample labels returned by getRandomCardInfo when no card is stored.
     */
    private String[] cards=new String[]{"建设银行(5548)", "农业银行(9948)", "工商银行(6594)", "中国银行(6693)", "农商银行(5543)", "长沙银行(7759)"};
    private BankCardModel(Context context){
        this.context=context;
        initdata();
    }
    private void initdata(){
        // A null result becomes an empty list, so the other methods can loop over and size datas
        // without null checks.
        datas = SQLdaoManager.queryAllBankCardBean();
        if (datas==null){
            datas=new ArrayList<>();
        }
    }

    public List<BankCardBean> getDatas() {
        return datas;
    }

    /**
     * Only the first caller's context is kept. The arguments of later calls are ignored once the
     * instance exists.
     */
    public static BankCardModel getInstance(Context context){
        if(instance==null){
            synchronized (BankCardModel.class){
                if(instance==null){
                    instance=new BankCardModel(context);
                }
            }
        }
        return  instance;
    }

    public BankCardBean getCardById(String id){
        for (BankCardBean bean:datas){
            if(bean.getUuid().equals(id)) return  bean;
        }
        return  null;
    }

    /**
     * Only the first card with the id is removed, because of the break. The same object found by
     * getCardById is then deleted through the DAO from BaseApplication.
     */
    public void deleteMsgById(String id){
        for (int i = 0; i < datas.size(); i++) {
            if(datas.get(i).getUuid().equals(id)){
                BankCardBean cardById = getCardById(id);
                datas.remove(i);
                if (cardById!=null){
                    BaseApplication.getDaoInstant().getBankCardBeanDao().delete(cardById);
                }
                break;
            }
        }

    }
    public void addNewMsg(BankCardBean newcard){
        SQLdaoManager.insert(newcard);
        // The list is reloaded after the insert and replaces the old one, so a list taken earlier
        // from getDatas no longer shows new cards.
        datas=SQLdaoManager.queryAllBankCardBean();
    }
    public void updata(BankCardBean newData){
        // Cards with an empty uuid are skipped entirely. Otherwise the database row is updated,
        // and every list entry with the same uuid is replaced by newData.
        if(Utils.isNotEmpty(newData.getUuid())){
            SQLdaoManager.update(newData);
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getUuid().equals(newData.getUuid()))
                    datas.set(i, newData);
            }
        }

    }

    public BankCardBean getRandomCard(){
        if(datas.size()==0){
            return  null;
        }
        Random random=new Random();
        BankCardBean card= datas.get(random.nextInt(datas.size()));
        return card;
    }

    public String getRandomCardInfo(){

        BankCardBean card= getRandomCard();
        if(card==null){
            Random random=new Random();
            return cards[random.nextInt(cards.length)];
        }
        // A card named X with last4 1234 gives "X(1234)".
        String name=card.getName()+"("+card.getLast4()+")";
        return  name;
    }
    public String getBankCardInfo(String uuid){
        BankCardBean card= getCardById(uuid);
        // Returns an empty string, not null, when the uuid is not found or the card has no name.
        if(card==null||!Utils.isNotEmpty(card.getName())){
            return "";
        }
        String name=card.getName()+"("+card.getLast4()+")";
        return  name;
    }
}
