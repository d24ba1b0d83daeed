/*
 * Binds ScanViewActivity's four view fields (title text, back arrow, photo RecyclerView and page
 * counter) to their layout ids through Butterknife's findRequiredViewAsType. That call fails,
 * naming the quoted field, if a view is missing or of another type. The one-argument constructor
 * searches the window's decor view. unbind nulls target first and clears the four fields, so a
 * second call throws IllegalStateException.
 */
package com.fensazo.wsjtds.photos.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ScanViewActivity_ViewBinding implements Unbinder {
  private ScanViewActivity target;

  public ScanViewActivity_ViewBinding(ScanViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanViewActivity_ViewBinding(ScanViewActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'mTitleText'", TextView.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.tv_photos_count, "field 'mCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.iv_title_left = null;
    target.mRecyclerView = null;
    target.mCountText = null;
  }
}
