package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

/**
 * Binder for QQRedBagPreviewActivity. The constructor assigns every bound view field, and unbind
 * clears them all.
 */
public class QQRedBagPreviewActivity_ViewBinding implements Unbinder {
	private QQRedBagPreviewActivity target;
	
	public QQRedBagPreviewActivity_ViewBinding(QQRedBagPreviewActivity target) {
		// Views are looked up under the window's decor view, so the content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}
	
	public QQRedBagPreviewActivity_ViewBinding(QQRedBagPreviewActivity target, View source) {
		this.target = target;
		
		// findRequiredViewAsType throws if the id is not found or the view has a different type.
		// The quoted field name appears in that error message. Each id here must match the
		// @BindView on the same field.
		target.llQqTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_qq_title_back, "field 'llQqTitleBack'", LinearLayout.class);
		target.tvQqredbagPreWishtext = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_pre_wishtext, "field 'tvQqredbagPreWishtext'", TextView.class);
		target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
		target.qqRedbgClCharg = Utils.findRequiredViewAsType(source, R.id.qq_redbg_cl_charg, "field 'qqRedbgClCharg'", ConstraintLayout.class);
		target.ivQqredbagSendericon = Utils.findRequiredViewAsType(source, R.id.iv_qqredbag_sendericon, "field 'ivQqredbagSendericon'", ImageView.class);
		target.tvQqredbagBagtip = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_bagtip, "field 'tvQqredbagBagtip'", TextView.class);
		target.tvQqredbagWhoredbag = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_whoredbag, "field 'tvQqredbagWhoredbag'", TextView.class);
		target.ivIncQqredbagUsericon = Utils.findRequiredViewAsType(source, R.id.iv_inc_qqredbag_usericon, "field 'ivIncQqredbagUsericon'", ImageView.class);
		target.tvIncQqredUsername = Utils.findRequiredViewAsType(source, R.id.tv_inc_qqred_username, "field 'tvIncQqredUsername'", TextView.class);
		target.tvIncQqredTime = Utils.findRequiredViewAsType(source, R.id.tv_inc_qqred_time, "field 'tvIncQqredTime'", TextView.class);
		target.tvQqredbagUercharge = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_uercharge, "field 'tvQqredbagUercharge'", TextView.class);
		target.llQqredbagBottomtip = Utils.findRequiredViewAsType(source, R.id.ll_qqredbag_bottomtip, "field 'llQqredbagBottomtip'", LinearLayout.class);
		target.clGetuser = Utils.findRequiredViewAsType(source, R.id.cl_getuser, "field 'clGetuser'", ConstraintLayout.class);
		target.tvQqredbagCharge = Utils.findRequiredViewAsType(source, R.id.tv_qqredbag_charge, "field 'tvQqredbagCharge'", TextView.class);
	}
	
	@Override
	public void unbind() {
		QQRedBagPreviewActivity target = this.target;
		// unbind may run only once. A second call fails here because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Dropping every view reference keeps the activity from holding views after unbind.
		target.llQqTitleBack = null;
		target.tvQqredbagPreWishtext = null;
		target.linearLayout = null;
		target.qqRedbgClCharg = null;
		target.ivQqredbagSendericon = null;
		target.tvQqredbagBagtip = null;
		target.tvQqredbagWhoredbag = null;
		target.ivIncQqredbagUsericon = null;
		target.tvIncQqredUsername = null;
		target.tvIncQqredTime = null;
		target.tvQqredbagUercharge = null;
		target.llQqredbagBottomtip = null;
		target.clGetuser = null;
		target.tvQqredbagCharge = null;
	}
}
