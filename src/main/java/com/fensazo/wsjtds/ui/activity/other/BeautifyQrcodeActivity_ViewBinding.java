/*
 * Binds through ButterKnife: the one-argument constructor uses the window's decor view as the
 * root, and the other looks up each view by id with findRequiredViewAsType, which fails if a view
 * is missing or of another type. unbind nulls the three fields and the stored target.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binds BeautifyQrcodeActivity's picture, save button and background list to their layout views;
 * unbind clears them.
 */
public class BeautifyQrcodeActivity_ViewBinding implements Unbinder {
  private BeautifyQrcodeActivity target;

  public BeautifyQrcodeActivity_ViewBinding(BeautifyQrcodeActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout is found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public BeautifyQrcodeActivity_ViewBinding(BeautifyQrcodeActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", Button.class);
    target.rvBottomPic = Utils.findRequiredViewAsType(source, R.id.rv_bottom_pic, "field 'rvBottomPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BeautifyQrcodeActivity target = this.target;
    // A second unbind throws, because the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.bt_save = null;
    target.rvBottomPic = null;
  }
}
