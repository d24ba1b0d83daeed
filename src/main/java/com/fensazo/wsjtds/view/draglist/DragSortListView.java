package com.fensazo.wsjtds.view.draglist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows can be put in a new order: a long press lifts the row under the finger,
 * a copy of it follows the finger, and letting go over another row hands both positions to the
 * DropListener, which moves the item in its adapter. Rows are removed by the adapters' own
 * delete buttons.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private final GestureDetector detector;
    private final Paint floatPaint = new Paint();
    private Bitmap floatBitmap;
    private int dragFrom = INVALID_POSITION;
    private int floatTop;
    private int touchOffset;
    private boolean superCancelled;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 180 of 255, so the rows show through the lifted copy.
        floatPaint.setAlpha(180);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                startDrag((int) e.getX(), (int) e.getY());
            }
        });
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    private void startDrag(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION || dropListener == null) {
            return;
        }
        // getChildAt counts only the visible rows, so the adapter position is shifted by the first
        // visible one.
        View row = getChildAt(position - getFirstVisiblePosition());
        // A row with no size can't be copied into a bitmap.
        if (row == null || row.getWidth() == 0 || row.getHeight() == 0) {
            return;
        }
        floatBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(floatBitmap));
        dragFrom = position;
        // Keeps the copy at the same height under the finger as where the row was grabbed.
        touchOffset = y - row.getTop();
        floatTop = row.getTop();
        superCancelled = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, even those a child consumes, so a long press is found
        // anywhere.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging, every event is taken from the children and handled here.
        if (dragFrom != INVALID_POSITION) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // An intercepted last event is not passed on to onTouchEvent, so end the drag here.
                onTouchEvent(ev);
            }
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        if (!superCancelled) {
            // The press the ListView was tracking becomes a drag, so it must not end in a click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            superCancelled = true;
        }
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                floatTop = y - touchOffset;
                // Within the top or bottom sixth, each move scrolls by a tenth of the height over
                // 50 ms.
                if (y < getHeight() / 6) {
                    smoothScrollBy(-getHeight() / 10, 50);
                } else if (y > getHeight() * 5 / 6) {
                    smoothScrollBy(getHeight() / 10, 50);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Read before endDrag resets dragFrom.
                int from = dragFrom;
                int to = positionAt(y);
                endDrag();
                // Also called when to equals from.
                dropListener.drop(from, to);
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    /**
     * The row under y; above the first row is the first, below the last row is the last.
     */
    private int positionAt(int y) {
        // Uses the middle of the width, so only the finger's height matters.
        int position = pointToPosition(getWidth() / 2, y);
        if (position != INVALID_POSITION) {
            return position;
        }
        View first = getChildAt(0);
        if (first != null && y < first.getTop()) {
            return getFirstVisiblePosition();
        }
        // Any other miss, below the last row or between rows, counts as the last position.
        return getCount() - 1;
    }

    private void endDrag() {
        dragFrom = INVALID_POSITION;
        floatBitmap = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatBitmap != null) {
            canvas.drawBitmap(floatBitmap, 0, floatTop, floatPaint);
        }
    }
}
