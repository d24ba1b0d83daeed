/*
 * ButterKnife binding that connects DisclaimerDialog's cancel and agree views to its onClick
 * method. The constructor finds each view and gives it a debouncing listener, and unbind later
 * removes those listeners and the references.
 */
package com.fensazo.wsjtds.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class DisclaimerDialog_ViewBinding implements Unbinder {
  private DisclaimerDialog target;

  private View tvCancelView;
  private View tvAgreeView;

  public DisclaimerDialog_ViewBinding(DisclaimerDialog target) {
    // Uses the dialog's decor view as the root, so the content must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public DisclaimerDialog_ViewBinding(final DisclaimerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the onClick method that needs the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // The debouncing wrapper ignores a rapid repeat click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is set to null on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops later clicks from reaching a dialog that has been unbound.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
