/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry
 * here): the navigator a MagicIndicator shows. It lays out one title view per page from its
 * adapter, with the adapter's indicator drawn behind them, and tells the titles and the indicator
 * where the pager is: onSelected/onDeselected when the page changes, onLeave/onEnter while it
 * scrolls between two pages.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private boolean mAdjustMode;
    private CommonNavigatorAdapter mAdapter;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelected = -1;
    private int mPosition;
    private float mPositionOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true: the tabs share the width equally; false: each tab takes its own width. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    /** Builds the tabs and the indicator from the adapter; MagicIndicator.setNavigator calls it. */
    public void build() {
        removeAllViews();
        mTitles.clear();
        mSelected = -1;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView((View) title, lp);
        }
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null || mTitleContainer == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View tab = mTitleContainer.getChildAt(i);
            bounds.add(new Rect(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom()));
        }
        mIndicator.onPositionDataProvide(bounds);
        mIndicator.onPageScrolled(mPosition, mPositionOffset);
    }

    public void onPageSelected(int position) {
        if (position == mSelected || position < 0 || position >= mTitles.size()) {
            return;
        }
        int count = mTitles.size();
        if (mSelected >= 0) {
            mTitles.get(mSelected).onDeselected(mSelected, count);
        }
        mSelected = position;
        mTitles.get(position).onSelected(position, count);
        if (mPositionOffset == 0) {
            onPageScrolled(position, 0);
        }
    }

    /** The pager shows page position and, by positionOffset (0..1), part of the next one. */
    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset);
        }
        int count = mTitles.size();
        if (positionOffset <= 0 || position + 1 >= count) {
            return;
        }
        int next = position + 1;
        if (mSelected == next) {
            // Dragging back from the next page to this one.
            mTitles.get(next).onLeave(next, count, 1 - positionOffset, false);
            mTitles.get(position).onEnter(position, count, 1 - positionOffset, false);
        } else {
            mTitles.get(position).onLeave(position, count, positionOffset, true);
            mTitles.get(next).onEnter(next, count, positionOffset, true);
        }
    }
}
