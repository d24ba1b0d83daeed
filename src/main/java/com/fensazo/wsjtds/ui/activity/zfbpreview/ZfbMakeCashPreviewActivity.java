/*
 * Shows a cash-withdrawal detail screen built from intent extras. initData looks up the bank card
 * by the id extra and fills in the amount, an optional fee row and three progress times. It then
 * derives the creation time and a deal number from the make-time extra. getAfterTime shifts the
 * get-time extra by two minutes for the arrival time, and getReduceCharge supplies the fee.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.MyUtils;
import com.fensazo.wsjtds.util.UserDataUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ZfbMakeCashPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bankicon)
    ImageView ivBankicon;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_cash_charge)
    TextView tvCashCharge;
    @BindView(R.id.cl_is_need_reducecharge)
    ConstraintLayout clIsNeedReducecharge;
    @BindView(R.id.tv_sendtime)
    TextView tvSendtime;
    @BindView(R.id.tv_dealtime)
    TextView tvDealtime;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_bankcardinfo)
    TextView tvBankcardinfo;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.tv_creattime)
    TextView tvCreattime;
    @BindView(R.id.tv_dealnumber)
    TextView tvDealnumber;
    @BindView(R.id.tv_needreducecharge)
    TextView tvNeedReduceCharge;

    @BindView(R.id.cl_order_no)
    ConstraintLayout mOrderNoLayout;
    @BindView(R.id.tv_more)
    TextView mMoreText;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.zfb_zhangdan_statubar_gre);
        ivBack.setOnClickListener((View v) -> this.finish());
        JumpVip();

        // One-way toggle: the more text hides itself after revealing the order row, leaving no
        // control to collapse it again.
        mMoreText.setOnClickListener(v -> {
            mOrderNoLayout.setVisibility(View.VISIBLE);
            mMoreText.setVisibility(View.GONE);
        });
    }

    /*
     *  @Description: 给一个时间字符串，计算amin分钟后的时间；解析失败时原样返回
     */
    public static String getAfterTime(String sdate, int amin) {
        // Only minute precision is kept: parse(String) reads from the start and ignores trailing
        // text such as seconds, and the result is formatted back without them.
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date;
        try {
            date = sf.parse(sdate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, amin);
            // Calendar carries the overflow, so 23:59 plus 2 minutes becomes 00:01 of the
            // following day.
            return sf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdate;
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        String BankCardId = intent.getStringExtra(FunctionCons.ZFBTX_CARDID);
        // When no card matches, the icon, bank name and card info keep whatever the layout holds;
        // the rest of the screen is still filled.
        BankCardBean card = BankCardModel.getInstance(mContext).getCardById(BankCardId);
        if (card != null) {
            ivBankicon.setImageResource(MyUtils.getBankImgRes(card.getName()));
            String bankWidthChinaPrefix = UserDataUtils.getBankWidthChinaPrefix(2                       , card.getName());
            tvBankname.setText(bankWidthChinaPrefix);
            String last4 = card.getLast4();
            String name = intent.getStringExtra(FunctionCons.ZFBTX_NAME);
            tvBankcardinfo.setText(bankWidthChinaPrefix + " (" + last4 + ") " + name);
        }
        tvCashCharge.setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.ZFBTX_CHARGE)));
        boolean isNeedReduce = intent.getBooleanExtra(FunctionCons.ZFBTX_ISNEEDREDUCE, false);
        if (isNeedReduce) {
            clIsNeedReducecharge.setVisibility(View.VISIBLE);
            // 手续费按照0.1%计算
            tvNeedReduceCharge.setText(getReduceCharge(intent));
        } else {
            clIsNeedReducecharge.setVisibility(View.GONE);
        }
        // substring(5) drops the first five characters, which in a yyyy-MM-dd HH:mm string are the
        // year and its dash, leaving MM-dd HH:mm; the extra must be at least five characters long.
        tvSendtime.setText(intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME).substring(5));
        tvDealtime.setText(intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME).substring(5));
        // The arrival time is the get-time extra moved forward two minutes, then trimmed the same
        // way.
        String getTime = getAfterTime(intent.getStringExtra(FunctionCons.ZFBTX_GETTIME), 2);
        tvGettime.setText(getTime.substring(5));

        tvDealType.setText(intent.getStringExtra(FunctionCons.ZFBTX_BILLTYPE));
        tvCreattime.setText(intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME));

        String makeTime = intent.getStringExtra(FunctionCons.ZFBTX_MAKETIME);
        tvDealnumber.setText(MoneyUtil.getZfBDealNumber(makeTime));


    }

    //计算手续费
    private String getReduceCharge(Intent intent) {
        // A missing extra throws NullPointerException and a non-numeric one throws
        // NumberFormatException; this runs only on the branch that shows the fee row.
        float charge = Float.parseFloat(Objects.requireNonNull(intent.getStringExtra(FunctionCons.ZFBTX_CHARGE)));
        // Example: a charge of 2000 gives 2000 × 0.1 / 100 = 2.0, while any charge below 100 falls
        // under the floor, so 50 gives 0.05 and is raised.
        float reduceCharge = (float) (charge * 0.1 / 100);
        //最低手续费为0.1
        if (reduceCharge < 0.1) {
            reduceCharge = (float) 0.1;
        }
        return MoneyUtil.fmtMicrometer(String.valueOf(reduceCharge));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_make_cash_preview;
    }
}
