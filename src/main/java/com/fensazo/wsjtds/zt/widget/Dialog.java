/*
 * Shows a failure popup and tracks it in one static field, so a second popup is not stacked while
 * the tracked one is showing. showFailDialog inflates the layout, fills in the title and link text
 * when they are given, and shows the popup so it cannot be cancelled. When the context has a
 * lifecycle, the popup is also dismissed when its host is destroyed. dissDialog closes the tracked
 * popup.
 */
package com.fensazo.wsjtds.zt.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fensazo.wsjtds.R;

public class Dialog {

    private static AlertDialog dialog;

    /**
     * Returns early while the tracked popup is showing, so the title, link and callback from the
     * repeat call are dropped.
     */
    public static void showFailDialog(Context context, String title, String linkUrl, OnDialog onClick) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.tanchuang_view, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView link = (TextView) view.findViewById(R.id.link);
        // An empty or null value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(linkUrl)) {
            link.setText(linkUrl);
        }
        builder.setView(view);
        // Back and outside taps cannot close it; only submit, dissDialog or the host's destruction can.
        builder.setCancelable(false);
        dialog = builder.show();
        if (context instanceof LifecycleOwner) {
            // Captured so the observer dismisses only this popup, and clears the field only if no
            // newer popup has replaced it.
            AlertDialog shown = dialog;
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    shown.dismiss();
                    if (dialog == shown) {
                        dialog = null;
                    }
                }
            });
        }
        View submit = view.findViewById(R.id.submit);
        // With a callback, the button leaves the popup open for the callback to close. Without
        // one, it dismisses whatever popup the field holds when clicked.
        submit.setOnClickListener(view1 -> {
            if (onClick == null) {
                dialog.dismiss();
            } else {
                onClick.onDialog();
            }
        });
    }

    /**
     * Does nothing if no popup was shown or it is already closed. The field keeps its reference
     * either way.
     */
    public static void dissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public interface OnDialog {
        void onDialog();
    }
}
