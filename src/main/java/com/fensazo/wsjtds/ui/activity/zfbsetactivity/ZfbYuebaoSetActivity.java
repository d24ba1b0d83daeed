package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbYuebaoPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;

public class ZfbYuebaoSetActivity extends BaseActivity {

    private ImageView iv_myzfb_shot;
    private EditText et_allcharge;
    private EditText et_lastgood;
    private EditText et_miliongood;
    private EditText et_7daysgoods;
    private String iamgepath;

    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_zfb_yuebao));
        initStatuBar();
        iv_myzfb_shot = (ImageView) findViewById(R.id.iv_picture_image2);
        et_allcharge = (EditText) findViewById(R.id.et_yuebao_allcharge);
        et_lastgood = (EditText) findViewById(R.id.et_yuebao_leiji);
        et_miliongood = (EditText) findViewById(R.id.et_yuebao_wanyi);
        et_7daysgoods = (EditText) findViewById(R.id.et_yuebao_7days);
        findViewById(R.id.ll_setdata).setOnClickListener((view) -> {
            getMediaImage(1);
        });
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisclaimer();
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    OnPreView();
                }
            }
        });
        ((TextView)findViewById(R.id.tv_picture_p_type)).setText(R.string.yuebaoshot);

    }

    private void OnPreView() {
        Intent intent = new Intent(mContext, ZfbYuebaoPreviewActivity.class);
        intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));

        if (Utils.isEmpty(iamgepath)) {
            showToastShort("请先将您的余额宝截图，并设置到此页");
            return;
        }
        intent.putExtra(FunctionCons.YEB_BG, iamgepath);

        String allCharge = et_allcharge.getText().toString();
        if (Utils.isEmpty(allCharge)) {
            showToastShort("请先设置余额宝总金额");
            return;
        } else {
            intent.putExtra(FunctionCons.YEB_ALL_CHARGE, allCharge);
        }
        String lastgood = et_lastgood.getText().toString();
        if (Utils.isEmpty(lastgood)) {
            showToastShort("请先设置余额宝累计收益");
            return;
        } else {
            intent.putExtra(FunctionCons.YEB_ALL_GETCHARGE, lastgood);
        }
        String millongood = et_miliongood.getText().toString();
        if (Utils.isEmpty(millongood)) {
            showToastShort("请先设置余额宝万份收益");
            return;
        } else {
            intent.putExtra(FunctionCons.YEB_WAN_GET, millongood);
        }
        String sevendaysgood = et_7daysgoods.getText().toString();
        if (Utils.isEmpty(sevendaysgood)) {
            showToastShort("请先设置余额宝7日年化");
            return;
        } else {
            intent.putExtra(FunctionCons.YEB_7_DAYSGET, sevendaysgood);
        }

        startActivity(intent);
    }

    @Override
    protected void initData() {
        et_allcharge.addTextChangedListener(new MoneyTextWatcher<EditText>(et_allcharge));
        et_lastgood.addTextChangedListener(new MoneyTextWatcher<EditText>(et_lastgood));
        et_miliongood.addTextChangedListener(new MoneyTextWatcher<EditText>(et_miliongood).setDigits(4));
        et_7daysgoods.addTextChangedListener(new MoneyTextWatcher<EditText>(et_7daysgoods).setDigits(4));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK & data != null) {
            if (requestCode == 1) {
                iamgepath = getImagePath(data);
                Glide.with(mContext).load(iamgepath).into(iv_myzfb_shot);
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_yuebao_set;
    }
}
