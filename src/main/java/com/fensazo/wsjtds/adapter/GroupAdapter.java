/*
 * Renders a group chat's message list in a ListView, one row per message with an avatar, a text
 * and an optional delete control. For each row the sender is looked up in the database by uid; a
 * found sender supplies the avatar, otherwise a fixed icon is picked by the message's mold tag.
 * When a delete listener is set, tapping delete removes the item from the shared list, reports its
 * position and id, and redraws the list. Without a listener the control is hidden.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

public class GroupAdapter extends BaseAdapter {
    private Context context;
    private List<MsgGroupBean> aloneItems;
    private LayoutInflater inflater;

    public void setAloneItems(List<MsgGroupBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    public GroupAdapter(Context context, List<MsgGroupBean> aloneItems) {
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
        // Row ids are positions, so they change as items are removed or inserted.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final MsgGroupBean groupBean = aloneItems.get(i);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_msg_adapter_layout, null);
            holder.text = view.findViewById(R.id.tv_item_text);
            holder.image = view.findViewById(R.id.iv_item_wxmin_icon);
            holder.delete = view.findViewById(R.id.iv_item_wxmain_delete);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        // Runs one database query for each bound row, on the thread that calls getView.
        ShopUserBean userBean = SQLdaoManager.queryShopUserById(groupBean.getUid());

        // The sender lookup wins over the tag, so a time or system-prompt row with a known uid
        // shows the sender's avatar.
        if (userBean != null) {

            UserDataUtils.setImgUrl(context, holder.image, userBean.getImage());
        } else if (groupBean.getMold().equals("[时间]")) {
            Glide.with(context).load(R.mipmap.timex).into(holder.image);
        } else if (groupBean.getMold().equals("[系统提示]")) {
            Glide.with(context).load(R.mipmap.promptx).into(holder.image);
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher).into(holder.image);
        }
        String mold = groupBean.getMold();
        // For these four tags the text is the tag plus the message text, e.g. "[时间]" and "12:00"
        // give "[时间]12:00"; other tags are shown alone.
        if (mold.equals("[时间]") || mold.equals("[视频聊天]") || mold.equals("[文本]") || mold.equals("[系统提示]")) {
            holder.text.setText(groupBean.getMold() + groupBean.getText());
        } else {
            holder.text.setText(groupBean.getMold());
        }


        // Visibility is set in both branches, so a recycled row never keeps the previous state of
        // the control.
        if (itemDeleteListener != null) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(v -> {
                // The item is removed before the listener runs, so the listener sees the shortened
                // list. notifyDataSetChanged then rebinds every row, which refreshes the captured
                // positions.
                aloneItems.remove(i);
                itemDeleteListener.DeleteOnClick(i, groupBean.get_id());
                notifyDataSetChanged();
            });
        } else {
            holder.delete.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        ImageView image;
        TextView text;
        TextView delete;
    }

    private ItemDeleteListener itemDeleteListener;

    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    /**
     * Callback for a row deletion, carrying the row's position and the message's database id.
     */
    public interface ItemDeleteListener {
        void DeleteOnClick(int position, Long _id);
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        aloneItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * position may equal the list size to append.
     */
    public void insert(MsgGroupBean data, int position) {
        aloneItems.add(position, data);
        notifyDataSetChanged();
    }
}
