/*
 * Builds an untitled, full-width dialog anchored to the bottom of the screen from a layout id.
 * Clicks on the listed view ids go to one listener, and then the dialog dismisses. Helper methods
 * set the text or visibility of views inside it by id.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A dialog along the bottom of the screen showing the given layout. A tap on one of the listened
 * views is handed to the listener, and then the dialog closes.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    public interface OnBottomItemClickListener {
        void OnBottomItemClick(BottomDialog dialog, View view);
    }

    private OnBottomItemClickListener listener;

    public BottomDialog(Context context, @LayoutRes int layoutResID, int[] listenedItems) {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        Window window = getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every id must exist in the layout, since a missing one gives null and a
        // NullPointerException. A null array also throws here, unlike in CenterDialog, which
        // checks for it.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnBottomItemClick(this, view);
        }
        // Runs even when no listener is set, so a tap on any listened view closes the dialog.
        dismiss();
    }

    public void setText(@IdRes int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setViewGone(@IdRes int viewId) {
        findViewById(viewId).setVisibility(View.GONE);
    }

    public void setViewVisible(@IdRes int viewId) {
        findViewById(viewId).setVisibility(View.VISIBLE);
    }
}
