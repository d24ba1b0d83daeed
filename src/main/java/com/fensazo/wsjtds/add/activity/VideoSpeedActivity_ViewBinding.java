/*
 * Connects a VideoSpeedActivity to its layout. The constructor finds each required view by id and
 * fills the activity's fields. It attaches debouncing click listeners that forward play, mute,
 * back and start taps to the activity's onClick. The seek bar, video view, title and video layout
 * are bound without listeners, and the activity sets the seek bar's own listener. unbind may run
 * once: it nulls the activity's fields, detaches the four listeners and throws
 * IllegalStateException if called again.
 */
package com.fensazo.wsjtds.add.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.warkiz.widget.IndicatorSeekBar;

public class VideoSpeedActivity_ViewBinding implements Unbinder {
  private VideoSpeedActivity target;

  private View ivPlayView;

  private View ivVoiceView;

  private View ivBackView;

  private View tvStartView;

  public VideoSpeedActivity_ViewBinding(VideoSpeedActivity target) {
    // The decor view is searched, so all ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSpeedActivity_ViewBinding(final VideoSpeedActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'mVideoLayout'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    // The play and voice views are both stored on the activity and made clickable, so a single
    // lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mPlayImage' and method 'onClick'");
    target.mPlayImage = Utils.castView(view, R.id.iv_play, "field 'mPlayImage'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mVoiceImage' and method 'onClick'");
    target.mVoiceImage = Utils.castView(view, R.id.iv_voice, "field 'mVoiceImage'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpeedSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSpeedSeekBar'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Each listener forwards to onClick, whose switch tells the views apart by id.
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
    VideoSpeedActivity target = this.target;
    // this.target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mVideoLayout = null;
    target.mVideoView = null;
    target.mPlayImage = null;
    target.mVoiceImage = null;
    target.mSpeedSeekBar = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
