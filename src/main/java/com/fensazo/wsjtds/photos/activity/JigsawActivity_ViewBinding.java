/*
 * Binds JigsawActivity's two LinearLayout fields to img_root and ll_root through Butterknife. When
 * no source view is given, it looks them up in the window's decor view. unbind clears both fields
 * and throws if it is called a second time.
 */
package com.fensazo.wsjtds.photos.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class JigsawActivity_ViewBinding implements Unbinder {
  private JigsawActivity target;

  public JigsawActivity_ViewBinding(JigsawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JigsawActivity_ViewBinding(JigsawActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.img_root, "field 'mRootView'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JigsawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.llRoot = null;
  }
}
