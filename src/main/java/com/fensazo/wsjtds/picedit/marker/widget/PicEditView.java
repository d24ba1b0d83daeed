/*
 * Builds its two children in the constructor, the picture first and the brush layer second, so the
 * brush layer lies above the picture. Callers reach both through the getters.
 */
package com.fensazo.wsjtds.picedit.marker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * An editable picture: the picture at the full width (centred), a brush layer over exactly the
 * picture, and the stickers that PicEditor adds on top.
 */
public class PicEditView extends RelativeLayout {
    private PicImgView mPicImgView;
    private BrushView mBrushView;

    public PicEditView(Context context) {
        this(context, null);
    }

    public PicEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPicImgView = new PicImgView(context);
        mPicImgView.setId(View.generateViewId());
        // With full width and wrapped height, adjustViewBounds makes the view's height follow the
        // picture's aspect ratio.
        mPicImgView.setAdjustViewBounds(true);
        LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(mPicImgView, imageParams);

        mBrushView = new BrushView(context);
        // The height of 0 is overridden by the two align rules, which stretch the layer from the
        // picture's top to its bottom so strokes can fall only on the picture; the rules need the
        // id generated above.
        LayoutParams brushParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        brushParams.addRule(ALIGN_TOP, mPicImgView.getId());
        brushParams.addRule(ALIGN_BOTTOM, mPicImgView.getId());
        addView(mBrushView, brushParams);
    }

    public PicImgView getPicImgView() {
        return mPicImgView;
    }

    public BrushView getBrushView() {
        return mBrushView;
    }
}
