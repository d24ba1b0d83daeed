/*
 * Connects MyActivationCodeActivity's fields to views in its layout and sends clicks on four of
 * those views to its onViewClicked. The constructor looks up each required view by id under the
 * source root, casts it to the field's type and stores it in the target. It keeps the four
 * clickable views so their listeners can be removed later. unbind clears every field and listener
 * and may run only once.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class MyActivationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as already cleared.
     */
    private MyActivationCodeActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View ivDisView;
    private View tvUnusedView;
    private View tvUsedView;
    private View tvBuyNowView;

    public MyActivationCodeActivity_ViewBinding(MyActivationCodeActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyActivationCodeActivity_ViewBinding(final MyActivationCodeActivity target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the layout lacks the id. The text names both the field
        // and the click method that depend on the view.
        view = Utils.findRequiredView(source, R.id.iv_dis, "field 'ivDis' and method 'onViewClicked'");
        target.ivDis = Utils.castView(view, R.id.iv_dis, "field 'ivDis'", ImageView.class);
        ivDisView = view;
        // The debouncing listener ignores a click that arrives right after another. All four
        // listeners call the same method, which branches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unused, "field 'tvUnused' and method 'onViewClicked'");
        target.tvUnused = Utils.castView(view, R.id.tv_unused, "field 'tvUnused'", TextView.class);
        tvUnusedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_used, "field 'tvUsed' and method 'onViewClicked'");
        target.tvUsed = Utils.castView(view, R.id.tv_used, "field 'tvUsed'", TextView.class);
        tvUsedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.rvUnused = Utils.findRequiredViewAsType(source, R.id.rv_unused, "field 'rvUnused'", RecyclerView.class);
        target.rvMyActiationCode = Utils.findRequiredViewAsType(source, R.id.rv_my_actiation_code, "field 'rvMyActiationCode'", RecyclerView.class);
        target.llActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_activation_code, "field 'llActivationCode'", LinearLayout.class);
        target.tvNoJhm = Utils.findRequiredViewAsType(source, R.id.tv_no_jhm, "field 'tvNoJhm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        tvBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llNoActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_no_activation_code, "field 'llNoActivationCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyActivationCodeActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the once-only check holds even if a later
        // step fails.
        this.target = null;

        target.ivDis = null;
        target.tvUnused = null;
        target.tvUsed = null;
        target.rvUnused = null;
        target.rvMyActiationCode = null;
        target.llActivationCode = null;
        target.tvNoJhm = null;
        target.tvBuyNow = null;
        target.llNoActivationCode = null;

        // Removing the listeners stops the anonymous classes from keeping a reference to the
        // activity through the views.
        ivDisView.setOnClickListener(null);
        ivDisView = null;
        tvUnusedView.setOnClickListener(null);
        tvUnusedView = null;
        tvUsedView.setOnClickListener(null);
        tvUsedView = null;
        tvBuyNowView.setOnClickListener(null);
        tvBuyNowView = null;
    }
}
