/*
 * Binds fourteen views of a moment preview row into the holder's fields. These include the text,
 * avatar, name, single image, image grid, location, time, like and comment views. unbind nulls
 * them all.
 */
package com.fensazo.wsjtds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.MaxGridView;
import com.fensazo.wsjtds.widget.MaxListView;

public class WxMomentPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WxMomentPreviewAdapter.ViewHolder target;

  public WxMomentPreviewAdapter$ViewHolder_ViewBinding(WxMomentPreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMomenttext = Utils.findRequiredViewAsType(source, R.id.tv_momenttext, "field 'tvMomenttext'", TextView.class);
    target.ivMomentUsericon = Utils.findRequiredViewAsType(source, R.id.iv_moment_usericon, "field 'ivMomentUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvMomentTextmore = Utils.findRequiredViewAsType(source, R.id.tv_moment_textmore, "field 'tvMomentTextmore'", TextView.class);
    target.ivSingleimage = Utils.findRequiredViewAsType(source, R.id.iv_singleimage, "field 'ivSingleimage'", ImageView.class);
    // The image grid must be a MaxGridView, and the comment list below must be a MaxListView. A
    // plain GridView or ListView with the same id fails the type check and throws.
    target.gv9image = Utils.findRequiredViewAsType(source, R.id.gv_9image, "field 'gv9image'", MaxGridView.class);
    target.tvMomentLocation = Utils.findRequiredViewAsType(source, R.id.tv_moment_location, "field 'tvMomentLocation'", TextView.class);
    target.tvMomentTime = Utils.findRequiredViewAsType(source, R.id.tv_moment_time, "field 'tvMomentTime'", TextView.class);
    target.ivMomentSuggest = Utils.findRequiredViewAsType(source, R.id.iv_moment_suggest, "field 'ivMomentSuggest'", ImageView.class);
    target.tvMomentDelete = Utils.findRequiredViewAsType(source, R.id.tv_moment_delete, "field 'tvMomentDelete'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.lvSuggest = Utils.findRequiredViewAsType(source, R.id.lv_suggest, "field 'lvSuggest'", MaxListView.class);
    target.llBottomZanSuggest = Utils.findRequiredViewAsType(source, R.id.ll_bottom_zan_suggest, "field 'llBottomZanSuggest'", LinearLayout.class);
    // The divider line is bound as a plain View, so any view type with this id is accepted.
    target.vZanandsugestLine = Utils.findRequiredViewAsType(source, R.id.v_zanandsugest_line, "field 'vZanandsugestLine'", View.class);
  }

  @Override
  public void unbind() {
    WxMomentPreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind finds null and throws.
    this.target = null;

    target.tvMomenttext = null;
    target.ivMomentUsericon = null;
    target.tvUsername = null;
    target.tvMomentTextmore = null;
    target.ivSingleimage = null;
    target.gv9image = null;
    target.tvMomentLocation = null;
    target.tvMomentTime = null;
    target.ivMomentSuggest = null;
    target.tvMomentDelete = null;
    target.tvZan = null;
    target.lvSuggest = null;
    target.llBottomZanSuggest = null;
    target.vZanandsugestLine = null;
  }
}
