/*
 * Fills the new-friends rows from NewFriendBean entries. Each row's avatar and name come from the
 * user that ShopUserModel returns for the entry's uid. A null list is replaced by an empty one, so
 * every count and lookup reads a list.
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
import com.fensazo.wsjtds.bean.NewFriendBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the new-friends preview: avatar, name, greeting, and either the 接受 button (still
 * waiting) or 已添加. The row id is the entry's _id.
 */
public class WxNewFriendPreAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<NewFriendBean> aloneItems;

    public WxNewFriendPreAdapter(Context context, List<NewFriendBean> aloneItems) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setAloneItems(aloneItems);
    }

    /**
     * Swaps the list; the caller calls notifyDataSetChanged.
     */
    public void setAloneItems(List<NewFriendBean> aloneItems) {
        this.aloneItems = aloneItems == null ? new ArrayList<>() : aloneItems;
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
        // The row id is the entry's own _id, not its position, so a click handler can find the
        // record even after the list order changes.
        return aloneItems.get(position).get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_new_friend_preview, parent, false);
        }
        NewFriendBean bean = aloneItems.get(position);
        // The user is looked up on every bind. The row needs this user for its avatar and name.
        ShopUserBean user = ShopUserModel.getInstanse(context).getUserById(bean.getUid());
        UserDataUtils.setImgUrl(context, (ImageView) convertView.findViewById(R.id.iv_friend_icon), user.getImage());
        ((TextView) convertView.findViewById(R.id.tv_friend_name)).setText(user.getName());
        ((TextView) convertView.findViewById(R.id.tv_friend_tip)).setText(bean.getAdd_tip());
        // Both the accept button and the 已添加 label get a visibility on every bind. A recycled row
        // therefore shows exactly one of them: accept while the entry is waiting, the label once
        // it is not.
        boolean wait = bean.getIs_wait();
        convertView.findViewById(R.id.tv_friend_accept).setVisibility(wait ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.tv_friend_added).setVisibility(wait ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
