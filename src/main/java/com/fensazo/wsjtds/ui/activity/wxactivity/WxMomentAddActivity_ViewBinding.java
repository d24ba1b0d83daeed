/*
 * Fills WxMomentAddActivity's four view fields from the activity window or a given root view, and
 * clears them again on unbind.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxMomentAddActivity_ViewBinding implements Unbinder {
  private WxMomentAddActivity target;

  public WxMomentAddActivity_ViewBinding(WxMomentAddActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WxMomentAddActivity_ViewBinding(WxMomentAddActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.clSetzan = Utils.findRequiredViewAsType(source, R.id.cl_setzan, "field 'clSetzan'", ConstraintLayout.class);
    target.tvSuggestnum = Utils.findRequiredViewAsType(source, R.id.tv_suggestnum, "field 'tvSuggestnum'", TextView.class);
    target.clSetsuggest = Utils.findRequiredViewAsType(source, R.id.cl_setsuggest, "field 'clSetsuggest'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WxMomentAddActivity target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZan = null;
    target.clSetzan = null;
    target.tvSuggestnum = null;
    target.clSetsuggest = null;
  }
}
