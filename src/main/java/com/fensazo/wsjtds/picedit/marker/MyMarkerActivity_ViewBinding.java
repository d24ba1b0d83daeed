/*
 * Connects MyMarkerActivity's three view fields to views found by id under a root view, and sends
 * back-button clicks to the activity's onClick through a debouncing listener. unbind undoes all of
 * this and may be called only once per binding.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class MyMarkerActivity_ViewBinding implements Unbinder {
    private MyMarkerActivity target;

    private View ivBackView;

    public MyMarkerActivity_ViewBinding(MyMarkerActivity target) {
        // With no root given, the activity window's decor view is used, so the ids are looked up
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MyMarkerActivity_ViewBinding(final MyMarkerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The back view is kept so unbind can detach its click listener later.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyMarkerActivity target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.mTitleText = null;
        target.mRecyclerView = null;
        target.mEmptyLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
