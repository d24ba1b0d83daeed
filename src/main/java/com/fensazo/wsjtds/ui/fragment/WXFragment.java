/*
 * Shows two four-column grids of menu entries, each built from its own set of static name, icon
 * and id arrays. Each entry is a MenuBase made from the same index in the three arrays. A tap on
 * an entry asks FunctionModel for the activity class that belongs to its id, then starts that
 * activity with the id as the long extra fun_id. initData fills both grids and reads the
 * RecyclerView fields, so those fields must already be bound when it runs.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.adapter.WXAdapter;
import com.fensazo.wsjtds.ui.base.MenuBase;
import com.fensazo.wsjtds.widget.BounceNestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class WXFragment extends BaseFragment {

    @BindView(R.id.fw_chat)
    RecyclerView fwChat;
    @BindView(R.id.fw_funding)
    RecyclerView fwFunding;
    @BindView(R.id.fs_nested_scrollview)
    BounceNestedScrollView fsNestedScrollview;
    private WXAdapter wxAdapter;
    private WXAdapter wxAdapter_02;
    private FunctionModel functionModel;
    /**
     * The three arrays are parallel, so index i of each describes one entry. The loop runs over
     * the name array's length, so a shorter icon or id array throws ArrayIndexOutOfBoundsException
     * in initData.
     */
    private static String[] wxName_01 = {"微信单聊", "微信群聊", "微信朋友圈", "微信首页", "语音通话", "群语音", "微信视频", "新朋友"};

    private static int[] wxImg_01 = {R.mipmap.weixin_danliao, R.mipmap.weixin_qunliao, R.mipmap.pengyouquan, R.mipmap.weixin_shouye, R.mipmap.yuying_liaotian,
            R.mipmap.qun_yuying, R.mipmap.weixin_shiping, R.mipmap.xinpengyou};

    /**
     * Ids are not in display order: the third entry carries 13 and the fourth 12.
     */
    private static int[] wxFid_01 = {9, 11, 13, 12, 14, 15, 16, 17};

    private static String[] wxName_02 = {"微信红包", "微信转账", "微信零钱", "零钱明细", "微信提现", "微信支付", "支付成功", "交易记录"};

    private static int[] wxImg_02 = {R.mipmap.weixin_hongbao, R.mipmap.weixin_zhuanzhang, R.mipmap.weixin_lingqian, R.mipmap.lingqian_mingxi,
            R.mipmap.weixin_tixian, R.mipmap.weixin_zhifu, R.mipmap.zfb_zhifuzhangdan, R.mipmap.weixin_zhangdan};

    /**
     * The second grid's ids run from 18 to 25, so no id is shared with the first grid.
     */
    private static int[] wxFid_02 = {18, 19, 20, 21, 22, 23, 24, 25};
    @Override
    protected void initview(View view) {

    }

    @Override
    protected void initData() {
        // getInstance receives the hosting activity, which getActivity returns only while the
        // fragment is attached.
        functionModel = FunctionModel.getInstance(getActivity());
        List<MenuBase> chatMenu = new ArrayList<>();
        for (int i = 0; i < wxName_01.length; i++) {
            chatMenu.add(new MenuBase(wxName_01[i],wxImg_01[i],wxFid_01[i]));
        }
        // Four columns in vertical orientation lay out each grid's eight entries as two rows of
        // four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        fwChat.setLayoutManager(gridLayoutManager);
        wxAdapter = new WXAdapter(R.layout.item_fun_main_often_layout, chatMenu);
        fwChat.setAdapter(wxAdapter);
        wxAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The entry is read back from the adapter's data by position. For example, a tap at
            // position 2 in the first grid yields id 13, which is cast to long for both the lookup
            // and the extra.
            MenuBase base = (MenuBase) adapter.getData().get(position);
            Intent it = new Intent();
            it.setClass(getActivity(),functionModel.getIntent((long) base.getF_id()));
            it.putExtra("fun_id",(long)base.getF_id());
            startActivity(it);
        });
        List<MenuBase> fundMenu = new ArrayList<>();
        for (int i = 0; i < wxName_02.length; i++) {
            fundMenu.add(new MenuBase(wxName_02[i],wxImg_02[i],wxFid_02[i]));
        }
        GridLayoutManager gridLayoutManager_02 = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager_02.setOrientation(OrientationHelper.VERTICAL);
        fwFunding.setLayoutManager(gridLayoutManager_02);
        wxAdapter_02 = new WXAdapter(R.layout.item_fun_main_often_layout, fundMenu);
        fwFunding.setAdapter(wxAdapter_02);
        // Same handling as the first grid; for example, position 0 here yields id 18.
        wxAdapter_02.setOnItemClickListener((adapter, view, position) -> {
            MenuBase base = (MenuBase) adapter.getData().get(position);
            Intent it = new Intent();
            it.setClass(getActivity(),functionModel.getIntent((long) base.getF_id()));
            it.putExtra("fun_id",(long)base.getF_id());
            startActivity(it);
        });
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_wx;
    }

}
