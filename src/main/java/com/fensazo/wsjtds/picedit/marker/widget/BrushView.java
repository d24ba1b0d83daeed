/*
 * Keeps each finished stroke as a path with its own paint and paints them into an offscreen bitmap
 * the size of the view. onDraw copies that bitmap and, while a brush stroke is still being drawn,
 * draws that stroke's path on top. Touch events build the current stroke: down starts a path with
 * a paint taken from the current settings, move extends it with smoothed curves, and up or cancel
 * ends it, stores it and paints it into the bitmap. undo and clearAll drop strokes and rebuild the
 * bitmap from the list, so the list holds the drawing and the bitmap only caches it. The listener
 * hears when drawing starts and stops and when a stroke is undone.
 */
package com.fensazo.wsjtds.picedit.marker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fensazo.wsjtds.picedit.marker.BVChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer that is drawn on with a finger over a picture, while draw mode is on. It paints with
 * the brush (size, colour, opacity 0-255) or, after setupEraser(), rubs strokes out; strokes can
 * be taken back one by one. Off draw mode it lets touches through.
 */
public class BrushView extends View {

    /**
     * Each stroke keeps the Paint made when it began, so later changes to size, colour, opacity or
     * eraser mode leave earlier strokes as they were when the layer is rebuilt.
     */
    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Finished strokes in drawing order; undo takes from the end. Replaying them in this order
     * rebuilds the layer, eraser strokes included, since each eraser stroke acts on what the
     * strokes before it left.
     */
    private final List<Stroke> mStrokes = new ArrayList<>();
    /**
     * The stroke under the finger; null between touches.
     */
    private Stroke mCurrent;
    /**
     * Null until the view has a size; until then strokes are only kept in the list.
     */
    private Bitmap mBuffer;
    private Canvas mBufferCanvas;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float mLastX, mLastY;

    private boolean mDrawMode;
    private boolean mEraser;
    private float mPaintSize = 10;
    private float mEraserSize = 10;
    private int mPaintColor = Color.BLACK;
    /**
     * Transparent by default, which makes newPaint use CLEAR mode.
     */
    private int mEraserColor = Color.TRANSPARENT;
    /**
     * Applied after the colour, so it replaces the colour's own alpha.
     */
    private int mOpacity = 255;
    private BVChangeListener mListener;

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBVChangeListener(BVChangeListener listener) {
        mListener = listener;
    }

    /**
     * Turning draw mode on picks the brush; setupEraser() switches to the eraser.
     */
    public void setPaintDrawMode(boolean drawMode) {
        mDrawMode = drawMode;
        // Turning draw mode off leaves mEraser unchanged.
        if (drawMode) {
            mEraser = false;
        }
    }

    public boolean getPaintDrawMode() {
        return mDrawMode;
    }

    public void setPaintSize(float size) {
        mPaintSize = size;
    }

    public float getPaintSize() {
        return mPaintSize;
    }

    public void setPaintColor(int color) {
        mPaintColor = color;
    }

    public int getPaintColor() {
        return mPaintColor;
    }

    public void setEraserSize(float size) {
        mEraserSize = size;
    }

    public float getEraserSize() {
        return mEraserSize;
    }

    /**
     * The colour the eraser leaves; transparent (the default) shows the picture again.
     */
    public void setEraserColor(int color) {
        mEraserColor = color;
    }

    /**
     * Also turns draw mode on, so this call alone starts erasing; size and colour are read when
     * the next stroke begins.
     */
    public void setupEraser() {
        mDrawMode = true;
        mEraser = true;
    }

    public void setOpacity(int opacity) {
        mOpacity = opacity;
    }

    /**
     * Wipes every stroke and the layer; unlike undo, it does not call the listener.
     */
    public void clearAll() {
        mStrokes.clear();
        redraw();
    }

    /**
     * Takes the last stroke back; true while strokes are left after it.
     */
    public boolean undo() {
        // On an empty list nothing changes, the listener is not called and the method returns
        // false.
        if (!mStrokes.isEmpty()) {
            mStrokes.remove(mStrokes.size() - 1);
            redraw();
            if (mListener != null) {
                mListener.onViewRemoved(this);
            }
        }
        // With 3 strokes, undo leaves 2 and returns true; undoing the only stroke left returns
        // false.
        return !mStrokes.isEmpty();
    }

    /**
     * Called once per stroke, on touch down, so a stroke's look is fixed from its first point.
     */
    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (mEraser) {
            paint.setStrokeWidth(mEraserSize);
            paint.setColor(mEraserColor);
            // A transparent eraser colour uses CLEAR, which zeroes the layer's pixels under the
            // stroke so the picture below shows; any other colour uses SRC, which writes that
            // colour over the layer instead of blending with it.
            paint.setXfermode(new PorterDuffXfermode(mEraserColor == Color.TRANSPARENT ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
        } else {
            paint.setStrokeWidth(mPaintSize);
            paint.setColor(mPaintColor);
            // Opacity 128 on black gives half-transparent black, whatever alpha the colour had.
            paint.setAlpha(mOpacity);
        }
        return paint;
    }

    /**
     * Clears the layer to transparent and replays every stroke; with no layer yet it only asks for
     * a redraw.
     */
    private void redraw() {
        if (mBufferCanvas != null) {
            mBuffer.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : mStrokes) {
                mBufferCanvas.drawPath(stroke.path, stroke.paint);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because Bitmap.createBitmap rejects a width or height of 0.
        if (w > 0 && h > 0) {
            // A new layer is made on every size change and the strokes are replayed at their
            // stored view coordinates, without rescaling.
            mBuffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBufferCanvas = new Canvas(mBuffer);
            redraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No layer before the first size change.
        if (mBuffer != null) {
            canvas.drawBitmap(mBuffer, 0, 0, null);
        }
        // A brush stroke being drawn shows on top until it is done; an eraser stroke works on the
        // layer straight away.
        if (mCurrent != null && !mEraser) {
            canvas.drawPath(mCurrent.path, mCurrent.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the views below and to the parent.
        if (!mDrawMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent, such as a paging list, from taking the gesture over as a
                // scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The paint is fixed here, so setting changes made mid-stroke apply only from the
                // next stroke.
                mCurrent = new Stroke(new Path(), newPaint());
                mCurrent.path.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                if (mListener != null) {
                    mListener.onStartDrawing();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    // The curve uses the previous point as control and ends midway to the new one:
                    // last (0,0) and now (10,4) give a curve controlled at (0,0) ending at (5,2).
                    mCurrent.path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                    mLastX = x;
                    mLastY = y;
                    // An eraser stroke is painted into the layer at each move so the rubbing shows
                    // at once; repainting the growing path with CLEAR or SRC gives the same pixels
                    // as painting it once.
                    if (mEraser && mBufferCanvas != null) {
                        mBufferCanvas.drawPath(mCurrent.path, mCurrent.paint);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrent != null) {
                    // Move segments stop at midpoints, so this line carries the stroke to the real
                    // last point.
                    mCurrent.path.lineTo(x, y);
                    mStrokes.add(mCurrent);
                    if (mBufferCanvas != null) {
                        // A brush stroke reaches the layer only here; an eraser stroke is painted
                        // once more in full.
                        mBufferCanvas.drawPath(mCurrent.path, mCurrent.paint);
                    }
                    mCurrent = null;
                    if (mListener != null) {
                        mListener.onStopDrawing();
                    }
                }
                break;
            default:
                break;
        }
        // Redraws after every event so the stroke in progress is seen as it grows.
        invalidate();
        return true;
    }
}
