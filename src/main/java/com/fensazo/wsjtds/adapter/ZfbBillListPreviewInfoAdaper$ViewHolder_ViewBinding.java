/*
 * ButterKnife binding for a bill row's ViewHolder. The constructor finds each required view under
 * source and assigns it to the holder's fields, and unbind sets those fields back to null.
 */
package com.fensazo.wsjtds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ZfbBillListPreviewInfoAdaper$ViewHolder_ViewBinding implements Unbinder {
  private ZfbBillListPreviewInfoAdaper.ViewHolder target;

  public ZfbBillListPreviewInfoAdaper$ViewHolder_ViewBinding(ZfbBillListPreviewInfoAdaper.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not of the given
    // class.
    target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", ImageView.class);
    target.ivUserlevericon = Utils.findRequiredViewAsType(source, R.id.iv_userlevericon, "field 'ivUserlevericon'", ImageView.class);
    target.tvBilltime = Utils.findRequiredViewAsType(source, R.id.tv_billtime, "field 'tvBilltime'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvBilltitle = Utils.findRequiredViewAsType(source, R.id.tv_billtitle, "field 'tvBilltitle'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
    // The top line is bound as a plain View, with no cast.
    target.viewTopline = Utils.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_billcharge, "field 'tv_charge'", TextView.class);
  }

  @Override
  public void unbind() {
    ZfbBillListPreviewInfoAdaper.ViewHolder target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserhead = null;
    target.ivUserlevericon = null;
    target.tvBilltime = null;
    target.tvBillType = null;
    target.tvBilltitle = null;
    target.tvBillState = null;
    target.viewTopline = null;
    target.tv_charge = null;
  }
}
