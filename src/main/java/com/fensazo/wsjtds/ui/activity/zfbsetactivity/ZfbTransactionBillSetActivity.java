package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbBillPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ZfbTransactionBillSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private RadioGroup radioGroup;
    private TextView tv_deal_state;
    private TextView tv_time;
    private TextView tv_name;
    private TextView tv_get_type;
    private TextView tv_bill_type;
    private ImageView iv_usericon;
    private TextView tv_getorgive;
    private EditText et_charge;
    private EditText et_getreason;
    private EditText et_order_number;
    private SwitchCompat sclaiwang;
    private ZfbShopUserBean userBean;
    private BankCardBean cardBean;
    private String randomNumber;
    private int fun_id;
    private String[] deal_states = new String[]{"处理中", "交易成功"};
    private String[] deal_states_get = new String[]{"等待对方付款", "交易成功"};
    private int deal_state = -1;
    private ConstraintLayout cl_yhk;
    private TextView tv_cardinfo;
    private TextView tv_include_text;
    private ConstraintLayout cl_ssf;

    @Override
    protected void initView() {
        randomNumber = String.valueOf(MoneyUtil.getRandomInt(12));
        initStatuBar();
        cl_yhk =findViewById(R.id.cl_chose_bankcard);
        cl_ssf =findViewById(R.id.v_show_jilu);
        tv_include_text =findViewById(R.id.tv_include_text);
        tv_cardinfo =findViewById(R.id.tv_cardinfo);
        ((TextView)findViewById(R.id.tv_include_type)).setText(R.string.choose_other);
        ((TextView)findViewById(R.id.tv_rbinclude_text)).setText(R.string.deal_type);
        ((RadioButton)findViewById(R.id.rb_include_left)).setText(R.string.get_money);
        findViewById(R.id.rb_include_middle).setVisibility(View.VISIBLE);
        ((RadioButton)findViewById(R.id.rb_include_middle)).setText(R.string.transfer);
        ((RadioButton)findViewById(R.id.rb_include_right)).setText("转银行卡");
        ((TextView)findViewById(R.id.tv_include_text)).setText(R.string.showjilu);
        findViewById(R.id.ll_setdata).setOnClickListener((view) -> {
            ChoseZfbUser();
        });
        findViewById(R.id.bt_previews).setOnClickListener((view) -> {
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                OnPreView();
            }
        });
        radioGroup =findViewById(R.id.rg_include);
        tv_name =findViewById(R.id.tv_include_name);

        tv_time =findViewById(R.id.textView20);

        tv_get_type =findViewById(R.id.tv_charge_type);
        tv_bill_type =findViewById(R.id.tv_bill_type);
        tv_deal_state =findViewById(R.id.tv_deal_state);
        iv_usericon =findViewById(R.id.iv_include_image);
        tv_getorgive =findViewById(R.id.tv_getorgive_type);
        et_charge =findViewById(R.id.et_charge);
        et_getreason =findViewById(R.id.et_getmoneyreason);
        et_order_number =findViewById(R.id.et_order_number);
        et_charge.addTextChangedListener(new MoneyTextWatcher<EditText>(et_charge));
        radioGroup.setOnCheckedChangeListener(this);
        sclaiwang =findViewById(R.id.sc_include_swithbar);
        sclaiwang.setChecked(true);
        findViewById(R.id.cl_settime).setOnClickListener((view) -> {
            ShowTimeChoseDialog();
        });
        findViewById(R.id.cl_deal_state).setOnClickListener((view) -> {
            changeDealState();
        });
        findViewById(R.id.cl_get_type).setOnClickListener((view) -> {
            showSetNumDialog(tv_get_type, tv_getorgive.getText().toString(), tv_get_type.getText().toString());
        });
        findViewById(R.id.cl_bill_type).setOnClickListener((view) -> {
            showSetNumDialog(tv_bill_type, "账单分类", tv_bill_type.getText().toString());
        });
        findViewById(R.id.cl_chose_bankcard).setOnClickListener((view)->{
            choseBankCard();
        });
    }

    private void changeDealState() {
        switch (fun_id) {
            case 30:
                deal_state++;
                if (deal_state >= deal_states_get.length) {
                    deal_state = 0;
                }
                tv_deal_state.setText(deal_states_get[deal_state]);
                break;
            case 41:
                deal_state++;
                if (deal_state >= deal_states.length) {
                    deal_state = 0;
                }
                tv_deal_state.setText(deal_states[deal_state]);
                break;
        }
    }

    private void ShowTimeChoseDialog() {
        //日期格式为yyyy-MM-dd HH:mm
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        //通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext,
                (String time, Calendar calendar) -> {
                    tv_time.setText(TimeToStringUtils.geFormatTime(calendar,"yyyy-MM-dd HH:mm"));
                }, "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.setIsLoop(true);
        //日期格式为yyyy-MM-dd HH:mm
        customDatePicker.show(now);
    }

    private void OnPreView() {
        Intent intent = new Intent(mContext, ZfbBillPreviewActivity.class);
        intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
        intent.putExtra("fun_id",fun_id);
        String order_number = et_order_number.getText().toString();
        intent.putExtra(FunctionCons.ZFBZZ_ORDER_NUMBER, order_number);
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort("请先设置账单金额");
            return;
        } else {
            String charge1 = MoneyUtil.getCharge(charge);
            intent.putExtra(FunctionCons.ZFBZZ_CHARGE, charge1);
        }
        String reason = et_getreason.getText().toString();
        switch (fun_id) {
            case 30:
                intent.putExtra(FunctionCons.ZFBZZ_ISGET, true);
                intent.putExtra(FunctionCons.ZFBZZ_ISYHK,false);
                if (Utils.isEmpty(reason)) {
                    reason = "收款";
                }
                break;
            case 41:
                switch (radioGroup.getCheckedRadioButtonId()){
                    case R.id.rb_include_left:
                        intent.putExtra(FunctionCons.ZFBZZ_ISGET, true);
                        intent.putExtra(FunctionCons.ZFBZZ_ISYHK,false);
                        if (Utils.isEmpty(reason)) {
                            reason = "收款";
                        }
                        if (cardBean != null) {
                            intent.putExtra(FunctionCons.ZFBTX_CARDID,  cardBean.getUuid());
                        }
                        break;
                    case R.id.rb_include_middle:
                        intent.putExtra(FunctionCons.ZFBZZ_ISGET, false);
                        intent.putExtra(FunctionCons.ZFBZZ_ISYHK,false);
                        if (Utils.isEmpty(reason)) {
                            reason = "转账";
                        }
                        if (cardBean != null) {
                            intent.putExtra(FunctionCons.ZFBTX_CARDID,  cardBean.getUuid());
                        }
                        break;
                    case R.id.rb_include_right:
                        intent.putExtra(FunctionCons.ZFBZZ_ISGET, false);
                        intent.putExtra(FunctionCons.ZFBZZ_ISYHK,true);
                        if (Utils.isEmpty(reason)) {
                            reason = "转账";
                        }
                        if (cardBean == null){
                            ToastUtils.showShortToast("请先设置银行卡");
                            return;
                        }else {
                            intent.putExtra(FunctionCons.ZFBTX_CARDID,  cardBean.getUuid());
                        }
                        break;
                }
                break;
        }
        intent.putExtra(FunctionCons.ZFBZZ_RANDOMNUMBER, randomNumber);
        intent.putExtra(FunctionCons.ZFBZZ_REASON, reason);
        String time = tv_time.getText().toString();
        if (Utils.isEmpty(time)) {
            showToastShort("请先设置交易时间");
            return;
        }
        intent.putExtra(FunctionCons.ZFBZZ_TIME, time);
        if (userBean == null) {
            showToastShort("请先选择角色");
            return;
        }
        intent.putExtra(FunctionCons.ZFBZZ_PERSONID, userBean.get_id());
        String payType = tv_get_type.getText().toString();
        if (Utils.isEmpty(payType)) {
            showToastShort("请先设置收付款方式");
            return;
        }
        intent.putExtra(FunctionCons.ZFBZZ_PAYTYPE, payType);
        String billType = tv_bill_type.getText().toString();
        if (Utils.isEmpty(billType)) {
            billType = "其他";
        }
        intent.putExtra(FunctionCons.ZFBZZ_BILLTYPE, billType);
        intent.putExtra(FunctionCons.ZFBZZ_DEALSTATE, deal_state);
        intent.putExtra(FunctionCons.ZFBZZ_ISSHOWRECORD, sclaiwang.isChecked());
        startActivity(intent);
    }

    private void ChoseZfbUser() {
        Long person_id = userBean == null ? null : userBean.get_id();
        showUserEditDialog(person_id, 2, true);
    }

    @Override
    protected void initData() {
        fun_id = (int) getIntent().getLongExtra("fun_id",-1);
        switch (fun_id) {
            case 30:
                setTitle("收款账单");
                findViewById(R.id.inclued_rb).setVisibility(View.GONE);
                break;
            case 41:
                setTitle("转账账单");
                radioGroup.check(R.id.rb_include_left);
                findViewById(R.id.v_show_jilu).setVisibility(View.GONE);
                break;
        }
        tv_time.setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        changeDealState();
        userBean = ZfbShopUserModel.getInstance(mContext).getRandomUser();
        setZfbSendview();
    }

    private void choseBankCard(){
        Intent intent = new Intent(mContext, BankCardListActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 2) {
                long person_id = data.getLongExtra("person_id", -1);
                ZfbShopUserBean bean = ZfbShopUserModel.getInstance(mContext).GetDataByID(person_id);
                userBean = bean;
                setZfbSendview();
            } else if (requestCode == 3) {
                try {
                    cardBean = BankCardModel.getInstance(mContext).getCardById(data.getStringExtra("bank_card_id"));
                    String cardInfo = BankCardModel.getInstance(mContext).getBankCardInfo(data.getStringExtra("bank_card_id"));
                    tv_cardinfo.setText(cardInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_transaction_bill_set;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                et_getreason.setHint("收款理由");
                tv_getorgive.setText(R.string.get_type);
                cl_yhk.setVisibility(View.GONE);
                cl_ssf.setVisibility(View.GONE);
                break;
            case R.id.rb_include_middle:
                et_getreason.setHint("转账备注");
                tv_getorgive.setText(R.string.give_type);
                cl_yhk.setVisibility(View.GONE);
                cl_ssf.setVisibility(View.GONE);
                break;
            case R.id.rb_include_right:
                tv_getorgive.setText(R.string.give_type);
                et_getreason.setHint("转账备注");
                deal_state = 1;
                tv_deal_state.setText(deal_states[deal_state]);
                cl_yhk.setVisibility(View.VISIBLE);
                cl_ssf.setVisibility(View.VISIBLE);
                tv_include_text.setText("显示服务费");
                break;
        }
    }

    private void showSetNumDialog(TextView textView, String title, String text) {
        CenterDialogWithEdit dialog = new CenterDialogWithEdit(mContext, R.layout.dialog_edit_2_bt_layout,
                R.id.dialog_et_text, new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        dialog.show();
        dialog.setEditText(text);
        dialog.setTitle(title);

        dialog.setOnCenterClickListener((CenterDialogWithEdit centerDialogWithEdit, View view, String input) ->  {
            switch (view.getId()) {
                case R.id.dialog_bt_ok:
                    textView.setText(input);
                    break;
                case R.id.dialog_bt_dis:
                    break;
            }

        });
    }


    private void setZfbSendview() {
        if (userBean != null) {
            trySetImage(iv_usericon,userBean.getImage());
            tv_name.setText(userBean.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_usericon);
            tv_name.setText(null);
        }
    }
}
