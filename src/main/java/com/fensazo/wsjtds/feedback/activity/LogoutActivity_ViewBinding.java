/*
 * Connects LogoutActivity's annotated fields to views found under a source view. It also sends
 * clicks from eight views to the activity's onClick through debouncing listeners. The one-argument
 * constructor uses the activity's decor view as the source. unbind later clears the fields and
 * removes the listeners; it may run only once, since it uses the target field to tell whether
 * bindings are already gone.
 */
package com.fensazo.wsjtds.feedback.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LogoutActivity target;

  /**
   * Each clickable view is kept in a field like this so that unbind can remove its listener later.
   */
  private View view7f09027c;

  private View view7f090646;

  private View view7f090647;

  private View view7f090648;

  private View view7f0906ef;

  private View view7f0906f0;

  private View view7f0906f1;

  private View view7f090725;

  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // The decor view is used as the source so that lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.mLogoutLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_logout1, "field 'mLogoutLayout1'", LinearLayout.class);
    target.mLogoutLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_logout2, "field 'mLogoutLayout2'", LinearLayout.class);
    target.mLogoutLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_logout3, "field 'mLogoutLayout3'", LinearLayout.class);
    target.mTelText = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelText'", TextView.class);
    // tv_send_code is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mSendCodeText' and method 'onClick'");
    target.mSendCodeText = Utils.castView(view, R.id.tv_send_code, "field 'mSendCodeText'", TextView.class);
    view7f090725 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling target.onClick, so a
    // double tap on a button triggers it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCodeText1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'mCodeText1'", TextView.class);
    target.mCodeText2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'mCodeText2'", TextView.class);
    target.mCodeText3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'mCodeText3'", TextView.class);
    target.mCodeText4 = Utils.findRequiredViewAsType(source, R.id.tv_code4, "field 'mCodeText4'", TextView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEdit'", EditText.class);
    target.mSuccessText = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mSuccessText'", TextView.class);
    // The remaining seven views are bound only for clicks, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel1, "method 'onClick'");
    view7f090646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel2, "method 'onClick'");
    view7f090647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel3, "method 'onClick'");
    view7f090648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next1, "method 'onClick'");
    view7f0906ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next2, "method 'onClick'");
    view7f0906f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next3, "method 'onClick'");
    view7f0906f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so it no longer holds the views after unbinding.
    target.mLogoutLayout1 = null;
    target.mLogoutLayout2 = null;
    target.mLogoutLayout3 = null;
    target.mTelText = null;
    target.mSendCodeText = null;
    target.mCodeText1 = null;
    target.mCodeText2 = null;
    target.mCodeText3 = null;
    target.mCodeText4 = null;
    target.mCodeEdit = null;
    target.mSuccessText = null;

    // Listeners are removed because each one keeps a reference to the activity.
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f090646.setOnClickListener(null);
    view7f090646 = null;
    view7f090647.setOnClickListener(null);
    view7f090647 = null;
    view7f090648.setOnClickListener(null);
    view7f090648 = null;
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
    view7f0906f0.setOnClickListener(null);
    view7f0906f0 = null;
    view7f0906f1.setOnClickListener(null);
    view7f0906f1 = null;
  }
}
