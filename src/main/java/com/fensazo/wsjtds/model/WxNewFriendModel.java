/*
 * Holds a process-wide list of new-friend beans, loaded once from the database through
 * SQLdaoManager, and keeps list and table in step. Update, insert and delete change the list and
 * then the matching row. Ids are compared with equals, and a lookup returns the first bean with a
 * matching id, or null.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.NewFriendBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.util.ArrayList;

public class WxNewFriendModel  extends AbstractModel<NewFriendBean> {
    private  static  WxNewFriendModel instance=null;

    private WxNewFriendModel(Context context){
        this.context=context;
        initDatas();
    }

    public static WxNewFriendModel getInstance(Context context) {
        if(instance==null){
            synchronized (WxNewFriendModel.class){
                if(instance==null){
                    instance=new WxNewFriendModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void initDatas() {
        // A null query result becomes an empty list, so later loops never see null.
        datas= SQLdaoManager.queryAllNewFriendBean();
        if (datas == null) {
            datas = new ArrayList<>();
        }
    }

    @Override
    public void Updata(NewFriendBean bean) {
        if(bean!=null){
            for(NewFriendBean newFriendBean:datas){
                // A bean whose id is not in the list changes nothing, including the database.
                if(bean.get_id().equals(newFriendBean.get_id())){
                    int index=datas.indexOf(newFriendBean);
                    datas.set(index,bean);
                    SQLdaoManager.update(bean);
                    break;
                }
            }
        }
    }

    @Override
    public void Addbean(NewFriendBean bean) {
        if(bean!=null){
            try {
                // If the insert throws, the exception is only printed and the bean stays in the
                // list without a row.
                datas.add(bean);
                SQLdaoManager.insert(bean);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void DeleatBean(NewFriendBean bean) {
        if(bean!=null){
            DeleatBeanById(bean.get_id());
        }
    }

    @Override
    public void DeleatBeanById(Long id) {
        if(id!=null){
            for(int i=0;i<datas.size();i++){
                // A bean whose id matches is removed at index i, and the row with that id is
                // deleted in the same step.
                if(datas.get(i).get_id().equals(id)){
                    datas.remove(i);
                    SQLdaoManager.deleteNewFriendBean(id);
                }
            }
        }
    }

    @Override
    public NewFriendBean GetDataByID(Long id) {
        for(NewFriendBean newFriendBean:datas){
            if(newFriendBean.get_id().equals(id)){
                return newFriendBean;
            }
        }
        return null;
    }

    @Override
    public void deleteAllBean() {
    }
}
