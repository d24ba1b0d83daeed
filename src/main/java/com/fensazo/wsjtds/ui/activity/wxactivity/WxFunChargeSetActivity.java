/*
 * Collects an amount and a target screen, then opens a preview of either the change screen or the
 * wallet screen. The radio group picks the target activity. Both targets get the same two extras:
 * the incoming "fun_id" and the amount after MoneyUtil.getCharge. Nothing is shown unless the
 * amount field has text and the disclaimer flag in SpUtils is set.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxChangePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxWellatActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;

public class WxFunChargeSetActivity extends BaseActivity {


    private RadioGroup rg_charge_type;
    private EditText et_charge_num;


    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.wx_change));
        rg_charge_type = findViewById(R.id.rg_charge);
        et_charge_num = findViewById(R.id.et_charge_num);
        // The preview opens only if "is_confirm_disclaimer" is already true when this click runs,
        // right after showDisclaimer() returns.
        findViewById(R.id.bt_previews).setOnClickListener(v-> {
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")){
                PreView();
            }
        });
    }

    private void PreView() {
        String cnum = et_charge_num.getText().toString();
        if (Utils.isEmpty(cnum)){
            showToastShort(R.string.charge_notnull);
        }else {
           // If no button were checked, neither case matches and nothing opens; initData checks
           // the pocket button so that a choice is always present.
           switch (rg_charge_type.getCheckedRadioButtonId()){
               case R.id.rb_charge_charge:
                   Intent intent_charge = new Intent(mContext, WxChangePreviewActivity.class);
                   // "fun_id" is passed through unchanged, and it becomes -1 when this activity
                   // was started without it.
                   intent_charge.putExtra("fun_id", getIntent().getLongExtra("fun_id",-1));
                   intent_charge.putExtra(FunctionCons.CHARGE, MoneyUtil.getCharge(cnum));
                   startActivity(intent_charge);
                   break;
               case R.id.rb_charge_pocket:
                   Intent intent = new Intent(mContext, WxWellatActivity.class);
                   intent.putExtra("fun_id", getIntent().getLongExtra("fun_id",-1));
                   intent.putExtra(FunctionCons.CHARGE, MoneyUtil.getCharge(cnum));
                   startActivity(intent);
                   break;
           }
        }
    }

    @Override
    protected void initData() {
        // The pocket (wallet) preview is the default choice.
        rg_charge_type.check(R.id.rb_charge_pocket);
        // MoneyTextWatcher is attached to the field so that the typed amount is formatted while
        // the user enters it.
        et_charge_num.addTextChangedListener(new MoneyTextWatcher(et_charge_num));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_charge_set;
    }
}
