/*
 * Shows WxPayModel's data in a list over an optional background image, and ivDis closes the
 * screen. initView binds the views through ButterKnife before anything uses them. initData then
 * fills the adapter and loads the background.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxPayPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.WxPayModel;
import com.fensazo.wsjtds.util.SPUtil;

public class WxPayPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.list)
    ListView list;
    private WxPayPreviewAdapter adapter;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.color_wx_7_0_0, true);
        ivDis.setOnClickListener((v) -> {
            finish();
        });
        JumpVip();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();

        adapter = new WxPayPreviewAdapter(mContext, WxPayModel.getInstance(mContext).getDatas());
        list.setAdapter(adapter);
        // The path saved under wx_pay_bg defaults to an empty string. Glide loads it into iv_bg
        // only when Utils.isNotEmpty accepts it; otherwise the layout's own image stays.
        String path = (String) SPUtil.get(mContext, "wx_pay_bg", "");
        if (Utils.isNotEmpty(path)) {
            ImageView ivBg = findViewById(R.id.iv_bg);
            Glide.with(this).load(path).into(ivBg);
        }

    }
}
