/*
 * Form for adding or editing one wallet change record, stored through the shared WxChangeListModel
 * instance. initData reads chat_msg_id from the intent: -1 gives a new record with the current
 * time and the income button checked, and any other id loads that record into the fields. The
 * title bar's confirm action calls savaData, which checks amount, title and balance, copies the
 * form into the bean, then updates or adds it and closes. The radio buttons choose income or
 * expense, which also picks the preset title list that the random button offers.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.model.WxChangeListModel;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加微信零钱明细
 */

public class WxChangeListAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Preset titles offered while the income (left) button is checked.
     */
    private String[] gets = new String[]{"微信面对面收钱", "微信红包", "微信转账", "群收款", "充值", "退款"};
    /**
     * Preset titles offered for expense records.
     */
    private String[] pays = new String[]{"生活缴费", "微信红包", "微信转账", "提现", "付款", "提现手续费", "美团订单-114434544648695839631", "京东-60358737433"};

    private RadioGroup radioGroup;
    private EditText et_charge;
    private EditText et_title;
    private TextView tv_time;
    private TextView tv_type;
    private EditText et_balance;
    private WxChangeListModel changeListModel;
    /**
     * Record being filled: a fresh bean with a null _id for a new entry, or the model's lookup
     * result, which setData2View and savaData both check for null.
     */
    private WxChangeBean databean;
    /**
     * -1 when the intent carried no chat_msg_id; savaData uses it to choose between update and
     * add.
     */
    private Long curentId;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("添加记录", "确定", view -> savaData());
        radioGroup = ((RadioGroup) findViewById(R.id.rg_include));
        et_charge = ((EditText) findViewById(R.id.et_charge));
        tv_time = ((TextView) findViewById(R.id.textView20));
        et_title = ((EditText) findViewById(R.id.et_title));
        tv_type = ((TextView) findViewById(R.id.tv_type));
        et_balance = ((EditText) findViewById(R.id.et_balance));
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.transaction_chose);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.get);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.pay);
        // The current text is passed in so the picker opens on the time already shown.
        findViewById(R.id.cl_settime).setOnClickListener(view -> {
            ShowTimeChoseDialog(tv_time.getText().toString());
        });
        findViewById(R.id.iv_random).setOnClickListener(view -> {
            ShowTitleDialog();
        });
        // Amount input is watched by MoneyTextWatcher as the user types.
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void ShowTitleDialog() {
        // Any checked id other than the left (income) button, including none checked, falls to the
        // expense list.
        int inType = radioGroup.getCheckedRadioButtonId();
        if (inType == R.id.rb_include_left) {
            ShowSetTitleDialog(gets);
        } else {
            ShowSetTitleDialog(pays);
        }
    }

    @Override
    protected void initData() {
        curentId = getIntent().getLongExtra("chat_msg_id", -1);
        changeListModel = WxChangeListModel.getInstance(mContext);
        if (curentId != -1) {
            databean = changeListModel.GetDataByID(curentId);
            setData2View();
        } else {
            databean = new WxChangeBean();
            databean.set_id(null);
            // New records default to now, in the same seconds-precision format the picker writes
            // back.
            tv_time.setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm:ss"));
            radioGroup.check(R.id.rb_include_left);
        }
    }

    private void setData2View() {
        if (databean == null) {
            return;
        }
        if (databean.getIsget()) {
            radioGroup.check(R.id.rb_include_left);
        } else {
            radioGroup.check(R.id.rb_include_right);
        }
        et_charge.setText(databean.getCharge());
        et_title.setText(databean.getTitle());
        et_balance.setText(databean.getBalance());
        tv_time.setText(databean.getTime());
    }

    /***
     * 弹出预设标题列表供选择
     * @param strs 可选标题
     */
    private void ShowSetTitleDialog(String[] strs) {
        // Each preset becomes a one-entry map under "name", the key the SimpleAdapter binds to the
        // row's text view.
        List<Map<String, String>> listems = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            Map<String, String> maps = new HashMap<>();
            maps.put("name", strs[i]);
            listems.add(maps);
        }

        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter simpleAdapter = new SimpleAdapter(mContext, listems, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text});
        dialog.show();
        // Tapping row pos writes strs[pos] into the title and closes the dialog; pos lines up with
        // the array because the rows were built in array order.
        dialog.initListView(R.id.lv_dialog_list, simpleAdapter, (pos, id) -> {
            et_title.setText(strs[pos]);
            dialog.dismiss();
        });
    }

    /***
     * 选择time
     * @param time
     */
    private void ShowTimeChoseDialog(String time) {
        // The end bound is the current time taken when the dialog opens; whatever the picker
        // returns, its Calendar is formatted again as yyyy-MM-dd HH:mm:ss.
        CustomDatePicker picker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String _time, Calendar calendar) {
                tv_time.setText(TimeToStringUtils.geFormatTime(calendar, "yyyy-MM-dd HH:mm:ss"));
            }
        }, "2010-1-1 00:00", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm:ss"));
        picker.show(time);
        picker.showSecondTime(true);
    }

    private void savaData() {
        // Checks run in order: amount, then title, then balance; the first empty one shows a toast
        // and returns without saving or closing.
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(getString(R.string.charge_notnull));
            return;
        }

        // With no bean to fill, the screen closes without saving.
        if (databean == null) {
            finish();
            return;
        }
        // The typed amount passes through MoneyUtil.getCharge before it is set on the bean.
        databean.setCharge(MoneyUtil.getCharge(charge));
        String title = et_title.getText().toString();
        if (Utils.isEmpty(title)) {
            showToastShort(getString(R.string.changetitle_notnull));
            return;
        }
        String balance = et_balance.getText().toString();
        if (Utils.isEmpty(balance)) {
            showToastShort("余额不能为空");
            return;
        }
        databean.setBalance(balance);
        databean.setTitle(title);
        databean.setTime(tv_time.getText().toString());
        // The checked button sets the direction: left means income (isget true), anything else
        // expense.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left) {
            databean.setIsget(true);
        } else {
            databean.setIsget(false);
        }
        // curentId unboxes for the compare with -1: an existing record is updated, a new one is
        // added.
        if (curentId != -1)
            changeListModel.Updata(databean);
        else
            changeListModel.Addbean(databean);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching between income and expense clears the title, since each side has its own
        // preset titles.
        et_title.setText("");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_list_add;
    }
}
