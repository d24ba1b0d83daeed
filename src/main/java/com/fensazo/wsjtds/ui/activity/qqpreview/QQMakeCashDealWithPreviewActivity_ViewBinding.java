/*
 * Connects each view field of QQMakeCashDealWithPreviewActivity to its view in the layout: a
 * title-bar view, a finish label, three times, two charge labels, bank card info and a deal
 * number. Each view is looked up by id under the root, so a missing id makes the constructor
 * throw. unbind nulls all nine fields and may run once.
 */
package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class QQMakeCashDealWithPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, or null after unbind.
   */
  private QQMakeCashDealWithPreviewActivity target;

  public QQMakeCashDealWithPreviewActivity_ViewBinding(QQMakeCashDealWithPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QQMakeCashDealWithPreviewActivity_ViewBinding(QQMakeCashDealWithPreviewActivity target,
      View source) {
    this.target = target;

    // findRequiredView only checks that the view exists and does no type check, because the field
    // is a plain View.
    target.view = Utils.findRequiredView(source, R.id.v_qqblacktitle, "field 'view'");
    target.tvFinsh = Utils.findRequiredViewAsType(source, R.id.tv_finsh, "field 'tvFinsh'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge1, "field 'tvCharge1'", TextView.class);
    target.tvCharge2 = Utils.findRequiredViewAsType(source, R.id.tv_charge2, "field 'tvCharge2'", TextView.class);
    target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvDealnum = Utils.findRequiredViewAsType(source, R.id.tv_dealnum, "field 'tvDealnum'", TextView.class);
  }

  @Override
  public void unbind() {
    QQMakeCashDealWithPreviewActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views.
    target.view = null;
    target.tvFinsh = null;
    target.tvTime1 = null;
    target.tvCharge1 = null;
    target.tvCharge2 = null;
    target.tvBankcardinfo = null;
    target.tvTime3 = null;
    target.tvTime2 = null;
    target.tvDealnum = null;
  }
}
