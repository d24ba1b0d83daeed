package com.fensazo.wsjtds.ui.dialog;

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

import com.fensazo.wsjtds.R;

/**
 * A dialog in the middle of the screen with one text field. A tap on one of the listened views is
 * handed to the listener with the text entered, and then the dialog closes, unless the tap was on
 * the text field itself.
 */
public class CenterDialogWithEdit extends Dialog implements View.OnClickListener {

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String text);
    }

    private final EditText editText;
    private OnCenterItemClickListener listener;

    public CenterDialogWithEdit(Context context, @LayoutRes int layoutResID, @IdRes int editTextId,
                                int[] listenedItems) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Looked up before the loop, so onClick can tell a tap on the field apart from a button.
        editText = findViewById(editTextId);
        // listenedItems must not be null here.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The text is read at tap time, and it may be empty.
            listener.OnCenterItemClick(this, view, editText.getText().toString());
        }
        // The text field can be listened too; tapping it reports the text but keeps the dialog
        // open.
        if (view != editText) {
            dismiss();
        }
    }

    /**
     * The heading above the text field.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.dialog_tv_title)).setText(title);
    }

    public void setEditText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
    }

    public void setInputType(int inputType) {
        // Takes the same constants as EditText.setInputType, for example number-only input.
        editText.setInputType(inputType);
    }
}
