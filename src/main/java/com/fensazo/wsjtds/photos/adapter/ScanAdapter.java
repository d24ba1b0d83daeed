/*
 * Shows each Photo as one item_scan row, using the photo's file path as the image source: convert
 * passes that path and the row's iv_photo_view to the shared GlideEngine instance, which loads the
 * picture into the view with the adapter's context.
 */
package com.fensazo.wsjtds.photos.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;

import java.util.List;

public class ScanAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    private Context mContext;

    public ScanAdapter(Context mContext, List<Photo> data) {
        super(R.layout.item_scan, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        String path = item.path;
        GlideEngine.getInstance().loadPhoto(mContext,path,(ImageView) helper.getView(R.id.iv_photo_view));



    }
}
