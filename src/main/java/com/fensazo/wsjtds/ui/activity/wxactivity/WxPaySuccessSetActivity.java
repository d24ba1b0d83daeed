/*
 * Collects an amount, a name and a payment type and passes them as extras to
 * WxPaySuccessPreviewActivity. The radio group decides which extra rows show and what the name
 * field's label reads. The merchant type also sends the official-account text, the person type
 * sends the picked person's id, and the transfer type adds nothing more. The person starts as a
 * random one from ShopUserModel and can be edited through showUserEditDialog with REQUEST_PERSON.
 * It is also re-read by id in onResume.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxPaySuccessPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;

/**
 * 支付成功: the settings of WxPaySuccessPreviewActivity. The type is its PAY_TYPE: 0 paid to a
 * merchant (name and an optional official account), 1 paid to a person (picked from the people,
 * with the real name that the preview masks), 2 a transfer waiting for the friend to accept.
 */
public class WxPaySuccessSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private static final int REQUEST_PERSON = 1;

    private RadioGroup rg_pay_type;
    private EditText et_charge, et_name, et_gongzhonghao;
    private TextView tv_name, tv_person;
    private ImageView iv_person;
    private ShopUserModel shopUserModel;
    /**
     * May be null, for example when getRandomUser finds nobody; setUserView shows a blank person
     * and preView refuses the person type in that case.
     */
    private ShopUserBean user;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_success_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_payok));
        rg_pay_type = findViewById(R.id.rg_pay_type);
        et_charge = findViewById(R.id.et_pay_charge);
        et_name = findViewById(R.id.et_pay_name);
        et_gongzhonghao = findViewById(R.id.et_pay_gongzhonghao);
        tv_name = findViewById(R.id.tv_pay_name);
        tv_person = findViewById(R.id.tv_pay_person);
        iv_person = findViewById(R.id.iv_pay_person);
        // The watcher is attached to the amount field; preView still converts the typed text
        // through MoneyUtil.getCharge before sending it.
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        rg_pay_type.setOnCheckedChangeListener(this);
        findViewById(R.id.ll_pay_person).setOnClickListener(v -> showUserEditDialog(user, REQUEST_PERSON));
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                preView();
            }
        });
    }

    @Override
    protected void initData() {
        shopUserModel = ShopUserModel.getInstanse(mContext);
        user = shopUserModel.getRandomUser();
        // Checking the merchant button fires onCheckedChanged, which sets the first label and row
        // visibility, so the layout's own defaults are not relied on.
        rg_pay_type.check(R.id.rb_pay_business);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The person may have been edited in the people editor meanwhile.
        if (user != null) {
            // Re-read by id so that changes made to this person elsewhere appear when the screen
            // returns.
            user = shopUserModel.getUserById(user.get_id());
        }
        setUserView();
    }

    private void setUserView() {
        if (user != null) {
            trySetImage(iv_person, user.getImage());
            tv_person.setText(user.getName());
        } else {
            // Without a person, the row falls back to the default head picture and an empty name.
            iv_person.setImageResource(R.mipmap.headportrait);
            tv_person.setText(null);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The person row shows only for the person type and the account row only for the merchant
        // type; the transfer type hides both.
        findViewById(R.id.ll_pay_person).setVisibility(checkedId == R.id.rb_pay_person ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_pay_gongzhonghao).setVisibility(checkedId == R.id.rb_pay_business ? View.VISIBLE : View.GONE);
        switch (checkedId) {
            case R.id.rb_pay_business:
                tv_name.setText("商户名称");
                break;
            case R.id.rb_pay_person:
                tv_name.setText("真实姓名");
                break;
            case R.id.rb_pay_transfer:
                tv_name.setText("好友昵称");
                break;
        }
    }

    private void preView() {
        String charge = et_charge.getText().toString();
        // Checks run in order: amount, then name, then (for the person type) the picked person.
        // The first one that fails shows a toast and returns without opening the preview.
        if (Utils.isEmpty(charge)) {
            showToastShort(R.string.charge_notnull);
            return;
        }
        String name = et_name.getText().toString();
        if (Utils.isEmpty(name)) {
            // The message reuses the current label, so the person type reads "真实姓名不能为空".
            showToastShort(tv_name.getText() + "不能为空");
            return;
        }
        Intent intent = new Intent(mContext, WxPaySuccessPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        // The extra carries MoneyUtil.getCharge's conversion of the typed text, not the raw text.
        intent.putExtra(FunctionCons.PAY_CHARGE, MoneyUtil.getCharge(charge));
        intent.putExtra(FunctionCons.PAY_NAME, name);
        switch (rg_pay_type.getCheckedRadioButtonId()) {
            case R.id.rb_pay_business:
                intent.putExtra(FunctionCons.PAY_TYPE, 0);
                intent.putExtra(FunctionCons.PAY_GONGZHOGNHAO, et_gongzhonghao.getText().toString());
                break;
            case R.id.rb_pay_person:
                if (user == null) {
                    showToastShort("请先选择收款人");
                    // Returning here drops the half-filled intent, so nothing opens until a payee
                    // is chosen.
                    return;
                }
                intent.putExtra(FunctionCons.PAY_TYPE, 1);
                intent.putExtra(FunctionCons.PAY_PERSONID, user.get_id());
                break;
            case R.id.rb_pay_transfer:
                intent.putExtra(FunctionCons.PAY_TYPE, 2);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERSON && resultCode == RESULT_OK && data != null) {
            // The editor replies with the person's id under "person_id"; it defaults to -1 when
            // that extra is missing.
            user = shopUserModel.getUserById(data.getLongExtra("person_id", -1));
            setUserView();
        }
    }
}
