package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

/**
 * Shows the balance and coin values from the setup screen over the chosen picture.
 */
public class QQCountPreviewActivity extends BaseActivity implements View.OnTouchListener {


    @BindView(R.id.tv_countcharge)
    TextView tvCountcharge;
    @BindView(R.id.tv_qqcoincharge)
    TextView tvQqcoincharge;
    @BindView(R.id.v_back)
    View vBack;
    @BindView(R.id.ll_charge_liner)
    RelativeLayout llChargeLiner;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    float x = 0;  //触摸x轴位置
    float y = 0;  //触摸y轴位置

    @Override
    protected void initView() {
        // Fields stay null until binding, so it must come before any listener is set.
        ButterKnife.bind(this);
        tvCountcharge.setOnTouchListener(this);
        tvQqcoincharge.setOnTouchListener(this);
        vBack.setOnClickListener(view -> finish());
        JumpVip();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra is a file path that is decoded from disk into the background.
        BitmapDrawable bitmapDrawable=new BitmapDrawable(intent.getStringExtra(FunctionCons.QQCOUNT_BGPATH));
        rlBg.setBackground(bitmapDrawable);
        tvCountcharge.setText(intent.getStringExtra(FunctionCons.QQCOUNT_CHARGE));
        tvQqcoincharge.setText(intent.getStringExtra(FunctionCons.QQCOUNT_QQCOIN));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqcount_preview;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                Log.d("zeoy", "按下:" + event.getX() + " | " + event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("zeoy", "移动:" + event.getX() + " | " + event.getY());
                break;
        }
        return true;
    }

    /**
     * Adds to the current margins, so repeated calls accumulate: the charge row moves down by
     * BottomMargin and the view moves right by x.
     */
    private void setViewLocation(TextView view,int BottomMargin,int x) {
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) llChargeLiner.getLayoutParams();
        params.topMargin=params.topMargin+BottomMargin;
        llChargeLiner.setLayoutParams(params);
        LinearLayout.LayoutParams params1=(LinearLayout.LayoutParams) view.getLayoutParams();
        params1.leftMargin=params1.leftMargin+x;
        view.setLayoutParams(params1);
    }



}
