package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;

public class ZfbYuebaoPreviewActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.tv_yestoday_get)
    TextView tvYestodayGet;
    @BindView(R.id.tv_all_charge)
    TextView tvAllCharge;
    @BindView(R.id.tv_all_getcharge)
    TextView tvAllGetcharge;
    @BindView(R.id.tv_7days_get)
    TextView tv7daysGet;
    @BindView(R.id.ll_move)
    ConstraintLayout llMove;
    @BindView(R.id.v_back)
    View vBack;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;



    float x = 0;
    float y = 0;


    @Override
    protected int getLayoutID() {
        return  R.layout.activity_zfb_yuebao_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        vBack.setOnClickListener((View v)->{finish();});
        llMove.setOnTouchListener(this);
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        BitmapDrawable bDrawable=new BitmapDrawable(intent.getStringExtra(FunctionCons.YEB_BG));
        rl_bg.setBackground(bDrawable);
        String allcharge = "" + MoneyUtil.fmtMicrometer(
                intent.getStringExtra(FunctionCons.YEB_ALL_CHARGE));
        tvAllCharge.setText(allcharge);

        Typeface tf = Typeface.createFromAsset(getAssets(), "alipay_number.ttf");
        tvAllCharge.setTypeface(tf);
        tvYestodayGet.setTypeface(tf);
        tvAllGetcharge.setTypeface(tf);
        tv7daysGet.setTypeface(tf);
        tvAllGetcharge.setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.YEB_ALL_GETCHARGE)));

        tv7daysGet.setText(get4number(intent.getStringExtra(FunctionCons.YEB_7_DAYSGET)));

        CaculaterYestordayGet(intent);

    }


    private void CaculaterYestordayGet(Intent sIntent){
       float chage = Float.valueOf(sIntent.getStringExtra(FunctionCons.YEB_ALL_CHARGE));
       float sevendaysget = Float.valueOf(sIntent.getStringExtra(FunctionCons.YEB_7_DAYSGET));
       float year_get = chage * sevendaysget / 100;
       year_get/=365;
       tvYestodayGet.setText(MoneyUtil.getCharge(year_get+""));
    }

    private String get4number(String input){
        String out = "";
        if(!input.contains(".")){
            out = input+".0000";
        }else{
            String [] ss = input.split("\\.");
            if(ss.length>1){
                String end = ss[1];
                switch (end.length()){
                    case 0:
                        out = input+"0000";
                        break;
                    case 1:
                        out = input+"000";
                        break;
                    case 2:
                        out = input+"00";
                        break;
                    case 3:
                        out = input+"0";
                        break;
                    default:
                        out = ss[0]+"."+ss[1].substring(0,4);
                        break;
                }
            }else{
                out = input+"0000";
            }

        }
        return out;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                llMove.setBackgroundColor(getResources().getColor(R.color.grey));

                break;
            case MotionEvent.ACTION_MOVE:
                int movex = (int) (event.getX() - x);
                int movey = (int) (event.getY() - y);
                setViewLocation(movex, movey);
                break;
            case MotionEvent.ACTION_UP:
                llMove.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
        return true;
    }

    /**
     * 设置组件位置变化（只在纵向移动）
     */
    private void setViewLocation(int x, int y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llMove.getLayoutParams();
        // 获取当前组件离顶部的距离
        int topMargin_this = params.topMargin;
        int topSide = y;
        params.topMargin = topMargin_this + topSide;
        // 更新显示位置
        llMove.setLayoutParams(params);
    }
}
