/*
 * Fills the two RecyclerView fields of OtherScreenshotsFragment from an inflated view, and sets
 * them back to null on unbind.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class OtherScreenshotsFragment_ViewBinding implements Unbinder {
  private OtherScreenshotsFragment target;

  public OtherScreenshotsFragment_ViewBinding(OtherScreenshotsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so the layout must
    // contain both grids.
    target.fosChat = Utils.findRequiredViewAsType(source, R.id.fos_chat, "field 'fosChat'", RecyclerView.class);
    target.fosFunding = Utils.findRequiredViewAsType(source, R.id.fos_funding, "field 'fosFunding'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherScreenshotsFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fosChat = null;
    target.fosFunding = null;
  }
}
