/*
 * A ListView adapter for a one-to-one chat's message list. Each row shows an avatar and a text
 * built from the message's mold tag, plus a delete control that removes the row and reports it to
 * a listener. getView picks the avatar from one of two friend image strings by the message's num,
 * then replaces it with a fixed icon for time and system-prompt rows. The list is held by
 * reference, so removals made here, in remove and in insert also change the caller's list.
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
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

public class AloneAdapter extends BaseAdapter {

    private Context context;
    private List<MsgAloneBean> aloneItems;
    private LayoutInflater inflater;
    private String image1, image2;//好友头像
    private String wximage; //我的头像

    public void setAloneItems(List<MsgAloneBean> aloneItems) {
        this.aloneItems = aloneItems;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public AloneAdapter(Context context, List<MsgAloneBean> aloneItems, String image1, String image2, String wximage) {
        this.context = context;
        this.aloneItems = aloneItems;
        this.image1 = image1;
        this.image2 = image2;
        this.wximage = wximage;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be set before the ListView asks for a count; a null list throws here.
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift whenever an item is removed or inserted.
        return position;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final MsgAloneBean aloneBean = aloneItems.get(i);
        if (view == null) {
            holder = new ViewHolder();
            // The row is inflated with a null parent, so layout params on the root of the layout
            // file are not applied from a parent.
            view = inflater.inflate(R.layout.item_msg_adapter_layout, null);
            holder.text = view.findViewById(R.id.tv_item_text);
            holder.image = view.findViewById(R.id.iv_item_wxmin_icon);
            holder.delete = view.findViewById(R.id.iv_item_wxmain_delete);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        /*-----------------------------------------------------*/
        if (aloneBean.getNum() == 1) {
            UserDataUtils.setImgUrl(context, holder.image, image1);
        } else {
            UserDataUtils.setImgUrl(context, holder.image, image2);
        }

        // Time and system-prompt rows replace the avatar loaded just above with a bundled icon, so
        // this check must come after it.
        if (aloneBean.getMold().equals("[时间]")) {
            Glide.with(context).load(R.mipmap.timex).into(holder.image);
        } else if (aloneBean.getMold().equals("[系统提示]")) {
            Glide.with(context).load(R.mipmap.promptx).into(holder.image);
        }
        /*-----------------------------------------------------*/
        String mold = aloneBean.getMold();
        // For these four tags the row text is the tag followed by the message text, e.g. "[文本]"
        // and "hi" give "[文本]hi". Any other tag is shown alone, and a null mold throws.
        if (mold.equals("[时间]") || mold.equals("[视频聊天]") || mold.equals("[文本]") || mold.equals("[系统提示]")) {
            holder.text.setText(aloneBean.getMold() + aloneBean.getText());
        } else {
            holder.text.setText(aloneBean.getMold());
        }
        /*-----------------------------------------------------*/
        if (itemDeleteListener != null) {
            holder.delete.setOnClickListener(v -> {
                try {
                    // i was captured when the row was bound, so after other removals it may be
                    // past the end; the check skips the removal then instead of throwing.
                    if (aloneItems.size() > 0 && i < aloneItems.size()) {
                        aloneItems.remove(i);
                        // The listener gets the removed position and the message's _id. No
                        // notifyDataSetChanged is called here, so the listener must refresh the
                        // list.
                        itemDeleteListener.DeleteOnClick(i, aloneBean.get_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
        return view;
    }

    /**
     * Caches the row's three child views and is stored as the row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    class ViewHolder {
        ImageView image;
        TextView text;
        TextView delete;
    }

    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    private interface ItemOnClickListener {
        void ItenOnClick(int position, MsgAloneBean bean);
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
     * Later items shift down one place; an out-of-range position throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        aloneItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * position may equal the list size to append; a larger one throws.
     */
    public void insert(MsgAloneBean data, int position) {
        aloneItems.add(position, data);
        notifyDataSetChanged();
    }
}
