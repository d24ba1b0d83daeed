package com.fensazo.wsjtds.add.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A dialog in the middle of the screen showing the given layout; taps on the listened views go to
 * the listener. A dialog with a text field (hasInput) stays open after a tap, so that its listener
 * can read the field; it closes by back or, once setCanOutTouch(true), by a touch outside. Any
 * other dialog closes after each tap.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {

    public interface OnCenterClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    private final boolean hasInput;
    private OnCenterClickListener listener;

    public CenterDialog(Context context, @LayoutRes int layoutResID, int[] listenedItems, boolean hasInput) {
        super(context);
        this.hasInput = hasInput;
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        // By default a touch outside does not close the dialog; setCanOutTouch changes that.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // A transparent window background lets the layout's own shape show without the default
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Four fifths of the screen width, e.g. 1080 px gives 864 px; the height follows the
        // content.
        window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int id : listenedItems) {
            // Every id must be in the layout; a missing one makes findViewById return null, and
            // the constructor throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterClickListener(OnCenterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before any dismiss, so it can still read the dialog's views.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
        if (!hasInput) {
            dismiss();
        }
    }

    public void setText(@IdRes int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public String getEditText(@IdRes int viewId) {
        // Throws if the id is missing or its view is not an EditText.
        return ((EditText) findViewById(viewId)).getText().toString();
    }

    public void setEditText(@IdRes int viewId, String text) {
        ((EditText) findViewById(viewId)).setText(text);
    }

    public void setEditHint(@IdRes int viewId, String hint) {
        ((EditText) findViewById(viewId)).setHint(hint);
    }

    public void setCanOutTouch(boolean canOutTouch) {
        setCanceledOnTouchOutside(canOutTouch);
    }
}
