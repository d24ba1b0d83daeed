/*
 * Lists CditemBean codes. Each row shows its code text with the copy control visible and the
 * shiyong label hidden. Tapping the copy control puts the code on the system clipboard and shows a
 * short toast.
 */
package com.fensazo.wsjtds.ui.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

public class ActivationCodeAdapter extends BaseQuickAdapter<CditemBean, BaseViewHolder> {


    private Context mContext;

    public ActivationCodeAdapter(int layoutResId, List<CditemBean> data,Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CditemBean item) {
        helper.setText(R.id.title, item.getCd());
        TextView shiyong = helper.getView(R.id.shiyong);
        TextView fuzhi = helper.getView(R.id.fuzhi);
        // Both visibilities are set on every bind, so a recycled row always ends up in the same
        // state.
        shiyong.setVisibility(View.GONE);
        fuzhi.setVisibility(View.VISIBLE);

        fuzhi.setOnClickListener(v->{
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the same getCd text that the row displays.
            cm.setText(item.getCd());
            Toast.makeText(mContext,"复制成功",Toast.LENGTH_SHORT).show();
        });


    }
}
