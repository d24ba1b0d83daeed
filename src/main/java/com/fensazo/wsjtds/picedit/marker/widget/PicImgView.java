package com.fensazo.wsjtds.picedit.marker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture being edited, under its brush layer and stickers.
 */
public class PicImgView extends ImageView {

    public PicImgView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout.
     */
    public PicImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
