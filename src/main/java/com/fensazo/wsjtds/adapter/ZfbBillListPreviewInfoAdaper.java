/*
 * Binds bill entries to list rows showing an avatar, a shortened time, a type and title, a status
 * tag and a signed, formatted amount. The status text picks the tag's color, or hides the tag. The
 * bill type together with a closed status decides the amount's sign, color and whether the
 * formatted or raw amount is used. Times in the "yyyy-MM-dd HH:mm" form are shortened to month and
 * day, or to "今天" or "昨天" plus the time when the date falls in the current month.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ZfbBillListPreviewInfoAdaper extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<ZfbBillBean> datas;

    public ZfbBillListPreviewInfoAdaper(Context context, List<ZfbBillBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_zfbbilllist_listinfo_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ZfbBillBean billBean = datas.get(position);
        //第一项隐藏顶部分隔线
        if (position == 0) {
            viewHolder.viewTopline.setVisibility(View.GONE);
        } else {
            viewHolder.viewTopline.setVisibility(View.VISIBLE);
        }

        if (billBean != null) {
            //用户头像
            UserDataUtils.setImgUrl(context, viewHolder.ivUserhead, billBean.getIcon());
            //隐藏等级图标
            viewHolder.ivUserlevericon.setVisibility(View.GONE);
            //时间
            viewHolder.tvBilltime.setText(getTime(billBean.getTime()));

            //交易名称
            String bill_title = billBean.getOther_type();//交易名
            viewHolder.tvBillType.setText(bill_title);
            viewHolder.tvBilltitle.setText(billBean.getDeal_title());
            //交易状态
            if (billBean.getDeal_state() == null) {
                billBean.setDeal_state("");
            }
            // "交易关闭" shows the tag in gray, and the three pending states show it in yellow. Any
            // other status, including "", hides the tag, though its text is still set below.
            switch (billBean.getDeal_state()) {
                case "交易关闭"://灰色
                    viewHolder.tvBillState.setVisibility(View.VISIBLE);
                    viewHolder.tvBillState.setTextColor(context.getResources().getColor(R.color.zfb_bill_state_gre));
                    break;
                case "处理中"://黄色
                case "待对方发货"://黄色
                case "等待确认收货"://黄色
                    viewHolder.tvBillState.setVisibility(View.VISIBLE);
                    viewHolder.tvBillState.setTextColor(context.getResources().getColor(R.color.zfb_bill_state_yellow));
                    break;
                default://其他状态隐藏
                    viewHolder.tvBillState.setVisibility(View.GONE);
                    break;
            }//end交易状态
            //金额
            String fmtMicrometer = MoneyUtil.fmtMicrometer(billBean.getCharge());
            viewHolder.tvBillState.setText(billBean.getDeal_state());
            // The typeface is loaded from assets on every bind before being set on the amount
            // view.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "WeChatSansSS-Medium.ttf");
            viewHolder.tv_charge.setTypeface(typeface);
            //交易类型
            switch (billBean.getBill_type()) {
                case 0:
                    ZfbShopUserModel userModel = ZfbShopUserModel.getInstance(context);
                    userModel.GetDataByID(billBean.getUid());
                    if (billBean.getDeal_state().equals("交易关闭")) {
                        viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                        viewHolder.tv_charge.setText(billBean.getCharge());
                    } else {
                        viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.zfb_add_money_text));
                        viewHolder.tv_charge.setText("+" + fmtMicrometer);
                    }

                    break;
                case 1:
                    viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    viewHolder.tv_charge.setText(billBean.getCharge());
                    break;
                case 2:
                    if (billBean.getDeal_state().equals("交易关闭")) {
                        viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                        viewHolder.tv_charge.setText(billBean.getCharge());
                    } else {
                        viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                        viewHolder.tv_charge.setText("-" + fmtMicrometer);
                    }
                    break;
                case 3:
                    viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    viewHolder.tv_charge.setText("-" + fmtMicrometer);
                    break;
                case 4:
                    viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                    viewHolder.tv_charge.setText(fmtMicrometer);
                    break;
                case 5:
                    if (billBean.getDeal_state().equals("交易关闭")) {
                        viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                        viewHolder.tv_charge.setText(fmtMicrometer);
                    } else {
                        viewHolder.tv_charge.setTextColor(context.getResources().getColor(R.color.text_set));
                        viewHolder.tv_charge.setText("-" + fmtMicrometer);
                    }
                    break;
            }//end交易类型
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_userhead)
        ImageView ivUserhead;
        @BindView(R.id.iv_userlevericon)
        ImageView ivUserlevericon;
        @BindView(R.id.tv_billtime)
        TextView tvBilltime;
        @BindView(R.id.tv_bill_type)
        TextView tvBillType;
        @BindView(R.id.tv_billtitle)
        TextView tvBilltitle;
        @BindView(R.id.tv_bill_state)
        TextView tvBillState;
        @BindView(R.id.view_topline)
        View viewTopline;
        @BindView(R.id.tv_billcharge)
        TextView tv_charge;


        // 构造方法，完成初始化工作
        ViewHolder(View view) {
            // 初始化注解框架
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 时间对比：同年同月的今天、昨天显示为"今天"/"昨天"
     */
    private String getTime(String user_time) {
        String current_time = "";
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // The first five characters are dropped, which removes the "yyyy-" of the expected form
        // and leaves "MM-dd HH:mm". That value is also the result if parsing fails or the date is
        // not in the current month.
        String substring = user_time.substring(5);
        Log.e("time", substring);
        current_time = substring;
        try {
            // The full string is parsed and its year, month and day of month are each compared
            // with the current calendar.
            today.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(user_time));
            int isSameYear = current.get(Calendar.YEAR) - today.get(Calendar.YEAR);
            int isSameMonth = current.get(Calendar.MONTH) - today.get(Calendar.MONTH);
            int isDayDiff = current.get(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH);
            // Only dates in the current year and month are relabeled. A second substring(5) drops
            // "MM-dd" and keeps " HH:mm", so a date one day back becomes "昨天 HH:mm". The previous
            // day across a month boundary keeps the "MM-dd HH:mm" form.
            if (isSameYear == 0 && isSameMonth == 0) {
                switch (isDayDiff) {
                    case 0:
                        current_time = "今天" + substring.substring(5);
                        break;
                    case 1:
                        current_time = "昨天" + substring.substring(5);
                        break;
                    default:
                        current_time = substring;
                        break;
                }
            }
        } catch (ParseException e) {
            // On a parse failure the trimmed string assigned above is returned unchanged.
            e.printStackTrace();
        }

        return current_time;
    }

    //等级图标
    private void setUserLeverIcon(ImageView userlevericon, int bill_lever) {
        // Levels 0 to 3 each map to their own icon, and any other value gets the same icon as
        // level 0; the view is made visible first either way.
        userlevericon.setVisibility(View.VISIBLE);
        switch (bill_lever) {
            case 0:
                userlevericon.setImageResource(R.mipmap.dazhong);
                break;
            case 1:
                userlevericon.setImageResource(R.mipmap.hongjin);
                break;
            case 2:
                userlevericon.setImageResource(R.mipmap.bojin);
                break;
            case 3:
                userlevericon.setImageResource(R.mipmap.zuans);
                break;
            default:
                userlevericon.setImageResource(R.mipmap.dazhong);
                break;
        }
    }
}
