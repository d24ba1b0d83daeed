package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binder for QQTransferPreviewActivity. The constructor fills every bound view field, and unbind
 * clears them.
 */
public class QQTransferPreviewActivity_ViewBinding implements Unbinder {
  private QQTransferPreviewActivity target;

  public QQTransferPreviewActivity_ViewBinding(QQTransferPreviewActivity target) {
    // Views are searched under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public QQTransferPreviewActivity_ViewBinding(QQTransferPreviewActivity target, View source) {
    this.target = target;

    target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
    target.tvQqredtitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_qqredtitle_title, "field 'tvQqredtitleTitle'", TextView.class);
    target.tvWxTitleRighttext = Utils.findRequiredViewAsType(source, R.id.tv_wx_title_righttext, "field 'tvWxTitleRighttext'", TextView.class);
    target.tvTransfercharger = Utils.findRequiredViewAsType(source, R.id.tv_transfercharger, "field 'tvTransfercharger'", TextView.class);
    target.tvChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'tvChargeTip'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The field iv_bottom_ad maps to R.id.imageView14. Renaming either one means updating this
    // line and the @BindView together.
    target.iv_bottom_ad = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'iv_bottom_ad'", ImageView.class);
    target.btSeecharge = Utils.findRequiredViewAsType(source, R.id.bt_seecharge, "field 'btSeecharge'", TextView.class);
    target.btCashBankcard = Utils.findRequiredViewAsType(source, R.id.bt_cash_bankcard, "field 'btCashBankcard'", TextView.class);
    target.chakanyue = Utils.findRequiredViewAsType(source, R.id.chakanyue, "field 'chakanyue'", TextView.class);
  }

  @Override
  public void unbind() {
    QQTransferPreviewActivity target = this.target;
    // A second unbind call throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the activity.
    target.llQqTitleBack = null;
    target.tvQqredtitleTitle = null;
    target.tvWxTitleRighttext = null;
    target.tvTransfercharger = null;
    target.tvChargeTip = null;
    target.imageView = null;
    target.iv_bottom_ad = null;
    target.btSeecharge = null;
    target.btCashBankcard = null;
    target.chakanyue = null;
  }
}
