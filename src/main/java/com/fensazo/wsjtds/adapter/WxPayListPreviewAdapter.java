/*
 * Fills a transaction list from WxPaylistAdapterBean items, each either a month title or a record.
 * Both kinds use one layout, and getView shows the part the item needs and hides the other. Record
 * times are reformatted by getShowTime.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.TransactionRecordBean;
import com.fensazo.wsjtds.bean.WxPaylistAdapterBean;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 交易记录预览adapter: month title rows, and record rows with icon, title, time and an amount
 * that is green with "+" for income and black with "-" for spending.
 */
public class WxPayListPreviewAdapter extends BaseAdapter {
    private List<WxPaylistAdapterBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public WxPayListPreviewAdapter(List<WxPaylistAdapterBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wx_paylist_preview_layout, parent, false);
        }
        WxPaylistAdapterBean item = datas.get(position);
        // An item is a month title only when its type equals TYPE_MONTH. Every other type is drawn
        // as a record.
        boolean isMonth = item.getType() == WxPaylistAdapterBean.TYPE_MONTH;
        TextView month = convertView.findViewById(R.id.tv_month);
        month.setVisibility(isMonth ? View.VISIBLE : View.GONE);
        // Both parts get a visibility on every bind, because a recycled view may have held the
        // other kind of row.
        convertView.findViewById(R.id.ll_record).setVisibility(isMonth ? View.GONE : View.VISIBLE);
        if (isMonth) {
            month.setText(item.getMonth());
            // A month row returns early, so it never reads a record.
            return convertView;
        }
        TransactionRecordBean record = item.getRecord();
        UserDataUtils.setImgUrl(context, convertView.findViewById(R.id.iv_icon), record.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(record.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(getShowTime(record.getTime()));
        TextView charge = convertView.findViewById(R.id.tv_charge);
        // getIsget chooses the sign and color. For example, a record with a charge of 12.50 shows
        // +12.50 in green as income, or -12.50 in black otherwise.
        if (record.getIsget()) {
            charge.setTextColor(context.getResources().getColor(R.color.wx_paylist_addmoney));
            charge.setText("+" + record.getCharge());
        } else {
            charge.setTextColor(context.getResources().getColor(R.color.qq_black));
            charge.setText("-" + record.getCharge());
        }
        return convertView;
    }

    /**
     * "2024-03-05 08:07" is shown as "3月5日 08:07"; a time in another form is shown as it is.
     */
    private String getShowTime(String time) {
        // A null time gives null, and setText shows it as empty text.
        if (time == null) {
            return null;
        }
        try {
            // parse reads from the start of the string and ignores trailing text. So "2024-03-05
            // 08:07:30" also shows as 3月5日 08:07, and text that does not match from the start
            // throws ParseException.
            return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
