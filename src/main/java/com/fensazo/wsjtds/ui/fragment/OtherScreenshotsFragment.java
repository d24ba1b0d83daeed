/*
 * Fills two four-column vertical grids with shortcut tiles, and a tap on any tile opens the screen
 * registered for that tile's function id. initData builds MenuBase items from three parallel
 * static arrays per group (name, image, id) and gives each list to its own WXAdapter. Both click
 * listeners use the shared FunctionModel to find the target activity. The fos_chat grid gets the
 * seven Alipay tiles and fos_funding gets the four QQ tiles.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.ui.adapter.WXAdapter;
import com.fensazo.wsjtds.ui.base.MenuBase;

import java.util.ArrayList;
import java.util.List;

public class OtherScreenshotsFragment extends BaseFragment {

    private static String[] qqName = {"QQ红包", "QQ账户", "QQ提现", "QQ转账"};
    private static int[] qqImg = {R.mipmap.qq_hongbao, R.mipmap.qq_zhanghu, R.mipmap.qq_tixian, R.mipmap.qq_zhuanzhang};
    /**
     * Function ids, paired with qqName and qqImg by index. The loop runs to qqName.length, so
     * qqImg and qqFid must be at least that long or an ArrayIndexOutOfBoundsException is thrown.
     */
    private static int[] qqFid = {31, 32, 33, 34};
    private static String[] zfbName = {"支付宝红包", "支付宝余额", "余额宝", "支付宝账单", "支付宝收款", "支付宝提现", "支付宝转账"};
    private static int[] zfbImg = {R.mipmap.zfb_hongbao, R.mipmap.zfb_yue, R.mipmap.yue_bao, R.mipmap.zfb_zhangdan, R.mipmap.zfb_shoukuan, R.mipmap.zfb_tixian, R.mipmap.zfb_zhuanzhang};
    /**
     * Uses the same index pairing, driven by zfbName.length. For example, index 5 yields the tile
     * named by zfbName[5] with image zfb_tixian and id 40.
     */
    private static int[] zfbFid = {26, 27, 28, 29, 30, 40, 41};
    @BindView(R.id.fos_chat)
    RecyclerView fosChat;
    @BindView(R.id.fos_funding)
    RecyclerView fosFunding;
    private WXAdapter zfbAdapter;
    private WXAdapter qqAdapter;
    private FunctionModel functionModel;
    @Override
    protected void initview(View view) {

    }

    @Override
    protected void initData() {
        // Set before the listeners are attached, because both listeners read it at click time to
        // map a function id to an activity class.
        functionModel = FunctionModel.getInstance(getActivity());
        List<MenuBase> qqList =new ArrayList<>();
        // The list named qqList holds the Alipay tiles, and it feeds zfbAdapter and the fos_chat
        // grid.
        for (int i = 0; i < zfbName.length; i++) {
            qqList.add(new MenuBase(zfbName[i],zfbImg[i],zfbFid[i]));
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fosChat.setLayoutManager(gridLayoutManager);
        zfbAdapter = new WXAdapter(R.layout.item_fun_main_often_layout,qqList);
        fosChat.setAdapter(zfbAdapter);
        zfbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter's own data, so the tapped position gives
                // the MenuBase that is shown. The int id is widened to long both for the class
                // lookup and for the "fun_id" extra.
                MenuBase menuBase = (MenuBase) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(),functionModel.getIntent((long) menuBase.getF_id()));
                intent.putExtra("fun_id",(long) menuBase.getF_id());
                startActivity(intent);
            }
        });

        List<MenuBase> funingLisr =new ArrayList<>();
        // The list named funingLisr holds the QQ tiles, and it feeds qqAdapter and the fos_funding
        // grid.
        for (int i = 0; i < qqName.length; i++) {
            funingLisr.add(new MenuBase(qqName[i],qqImg[i],qqFid[i]));
        }
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        fosFunding.setLayoutManager(gridLayoutManager1);
         qqAdapter = new WXAdapter(R.layout.item_fun_main_often_layout,funingLisr);
        fosFunding.setAdapter(qqAdapter);
        qqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuBase menuBase = (MenuBase) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(),functionModel.getIntent((long) menuBase.getF_id()));
                intent.putExtra("fun_id",(long) menuBase.getF_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_other_screenshots;
    }
}
