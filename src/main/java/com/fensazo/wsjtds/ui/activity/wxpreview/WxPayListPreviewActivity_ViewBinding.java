/*
 * Looks up WxPayListPreviewActivity's back ImageView and its ListView by id and stores them in the
 * matching @BindView fields. unbind() sets both fields back to null and refuses a second call.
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

public class WxPayListPreviewActivity_ViewBinding implements Unbinder {
  private WxPayListPreviewActivity target;

  @UiThread
  public WxPayListPreviewActivity_ViewBinding(WxPayListPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxPayListPreviewActivity_ViewBinding(WxPayListPreviewActivity target, View source) {
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another class. If the first lookup succeeds and the second fails, the activity is left
    // with only ivWxTitileLeft set.
    this.target = target;

    target.ivWxTitileLeft = Utils.findRequiredViewAsType(source, R.id.iv_wx_titile_left, "field 'ivWxTitileLeft'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPayListPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWxTitileLeft = null;
    target.list = null;
  }
}
