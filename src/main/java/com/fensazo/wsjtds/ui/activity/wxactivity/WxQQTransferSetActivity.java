/*
 * Collects the fields for a mock transfer screen (amount, counterpart name, direction and, in one
 * mode, send and receive times) and hands them as Intent extras to one of two preview screens.
 * initData reads the long "fun_id" extra, narrows it to an int, and uses 19 or 34 to decide which
 * rows are visible; preView switches on the same value to pick the destination activity. The date
 * picker's two static format strings are set in initView and again before each picker opens, then
 * reset to empty in onDestroy. The preview button shows a disclaimer first and continues only once
 * a stored flag says it was confirmed.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQTransferPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxTransferPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WxQQTransferSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private EditText et_charge, et_othername;
    private TextView tv_transfer_time, tv_get_time, tv_transfer_state;
    private int fun_id;
    /**
     * Labels cycled by changeTransferState; their array order is the cycle order.
     */
    private String[] states = {"已收钱", "待收款", "已退还"};
    /**
     * -1 means no state chosen yet; the changeTransferState call in initData moves it to 0 so the
     * first label shows before any tap.
     */
    private int state = -1;
    /**
     * Lower bound of the time picker, written in the same pattern as mCurrent_Format; being
     * static, it is shared by every instance.
     */
    public static String mStartTime = "2012年01月01日 01:01:01";

    @Override
    protected void initView() {
        // showWxTransferView formats the current time with mCurrent_Format, so this must be set
        // before initData runs.
        CustomDatePicker.mCurrent_Format = "yyyy年MM月dd日 HH:mm:ss";
        CustomDatePicker.mCurrent_Change_Format = "yyyy-MM-dd HH:mm:ss";
        initStatuBar();
        radioGroup = findViewById(R.id.rg_include);
        RadioButton rb_get_money = findViewById(R.id.rb_include_left);
        RadioButton rb_transfer = findViewById(R.id.rb_include_right);
        TextView tv_rbinclude_name = findViewById(R.id.tv_rbinclude_text);
        rb_get_money.setText(R.string.get_money);
        rb_transfer.setText(R.string.transfer);
        tv_rbinclude_name.setText(R.string.type);

        et_charge = findViewById(R.id.et_transfer_charge);
        et_othername = findViewById(R.id.et_other_name);
        tv_transfer_time = findViewById(R.id.tv_sendtime);
        tv_get_time = findViewById(R.id.tv_gettime);
        tv_transfer_state = findViewById(R.id.tv_state);
        // Registered before initData checks the right-hand button, so that check already reaches
        // onCheckedChanged and sets the name hint.
        radioGroup.setOnCheckedChangeListener(this);

        //状态条点击
        findViewById(R.id.ll_transfer_state).setOnClickListener(view -> changeTransferState());
        //发起转账点击
        findViewById(R.id.ll_transfer_time).setOnClickListener(view -> showTimePick(tv_transfer_time));
        //收款时间点击
        findViewById(R.id.ll_get_time).setOnClickListener(view -> showTimePick(tv_get_time));
        //预览
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The disclaimer is shown on every tap, and the stored flag is read right after
                // it; the preview opens only if "is_confirm_disclaimer" is true at that moment.
                showDisclaimer();
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    preView();
                }

            }
        });
        //金额限制
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
    }

    private void preView() {
        // Only 19 and 34 lead anywhere; any other fun_id makes the preview button do nothing.
        switch (fun_id) {
            case 19:
                ToWxTransferPreview();
                break;
            case 34:
                ToQQTransferPreview();
                break;
        }

    }

    private void ToWxTransferPreview() {
        Intent intent = new Intent(mContext, WxTransferPreviewActivity.class);
        // Forwards the original long extra rather than the narrowed int field, defaulting to -1
        // when it is absent.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        //转账金额
        String charge = et_charge.getText().toString();
        // On an empty amount, the toast is shown and the method returns before startActivity, so
        // the half-filled intent is simply dropped.
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;

        }
        intent.putExtra(FunctionCons.TRANSFER_CHARGE, MoneyUtil.getCharge(charge));
        //接受方式
        int id = radioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rb_include_left://收款
                intent.putExtra(FunctionCons.TRANSFER_ISGET, true);
                String name1 = et_othername.getText().toString();
                if (Utils.isEmpty(name1)) {
                    // In the left-hand mode the name field doubles as the value hinted as 七日年化 in
                    // onCheckedChanged, so its empty-check uses the matching message.
                    showToastShort(R.string.Seven_day_annualization);
                    return;
                }
                intent.putExtra(FunctionCons.TRANSFER_NAME, name1);
                break;
            case R.id.rb_include_right://转账
                intent.putExtra(FunctionCons.TRANSFER_ISGET, false);
                String name2 = et_othername.getText().toString();
                if (Utils.isEmpty(name2)) {
                    showToastShort(R.string.other_name_notnull);
                    return;
                }
                intent.putExtra(FunctionCons.TRANSFER_NAME, name2);
                break;
        }
        // Both times are sent as the text on screen, in the mCurrent_Format pattern, for example
        // "2012年01月01日 01:01:01".
        intent.putExtra(FunctionCons.TRANSFER_SEND_TIME, tv_transfer_time.getText().toString());

        //接受时间
        intent.putExtra(FunctionCons.TRANSFER_GET_TIME, tv_get_time.getText().toString());
        startActivity(intent);

    }

    /**
     * Runs the same amount and name checks as the WeChat path but sends no time extras, consistent
     * with showQQTransferView hiding both time rows.
     */
    private void ToQQTransferPreview() {
        Intent intent = new Intent(mContext, QQTransferPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        //转账金额
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;

        }
        intent.putExtra(FunctionCons.TRANSFER_CHARGE, MoneyUtil.getCharge(charge));
        //接受方式
        int id = radioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rb_include_left://收款
                intent.putExtra(FunctionCons.TRANSFER_ISGET, true);
                String name1 = et_othername.getText().toString();
                if (Utils.isEmpty(name1)) {
                    showToastShort(R.string.Seven_day_annualization);
                    return;
                }
                intent.putExtra(FunctionCons.TRANSFER_NAME, name1);
                break;
            case R.id.rb_include_right://转账
                intent.putExtra(FunctionCons.TRANSFER_ISGET, false);
                String name2 = et_othername.getText().toString();
                if (Utils.isEmpty(name2)) {
                    showToastShort(R.string.other_name_notnull);
                    return;
                }
                intent.putExtra(FunctionCons.TRANSFER_NAME, name2);
                break;
        }
        startActivity(intent);
    }

    /**
     * The parameter shadows the field of the same name; the picker writes back into whichever
     * TextView is passed, so one method serves both time rows.
     */
    private void showTimePick(TextView tv_transfer_time) {
        CustomDatePicker.mCurrent_Format = "yyyy年MM月dd日 HH:mm:ss";
        CustomDatePicker.mCurrent_Change_Format = "yyyy-MM-dd HH:mm:ss";
        // The picker range runs from mStartTime up to the current time.
        String nowTime = TimeToStringUtils.getCurentTime(CustomDatePicker.mCurrent_Format);
        CustomDatePicker mDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time,Calendar calendar) {
                // Rebuilds the shown text from the Calendar using the current pattern rather than
                // keeping the raw string from the picker.
                tv_transfer_time.setText(TimeToStringUtils.geFormatTime(calendar, CustomDatePicker.mCurrent_Format));
            }
        }, mStartTime, nowTime);
        mDatePicker.setIsLoop(true);
        // Opens the picker on the time currently shown in that row.
        mDatePicker.show(tv_transfer_time.getText().toString());
    }

    /**
     * Advances the index and wraps at the array length: -1→0 "已收钱", 0→1, 1→2, and from 2 the value
     * 3 is reset to 0.
     */
    private void changeTransferState() {
        state++;
        if (state == states.length) {
            state = 0;
        }
        tv_transfer_state.setText(states[state]);
    }

    @Override
    protected void initData() {
        // A missing extra yields -1, which matches neither case, so no title is set and the rows
        // keep their layout visibility.
        fun_id = (int) getIntent().getLongExtra("fun_id", -1);
        switch (fun_id) {
            case 19:
                showWxTransferView();
                break;
            case 34:
                showQQTransferView();
                break;
        }
        // Transfer is the default direction; this also triggers onCheckedChanged, which sets the
        // 对方昵称 hint.
        radioGroup.check(R.id.rb_include_right);
        // Moves state from -1 to 0 so the label holds the first entry, even though both views hide
        // the state row.
        changeTransferState();
    }

    private void showWxTransferView() {
        setTitle(getString(R.string.wx_transfer));
        findViewById(R.id.ll_transfer_time).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_get_time).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_transfer_state).setVisibility(View.GONE);
        String format = CustomDatePicker.mCurrent_Format;
        // Both time rows start with the same current time, formatted with Locale.CHINA.
        String nowTime = new SimpleDateFormat(format, Locale.CHINA).format(System.currentTimeMillis());
        tv_transfer_time.setText(nowTime);
        tv_get_time.setText(nowTime);


    }

    private void showQQTransferView() {
        setTitle(getString(R.string.shot_qq_transfer));
        findViewById(R.id.ll_transfer_time).setVisibility(View.GONE);
        findViewById(R.id.ll_get_time).setVisibility(View.GONE);
        findViewById(R.id.ll_transfer_state).setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_qqtransfer_set;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                // The left-hand case changes only the hint and never touches visibility, so the
                // field stays as the right-hand case left it.
                et_othername.setHint("七日年化");
                break;
            case R.id.rb_include_right:
                et_othername.setHint("对方昵称");
                et_othername.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The formats are cleared before super.onDestroy.
        CustomDatePicker.mCurrent_Format = "";
        CustomDatePicker.mCurrent_Change_Format = "";
        super.onDestroy();
    }
}
