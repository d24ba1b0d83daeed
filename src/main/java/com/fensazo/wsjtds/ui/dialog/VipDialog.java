/*
 * Centres a VIP prompt at four fifths of the screen width. Both buttons go to the listener given
 * at construction, but only the cancel button also dismisses, so after the open button the
 * listener must close the dialog. The cancelable flag governs both the back key and touches
 * outside the dialog.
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

import com.fensazo.wsjtds.R;

/**
 * Asks whether to open VIP. Both buttons go to the listener, which decides what opening means;
 * "再看看" also closes the dialog.
 */
public class VipDialog extends Dialog implements View.OnClickListener {

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(VipDialog dialog, View view);
    }

    private final OnCenterItemClickListener listener;

    public VipDialog(Context context, boolean cancelable, OnCenterItemClickListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // The width is four fifths of the screen in pixels, for example 1080 gives 864; the height
        // follows the content.
        window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_vip_cancel).setOnClickListener(this);
        findViewById(R.id.tv_vip_open).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
        // Checked after the listener has run, so the listener sees the dialog still showing when
        // cancel is tapped.
        if (view.getId() == R.id.tv_vip_cancel) {
            dismiss();
        }
    }
}
