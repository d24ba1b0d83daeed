/*
 * Binds the title icon and the ListView of WxChangeListPreviewActivity by id and releases them in
 * unbind. Unlike the red-packet binding, it attaches no listeners.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxChangeListPreviewActivity_ViewBinding implements Unbinder {
  private WxChangeListPreviewActivity target;

  @UiThread
  public WxChangeListPreviewActivity_ViewBinding(WxChangeListPreviewActivity target) {
    // Views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxChangeListPreviewActivity_ViewBinding(WxChangeListPreviewActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxChangeListPreviewActivity target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.list = null;
  }
}
