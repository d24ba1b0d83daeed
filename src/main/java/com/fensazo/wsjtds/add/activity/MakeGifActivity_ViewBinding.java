/*
 * Wires MakeGifActivity's views by resource id. The constructor looks up the title text, the done
 * button and the recycler view into the activity's fields. It attaches debounced click listeners
 * that all route to the activity's single onClick, and keeps each clickable view in a private
 * field. unbind may be called only once: it clears the activity's fields and detaches every
 * listener so the views no longer reference the activity.
 */
package com.fensazo.wsjtds.add.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.fensazo.wsjtds.R;

public class MakeGifActivity_ViewBinding implements Unbinder {
  private MakeGifActivity target;

  public MakeGifActivity_ViewBinding(MakeGifActivity target) {
    // The one-argument form searches the whole window, so it must run after the activity's content
    // view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MakeGifActivity_ViewBinding(MakeGifActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", PressedTextView.class);
    // The raw view is kept so that unbind can remove its listener without going through the
    // target's PressedTextView field.
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back button has no field on the activity; only its listener is bound, and ivBackView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_gif, "method 'onClick'");
    tvMakeGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeGifActivity target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.tvDone = null;
    target.mRecyclerView = null;

    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMakeGifView.setOnClickListener(null);
    tvMakeGifView = null;
  }

  private View tvDoneView;

  private View ivBackView;

  private View tvMakeGifView;
}
