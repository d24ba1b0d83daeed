/*
 * Collects a withdrawal amount, time, bank card and display options, then opens one of three
 * preview screens with them as intent extras. initData reads fun_id from the intent and shapes the
 * form. For 22 it hides the status radio group; for 33 it hides the fee switch row and selects the
 * left status. The card comes back from BankCardListActivity through onActivityResult and the time
 * from a CustomDatePicker. PreView checks the card and the amount, then builds the intent for the
 * preview that matches fun_id and, for 33, the chosen status.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQMakeCashDealWithPreviewActivity;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQMakeCashHasgetPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMakeCashPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WxQQMakeCashActivity extends BaseActivity {
    private int fun_id;
    private RadioGroup radioGroup;
    private EditText et_cash_charge;
    private TextView tv_time, tv_bank_card;
    private SwitchCompat sc_cash_reduce;
    /**
     * Current time as "yyyy-MM-dd HH:mm", set in initData. It is the time label's default and the
     * last argument given to the date picker.
     */
    private String now;
    /**
     * Card chosen in BankCardListActivity; PreView will not continue while it is null.
     */
    private BankCardBean bankCardBean;

    @Override
    protected void initView() {
        initStatuBar();
        radioGroup = (RadioGroup) findViewById(R.id.rg_include);
        et_cash_charge = (EditText) findViewById(R.id.et_transfer_charge);
        tv_time = (TextView) findViewById(R.id.tv_sendtime);
        tv_bank_card = (TextView) findViewById(R.id.tv_cash_card);
        sc_cash_reduce = (SwitchCompat) findViewById(R.id.sc_include_swithbar);

        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.cash_state);
        ((TextView) findViewById(R.id.tv_include_text)).setText(R.string.show_reduce);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.has_count);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.doing);
        et_cash_charge.addTextChangedListener(new MoneyTextWatcher<>(et_cash_charge));
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The disclaimer flag is read as soon as showDisclaimer returns. The preview
                // therefore opens only if "is_confirm_disclaimer" is already true in SpUtils at
                // that moment.
                showDisclaimer();
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    PreView();
                }
            }
        });
        findViewById(R.id.ll_cash_time).setOnClickListener(view ->
                ShowTimePicker());
        findViewById(R.id.ll_cash_card).setOnClickListener(view ->
                ShowCardPicker());
    }

    private void ShowCardPicker() {
        Intent intent = new Intent(mContext, BankCardListActivity.class);
        intent.putExtra("come_from", 1);
        // Request code 11 is the one matched in onActivityResult.
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The non-short-circuit & between the first two tests gives the same result as &&, since
        // neither test has side effects.
        if (requestCode == 11 & resultCode == RESULT_OK && data != null) {
            bankCardBean = BankCardModel.getInstance(mContext).getCardById(data.getStringExtra("bank_card_id"));
            StringBuilder sb = new StringBuilder();
            // If the id matches no card, bankCardBean is null and the label is set to an empty
            // string. Otherwise the label reads name(last4).
            if (bankCardBean != null) {
                sb.append(bankCardBean.getName()).append("(").append(bankCardBean.getLast4()).append(")");
            }
            tv_bank_card.setText(sb.toString());
        }
    }

    private void ShowTimePicker() {
        // Takes a fixed start string and now, so now must be set by initData before the picker
        // opens.
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar) {
                // Only the picked Calendar is used, formatted without seconds even though
                // showSecondTime(true) is set.
                tv_time.setText(TimeToStringUtils.geFormatTime(calendar, "yyyy-MM-dd HH:mm"));
            }
        }, "2012-1-25 17:56", now);
        customDatePicker.show(tv_time.getText().toString());
        customDatePicker.showSecondTime(true);
    }

    private void PreView() {
        // A fun_id other than 22 or 33 makes the preview button do nothing.
        switch (fun_id) {
            case 22:
                Intent intent1 = new Intent(mContext, WxMakeCashPreviewActivity.class);
                // The long fun_id from this screen's own intent is passed on unchanged.
                intent1.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                // The card and the amount are both required. Each missing one shows a toast and
                // returns before any screen opens.
                if (bankCardBean == null) {
                    showToastShort(R.string.chose_card_first);
                    return;
                }
                String s = et_cash_charge.getText().toString();
                if (Utils.isEmpty(s)) {
                    showToastShort(R.string.charge_notnull);
                    return;
                }
                intent1.putExtra(FunctionCons.MAKECASH_CHARGE, MoneyUtil.getCharge(s));
                String name = bankCardBean.getName();
                String last4 = bankCardBean.getLast4();
                // This preview's card text is "name 尾号last4"; the 33 branch formats it differently
                // for each status.
                intent1.putExtra(FunctionCons.MAKECASH_CARDINFO, name + " 尾号" + last4);
                intent1.putExtra(FunctionCons.MAKECASH_TIME, tv_time.getText().toString());
                boolean isNeedcharge = sc_cash_reduce.isChecked();
                // The switch state goes to the preview as a boolean under MAKECASH_ISNEEDCHARGE.
                intent1.putExtra(FunctionCons.MAKECASH_ISNEEDCHARGE, isNeedcharge);
                startActivity(intent1);
                break;
            case 33:
                Intent intent2 = new Intent();
                if (bankCardBean == null) {
                    showToastShort(R.string.chose_card_first);
                    return;
                }
                String s1 = et_cash_charge.getText().toString();
                if (Utils.isEmpty(s1)) {
                    showToastShort(R.string.charge_notnull);
                    return;
                }
                intent2.putExtra(FunctionCons.MAKECASH_CHARGE, MoneyUtil.getCharge(s1));
                intent2.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                // The status radio picks the target. Left opens QQMakeCashHasgetPreviewActivity
                // with "name储蓄卡(last4)"; right opens QQMakeCashDealWithPreviewActivity with a
                // hyphen before 储蓄卡.
                int i = radioGroup.getCheckedRadioButtonId();
                switch (i) {
                    case R.id.rb_include_left:
                        String name1 = bankCardBean.getName();
                        String last41 = bankCardBean.getLast4();
                        intent2.putExtra(FunctionCons.MAKECASH_CARDINFO, name1 + "储蓄卡" + "(" + last41 + ")");
                        intent2.putExtra(FunctionCons.MAKECASH_TIME, tv_time.getText().toString());
                        intent2.setClass(mContext, QQMakeCashHasgetPreviewActivity.class);
                        startActivity(intent2);
                        break;
                    case R.id.rb_include_right:
                        String name2 = bankCardBean.getName();
                        String last42 = bankCardBean.getLast4();
                        intent2.putExtra(FunctionCons.MAKECASH_CARDINFO, name2 + "-储蓄卡" + "(" + last42 + ")");
                        String s2 = tv_time.getText().toString();
                        intent2.putExtra(FunctionCons.MAKECASH_TIME, s2);
                        intent2.setClass(mContext, QQMakeCashDealWithPreviewActivity.class);
                        startActivity(intent2);
                        break;
                }
                break;
        }

    }

    @Override
    protected void initData() {
        // The long extra is narrowed to int. The default -1 matches no case, so the title stays
        // unset and both rows stay visible.
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        // The same pattern, with Locale.CHINA, is used when formatting picker results, so the
        // label keeps one format.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = df.format(new Date());
        tv_time.setText(now);
        switch (fun_id) {
            case 22:
                setTitle(getString(R.string.shot_wx_makecash));
                findViewById(R.id.iclude_cash_state).setVisibility(View.GONE);
                break;
            case 33:
                setTitle(getString(R.string.shot_qq_makecash));
                // Preselecting the left status gives the inner switch in PreView a checked button
                // from the start.
                radioGroup.check(R.id.rb_include_left);
                findViewById(R.id.cash_ruduce).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_qqmake_cash;
    }
}
