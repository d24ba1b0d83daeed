/*
 * Binds the sticker screen's views to fields on the activity and routes the back button's clicks
 * to its onClick. unbind undoes both, and it can be called only once.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class AddStickerActivity_ViewBinding implements Unbinder {
    private AddStickerActivity target;

    private View viewIvBack;

    public AddStickerActivity_ViewBinding(AddStickerActivity target) {
        // Uses the window's decor view as the root, so every id below is searched across the whole
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public AddStickerActivity_ViewBinding(final AddStickerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. These
        // target fields must therefore exist in the layout and must not be private.
        target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recycler, "field 'mTitleRecyclerView'", RecyclerView.class);
        target.mStickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.sticker_recycler, "field 'mStickerRecyclerView'", RecyclerView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddStickerActivity target = this.target;
        // The target is cleared first, so a second unbind fails here instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleRecyclerView = null;
        target.mStickerRecyclerView = null;
        target.mTitleText = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
