/*
 * Shows a preview built from two screen images and a time string taken from Intent extras, and
 * lets the user drag the ivMyScreen image. The touch listener records where a press starts and, on
 * each move, setViewLocation shifts the image by changing its top and right margins.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

public class WxAloneShipinPreviewActivity extends BaseActivity {


    @BindView(R.id.iv_other_screen)
    ImageView ivOtherScreen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_my_screen)
    ImageView ivMyScreen;


    /**
     * Touch position at ACTION_DOWN, in the view's own coordinates.
     */
    private float xmargin;
    private float ymargin;

    @Override
    protected void initView() {
        checkVipNeed();
        ButterKnife.bind(this);

        initStatuBar(R.color.wx_shipingstatubair);

        ivMyScreen.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    xmargin = event.getX();
                    ymargin = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // x is start minus current because the view is placed by its right margin. A
                    // finger moving from x 50 to 70 gives -20, which shrinks rightMargin by 20
                    // pixels and moves the image right.
                    setViewLocation((int) (xmargin - event.getX()), (int) (event.getY() - ymargin));
                    break;
                default:
                    break;
            }
            // Returning true consumes the gesture, which keeps ACTION_MOVE events coming to this
            // listener.
            return true;
        });

        JumpVip();
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        trySetImage(ivMyScreen, intent.getStringExtra(FunctionCons.SCREEN_MY));
        trySetImage(ivOtherScreen, intent.getStringExtra(FunctionCons.SCREEN_OTHER));
        tvTime.setText(intent.getStringExtra(FunctionCons.TIME));

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_shipin_preview;
    }

    private void setViewLocation(int x, int y) {
        // The cast requires ivMyScreen's parent to be a ConstraintLayout, and the margins
        // accumulate across calls.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivMyScreen.getLayoutParams();
        params.topMargin += y;
        params.rightMargin += x;
        ivMyScreen.setLayoutParams(params);
    }

}
