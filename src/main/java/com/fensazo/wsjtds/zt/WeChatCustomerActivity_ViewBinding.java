/*
 * Butter Knife binding for WeChatCustomerActivity: it finds five required views under the given
 * root, assigns them to the activity's fields, and sends clicks on the contact text and on the top
 * row to the activity's onClick. unbind may run once; it nulls those fields and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class WeChatCustomerActivity_ViewBinding implements Unbinder {
  private WeChatCustomerActivity target;

  private View mTvWeCHarCustomerView;

  private View mClTopView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first.
   */
  public WeChatCustomerActivity_ViewBinding(WeChatCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatCustomerActivity_ViewBinding(final WeChatCustomerActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_weCHar_customer, "field 'mTvWeCHarCustomer' and method 'onClick'");
    target.mTvWeCHarCustomer = Utils.castView(view, R.id.tv_weCHar_customer, "field 'mTvWeCHarCustomer'", TextView.class);
    mTvWeCHarCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mClTop, "field 'mClTop' and method 'onClick'");
    target.mClTop = Utils.castView(view, R.id.mClTop, "field 'mClTop'", LinearLayout.class);
    mClTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three get no listener here; the activity itself sets the click on iv_title_left in
    // initData.
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title_tetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tv_title_tetxt'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeChatCustomerActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeCHarCustomer = null;
    target.mClTop = null;
    target.iv_title_left = null;
    target.tv_title_tetxt = null;
    target.iv_qrcode = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous handlers.
    mTvWeCHarCustomerView.setOnClickListener(null);
    mTvWeCHarCustomerView = null;
    mClTopView.setOnClickListener(null);
    mClTopView = null;
  }
}
