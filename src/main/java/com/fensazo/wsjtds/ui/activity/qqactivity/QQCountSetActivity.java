package com.fensazo.wsjtds.ui.activity.qqactivity;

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
import com.fensazo.wsjtds.ui.activity.qqpreview.QQCountPreviewActivity;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.SPUtil;

/**
 * Setup screen that collects a background picture, a balance and a coin figure, then opens the
 * count preview with them.
 */
public class QQCountSetActivity extends BaseActivity {

    private ImageView iv_qqscreen_shut;
    private EditText et_yue;
    private EditText et_qcoin;
    private EditText et_jifen;
    private String st_qqscreen_imagepath;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqcount_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_qq_count));
        iv_qqscreen_shut = findViewById(R.id.iv_picture_image2);
        TextView tv_ptype=findViewById(R.id.tv_picture_p_type);
        tv_ptype.setText(R.string.qqcount_shut);
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisclaimer();
                // The flag is read right after showDisclaimer returns, so the preview opens on
                // this click only if confirmation is already stored.
                if(SpUtils.getInstance().getBoolean("is_confirm_disclaimer")){
                    OnPreView();
                }
            }
        });
        // Request code 3 must match the case handled in onActivityResult.
        findViewById(R.id.ll_setdata).setOnClickListener(v -> getMediaImage(3));
        et_yue = findViewById(R.id.et_qqcount_yue);
        et_qcoin = findViewById(R.id.et_qqcount_qcoin);
        et_jifen = findViewById(R.id.et_qqcount_jifen);
        // Only the balance field gets the money watcher; the coin field passes its raw text on.
        et_yue.addTextChangedListener(new MoneyTextWatcher(et_yue));
    }

    /**
     * A picture is required first. An empty coin field becomes "0", but an empty balance stops
     * with a toast.
     */
    private void OnPreView() {
        if (st_qqscreen_imagepath == null) {
            showToastShort(getString(R.string.set_qqshut));
            return;
        }
        String st_yue = et_yue.getText().toString();
        String st_qcoin = et_qcoin.getText().toString();
        if(Utils.isEmpty(st_qcoin)){
            st_qcoin="0";
        }
        if(Utils.isEmpty(st_yue)){
            showToastShort(getString(R.string.qqyue_null));
            return;
        }
        Intent intent=new Intent(mContext, QQCountPreviewActivity.class);
        // Forwards the caller's fun_id, or -1 when it was not given.
        intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1L));
        intent.putExtra(FunctionCons.QQCOUNT_BGPATH, st_qqscreen_imagepath);
        intent.putExtra(FunctionCons.QQCOUNT_CHARGE, MoneyUtil.getCharge(st_yue));
        intent.putExtra(FunctionCons.QQCOUNT_QQCOIN, st_qcoin);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Restores the last picked picture path, so the choice survives leaving the screen.
        st_qqscreen_imagepath = (String) SPUtil.get(mContext, "qq_count_img_path", null);
        if(st_qqscreen_imagepath!=null){
            Glide.with(mContext).load(st_qqscreen_imagepath).into(iv_qqscreen_shut);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current picture unchanged.
        if (resultCode == RESULT_OK && data != null) {
            // 选中的图片结果集
            switch (requestCode) {
                case 3:
                    st_qqscreen_imagepath = getImagePath(data);
                    Glide.with(mContext).load(st_qqscreen_imagepath).into(iv_qqscreen_shut);
                    // Saved under the same key initData reads.
                    SPUtil.put(mContext,"qq_count_img_path",st_qqscreen_imagepath);
                    break;
            }
        }
    }
}
