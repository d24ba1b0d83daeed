package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.ImageLoader;

/**
 * Shows a QQ-style red packet preview. Sender, receiver, time, amount, wish text and send
 * direction all come from intent extras.
 */
public class QQRedBagPreviewActivity extends BaseActivity {
	@BindView(R.id.ll_qq_title_back)
	LinearLayout llQqTitleBack;
	@BindView(R.id.tv_qqredbag_pre_wishtext)
	TextView tvQqredbagPreWishtext;
	@BindView(R.id.linearLayout)
	LinearLayout linearLayout;
	@BindView(R.id.qq_redbg_cl_charg)
	ConstraintLayout qqRedbgClCharg;
	@BindView(R.id.iv_qqredbag_sendericon)
	ImageView ivQqredbagSendericon;
	@BindView(R.id.tv_qqredbag_bagtip)
	TextView tvQqredbagBagtip;
	@BindView(R.id.tv_qqredbag_whoredbag)
	TextView tvQqredbagWhoredbag;
	@BindView(R.id.iv_inc_qqredbag_usericon)
	ImageView ivIncQqredbagUsericon;
	@BindView(R.id.tv_inc_qqred_username)
	TextView tvIncQqredUsername;
	@BindView(R.id.tv_inc_qqred_time)
	TextView tvIncQqredTime;
	@BindView(R.id.tv_qqredbag_uercharge)
	TextView tvQqredbagUercharge;
	@BindView(R.id.ll_qqredbag_bottomtip)
	LinearLayout llQqredbagBottomtip;
	@BindView(R.id.cl_getuser)
	ConstraintLayout clGetuser;
	@BindView(R.id.tv_qqredbag_charge)
	TextView tvQqredbagCharge;
	private ShopUserModel shopUserModel;
	private ShopUserBean user_send;
	private ShopUserBean user_get;
	
	@Override
	protected int getLayoutID() {
		return R.layout.activity_qqred_bag_preview;
	}
	
	@Override
	protected void initView() {
		initStatuBar(R.color.color_qqredbg_titile_bg);
		ButterKnife.bind(this);
		// initData sets this view again from the REDBAG_TIME extra.
		tvIncQqredTime.setText("2018年2月7日15:36:59");
		JumpVip();
	}
	
	@Override
	protected void initData() {
		checkVipNeed();//检查这是是否显示会员用户
		shopUserModel = ShopUserModel.getInstanse(mContext);
		Intent intent = getIntent();
		// The id is -1 when the extra is absent. If getUserById returns null, the sender avatar
		// and title keep their layout defaults.
		long senderId = intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID, -1);
		user_send = shopUserModel.getUserById(senderId);
		if (user_send != null) {
			ImageLoader.getInstance().loadCircleImage(mContext, ivQqredbagSendericon, user_send.getImage());
			tvQqredbagWhoredbag.setText(user_send.getName() + "的红包");
		}
		long getId = intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1);
		user_get = shopUserModel.getUserById(getId);
		if (user_get != null) {
			ImageLoader.getInstance().loadCircleImage(mContext, ivIncQqredbagUsericon, user_get.getImage());
			tvIncQqredUsername.setText(user_get.getName());
		}
		// getStringExtra returns null for a missing key. setText(null) then shows empty text.
		String time = intent.getStringExtra(FunctionCons.REDBAG_TIME);
		tvIncQqredTime.setText(time);
		String charge = intent.getStringExtra(FunctionCons.REDBAG_CHARGE);
		tvQqredbagCharge.setText(charge);
		String wishText = intent.getStringExtra(FunctionCons.REDBAG_WISH);
		tvQqredbagPreWishtext.setText(wishText);
		// If REDBAG_CHARGE is absent, the concatenation gives the literal text "null元".
		tvQqredbagUercharge.setText(charge + "元");
		// The default is true, so the bottom tip stays hidden unless the caller passes false.
		boolean isSend = intent.getBooleanExtra(FunctionCons.REDBAG_ISSEND, true);
		if (isSend) {
			llQqredbagBottomtip.setVisibility(View.GONE);
		} else {
			llQqredbagBottomtip.setVisibility(View.VISIBLE);
		}
		
	}
}
