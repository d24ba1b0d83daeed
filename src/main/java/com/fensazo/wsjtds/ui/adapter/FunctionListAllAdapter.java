/*
 * Supplies FunctionBean entries to an AdapterView through the classic BaseAdapter contract. It
 * keeps its own list, which callers change through add and remove methods that refresh the view.
 * getView reuses row views through a tagged ViewHolder and loads each icon with Glide.
 */
package com.fensazo.wsjtds.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.FunctionBean;

import java.util.ArrayList;
import java.util.List;

public class FunctionListAllAdapter extends BaseAdapter {

    private Context context;
    private List<FunctionBean> datas;
    private LayoutInflater inflater;

    public FunctionListAllAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // datas is always null at this point, so a fresh empty list is always created.
        if (datas==null)
            datas = new ArrayList<>();

    }

    /**
     * Skips the add when an existing entry has the same id, compared with ==.
     */
    public  void addFunction(FunctionBean data){
        for (FunctionBean bean:datas) {
            if (bean.getF_id() == data.getF_id()){
                return;
            }
        }
        datas.add(data);
        notifyDataSetChanged();
    }

    /**
     * An int argument selects this overload and removes by position. Removing by id needs a boxed
     * Long so that the other overload is chosen.
     */
    public  void removeFunction(int pos){
        datas.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Removes at most the first match. The view is refreshed even when nothing matched.
     */
    public void removeFunction(Long id){
        for (FunctionBean bean:datas){
            if (bean.getF_id() == id){
                datas.remove(bean);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list without notifying. The view updates only on the next notify, and
     * later add and remove calls change the caller's list.
     */
    public  void setDatas(List<FunctionBean> data){
        datas = data;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
       // Uses the function id as the stable item id.
       return datas.get(position).getF_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FunctionBean bean = datas.get(position);
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to recycle. Otherwise the holder stored
        // in the tag is reused, which avoids repeated findViewById calls.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_fun_list_layout,null);
            holder.iv_fun_icon = (ImageView)convertView.findViewById(R.id.iv_item_main_fun);
            holder.tv_fun_name = (TextView)convertView.findViewById(R.id.tv_item_main_fun);
            holder.iv_fun_vip_icon = (ImageView)convertView.findViewById(R.id.iv_vip_icon);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        if (bean.isNeed_vip()) {
            Log.e("zzz",""+bean.getF_id());
            holder.iv_fun_vip_icon.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned between VIP
            // and non-VIP rows.
            holder.iv_fun_vip_icon.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(bean.getF_im()).into(holder.iv_fun_icon);
        holder.tv_fun_name.setText(bean.getF_ne());
        return convertView;
    }

    static class ViewHolder{
        ImageView iv_fun_icon;
        TextView tv_fun_name;

        ImageView iv_fun_vip_icon;
    }
}
