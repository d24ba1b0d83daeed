/*
 * Binds VideoBackRunActivity's views by id into its fields: the title, the done text, the video
 * container, the video view, the play and voice images and the reverse radio group. The done,
 * play, voice and back views get debounced click listeners that forward to the activity's onClick.
 * Their raw views are kept privately so that unbind can detach them. unbind works once: it nulls
 * the activity's bound fields and the listeners, and a second call throws.
 */
package com.fensazo.wsjtds.add.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class VideoBackRunActivity_ViewBinding implements Unbinder {
  private VideoBackRunActivity target;

  public VideoBackRunActivity_ViewBinding(VideoBackRunActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoBackRunActivity_ViewBinding(VideoBackRunActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    View view;
    // The description names both the field and the method, and it appears in the exception message
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mDoneText' and method 'onClick'");
    target.mDoneText = Utils.castView(view, R.id.tv_done, "field 'mDoneText'", TextView.class);
    tvDoneView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The video container is only read for its size by the activity, so it gets no listener.
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'mVideoLayout'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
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
    // The radio group is bound here only; the activity sets its checked-change listener in
    // initView.
    target.mReverseGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_reverse, "field 'mReverseGroup'", RadioGroup.class);
    // The back button has no field on the activity, so ivBackView is its only reference.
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
    VideoBackRunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mDoneText = null;
    target.mVideoLayout = null;
    target.mVideoView = null;
    target.mPlayImage = null;
    target.mVoiceImage = null;
    target.mReverseGroup = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }

  private View tvDoneView;

  private View ivPlayView;

  private View ivVoiceView;

  private View ivBackView;
}
