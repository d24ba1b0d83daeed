/*
 * Connects ImmediateWthdrawalActivity's fifteen view fields to the layout and routes clicks on the
 * back icon, "withdraw all" and the confirm button to its onViewClicked. This matches the three
 * ids in that method's @OnClick list. The constructor looks up each required id and checks its
 * type. It keeps the three clicked views so that unbind, which may be called only once, can remove
 * their listeners after nulling every field.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ImmediateWthdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and checked there to reject a second call.
     */
    private ImmediateWthdrawalActivity target;

    /**
     * One reference per view that has a click listener. unbind needs them to detach exactly these
     * three listeners.
     */
    private View titleLeftView;
    private View withdrawAllView;
    private View determineView;

    public ImmediateWthdrawalActivity_ViewBinding(ImmediateWthdrawalActivity target) {
        // The lookup root is the window's decor view, so the layout must already be set on the
        // activity. Otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ImmediateWthdrawalActivity_ViewBinding(final ImmediateWthdrawalActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_title_left is missing, and castView throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvTitleTetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tvTitleTetxt'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
        target.iwTopImg = Utils.findRequiredViewAsType(source, R.id.iw_top_img, "field 'iwTopImg'", ImageView.class);
        // iwTopView is declared as a plain View, so no cast or type check is needed.
        target.iwTopView = Utils.findRequiredView(source, R.id.iw_top_view, "field 'iwTopView'");
        // The money, account and name inputs are bound here. The activity reads their text only
        // when determine is pressed.
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iw_withdraw_all, "field 'iwWithdrawAll' and method 'onViewClicked'");
        target.iwWithdrawAll = Utils.castView(view, R.id.iw_withdraw_all, "field 'iwWithdrawAll'", TextView.class);
        withdrawAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iwWithdrawableBalance = Utils.findRequiredViewAsType(source, R.id.iw_withdrawable_balance, "field 'iwWithdrawableBalance'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
        target.determine = Utils.castView(view, R.id.determine, "field 'determine'", TextView.class);
        determineView = view;
        // Debouncing drops a click that arrives before the previous one is released, which keeps a
        // double tap on confirm from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iwCon = Utils.findRequiredViewAsType(source, R.id.iw_con, "field 'iwCon'", ConstraintLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    }

    @Override
    public void unbind() {
        ImmediateWthdrawalActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.tvTitleTetxt = null;
        target.linearLayout = null;
        target.iwTopImg = null;
        target.iwTopView = null;
        target.money = null;
        target.iwWithdrawAll = null;
        target.iwWithdrawableBalance = null;
        target.account = null;
        target.name = null;
        target.determine = null;
        target.iwCon = null;
        target.tvTitleLeft = null;

        // The listeners capture target, so removing them frees the views' hold on the activity.
        // The fields are nulled so unbind cannot touch those views again.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        withdrawAllView.setOnClickListener(null);
        withdrawAllView = null;
        determineView.setOnClickListener(null);
        determineView = null;
    }
}
