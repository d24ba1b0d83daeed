package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds the ten fields of the completed withdrawal screen, matched by id and class.
 */
public class QQMakeCashHasgetPreviewActivity_ViewBinding implements Unbinder {
  private QQMakeCashHasgetPreviewActivity target;

  public QQMakeCashHasgetPreviewActivity_ViewBinding(QQMakeCashHasgetPreviewActivity target) {
    // Lookups run against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QQMakeCashHasgetPreviewActivity_ViewBinding(QQMakeCashHasgetPreviewActivity target,
      View source) {
    this.target = target;

    // Any id missing from the layout, or of another view class, throws at bind time with the field
    // name in the message.
    target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
    target.tvQqredtitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_qqredtitle_title, "field 'tvQqredtitleTitle'", TextView.class);
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.incluedQqTitle = Utils.findRequiredViewAsType(source, R.id.inclued_qq_title, "field 'incluedQqTitle'", ConstraintLayout.class);
    target.llTitlemargin = Utils.findRequiredViewAsType(source, R.id.ll_titlemargin, "field 'llTitlemargin'", LinearLayout.class);
    target.tvCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge1, "field 'tvCharge1'", TextView.class);
    target.tvCharge2 = Utils.findRequiredViewAsType(source, R.id.tv_charge2, "field 'tvCharge2'", TextView.class);
    target.tvBankcardinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcardinfo, "field 'tvBankcardinfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDealnum = Utils.findRequiredViewAsType(source, R.id.tv_dealnum, "field 'tvDealnum'", TextView.class);
  }

  @Override
  public void unbind() {
    QQMakeCashHasgetPreviewActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object itself may still be held.
    target.llQqTitleBack = null;
    target.tvQqredtitleTitle = null;
    target.tvWxTitleRighttext = null;
    target.incluedQqTitle = null;
    target.llTitlemargin = null;
    target.tvCharge1 = null;
    target.tvCharge2 = null;
    target.tvBankcardinfo = null;
    target.tvTime = null;
    target.tvDealnum = null;
  }
}
