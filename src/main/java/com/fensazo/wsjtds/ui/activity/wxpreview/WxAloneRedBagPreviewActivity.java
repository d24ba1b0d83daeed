/*
 * Renders a static preview of a single red packet from Intent extras, choosing one of two layouts
 * by a boolean extra. initView binds the views, tints the status bar and runs the VIP jump check.
 * initData then looks up the sender and receiver through ShopUserModel by their id extras and
 * fills whichever layout it makes visible, setting the other GONE. Both branches take the same
 * steps: sender avatar and name, wish text, amount, then receiver avatar, name, trimmed time and
 * amount in the bundled digit font.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.widget.RoundImageView;

public class WxAloneRedBagPreviewActivity extends BaseActivity {


    /**
     * mSendLayout and the unsuffixed head, name, wish, time and charge fields are filled only when
     * the sent flag is true.
     */
    @BindView(R.id.rl_send_redbag)
    RelativeLayout mSendLayout;
    @BindView(R.id.rl_receive_redbag)
    RelativeLayout mReceiveLayout;
    @BindView(R.id.iv_imagehead)
    ImageView ivImagehead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wishtext)
    TextView tvWishtext;
    @BindView(R.id.tv_allcharge)
    TextView tvAllcharge;
    @BindView(R.id.iv_getheadimage)
    ImageView ivGetheadimage;
    @BindView(R.id.tv_getname)
    TextView tvGetname;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.tv_getcharge)
    TextView tvGetcharge;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * tvName1, tvWishtext1, tvCharge and ivImagehead1 are filled only when the sent flag is false.
     */
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_wishtext1)
    TextView tvWishtext1;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.rs_top)
    ImageView rsTop;
    @BindView(R.id.vvv)
    View vvv;
    @BindView(R.id.rl_s_top)
    ImageView rlSTop;
    @BindView(R.id.iv_imagehead1)
    ImageView ivImagehead1;
    @BindView(R.id.textView49)
    TextView textView49;

    /**
     * The shb fields hold the receiver row of the second layout; shbIvGetheadimage is a
     * RoundImageView rather than a plain ImageView.
     */
    @BindView(R.id.shb_iv_getheadimage)
    RoundImageView shbIvGetheadimage;
    @BindView(R.id.shb_tv_getname)
    TextView shbTvGetname;
    @BindView(R.id.shb_tv_gettime)
    TextView shbTvGettime;
    @BindView(R.id.shb_tv_getcharge)
    TextView shbTvGetcharge;
    @BindView(R.id.shb_vvv)
    View shbVvv;

    @Override
    protected void initView() {
        // Binding must come first, because initData reads the bound fields, and ButterKnife
        // locates WxAloneRedBagPreviewActivity_ViewBinding by name to assign them.
        ButterKnife.bind(this);
        initStatuBar(R.color.wx_hongbao_color1);
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // A missing sender id extra yields -1, which is passed to getUserById unchanged.
        long sendid = intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID, -1);

        ShopUserBean sendUser = ShopUserModel.getInstanse(mContext).getUserById(sendid);
        // Defaults to false, so an Intent without this extra shows the second layout.
        boolean issend = intent.getBooleanExtra(FunctionCons.REDBAG_ISSEND, false);
        if (issend) {
            mSendLayout.setVisibility(View.VISIBLE);
            mReceiveLayout.setVisibility(View.GONE);
            // Integer.valueOf succeeds only for an all-digit image string, which Glide then loads
            // as a resource id. Any other string throws NumberFormatException, and the catch hands
            // the raw string to Glide instead. The same pattern repeats for each avatar below.
            try {
                // The sender avatar's corner radius is 4 passed through DensityUtils.Dp2Px, while
                // the receiver avatars use 3.
                RequestOptions requestOptions =
                        new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                Glide.with(mContext).load(Integer.valueOf(sendUser.getImage()))
                        .apply(requestOptions).into(ivImagehead);
            }catch (Exception e){
                RequestOptions requestOptions =
                        new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                Glide.with(mContext).load(sendUser.getImage())
                        .apply(requestOptions).into(ivImagehead);
            }
            tvName.setText(sendUser.getName() + "的红包");
            tvWishtext.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));
            String charges = intent.getStringExtra(FunctionCons.REDBAG_CHARGE);
            // The charge extra is inserted verbatim into a fixed summary phrase, so a value such
            // as "8.88" appears exactly as sent, unformatted.
            String allcharges = "1个红包共" + charges + "元";
            tvAllcharge.setText(allcharges);
            // The receiver is looked up the same way as the sender, with -1 as the default id.
            ShopUserBean getUser = ShopUserModel.getInstanse(mContext).getUserById(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1));
            try {
                RequestOptions requestOptions =
                        new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 3)));
                Glide.with(mContext).load(Integer.valueOf(getUser.getImage()))
                        .apply(requestOptions).into(ivGetheadimage);
            } catch (Exception e) {
                RequestOptions requestOptions =
                        new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 3)));
                Glide.with(mContext).load(getUser.getImage())
                        .apply(requestOptions).into(ivGetheadimage);
            }
            tvGetname.setText(getUser.getName());
            String time = intent.getStringExtra(FunctionCons.REDBAG_TIME);
            // Keeps the first five characters, so "12:34:56" becomes "12:34". A string of five or
            // fewer characters is shown as is, and one that Utils.isEmpty reports empty is
            // replaced by an empty string.
            if(Utils.isNotEmpty(time)&& time.length()>5){
                time=time.substring(0,5);
            }else if (Utils.isEmpty(time)){
                time="";
            }
            tvGettime.setText(time);
            // The charge extra is read again and given the currency suffix for this view.
            String charge = intent.getStringExtra(FunctionCons.REDBAG_CHARGE) + "元";
            Typeface typeFace;
            // The digit font is loaded from assets each time a branch runs, and only the amount
            // views get it.
            typeFace = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
            tvGetcharge.setTypeface(typeFace);
            tvGetcharge.setText(charge);
        } else {
            mSendLayout.setVisibility(View.GONE);
            mReceiveLayout.setVisibility(View.VISIBLE);
            try {
                RequestOptions requestOptions =
                        new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                Glide.with(mContext).load(Integer.valueOf(sendUser.getImage()))
                        .apply(requestOptions).into(ivImagehead1);
            } catch (Exception e) {
                RequestOptions requestOptions =
                        new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 4)));
                Glide.with(mContext).load(sendUser.getImage())
                        .apply(requestOptions).into(ivImagehead1);
            }
            tvName1.setText(sendUser.getName() + "的红包");
            tvWishtext1.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));
            tvCharge.setText(intent.getStringExtra(FunctionCons.REDBAG_CHARGE));
            Typeface typeFace;
            typeFace = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
            tvCharge.setTypeface(typeFace);

            ShopUserBean getUser = ShopUserModel.getInstanse(mContext).getUserById(intent.getLongExtra(FunctionCons.REDBAG_GETER_ID, -1));
            try {
                RequestOptions requestOptions =
                        new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 3)));
                Glide.with(mContext).load(Integer.valueOf(getUser.getImage()))
                        .apply(requestOptions).into(shbIvGetheadimage);
            } catch (Exception e) {
                RequestOptions requestOptions =
                        new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext, 3)));
                Glide.with(mContext).load(getUser.getImage())
                        .apply(requestOptions).into(shbIvGetheadimage);
            }
            shbTvGetname.setText(getUser.getName());
            // Same five-character trimming as in the sent branch.
            String time = intent.getStringExtra(FunctionCons.REDBAG_TIME);
            if(Utils.isNotEmpty(time)&& time.length()>5){
                time=time.substring(0,5);
            }else if (Utils.isEmpty(time)){
                time="";
            }
            shbTvGettime.setText(time);
            String charge = intent.getStringExtra(FunctionCons.REDBAG_CHARGE) + "元";
            Typeface typeFace1;
            typeFace1 = Typeface.createFromAsset(getAssets(), "WeChatNum.ttf");
            shbTvGetcharge.setTypeface(typeFace1);
            shbTvGetcharge.setText(charge);
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_red_bag_preview;
    }

    /**
     * Only the back arrow reaches this method, through the listener set by the binding class.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
