/*
 * Connects the bill preview screen's Java fields to the views in its layout and disconnects them
 * again. A constructor looks up each id under a root view, casts the result to the field's
 * declared type and stores it directly into the activity's package-visible fields. unbind later
 * resets every one of those fields to null. The binding keeps only a reference to the activity, so
 * the order is fixed: construct once after the layout is in the window, and call unbind at most
 * once.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class ZfbBillPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set in the constructor and cleared by unbind,
   * which uses a null value here to detect a repeated call.
   */
  private ZfbBillPreviewActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be inflated
   * into the activity's window when this runs, or the lookups fail.
   */
  public ZfbBillPreviewActivity_ViewBinding(ZfbBillPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
   * IllegalStateException naming the quoted field when the id is absent under source or the view
   * is not of the given class. A failure stops the constructor at that field and leaves the
   * earlier fields set.
   */
  public ZfbBillPreviewActivity_ViewBinding(ZfbBillPreviewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", ImageView.class);
    target.ivUserleverIcon = Utils.findRequiredViewAsType(source, R.id.iv_userlever_icon, "field 'ivUserleverIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
    target.tvFukuanType = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_type, "field 'tvFukuanType'", TextView.class);
    target.tvPaydealType = Utils.findRequiredViewAsType(source, R.id.tv_paydeal_type, "field 'tvPaydealType'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvGetResson = Utils.findRequiredViewAsType(source, R.id.tv_get_resson, "field 'tvGetResson'", TextView.class);
    target.tvOthercount = Utils.findRequiredViewAsType(source, R.id.tv_othercount, "field 'tvOthercount'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
    target.tvDealnumber = Utils.findRequiredViewAsType(source, R.id.tv_dealnumber, "field 'tvDealnumber'", TextView.class);
    target.tvDfzh = Utils.findRequiredViewAsType(source, R.id.tv_dfzh, "field 'tvDfzh'", TextView.class);
    target.clEBill = Utils.findRequiredViewAsType(source, R.id.cl_e_bill, "field 'clEBill'", ConstraintLayout.class);
    target.clShowrecord = Utils.findRequiredViewAsType(source, R.id.cl_showrecord, "field 'clShowrecord'", ConstraintLayout.class);
    // The field name and the id differ here and for userNameRightImg below; whatever view carries
    // this id must be a ConstraintLayout, or the type check throws.
    target.mTousuLayout = Utils.findRequiredViewAsType(source, R.id.rl_tousu, "field 'mTousuLayout'", ConstraintLayout.class);
    target.mFszzxxLayout = Utils.findRequiredViewAsType(source, R.id.cl_fszzxx, "field 'mFszzxxLayout'", ConstraintLayout.class);
    target.mCljdLayout = Utils.findRequiredViewAsType(source, R.id.cl_cljd, "field 'mCljdLayout'", ConstraintLayout.class);
    target.mClBeizhu = Utils.findRequiredViewAsType(source, R.id.cl_beizhu, "field 'mClBeizhu'", ConstraintLayout.class);
    target.mClFukuanType = Utils.findRequiredViewAsType(source, R.id.cl_fukuan_type, "field 'mClFukuanType'", ConstraintLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_dealtime, "field 'tvDealTime'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGetTime'", TextView.class);
    target.mNeedReduceLayout = Utils.findRequiredViewAsType(source, R.id.cl_is_need_reducecharge, "field 'mNeedReduceLayout'", ConstraintLayout.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_needreducecharge, "field 'tvReduce'", TextView.class);
    target.tv_fuwc_ = Utils.findRequiredViewAsType(source, R.id.tv_fuwc_, "field 'tv_fuwc_'", TextView.class);
    target.imageView46 = Utils.findRequiredViewAsType(source, R.id.imageView46, "field 'imageView46'", ImageView.class);
    target.mOrderNoLayout = Utils.findRequiredViewAsType(source, R.id.cl_order_no, "field 'mOrderNoLayout'", ConstraintLayout.class);
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMoreText'", TextView.class);
    // Bound from the id imageView52; the field name is the one the activity code uses, not the id.
    target.userNameRightImg = Utils.findRequiredViewAsType(source, R.id.imageView52, "field 'userNameRightImg'", ImageView.class);
  }

  /**
   * Clears the reference first and then each field, so the activity stops holding its views; a
   * second call finds target null and throws rather than silently doing nothing.
   */
  @Override
  public void unbind() {
    ZfbBillPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulling list must mirror the constructor's assignments; a field assigned there but not
    // cleared here would keep its view after unbind.
    target.ivBack = null;
    target.ivUserhead = null;
    target.ivUserleverIcon = null;
    target.tvUsername = null;
    target.tvCharge = null;
    target.tvBillState = null;
    target.tvFukuanType = null;
    target.tvPaydealType = null;
    target.tvBeizhu = null;
    target.tvGetResson = null;
    target.tvOthercount = null;
    target.tvDealType = null;
    target.tvMakeTime = null;
    target.tvDealnumber = null;
    target.tvDfzh = null;
    target.clEBill = null;
    target.clShowrecord = null;
    target.mTousuLayout = null;
    target.mFszzxxLayout = null;
    target.mCljdLayout = null;
    target.mClBeizhu = null;
    target.mClFukuanType = null;
    target.tvSendTime = null;
    target.tvDealTime = null;
    target.tvGetTime = null;
    target.mNeedReduceLayout = null;
    target.tvReduce = null;
    target.tv_fuwc_ = null;
    target.imageView46 = null;
    target.mOrderNoLayout = null;
    target.mMoreText = null;
    target.userNameRightImg = null;
  }
}
