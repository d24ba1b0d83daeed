/*
 * Shows CdkeyGoods entries as rows of item_action and keeps exactly one row marked as selected.
 * convert fills each row from its item and position. Its click listener moves the selection by
 * restyling the old row and the new row directly. Each click is then reported to the shared static
 * listener.
 */
package com.fensazo.wsjtds.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.CdkeyGoods;

import java.util.List;

public class ActionItemAdapter extends BaseQuickAdapter<CdkeyGoods, BaseViewHolder> {

    private RecyclerView recyclerView;
    /**
     * Both image arrays are indexed with pos % 3, so row styles repeat every three rows; for
     * example, position 4 uses index 1.
     */
    private int[] img_bg = {R.mipmap.item_action_01,R.mipmap.item_action_02,R.mipmap.item_action_03};
    private int[] img_type_bg = {R.mipmap.item_action_xz_01,R.mipmap.item_action_xz_02,R.mipmap.item_action_xz_03};
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    private int currentlySelectedItem = 0; // 记录当前选中的item
    public ActionItemAdapter(List<CdkeyGoods> data, RecyclerView r) {
        super(R.layout.item_action, data);
        recyclerView = r;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CdkeyGoods item) {
        int pos = helper.getAdapterPosition();
        ImageView iv_tuijian = helper.getView(R.id.tuijian);
        // Only the row at position 0 shows the tuijian badge. Every other row sets it to GONE, so
        // a recycled view never keeps a badge it does not need.
        iv_tuijian.setVisibility(pos == 0?View.VISIBLE:View.GONE);
        // An empty remark is replaced by a fixed default text. The price passes through replace,
        // so trailing zeros after the decimal point are dropped.
        helper.setBackgroundRes(R.id.ll_item,img_bg[pos%3])
                .setImageResource(R.id.iv_xz,img_type_bg[pos%3])
                .setText(R.id.name,item.getNa())
                .setText(R.id.beizhu, TextUtils.isEmpty(item.getRk())?"微商截图功能无限使用":item.getRk())
                .setText(R.id.money,replace(item.getAt()+""));

        ImageView iv_xz = helper.getView(R.id.iv_xz);
        // Visibility is set in both cases, so a recycled row does not keep the marker of the row
        // it showed before.
        iv_xz.setVisibility(currentlySelectedItem == pos ? View.VISIBLE : View.GONE);

        helper.itemView.setOnClickListener(view -> {
            // The position is read again at click time instead of reusing pos, because the row may
            // have moved since it was bound.
            if (helper.getAdapterPosition() != currentlySelectedItem) {
                int lastSelectedItem = currentlySelectedItem;
                currentlySelectedItem = helper.getAdapterPosition();
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(lastSelectedItem);
                if (holder != null) {
                    holder.getView(R.id.iv_xz).setVisibility(View.GONE);
                } else {
                    // The previous row is off screen, so it is marked for a rebind; convert will
                    // then hide its marker using the updated selection.
                    notifyItemChanged(lastSelectedItem);
                }
                holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(currentlySelectedItem);
                holder.getView(R.id.iv_xz).setVisibility(View.VISIBLE);
            }
            // Fires on every click, including a click on the row that is already selected.
            if (onNewClicks!= null){
                onNewClicks.OnNewClick(item);
            }
        });
    }

    /**
     * Strips trailing zeros only when a dot appears after the first character. For example,
     * "12.50" becomes "12.5", "12.00" becomes "12." and then "12", and "100" stays unchanged.
     */
    public static String replace(String result) {
        if (null != result) {
            if (result.indexOf(".") > 0) {
                result = result.replaceAll("0+?$", "");
                result = result.replaceAll("[.]$", "");
            }
        }
        return result;
    }

    /**
     * Static, so one listener serves every instance of this adapter, and each call to
     * setOnNewClick replaces the previous one.
     */
    public static OnNewClick onNewClicks;
    public static void setOnNewClick(OnNewClick onNewClick){
        onNewClicks = onNewClick;
    }

    public interface OnNewClick {
        void OnNewClick(CdkeyGoods bean);
    }

}
