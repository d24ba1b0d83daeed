/*
 * show puts the starting text and colour into the arguments and opens the dialog, and the caller
 * sets the listener on the fragment it returns. onCreateView builds the whole dialog in code: an
 * EditText, a row of swatches from R.array.color_array, an opacity SeekBar and a done button.
 * mColor carries the chosen colour from the swatch taps to the done tap.
 */
package com.fensazo.wsjtds.easyphotos.models.sticker.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;

/**
 * Edits a text sticker: its words, its colour (one of the brush colours) and its opacity. "完成"
 * hands the three on and closes.
 */
public class EditFragment extends DialogFragment {
    /**
     * The fragment manager gets this tag when the dialog is shown.
     */
    public static final String TAG = "EditFragment";
    private static final String EXTRA_TEXT = "extra_text";
    private static final String EXTRA_COLOR = "extra_color";

    public interface OnTextEditorListener {
        /**
         * @param alpha opacity from 0.1 to 1
         */
        void onDone(String inputText, int colorCode, float alpha);
    }

    private OnTextEditorListener mListener;
    private int mColor;

    /**
     * Set the listener on the returned fragment; without one, the done button only closes the
     * dialog.
     */
    public static EditFragment show(FragmentActivity activity, String text, int color) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TEXT, text);
        args.putInt(EXTRA_COLOR, color);
        EditFragment fragment = new EditFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public void setOnTextEditorListener(OnTextEditorListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = CommonUtils.dip2px(getContext(), 16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        // Falls back to black when no colour was passed, and it also colours the preview text.
        mColor = getArguments().getInt(EXTRA_COLOR, Color.BLACK);
        EditText editText = new EditText(getContext());
        editText.setText(getArguments().getString(EXTRA_TEXT));
        editText.setTextColor(mColor);
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout colors = new LinearLayout(getContext());
        int size = CommonUtils.dip2px(getContext(), 28);
        // Each swatch captures its own colour, so a tap sets both mColor and the colour of the
        // text being edited.
        for (int color : getResources().getIntArray(R.array.color_array)) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                mColor = color;
                editText.setTextColor(color);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The margins are half the 16dp padding, on the right, top and bottom, so the swatches
            // sit apart in a single row.
            params.setMargins(0, pad / 2, pad / 2, pad / 2);
            colors.addView(swatch, params);
        }
        root.addView(colors);

        SeekBar opacity = new SeekBar(getContext());
        // A progress of 0 to 90 maps to an opacity of 0.1 to 1.0 through (progress + 10) / 100, so
        // 40 gives 0.5. The bar starts at 90 and not from any argument, so each opening starts
        // fully opaque.
        opacity.setMax(90);
        opacity.setProgress(90);
        root.addView(opacity, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView done = new TextView(getContext());
        done.setId(R.id.tv_done);
        done.setText("完成");
        done.setTextSize(16);
        done.setTextColor(Color.WHITE);
        done.setBackgroundColor(getResources().getColor(R.color.top_right_color));
        done.setGravity(Gravity.CENTER);
        done.setPadding(pad, pad / 2, pad, pad / 2);
        done.setOnClickListener(v -> {
            // With no listener set, the dialog still closes and nothing is reported.
            if (mListener != null) {
                // The text goes out as typed, empty text included, and the colour is the last
                // swatch tapped or else the starting colour.
                mListener.onDone(editText.getText().toString(), mColor, (opacity.getProgress() + 10) / 100f);
            }
            dismiss();
        });
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
