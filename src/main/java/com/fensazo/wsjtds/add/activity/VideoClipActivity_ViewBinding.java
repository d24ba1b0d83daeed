/*
 * ButterKnife binding for VideoClipActivity. It finds the done text, the trimmer view and the
 * loading container and indicator. Taps on done and back go to target.onClick through debouncing
 * listeners. unbind nulls the fields and removes both click listeners.
 */
package com.fensazo.wsjtds.add.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.VideoTrimmerView;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoClipActivity_ViewBinding implements Unbinder {
  private VideoClipActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View tvDoneView;

  private View ivBackView;

  public VideoClipActivity_ViewBinding(VideoClipActivity target) {
    // Binds from the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoClipActivity_ViewBinding(final VideoClipActivity target, View source) {
    this.target = target;

    View view;
    // Done is bound both as a field and as a click source, so the same found view is cast and
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mDoneText' and method 'onClick'");
    target.mDoneText = Utils.castView(view, R.id.tv_done, "field 'mDoneText'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTrimmerView = Utils.findRequiredViewAsType(source, R.id.trimmer_view, "field 'mTrimmerView'", VideoTrimmerView.class);
    target.ll_Loading = Utils.findRequiredViewAsType(source, R.id.ll_Loading, "field 'll_Loading'", LinearLayout.class);
    target.av_Loading = Utils.findRequiredViewAsType(source, R.id.av_Loading, "field 'av_Loading'", AVLoadingIndicatorView.class);
    // Back is bound only for its click, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoClipActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoneText = null;
    target.mTrimmerView = null;
    target.ll_Loading = null;
    target.av_Loading = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
