/*
 * Binds the twelve view fields of WxTransferPreviewActivity and clears them again. It has the same
 * structure as the other bindings: the one-argument constructor roots the lookup at the window's
 * decor view, and each required lookup throws if its id is absent or has the wrong view type.
 * unbind nulls every field and throws on a second call.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxTransferPreviewActivity_ViewBinding implements Unbinder {
  private WxTransferPreviewActivity target;

  @UiThread
  public WxTransferPreviewActivity_ViewBinding(WxTransferPreviewActivity target) {
    // The layout must already be set on the window, or the decor view holds none of these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxTransferPreviewActivity_ViewBinding(WxTransferPreviewActivity target, View source) {
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.tvWxTitileTitletext = Utils.findRequiredViewAsType(source, R.id.tv_wx_titile_titletext, "field 'tvWxTitileTitletext'", TextView.class);
    // view2 is a plain View field, so it uses the untyped lookup, which only fails when the id is
    // absent.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.tvWhohasget = Utils.findRequiredViewAsType(source, R.id.tv_whohasget, "field 'tvWhohasget'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'tvChargeTip'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
    target.mLQTLayout = Utils.findRequiredViewAsType(source, R.id.ll_lqt, "field 'mLQTLayout'", LinearLayout.class);
    target.lqt = Utils.findRequiredViewAsType(source, R.id.lqt, "field 'lqt'", TextView.class);
    // Despite its id, the view with linearLayout10 must be a ConstraintLayout, or this typed
    // lookup throws.
    target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'constraintLayoutTitle'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxTransferPreviewActivity target = this.target;
    // The target is nulled before the fields, which makes a repeated unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.tvWxTitileTitletext = null;
    target.view2 = null;
    target.tvWxTitleRighttext = null;
    target.tvWhohasget = null;
    target.tvCharge = null;
    target.tvChargeTip = null;
    target.tvGettime = null;
    target.tvSendtime = null;
    target.mLQTLayout = null;
    target.lqt = null;
    target.constraintLayoutTitle = null;
  }
}
