package com.fensazo.wsjtds.add.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensazo.wsjtds.R;

/**
 * A wait dialog for a video job: a title and a bar from 0 to 100 with its percentage, or the
 * title alone. It shows as soon as it is made and stays until dismissed, or closed by back (a
 * job whose engine gives no answer would otherwise hold the screen); a touch outside does nothing.
 */
public class HorizontalProgressDialog extends Dialog {
    private final TextView mTitleText;
    private final ProgressBar mProgressBar;
    private final TextView mPercentText;

    public HorizontalProgressDialog(Activity activity, String title) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_horizontal_progress);
        // The window's default frame would otherwise draw behind the layout; a clear background
        // leaves only the layout's own shape.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        mTitleText = findViewById(R.id.tv_title);
        mProgressBar = findViewById(R.id.progress_bar);
        mPercentText = findViewById(R.id.tv_percent);
        mTitleText.setText(title);
        // Fills the percentage text from the start, so it reads 0% before the first update.
        setProgress(0);
        // Shown last, after the views are filled, so the dialog never appears blank.
        show();
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    /**
     * The text shows percent as given, e.g. 42 gives "42%".
     */
    public void setProgress(int percent) {
        mProgressBar.setProgress(percent);
        mPercentText.setText(percent + "%");
    }

    /**
     * The bar and its percentage hide together, and GONE frees their room, leaving the title
     * alone.
     */
    public void showProgressBar(boolean show) {
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mPercentText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isDialogShow() {
        return isShowing();
    }
}
