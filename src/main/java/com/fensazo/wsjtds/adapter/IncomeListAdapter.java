/*
 * Binds income records to rows of a BaseQuickAdapter list. Each row shows a masked user name, the
 * date part of the creation time, the amount, and a state label with its own colour. Names longer
 * than five characters keep their first three and last four characters with "****" between.
 */
package com.fensazo.wsjtds.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.UseProfit;

import java.util.List;

public class IncomeListAdapter extends BaseQuickAdapter<UseProfit, BaseViewHolder> {

    public IncomeListAdapter(int layoutResId, List<UseProfit> data) {
        super(layoutResId, data);
    }

    public IncomeListAdapter(List<UseProfit> data) {
        super(R.layout.item_income_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseProfit item) {
        String userName = getIsNullString(item.getUser_name());
        int length = userName.length();
        // "abcdefgh" (length 8) becomes "abc****efgh". At length 6 the two parts overlap: "abcdef"
        // becomes "abc****cdef".
        if (length > 5) {
            String name = userName.substring(0, 3) + "****" + userName.substring(length - 4, length);
            userName = name;
        }

        // ctime must have at least 10 characters; a shorter or null value throws before
        // getIsNullString can run.
        helper.setText(R.id.tv_user_name, getIsNullString(userName))
                .setText(R.id.tv_time, getIsNullString(item.getCtime().substring(0, 10)))
                .setText(R.id.tv_mount, getIsNullString(item.getAmount() + ""));
        String msgState = "";
        // Only states 1, 2 and 0 get a label. Any other value leaves the label empty and keeps the
        // colour the recycled row already had.
        if (item.getState() == 1) {
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.item_income_text_color));
            msgState = "生效";
        } else if (item.getState() == 2) {
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.item_income_text_color2));
            msgState = "退款";
        } else if (item.getState() == 0) {
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.item_income_text_color1));
            msgState = "在途";
        }

        helper.setText(R.id.tv_state, msgState);

    }

    /**
     * Turns null or empty text into "", so setText never gets null.
     */
    private String getIsNullString(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        return msg;
    }
}
