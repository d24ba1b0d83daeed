package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.util.ImageLoader;
import com.fensazo.wsjtds.util.MoneyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZfbRedBagPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.iv_sender_usericon)
    ImageView ivSenderUsericon;
    @BindView(R.id.tv_sender_wish)
    TextView tvSenderWish;
    @BindView(R.id.tv_sender_charge)
    TextView tvSenderCharge;
    @BindView(R.id.ll_sender_baginfo)
    LinearLayout llSenderBaginfo;
    @BindView(R.id.tv_geter_info)
    TextView tvGeterInfo;
    @BindView(R.id.iv_geter_icon)
    ImageView ivGeterIcon;
    @BindView(R.id.tv_geter_name)
    TextView tvGeterName;
    @BindView(R.id.tv_geter_charge)
    TextView tvGeterCharge;
    @BindView(R.id.tv_geter_time)
    TextView tvGeterTime;
    @BindView(R.id.cl_geter_info)
    ConstraintLayout clGeterInfo;
    @BindView(R.id.ll_geter_info)
    LinearLayout llGeterInfo;
    @BindView(R.id.tv_redbag_number)
    TextView tv_redbag_number;
    @BindView(R.id.tv_redbag_notget)
    TextView tv_redbag_notget;

    private ZfbShopUserBean sender;
    private ZfbShopUserBean getter;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_red_bag_preview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar(R.color.zfb_statubar_bg_red);
        ivBack.setImageResource(R.mipmap.zfb_hb_zuo);
        ivBack.setOnClickListener((View v)->{finish();});
        JumpVip();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        sender = ZfbShopUserModel.getInstance(mContext).
                GetDataByID(intent.getLongExtra(FunctionCons.REDBAG_SENDER_ID,-1));
        if(sender!=null){
            trySetZfbImage(sender,ivSenderUsericon);
            tvSenderName.setText(sender.getName());
        }
        tvSenderWish.setText(intent.getStringExtra(FunctionCons.REDBAG_WISH));

        if(getIntent().getBooleanExtra(FunctionCons.REDBAG_ISSEND,false)){
            llGeterInfo.setVisibility(View.VISIBLE);
            llSenderBaginfo.setVisibility(View.GONE);
            String text;
            if(intent.getBooleanExtra(FunctionCons.REDBAG_HASGET,false)){
                clGeterInfo.setVisibility(View.VISIBLE);
                text = "1人已领取，共"+ MoneyUtil.fmtMicrometer(
                        intent.getStringExtra(FunctionCons.REDBAG_CHARGE))+"元";
                getter = ZfbShopUserModel.getInstance(mContext).GetDataByID(
                        intent.getLongExtra(FunctionCons.REDBAG_GETER_ID,-1));
                if(getter!=null){
                    trySetZfbImage(getter ,ivGeterIcon);
                    tvGeterName.setText(getter.getName());
                    tvGeterCharge.setText(MoneyUtil.fmtMicrometer(
                            intent.getStringExtra(FunctionCons.REDBAG_CHARGE))+"元");
                    tvGeterTime.setText(intent.getStringExtra(FunctionCons.REDBAG_TIME));
                }
                tv_redbag_notget.setVisibility(View.GONE);
            }else{
                clGeterInfo.setVisibility(View.GONE);
                text = "红包金额"+ MoneyUtil.fmtMicrometer(
                        intent.getStringExtra(FunctionCons.REDBAG_CHARGE))+"元，等待对方领取";
                tv_redbag_notget.setVisibility(View.VISIBLE);
            }
            tvGeterInfo.setText(text);
        }else{
            llGeterInfo.setVisibility(View.GONE);
            llSenderBaginfo.setVisibility(View.VISIBLE);
            tvSenderCharge.setText(
                    MoneyUtil.fmtMicrometer(
                            intent.getStringExtra(FunctionCons.REDBAG_CHARGE)));

        }
        if(Utils.isNotEmpty(getIntent().getStringExtra(FunctionCons.REDBAG_NUMBER))){
            tv_redbag_number.setText("红包编号："+getIntent().getStringExtra(FunctionCons.REDBAG_NUMBER));
        }else{
            tv_redbag_number.setText(getZfbRedBagNumber());
        }
    }

    private String getZfbRedBagNumber(){
        Date date = new Date() ;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        int end = MoneyUtil.getRandomInt(28);
        return "红包编号："+format.format(date)+end;
    }

    private void trySetZfbImage(ZfbShopUserBean data, ImageView iv){
        ImageLoader.getInstance().loadCircleImage(mContext, iv, data.getImage());
    }



}
