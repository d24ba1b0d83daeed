package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Fills the preview activity's five bound fields from the decor view or a given root.
 */
public class QQCountPreviewActivity_ViewBinding implements Unbinder {
  private QQCountPreviewActivity target;

  public QQCountPreviewActivity_ViewBinding(QQCountPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QQCountPreviewActivity_ViewBinding(QQCountPreviewActivity target, View source) {
    this.target = target;

    target.tvCountcharge = Utils.findRequiredViewAsType(source, R.id.tv_countcharge, "field 'tvCountcharge'", TextView.class);
    target.tvQqcoincharge = Utils.findRequiredViewAsType(source, R.id.tv_qqcoincharge, "field 'tvQqcoincharge'", TextView.class);
    target.llChargeLiner = Utils.findRequiredViewAsType(source, R.id.ll_charge_liner, "field 'llChargeLiner'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // vBack is bound as a plain View with no class check, since it is only used for clicks.
    target.vBack = Utils.findRequiredView(source, R.id.v_back, "field 'vBack'");
  }

  @Override
  public void unbind() {
    QQCountPreviewActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountcharge = null;
    target.tvQqcoincharge = null;
    target.llChargeLiner = null;
    target.rlBg = null;
    target.vBack = null;
  }
}
