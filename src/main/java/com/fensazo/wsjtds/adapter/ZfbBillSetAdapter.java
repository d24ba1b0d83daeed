/*
 * Lists alipay bills for editing. Each row shows the bill's icon, title, amount and time, plus a
 * delete button when a listener is set. getView caches a row's views in a ViewHolder through
 * setTag, so reused rows skip the findViewById lookups.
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
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * 支付宝账单编辑列表：图标、标题、金额、时间，带删除按钮
 */
public class ZfbBillSetAdapter extends BaseAdapter {
    private List<ZfbBillBean> aloneItems;
    private LayoutInflater inflater;
    private Context context;
    private ItemDeleteListener itemDeleteListener;

    public ZfbBillSetAdapter(Context context, List<ZfbBillBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This does not redraw the list, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setAloneItems(List<ZfbBillBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing here.
        return aloneItems == null ? 0 : aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the bean's _id, which the set screen opens for editing.
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        // A new row is inflated and its views cached in a holder. A reused row gets its holder
        // back from the tag set here.
        if (convertView == null) {
            h = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_zfb_bill_set_layout, parent, false);
            h.icon = convertView.findViewById(R.id.iv_item_bill_icon);
            h.title = convertView.findViewById(R.id.tv_item_bill_title);
            h.charge = convertView.findViewById(R.id.tv_item_bill_charge);
            h.time = convertView.findViewById(R.id.tv_item_bill_time);
            h.delete = convertView.findViewById(R.id.iv_item_bill_delete);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        ZfbBillBean bean = aloneItems.get(position);
        // A bean with no icon leaves the ImageView as it was, including in a reused row.
        if (bean.getIcon() != null) {
            UserDataUtils.setImgUrl(context, h.icon, bean.getIcon());
        }
        h.title.setText(bean.getDeal_title());
        h.charge.setText(bean.getCharge());
        h.time.setText(bean.getTime());
        // The delete button shows only once setItemDeleteListener has been called with a listener.
        if (itemDeleteListener != null) {
            h.delete.setVisibility(View.VISIBLE);
            // The listener removes the bill from the model, whose list this adapter shows.
            h.delete.setOnClickListener(v -> {
                // The lambda holds the position and bean from when the row was bound. It passes
                // them to the listener, then redraws from the list as it now stands.
                itemDeleteListener.DeleteOnClick(position, bean.get_id());
                notifyDataSetChanged();
            });
        } else {
            // Hiding the button leaves any click listener from an earlier bind attached, but it
            // cannot be tapped.
            h.delete.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        ImageView icon, delete;
        TextView title, charge, time;
    }

    public interface ItemDeleteListener {
        void DeleteOnClick(int pos, Long id);
    }
}
