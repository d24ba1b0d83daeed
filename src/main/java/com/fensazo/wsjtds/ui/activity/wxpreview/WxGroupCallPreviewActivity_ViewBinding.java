/*
 * Binds the group call preview activity's annotated fields to views in a layout and releases them
 * again, in the form ButterKnife uses. The constructor looks up each id under the given root and
 * stores the view in the activity's package-private field. unbind drops the activity reference
 * first and then nulls every field it set.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxGroupCallPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private WxGroupCallPreviewActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set when this runs.
   */
  public WxGroupCallPreviewActivity_ViewBinding(WxGroupCallPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails with an exception naming the quoted field when the id is absent.
   * findRequiredViewAsType also casts the found view to the given class, so a layout whose view
   * has another type fails here rather than later.
   */
  public WxGroupCallPreviewActivity_ViewBinding(WxGroupCallPreviewActivity target, View source) {
    this.target = target;

    // The view_groupcall views are kept as plain View because the activity only changes their
    // visibility.
    target.viewGroupcall0 = Utils.findRequiredView(source, R.id.view_groupcall_0, "field 'viewGroupcall0'");
    target.ivGroupcallDian0 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_0, "field 'ivGroupcallDian0'", ImageView.class);
    target.ivGroupcallBottom0 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_0, "field 'ivGroupcallBottom0'", ImageView.class);
    target.rlGroupcall0 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_0, "field 'rlGroupcall0'", RelativeLayout.class);
    target.viewGroupcall1 = Utils.findRequiredView(source, R.id.view_groupcall_1, "field 'viewGroupcall1'");
    target.ivGroupcallDian1 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_1, "field 'ivGroupcallDian1'", ImageView.class);
    target.ivGroupcallBottom1 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_1, "field 'ivGroupcallBottom1'", ImageView.class);
    target.rlGroupcall1 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_1, "field 'rlGroupcall1'", RelativeLayout.class);
    target.viewGroupcall2 = Utils.findRequiredView(source, R.id.view_groupcall_2, "field 'viewGroupcall2'");
    target.ivGroupcallDian2 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_2, "field 'ivGroupcallDian2'", ImageView.class);
    target.ivGroupcallBottom2 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_2, "field 'ivGroupcallBottom2'", ImageView.class);
    target.rlGroupcall2 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_2, "field 'rlGroupcall2'", RelativeLayout.class);
    target.viewGroupcall3 = Utils.findRequiredView(source, R.id.view_groupcall_3, "field 'viewGroupcall3'");
    target.ivGroupcallDian3 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_dian_3, "field 'ivGroupcallDian3'", ImageView.class);
    target.ivGroupcallBottom3 = Utils.findRequiredViewAsType(source, R.id.iv_groupcall_bottom_3, "field 'ivGroupcallBottom3'", ImageView.class);
    target.rlGroupcall3 = Utils.findRequiredViewAsType(source, R.id.rl_groupcall_3, "field 'rlGroupcall3'", RelativeLayout.class);
    target.llUsersBottom = Utils.findRequiredViewAsType(source, R.id.ll_users_bottom, "field 'llUsersBottom'", LinearLayout.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.ivUsericon0 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_0, "field 'ivUsericon0'", ImageView.class);
    target.ivUsericon1 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_1, "field 'ivUsericon1'", ImageView.class);
    target.ivUsericon2 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_2, "field 'ivUsericon2'", ImageView.class);
    target.ivUsericon3 = Utils.findRequiredViewAsType(source, R.id.iv_usericon_3, "field 'ivUsericon3'", ImageView.class);
    // The field linearLayout is bound to the id linearLayout15 and iv_back to imageView18;
    // renaming either id in the layout means changing these lookups too.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout15, "field 'linearLayout'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.imageView18, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Unbinding works once: a second call finds target null and throws IllegalStateException.
    WxGroupCallPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binder no longer holds the activity even
    // while the fields are being released.
    this.target = null;

    target.viewGroupcall0 = null;
    target.ivGroupcallDian0 = null;
    target.ivGroupcallBottom0 = null;
    target.rlGroupcall0 = null;
    target.viewGroupcall1 = null;
    target.ivGroupcallDian1 = null;
    target.ivGroupcallBottom1 = null;
    target.rlGroupcall1 = null;
    target.viewGroupcall2 = null;
    target.ivGroupcallDian2 = null;
    target.ivGroupcallBottom2 = null;
    target.rlGroupcall2 = null;
    target.viewGroupcall3 = null;
    target.ivGroupcallDian3 = null;
    target.ivGroupcallBottom3 = null;
    target.rlGroupcall3 = null;
    target.llUsersBottom = null;
    target.tvCallTime = null;
    target.ivUsericon0 = null;
    target.ivUsericon1 = null;
    target.ivUsericon2 = null;
    target.ivUsericon3 = null;
    target.linearLayout = null;
    target.iv_back = null;
  }
}
