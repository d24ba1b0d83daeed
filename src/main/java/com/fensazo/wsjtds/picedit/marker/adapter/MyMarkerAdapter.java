/*
 * Shows stored stickers as plain image cells in item_image, decoding each sticker's byte array
 * into a Bitmap for iv_photo.
 */
package com.fensazo.wsjtds.picedit.marker.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.picedit.marker.models.Sticker;

import java.util.List;

public class MyMarkerAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {

    public MyMarkerAdapter(List<Sticker> list) {
        super(R.layout.item_image, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sticker item) {
        byte[] picData = item.getPicData();
        int length = picData.length;
        // A zero-length array falls back to the default image. BitmapFactory returns null for
        // bytes it cannot decode, which leaves the cell without a bitmap.
        if (length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(picData, 0, length);
            helper.setImageBitmap(R.id.iv_photo,bitmap);
        } else {
            helper.setImageResource(R.id.iv_photo,R.mipmap.img_default);
        }
    }
}
