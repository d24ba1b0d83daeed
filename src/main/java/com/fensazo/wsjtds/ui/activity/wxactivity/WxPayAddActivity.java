/*
 * Builds or edits one payment message record (a WxPayBean) from a form whose layout changes with
 * the kind of payment. initData reads the extras "wx_pay_flag" into fun_id (codes 35 to 39) and
 * "chat_msg_id" into msg_id, where -1 means a new record; otherwise the existing bean is loaded
 * from WxPayModel. fun_id then picks one show* method to set which rows are visible and prefill
 * them. On the title-bar confirm, saveData checks the shared fields and hands off to the matching
 * sava* method, which fills the type-specific slots p_str_a/b/c and ends in savaToData. initData
 * uses views assigned in initView, so initView must run first.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.WxPayModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;
import com.fensazo.wsjtds.widget.DatePickerWithPart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WxPayAddActivity extends BaseActivity {


    //正常显示布局
    private ConstraintLayout cl_come_time;
    private ConstraintLayout cl_chose_bankcard;
    private ConstraintLayout cl_number28;
    private ConstraintLayout cl_paytype;



    private TextView tv_time_text;
    private TextView tv_send_time;
    private TextView tv_come_text;
    private TextView tv_come_time;

    private TextView tv_bankcard_info;

    //金额
    private EditText et_charge;
    //当前次数
    private EditText et_tody_num;
    //本次总额现金
    private EditText et_today_charge;
    //备注
    private EditText et_username_or_msg;
    private EditText et_number28;
    //转账方式
    private EditText et_paytype;
    //设置新的消息时间
    private EditText et_msgtime;
    /**
     * Current time as "yyyy-MM-dd HH:mm:ss", set once in initData; it is the default send time and
     * the upper bound of both time pickers.
     */
    private String now;
    private int fun_id;
    /**
     * Kept boxed; comparisons with -1 unbox it, so it must be set by initData before any save or
     * display code runs.
     */
    private Long msg_id;
    private WxPayBean payBean;
    private WxPayModel payModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_add;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_makecash), "确定", view -> saveData());
        tv_time_text = findViewById(R.id.tv_pay_time);
        tv_send_time = findViewById(R.id.tv_pay_set_name);

        tv_come_text = findViewById(R.id.tv_cometime_maycome);
        tv_come_time = findViewById(R.id.tv_pay_get_time);

        tv_bankcard_info = findViewById(R.id.tv_card_name);
        et_charge = findViewById(R.id.et_charge);
        et_tody_num = findViewById(R.id.et_today_num);
        et_today_charge = findViewById(R.id.et_todat_allcharge);
        et_username_or_msg = findViewById(R.id.et_name_or_msg);
        et_number28 = findViewById(R.id.et_number28);
        et_paytype = findViewById(R.id.et_charge_type);

        cl_come_time = (ConstraintLayout) findViewById(R.id.cl_pay_gettime);
        cl_chose_bankcard = (ConstraintLayout) findViewById(R.id.cl_chose_bankcard);

        cl_number28 = (ConstraintLayout) findViewById(R.id.cl_number28);
        cl_paytype = (ConstraintLayout) findViewById(R.id.cl_paytype);


        et_charge.addTextChangedListener(new MoneyTextWatcher(et_charge));
        et_msgtime = (EditText) findViewById(R.id.et_msg_time);

        // The send-time row always opens the seconds-precision picker and writes into
        // tv_send_time.
        findViewById(R.id.cl_pay_sendtime).setOnClickListener((v) -> {
            showTimePick(tv_send_time);
        });
        // The same row acts differently per type: 35 cycles the estimated-arrival label, 36 opens
        // a picker for the actual arrival time, and the other codes do nothing.
        findViewById(R.id.cl_pay_gettime).setOnClickListener((v) -> {
            switch (fun_id) {
                case 35:
                    changeCometime();
                    break;
                case 36:
                    showTimePick(tv_come_time);

                    break;
                case 37:
                    break;
                case 38:
                    break;
            }
        });
        findViewById(R.id.ll_set_msgtime).setOnClickListener((v) -> {
            SetMsgTime();
        });
        findViewById(R.id.cl_chose_bankcard).setOnClickListener((v) -> {
            Chosebank();
        });
    }

    /**
     * 设置消息时间
     */
    private void SetMsgTime() {
        DatePickerWithPart picker;
        // The picker's range runs from a fixed earliest time up to the current minute; the chosen
        // calendar and extra part s2 are formatted by TimeToStringUtils in mode 4 into the
        // message-time field.
        picker = new DatePickerWithPart(mContext, new DatePickerWithPart.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar, String s2) {
                et_msgtime.setText(TimeToStringUtils.getWxChatTimeString(
                        calendar, s2, 4));
            }
        }, "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"),
                1);
        picker.setIsLoop(true);//循环打开
        // Opens positioned at the activity's start time, not at the text already in et_msgtime.
        picker.show(now);
    }

    /**
     * 选择银行卡
     */
    private void Chosebank() {
        Intent intent = new Intent();
        intent.setClass(mContext, BankCardListActivity.class);
        // Request code 2 is what onActivityResult matches to read the chosen card back.
        startActivityForResult(intent, 2);
    }

    /**
     * 页面返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a missing intent leaves the card label as it was, so save validation
        // can still reject the placeholder text.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 2:
                        String curent_id = data.getStringExtra("bank_card_id");
                        if (Utils.isNotEmpty(curent_id)) {
                            // The id is looked up again in BankCardModel; the label becomes name
                            // plus last four digits, for example "Bank(1234)", which is what is
                            // later stored in p_str_b.
                            BankCardBean bankCardBean = BankCardModel.getInstance(mContext).getCardById(curent_id);
                            String bankName = bankCardBean.getName();
                            String bankNum = bankCardBean.getLast4();
                            tv_bankcard_info.setText(bankName + "(" + bankNum + ")");
                        }
                        break;
                }
            }
        }
    }

    private String come_may_time;
    /**
     * Index into times; -1 means the label has not been cycled yet, and getComeMayTime treats -1
     * like 0.
     */
    private int timetype = -1;
    private String[] times = {
            "两小时内",
            "当日",
            "次日",
    };

    private void changeCometime() {
        // Advances cyclically: from -1 the first tap gives 0, then 1, 2 and back to 0, so the
        // label always shows one of the three entries.
        timetype++;
        if (timetype == times.length) {
            timetype = 0;
        }
        tv_come_time.setText(times[timetype]);
        // The estimate is recomputed from the current send time each time the option changes, so a
        // later send-time change is not reflected until the next tap or a new-record save.
        come_may_time = getComeMayTime(tv_send_time.getText().toString());
    }


    /**
     * 设置时间 （预计收款时间，时间范围，收款时间）
     *
     * @param tv_send_time
     */
    private void showTimePick(TextView tv_send_time) {
        //最大时间精确到时间
        CustomDatePicker picker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar) {//返回时间部分信息，精确到秒
                tv_send_time.setText(TimeToStringUtils.geFormatTime(calendar, "yyyy-MM-dd HH:mm:ss"));
            }
        }, "2012-1-25 17:56", now);

        // Opens at the time already shown in the target view; the upper bound is the activity's
        // start time.
        picker.show(tv_send_time.getText().toString());
        picker.showSecondTime(true);
    }


    /**
     * 保存数据
     */
    private void saveData() {
        // For a new record a fresh bean with a null id is created each time confirm is pressed;
        // for an edit the bean loaded in initData is modified in place.
        if (msg_id == -1) {//新发送
            payBean = new WxPayBean();
            payBean.set_id(null);
        }
        //转账时间
        if (tv_send_time.getText().toString().isEmpty()) {
            showToastShort(getString(R.string.time_notnull));
            return;
        }
        //转账金额
        if (et_charge.getText().toString().isEmpty()) {
            showToastShort(getString(R.string.charge_notnull));
            return;
        }
        //设置的消息时间
        if (et_msgtime.getText().toString().isEmpty()) {
            showToastShort("请先设置消息时间");
            return;
        }
        payBean.setP_time(tv_send_time.getText().toString());
        payBean.setP_charge(getCharge(et_charge.getText().toString()));
        payBean.setMsg_time(et_msgtime.getText().toString());

        // Codes outside 35 to 39 fall through without saving or feedback, leaving the screen open.
        switch (fun_id) {
            case 35:
                savaMakeCashSend();
                break;
            case 36:
                savaMakeCashCome();
                break;
            case 37:
                savaQrCodeCome();
                break;
            case 38:
                savaPayPersonCash();
                break;
            case 39:
                savaPayBusinessCash();
                break;
        }

    }

    /**
     * 格式化金额数据
     *
     * @param s
     * @return
     */
    private String getCharge(String s) {
        if (!s.contains(".")) {//不包含，
            s = s + ".00";
        } else {
            String[] strs = s.split("\\.");
            if (strs.length > 1) {
                String s1 = strs[1];
                int length = s1.length();
                if (length == 0) {
                    s = s + "00";
                } else if (length == 1) {
                    s = s + "0";
                }
            } else {
                s = s + "00";
            }
        }
        return s;
    }

    //商家转账
    private void savaPayBusinessCash() {
        //订单号
        String money28 = et_number28.getText().toString();
        // Each check returns before savaToData, so a failure shows a toast and keeps the activity
        // open with the bean partly filled.
        if (money28.isEmpty()) {
            showToastShort(getString(R.string.number_not));
            return;
        }
        et_paytype.getText().toString();
        payBean.setP_type(39);
        payBean.setP_str_a(money28);
        //收款商家名称
        String business_name = et_username_or_msg.getText().toString();
        // The order number is written into the bean before the name is checked; if the name is
        // empty that value stays set but is not saved until confirm succeeds.
        if (business_name.isEmpty()) {
            showToastShort("商家名称不能为空");
            return;
        }
        payBean.setP_str_c(business_name);
        savaToData();
    }


    //好友转账
    private void savaPayPersonCash() {
        // The payee name goes into p_str_a, matching how showPayPersonCash reads it back.
        String user_name = et_username_or_msg.getText().toString();
        if (user_name.isEmpty()) {
            showToastShort(getString(R.string.user_null));
            return;
        }
        payBean.setP_type(38);
        payBean.setP_str_a(user_name);
        savaToData();
    }

    //二维码收款
    private void savaQrCodeCome() {
        //今天第几次
        String today_num = et_tody_num.getText().toString();
        // Today's count goes into p_str_a and today's total into p_str_b; the remark in p_str_c
        // may be empty.
        if (today_num.isEmpty()) {
            showToastShort(getString(R.string.num_null));
            return;
        }
        //本次总额现金
        String today_charge = et_today_charge.getText().toString();
        if (today_charge.isEmpty()) {
            showToastShort(getString(R.string.chart_today));
            return;
        }
        payBean.setP_type(37);
        payBean.setP_str_a(today_num);
        payBean.setP_str_b(today_charge);
        //备注信息
        payBean.setP_str_c(et_username_or_msg.getText().toString());
        savaToData();
    }

    //提现到账
    private void savaMakeCashCome() {
        String come_time = tv_come_time.getText().toString();
        if (come_time.isEmpty()) {
            showToastShort(getString(R.string.time_come_notnull));
            return;
        }
        String bank_info = tv_bankcard_info.getText().toString();
        // Rejects both an empty label and the default card-prompt text, so a card must have been
        // picked or loaded from an existing record.
        if (bank_info.isEmpty() || bank_info.equals(getString(R.string.bank_card))) {
            showToastShort(getString(R.string.card_null));
            return;
        }
        payBean.setP_type(36);

        //到账时间
        payBean.setP_str_a(come_time);
        //转到银行信息
        payBean.setP_str_b(bank_info);
        savaToData();

    }

    private void savaMakeCashSend() {
        String come_time = tv_come_time.getText().toString();
        if (come_time.isEmpty()) {
            showToastShort(getString(R.string.time_come_notnull));
            return;
        }
        String bank_info = tv_bankcard_info.getText().toString();
        if (bank_info.isEmpty() || bank_info.equals(getString(R.string.bank_card))) {
            showToastShort(getString(R.string.card_null));
            return;
        }
        payBean.setP_type(35);

        // New records recompute the estimate from the send time at save; edits keep come_may_time
        // as loaded from p_str_a or as last set by changeCometime.
        if (msg_id == -1) {
            come_may_time = getComeMayTime(tv_send_time.getText().toString());
        }
        //到账时间
        payBean.setP_str_a(come_may_time);
        //转到银行信息
        payBean.setP_str_b(bank_info);

        savaToData();
    }

    private void savaToData() {
        // msg_id decides between updating the loaded record and inserting a new one; the screen
        // closes either way.
        if (msg_id != -1) {
            payModel.updata(payBean);
        } else {
            payModel.addNewMsg(payBean);
        }
        finish();
        return;
    }

    @Override
    protected void initData() {
        // Locale.CHINA fixes the digits and format so the string can be parsed back by
        // getComeMayTime's formatter with the same pattern.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        fun_id = getIntent().getIntExtra("wx_pay_flag", -1);
        msg_id = getIntent().getLongExtra("chat_msg_id", -1);
        payModel = WxPayModel.getInstance(mContext);
        // An existing record supplies its stored message time; the type-specific fields are filled
        // later by the show* method.
        if (msg_id != -1) {
            payBean = payModel.getMsgById(msg_id);
            et_msgtime.setText(payBean.getMsg_time());
        } else {
            // New records default to the current time for sending and current HH:mm for the
            // message time, and get an initial estimate with timetype -1, that is two hours ahead.
            tv_send_time.setText(now);
            come_may_time = getComeMayTime(now);
            String msgendtime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
            et_msgtime.setText(msgendtime);
        }
        // Without a type the form keeps its full default layout and no show* method runs.
        if (fun_id == -1) {
            return;
        }
        switch (fun_id) {
            case 35:
                showMakeCashSend();
                break;
            case 36:
                showMakeCashCome();
                break;
            case 37:
                showQrCodeCome();
                break;
            case 38:
                showPayPersonCash();
                break;
            case 39:
                showPayBusinessCash();
                break;
        }
    }

    //控件全部隐藏
    private void disAllView() {
        cl_come_time.setVisibility(View.GONE);
        cl_chose_bankcard.setVisibility(View.GONE);

        et_tody_num.setVisibility(View.GONE);
        et_today_charge.setVisibility(View.GONE);

        et_username_or_msg.setVisibility(View.GONE);
        cl_number28.setVisibility(View.GONE);
        cl_paytype.setVisibility(View.GONE);

    }

    //零钱提现发出
    @SuppressLint("SetTextI18n")
    private void showMakeCashSend() {
        setTitle(getString(R.string.makecas_send));
        disAllView();
        cl_come_time.setVisibility(View.VISIBLE);
        cl_chose_bankcard.setVisibility(View.VISIBLE);
        et_charge.setHint(R.string.cash_charge);
        tv_come_text.setText(R.string.may_come_time);
        // Called once so the label starts at index 0 ("两小时内") instead of staying blank; an edited
        // record then overwrites it with its stored text.
        changeCometime();
        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());
            tv_come_time.setText(payBean.getP_str_a());
            come_may_time = payBean.getP_str_a();
            tv_bankcard_info.setText(payBean.getP_str_b());
            et_charge.setText(payBean.getP_charge());
        }
    }


    //零钱提现到账
    @SuppressLint("SetTextI18n")
    private void showMakeCashCome() {
        setTitle(getString(R.string.makecas_come));
        disAllView();
        cl_come_time.setVisibility(View.VISIBLE);
        cl_chose_bankcard.setVisibility(View.VISIBLE);
        et_charge.setHint(R.string.cash_charge);
        tv_come_text.setText(R.string.come_time);
        // New records default the arrival time to the activity's start time.
        tv_come_time.setText(now);
        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());
            tv_come_time.setText(payBean.getP_str_a());
            tv_bankcard_info.setText(payBean.getP_str_b());
            et_charge.setText(payBean.getP_charge());
        }
    }

    //二维码收款
    private void showQrCodeCome() {
        setTitle(getString(R.string.qrcode_come));
        disAllView();
        tv_time_text.setText(R.string.charge_time);
        et_charge.setHint(R.string.this_charge);

        et_tody_num.setVisibility(View.VISIBLE);
        et_today_charge.setVisibility(View.VISIBLE);

        et_username_or_msg.setVisibility(View.VISIBLE);
        et_username_or_msg.setHint(R.string.other_msg);
        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());

            et_tody_num.setText(payBean.getP_str_a());
            et_today_charge.setText(payBean.getP_str_b());
            et_username_or_msg.setText(payBean.getP_str_c());
            et_charge.setText(payBean.getP_charge());
        }
    }

    //好友转账
    private void showPayPersonCash() {
        setTitle(getString(R.string.makecas_person));
        disAllView();
        tv_time_text.setText(R.string.charge_time);

        et_username_or_msg.setVisibility(View.VISIBLE);
        et_username_or_msg.setHint(R.string.write_name);
        // The pay-type row stays hidden, but an edited record still loads p_str_b into its field.
        cl_paytype.setVisibility(View.GONE);
        //支付金额
        et_charge.setHint(R.string.write_charge);
        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());
            et_paytype.setText(payBean.getP_str_b());
            et_username_or_msg.setText(payBean.getP_str_a());
            et_charge.setText(payBean.getP_charge());
        }
    }

    //商家转账
    private void showPayBusinessCash() {
        setTitle(getString(R.string.makecas_business));
        disAllView();
        tv_time_text.setText(R.string.charge_time);

        //订单号
        cl_number28.setVisibility(View.VISIBLE);
        cl_paytype.setVisibility(View.GONE);
        // The listener is only installed for type 39; it builds an order number from MoneyUtil
        // using the current text of tv_time_text and prefixes it.
        findViewById(R.id.iv_number28_change).setOnClickListener((v) -> {
            et_number28.setText("商品订单号-" + MoneyUtil.getWxDeal28DealNum(tv_time_text.getText().toString()));
        });
        et_username_or_msg.setVisibility(View.VISIBLE);
        et_username_or_msg.setHint("填写商家名称");
        et_charge.setHint(R.string.write_charge);
        if (msg_id != -1) {
            tv_send_time.setText(payBean.getP_time());
            et_charge.setText(payBean.getP_charge());
            et_number28.setText(payBean.getP_str_a());
            et_paytype.setText(payBean.getP_str_b());
            et_username_or_msg.setText(payBean.getP_str_c());
        }
    }

    /**
     * 预计提现到账时间，增加次日等选项，普通当日
     * 提现为-当日
     * 二维码为两小时内
     *
     * @param nowtime
     * @return
     */
    private String getComeMayTime(String nowtime) {
        Calendar calendar;
        calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Date date = null;
        try {
            date = format.parse(nowtime);
            calendar.setTime(date);
            switch (timetype) {
                case -1://两小时内
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 2);
                    break;
                case 0://两小时内
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 2);
                    break;
                case 1://当日
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    break;
                case 2://次日
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    break;
            }
            Date date2 = calendar.getTime();
            return format.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return nowtime;
        }
    }
}
