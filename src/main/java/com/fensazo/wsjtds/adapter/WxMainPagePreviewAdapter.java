/*
 * Renders a chat-list preview from message beans. The constructor copies the given list and
 * reverses the copy, so the last entry appears at the top and the caller's list keeps its order.
 * Each row shows an icon, an unread badge, the name in a medium font, and the message text, which
 * type 1 messages prefix with the sender's name looked up through ShopUserModel. It also shows a
 * send time that getTime shortens by dropping leading zeros.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.model.ShopUserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WxMainPagePreviewAdapter extends BaseAdapter {
    private Context context;
    private List<MsgWxMainBean> datas;
    private LayoutInflater inflater;

    public WxMainPagePreviewAdapter(Context context, List<MsgWxMainBean> datas) {
        this.context = context;
        // The copy is made once, so later changes to the caller's list are not seen here, and the
        // reversal touches only the copy.
        this.datas = new ArrayList<>();
        this.datas.addAll(datas);
        Collections.reverse(this.datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from the bean's own id rather than from the position.
        return datas.get(i).get_id();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder h;
        if (view == null) {
            view = inflater.inflate(R.layout.item_weimainpreview_list_layout, null);
            h = new ViewHolder(view);
            view.setTag(h);
        } else {
            h = (ViewHolder) view.getTag();
        }
        MsgWxMainBean wxMainBean = datas.get(i);
        // A numeric icon value is loaded as a drawable resource id. Anything else makes
        // Integer.valueOf throw, and the same value is then loaded as a path or URL string.
        try {
            Glide.with(context).load(Integer.valueOf(wxMainBean.getMsg_icon())).into(h.ivHeadimage);
        } catch (Exception e) {
            Glide.with(context).load(wxMainBean.getMsg_icon()).into(h.ivHeadimage);
        }
        // The badge has three ranges: 0 hides both views, 1 to 99 shows the count, and above 99
        // shows the 99+ view instead. A negative count matches none of them and keeps the recycled
        // row's badge state.
        int msgnum = wxMainBean.getMsg_num();
        if (msgnum == 0) {
            h.vMsg99.setVisibility(View.GONE);
            h.tvMsgnum.setVisibility(View.GONE);
        }
        if (msgnum > 0 && msgnum < 100) {
            h.vMsg99.setVisibility(View.GONE);
            h.tvMsgnum.setVisibility(View.VISIBLE);
            h.tvMsgnum.setText(String.valueOf(msgnum));
        }
        if (msgnum > 99) {
            h.vMsg99.setVisibility(View.VISIBLE);
            h.tvMsgnum.setVisibility(View.GONE);
        }
        Typeface mediumTypeface = Typeface.createFromAsset(context.getAssets(), "WeChatSansSS-Medium.ttf");
        h.tvName.setTypeface(mediumTypeface);
        h.tvName.setText(wxMainBean.getMsg_name());
        int type = wxMainBean.getMsg_type();
        // Type 0 shows the text alone, and type 1 prefixes "name:" looked up by uid. Any other
        // type leaves the text from the row's previous binding.
        switch (type) {
            case 0:
                h.tvMsgcontext.setText(wxMainBean.getMsg_text());
                break;
            case 1:
                ShopUserModel shopUserModel = ShopUserModel.getInstanse(context);
                String str = shopUserModel.getUserById(wxMainBean.getUid()).getName() + ":" + wxMainBean.getMsg_text();
                h.tvMsgcontext.setText(str);
                break;

        }
        String time = getTime(wxMainBean.getMsg_sendtime());
        h.tvTime.setText(time);
        return view;

    }

    /**
     * Works on fixed character positions. In the year form, the month is at indices 5 to 6 and the
     * day at 8 to 9. In the month-day form, they are at 0 to 1 and 3 to 4. A leading zero is
     * dropped from each field. Text that matches neither form is returned unchanged, and an empty
     * string is returned when Utils.isNotEmpty rejects the value.
     */
    private String getTime(String time) {
        if (Utils.isNotEmpty(time)) {
            if (time.contains("年") && time.length() > 10) {//2018年03月15日
                String month = time.substring(5, 7);//03
                String day = time.substring(8, 10);//15
                if (month.substring(0, 1).equals("0")) {
                    month = month.substring(1, 2);
                }
                if (day.substring(0, 1).equals("0")) {
                    day = day.substring(1, 2);
                }
                // Keeps the first five characters, meaning the year and its 年, and then appends
                // the month and day without padding.
                time = time.substring(0, 5) + month + "月" + day + "日";
                return time;
            } else if (time.contains("月") && time.length() > 5) {
                String month = time.substring(0, 2);//03
                String day = time.substring(3, 5);//15
                if (month.substring(0, 1).equals("0")) {
                    month = month.substring(1, 2);
                }
                if (day.substring(0, 1).equals("0")) {
                    day = day.substring(1, 2);
                }
                time = month + "月" + day + "日";
                return time;
            }
            return time;
        } else {
            return "";
        }
    }

    static class ViewHolder {
        @BindView(R.id.iv_headimage)
        ImageView ivHeadimage;
        @BindView(R.id.v_msg99)
        View vMsg99;
        @BindView(R.id.tv_msgnum)
        TextView tvMsgnum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_msgcontext)
        TextView tvMsgcontext;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
