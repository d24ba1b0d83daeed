/*
 * Displays WxTransactionRecordModel's preview entries in a list with a back button. In initView,
 * ButterKnife.bind fills the two @BindView fields through WxPayListPreviewActivity_ViewBinding.
 * initData then reads the preview data once and hands it to the adapter.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxPayListPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.WxPaylistAdapterBean;
import com.fensazo.wsjtds.model.WxTransactionRecordModel;

import java.util.List;

public class WxPayListPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.list)
    ListView list;

    private WxTransactionRecordModel recordModel;
    private WxPayListPreviewAdapter adapter;
    private List<WxPaylistAdapterBean> datas;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.color_weixin_titile_bg2, true);
        ivWxTitileLeft.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_pay_list_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();

        recordModel = WxTransactionRecordModel.getInstance(mContext);
        // The list is filled only here, so records that change while this screen stays open are
        // not shown until the activity is created again.
        datas = recordModel.getPreviewDatas();
        adapter = new WxPayListPreviewAdapter(datas, mContext);
        list.setAdapter(adapter);

    }
}
