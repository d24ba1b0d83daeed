/*
 * Connects AddQRCodeActivity to its layout. It looks up the title, code image and done views into
 * the activity's fields and routes taps on six views to the activity's single onClick. Every
 * listener is a DebouncingOnClickListener, so taps in quick succession collapse to one. unbind
 * reverses all of this once, clearing the fields and listeners, and a second call throws.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class AddQRCodeActivity_ViewBinding implements Unbinder {
    private AddQRCodeActivity target;

    /**
     * A reference to each clicked view is kept so unbind can detach its listener after the
     * activity's fields are cleared.
     */
    private View rightTextView;
    private View backView;
    private View createCodeView;
    private View importCodeView;
    private View changeColorView;
    private View saveCodeView;

    /**
     * Uses the window's decor view as the root, so every bound id must be somewhere in the
     * activity's window.
     */
    public AddQRCodeActivity_ViewBinding(AddQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddQRCodeActivity_ViewBinding(final AddQRCodeActivity target, View source) {
        this.target = target;

        // Required lookups fail at bind time with the quoted description when an id is missing or
        // has the wrong type, rather than later with a null field.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mCodeImage = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mCodeImage'", ImageView.class);
        View view;
        // The done view is both a field and a click target, so one lookup serves both and the cast
        // is checked separately.
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'mRightText' and method 'onClick'");
        target.mRightText = Utils.castView(view, R.id.tv_done, "field 'mRightText'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_code, "method 'onClick'");
        createCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_import_code, "method 'onClick'");
        importCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_code_color, "method 'onClick'");
        changeColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_code, "method 'onClick'");
        saveCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddQRCodeActivity target = this.target;
        // The target is nulled first, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mCodeImage = null;
        target.mRightText = null;

        // Removing the listeners stops the views from referencing this binding and, through it,
        // the activity.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        backView.setOnClickListener(null);
        backView = null;
        createCodeView.setOnClickListener(null);
        createCodeView = null;
        importCodeView.setOnClickListener(null);
        importCodeView = null;
        changeColorView.setOnClickListener(null);
        changeColorView = null;
        saveCodeView.setOnClickListener(null);
        saveCodeView = null;
    }
}
