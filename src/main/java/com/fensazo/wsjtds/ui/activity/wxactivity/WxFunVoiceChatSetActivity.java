/*
 * Sets up a voice-call preview: it picks the other party, the call type, and, for an answered
 * call, a duration taken from a seek bar. The left radio button leads to the waiting-screen
 * preview, and the right one leads to the in-call preview. The in-call preview also gets the
 * displayed duration text. Both previews receive the chosen user's id and the incoming "fun_id". A
 * random user is picked at start, and the user edit dialog's result (request code 1) can replace
 * it. A preview opens only when the disclaimer flag is set and a user exists.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxALoneVoicePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneVoiceWaitingPreviewActivity;
import com.fensazo.wsjtds.util.TimeToStringUtils;

public class WxFunVoiceChatSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private TextView tv_username;
    private RadioGroup radioGroup;
    private SeekBar sb_calltime;
    private TextView tv_call_time;
    private ImageView iv_usericon;
    private ShopUserBean shopUserBean;


    @Override
    protected void initView() {
        setTitle(getString(R.string.shot_wx_voicecall));
        initStatuBar();
        iv_usericon = findViewById(R.id.iv_include_image);
        tv_username = findViewById(R.id.tv_include_name);
        radioGroup = findViewById(R.id.rg_include);
        sb_calltime = findViewById(R.id.sb_include_sekbar);
        tv_call_time = findViewById(R.id.tv_include_tv_time);
        ((TextView)findViewById(R.id.tv_rbinclude_text)).setText(R.string.type_choose);
        ((TextView)findViewById(R.id.tv_include_sekbar_text)).setText(R.string.call_time);
        ((RadioButton)findViewById(R.id.rb_include_left)).setText(R.string.not_line);
        ((RadioButton)findViewById(R.id.rb_include_right)).setText(R.string.calling);
        ((TextView)findViewById(R.id.tv_include_type)).setText(R.string.choose_other);

        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.ll_setdata).setOnClickListener(v -> {
            // The dialog is opened with request code 1, and onActivityResult handles that code.
            showUserEditDialog(shopUserBean, 1);
        });
        sb_calltime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every progress change, whether it comes from a drag or from
                // code, and is formatted by TimeToStringUtils.getTime.
                tv_call_time.setText(TimeToStringUtils.getTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The preview runs only if the disclaimer flag is already true once showDisclaimer()
        // returns.
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                preView();
            }
        });
    }


    /**
     * Each branch shows a toast and opens nothing when no user is set.
     */
    private void preView() {
        Intent intent;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                if (shopUserBean == null) {
                    showToastShort(getString(R.string.set_senduser));
                } else {
                    intent = new Intent(mContext, WxAloneVoiceWaitingPreviewActivity.class);
                    intent.putExtra("person_id", shopUserBean.get_id());
                    intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
                    startActivity(intent);
                }
                break;
            case R.id.rb_include_right:
                if (shopUserBean == null) {
                    showToastShort(getString(R.string.set_senduser));
                } else {
                    intent = new Intent(mContext, WxALoneVoicePreviewActivity.class);
                    intent.putExtra("person_id", shopUserBean.get_id());
                    // The duration is sent as the label's current text, not as the seek bar value,
                    // so it reflects the last progress the label was updated with.
                    intent.putExtra(FunctionCons.TIME, tv_call_time.getText().toString());
                    intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    protected void initData() {
        // Checking the left button fires onCheckedChanged, which hides the duration row at
        // startup.
        radioGroup.check(R.id.rb_include_left);
        // The seek bar's range is 0 to 3599.
        sb_calltime.setMax(3599);
        // getRandomUser may return null, and both setSenderView and preView handle that case.
        shopUserBean = ShopUserModel.getInstanse(mContext).getRandomUser();
        setSenderView();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_voice_chat_set;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                findViewById(R.id.call_time).setVisibility(View.GONE);
                break;
            case R.id.rb_include_right:
                findViewById(R.id.call_time).setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setSenderView() {
        if (shopUserBean != null) {
            trySetImage(iv_usericon, shopUserBean.getImage());
            tv_username.setText(shopUserBean.getName());
        } else {
            // When there is no user, the default head portrait is shown and the name is cleared.
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_usericon);
            tv_username.setText(null);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The id comes from "person_id" and becomes -1 when that extra is absent. A failed lookup
        // leaves shopUserBean null, which brings back the default avatar and blocks preview.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    Long id = data.getLongExtra("person_id", -1l);
                    shopUserBean = ShopUserModel.getInstanse(mContext).getUserById(id);
                    setSenderView();
                    break;
            }
        }
    }


}
