/*
 * Wires the six fields of the balance screen to views under a root view and nulls them on unbind,
 * following the same lookup-then-clear pattern as the bill preview binding.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.AutoFitTextView;

public class ZfbChargePreviewActivity_ViewBinding implements Unbinder {
  private ZfbChargePreviewActivity target;

  /**
   * Searches the decor view, so the layout must already be set on the window.
   */
  public ZfbChargePreviewActivity_ViewBinding(ZfbChargePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZfbChargePreviewActivity_ViewBinding(ZfbChargePreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // titleLine is typed as plain View, so it uses findRequiredView, which only checks that the id
    // exists and performs no cast.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvZfbCharge = Utils.findRequiredViewAsType(source, R.id.tv_zfb_charge, "field 'tvZfbCharge'", AutoFitTextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZfbChargePreviewActivity target = this.target;
    // A cleared target marks an earlier unbind; calling again throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleLine = null;
    target.ivTitle = null;
    target.ivRight = null;
    target.tvZfbCharge = null;
    target.mRightTv = null;
  }
}
