package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.NewWxMomentPreviewAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.widget.MyScrollview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the stored moments as a feed, with a cover image, your own avatar and name, an
 * unread-message bar, and a title bar that changes as the page scrolls.
 */
public class WxMomentPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_moment_bg)
    ImageView ivMomentBg;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.imageView15)
    ImageView imageView15;
    @BindView(R.id.tv_wxmoment_myname)
    TextView tvWxmomentMyname;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.iv_notread_icon)
    ImageView ivNotreadIcon;
    @BindView(R.id.tv_howmanymsg)
    TextView tvHowmanymsg;
    @BindView(R.id.ll_notreadmsg)
    LinearLayout llNotreadmsg;
    @BindView(R.id.scrollView)
    MyScrollview scrollView;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.iv_camear)
    ImageView ivCamear;
    @BindView(R.id.tv_textbig)
    TextView tvTextbig;
    @BindView(R.id.tv_textlitte)
    TextView tvTextlitte;

    private WxMomentModel momentModel;
    private ShopUserModel userModel;
    private NewWxMomentPreviewAdapter adapter;

    @Override
    protected void initView() {
        // Must run first; every bound field is null until then.
        ButterKnife.bind(this);
        initStatuBar(R.color.home_back_grey);

        setTheme(R.style.AppTheme_NoActionBar);
        StatusBarCompat.setTranslucent(getWindow(), true);
        // Tapping anywhere on the title bar closes the preview.
        clTitle.setOnClickListener((v) -> {
            finish();
        });
        JumpVip();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_preview;
    }

    @Override
    protected void initData() {
        checkVipNeed();

        momentModel = WxMomentModel.getInstance(mContext);
        userModel = ShopUserModel.getInstanse(mContext);
        List<WxMomentBean> datas = new ArrayList<>();
        datas.clear();
        datas.addAll(momentModel.GetDatas());
        //倒序
        Collections.reverse(datas);
        adapter = new NewWxMomentPreviewAdapter(datas, momentModel.getMy_uid());
        list.setLayoutManager(new LinearLayoutManager(WxMomentPreviewActivity.this));
        ShopUserBean myselfInfo = userModel.getUserById(momentModel.getMy_uid());
        // With no user stored under the own id, a fallback profile is built from the app name, a
        // random avatar and the device UUID, so the header always has a name and image.
        if (myselfInfo == null) {
            String randomImage = UserDataUtils.randomImage();
            myselfInfo = new ShopUserBean(null, mContext.getResources().getString(R.string.app_name), randomImage, DeviceUtils.getUUID());
        }
        //设置自己的头像和名字
        trySetImage(imageView15, myselfInfo.getImage());
        tvWxmomentMyname.setText(myselfInfo.getName());
        //朋友圈封面
        trySetImage(ivMomentBg, momentModel.getWm_bg());
        //设置适配器
        list.setAdapter(adapter);

        //有几条新信息
        if (momentModel.getWm_msg_notread() == 0) {
            llNotreadmsg.setVisibility(View.GONE);
        } else {
            // Only reached when the unread count is nonzero. A user must then exist for
            // getNotread_uid, because the result is used directly.
            trySetImage(ivNotreadIcon, ShopUserModel.getInstanse(mContext).getUserById(momentModel.getNotread_uid()).getImage());
            // For example, 3 unread gives "3条新消息".
            String temp1 = momentModel.getWm_msg_notread() + "条新消息";
            tvHowmanymsg.setText(temp1);
        }
        // Posted so it runs after the pending layout, and the preview opens scrolled to the top.
        scrollView.post(() -> scrollView.scrollTo(0, 0));


        //滚动监听
        //roll listen
        if (Build.VERSION.SDK_INT >= 19) {
            scrollView.setListener((scrolly, curent_scroll) -> {
                Log.e("zeoy", scrolly + "" + curent_scroll);
                // Taken once the bar's bottom edge (its height plus the scroll offset) is past the
                // cover's bottom.
                if (clTitle.getHeight()+curent_scroll>ivMomentBg.getHeight()){
                // While the bar is taller than 48dp and still above the cover's bottom, it turns
                // transparent and shrinks by the overlap, never below 48dp.
                if (clTitle.getHeight()> DensityUtils.Dp2Px(mContext,48)&&DensityUtils.Dp2Px(mContext,48)+curent_scroll<ivMomentBg.getHeight()){

                  clTitle.setBackgroundColor(Color.parseColor("#00000000"));
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                    // Subtracts the overlap. For example, height 200, scroll 500 and cover 600
                    // give an overlap of 100, so the new height is 100.
                    layoutParams.height -=(layoutParams.height+curent_scroll-ivMomentBg.getHeight());
                    layoutParams.height=layoutParams.height< DensityUtils.Dp2Px(mContext,48)?DensityUtils.Dp2Px(mContext,48) :layoutParams.height;
                    clTitle.setLayoutParams(layoutParams);
            }else {
                // A drop of more than 28px below the recorded offset, or any rise above it,
                // switches to the opaque 76dp bar with dark icons and the large title.
                if (curent_scroll_y-curent_scroll>28){
                    ivBack2.setImageResource(R.mipmap.fanhui22);
                    ivCamear.setImageResource(R.mipmap.icon_xianxinghei_xiangji);
                    ivBack2.setVisibility(View.VISIBLE);
                    ivCamear.setVisibility(View.VISIBLE);
                    tvTextlitte.setVisibility(View.GONE);
                    tvTextbig.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                    layoutParams.height=DensityUtils.Dp2Px(mContext,76);
                    clTitle.setLayoutParams(layoutParams);
                    clTitle.setBackgroundColor(Color.parseColor("#ededed"));
                }else if (curent_scroll_y<curent_scroll){
                    ivBack2.setImageResource(R.mipmap.fanhui22);
                    ivCamear.setImageResource(R.mipmap.icon_xianxinghei_xiangji);
                    tvTextlitte.setVisibility(View.GONE);
                    tvTextbig.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                    layoutParams.height=DensityUtils.Dp2Px(mContext,76);
                    clTitle.setLayoutParams(layoutParams);
                    clTitle.setBackgroundColor(Color.parseColor("#ededed"));
                }
                        // Net effect of the two toggles: curent_scroll_y is skipped on the first
                        // pass here and updated on every later pass.
                        isCanChange=!isCanChange;
                if (isCanChange){

                curent_scroll_y=curent_scroll;
                isCanChange=!isCanChange;
                }
            }
                }else{
                // Back over the cover, with the bar at most 76dp: the bar turns transparent with
                // white icons and no title.
                if (ivMomentBg.getHeight()> clTitle.getHeight()+curent_scroll&&clTitle.getHeight()<=DensityUtils.Dp2Px(mContext,76)){
                clTitle.setBackgroundColor(Color.parseColor("#00000000"));
                ivBack2.setImageResource(R.mipmap.fanhui3);
                ivBack2.setVisibility(View.VISIBLE);
                ivCamear.setVisibility(View.VISIBLE);
                ivCamear.setImageResource(R.mipmap.icon_bai_xiangji);
                tvTextlitte.setVisibility(View.GONE);
                tvTextbig.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
                // Works out to cover height minus scroll, e.g. 600 − 550 = 50px, then capped at
                // 76dp.
                layoutParams.height+=(ivMomentBg.getHeight()-layoutParams.height-curent_scroll);
                layoutParams.height=layoutParams.height>DensityUtils.Dp2Px(mContext,76)? DensityUtils.Dp2Px(mContext,76):layoutParams.height;
                clTitle.setLayoutParams(layoutParams);

            }
            }
            });
        } else {
            // Pre-19 fallback: a fixed grey 48dp bar with the large title and no scroll tracking.
            ivBack2.setImageResource(R.mipmap.fanhui22);
            ivCamear.setImageResource(R.mipmap.xiangji2);
            ivBack2.setVisibility(View.VISIBLE);
            ivCamear.setVisibility(View.VISIBLE);
            tvTextlitte.setVisibility(View.GONE);
            tvTextbig.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
            layoutParams.height=DensityUtils.Dp2Px(mContext,48);
            clTitle.setLayoutParams(layoutParams);
            clTitle.setBackgroundColor(Color.parseColor("#c1c1c1"));
        }
    }

    private  boolean isCanChange=true;
    /**
     * Last recorded scroll offset, compared with the current one to tell the scroll direction;
     * starts at 0.
     */
    private  int curent_scroll_y=0;
    /**
     * Sizes a ListView to fit all its rows so it needs no scrolling of its own. Leaves it
     * unchanged when there is no adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) return;

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Two zero specs are UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n−1 dividers, e.g. 4 rows of 100px with 2px dividers give 406px. An empty
        // adapter gives minus one divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


}
