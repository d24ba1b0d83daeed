/*
 * Copies every group message once, in the constructor, into a one-to-one message list in the same
 * order, so one position indexes both lists. ChatMsgViewAdapter draws each row and decides its
 * view type. getView then patches that drawn row from the group message at the same position, and
 * looks the sender up in the database on each call. The row list is a snapshot taken at
 * construction; the delegate does not see later changes to the group list.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Binds the group chat's messages. A message sent by me (the first group member) is a right row,
 * any other a left row. Each row is drawn by ChatMsgViewAdapter, the one-to-one version, and then
 * given its sender's avatar, the sender's name on left rows when the group shows names, and the
 * group wording of a received red packet (the message's text is the id of the packet's sender).
 */
public class ChatMsgGroupViewAdapter extends BaseAdapter {
    private final Context ctx;
    private final List<MsgGroupBean> groupItems;
    private final ShopUserBean me;
    private final ChatMsgViewAdapter rows;
    private final boolean showName;

    public ChatMsgGroupViewAdapter(Context context, List<MsgGroupBean> groupItems, ShopUserBean me) {
        ctx = context;
        this.groupItems = groupItems;
        this.me = me;
        List<MsgAloneBean> aloneItems = new ArrayList<>();
        for (MsgGroupBean bean : groupItems) {
            // My messages are marked 1 and all others 0. The delegate uses this flag to pick right
            // or left rows. The other fields are carried over unchanged.
            aloneItems.add(new MsgAloneBean(bean.get_id(), isMine(bean) ? 1 : 0, bean.getMold(), bean.getText(),
                    bean.getHasread(), 0, bean.getOtherString()));
        }
        GroupInfoModel.GroupInfo info = GroupInfoModel.getInstance(context).getGroupInfo();
        showName = info.isIs_show_name();
        // My avatar and name are passed to the delegate, together with the group's chat background
        // from GroupInfoModel. me must be non-null here and in isMine.
        rows = new ChatMsgViewAdapter(context, aloneItems, me.getImage(), "", me.getName(), "",
                info.getChat_background_path());
    }

    private boolean isMine(MsgGroupBean bean) {
        // Objects.equals keeps a null uid from throwing. A null uid matches only when my own id is
        // also null.
        return Objects.equals(bean.getUid(), me.get_id());
    }

    @Override
    public int getCount() {
        return groupItems.size();
    }

    @Override
    public Object getItem(int position) {
        return groupItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // View types and their count come from the delegate. That way ListView hands a convertView
        // only to a row of the same layout, and getView passes the view straight to the delegate.
        return rows.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return rows.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = rows.getView(position, convertView, parent);
        MsgGroupBean bean = groupItems.get(position);
        // The sender is queried on every bind. When no sender is found, the avatar keeps what the
        // delegate drew and the name is left untouched.
        ShopUserBean sender = SQLdaoManager.queryShopUserById(bean.getUid());
        boolean mine = isMine(bean);
        ImageView head = view.findViewById(R.id.iv_userhead);
        if (sender != null) {
            UserDataUtils.setImgUrl(ctx, head, sender.getImage());
        }
        TextView name = view.findViewById(R.id.tv_username);
        // The name is shown only on other people's rows, and only when the group shows names, the
        // sender is known and the delegate left the avatar visible.
        if (!mine && showName && sender != null && head.getVisibility() == View.VISIBLE) {
            name.setVisibility(View.VISIBLE);
            name.setText(sender.getName());
        }
        if ("[收红包]".equals(bean.getMold())) {
            ShopUserBean owner = null;
            try {
                // The text must parse as a long id. Any other text, including null, throws
                // NumberFormatException, which is caught here: the owner stays null and its name
                // becomes empty.
                owner = SQLdaoManager.queryShopUserById(Long.valueOf(bean.getText()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            boolean ownerIsMe = owner != null && Objects.equals(owner.get_id(), me.get_id());
            String ownerName = owner == null ? "" : owner.getName();
            String text;
            if (mine) {
                text = ownerIsMe ? "你领取了自己的" : "你领取了" + ownerName + "的";
            } else {
                String getter = sender == null ? "" : sender.getName();
                text = ownerIsMe ? getter + "领取了你的" : getter + "领取了" + ownerName + "的";
            }
            ((TextView) view.findViewById(R.id.tv_hongbao_lingqu)).setText(text);
        }
        return view;
    }
}
