/*
 * Sets up a video call screen and opens one of two preview activities. A radio group switches
 * between a waiting mode, which shows only the other-user row, and a calling mode, which shows two
 * screenshot pickers and a duration seek bar. Picked images, the chosen user and the duration text
 * are held in fields, filled through onActivityResult and onProgressChanged. OnPreView checks the
 * fields that the checked mode needs, then passes them, plus the incoming "fun_id", as intent
 * extras.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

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
import com.fensazo.wsjtds.ui.activity.wxpreview.WxALoneShipinWaitingPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneShipinPreviewActivity;
import com.fensazo.wsjtds.util.TimeToStringUtils;

public class WxVedioCallSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    private RadioGroup radioGroup;
    private ImageView iv_user_cion;
    private ImageView iv_my_screen;
    private ImageView iv_other_screen;
    private TextView tv_user_name;
    private TextView tv_time;
    private SeekBar sb_time;
    /**
     * Path of the image picked under request code 1, shown in iv_my_screen and sent as SCREEN_MY;
     * null until an image is chosen.
     */
    private String imagepath1;
    /**
     * Path of the image picked under request code 2, shown in iv_other_screen and sent as
     * SCREEN_OTHER; null until an image is chosen.
     */
    private String imagepath2;
    /**
     * User for the call, starting as a random stored user, and possibly null.
     */
    private ShopUserBean userBean;


    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.shot_wx_vedio));
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.state_chose);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.waitting);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.calling);
        ((TextView) findViewById(R.id.tv_include_type)).setText(R.string.chose_other);

        radioGroup = findViewById(R.id.rg_include);
        iv_user_cion = findViewById(R.id.iv_include_image);
        iv_my_screen = findViewById(R.id.iv_picture_image2);
        iv_other_screen = findViewById(R.id.iv_picture_image3);
        tv_user_name = findViewById(R.id.tv_include_name);
        tv_time = findViewById(R.id.tv_include_tv_time);
        sb_time = findViewById(R.id.sb_include_sekbar);


        radioGroup.setOnCheckedChangeListener(this);
        // Request codes 1, 2 and 3 passed here are the cases handled in onActivityResult.
        findViewById(R.id.ll_setdata1).setOnClickListener(view -> getMediaImage(1));
        findViewById(R.id.ll_setdata2).setOnClickListener(view -> getMediaImage(2));
        findViewById(R.id.ll_setdata).setOnClickListener(view -> showUserEditDialog(userBean,3));
        findViewById(R.id.bt_previews).setOnClickListener(view -> {
            showDisclaimer();
            // The preview starts only if the stored flag is already true when it is read, right
            // after showDisclaimer is called.
            boolean confirm = SpUtils.getInstance().getBoolean("is_confirm_disclaimer");
            if(confirm){
                OnPreView();
            }
        });

        sb_time.setOnSeekBarChangeListener(this);
    }

    private void OnPreView() {
        // The checked button decides the preview; with neither button checked, no case matches and
        // nothing opens.
        int check = radioGroup.getCheckedRadioButtonId();
        Intent intent;
        switch (check){
            case R.id.rb_include_left:
                // Waiting mode needs only a user, and imagepath1 is passed as it stands, null if
                // it was never picked.
                if (userBean != null) {
                    intent = new Intent(mContext, WxALoneShipinWaitingPreviewActivity.class);
                    intent.putExtra(FunctionCons.SCREEN_MY, imagepath1);
                    intent.putExtra("person_id", userBean.get_id());
                    // "fun_id" is forwarded unchanged, or as -1 if this activity received none.
                    intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                    startActivity(intent);
                } else {
                    showToastShort(getString(R.string.set_senduser));
                }
                break;
            case R.id.rb_include_right:
                // Calling mode needs both screenshots but no user.
                if (imagepath2 == null || imagepath1 == null) {
                    showToastShort(getString(R.string.set_screen));
                } else {
                    intent = new Intent(mContext, WxAloneShipinPreviewActivity.class);
                    intent.putExtra(FunctionCons.SCREEN_MY, imagepath1);
                    intent.putExtra(FunctionCons.SCREEN_OTHER, imagepath2);
                    // The duration is sent as the displayed text, not as the seek bar's number.
                    intent.putExtra(FunctionCons.TIME, tv_time.getText().toString());
                    intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                    startActivity(intent);
                }
                break;

        }

    }

    @Override
    protected void initData() {
        // check() does not notify the listener when the button is already checked, so the waiting
        // layout is also applied directly.
        radioGroup.check(R.id.rb_include_left);
        setWaittingView();
        // Progress then ranges from 0 to 3599 inclusive.
        sb_time.setMax(3599);
        // May be null, and setUser2View then leaves the row as laid out.
        userBean = ShopUserModel.getInstanse(mContext).getRandomUser();
        setUser2View();
    }

    private void setUser2View() {
        if(userBean != null){
            trySetImage(iv_user_cion,userBean.getImage());
            tv_user_name.setText(userBean.getName());
        }
    }

    private void setWaittingView() {
        // Waiting mode hides both screenshot rows and the seek bar and shows the user row;
        // setCallingView does the reverse.
        findViewById(R.id.ll_setdata1).setVisibility(View.GONE);
        findViewById(R.id.ll_setdata2).setVisibility(View.GONE);
        findViewById(R.id.include_sekbar).setVisibility(View.GONE);

        findViewById(R.id.ll_setdata).setVisibility(View.VISIBLE);


    }

    private void setCallingView() {
        findViewById(R.id.ll_setdata1).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_setdata2).setVisibility(View.VISIBLE);
        findViewById(R.id.include_sekbar).setVisibility(View.VISIBLE);

        findViewById(R.id.ll_setdata).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_vedio_call_set;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps the visible rows in line with the checked mode, so the fields OnPreView checks are
        // the ones the user can set.
        switch (checkedId) {
            case R.id.rb_include_left:
                setWaittingView();
                break;
            case R.id.rb_include_right:
                setCallingView();
                break;

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, empty data or other request codes change nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    imagepath1 = getImagePath(data);
                    Glide.with(mContext).load(imagepath1).into(iv_my_screen);
                    break;
                case 2:
                    imagepath2 = getImagePath(data);
                    Glide.with(mContext).load(imagepath2).into(iv_other_screen);
                    break;
                case 3:
                    // The id comes from "person_id", or -1 if that extra is absent; the row is
                    // redrawn only when a user is found.
                    userBean = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id",-1));
                    if (userBean != null){
                        setUser2View();
                    }
                    break;
            }

        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Fires for user drags and for programmatic changes alike, and this text is what OnPreView
        // sends as TIME.
        tv_time.setText(TimeToStringUtils.getTime(i));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
