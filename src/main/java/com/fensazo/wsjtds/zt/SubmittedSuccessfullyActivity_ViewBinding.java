/*
 * Binds the activity's title bar and completion views to its fields through Butter Knife, and
 * sends clicks on the left title icon and on the ss_carry_out view to the same onViewClicked
 * handler. Each lookup is required, so a layout without one of these ids fails while this object
 * is being built. unbind undoes the work once: it nulls the activity's fields and detaches both
 * click listeners, and a second call throws.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class SubmittedSuccessfullyActivity_ViewBinding implements Unbinder {
  private SubmittedSuccessfullyActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View ivTitleLeftView;

  private View ssCarryOutView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SubmittedSuccessfullyActivity_ViewBinding(SubmittedSuccessfullyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmittedSuccessfullyActivity_ViewBinding(final SubmittedSuccessfullyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleTetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tvTitleTetxt'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ss_carry_out, "field 'ssCarryOut' and method 'onViewClicked'");
    target.ssCarryOut = Utils.castView(view, R.id.ss_carry_out, "field 'ssCarryOut'", TextView.class);
    ssCarryOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubmittedSuccessfullyActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes a repeated unbind fail fast instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvTitleTetxt = null;
    target.linearLayout = null;
    target.ssCarryOut = null;

    // The anonymous listeners hold the activity, so removing them drops the views' reference back
    // to it.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ssCarryOutView.setOnClickListener(null);
    ssCarryOutView = null;
  }
}
