/*
 * Binds each saved Sticker into the item_filter row by decoding its stored image bytes, and hides
 * the selection mark and title that the shared layout also carries for filters.
 */
package com.fensazo.wsjtds.picedit.marker.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.picedit.marker.models.Sticker;

import java.util.List;

//自己添加的水印列表
public class AddedStickerAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {

    public AddedStickerAdapter(List<Sticker> list) {
        super(R.layout.item_filter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sticker item) {
        helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        helper.getView(R.id.tv_title).setVisibility(View.GONE);
        // picData must be non-null. An empty array shows the default image instead of being
        // decoded, while a non-empty array is decoded whole from offset 0.
        byte[] picData = item.getPicData();
        int length = picData.length;
        if (length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(picData, 0, length);
            helper.setImageBitmap(R.id.iv_filter,bitmap);
        } else {
            helper.setImageResource(R.id.iv_filter,R.mipmap.img_default);
        }
    }

}
