/*
 * Shows a feedback conversation as reply bubbles, each with its text, time and an optional image
 * grid, and picks the left or right layout by each ReplyBean's item type. Tapping a thumbnail
 * opens FeedImgShowActivity with the tapped index and the whole image list serialized to JSON by
 * Gson.
 */
package com.fensazo.wsjtds.feedback.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.feedback.activity.FeedImgShowActivity;

import java.util.List;

public class FeedReplyAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {


    public FeedReplyAdapter(List<ReplyBean> data) {
        super(data);

        // Type 2 uses the left-hand bubble and type 1 the right-hand one, and the type comes from
        // each ReplyBean.
        addItemType(2, R.layout.feed_reply_item_left);
        addItemType(1, R.layout.feed_reply_item_right);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReplyBean item) {
        // The column count matches the image count up to three, so 2 images give 2 columns and 5
        // give 3. A null list also yields 3, but its grid is not shown.
        int spanCount = item.getImg() != null && item.getImg().size() < 3 ? item.getImg().size() : 3;
        helper.setText(R.id.tv_content, item.getDescribe());
        helper.setText(R.id.tv_time, item.getAddtime());
        //填充图片数据
        if (item.getImg() != null && item.getImg().size() > 0) {
            GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
            RecyclerView ryImg = helper.getView(R.id.pic_recyclerView);
            ryImg.setLayoutManager(manager);


            // A reply with images gets a fresh grid and image adapter on every bind; one without
            // has the recycled row's adapter removed.
            FeedImgShowAdapter mImgAdapter = new FeedImgShowAdapter(item.getImg());
            ryImg.setAdapter(mImgAdapter);
            mImgAdapter.setOnItemClickListener((adapter, view, position) -> {

                Intent intent = new Intent(mContext, FeedImgShowActivity.class);
                // The activity receives pos and datas as extras, where datas is the JSON array of
                // the clicked adapter's ImageBeans.
                intent.putExtra("pos", position);
                List<ImageBean> list = adapter.getData();
                intent.putExtra("datas", new Gson().toJson(list));

                mContext.startActivity(intent);
            });
        } else {
            RecyclerView ryImg = helper.getView(R.id.pic_recyclerView);
            ryImg.setAdapter(null);
        }

    }
}
