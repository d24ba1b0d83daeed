/*
 * Settings screen with entries for VIP, help, login, about, feedback, agreement and share.
 * initData sets entry visibility once, from the server switch list and the VIP state held in
 * DataSaveUtils. onResume refreshes the VIP expiry and the masked account name every time the
 * screen returns to the front. onClick routes each entry to its screen and picks the help page
 * with the same condition that controls the VIP entry.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.jaeger.library.StatusBarUtil;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.model.AppDataModel;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;

import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_vip;
    private TextView tv_vip_daoqi;
    private TextView name;
    private LinearLayout ll_fenxiang;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this,0);
        ll_vip=findViewById(R.id.ll_vip);
        name=findViewById(R.id.name);
        ll_vip.setOnClickListener(this);
        findViewById(R.id.ll_help).setOnClickListener(this);
        findViewById(R.id.ll_denglu).setOnClickListener(this);
        findViewById(R.id.ll_guanyu).setOnClickListener(this);
        findViewById(R.id.ll_yijian).setOnClickListener(this);
        findViewById(R.id.ll_xieyi).setOnClickListener(this);
        ll_fenxiang=findViewById(R.id.ll_fenxiang);
        ll_fenxiang.setOnClickListener(this);
        findViewById(R.id.iv_dis).setOnClickListener(v->finish());
        tv_vip_daoqi = findViewById(R.id.tv_vip_daoqi);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // The share entry follows the switch with code "S0740001": a val1 of 1 shows it, any other
        // value hides it. With no switch list the entry is hidden. If the list lacks that code,
        // the layout's own visibility is kept.
        List<Swt> swt = DataSaveUtils.getInstance().getUpdate().getSwt();
        if(swt!=null) {
            for (Swt s : swt) {
                if (s.getCode().equals("S0740001")) {
                    //是否显示开关
                    int val = s.getVal1();
                    if (val == 1) {
                        ll_fenxiang.setVisibility(View.VISIBLE);
                    }else{
                        ll_fenxiang.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            ll_fenxiang.setVisibility(View.GONE);
        }



        // Non-VIP users see the VIP entry only when neither the "log_in_first_status" flag nor
        // BaseActivity.showWebPageByIpAddesss is set. VIP users always see it.
        if(!DataSaveUtils.getInstance().isVip()) {
            if (SpUtils.getInstance().getBoolean("log_in_first_status", false) || BaseActivity.showWebPageByIpAddesss) {
                ll_vip.setVisibility(View.GONE);
            } else {
                ll_vip.setVisibility(View.VISIBLE);
            }
        }else{
            ll_vip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume, so the text is re-read whenever the screen comes back, for example
        // after VipActivity or the login screen closes.
        Vip vip = AppDataModel.getInstance().getdata().getVip();
        // No VIP record, or an expired one, shows as not opened; otherwise the time string is
        // shown as it is.
        if(vip==null||vip.isIsout()){
            tv_vip_daoqi.setText("未开通");
        }else{
            tv_vip_daoqi.setText(vip.getTime());
        }


        String account = SpUtils.getInstance().getString(USER_NAME);
        if(account!=null&&!account.equals("")){
            // Masks the middle of the stored account: the first three characters, then four
            // asterisks, then everything from index 7. For example, "12345678901" becomes
            // "123****8901".
            String start = account.substring(0,3);
            String end = account.substring(7);
            String sds = start+"****"+end;
            name.setText(sds);
        }else{
            name.setText("未登录");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_fenxiang://分享
                // Shares the share_url from the saved update data as text.
                GTShareUtils.shareText(this,"",DataSaveUtils.getInstance().getUpdate().getShare_url());
                break;
            case R.id.ll_vip:
                startActivity(new Intent(this,VipActivity.class));
                break;
            case R.id.ll_help:
                Intent intent = new Intent(this, com.fensazo.wsjtds.ui.activity.other.BrowserActivity.class);
                intent.putExtra("title","新手帮助");
                // Uses the same condition as the VIP entry in initData: when that entry is hidden
                // the help page is 03.html, otherwise 02.html.
                if(!DataSaveUtils.getInstance().isVip()) {
                    if (SpUtils.getInstance().getBoolean("log_in_first_status", false) || BaseActivity.showWebPageByIpAddesss) {
                        intent.putExtra("url", "file:///android_asset/help/03.html");
                    } else {
                        intent.putExtra("url", "file:///android_asset/help/02.html");
                    }
                }else{
                    intent.putExtra("url", "file:///android_asset/help/02.html");
                }
                startActivity(intent);
                break;
            case R.id.ll_yijian:
                startActivity(new Intent(this, FeedbackListActivity.class));
                break;
            case R.id.ll_guanyu:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_xieyi:
                Intent intent1 = new Intent(this, com.fensazo.wsjtds.ui.activity.other.BrowserActivity.class);
                intent1.putExtra("title","用户协议");
                intent1.putExtra("url", "file:///android_asset/help/01.html");
                startActivity(intent1);
                break;
            case R.id.ll_denglu:
                // Opens CodeLoginActivity; the masked name is updated in onResume when the user
                // comes back.
                startActivity(new Intent(this, CodeLoginActivity.class));
                break;
        }
    }
}
