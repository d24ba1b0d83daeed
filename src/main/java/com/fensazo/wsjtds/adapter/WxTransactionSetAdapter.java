package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.TransactionRecordBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

/**
 * 交易记录编辑列表adapter: one row a record (icon, title, time, signed amount) with a delete button.
 */
public class WxTransactionSetAdapter extends BaseAdapter {
    /**
     * The list given here or to setAloneItems is held, not copied, and a deleted row is removed
     * from it directly.
     */
    private List<TransactionRecordBean> aloneItems;
    private LayoutInflater inflater;
    private Context context;
    private ItemDeleteListener itemDeleteListener;

    public WxTransactionSetAdapter(Context context, List<TransactionRecordBean> aloneItems) {
        this.context = context;
        this.aloneItems = aloneItems;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged.
     */
    public void setAloneItems(List<TransactionRecordBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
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
        // The row id is the bean's _id: the screen opens the record under it.
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wx_record_set_layout, parent, false);
        }
        TransactionRecordBean bean = aloneItems.get(position);
        UserDataUtils.setImgUrl(context, convertView.findViewById(R.id.iv_icon), bean.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tv_charge)).setText((bean.getIsget() ? "+" : "-") + bean.getCharge());
        View delete = convertView.findViewById(R.id.iv_delete);
        // Without a listener the button is hidden, so the handler below never runs with a null
        // listener.
        delete.setVisibility(itemDeleteListener != null ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // The listener deletes the record first (the list may be the model's own, which it
            // shrinks), then the row goes from what this adapter shows.
            itemDeleteListener.DeleteOnClick(position, bean.get_id());
            // List.remove(Object) takes out the first equal element and returns false if the
            // listener already removed it. So the row goes whether or not the list is shared.
            aloneItems.remove(bean);
            notifyDataSetChanged();
        });
        return convertView;
    }

    /**
     * Called by the delete button with the row's position and the record's _id.
     */
    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long id);
    }
}
