/*
 * Lists moments as compact rows showing the author's avatar and name, plus either "[图片]" or the
 * text. Each row's author is looked up through ShopUserModel by the moment's uid on every bind,
 * with a random fallback user. A delete icon appears only once a listener is set. Tapping it
 * removes the item from the adapter's list, reports the position and id to the listener, and
 * refreshes.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

public class WxMomentSetAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<WxMomentBean> aloneItems;
    /**
     * While null, rows hide the delete icon; setting it takes effect on the next rebind.
     */
    private ItemDeleteListener itemDeleteListener;

    /**
     * Replaces the backing list without calling notifyDataSetChanged, so the caller must trigger
     * the refresh.
     */
    public void setAloneItems(List<WxMomentBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    public WxMomentSetAdapter(Context context, List<WxMomentBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the moment's stored id instead of the position, so ids stay tied to items after a
        // removal shifts positions.
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final WxMomentBean momentBean = aloneItems.get(position);
        ShopUserModel userModel = ShopUserModel.getInstanse(context);
        // Looked up again on every bind, before the view is reused or created; a null result falls
        // through to the fallback below.
        ShopUserBean shopUserBean = userModel.getUserById(momentBean.getUid());
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_wxmainset_adapter_layout, null);
            holder.text = convertView.findViewById(R.id.tv_item_wxmian_text1);
            holder.text2 = convertView.findViewById(R.id.tv_item_wxmain_text2);
            holder.image = convertView.findViewById(R.id.iv_inc_qqredbag_usericon);
            holder.delete = convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        if(shopUserBean==null){//没有用户信息则给随机头像和名称
            String image = UserDataUtils.randomImage();
            // The fallback user carries a null id, a random avatar and the app name.
            shopUserBean = new ShopUserBean(null,context.getResources().getString(R.string.app_name),
                    image, DeviceUtils.getUUID());
        }

        //头像
        UserDataUtils.setImgUrl(context,holder.image,shopUserBean.getImage());
        //名字
        holder.text.setText(shopUserBean.getName());
        //信息
        if(momentBean.getWm_images()!=null&&momentBean.getWm_images().size()>0){
            holder.text2.setText("[图片]");
        }else {
            holder.text2.setText(momentBean.getWm_text());
        }
        //删除
        if (itemDeleteListener != null) {
            holder.delete.setVisibility(View.VISIBLE);
            // The click uses the position captured at bind time. The item is removed first, then
            // the listener is told that position and the moment's id, then the list rebinds so the
            // later rows move up.
            holder.delete.setOnClickListener(v -> {
                aloneItems.remove(position);
                itemDeleteListener.DeleteOnClick(position, momentBean.get_id());
                notifyDataSetChanged();
            });
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        return convertView;
    }


    class ViewHolder {
        TextView text;
        ImageView image;
        TextView text2;
        ImageView delete;
    }
    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public interface ItemDeleteListener{
        void DeleteOnClick(int position, Long id);
    }
}
