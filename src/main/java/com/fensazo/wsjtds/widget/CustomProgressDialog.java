package com.fensazo.wsjtds.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.fensazo.wsjtds.R;

/**
 * A spinning wait sign with a message. It shows as soon as it is made, and stays until dismissed.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        // The window's own background is hidden, so only the layout shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither back nor a touch outside closes it; only dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_progress_message)).setText(message);
        // Shown from the constructor, so it must be made on the main thread of a running activity.
        show();
    }

    public boolean isDialogShow() {
        return isShowing();
    }
}
