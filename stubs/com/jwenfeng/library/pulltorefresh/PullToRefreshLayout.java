/*
 * Stand-in for the PullToRefreshLayout library (com.jwenfeng.library.pulltorefresh, not served by
 * any registry here): a layout around one content view. Pulling the content down past its top
 * shows a spinner and calls refresh(); pulling it up past its end shows the footer (a spinner, or
 * the view given to setFooterView) and calls loadMore(). Each stays until finishRefresh() or
 * finishLoadMore(). setCanRefresh/setCanLoadMore turn either pull off.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;

public class PullToRefreshLayout extends FrameLayout {
    private static final int TRIGGER_DP = 60;

    private final int mTrigger;
    private final int mTouchSlop;
    private View mContent;
    private final View mHeader;
    private View mFooter;
    private boolean mCanRefresh = true;
    private boolean mCanLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private BaseRefreshListener mListener;
    private float mDownY;
    private float mPull;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = DisplayUtil.dp2Px(context, TRIGGER_DP);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        addEdgeView(mHeader, Gravity.TOP);
        addEdgeView(mFooter, Gravity.BOTTOM);
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, mTrigger, gravity | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                mContent = child;
            }
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        mListener = listener;
    }

    /** Replaces the footer shown while more is loading. */
    public void setFooterView(View footer) {
        removeView(mFooter);
        mFooter = footer;
        addEdgeView(footer, Gravity.BOTTOM);
    }

    public void finishRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        settle();
    }

    public void finishLoadMore() {
        mLoading = false;
        mFooter.setVisibility(GONE);
        settle();
    }

    private void settle() {
        if (mContent != null && !mRefreshing && !mLoading) {
            mContent.animate().translationY(0).start();
        }
    }

    private boolean busy() {
        return mRefreshing || mLoading || mContent == null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mCanRefresh && !mContent.canScrollVertically(-1)) {
                    return true;
                }
                if (dy < -mTouchSlop && mCanLoadMore && !mContent.canScrollVertically(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (busy()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the pull feels resisted.
                mPull = (event.getY() - mDownY) / 2;
                if ((mPull > 0 && !mCanRefresh) || (mPull < 0 && !mCanLoadMore)) {
                    mPull = 0;
                }
                mContent.setTranslationY(mPull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return false;
        }
    }

    private void release() {
        if (mPull >= mTrigger) {
            mRefreshing = true;
            mHeader.setVisibility(VISIBLE);
            mContent.animate().translationY(mTrigger).start();
            if (mListener != null) {
                mListener.refresh();
            }
        } else if (-mPull >= mTrigger) {
            mLoading = true;
            mFooter.setVisibility(VISIBLE);
            mContent.animate().translationY(-mTrigger).start();
            if (mListener != null) {
                mListener.loadMore();
            }
        } else {
            settle();
        }
        mPull = 0;
    }
}
