/*
 * Fills the two view fields of ZfbBillListPreviewActivity from its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root view.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ZfbBillListPreviewActivity_ViewBinding implements Unbinder {
  private ZfbBillListPreviewActivity target;

  public ZfbBillListPreviewActivity_ViewBinding(ZfbBillListPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZfbBillListPreviewActivity_ViewBinding(ZfbBillListPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view is of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    ZfbBillListPreviewActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.list = null;
  }
}
