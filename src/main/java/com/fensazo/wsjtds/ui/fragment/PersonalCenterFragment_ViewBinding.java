/*
 * Connects a PersonalCenterFragment to the views under a given root. The constructor looks up each
 * required view by id and stores it in the fragment's matching field. For sixteen of those views
 * it also attaches a click listener that forwards to the fragment's single onViewClicked(View)
 * method. Each click-enabled view is also kept in a field here, so unbind can later detach its
 * listener. The constructor must run on an inflated root, since a missing or mistyped view fails
 * at once; unbind reverses the work and may run only once per instance.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.BounceNestedScrollView;

/**
 * Implements ButterKnife's Unbinder, and unbind() is the only way this object releases what its
 * constructor set up.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It doubles as the bound/cleared flag: unbind sets it to null and
     * refuses to run again when it already is null.
     */
    private PersonalCenterFragment target;

    /**
     * This field and the fifteen after it each hold one view that received a click listener. They
     * are written in the constructor and read only by unbind, which detaches the listener.
     */
    private View view7f0901d2;

    private View view7f0901d5;

    private View view7f0901d7;

    private View view7f0901d9;

    private View view7f0901d3;

    private View view7f0901cf;

    private View view7f090562;

    private View view7f090402;

    private View view7f090564;

    private View view7f090405;

    private View view7f0907de;

    private View view7f0901d4;

    private View view7f090396;

    private View view7f090401;

    private View view7f090321;

    private View view7f090061;

    /**
     * source is the root searched for every id, and target gets its fields assigned and receives
     * every click. target is final so the anonymous listeners can capture it, which means each
     * listener keeps the fragment reachable until unbind detaches it.
     */
    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each click-enabled view: the view is looked up untyped, cast
        // for the fragment field, stored for unbind, then given its listener.
        View view;
        // The description names both the field and the method, and findRequiredView puts it in the
        // exception thrown when the id is absent. For example, a layout without
        // fpc_contact_customer_service fails here, before any later view is bound.
        view = Utils.findRequiredView(source, R.id.fpc_contact_customer_service, "field 'fpcContactCustomerService' and method 'onViewClicked'");
        // castView checks the view against ImageView.class and throws with the shorter field
        // description if the view has another type.
        target.fpcContactCustomerService = Utils.castView(view, R.id.fpc_contact_customer_service, "field 'fpcContactCustomerService'", ImageView.class);
        view7f0901d2 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks and passes the accepted one to
        // doClick. All sixteen listeners call the same onViewClicked, so the fragment must tell
        // the sources apart by v, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call. Nothing about them is kept
        // here, because unbind only has to clear the fragment field.
        target.fpcVipZtiv = Utils.findRequiredViewAsType(source, R.id.fpc_vip_ztiv, "field 'fpcVipZtiv'", ImageView.class);
        target.fpcVipZttv = Utils.findRequiredViewAsType(source, R.id.fpc_vip_zttv, "field 'fpcVipZttv'", TextView.class);
        target.fpcCl = Utils.findRequiredViewAsType(source, R.id.fpc_cl, "field 'fpcCl'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.fpc_member_centre, "field 'fpcMemberCentre' and method 'onViewClicked'");
        target.fpcMemberCentre = Utils.castView(view, R.id.fpc_member_centre, "field 'fpcMemberCentre'", LinearLayout.class);
        view7f0901d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fpc_privacy_policy, "field 'fpcPrivacyPolicy' and method 'onViewClicked'");
        target.fpcPrivacyPolicy = Utils.castView(view, R.id.fpc_privacy_policy, "field 'fpcPrivacyPolicy'", LinearLayout.class);
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fpc_user_agreement, "field 'fpcUserAgreement' and method 'onViewClicked'");
        target.fpcUserAgreement = Utils.castView(view, R.id.fpc_user_agreement, "field 'fpcUserAgreement'", LinearLayout.class);
        view7f0901d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fpc_feedback, "field 'fpcFeedback' and method 'onViewClicked'");
        target.fpcFeedback = Utils.castView(view, R.id.fpc_feedback, "field 'fpcFeedback'", LinearLayout.class);
        view7f0901d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fpc_about_us, "field 'fpcAboutUs' and method 'onViewClicked'");
        target.fpcAboutUs = Utils.castView(view, R.id.fpc_about_us, "field 'fpcAboutUs'", LinearLayout.class);
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same lookup, cast, store and listener steps repeat for shuru_jhm, me_jhm, shuru_yqm,
        // me_yqm and yhq, each with its own view7f... field.
        view = Utils.findRequiredView(source, R.id.shuru_jhm, "field 'shuru_jhm' and method 'onViewClicked'");
        target.shuru_jhm = Utils.castView(view, R.id.shuru_jhm, "field 'shuru_jhm'", LinearLayout.class);
        view7f090562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_jhm, "field 'me_jhm' and method 'onViewClicked'");
        target.me_jhm = Utils.castView(view, R.id.me_jhm, "field 'me_jhm'", LinearLayout.class);
        view7f090402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shuru_yqm, "field 'shuru_yqm' and method 'onViewClicked'");
        target.shuru_yqm = Utils.castView(view, R.id.shuru_yqm, "field 'shuru_yqm'", LinearLayout.class);
        view7f090564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_yqm, "field 'me_yqm' and method 'onViewClicked'");
        target.me_yqm = Utils.castView(view, R.id.me_yqm, "field 'me_yqm'", LinearLayout.class);
        view7f090405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yhq, "field 'yhq' and method 'onViewClicked'");
        target.yhq = Utils.castView(view, R.id.yhq, "field 'yhq'", LinearLayout.class);
        view7f0907de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fpcNestedScrollview is typed as the app's BounceNestedScrollView, so a layout that puts
        // any other view type under this id fails the cast here.
        target.fpcNestedScrollview = Utils.findRequiredViewAsType(source, R.id.fpc_nested_scrollview, "field 'fpcNestedScrollview'", BounceNestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.fpc_fenxiang_us, "field 'fpc_fenxiang_us' and method 'onViewClicked'");
        target.fpc_fenxiang_us = Utils.castView(view, R.id.fpc_fenxiang_us, "field 'fpc_fenxiang_us'", LinearLayout.class);
        view7f0901d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four fields are plain View, so findRequiredView's result is assigned with no type
        // check; only a missing id can fail.
        target.me_jhm_view = Utils.findRequiredView(source, R.id.me_jhm_view, "field 'me_jhm_view'");
        target.me_yqm_view = Utils.findRequiredView(source, R.id.me_yqm_view, "field 'me_yqm_view'");
        target.yhq_view = Utils.findRequiredView(source, R.id.yhq_view, "field 'yhq_view'");
        target.view06 = Utils.findRequiredView(source, R.id.view_06, "field 'view06'");
        target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onViewClicked'");
        target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
        view7f090396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_gmjhm, "field 'me_gmjhm' and method 'onViewClicked'");
        target.me_gmjhm = Utils.castView(view, R.id.me_gmjhm, "field 'me_gmjhm'", LinearLayout.class);
        view7f090401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view_gmjhm = Utils.findRequiredView(source, R.id.view_gmjhm, "field 'view_gmjhm'");
        // The id is layout_logout but the fragment field is mLogoutLayout. The description uses
        // the field name, so a failure message points to the Java side.
        view = Utils.findRequiredView(source, R.id.layout_logout, "field 'mLogoutLayout' and method 'onViewClicked'");
        target.mLogoutLayout = Utils.castView(view, R.id.layout_logout, "field 'mLogoutLayout'", LinearLayout.class);
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // avatar_iv is bound for its click only. The description names just the method, no
        // fragment field is set, and view7f090061 is the only holder of this view.
        view = Utils.findRequiredView(source, R.id.avatar_iv, "method 'onViewClicked'");
        view7f090061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the twenty-five fragment fields, then detaches all sixteen listeners. Afterwards
     * neither the fragment nor this object holds the views, and the views' listeners no longer
     * hold the fragment.
     */
    @Override
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // A second call throws here rather than continuing. Otherwise the view7f... fields would
        // already be null, and calling setOnClickListener on them would raise a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is reset, so the guard above still rejects a repeat call even
        // if a later step throws.
        this.target = null;

        // Uses the local copy from here on, because this.target is already null.
        target.fpcContactCustomerService = null;
        target.fpcVipZtiv = null;
        target.fpcVipZttv = null;
        target.fpcCl = null;
        target.fpcMemberCentre = null;
        target.fpcPrivacyPolicy = null;
        target.fpcUserAgreement = null;
        target.fpcFeedback = null;
        target.fpcAboutUs = null;
        target.shuru_jhm = null;
        target.me_jhm = null;
        target.shuru_yqm = null;
        target.me_yqm = null;
        target.yhq = null;
        target.fpcNestedScrollview = null;
        target.fpc_fenxiang_us = null;
        target.me_jhm_view = null;
        target.me_yqm_view = null;
        target.yhq_view = null;
        target.view06 = null;
        target.tv_vip_time = null;
        target.ll_login = null;
        target.me_gmjhm = null;
        target.view_gmjhm = null;
        target.mLogoutLayout = null;

        // Passing null removes the anonymous DebouncingOnClickListener that captured the fragment.
        // Nulling the field afterwards drops this object's own reference to the view.
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0901d5.setOnClickListener(null);
        view7f0901d5 = null;
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
        view7f0901d3.setOnClickListener(null);
        view7f0901d3 = null;
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;
        view7f090402.setOnClickListener(null);
        view7f090402 = null;
        view7f090564.setOnClickListener(null);
        view7f090564 = null;
        view7f090405.setOnClickListener(null);
        view7f090405 = null;
        view7f0907de.setOnClickListener(null);
        view7f0907de = null;
        view7f0901d4.setOnClickListener(null);
        view7f0901d4 = null;
        view7f090396.setOnClickListener(null);
        view7f090396 = null;
        view7f090401.setOnClickListener(null);
        view7f090401 = null;
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        // avatar_iv has no fragment field, so this pair of steps is the only place it is released.
        view7f090061.setOnClickListener(null);
        view7f090061 = null;
    }
}
