/*
 * Collects the details of a withdrawal record and passes them to ZfbMakeCashPreviewActivity. The
 * user picks a bank card through BankCardListActivity, enters the card holder name and amount,
 * sets two times with a date picker, types a category in an edit dialog, and toggles whether a fee
 * is shown. Both times start at the current minute from initData. The preview starts only after
 * the disclaimer flag is confirmed and the card, name and amount checks pass; the card is set from
 * onActivityResult and is the only state kept between screens.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbMakeCashPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ZfbMakeCashBillSetActivity extends BaseActivity {
    private SwitchCompat sc_shouxufei;
    private EditText et_cardname, et_cashcharge;
    private TextView tv_cardinfo, tv_maketime, tv_cometime, tv_billtype;
    /**
     * Stays null until a card is returned from BankCardListActivity, and OnPrewview refuses to
     * continue while it is null.
     */
    private BankCardBean cardBean;

    @Override
    protected void initView() {
        setTitle(getString(R.string.makecash_bill));
        initStatuBar();

        ((TextView) findViewById(R.id.tv_include_text)).setText(R.string.show_shouxufei);
        sc_shouxufei = findViewById(R.id.sc_include_swithbar);
        et_cardname = findViewById(R.id.et_card_uname);
        et_cashcharge = findViewById(R.id.et_cash_charge);
        et_cashcharge.addTextChangedListener(new MoneyTextWatcher<>(et_cashcharge));
        tv_cardinfo = findViewById(R.id.tv_cardinfo);
        tv_maketime = findViewById(R.id.tv_make_time);
        tv_cometime = findViewById(R.id.tv_come_time);
        tv_billtype = findViewById(R.id.tv_bill_type);
        // Both time rows share ShowTimeChoseDialog, which writes the picked time back into
        // whichever TextView it is given.
        findViewById(R.id.cl_make_time).setOnClickListener(v -> ShowTimeChoseDialog(tv_maketime));
        findViewById(R.id.cl_come_time).setOnClickListener(v -> ShowTimeChoseDialog(tv_cometime));
        findViewById(R.id.cl_chose_bankcard).setOnClickListener(v -> choseBankCard());
        // The current category text is handed to the dialog so editing starts from what is shown.
        findViewById(R.id.cl_bill_type).setOnClickListener(v -> showTypeDialog(tv_billtype, "账单分类", tv_billtype.getText().toString()));
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisclaimer();

                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    OnPrewview();
                }
            }
        });
    }

    /**
     * Checks run in the order card, holder name, amount; the first failure shows a toast and
     * returns without starting the preview. The times are not checked because initData always
     * fills them.
     */
    private void OnPrewview() {
        Intent intent = new Intent(mContext, ZfbMakeCashPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        if (cardBean == null) {
            showToastShort("请先选择银行卡");
            return;
        }

        intent.putExtra(FunctionCons.ZFBTX_CARDID, cardBean.getUuid());

        String name = et_cardname.getText().toString();

        if (Utils.isEmpty(name)) {
            showToastShort("持卡人姓名不能为空");
            return;
        }
        intent.putExtra(FunctionCons.ZFBTX_NAME, name);


        String charge = et_cashcharge.getText().toString();

        if (Utils.isEmpty(charge)) {
            showToastShort("提现金额不能为空");
            return;
        }

        // The typed amount is normalized by MoneyUtil.getCharge before it is sent.
        charge = MoneyUtil.getCharge(charge);
        intent.putExtra(FunctionCons.ZFBTX_CHARGE, charge);
        String billtype = tv_billtype.getText().toString();

        if (Utils.isEmpty(billtype)) {

            // An empty category is sent as "其他" rather than as an empty string.
            billtype = "其他";
        }
        intent.putExtra(FunctionCons.ZFBTX_BILLTYPE, billtype);

        intent.putExtra(FunctionCons.ZFBTX_MAKETIME, tv_maketime.getText().toString());
        intent.putExtra(FunctionCons.ZFBTX_GETTIME, tv_cometime.getText().toString());
        // The switch state is sent as a boolean telling the preview whether to show the fee.
        intent.putExtra(FunctionCons.ZFBTX_ISNEEDREDUCE, sc_shouxufei.isChecked());
        startActivity(intent);
    }

    private void choseBankCard() {
        Intent intent = new Intent(mContext, BankCardListActivity.class);
        // Request code 2 is the one onActivityResult matches to read the chosen card.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the earlier card and its text as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 2) {
                try {
                    // The card id is looked up twice, once for the bean and once for the display
                    // text; if either lookup throws, the exception is ignored and the text is not
                    // updated.
                    cardBean = BankCardModel.getInstance(mContext).getCardById(data.getStringExtra("bank_card_id"));
                    String bankinfo = BankCardModel.getInstance(mContext).getBankCardInfo(data.getStringExtra("bank_card_id"));
                    tv_cardinfo.setText(bankinfo);
                } catch (Exception e) {
                    ;
                }


            }

        }

    }


    @Override
    protected void initData() {
        // Both times start at the current minute in the same pattern the picker writes back, so
        // the text keeps one format.
        String startTime = TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm");
        tv_maketime.setText(startTime);
        tv_cometime.setText(startTime);
    }

    private void ShowTimeChoseDialog(final TextView tv) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        String time = tv.getText().toString();
        // The picker gets a fixed earliest time and the current time; the chosen Calendar is
        // reformatted to the same pattern before it replaces the TextView text.
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar) {

                tv.setText(TimeToStringUtils.geFormatTime(calendar, "yyyy-MM-dd HH:mm"));
            }
        }, "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));


        customDatePicker.setIsLoop(true);
        // The TextView's current text is passed as the starting selection.
        customDatePicker.show(time);

    }

    private void showTypeDialog(final TextView tv, String dialog_Title, String diTx) {
        final CenterDialogWithEdit editContentDialog = new CenterDialogWithEdit(mContext, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        editContentDialog.show();
        editContentDialog.setEditText(diTx);
        editContentDialog.setTitle(dialog_Title);
        editContentDialog.setOnCenterClickListener(new CenterDialogWithEdit.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialogWithEdit dialog, View view, String text) {
                // Only the OK button copies the typed text into the TextView; the other button
                // leaves it unchanged.
                switch (view.getId()) {

                    case R.id.dialog_bt_ok:
                        tv.setText(text);
                        break;
                    case R.id.dialog_bt_dis:

                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_make_cash_bill_set;
    }
}
