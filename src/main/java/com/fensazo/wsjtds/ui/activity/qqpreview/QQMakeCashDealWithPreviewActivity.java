package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Pending withdrawal detail screen built from the time, amount and card text in the intent.
 */
public class QQMakeCashDealWithPreviewActivity extends BaseActivity {


    @BindView(R.id.v_qqblacktitle)
    View view;
    @BindView(R.id.tv_finsh)
    TextView tvFinsh;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_charge1)
    TextView tvCharge1;
    @BindView(R.id.tv_charge2)
    TextView tvCharge2;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_dealnum)
    TextView tvDealnum;

    @Override
    protected void initView() {
        initQQstatubar();
        tvFinsh.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String timeCurrent=intent.getStringExtra(FunctionCons.MAKECASH_TIME);
        String makecashDealNum=MoneyUtil.getQQDealNum(timeCurrent);
        tvDealnum.setText(makecashDealNum);
        String possibleTime=getPossiblTime(timeCurrent);
        tvTime3.setText(possibleTime);
        // Expects the "yyyy-MM-dd HH:mm" form. Characters 5 to 15 give "MM-dd HH:mm" and drop the
        // year. A shorter or null string throws.
        String time123= timeCurrent.substring(5,16);
        tvTime1.setText(time123);
        tvTime2.setText(time123);
        String chargeStr=intent.getStringExtra(FunctionCons.MAKECASH_CHARGE)+"元";
        tvCharge1.setText(chargeStr);
        tvCharge2.setText(chargeStr);
        tvBankcardinfo.setText(intent.getStringExtra(FunctionCons.MAKECASH_CARDINFO));
    }

    /**
     * Returns the following day's month and day with a fixed 23:59. If the time string cannot be
     * parsed, today's date is used instead.
     */
    private String getPossiblTime(String timeCurrent){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date date = simpleDateFormat.parse(timeCurrent);
            Calendar cal= Calendar.getInstance();
            cal.setTime(date);
            // Calendar is lenient by default, so adding one to the last day of a month rolls into
            // the next month.
            cal.set(Calendar.DATE,cal.get(Calendar.DATE)+1);
            return TimeToStringUtils.geFormatTime(cal,"MM-dd 23:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return TimeToStringUtils.geFormatTime(Calendar.getInstance(),"MM-dd 23:59");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqmake_cash_deal_with_preview;

    }

    private void initQQstatubar() {
        initStatuBar();
        setTheme(R.style.AppTheme_NoActionBar);
        int statusBarHeight1 = -1;
// 获取status_bar_height资源的
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
//根据资源ID获取响应的尺寸值
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }
        // The placeholder bar above the title is sized to the status bar height, because the
        // translucent window lets content draw under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        view.setLayoutParams(layoutParams);
        StatusBarCompat.setTranslucent(this.getWindow(), true);
    }


}
