/*
 * Binds the two view fields of WxWellatActivity, the back arrow and the amount text, and clears
 * them on unbind. The one-argument constructor roots the lookup at the window's decor view. Each
 * required lookup throws if its id is absent or has the wrong type. unbind nulls the target first,
 * so a second call throws IllegalStateException.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxWellatActivity_ViewBinding implements Unbinder {
  private WxWellatActivity target;

  @UiThread
  public WxWellatActivity_ViewBinding(WxWellatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxWellatActivity_ViewBinding(WxWellatActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxWellatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.tvCharge = null;
  }
}
