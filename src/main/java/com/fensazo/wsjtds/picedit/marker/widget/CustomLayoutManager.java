package com.fensazo.wsjtds.picedit.marker.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose sideways paging can be locked (while the brush is in use).
 */
public class CustomLayoutManager extends LinearLayoutManager {
    private boolean mHorizontalScrollEnabled = true;

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setHorizontalScrollEnabled(boolean enabled) {
        mHorizontalScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // This can only remove scrolling. A vertical manager already returns false here, so
        // enabling changes nothing.
        return mHorizontalScrollEnabled && super.canScrollHorizontally();
    }
}
