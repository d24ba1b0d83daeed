/*
 * Keeps one process-wide in-memory list of moment beans, mirrored in the database through
 * SQLdaoManager. It also keeps four display settings in SharedPreferences through SPUtil: the
 * background path, the unread-prompt avatar id, the user's own avatar id and the unread count. The
 * constructor loads both stores once. After that, each mutator changes the list or field first and
 * then writes the matching store, so the two stay in step for the life of the singleton.
 * isCanPreView reads the four settings to decide whether enough has been set up to show a preview.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.base.AbstractModel;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class WxMomentModel extends AbstractModel<WxMomentBean>  {
    /**
     * Created lazily by getInstance. The context passed on the first call is the one kept for
     * every later preference read and write.
     */
    private  static WxMomentModel instance=null;

    private String wm_bg;//微信朋友圈背景
    private  Long notread_uid=null;//未读消息提示的用户头像
    private  Long my_uid=null;//我的头像
    private  int wm_msg_notread=0;//消息未读数

    private WxMomentModel(Context context){
        this.context=context;
        initDatas();
    }


    /**
     * The outer null check skips the lock once the instance exists. The inner check makes a thread
     * that waited on the lock reuse the model built meanwhile. The context argument has no effect
     * after the first call.
     */
    public static WxMomentModel getInstance(Context context) {
        if(instance==null){
            synchronized (WxMomentModel.class){
                if(instance==null){
                    instance=new WxMomentModel(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void initDatas() {
        // A null query result is replaced by an empty list, so every other method can iterate
        // datas without a null check.
        datas= SQLdaoManager.queryAllMomentBean();
        if (datas == null) {
            datas = new ArrayList<>();
        }
        wm_bg= (String) SPUtil.get(context,"wm_bg_path","");
        // Missing keys fall back to -1L for both avatar ids and to 0 for the count; isCanPreView
        // treats -1 as not chosen.
        notread_uid  =(Long) SPUtil.get(context,"wm_notread_img",-1L);
        my_uid=(Long) SPUtil.get(context,"wm_my_uid",-1L);
        wm_msg_notread= (Integer) SPUtil.get(context,"wm_notread_num",0);
    }

    @Override
    public void Updata(WxMomentBean bean) {
        if(bean!=null){
            for(WxMomentBean wxMomentBean:datas){
                // The first bean with the same id is replaced in place, keeping its list position,
                // and its row is then updated. A bean with no match is neither stored nor written.
                if(bean.get_id() == wxMomentBean.get_id()){
                    int index=datas.indexOf(wxMomentBean);
                    datas.set(index,bean);
                    SQLdaoManager.update(bean);
                    break;
                }
            }
        }
    }

    @Override
    public void Addbean(WxMomentBean bean) {
        if(bean!=null){
            try {
                // The bean is appended before the insert. If the insert throws, the exception is
                // only printed and the list keeps a bean that has no row.
                datas.add(bean);
                SQLdaoManager.insert(bean);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void DeleatBean(WxMomentBean bean) {
        if(bean!=null){
           DeleatBeanById(bean.get_id());
        }
    }

    @Override
    public void DeleatBeanById(Long id) {
        if(id!=null){
            // The row is deleted even when the list no longer holds the bean (WxMomentSetAdapter
            // takes it out of this list before it calls here). The iterator then drops every
            // match in one pass.
            SQLdaoManager.deleteWxMoment(id);
            Iterator<WxMomentBean> iterator=datas.iterator();
            while(iterator.hasNext()){
                WxMomentBean wxMomentBean=iterator.next();
                if(wxMomentBean.get_id() == id){
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public WxMomentBean GetDataByID(Long id) {
        for(WxMomentBean wxMomentBean:datas){
            if(wxMomentBean.get_id() == id){
             return wxMomentBean;
            }
        }
        return null;
    }

    @Override
    public void deleteAllBean() {
        // Clears the table first, then the in-memory list.
        SQLdaoManager.deleteAllWxMoment();
        datas.clear();
    }

    //获取背景
    public String getWm_bg() {
        return wm_bg;
    }
    //设置背景
    public void setWm_bg(String wm_bg) {
        // Each setter stores the value and persists it at once under the same key that initDatas
        // reads back.
        this.wm_bg = wm_bg;
        SPUtil.put(context,"wm_bg_path",wm_bg);
    }
    //获取未读图片
    public Long getNotread_uid() {
        return notread_uid;
    }
    //设置未读图片
    public void setWm_notread_image(Long notread_uid) {
        this.notread_uid = notread_uid;
        SPUtil.put(context,"wm_notread_img",notread_uid);
    }
    //获取我的图片
    public Long getMy_uid() {
        return my_uid;
    }
    //设置我的图片
    public void setMy_uid(Long my_uid) {
        this.my_uid = my_uid;
        SPUtil.put(context,"wm_my_uid",my_uid);
    }
    //获取未读消息
    public int getWm_msg_notread() {
        return wm_msg_notread;
    }
    //设置消息未读数
    public void setWm_msg_notread(int wm_msg_notread) {
        this.wm_msg_notread = wm_msg_notread;
        SPUtil.put(context,"wm_notread_num",wm_msg_notread);
    }


    /**
     * 是否可以预览
     */
    public boolean isCanPreView(){
        // A preview needs a background path and the user's own avatar. The unread-prompt avatar is
        // required only when the unread count is positive. For example, with the other two set,
        // count 3 and notread_uid -1 gives false, while count 0 and notread_uid -1 gives true.
        if("".equals(wm_bg)){
            return false;
        }
        if(my_uid==-1){
            return  false;
        }
        if(wm_msg_notread>0 && notread_uid==-1){
            return  false;
        }
        return  true;

    }
}
