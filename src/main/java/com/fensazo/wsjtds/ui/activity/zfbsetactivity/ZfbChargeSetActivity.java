/*
 * Collects one money amount and opens a preview screen with it. MoneyTextWatcher formats the field
 * as the user types; the preview button calls showDisclaimer and continues only if the stored
 * is_confirm_disclaimer flag is true. OnPreView then rejects an empty amount, normalizes it with
 * MoneyUtil.getCharge and passes it with fun_id to ZfbChargePreviewActivity.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbChargePreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;

public class ZfbChargeSetActivity extends BaseActivity {


    private EditText editText;

    @Override
    protected void initView() {
        initStatuBar();


        setTitle(getString(R.string.shot_zfb_change));


        editText = findViewById(R.id.et_zfbcharge);

        editText.addTextChangedListener(new MoneyTextWatcher<>(editText));


        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDisclaimer();
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    OnPreView();
                }
            }
        });

    }

    private void OnPreView() {
        String charge = editText.getText().toString();
        // An empty field shows a toast and stops here, so the preview never gets an empty amount.
        if (Utils.isEmpty(charge)) {
            showToastShort(getString(R.string.countcharge_notnull));
            return;
        }
        charge = MoneyUtil.getCharge(charge);

        Intent intent = new Intent(mContext, ZfbChargePreviewActivity.class);
        // fun_id is forwarded as received, with -1 when it is absent.
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
        intent.putExtra(FunctionCons.CHARGE, charge);
        startActivity(intent);
    }


    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_charge_set;
    }


}
