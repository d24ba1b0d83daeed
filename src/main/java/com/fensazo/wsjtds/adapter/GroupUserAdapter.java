/*
 * Shows group members in a grid, each as an avatar over a name, followed by one add cell.
 * Positions below the member count map to members, and position datas.size() is the add cell. The
 * member list is held by reference, so getCount is always at least one, even when there are no
 * members.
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
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of group members, avatar over name, with one more cell at the end for adding a member.
 * A member cell's id is its position; the add cell's id is -1.
 */
public class GroupUserAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ShopUserBean> datas;

    public GroupUserAdapter(Context context, List<ShopUserBean> datas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setDatas(datas);
    }

    public void setDatas(List<ShopUserBean> datas) {
        // A null list becomes an empty one, so getCount and the position checks never read null.
        // This method does not call notifyDataSetChanged; a caller that swaps the list later must
        // call it.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    @Override
    public int getCount() {
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no member behind it, so getItem returns null there.
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < datas.size() ? position : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_user_layout, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_group_user_head);
        TextView name = convertView.findViewById(R.id.tv_group_user_name);
        // Both branches set the image and the name, because a recycled cell may have been the
        // other kind before. For example, with two members, position 2 shows the add icon and the
        // label 添加.
        if (position < datas.size()) {
            ShopUserBean user = datas.get(position);
            UserDataUtils.setImgUrl(context, image, user.getImage());
            name.setText(user.getName());
        } else {
            image.setImageResource(R.mipmap.group_user_add);
            name.setText("添加");
        }
        return convertView;
    }
}
