/*
 * Binds ImageBean items to grid cells that show a center-cropped Glide thumbnail with the delete
 * icon hidden. Paths containing "oss" load directly, and other paths get the stored common_url as
 * a prefix after every "app/" is removed from it.
 */
package com.fensazo.wsjtds.feedback.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;

import java.util.List;

public class FeedImgShowAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public FeedImgShowAdapter(List<ImageBean> data) {
        super(R.layout.gt_item_suggest_image, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // The icon is hidden on every bind, so recycled cells never show the delete control.
        helper.setVisible(R.id.iv_del, false);
        ImageView iv = helper.getView(R.id.iv_pic);

        String path = item.getPath();
        if (Utils.isNotEmpty(path)) {
            // Any path containing "oss" anywhere is treated as a complete URL.
            if (path.contains("oss")) {
                Glide.with(mContext).load(path)
                        .centerCrop().into(iv);
            } else {
                // relative path: prefix with the stored server root
                String rPath = path;
                String url = SpUtils.getInstance().getString("common_url", "http://app.example/app/").replace("app/", "");
                rPath = url + rPath;
                Glide.with(mContext).load(rPath)
                        .centerCrop().into(iv);
            }

        }


    }
}
