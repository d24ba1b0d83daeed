/*
 * Lists balance-change records, each row showing a title, a formatted time, the balance after "余额
 * ", and a signed charge coloured by whether money came in. getView passes each record's time
 * string to getTheDatePart. That method picks a parse pattern from the string's length, reads the
 * fields through a Calendar shared by the whole class, and for type 1 builds a
 * month-day-hour-minute label. The caller's list is used directly and is not copied.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.WxChangeBean;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WxChangeListPreviewAdapter extends BaseAdapter {
    private Context context;
    private List<WxChangeBean> datas;
    private LayoutInflater inflater;
    /**
     * This Calendar is shared by every instance of the adapter, and getTheDatePart sets its time
     * before reading any field, so no value carries over from one call to the next.
     */
    private static final Calendar calendar = Calendar.getInstance();

    public WxChangeListPreviewAdapter(Context context, List<WxChangeBean> wxChangeBeans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = wxChangeBeans;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder h;
        WxChangeBean wxChangeBean = datas.get(i);
        if (view == null) {
            view = inflater.inflate(R.layout.item_wxchangelist_preview_layout, null);
            h = new ViewHolder(view);
            view.setTag(h);
        } else {
            h = (ViewHolder) view.getTag();
        }
        // getTheDatePart returns null when the time is empty or cannot be parsed, so such a row
        // gets a null time text.
        String time = getTheDatePart(wxChangeBean.getTime(), 1, "yyyy-MM-dd'T'HH:mm:ss");
        h.tvItemWxmianText1.setText(wxChangeBean.getTitle());
        h.tvItemWxmainText2.setText(time);
        h.tvBalance.setText("余额 " + wxChangeBean.getBalance());
        // The font is read from assets again on every bind, and the asset must exist or
        // createFromAsset fails.
        Typeface mediumTypeface = Typeface.createFromAsset(context.getAssets(), "WeChatSansSS-Medium.ttf");
        h.tvPaycharge.setTypeface(mediumTypeface);
        // An incoming record gets "+" and the add-money colour, and any other record gets "-" in
        // black; for example, a charge of 12.50 is shown as "+12.50" or "-12.50".
        if (wxChangeBean.getIsget()) {
            h.tvPaycharge.setTextColor(context.getResources().getColor(R.color.wx_paylist_addmoney));
            String money = "+" + wxChangeBean.getCharge();
            h.tvPaycharge.setText(money);
        } else {
            h.tvPaycharge.setTextColor(context.getResources().getColor(R.color.qq_black));
            String money = "-" + wxChangeBean.getCharge();
            h.tvPaycharge.setText(money);
        }
        return view;
    }

    /**
     * Returns null for empty input, for text that fails to parse, and for any type other than 1,
     * even when parsing succeeds. Month and day are written without padding, while hour and minute
     * are padded to two digits and joined by a colon.
     */
    public String getTheDatePart(String date, int type, String format) {
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf;
            // The pattern is chosen by length alone: a 16-character "yyyy-MM-dd HH:mm" value takes
            // the first branch, exactly 20 characters takes the second-precision 'Z' form, and
            // anything longer is read with milliseconds.
            if (date.length() < 20) {
                //yyyy-MM-dd HH:mm
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            } else if (date.length() == 20) {
                //yyyy-MM-dd'T'HH:mm:ss'Z'
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.CHINA);
            } else {
                //yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA);
            }
            try {
                // The trailing Z is quoted in each pattern, so it is matched as a literal
                // character and the time is read in the formatter's default zone.
                Date d = sdf.parse(date);
                String result = null;
                calendar.setTime(d);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                String hourStr;
                // Pads the hour to two digits, so 9 becomes "09" while 14 stays "14"; the minute
                // below is padded the same way.
                if (hour < 10) {
                    hourStr = "0" + hour;
                } else {
                    hourStr = hour + "";
                }
                Log.e("测试3", hourStr);
                int minute = calendar.get(Calendar.MINUTE);
                Log.e("测试4", minute + "");
                String minuteStr;
                if (minute < 10) {
                    minuteStr = "0" + minute;
                } else {
                    minuteStr = minute + "";
                }
                Log.e("测试5", minuteStr);
                int second = calendar.get(Calendar.SECOND);
                if (type == 1) {
                    result = month + "月" + day + "日" + " " + hourStr + ":" + minuteStr;
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    static class ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields from the row view, so every id
         * must exist in the inflated layout.
         */
        @BindView(R.id.tv_item_wxmian_text1)
        TextView tvItemWxmianText1;
        @BindView(R.id.tv_item_wxmain_text2)
        TextView tvItemWxmainText2;
        @BindView(R.id.tv_paycharge)
        TextView tvPaycharge;
        @BindView(R.id.tv_balance)
        TextView tvBalance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
