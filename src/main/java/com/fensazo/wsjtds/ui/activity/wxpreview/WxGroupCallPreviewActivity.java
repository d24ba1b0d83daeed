/*
 * Shows a preview of a group video call with up to four participant tiles, filled from the list
 * that GroupCallUserModel returns. ButterKnife binds the views into the annotated fields. initView
 * wires the back icon. initData reads the list, passes each entry with its matching set of tile
 * views to setBeanToView, then shows the call time passed in the launching intent. setBeanToView
 * sizes each tile to half the screen width and uses the entry's call state to choose which
 * overlays of that tile are visible.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.GroupCallUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.GroupCallUserModel;

import java.util.List;

public class WxGroupCallPreviewActivity extends BaseActivity {


    /**
     * Participants in tile order: entry i is drawn into the views whose names end in i.
     */
    private List<GroupCallUserBean> datas;
    @BindView(R.id.view_groupcall_0)
    View viewGroupcall0;
    @BindView(R.id.iv_groupcall_dian_0)
    ImageView ivGroupcallDian0;
    @BindView(R.id.iv_groupcall_bottom_0)
    ImageView ivGroupcallBottom0;
    @BindView(R.id.rl_groupcall_0)
    RelativeLayout rlGroupcall0;
    @BindView(R.id.view_groupcall_1)
    View viewGroupcall1;
    @BindView(R.id.iv_groupcall_dian_1)
    ImageView ivGroupcallDian1;
    @BindView(R.id.iv_groupcall_bottom_1)
    ImageView ivGroupcallBottom1;
    @BindView(R.id.rl_groupcall_1)
    RelativeLayout rlGroupcall1;
    @BindView(R.id.view_groupcall_2)
    View viewGroupcall2;
    @BindView(R.id.iv_groupcall_dian_2)
    ImageView ivGroupcallDian2;
    @BindView(R.id.iv_groupcall_bottom_2)
    ImageView ivGroupcallBottom2;
    @BindView(R.id.rl_groupcall_2)
    RelativeLayout rlGroupcall2;
    @BindView(R.id.view_groupcall_3)
    View viewGroupcall3;
    @BindView(R.id.iv_groupcall_dian_3)
    ImageView ivGroupcallDian3;
    @BindView(R.id.iv_groupcall_bottom_3)
    ImageView ivGroupcallBottom3;
    @BindView(R.id.rl_groupcall_3)
    RelativeLayout rlGroupcall3;
    @BindView(R.id.ll_users_bottom)
    LinearLayout llUsersBottom;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.iv_usericon_0)
    ImageView ivUsericon0;
    @BindView(R.id.iv_usericon_1)
    ImageView ivUsericon1;
    @BindView(R.id.iv_usericon_2)
    ImageView ivUsericon2;
    @BindView(R.id.iv_usericon_3)
    ImageView ivUsericon3;
    @BindView(R.id.linearLayout15)
    LinearLayout linearLayout;
    @BindView(R.id.imageView18)
    ImageView iv_back;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_call_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iv_back.setOnClickListener(v -> finish());
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        datas = GroupCallUserModel.getInstance(mContext).GetDatas();
        if (null != datas) {
            // Switching on size minus one fills tiles 0 through size-1; for example, three entries
            // give case 2, which fills tiles 2, 1 and 0. An empty list (-1) or more than four
            // entries (4 or more) matches no case, so no tile is filled.
            switch (datas.size() - 1) {
                case 0:
                    setBeanToView(datas.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);

                    break;
                case 1:
                    setBeanToView(datas.get(1), rlGroupcall1, viewGroupcall1, ivGroupcallDian1, ivGroupcallBottom1, ivUsericon1);
                    setBeanToView(datas.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);
                    break;
                case 2:
                    setBeanToView(datas.get(2), rlGroupcall2, viewGroupcall2, ivGroupcallDian2, ivGroupcallBottom2, ivUsericon2);
                    setBeanToView(datas.get(1), rlGroupcall1, viewGroupcall1, ivGroupcallDian1, ivGroupcallBottom1, ivUsericon1);
                    setBeanToView(datas.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);
                    break;
                case 3:
                    setBeanToView(datas.get(3), rlGroupcall3, viewGroupcall3, ivGroupcallDian3, ivGroupcallBottom3, ivUsericon3);
                    setBeanToView(datas.get(2), rlGroupcall2, viewGroupcall2, ivGroupcallDian2, ivGroupcallBottom2, ivUsericon2);
                    setBeanToView(datas.get(1), rlGroupcall1, viewGroupcall1, ivGroupcallDian1, ivGroupcallBottom1, ivUsericon1);
                    setBeanToView(datas.get(0), rlGroupcall0, viewGroupcall0, ivGroupcallDian0, ivGroupcallBottom0, ivUsericon0);
                    break;
            }
        }
        // The call time string comes from the intent extra under FunctionCons.TIME and is shown
        // exactly as given.
        String time = getIntent().getStringExtra(FunctionCons.TIME);
        tvCallTime.setText(time);
    }

    /**
     * Makes one tile visible and sizes the tile and its avatar to a square of half the screen
     * width. It sets the outer container to one screen width tall so two rows of two tiles fit,
     * then loads the avatar and applies the call state.
     */
    private void setBeanToView(GroupCallUserBean bean, RelativeLayout rl
            , View RlView, ImageView dian, ImageView bottom, ImageView photo) {
        rl.setVisibility(View.VISIBLE);
        // The cast requires the tile's parent to be a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // 半个屏幕宽度（像素）
        int width = dm.widthPixels / 2;
        params.width = width;
        params.height = width;
        rl.setLayoutParams(params);
        // The avatar must sit directly in a RelativeLayout for this cast, and is given the same
        // square size so it fills the tile.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) photo.getLayoutParams();
        params1.width = width;
        params1.height = width;
        photo.setLayoutParams(params1);
        // The container height is the full screen width; every call writes the same value, so
        // calling this once per tile gives the same result as calling it once.
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
        params2.height = dm.widthPixels;
        linearLayout.setLayoutParams(params2);
        // 所有设置完成之后，将bean的数据set进去
        trySetImage(photo, bean.getUserBean().getImage());
        int call = bean.getCalls_tate();
        // Call state 0 hides all three overlays, 1 shows only the bottom image, and 2 shows the
        // dot and the covering view; any other value leaves their visibility unchanged.
        switch (call) {
            case 0:
                dian.setVisibility(View.GONE);
                RlView.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                break;
            case 1:
                dian.setVisibility(View.GONE);
                RlView.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                dian.setVisibility(View.VISIBLE);
                RlView.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
