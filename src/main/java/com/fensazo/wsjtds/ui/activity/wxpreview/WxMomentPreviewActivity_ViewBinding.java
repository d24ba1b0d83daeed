/*
 * Binds thirteen views of WxMomentPreviewActivity to that activity's fields and releases them on
 * unbind(). The views include a RecyclerView list, a MyScrollview and the title and unread-message
 * widgets. Both constructors end in the two-argument one, which either fills every field or fails.
 * unbind() is the only place here that empties them again.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.MyScrollview;

public class WxMomentPreviewActivity_ViewBinding implements Unbinder {
  private WxMomentPreviewActivity target;

  @UiThread
  public WxMomentPreviewActivity_ViewBinding(WxMomentPreviewActivity target) {
    // Delegates with the window's decor view as root, so lookups cover the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxMomentPreviewActivity_ViewBinding(WxMomentPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in its message, if the
    // id is not in the tree or the view is not of the given class. Fields assigned before a
    // failing lookup stay set, so the activity is left partly bound.
    target.ivMomentBg = Utils.findRequiredViewAsType(source, R.id.iv_moment_bg, "field 'ivMomentBg'", ImageView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.imageView15 = Utils.findRequiredViewAsType(source, R.id.imageView15, "field 'imageView15'", ImageView.class);
    target.tvWxmomentMyname = Utils.findRequiredViewAsType(source, R.id.tv_wxmoment_myname, "field 'tvWxmomentMyname'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivNotreadIcon = Utils.findRequiredViewAsType(source, R.id.iv_notread_icon, "field 'ivNotreadIcon'", ImageView.class);
    target.tvHowmanymsg = Utils.findRequiredViewAsType(source, R.id.tv_howmanymsg, "field 'tvHowmanymsg'", TextView.class);
    target.llNotreadmsg = Utils.findRequiredViewAsType(source, R.id.ll_notreadmsg, "field 'llNotreadmsg'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    target.ivCamear = Utils.findRequiredViewAsType(source, R.id.iv_camear, "field 'ivCamear'", ImageView.class);
    target.tvTextbig = Utils.findRequiredViewAsType(source, R.id.tv_textbig, "field 'tvTextbig'", TextView.class);
    target.tvTextlitte = Utils.findRequiredViewAsType(source, R.id.tv_textlitte, "field 'tvTextlitte'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxMomentPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind() throw at the check above. Nulling the
    // activity's fields afterwards drops its references to the views.
    this.target = null;

    target.ivMomentBg = null;
    target.clTitle = null;
    target.imageView15 = null;
    target.tvWxmomentMyname = null;
    target.list = null;
    target.ivNotreadIcon = null;
    target.tvHowmanymsg = null;
    target.llNotreadmsg = null;
    target.scrollView = null;
    target.ivBack2 = null;
    target.ivCamear = null;
    target.tvTextbig = null;
    target.tvTextlitte = null;
  }
}
