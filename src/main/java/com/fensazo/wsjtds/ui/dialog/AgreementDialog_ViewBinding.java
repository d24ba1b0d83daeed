/*
 * ButterKnife binding for AgreementDialog that fills its three TextViews from a source view and
 * sends clicks on both buttons to its onClick. It keeps the two clickable views so that unbind can
 * clear their listeners. The one-argument constructor uses the dialog window's decor view as the
 * source.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class AgreementDialog_ViewBinding implements Unbinder {
    private AgreementDialog target;
    private View view7f090524;
    private View view7f090522;

    @UiThread
    public AgreementDialog_ViewBinding(AgreementDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted field description when an id is absent, so all
        // three ids must exist in the source view.
        target.mHintText = Utils.findRequiredViewAsType(source, R.id.sa_content, "field 'mHintText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sa_disagree, "field 'mCancelText' and method 'onClick'");
        target.mCancelText = Utils.castView(view, R.id.sa_disagree, "field 'mCancelText'", TextView.class);
        view7f090524 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sa_agree, "field 'mAgreeText' and method 'onClick'");
        target.mAgreeText = Utils.castView(view, R.id.sa_agree, "field 'mAgreeText'", TextView.class);
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementDialog target = this.target;
        // A second call fails here instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHintText = null;
        target.mCancelText = null;
        target.mAgreeText = null;

        view7f090524.setOnClickListener(null);
        view7f090524 = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
    }
}
