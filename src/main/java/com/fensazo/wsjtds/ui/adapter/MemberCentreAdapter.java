/*
 * Shows Gds membership options, with the original price struck through and one selected option
 * drawn in highlighted images. convert chooses the icon and background from the stored selection
 * index. Position 0 has its own pair of backgrounds. The click listener restyles the old row and
 * the new row, then reports the clicked item to the static listener.
 */
package com.fensazo.wsjtds.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.wsjtds.R;

import java.util.List;

public class MemberCentreAdapter extends BaseQuickAdapter<Gds, BaseViewHolder> {
    private RecyclerView recyclerView;
    private int currentlySelectedItem = 0; // 记录当前选中的item

    public MemberCentreAdapter(int layoutResId, List<Gds> data, RecyclerView r) {
        super(layoutResId, data);
        recyclerView = r;
    }

    @Override
    protected void convert(BaseViewHolder helper, Gds item) {
        if (item != null) {
            // Both prices pass through replace before the unit is added, so "88.00" is shown as
            // "88元".
            helper.setText(R.id.mii_name, item.getName())
                    .setText(R.id.mii_remark, item.getRemark())
                    .setText(R.id.mii_original_price, this.replace(item.getOriginal()) + "元")
                    .setText(R.id.mii_price, this.replace(item.getPrice()) + "元");        //创建一条删除线
            ((TextView)helper.getView(R.id.mii_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Row 0 uses vip_128 or vip_128_wxz, and every other row uses vip_88 or vip_moren,
            // depending on whether it is selected.
            if (helper.getAdapterPosition() == currentlySelectedItem) {
                helper.setImageResource(R.id.vip_iv_sangeyue, R.mipmap.vip_dianji_t).setBackgroundRes(R.id.vip_ll_yongjiu, helper.getAdapterPosition() == 0 ? R.mipmap.vip_128 : R.mipmap.vip_88);
            } else {
                helper.setImageResource(R.id.vip_iv_sangeyue, R.mipmap.vip_dianji_f).setBackgroundRes(R.id.vip_ll_yongjiu, helper.getAdapterPosition() == 0 ? R.mipmap.vip_128_wxz : R.mipmap.vip_moren);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (helper.getAdapterPosition() != MemberCentreAdapter.this.currentlySelectedItem) {
                        int lastSelectedItem = MemberCentreAdapter.this.currentlySelectedItem;
                        MemberCentreAdapter.this.currentlySelectedItem = helper.getAdapterPosition();
                        BaseViewHolder holder = (BaseViewHolder) MemberCentreAdapter.this.recyclerView.findViewHolderForLayoutPosition(lastSelectedItem);
                        if (holder != null) {
                            // lastSelectedItem decides which unselected background the old row
                            // receives, which keeps the position 0 variant correct.
                            holder.setImageResource(R.id.vip_iv_sangeyue, R.mipmap.vip_dianji_f).setBackgroundRes(R.id.vip_ll_yongjiu, lastSelectedItem == 0 ? R.mipmap.vip_128_wxz : R.mipmap.vip_moren);
                        } else {
                            // The old row is not on screen, so it is rebound later and convert
                            // draws it unselected.
                            MemberCentreAdapter.this.notifyItemChanged(lastSelectedItem);
                        }

                        ((BaseViewHolder) MemberCentreAdapter.this.recyclerView.findViewHolderForLayoutPosition(MemberCentreAdapter.this.currentlySelectedItem)).setImageResource(R.id.vip_iv_sangeyue, R.mipmap.vip_dianji_t).setBackgroundRes(R.id.vip_ll_yongjiu, MemberCentreAdapter.this.currentlySelectedItem == 0 ? R.mipmap.vip_128 : R.mipmap.vip_88);
                    }

                    // Called on every click, including a repeat click on the selected row.
                    if (MemberCentreAdapter.onNewClicks != null) {
                        MemberCentreAdapter.onNewClicks.OnNewClick(item);
                    }

                }
            });

        }
    }

    /**
     * Null or empty input is returned unchanged. When the input has a dot after its first
     * character, trailing zeros and then a trailing dot are removed; for example, "12.50" becomes
     * "12.5" and "30.0" becomes "30".
     */
    public static String replace(String result) {
        if (!TextUtils.isEmpty(result)) {
            if (result != null && result.indexOf(".") > 0) {
                result = result.replaceAll("0+?$", "");
                result = result.replaceAll("[.]$", "");
            }
        }

        return result;
    }

    /**
     * Static, so it is shared by every instance, and each setter call replaces the previous
     * listener.
     */
    public static MemberCentreAdapter.OnNewClick onNewClicks;

    public static void setOnNewClick(MemberCentreAdapter.OnNewClick onNewClick) {
        onNewClicks = onNewClick;
    }

    public interface OnNewClick {
        void OnNewClick(Gds gds);
    }
}
