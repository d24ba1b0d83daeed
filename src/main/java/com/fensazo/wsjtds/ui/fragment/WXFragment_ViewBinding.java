/*
 * Binds WXFragment's two RecyclerView fields and its scroll view by id, throwing if any is missing
 * or of the wrong class. unbind clears those three fields and throws IllegalStateException if it
 * is called a second time.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.widget.BounceNestedScrollView;

public class WXFragment_ViewBinding implements Unbinder {
  private WXFragment target;

  public WXFragment_ViewBinding(WXFragment target, View source) {
    this.target = target;

    target.fwChat = Utils.findRequiredViewAsType(source, R.id.fw_chat, "field 'fwChat'", RecyclerView.class);
    target.fwFunding = Utils.findRequiredViewAsType(source, R.id.fw_funding, "field 'fwFunding'", RecyclerView.class);
    target.fsNestedScrollview = Utils.findRequiredViewAsType(source, R.id.fs_nested_scrollview, "field 'fsNestedScrollview'", BounceNestedScrollView.class);
  }

  @Override
  public void unbind() {
    WXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeat call fail at the check
    // above.
    this.target = null;

    target.fwChat = null;
    target.fwFunding = null;
    target.fsNestedScrollview = null;
  }
}
