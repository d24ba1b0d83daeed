/*
 * Builds a transfer-detail preview screen from Intent extras. initView binds the views, makes the
 * back arrow close the screen, hides the title text, right-hand text and divider, paints the title
 * bar white and calls JumpVip. initData calls checkVipNeed, fills in the send and receive times
 * and the amount, then uses the TRANSFER_ISGET flag to choose between a receiver view with the
 * balance row and a sender view without it.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

public class WxTransferPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.tv_wx_titile_titletext)
    TextView tvWxTitileTitletext;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_wx_title_righttext)
    TextView tvWxTitleRighttext;
    @BindView(R.id.tv_whohasget)
    TextView tvWhohasget;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_charge_tip)
    TextView tvChargeTip;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_sendtime)
    TextView tvSendtime;
    @BindView(R.id.ll_lqt)
    LinearLayout mLQTLayout;
    @BindView(R.id.lqt)
    TextView lqt;
    @BindView(R.id.linearLayout10)
    ConstraintLayout constraintLayoutTitle;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.colorWhite,true);
        ivWxTitileLeft.setOnClickListener(v -> {
            finish();
        });
        // The title text is set but hidden on the next line, so it only shows if that visibility
        // is changed.
        tvWxTitileTitletext.setText("交易详情");
        tvWxTitileTitletext.setVisibility(View.GONE);
        tvWxTitleRighttext.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        tvWxTitleRighttext.setVisibility(View.GONE);
        constraintLayoutTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        String sendTime = intent.getStringExtra(FunctionCons.TRANSFER_SEND_TIME);
        tvSendtime.setText(sendTime);
        String getTime = intent.getStringExtra(FunctionCons.TRANSFER_GET_TIME);
        tvGettime.setText(getTime);
        String charge = intent.getStringExtra(FunctionCons.TRANSFER_CHARGE);
        // The amount is shown exactly as passed, with no currency prefix, unlike the other preview
        // screens.
        tvCharge.setText(charge);
        // This screen uses a different bundled font from the payment-success screen; a missing
        // asset makes createFromAsset throw.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
        tvCharge.setTypeface(typeFace);
        // A missing flag defaults to true, which selects the receiver branch.
        boolean isGet = intent.getBooleanExtra(FunctionCons.TRANSFER_ISGET, true);
        if (isGet) {
            // Here TRANSFER_NAME carries the rate figure, e.g. "2.5" gives "零钱通 七日年化2.5%"; in the
            // else branch the same extra is the payee name, e.g. "Amy" gives "Amy已收款".
            String lq = "零钱通 七日年化"+intent.getStringExtra(FunctionCons.TRANSFER_NAME)+"%";
            lqt.setText(lq);
            tvWhohasget.setText("你已收款");
            tvChargeTip.setVisibility(View.VISIBLE);
            tvChargeTip.setTextColor(getResources().getColor(R.color.wx_transfer_tip_blue));
            tvChargeTip.setText("零钱余额");
            mLQTLayout.setVisibility(View.VISIBLE);
        } else {
            String yishoukuan = intent.getStringExtra(FunctionCons.TRANSFER_NAME) + "已收款";
            tvWhohasget.setText(yishoukuan);
            tvChargeTip.setVisibility(View.VISIBLE);
            tvChargeTip.setTextColor(getResources().getColor(R.color.wx_transfer_tip_blue_01));
            tvChargeTip.setText("已存入对方零钱中");
            // The balance row is hidden for the sender view and shown for the receiver view, so
            // each branch sets it explicitly.
            mLQTLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transfer_preview;
    }
}
