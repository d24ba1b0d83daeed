/*
 * Shows a static success screen on a black title bar whose left text reads "提现成功". The views are
 * bound by ButterKnife, and both the back icon and the ss_carry_out button just close the screen.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

public class SubmittedSuccessfullyActivity extends BaseActivity {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_tetxt)
    TextView tvTitleTetxt;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.ss_carry_out)
    TextView ssCarryOut;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_submitted_successfully;
    }

    @Override
    protected void initView() {
        // Binding must happen first, because every annotated field used below is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        initStatuBar(R.color.black);
        linearLayout.setBackgroundResource(R.color.black);
        // The centred title is hidden, and the left title shows the message in its place.
        tvTitleTetxt.setVisibility(View.GONE);
        tvTitleLeft.setText("提现成功");
        tvTitleLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    /**
     * The two ids share one handler, and both finish the activity; any other id does nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.ss_carry_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
            case R.id.ss_carry_out:
                finish();
                break;
        }
    }
}
