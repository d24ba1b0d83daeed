package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ZfbYuebaoPreviewActivity_ViewBinding implements Unbinder {
  private ZfbYuebaoPreviewActivity target;

  @UiThread
  public ZfbYuebaoPreviewActivity_ViewBinding(ZfbYuebaoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbYuebaoPreviewActivity_ViewBinding(ZfbYuebaoPreviewActivity target, View source) {
    this.target = target;

    target.vBack = Utils.findRequiredView(source, R.id.v_back, "field 'vBack'");
    target.tvYestodayGet = Utils.findRequiredViewAsType(source, R.id.tv_yestoday_get, "field 'tvYestodayGet'", TextView.class);
    target.tvAllCharge = Utils.findRequiredViewAsType(source, R.id.tv_all_charge, "field 'tvAllCharge'", TextView.class);
    target.tvAllGetcharge = Utils.findRequiredViewAsType(source, R.id.tv_all_getcharge, "field 'tvAllGetcharge'", TextView.class);
    target.tv7daysGet = Utils.findRequiredViewAsType(source, R.id.tv_7days_get, "field 'tv7daysGet'", TextView.class);
    target.llMove = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'llMove'", ConstraintLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfbYuebaoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBack = null;
    target.tvYestodayGet = null;
    target.tvAllCharge = null;
    target.tvAllGetcharge = null;
    target.tv7daysGet = null;
    target.llMove = null;
    target.rl_bg = null;
  }
}
