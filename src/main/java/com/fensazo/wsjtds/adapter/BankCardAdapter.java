/*
 * Fills a ListView with bank cards. Each row shows the bank's logo, a title made from the bank
 * name with a prefix chosen by chat type plus the card's last four digits, and a tip line.
 * setChatType must be called before rows are bound for the title prefix to follow it.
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
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.util.MyUtils;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {


    private Context context;
    private List<BankCardBean> aloneItems;
    private LayoutInflater inflater;
    /**
     * Starts at -1 until setChatType is called, and is passed unchanged to the prefix helper.
     */
    private int mChatType = -1;

    public void setChatType(int chatType) {
        this.mChatType = chatType;
    }

    public void setAloneItems(List<BankCardBean> aloneItems) {
        this.aloneItems = aloneItems;
    }


    public BankCardAdapter(Context context, List<BankCardBean> aloneItems) {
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
        // Row ids come from each card's own _id rather than its position.
        return aloneItems.get(position).get_id();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final BankCardBean aloneBean = aloneItems.get(i);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_bank_card_layout, null);

            holder.text = view.findViewById(R.id.tv_item_wxmian_text1);
            holder.text2 = view.findViewById(R.id.tv_item_wxmain_text2);
            holder.image = view.findViewById(R.id.iv_inc_qqredbag_usericon);

            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        // A bank name the logo lookup cannot handle throws and is caught, so the row keeps
        // whatever image a recycled view already showed.
        try {
            holder.image.setImageResource(MyUtils.getBankImgRes(aloneBean.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // text=【中国银行】网上银行
        String is = UserDataUtils.getBankWidthChinaPrefix(mChatType, aloneBean.getName());
        // 卡号末四
        String last4 = aloneBean.getLast4();
        // With prefix text "X" and last4 "1234", the title becomes "X (1234)". A null last4 shows
        // as "(null)" through string concatenation.
        holder.text.setText(is + " (" + last4 + ")");

        holder.text2.setText(aloneBean.getTip());

        return view;
    }

    class ViewHolder {
        ImageView image;
        TextView text;
        TextView text2;

    }
}
