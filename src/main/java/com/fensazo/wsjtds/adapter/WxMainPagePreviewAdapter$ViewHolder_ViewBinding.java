/*
 * Binds the avatar, badge view, count, name, message and time views of a main-page preview row
 * into the holder's fields, and unbind sets them back to null.
 */
package com.fensazo.wsjtds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WxMainPagePreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WxMainPagePreviewAdapter.ViewHolder target;

  public WxMainPagePreviewAdapter$ViewHolder_ViewBinding(WxMainPagePreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_headimage, "field 'ivHeadimage'", ImageView.class);
    // vMsg99 is typed as a plain View, so any view with this id passes the type check.
    target.vMsg99 = Utils.findRequiredViewAsType(source, R.id.v_msg99, "field 'vMsg99'", View.class);
    target.tvMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tvMsgnum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsgcontext = Utils.findRequiredViewAsType(source, R.id.tv_msgcontext, "field 'tvMsgcontext'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WxMainPagePreviewAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadimage = null;
    target.vMsg99 = null;
    target.tvMsgnum = null;
    target.tvName = null;
    target.tvMsgcontext = null;
    target.tvTime = null;
  }
}
