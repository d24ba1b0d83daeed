/*
 * Lists the bills that ZfbBillModel holds, through ZfbBillListPreviewInfoAdaper in a ListView; the
 * back arrow closes the screen.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.ZfbBillListPreviewInfoAdaper;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.ZfbBillModel;

/**
 * 支付宝账单列表预览：ZfbBillModel 中保存的账单
 */
public class ZfbBillListPreviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.list)
    ListView list;

    @Override
    protected void initView() {
        // Binding must come first: ivBack and list stay null until ButterKnife fills them, and the
        // next lines use both.
        ButterKnife.bind(this);
        initStatuBar(R.color.white, true);
        ivBack.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        // Needs list already bound by initView, or setAdapter is called on a null field.
        list.setAdapter(new ZfbBillListPreviewInfoAdaper(mContext, ZfbBillModel.getInstance(mContext).GetDatas()));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_list_preview;
    }
}
