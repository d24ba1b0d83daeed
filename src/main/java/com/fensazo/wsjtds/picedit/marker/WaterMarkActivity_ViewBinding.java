/*
 * Binds the watermark screen's views to fields on WaterMarkActivity and routes clicks to two
 * handlers. onClick takes the title, layout-choice, batch and done buttons, and onPaintClick takes
 * the paint, eraser and undo controls. Each view is found once under a root and attached to a
 * debouncing listener, and each clicked view is kept so unbind can detach it. unbind may run once:
 * it clears all twenty target fields and every stored view.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WaterMarkActivity_ViewBinding implements Unbinder {
    private WaterMarkActivity target;

    /**
     * These references exist only so unbind can remove each click listener. Some of the same views
     * are also stored on the target.
     */
    private View viewIvBack;
    private View viewTvAdd;
    private View viewTvHeng;
    private View viewTvShu;
    private View viewTvBatch;
    private View viewTvSingle;
    private View viewTvDone;
    private View viewIvPaint;
    private View viewIvEraser;
    private View viewTvUndo;

    public WaterMarkActivity_ViewBinding(WaterMarkActivity target) {
        // The decor view is the search root, so any id in the activity's content can be bound.
        this(target, target.getWindow().getDecorView());
    }

    public WaterMarkActivity_ViewBinding(final WaterMarkActivity target, View source) {
        this.target = target;

        // Views used only through fields are looked up by type. findRequiredViewAsType throws if
        // an id is missing from the layout or has another class, so every one of these ids must
        // exist.
        target.mPhotosRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mPhotosRecyclerView'", RecyclerView.class);
        target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recycler, "field 'mBottomRecyclerView'", RecyclerView.class);
        target.mStickerLibLayout = Utils.findRequiredViewAsType(source, R.id.layout_lib_sticker, "field 'mStickerLibLayout'", LinearLayout.class);
        target.mStickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sticker, "field 'mStickerRecyclerView'", RecyclerView.class);
        target.mTextLibLayout = Utils.findRequiredViewAsType(source, R.id.layout_lib_text, "field 'mTextLibLayout'", LinearLayout.class);
        target.mBrushLayout = Utils.findRequiredViewAsType(source, R.id.layout_brush, "field 'mBrushLayout'", LinearLayout.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mTitleLayout'", RelativeLayout.class);
        target.mColorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_recycler, "field 'mColorRecyclerView'", RecyclerView.class);
        target.mSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_eraser_size, "field 'mSizeSeekBar'", SeekBar.class);
        target.mOpacityLayout = Utils.findRequiredViewAsType(source, R.id.ll_opacity, "field 'mOpacityLayout'", LinearLayout.class);
        target.mOpacitySeekBar = Utils.findRequiredViewAsType(source, R.id.seek_paint_opacity, "field 'mOpacitySeekBar'", SeekBar.class);
        target.mCheckColorLayout = Utils.findRequiredViewAsType(source, R.id.ll_check_color, "field 'mCheckColorLayout'", LinearLayout.class);
        target.mFilterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recycler, "field 'mFilterRecyclerView'", RecyclerView.class);
        target.mPhotosCountText = Utils.findRequiredViewAsType(source, R.id.tv_photos_count, "field 'mPhotosCountText'", TextView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRootLayout'", RelativeLayout.class);
        View view;
        // The single local variable is reused for each clickable view in turn. Each view is saved
        // to its own field before the next lookup overwrites the local.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up once, then cast and stored as a TextView field, while the same view also gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mAddText' and method 'onClick'");
        target.mAddText = Utils.castView(view, R.id.tv_add, "field 'mAddText'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clickable only: no target field is bound for this view, so the activity can reach it
        // only through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.tv_heng, "method 'onClick'");
        viewTvHeng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shu, "method 'onClick'");
        viewTvShu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_batch, "field 'mBatchText' and method 'onClick'");
        target.mBatchText = Utils.castView(view, R.id.tv_batch, "field 'mBatchText'", TextView.class);
        viewTvBatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_single, "field 'mSingleText' and method 'onClick'");
        target.mSingleText = Utils.castView(view, R.id.tv_single, "field 'mSingleText'", TextView.class);
        viewTvSingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
        viewTvDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The paint and eraser icons are fields as well as click targets. Their clicks go to
        // onPaintClick, not onClick, so the brush controls are handled apart from the title
        // actions.
        view = Utils.findRequiredView(source, R.id.iv_paint, "field 'mPaintImage' and method 'onPaintClick'");
        target.mPaintImage = Utils.castView(view, R.id.iv_paint, "field 'mPaintImage'", ImageView.class);
        viewIvPaint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaintClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eraser, "field 'mEraserImage' and method 'onPaintClick'");
        target.mEraserImage = Utils.castView(view, R.id.iv_eraser, "field 'mEraserImage'", ImageView.class);
        viewIvEraser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaintClick(p0);
            }
        });
        // Undo goes to onPaintClick as well and is kept only here, with no field on the target.
        view = Utils.findRequiredView(source, R.id.tv_undo, "method 'onPaintClick'");
        viewTvUndo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaintClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WaterMarkActivity target = this.target;
        // Dropping the target first makes a second unbind throw at once instead of running on
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity stops holding its
        // views once unbound.
        target.mAddText = null;
        target.mBatchText = null;
        target.mSingleText = null;
        target.mPhotosRecyclerView = null;
        target.mBottomRecyclerView = null;
        target.mStickerLibLayout = null;
        target.mStickerRecyclerView = null;
        target.mTextLibLayout = null;
        target.mBrushLayout = null;
        target.mTitleLayout = null;
        target.mPaintImage = null;
        target.mEraserImage = null;
        target.mColorRecyclerView = null;
        target.mSizeSeekBar = null;
        target.mOpacityLayout = null;
        target.mOpacitySeekBar = null;
        target.mCheckColorLayout = null;
        target.mFilterRecyclerView = null;
        target.mPhotosCountText = null;
        target.mRootLayout = null;

        // Listeners are removed before references are dropped, because each listener closure holds
        // the target activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewTvHeng.setOnClickListener(null);
        viewTvHeng = null;
        viewTvShu.setOnClickListener(null);
        viewTvShu = null;
        viewTvBatch.setOnClickListener(null);
        viewTvBatch = null;
        viewTvSingle.setOnClickListener(null);
        viewTvSingle = null;
        viewTvDone.setOnClickListener(null);
        viewTvDone = null;
        viewIvPaint.setOnClickListener(null);
        viewIvPaint = null;
        viewIvEraser.setOnClickListener(null);
        viewIvEraser = null;
        viewTvUndo.setOnClickListener(null);
        viewTvUndo = null;
    }
}
