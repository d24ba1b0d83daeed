/*
 * Turns raw touch events on one sticker view into translation, scale and rotation written straight
 * onto that view. State lives in the listener for one gesture at a time: the last finger position
 * for dragging, and the span, angle, scale and rotation captured when a second finger lands for
 * pinching. At ACTION_UP or ACTION_CANCEL, getMoveInfo reads the view's final values back into a
 * MoveInfo.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.fensazo.wsjtds.easyphotos.models.MoveInfo;
import com.fensazo.wsjtds.picedit.marker.widget.PicEditView;

/**
 * Moves a sticker with one finger, and scales (when pinch-zoomable) and turns it with two. A
 * touch marks the sticker as the one in use; when a gesture that changed it ends, its place is
 * reported as a MoveInfo with the sticker's index.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Scale is clamped to this range. Example: start scale 1.0 with fingers spreading from 100 px
     * to 700 px gives 7.0, which is cut to 5.
     */
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 5f;

    private final int mIndex;
    private final boolean mIsPinchZoomable;
    private final OnPicEditListener mOnPicEditListener;

    private float mLastX, mLastY;
    /**
     * Set when a finger lifts. The next single-finger move only records a new baseline, so the
     * sticker does not jump to the remaining finger.
     */
    private boolean mResync;
    private float mStartSpan, mStartAngle, mStartScale, mStartRotation;
    /**
     * Only a gesture that actually moved, scaled or turned the view is reported at its end. A
     * plain tap is not.
     */
    private boolean mChanged;

    /**
     * @param deleteView not used: stickers are removed with their own close button
     */
    public MultiTouchListener(int index, View deleteView, boolean isPinchZoomable, OnPicEditListener onPicEditListener) {
        mIndex = index;
        mIsPinchZoomable = isPinchZoomable;
        mOnPicEditListener = onPicEditListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Positions in the parent's frame, so that moving the sticker doesn't move them.
        MotionEvent e = MotionEvent.obtain(event);
        // The copy is transformed so the original event is left as it was for the rest of
        // dispatch, and it is recycled before returning.
        e.transform(view.getMatrix());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getX();
                mLastY = e.getY();
                mResync = false;
                mChanged = false;
                if (mOnPicEditListener != null) {
                    mOnPicEditListener.onUseViewListener(view);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the baseline. A third finger landing does not
                // restart the pinch.
                if (mIsPinchZoomable && e.getPointerCount() == 2) {
                    mStartSpan = span(e);
                    mStartAngle = angle(e);
                    mStartScale = view.getScaleX();
                    mStartRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() >= 2) {
                    // mStartSpan is 0 when pinching is off or after any finger lifts, which also
                    // guards the division. Two-finger moves then do nothing until a fresh second
                    // finger lands.
                    if (mIsPinchZoomable && mStartSpan > 0) {
                        // Example: start scale 1.2, start span 200 px and current span 300 px give
                        // 1.2 × 300 / 200 = 1.8.
                        float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mStartScale * span(e) / mStartSpan));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        // Angles grow clockwise on screen because y points down, which matches
                        // View rotation. Example: start rotation 10 with the finger line turning
                        // from 30° to 75° gives 55.
                        view.setRotation(mStartRotation + angle(e) - mStartAngle);
                        mChanged = true;
                    }
                } else if (mResync) {
                    mLastX = e.getX();
                    mLastY = e.getY();
                    mResync = false;
                } else {
                    float dx = e.getX() - mLastX;
                    float dy = e.getY() - mLastY;
                    if (dx != 0 || dy != 0) {
                        view.setTranslationX(view.getTranslationX() + dx);
                        view.setTranslationY(view.getTranslationY() + dy);
                        mChanged = true;
                    }
                    mLastX = e.getX();
                    mLastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mStartSpan = 0;
                mResync = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChanged && mOnPicEditListener != null) {
                    mOnPicEditListener.onViewMoveListener(mIndex, view, getMoveInfo(view));
                }
                break;
            default:
                break;
        }
        e.recycle();
        return true;
    }

    private static MoveInfo getMoveInfo(View view) {
        ViewParent parent = view.getParent();
        int height = 0;
        if (parent instanceof PicEditView) {
            height = ((PicEditView) parent).getPicImgView().getHeight();
        } else if (parent instanceof View) {
            height = ((View) parent).getHeight();
        }
        // Vertical position is stored as a fraction of the picture's height, while horizontal
        // position stays in pixels. Example: translationY 150 over a height of 600 gives 0.25. A
        // height of 0 gives 0 rather than a division by zero.
        float hp = height > 0 ? view.getTranslationY() / height : 0;
        return new MoveInfo(view.getTranslationX(), hp, view.getScaleX(), view.getScaleY(), view.getRotation());
    }

    private static float span(MotionEvent e) {
        // Distance between pointers 0 and 1. It is read only while at least two pointers are down.
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
