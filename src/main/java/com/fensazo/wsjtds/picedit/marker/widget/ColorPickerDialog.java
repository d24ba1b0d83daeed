/*
 * Builds its content in code as a four-column grid of square swatches, one for each colour in the
 * color_array resource, sized and spaced in dp turned into pixels. Each swatch's click passes its
 * colour to the listener given to the constructor and then dismisses the dialog.
 */
package com.fensazo.wsjtds.picedit.marker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;

/**
 * A grid of the brush colours; tapping one reports it and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface IColor {
        void onColorChange(int color);
    }

    private final IColor mListener;

    public ColorPickerDialog(Context context, IColor listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择颜色");
        // 40 dp swatches with 8 dp margins on every side; converting from dp keeps their physical
        // size the same at any screen density.
        int size = CommonUtils.dip2px(getContext(), 40);
        int margin = CommonUtils.dip2px(getContext(), 8);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(4);
        grid.setPadding(margin, margin, margin, margin);
        grid.setBackgroundColor(Color.LTGRAY);
        for (int color : getContext().getResources().getIntArray(R.array.color_array)) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            // The lambda captures the loop's colour, so each swatch reports its own colour.
            swatch.setOnClickListener(v -> {
                mListener.onColorChange(color);
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
        setContentView(grid);
    }
}
