/*
 * Binds the watermark editing screen's views to fields on WaterEditActivity and routes clicks on
 * eleven views to its onClick. The binding finds each view once under a root, stores it in the
 * target's field or in one of its own, and attaches a debouncing click listener. unbind must be
 * called only once: it clears every target field, detaches every listener and drops its own view
 * references so nothing keeps the views after the activity is done.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.FontResizeView;

public class WaterEditActivity_ViewBinding implements Unbinder {
    private WaterEditActivity target;

    /**
     * Click-only views are kept here, and views that are also target fields are kept here too, so
     * unbind can remove their listeners later.
     */
    private View viewTvText;
    private View viewIvBack;
    private View viewIvContact;
    private View viewIvWx;
    private View viewIvQq;
    private View viewIvTel;
    private View viewIvWb;
    private View viewTvContact;
    private View viewTvColor;
    private View viewRlContact;
    private View viewTvDone;

    public WaterEditActivity_ViewBinding(WaterEditActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public WaterEditActivity_ViewBinding(final WaterEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has a different class. The target's fields must also be reachable from this class, so
        // they cannot be private.
        target.mMarkLayout = Utils.findRequiredViewAsType(source, R.id.rl_marker, "field 'mMarkLayout'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.fontResizeView = Utils.findRequiredViewAsType(source, R.id.font_resize_view, "field 'fontResizeView'", FontResizeView.class);
        target.mTempLayout = Utils.findRequiredViewAsType(source, R.id.rl_temp, "field 'mTempLayout'", RelativeLayout.class);
        View view;
        // A view that is both a field and a click target is looked up once. castView then checks
        // its type before it is stored, and throws on a mismatch.
        view = Utils.findRequiredView(source, R.id.tv_text, "field 'mText' and method 'onClick'");
        target.mText = Utils.castView(view, R.id.tv_text, "field 'mText'", TextView.class);
        viewTvText = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this binding calls the same onClick, so the activity must tell
                // the source apart by the clicked view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The contact image is stored as an ImageView field and is also clickable.
        view = Utils.findRequiredView(source, R.id.iv_contact, "field 'mContactImage' and method 'onClick'");
        target.mContactImage = Utils.castView(view, R.id.iv_contact, "field 'mContactImage'", ImageView.class);
        viewIvContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
        viewIvWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
        viewIvQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
        viewIvTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wb, "method 'onClick'");
        viewIvWb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mContactText' and method 'onClick'");
        target.mContactText = Utils.castView(view, R.id.tv_contact, "field 'mContactText'", TextView.class);
        viewTvContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_color, "method 'onClick'");
        viewTvColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The contact container is a clickable RelativeLayout as well as a field, so taps on its
        // padding reach onClick too.
        view = Utils.findRequiredView(source, R.id.rl_contact, "field 'mContactLayout' and method 'onClick'");
        target.mContactLayout = Utils.castView(view, R.id.rl_contact, "field 'mContactLayout'", RelativeLayout.class);
        viewRlContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'mDoneText' and method 'onClick'");
        target.mDoneText = Utils.castView(view, R.id.tv_done, "field 'mDoneText'", TextView.class);
        viewTvDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WaterEditActivity target = this.target;
        // The target reference is dropped first, so a second unbind fails here with a clear
        // message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the nine fields stops the activity from holding on to its views after unbind.
        target.mContactImage = null;
        target.mContactLayout = null;
        target.mContactText = null;
        target.mDoneText = null;
        target.mMarkLayout = null;
        target.mTitle = null;
        target.fontResizeView = null;
        target.mTempLayout = null;
        target.mText = null;

        // Each listener is removed before the reference is dropped. The listener closures hold the
        // target, so a view left in the hierarchy would otherwise still reach the activity.
        viewTvText.setOnClickListener(null);
        viewTvText = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvContact.setOnClickListener(null);
        viewIvContact = null;
        viewIvWx.setOnClickListener(null);
        viewIvWx = null;
        viewIvQq.setOnClickListener(null);
        viewIvQq = null;
        viewIvTel.setOnClickListener(null);
        viewIvTel = null;
        viewIvWb.setOnClickListener(null);
        viewIvWb = null;
        viewTvContact.setOnClickListener(null);
        viewTvContact = null;
        viewTvColor.setOnClickListener(null);
        viewTvColor = null;
        viewRlContact.setOnClickListener(null);
        viewRlContact = null;
        viewTvDone.setOnClickListener(null);
        viewTvDone = null;
    }
}
