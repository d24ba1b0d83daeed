/*
 * Keeps a money amount typed into a TextView or EditText well formed on each change. The number of
 * decimals is capped at digits, a bare "." becomes "0.", and a leading zero followed by anything
 * but "." is cut back to "0". Each correction writes the text back with setText and, for an
 * EditText, moves the cursor to match. Unless the leading-zero case rejected the input, the
 * optional listener is then notified.
 */
package com.fensazo.wsjtds.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 继承TextWatcher监听EditText,使用方法 EditText.addTextChangedListener(new
 * MoneyTextWatcher(EditText).setDigits(2));
 *
 */
public class MoneyTextWatcher<T extends TextView> implements TextWatcher {
    /**
     * The decimal cap defaults to 2, and setDigits can change it after construction.
     */
    private int digits = 2;
    private T editText;
    private OnTextChangeListener listener;

    public MoneyTextWatcher(T editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher(T editText, OnTextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this so that construction and setDigits can be chained in one expression.
     */
    public MoneyTextWatcher setDigits(int d) {
        digits = d;
        return this;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // For example, with digits 2, "12.345" has 3 characters after the dot at index 2, so
            // it is cut to subSequence(0, 5), giving "12.34". Later checks use the shortened text.
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + digits + 1);
                editText.setText(s);
                if (editText instanceof EditText){
                    ((EditText)editText).setSelection(s.length());
                }

            }
        }
        // "." alone becomes "0.", and the cursor is placed after the dot at index 2. That text
        // then passes the leading-zero check below, because its second character is ".".
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            editText.setText(s);
            if (editText instanceof EditText){
                ((EditText)editText).setSelection(2);
            }
        }

        // For example, "05" starts with 0, its second character is not ".", and so it is cut to
        // "0". The return skips the listener for that change.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                if (editText instanceof EditText){
                    ((EditText)editText).setSelection(1);
                }

                return;
            }
        }
        // The listener is only told that the text changed and receives no value. It runs after any
        // corrections in this call.
        if (listener!=null){
            listener.OnTextChange();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnTextChangeListener{
        void OnTextChange();
    }
}
