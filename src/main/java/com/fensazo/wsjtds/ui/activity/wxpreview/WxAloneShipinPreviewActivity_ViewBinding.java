/*
 * Assigns the three view fields of WxAloneShipinPreviewActivity from its layout and clears them on
 * unbind. No listeners are attached here, because the drag listener is set in the activity itself.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxAloneShipinPreviewActivity_ViewBinding implements Unbinder {
  private WxAloneShipinPreviewActivity target;

  @UiThread
  public WxAloneShipinPreviewActivity_ViewBinding(WxAloneShipinPreviewActivity target) {
    // The decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAloneShipinPreviewActivity_ViewBinding(WxAloneShipinPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.ivOtherScreen = Utils.findRequiredViewAsType(source, R.id.iv_other_screen, "field 'ivOtherScreen'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMyScreen = Utils.findRequiredViewAsType(source, R.id.iv_my_screen, "field 'ivMyScreen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxAloneShipinPreviewActivity target = this.target;
    // Throws on a second call, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOtherScreen = null;
    target.tvTime = null;
    target.ivMyScreen = null;
  }
}
