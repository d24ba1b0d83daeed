/*
 * Renders CouponList entries as coupon rows whose style and clickability depend on the coupon's
 * state and its validity time. State 1 is treated as unused. An unused coupon is then checked
 * against the current time and shown as expired or usable. Any other state is shown as used.
 */
package com.fensazo.wsjtds.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.CouponList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponList,BaseViewHolder> {
    public CouponListAdapter(int layoutResId, List<CouponList> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CouponList item) {
        helper.setText(R.id.money,item.getReduce_money()+"元");
        helper.setText(R.id.shuoming,"满"+item.getFill_money()+"可用");
        // The validity string is shown as is and, for unused coupons, is also parsed as a date
        // below.
        helper.setText(R.id.youxiao,item.getValid()+"前有效");

        String str_time = item.getValid();
        LinearLayout this_item = helper.getView(R.id.item_this);


        //布局是否可点击
        if (item.getState() == 1 ){
            //未使用，但是已经过期了
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // An expired coupon returns early, so the usable styling below is not applied.
                if (sdf.parse(str_time).before(new Date())) {
                    this_item.setClickable(false);
                    helper.setBackgroundRes(R.id.item_this, R.mipmap.yhq_ysy);
                    helper.setText(R.id.qushiyong, "已过期");
                    helper.setBackgroundRes(R.id.qushiyong, R.drawable.bg_hui);
                    return;
                }
            } catch (ParseException e) {
                // When parsing fails, execution falls through and the coupon is shown as usable.
                e.printStackTrace();
            }
            // Every branch sets clickability, background and label together, so a recycled row
            // never keeps the look of another coupon.
            this_item.setClickable(true);
            helper.setBackgroundRes(R.id.item_this, R.mipmap.yhq_item_bj);
            helper.setText(R.id.qushiyong, "去使用");
            helper.setBackgroundRes(R.id.qushiyong, R.drawable.bt_yaoqin);
        }else {
            //已使用
            this_item.setClickable(false);
            // A used coupon gets the same grey styling as an expired one but a different label.
            helper.setBackgroundRes(R.id.item_this, R.mipmap.yhq_ysy);
            helper.setText(R.id.qushiyong, "已使用");
            helper.setBackgroundRes(R.id.qushiyong, R.drawable.bg_hui);
        }




    }
}
