/*
 * Lists per-person message items, each row showing an icon, a name, the text, and a delete button
 * that depends on a listener. When a listener is set, tapping delete removes the item from the
 * shared list, reports its old position and id, and refreshes the list. Without a listener the
 * button is hidden. setAloneItems only swaps the list reference, so a redraw has to be triggered
 * separately.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * 个人独有item类型adapter
 *
 */

public class WxMianSetAdapter extends BaseAdapter {
    /**
     * This is the caller's list, not a copy, so removals made by the delete button also change the
     * caller's data.
     */
    private List<MsgWxMainBean> aloneItems;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Replaces the reference without calling notifyDataSetChanged, so the new items appear only
     * after the caller or a later delete triggers a refresh.
     */
    public void setAloneItems(List<MsgWxMainBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    public WxMianSetAdapter(Context context, List<MsgWxMainBean> aloneItems) {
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
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        MsgWxMainBean bean;
        if (convertView == null) {
            h = new ViewHolder();
            bean = aloneItems.get(position);
            convertView = inflater.inflate(R.layout.item_wxmainset_adapter_layout, null);
            h.text = (TextView) convertView.findViewById(R.id.tv_item_wxmian_text1);
            h.text2 = (TextView) convertView.findViewById(R.id.tv_item_wxmain_text2);
            h.image = (ImageView) convertView.findViewById(R.id.iv_inc_qqredbag_usericon);
            h.delete = (ImageView) convertView.findViewById(R.id.iv_item_wxmain_delete);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
            bean = aloneItems.get(position);
        }
        UserDataUtils.setImgUrl(context , h.image ,  bean.getMsg_icon());
        h.text.setText(bean.getMsg_name());
        h.text2.setText(bean.getMsg_text());
        // The button's visibility is decided on each bind, so a listener set after rows are drawn
        // takes effect only once they rebind.
        if (itemDeleteListener != null) {//显示删除按钮，否则不显示
            h.delete.setVisibility(View.VISIBLE);
            // The click handler is replaced on every bind, so it holds the position and bean from
            // the latest binding. After a removal, notifyDataSetChanged rebinds the rows, and the
            // items below move up one position.
            h.delete.setOnClickListener(v -> {
                aloneItems.remove(position);//先移除本地数据，再通知接口，最后刷新列表
                itemDeleteListener.DeleteOnClick(position, bean.get_id());
                notifyDataSetChanged();
            });
        } else {
            h.delete.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView text, text2;
        ImageView image, delete;
    }

    /**
     * Passing null hides the delete buttons on the next rebind.
     */
    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    private ItemDeleteListener itemDeleteListener;

    /**
     * The callback gets the removed item's former position and its id, and the item is already
     * gone from the adapter's list when the callback runs.
     */
    public interface ItemDeleteListener {
        void DeleteOnClick(int pos, Long id);
    }
}
