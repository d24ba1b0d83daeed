/*
 * Connects VipActivity's annotated fields to views in the layout and routes clicks to
 * onViewClicked. The constructor looks up each id in source, casts the view to the field's type
 * and stores it on the target. yhxy, yszc, wx_zhifu, vip_tv_zhifu and vip_discount_ll also get a
 * debounced click listener and are kept in fields here, so that unbind can detach the listeners.
 * unbind nulls the target's view fields and these holders; a second call throws
 * IllegalStateException because target is already null.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private VipActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view; the four fields below
   * serve the same purpose.
   */
  private View yhxyView;

  private View yszcView;

  private View wxZhifuView;

  private View vipTvZhifuView;

  private View mLinYhjView;

  /**
   * Looks views up in the activity window's decor view, which contains the whole content layout.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type.
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleTetxt = Utils.findRequiredViewAsType(source, R.id.tv_title_tetxt, "field 'tvTitleTetxt'", TextView.class);
    target.vipRv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'vipRv'", RecyclerView.class);
    View view;
    // findRequiredView plus castView performs the same lookup in two steps, so the plain View can
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onViewClicked'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", TextView.class);
    yhxyView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, then passes the view to onViewClicked, whose switch tells the five views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vipTvMoney = Utils.findRequiredViewAsType(source, R.id.vip_tv_money, "field 'vipTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_zhifu, "field 'wxZhifu' and method 'onViewClicked'");
    target.wxZhifu = Utils.castView(view, R.id.wx_zhifu, "field 'wxZhifu'", TextView.class);
    wxZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_tv_zhifu, "field 'vipTvZhifu' and method 'onViewClicked'");
    target.vipTvZhifu = Utils.castView(view, R.id.vip_tv_zhifu, "field 'vipTvZhifu'", TextView.class);
    vipTvZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvYhj = Utils.findRequiredViewAsType(source, R.id.vip_discount, "field 'mTvYhj'", TextView.class);
    // The coupon row is both a field and a click target, so tapping it opens the coupon picker.
    view = Utils.findRequiredView(source, R.id.vip_discount_ll, "field 'mLinYhj' and method 'onViewClicked'");
    target.mLinYhj = Utils.castView(view, R.id.vip_discount_ll, "field 'mLinYhj'", LinearLayout.class);
    mLinYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvTitleTetxt = null;
    target.vipRv = null;
    target.yhxy = null;
    target.yszc = null;
    target.vipTvMoney = null;
    target.wxZhifu = null;
    target.vipTvZhifu = null;
    target.mTvYhj = null;
    target.mLinYhj = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    wxZhifuView.setOnClickListener(null);
    wxZhifuView = null;
    vipTvZhifuView.setOnClickListener(null);
    vipTvZhifuView = null;
    mLinYhjView.setOnClickListener(null);
    mLinYhjView = null;
  }
}
