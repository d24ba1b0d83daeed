/*
 * Connects WxAloneRedBagPreviewActivity's annotated fields to views in its layout and disconnects
 * them again. The constructors look up each id under a root view, cast the view to the field's
 * type and assign it, then give the back arrow a click listener that calls the activity's onClick.
 * unbind reverses this by clearing every field and the listener, and it can succeed only once per
 * binding.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.RoundImageView;

public class WxAloneRedBagPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private WxAloneRedBagPreviewActivity target;

  /**
   * The back arrow is kept separately so unbind can still remove its click listener after target's
   * fields are cleared.
   */
  private View backView;

  /**
   * Uses the window's decor view as root, so every id must exist in the activity's inflated
   * content.
   */
  @UiThread
  public WxAloneRedBagPreviewActivity_ViewBinding(WxAloneRedBagPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAloneRedBagPreviewActivity_ViewBinding(final WxAloneRedBagPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.rl_send_redbag, "field 'mSendLayout'", RelativeLayout.class);
    target.mReceiveLayout = Utils.findRequiredViewAsType(source, R.id.rl_receive_redbag, "field 'mReceiveLayout'", RelativeLayout.class);
    target.ivImagehead = Utils.findRequiredViewAsType(source, R.id.iv_imagehead, "field 'ivImagehead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWishtext = Utils.findRequiredViewAsType(source, R.id.tv_wishtext, "field 'tvWishtext'", TextView.class);
    target.tvAllcharge = Utils.findRequiredViewAsType(source, R.id.tv_allcharge, "field 'tvAllcharge'", TextView.class);
    target.ivGetheadimage = Utils.findRequiredViewAsType(source, R.id.iv_getheadimage, "field 'ivGetheadimage'", ImageView.class);
    target.tvGetname = Utils.findRequiredViewAsType(source, R.id.tv_getname, "field 'tvGetname'", TextView.class);
    target.tvGettime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
    target.tvGetcharge = Utils.findRequiredViewAsType(source, R.id.tv_getcharge, "field 'tvGetcharge'", TextView.class);
    target.ivImagehead1 = Utils.findRequiredViewAsType(source, R.id.iv_imagehead1, "field 'ivImagehead1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvWishtext1 = Utils.findRequiredViewAsType(source, R.id.tv_wishtext1, "field 'tvWishtext1'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    // This view is found once and used three ways: cast into ivBack, remembered in backView, and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rsTop = Utils.findRequiredViewAsType(source, R.id.rs_top, "field 'rsTop'", ImageView.class);
    // vvv is declared as a plain View, so no type cast is applied.
    target.vvv = Utils.findRequiredView(source, R.id.vvv, "field 'vvv'");
    target.rlSTop = Utils.findRequiredViewAsType(source, R.id.rl_s_top, "field 'rlSTop'", ImageView.class);
    target.textView49 = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'textView49'", TextView.class);
    // This id must resolve to a RoundImageView, matching the field type declared in the activity.
    target.shbIvGetheadimage = Utils.findRequiredViewAsType(source, R.id.shb_iv_getheadimage, "field 'shbIvGetheadimage'", RoundImageView.class);
    target.shbTvGetname = Utils.findRequiredViewAsType(source, R.id.shb_tv_getname, "field 'shbTvGetname'", TextView.class);
    target.shbTvGettime = Utils.findRequiredViewAsType(source, R.id.shb_tv_gettime, "field 'shbTvGettime'", TextView.class);
    target.shbTvGetcharge = Utils.findRequiredViewAsType(source, R.id.shb_tv_getcharge, "field 'shbTvGetcharge'", TextView.class);
    target.shbVvv = Utils.findRequiredView(source, R.id.shb_vvv, "field 'shbVvv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WxAloneRedBagPreviewActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mSendLayout = null;
    target.mReceiveLayout = null;
    target.ivImagehead = null;
    target.tvName = null;
    target.tvWishtext = null;
    target.tvAllcharge = null;
    target.ivGetheadimage = null;
    target.tvGetname = null;
    target.tvGettime = null;
    target.tvGetcharge = null;
    target.ivImagehead1 = null;
    target.tvName1 = null;
    target.tvWishtext1 = null;
    target.tvCharge = null;
    target.ivBack = null;
    target.rsTop = null;
    target.vvv = null;
    target.rlSTop = null;
    target.textView49 = null;
    target.shbIvGetheadimage = null;
    target.shbTvGetname = null;
    target.shbTvGettime = null;
    target.shbTvGetcharge = null;
    target.shbVvv = null;

    // Removing the listener breaks the path from the view back to target through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
