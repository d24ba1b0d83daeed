/*
 * Binds each Sticker to a grid cell. A cell with no image URL shows a default picture; otherwise
 * Glide loads the URL into the photo view. A VIP badge appears only when the sticker's isvip value
 * is 1.
 */
package com.fensazo.wsjtds.picedit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;
import com.fensazo.wsjtds.picedit.marker.models.Sticker;

import java.util.List;

/**
 * 贴图Adapter
 */
public class StickerAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker);
    }


    public void updateAll(List<Sticker> datas) {
        this.replaceData(datas);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Sticker item) {
        if (CommonUtils.isEmpty(item.getImageUrl())) {
            helper.setImageResource(R.id.iv_photo, R.mipmap.img_default);
        } else {
            GlideEngine.getInstance().loadPhoto(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_photo));
        }
        // Any other value, such as the 2 given to free items, hides the badge. The badge is set
        // both ways because row holders are reused for other items.
        if (item.getIsvip() == 1) {
            helper.setVisible(R.id.iv_vip, true);
        } else {
            helper.setVisible(R.id.iv_vip, false);
        }
    }

}
