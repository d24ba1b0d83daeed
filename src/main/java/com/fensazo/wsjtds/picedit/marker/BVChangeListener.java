package com.fensazo.wsjtds.picedit.marker;

import com.fensazo.wsjtds.picedit.marker.widget.BrushView;

/**
 * What a BrushView reports: strokes starting and ending, and strokes taken back.
 */
public interface BVChangeListener {
    void onViewAdd(BrushView brushView);

    void onViewRemoved(BrushView brushView);

    /**
     * onStartDrawing and onStopDrawing bracket each stroke.
     */
    void onStartDrawing();

    void onStopDrawing();
}
