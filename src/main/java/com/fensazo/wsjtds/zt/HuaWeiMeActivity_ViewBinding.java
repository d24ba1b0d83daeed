/*
 * Connects the views of a HuaWeiMeActivity layout to that activity's fields and sends clicks on
 * seven of those views to its single onViewClicked handler. The constructor looks up each id,
 * checks that the view has the expected type and assigns it. For every clickable view it also
 * keeps a private reference, so that unbind can detach the listener later. unbind undoes all of
 * this exactly once: it nulls the twelve activity fields and removes the seven listeners, and any
 * later call throws.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.BounceNestedScrollView;

public class HuaWeiMeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here is how unbind tells that the
     * bindings are already gone.
     */
    private HuaWeiMeActivity target;

    /**
     * Views that got a click listener are held here only so unbind can remove that listener again.
     * Views bound without a listener are not kept.
     */
    private View contactCustomerServiceView;
    private View privacyPolicyView;
    private View aboutUsView;
    private View userAgreementView;
    private View loginView;
    private View feedbackView;
    private View shareView;

    public HuaWeiMeActivity_ViewBinding(HuaWeiMeActivity target) {
        // Searches the window's decor view, so any id inside the activity's window can be found.
        // The content layout must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public HuaWeiMeActivity_ViewBinding(final HuaWeiMeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // only serves to name the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.fpc_contact_customer_service, "field 'fpcContactCustomerService' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a layout change of the view
        // type fails here rather than later at the point of use.
        target.fpcContactCustomerService = Utils.castView(view, R.id.fpc_contact_customer_service, "field 'fpcContactCustomerService'", ImageView.class);
        contactCustomerServiceView = view;
        // The debouncing listener ignores clicks that arrive before its previous click has been
        // released. A fast double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this one handler, and the activity tells them apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        // These views only need a field and no listener, so they are looked up and cast in one
        // step and nothing is kept for unbind.
        target.fpcTitle = Utils.findRequiredViewAsType(source, R.id.fpc_title, "field 'fpcTitle'", RelativeLayout.class);
        target.fpcClIv = Utils.findRequiredViewAsType(source, R.id.fpc_cl_iv, "field 'fpcClIv'", ImageView.class);
        target.fpcVipZttv = Utils.findRequiredViewAsType(source, R.id.fpc_vip_zttv, "field 'fpcVipZttv'", TextView.class);
        target.fpcCl = Utils.findRequiredViewAsType(source, R.id.fpc_cl, "field 'fpcCl'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.fpc_privacy_policy, "field 'fpcPrivacyPolicy' and method 'onViewClicked'");
        target.fpcPrivacyPolicy = Utils.castView(view, R.id.fpc_privacy_policy, "field 'fpcPrivacyPolicy'", LinearLayout.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fpc_user_agreement, "field 'fpcUserAgreement' and method 'onViewClicked'");
        target.fpcUserAgreement = Utils.castView(view, R.id.fpc_user_agreement, "field 'fpcUserAgreement'", LinearLayout.class);
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_denglu, "field 'll_denglu' and method 'onViewClicked'");
        target.ll_denglu = Utils.castView(view, R.id.ll_denglu, "field 'll_denglu'", LinearLayout.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fpc_feedback, "field 'fpcFeedback' and method 'onViewClicked'");
        target.fpcFeedback = Utils.castView(view, R.id.fpc_feedback, "field 'fpcFeedback'", LinearLayout.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fpc_about_us, "field 'fpcAboutUs' and method 'onViewClicked'");
        target.fpcAboutUs = Utils.castView(view, R.id.fpc_about_us, "field 'fpcAboutUs'", LinearLayout.class);
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast fails unless the layout declares this custom scroll view class at this id.
        target.fpcNestedScrollview = Utils.findRequiredViewAsType(source, R.id.fpc_nested_scrollview, "field 'fpcNestedScrollview'", BounceNestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.fpc_fenxiang_us, "field 'fpc_fenxiang_us' and method 'onViewClicked'");
        target.fpc_fenxiang_us = Utils.castView(view, R.id.fpc_fenxiang_us, "field 'fpc_fenxiang_us'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HuaWeiMeActivity target = this.target;
        // Guards against a second unbind after the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding no longer holds
        // the activity even if a later step throws.
        this.target = null;

        target.fpcContactCustomerService = null;
        target.fpcTitle = null;
        target.fpcClIv = null;
        target.fpcVipZttv = null;
        target.fpcCl = null;
        target.fpcPrivacyPolicy = null;
        target.fpcUserAgreement = null;
        target.ll_denglu = null;
        target.fpcFeedback = null;
        target.fpcAboutUs = null;
        target.fpcNestedScrollview = null;
        target.fpc_fenxiang_us = null;

        // Each anonymous listener captures target. Removing the listeners drops that reference
        // from the views; dropping the fields alone would leave it in place.
        contactCustomerServiceView.setOnClickListener(null);
        contactCustomerServiceView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
