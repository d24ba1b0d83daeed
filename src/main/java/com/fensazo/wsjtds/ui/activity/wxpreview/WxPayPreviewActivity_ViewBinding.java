/*
 * Binds WxPayPreviewActivity's ivDis image and list fields by id from a root view, and clears them
 * on unbind().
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

public class WxPayPreviewActivity_ViewBinding implements Unbinder {
  private WxPayPreviewActivity target;

  @UiThread
  public WxPayPreviewActivity_ViewBinding(WxPayPreviewActivity target) {
    // Gives a way to bind without an explicit root, searching the whole window from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxPayPreviewActivity_ViewBinding(WxPayPreviewActivity target, View source) {
    this.target = target;

    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPayPreviewActivity target = this.target;
    // Only the first unbind() gets past this point; once target is cleared, any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDis = null;
    target.list = null;
  }
}
