/*
 * Fills a payment bill detail page from intent extras. initView binds the views and wires the back
 * arrow and the more link, which reveals the order number row. initData reads the extras and looks
 * up the other party in ZfbShopUserModel and the card in BankCardModel. It then fills the header,
 * amount, state and detail rows and picks which rows to show. Bank-card bills (ZFBZZ_ISYHK) show
 * the card instead of the person and the progress times; with ZFBZZ_ISSHOWRECORD they also show a
 * fee worked out by getReduceCharge.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.MyUtils;
import com.fensazo.wsjtds.util.UserDataUtils;

/**
 * 支付宝收款/转账账单详情（收款账单 fun_id 30，转账账单 41：收钱、转账、转银行卡）
 */
public class ZfbBillPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_userhead)
    ImageView ivUserhead;
    @BindView(R.id.iv_userlever_icon)
    ImageView ivUserleverIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_bill_state)
    TextView tvBillState;
    @BindView(R.id.tv_fukuan_type)
    TextView tvFukuanType;
    @BindView(R.id.tv_paydeal_type)
    TextView tvPaydealType;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_get_resson)
    TextView tvGetResson;
    @BindView(R.id.tv_othercount)
    TextView tvOthercount;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.tv_make_time)
    TextView tvMakeTime;
    @BindView(R.id.tv_dealnumber)
    TextView tvDealnumber;
    @BindView(R.id.tv_dfzh)
    TextView tvDfzh;
    @BindView(R.id.cl_e_bill)
    ConstraintLayout clEBill;
    @BindView(R.id.cl_showrecord)
    ConstraintLayout clShowrecord;
    @BindView(R.id.rl_tousu)
    ConstraintLayout mTousuLayout;
    @BindView(R.id.cl_fszzxx)
    ConstraintLayout mFszzxxLayout;
    @BindView(R.id.cl_cljd)
    ConstraintLayout mCljdLayout;
    @BindView(R.id.cl_beizhu)
    ConstraintLayout mClBeizhu;
    @BindView(R.id.cl_fukuan_type)
    ConstraintLayout mClFukuanType;
    @BindView(R.id.tv_sendtime)
    TextView tvSendTime;
    @BindView(R.id.tv_dealtime)
    TextView tvDealTime;
    @BindView(R.id.tv_gettime)
    TextView tvGetTime;
    @BindView(R.id.cl_is_need_reducecharge)
    ConstraintLayout mNeedReduceLayout;
    @BindView(R.id.tv_needreducecharge)
    TextView tvReduce;
    @BindView(R.id.tv_fuwc_)
    TextView tv_fuwc_;
    @BindView(R.id.imageView46)
    ImageView imageView46;
    @BindView(R.id.cl_order_no)
    ConstraintLayout mOrderNoLayout;
    @BindView(R.id.tv_more)
    TextView mMoreText;
    @BindView(R.id.imageView52)
    ImageView userNameRightImg;

    /**
     * The same state lists as ZfbTransactionBillSetActivity, indexed by the extra ZFBZZ_DEALSTATE.
     */
    private String[] deal_states = new String[]{"处理中", "交易成功"};
    /**
     * Used instead of deal_states when fun_id is SHOT_ZFB_GETCHANGE. Both arrays have two entries,
     * so ZFBZZ_DEALSTATE must be 0 or 1.
     */
    private String[] deal_states_get = new String[]{"等待对方付款", "交易成功"};

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.zfb_zhangdan_statubar_gre);
        ivBack.setOnClickListener((View v) -> this.finish());
        // Shows the order number row and hides the link itself, so this tap works only once per
        // screen.
        mMoreText.setOnClickListener(v -> {
            mOrderNoLayout.setVisibility(View.VISIBLE);
            mMoreText.setVisibility(View.GONE);
        });
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        int fun_id = intent.getIntExtra("fun_id", -1);
        boolean isGet = intent.getBooleanExtra(FunctionCons.ZFBZZ_ISGET, false);
        boolean isYhk = intent.getBooleanExtra(FunctionCons.ZFBZZ_ISYHK, false);
        boolean isShow = intent.getBooleanExtra(FunctionCons.ZFBZZ_ISSHOWRECORD, false);
        int dealState = intent.getIntExtra(FunctionCons.ZFBZZ_DEALSTATE, 0);
        String charge = intent.getStringExtra(FunctionCons.ZFBZZ_CHARGE);
        String time = intent.getStringExtra(FunctionCons.ZFBZZ_TIME);
        // user and card may come back null; the branches below and getTrueName check for this
        // before using them.
        ZfbShopUserBean user = ZfbShopUserModel.getInstance(mContext).GetDataByID(intent.getLongExtra(FunctionCons.ZFBZZ_PERSONID, -1L));
        BankCardBean card = BankCardModel.getInstance(mContext).getCardById(intent.getStringExtra(FunctionCons.ZFBTX_CARDID));

        // The level icon is hidden for every bill, whichever branch follows.
        ivUserleverIcon.setVisibility(View.GONE);
        // A bank-card bill needs its card. With isYhk set but no card found, it falls to the
        // person branch; with neither found, the header stays as the layout has it.
        if (isYhk && card != null) {
            String bankName = UserDataUtils.getBankWidthChinaPrefix(2, card.getName());
            ivUserhead.setImageResource(MyUtils.getBankImgRes(card.getName()));
            tvUsername.setText(bankName);
            userNameRightImg.setVisibility(View.GONE);
            tvDfzh.setText("收款账户");
            // Example: bank name X, last four 1234 and a masked true name "ABC" give "X(1234)
            // *BC".
            tvOthercount.setText(bankName + "(" + card.getLast4() + ") " + getTrueName(user));
        } else if (user != null) {
            UserDataUtils.setImgUrl(mContext, ivUserhead, user.getImage());
            tvUsername.setText(user.getName());
            tvDfzh.setText("对方账户");
            tvOthercount.setText(getTrueName(user));
        }

        // A received bill shows "+" and any other shows "-", before the amount as fmtMicrometer
        // formats it.
        tvCharge.setText((isGet ? "+" : "-") + MoneyUtil.fmtMicrometer(charge));
        String[] states = fun_id == FunctionCons.SHOT_ZFB_GETCHANGE ? deal_states_get : deal_states;
        // A dealState outside 0..1 throws ArrayIndexOutOfBoundsException here.
        tvBillState.setText(states[dealState]);

        tvPaydealType.setText(isGet ? R.string.get_type : R.string.give_type);
        tvFukuanType.setText(intent.getStringExtra(FunctionCons.ZFBZZ_PAYTYPE));
        tvBeizhu.setText(isGet ? "收款理由" : "转账备注");
        tvGetResson.setText(intent.getStringExtra(FunctionCons.ZFBZZ_REASON));
        tvDealType.setText(intent.getStringExtra(FunctionCons.ZFBZZ_BILLTYPE));
        tvMakeTime.setText(time);
        String orderNumber = intent.getStringExtra(FunctionCons.ZFBZZ_ORDER_NUMBER);
        // Uses the stored order number, or, when it is empty, one that MoneyUtil.getZfBDealNumber
        // builds from the bill time.
        tvDealnumber.setText(Utils.isEmpty(orderNumber) ? MoneyUtil.getZfBDealNumber(time) : orderNumber);

        // A bank-card transfer shows its progress and, with the switch on, the service fee; a
        // transfer between people shows the history link instead.
        mCljdLayout.setVisibility(isYhk ? View.VISIBLE : View.GONE);
        mNeedReduceLayout.setVisibility(isYhk && isShow ? View.VISIBLE : View.GONE);
        clShowrecord.setVisibility(!isYhk && isShow ? View.VISIBLE : View.GONE);
        // The transfer info row appears only for outgoing bills between people: isYhk false and
        // isGet false shows it, while a received or bank-card bill hides it.
        mFszzxxLayout.setVisibility(!isYhk && !isGet ? View.VISIBLE : View.GONE);
        // The e-bill row shows only for state 1, the second entry in either state array.
        clEBill.setVisibility(dealState == 1 ? View.VISIBLE : View.GONE);
        if (isYhk) {
            // substring(5) drops the first five characters, so a null time or one shorter than
            // five characters throws here.
            tvSendTime.setText(time.substring(5));
            tvDealTime.setText(time.substring(5));
            // The arrival time is the bill time moved on by
            // ZfbMakeCashPreviewActivity.getAfterTime with 2, then cut the same way.
            tvGetTime.setText(ZfbMakeCashPreviewActivity.getAfterTime(time, 2).substring(5));
            tvReduce.setText(getReduceCharge(charge));
        }
    }

    /**
     * 对方真实姓名，未设置显示全名时隐去第一个字
     */
    private String getTrueName(ZfbShopUserBean user) {
        // A null user and a missing or empty true name all give "", so the account row shows only
        // the bank part or nothing.
        if (user == null || Utils.isEmpty(user.getTrue_name())) {
            return "";
        }
        if (user.getIs_show_allname()) {
            return user.getTrue_name();
        }
        // Masks only the first character: "ABC" becomes "*BC", and a one-character name becomes
        // "*".
        return "*" + user.getTrue_name().substring(1);
    }

    /**
     * 服务费按 0.1% 计算，最低 0.1，与提现账单相同
     */
    private String getReduceCharge(String charge) {
        // charge must parse as a float: null throws NullPointerException and text like "1,000"
        // throws NumberFormatException. Example: 5000 gives 5000 * 0.1 / 100 = 5.0.
        float reduceCharge = (float) (Float.parseFloat(charge) * 0.1 / 100);
        // Minimum fee: a charge of 50 gives 0.05, which is raised to 0.1.
        if (reduceCharge < 0.1) {
            reduceCharge = (float) 0.1;
        }
        // String.valueOf of the float, such as "5.0", is passed to fmtMicrometer for display.
        return MoneyUtil.fmtMicrometer(String.valueOf(reduceCharge));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_preview;
    }
}
