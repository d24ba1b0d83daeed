package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A dialog in the middle of the screen showing the given layout. A tap on one of the listened
 * views is handed to the listener, and then the dialog closes.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    public interface OnListItemClickListener {
        void onItemClick(int position, long id);
    }

    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, @LayoutRes int layoutResID, int[] listenedItems) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Four fifths of the screen width. Example: 1080 px wide gives 864.
        window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike BottomDialog, a null array here means no listened views.
        if (listenedItems != null) {
            for (int id : listenedItems) {
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
        dismiss();
    }

    public void setText(@IdRes int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    /**
     * Fills the list in the dialog; a tapped row is handed to listener with its position.
     */
    public void initListView(@IdRes int listViewId, ListAdapter adapter, OnListItemClickListener listener) {
        ListView listView = findViewById(listViewId);
        listView.setAdapter(adapter);
        // A tap on a row does not close the dialog. listener must not be null, or the first tap
        // throws.
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position, id));
    }
}
