/*
 * Binds the six views of WxMakeCashPreviewActivity's layout to that activity's fields and later
 * releases them. The constructor looks up each view by id under a root view and stores it with its
 * stated class. unbind() nulls the same fields and can succeed only once per binding object.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxMakeCashPreviewActivity_ViewBinding implements Unbinder {
  private WxMakeCashPreviewActivity target;

  @UiThread
  public WxMakeCashPreviewActivity_ViewBinding(WxMakeCashPreviewActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxMakeCashPreviewActivity_ViewBinding(WxMakeCashPreviewActivity target, View source) {
    this.target = target;

    target.tvMaybetime = Utils.findRequiredViewAsType(source, R.id.tv_maybetime, "field 'tvMaybetime'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvLittleCharge = Utils.findRequiredViewAsType(source, R.id.tv_little_charge, "field 'tvLittleCharge'", TextView.class);
    target.rlLittleCharge = Utils.findRequiredViewAsType(source, R.id.rl_little_charge, "field 'rlLittleCharge'", RelativeLayout.class);
    target.tvCardinfo = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo, "field 'tvCardinfo'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxMakeCashPreviewActivity target = this.target;
    // A second unbind() finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaybetime = null;
    target.tvCharge = null;
    target.tvLittleCharge = null;
    target.rlLittleCharge = null;
    target.tvCardinfo = null;
    target.tvFinish = null;
  }
}
