/*
 * Lists entries from the WxChangeListModel singleton in a ListView through
 * WxChangeListPreviewAdapter, below a title bar whose left icon closes the screen.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxChangeListPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.WxChangeListModel;

public class WxChangeListPreviewActivity extends BaseActivity {


    @BindView(R.id.iv_wx_titile_left)
    ImageView ivWxTitileLeft;
    @BindView(R.id.list)
    ListView list;


    private WxChangeListModel listModel;
    private WxChangeListPreviewAdapter adapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.color_weixin_titile_bg2, true);
        // Tapping the left title icon finishes the activity.
        ivWxTitileLeft.setOnClickListener(view -> {
            finish();
        });

        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        listModel = WxChangeListModel.getInstance(mContext);
        // The adapter is built once from getRepleceBydateDatas and set on the list immediately.
        adapter = new WxChangeListPreviewAdapter(mContext, listModel.getRepleceBydateDatas());
        list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_list_preview;
    }

}
