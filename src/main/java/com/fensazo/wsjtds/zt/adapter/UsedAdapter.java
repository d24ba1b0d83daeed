/*
 * convert binds each row: it sets the code text and gives the copy button a listener that puts
 * that row's code on the system clipboard and shows a toast.
 */
package com.fensazo.wsjtds.zt.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

/**
 * The unused activation codes of MyActivationCodeActivity: each code with a copy button.
 */
public class UsedAdapter extends BaseQuickAdapter<CditemBean, BaseViewHolder> {

    public UsedAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CditemBean item) {
        helper.setText(R.id.tv_code, item.getCd());
        // The listener is set again on every bind and captures that bind's item, so a recycled row
        // copies its current code.
        helper.getView(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(item.getCd());
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
