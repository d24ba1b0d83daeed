/*
 * A centred, full-width dialog that back press and outside taps cannot close; tapping agree or
 * cancel reports true or false to a listener. onCreate inflates the layout, installs it as the
 * window content and then binds it with ButterKnife, which routes both taps to onClick. The dialog
 * never dismisses itself, so the listener must close it.
 */
package com.fensazo.wsjtds.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;

public class DisclaimerDialog extends Dialog {

    /**
     * Kept so that onCreate can inflate the layout, which happens after construction.
     */
    private Context context;

    public DisclaimerDialog(Context context) {
        super(context, R.style.AgreementDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(context, R.layout.dialog_disclaimer, null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // The content is set before binding so that the binding looks up the buttons in the same
        // view tree that is shown.
        window.setContentView(inflate);
        ButterKnife.bind(this, inflate);
        //位置
        window.setGravity(Gravity.CENTER);
        //宽高
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the screen width and is only as tall as its content; setAttributes is
        // needed for the change to apply.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    @OnClick({R.id.tv_agree, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // With no listener set, taps do nothing, and the dialog, which cannot be
                // cancelled, stays open.
                if (onDialogClickListener != null)
                    onDialogClickListener.onClick(true);
                break;
            case R.id.tv_cancel:
                if (onDialogClickListener != null)
                    onDialogClickListener.onClick(false);
                break;
            default:
                break;
        }
    }

    public interface OnDialogClickListener {
        void onClick(boolean isOk);
    }

    private OnDialogClickListener onDialogClickListener;


    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
