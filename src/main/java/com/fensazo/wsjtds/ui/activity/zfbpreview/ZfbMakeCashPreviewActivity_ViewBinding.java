/*
 * Binds the withdrawal preview's fifteen fields to views under a root view and clears them on
 * unbind. The constructor and unbind must list the same fields. Each lookup throws on a missing id
 * or a wrong view type, and the binding holds only the activity reference.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ZfbMakeCashPreviewActivity_ViewBinding implements Unbinder {
  private ZfbMakeCashPreviewActivity target;

  /**
   * The root is the window decor view, so the activity's layout has to be in place before this
   * constructor runs.
   */
  public ZfbMakeCashPreviewActivity_ViewBinding(ZfbMakeCashPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order; an exception on one leaves the fields before it assigned and
   * the fields after it untouched.
   */
  public ZfbMakeCashPreviewActivity_ViewBinding(ZfbMakeCashPreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBankicon = Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'ivBankicon'", ImageView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvCashCharge = Utils.findRequiredViewAsType(source, R.id.tv_cash_charge, "field 'tvCashCharge'", TextView.class);
    target.clIsNeedReducecharge = Utils.findRequiredViewAsType(source, R.id.cl_is_need_reducecharge, "field 'clIsNeedReducecharge'", ConstraintLayout.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
    target.tvDealtime = Utils.findRequiredViewAsType(source, R.id.tv_dealtime, "field 'tvDealtime'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    target.tvCreattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tvCreattime'", TextView.class);
    target.tvDealnumber = Utils.findRequiredViewAsType(source, R.id.tv_dealnumber, "field 'tvDealnumber'", TextView.class);
    target.tvNeedReduceCharge = Utils.findRequiredViewAsType(source, R.id.tv_needreducecharge, "field 'tvNeedReduceCharge'", TextView.class);
    // This order-number layout and the more text bound next are the pair that the activity's click
    // listener toggles.
    target.mOrderNoLayout = Utils.findRequiredViewAsType(source, R.id.cl_order_no, "field 'mOrderNoLayout'", ConstraintLayout.class);
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    ZfbMakeCashPreviewActivity target = this.target;
    // The null check, together with clearing target on the next line, makes unbind single-use; a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null, so the activity no longer holds its
    // views.
    target.ivBack = null;
    target.ivBankicon = null;
    target.tvBankname = null;
    target.tvCashCharge = null;
    target.clIsNeedReducecharge = null;
    target.tvSendtime = null;
    target.tvDealtime = null;
    target.tvGettime = null;
    target.tvBankcardinfo = null;
    target.tvDealType = null;
    target.tvCreattime = null;
    target.tvDealnumber = null;
    target.tvNeedReduceCharge = null;
    target.mOrderNoLayout = null;
    target.mMoreText = null;
  }
}
