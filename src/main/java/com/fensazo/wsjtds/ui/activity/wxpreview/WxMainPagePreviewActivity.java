/*
 * Shows a preview of a chat-list main page from the entries held by MsgWxMainModel. initData shows
 * a reversed copy of the entries, so the model's own list keeps its order. initMsgNum then sums
 * the entries' unread counts to set the title and badge.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxMainPagePreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.model.MsgWxMainModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WxMainPagePreviewActivity extends BaseActivity {


    private MsgWxMainModel mainModel;
    private WxMainPagePreviewAdapter adapter;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_msgnum)
    TextView tvMsgnum;
    @BindView(R.id.tv_msgnum2)
    TextView tvMsgnum2;
    @BindView(R.id.lv_datas)
    ListView lvDatas;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_main_page_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.color_wx_7_0_0, true);
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        mainModel = MsgWxMainModel.getInstance(mContext);
        List<MsgWxMainBean> datas = mainModel.getDatas();
        List<MsgWxMainBean> datas2 = new ArrayList<>();
        datas2.addAll(datas);
        // Reversal puts the last model entry at the top of the list.
        Collections.reverse(datas2);
        adapter = new WxMainPagePreviewAdapter(mContext, datas2);
        lvDatas.setAdapter(adapter);
        initMsgNum();

    }

    /**
     * A total of 0 shows the bare title with both badges hidden. A total from 1 to 99 appends the
     * count to the title and writes it into the number badge, so 42 gives (42). Any other total,
     * such as 150, is appended to the title and shown with the second badge in place of the
     * number.
     */
    private void initMsgNum() {
        int msg_num = 0;
        for (MsgWxMainBean bean : mainModel.getDatas()) {
            msg_num += bean.getMsg_num();
        }
        if (0 == msg_num) {
            tvTitleText.setText("微信");
            tvMsgnum.setVisibility(View.INVISIBLE);
            tvMsgnum2.setVisibility(View.GONE);
        } else if (msg_num < 100 && msg_num > 0) {
            tvTitleText.setText("微信" + "(" + msg_num + ")");
            tvMsgnum.setText(String.valueOf(msg_num));
            tvMsgnum2.setVisibility(View.GONE);
        } else {
            tvTitleText.setText("微信" + "(" + msg_num + ")");
            tvMsgnum2.setVisibility(View.VISIBLE);
            tvMsgnum.setVisibility(View.GONE);
        }
    }
}
