/*
 * Shows CdkeyGoods entries as price rows with one highlighted selection and "tuijian" badges on
 * the first two rows. convert picks the background and badge from the row's position and the
 * stored selection index. The click listener swaps the backgrounds of the previously selected row
 * and the newly selected row. It then passes the clicked item to the static listener.
 */
package com.fensazo.wsjtds.ui.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.CdkeyGoods;

import java.util.List;

public class ActivationAdapter extends BaseQuickAdapter<CdkeyGoods, BaseViewHolder> {
 private RecyclerView recyclerView;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted at first.
     */
    private int currentlySelectedItem = 0; // 记录当前选中的item
    public ActivationAdapter(int layoutResId, List<CdkeyGoods> data,RecyclerView r) {
        super(layoutResId, data);
        recyclerView = r;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder helper, final CdkeyGoods item) {
        Log.e("ceshi",item.toString());
        helper.setText(R.id.item_name, item.getNa());
        // Both price fields show the same getAt value.
        helper.setText(R.id.item_zfb_money, item.getAt()+"");
        helper.setText(R.id.item_wx_money, item.getAt()+"");
        helper.setText(R.id.tv_beizhu, item.getRk()+"");
        helper.setText(R.id.item_yuanjia, item.getOl()+"");
        // A null remark would appear as the text "null" through the line above, but in that case
        // this check hides the view.
        if (item.getRk() == null || item.getRk().equals("")){
            helper.getView(R.id.tv_beizhu).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_beizhu).setVisibility(View.VISIBLE);
        }


        LinearLayout linearLayout = helper.getView(R.id.yuan);
        LinearLayout item_this = helper.getView(R.id.item_this);
        //绘制选中背景
        int pos = helper.getAdapterPosition();
        // Both branches set a background, so a recycled row never keeps the highlight of another
        // position.
        if (pos == currentlySelectedItem) {
            item_this.setBackgroundResource(R.mipmap.jhm_huang);
        } else {
            item_this.setBackgroundResource(R.mipmap.san_ge_yue);
        }
        //绘制推荐角标
        if (pos == 0){
            helper.setImageResource(R.id.tuijian,R.mipmap.jhm_huobao);
            helper.setVisible(R.id.tuijian,true);
        }else if (pos == 1){
            helper.setImageResource(R.id.tuijian,R.mipmap.jhm_huobao);
            helper.setVisible(R.id.tuijian,true);
        }else {
            helper.setVisible(R.id.tuijian,false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (helper.getAdapterPosition() != currentlySelectedItem) {
                    int lastSelectedItem = currentlySelectedItem;
                    currentlySelectedItem = helper.getAdapterPosition();
                    BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(lastSelectedItem);
                    if (holder != null) {
                        holder.itemView.setBackgroundResource(R.mipmap.san_ge_yue);
                    } else {
                        // The old row has no visible holder, so it is rebound later; convert then
                        // draws it unselected because the selection index has already moved.
                        notifyItemChanged(lastSelectedItem);
                    }
                    holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(currentlySelectedItem);
                    holder.itemView.setBackgroundResource(R.mipmap.jhm_huang);

                }

                // Invoked after every click, whether or not the selection changed.
                if (onNewClicks !=null ){
                    onNewClicks.OnNewClick(item);
                }
            }
        });

    }

    /**
     * A static field shared by all instances; the most recent setOnNewClick call wins.
     */
    public static OnNewClick onNewClicks;
    public static void setOnNewClick(OnNewClick onNewClick){
        onNewClicks = onNewClick;
    }

    public interface OnNewClick {
        void OnNewClick(CdkeyGoods bean);
    }

}
