/*
 * Binds the layout's views and click handlers onto a VideoSelectActivity1 instance, and undoes
 * this on unbind. The constructor looks up each required view by id, casts it to its field type
 * and stores it on the target. Four views (title, folder overlay, back, start) also get a
 * debounced listener that forwards to target.onClick and are kept here so unbind can detach them.
 * unbind nulls the target's fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.fensazo.wsjtds.add.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.view.MyView;

public class VideoSelectActivity1_ViewBinding implements Unbinder {
  private VideoSelectActivity1 target;

  private View titleTextView;

  private View albumLayoutView;

  private View ivBackView;

  private View tvStartView;

  public VideoSelectActivity1_ViewBinding(VideoSelectActivity1 target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSelectActivity1_ViewBinding(final VideoSelectActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleText' and method 'onClick'");
    target.mTitleText = Utils.castView(view, R.id.tv_title, "field 'mTitleText'", TextView.class);
    titleTextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mVideosRecyclerView'", RecyclerView.class);
    target.mVideoCountText = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'mVideoCountText'", TextView.class);
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'mSelectRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_video, "field 'mAlbumLayout' and method 'onClick'");
    target.mAlbumLayout = Utils.castView(view, R.id.rl_all_video, "field 'mAlbumLayout'", RelativeLayout.class);
    albumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAlbumRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_video, "field 'mAlbumRecyclerView'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.rl_permissions_view, "field 'mNoDataLayout'", RelativeLayout.class);
    target.mPermissionText = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'mPermissionText'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.cll_ratio = Utils.findRequiredViewAsType(source, R.id.cll_ratio, "field 'cll_ratio'", ConstraintLayout.class);
    target.mMyView = Utils.findRequiredViewAsType(source, R.id.myview, "field 'mMyView'", MyView.class);
    // Back and start are bound for clicks only; the target has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSelectActivity1 target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mVideosRecyclerView = null;
    target.mVideoCountText = null;
    target.mSelectRecyclerView = null;
    target.mAlbumLayout = null;
    target.mAlbumRecyclerView = null;
    target.mNoDataLayout = null;
    target.mPermissionText = null;
    target.mRadioGroup = null;
    target.cll_ratio = null;
    target.mMyView = null;

    // Detaching the listeners drops the views' references to the target through the forwarding
    // callbacks.
    titleTextView.setOnClickListener(null);
    titleTextView = null;
    albumLayoutView.setOnClickListener(null);
    albumLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
