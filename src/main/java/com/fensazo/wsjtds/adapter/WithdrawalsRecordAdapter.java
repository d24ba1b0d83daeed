/*
 * Binds each withdrawal record to a row showing its account, the name in parentheses, the amount
 * after a yuan sign, and the time. A status label's text and colour are chosen from the record's
 * state code. A reason line, filled from the remarks, is shown only for the refused states and
 * only when the remarks are non-empty. BaseQuickAdapter calls convert each time it binds an item
 * to a recycled holder.
 */
package com.fensazo.wsjtds.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.DrpPayList;

import java.util.List;

public class WithdrawalsRecordAdapter extends BaseQuickAdapter<DrpPayList, BaseViewHolder> {
    /**
     * Lets callers supply their own row layout, which must contain every view id that convert
     * sets.
     */
    public WithdrawalsRecordAdapter(int layoutResId, List<DrpPayList> data) {
        super(layoutResId, data);
    }

    public WithdrawalsRecordAdapter(List<DrpPayList> data) {
        super(R.layout.item_withdrawals_record_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrpPayList item) {

        helper.setText(R.id.tv_type, item.getPay_account());
        helper.setText(R.id.tv_account, "(" + item.getPay_name() + ")");
        helper.setText(R.id.tv_amount, "¥" + item.getPay_amount());
        helper.setText(R.id.tv_time, item.getCtime());

        // Rows are recycled, so each recognised state sets the reason line's visibility
        // explicitly. A state outside 0 to 3 sets neither that visibility nor the label colour, so
        // both keep whatever the previous binding left.
        TextView tv_yuanyin = helper.getView(R.id.tv_yuanyin);
        String str = "";
        if (item.getState() == 1) {
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.item_income_text_color));
            tv_yuanyin.setVisibility(View.GONE);
            str = "同意";
        } else if (item.getState() == 2) {
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.item_income_text_color2));
            helper.setText(R.id.tv_yuanyin, item.getRemarks());
            if (TextUtils.isEmpty(item.getRemarks())){
                tv_yuanyin.setVisibility(View.GONE);
            }else {
                tv_yuanyin.setVisibility(View.VISIBLE);
            }
            str = "拒绝";
        } else if (item.getState() == 3) {
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.item_income_text_color2));
            helper.setText(R.id.tv_yuanyin, item.getRemarks());
            if (TextUtils.isEmpty(item.getRemarks())){
                tv_yuanyin.setVisibility(View.GONE);
            }else {
                tv_yuanyin.setVisibility(View.VISIBLE);
            }
            str = "拒绝";
        } else if (item.getState() == 0) {
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.item_income_text_color1));
            tv_yuanyin.setVisibility(View.GONE);
            str = "处理中";
        }else {
            str = "";
        }
        helper.setText(R.id.tv_state, str);
    }
}
