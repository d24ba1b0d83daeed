/*
 * Binds the nine view fields of WxPaySuccessPreviewActivity and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one looks up
 * each id under that root, and the lookup throws if an id is absent or has another view type.
 * unbind nulls every field and may run only once.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxPaySuccessPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fields; null after unbind.
   */
  private WxPaySuccessPreviewActivity target;

  @UiThread
  public WxPaySuccessPreviewActivity_ViewBinding(WxPaySuccessPreviewActivity target) {
    // Searching from the decor view covers the whole window content, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxPaySuccessPreviewActivity_ViewBinding(WxPaySuccessPreviewActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message thrown when this id is missing or the
    // view is not an ImageView.
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvWaitwho = Utils.findRequiredViewAsType(source, R.id.tv_waitwho, "field 'tvWaitwho'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.ivGetinfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_getinfo_icon, "field 'ivGetinfoIcon'", ImageView.class);
    target.tvGetinfoName = Utils.findRequiredViewAsType(source, R.id.tv_getinfo_name, "field 'tvGetinfoName'", TextView.class);
    target.llGetpayinfo = Utils.findRequiredViewAsType(source, R.id.ll_getpayinfo, "field 'llGetpayinfo'", LinearLayout.class);
    target.tvBotomGonghzonghaoname = Utils.findRequiredViewAsType(source, R.id.tv_botom_gonghzonghaoname, "field 'tvBotomGonghzonghaoname'", TextView.class);
    target.llBotomGongzhonghao = Utils.findRequiredViewAsType(source, R.id.ll_botom_gongzhonghao, "field 'llBotomGongzhonghao'", LinearLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPaySuccessPreviewActivity target = this.target;
    // target is cleared before the fields, so a second unbind always hits this throw rather than
    // nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayIcon = null;
    target.tvWaitwho = null;
    target.tvCharge = null;
    target.ivGetinfoIcon = null;
    target.tvGetinfoName = null;
    target.llGetpayinfo = null;
    target.tvBotomGonghzonghaoname = null;
    target.llBotomGongzhonghao = null;
    target.tv_button = null;
  }
}
