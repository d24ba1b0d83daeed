/*
 * Edits one video- or voice-call entry in the single-chat message list held by MsgAloneModel,
 * either updating an existing record or adding a new one. initData reads "chat_type" and
 * "chat_msg_id"; only for "chat_wx_alone" is aloneModel obtained, and with a real id the sender
 * and call mode are loaded from the stored record. The user toggles the sender held in num, picks
 * an outcome in a dialog that sets sub, and moves a seek bar to set the duration text. The title's
 * right button calls savaData, which builds a tip string from sub, num and the duration, writes it
 * to the model, then finishes.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.TimeToStringUtils;

public class WxShiPinActivity extends Base2Activity implements RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    /**
     * 1 means user1 is the sender; any other value (toggling sets -1) means user2.
     */
    private int num = 1;
    private TextView tv_name, tv_call_state, tv_call_time;
    private ImageView iv_image;
    private String string_tip;
    /**
     * Outcome index set by the dialog, 0 to 3 in the order tv_call_ok, tv_call_dis, tv_call_exit,
     * tv_call_faile; 0 is the default.
     */
    private int sub = 0;
    private RadioGroup rg_chose_mode;
    private SeekBar sb_choose_call_time;
    private boolean is_shiping_chat = true;
    private MsgAloneModel aloneModel;
    private String msgtype;
    private Long id;

    @Override
    protected void initView() {
        tv_name = findViewById(R.id.tv_include_name);
        iv_image = findViewById(R.id.iv_include_image);
        tv_call_state = findViewById(R.id.tv_call_state);
        sb_choose_call_time = findViewById(R.id.sb_include_sekbar);
        rg_chose_mode = findViewById(R.id.rg_shipin_set);
        tv_call_time = findViewById(R.id.tv_include_tv_time);
        // The default is checked before the listener is attached, so onCheckedChanged does not
        // fire for it.
        rg_chose_mode.check(R.id.rb_shipin_vedio);

        rg_chose_mode.setOnCheckedChangeListener(this);
        sb_choose_call_time.setOnSeekBarChangeListener(this);
        // 60 * 60 - 150 gives a maximum progress of 3450, which onProgressChanged turns into text
        // through TimeToStringUtils.getTime.
        sb_choose_call_time.setMax(60 * 60 - 150);


        // Both rows route to this activity's onClick, as does the title's right button registered
        // below.
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_call_state).setOnClickListener(this);
        setTitle("视频聊天", "确定", this);
    }

    @Override
    protected void initData() {
        msgtype = getIntent().getStringExtra("chat_type");
        // -1 marks a new entry; savaData uses the same test to choose between adding and updating.
        id = getIntent().getLongExtra("chat_msg_id", -1);
        if (msgtype != null) {
            switch (msgtype) {
                case "chat_wx_alone":
                    aloneModel = MsgAloneModel.getInstance(mContext);
                    if (id != -1) {
                        // The stored sender replaces the default of 1; setSendPerson at the end of
                        // initData then shows it.
                        num = aloneModel.getMsgBeanById(id).getNum();
                        // The stored mode text is matched against the same literals that savaData
                        // writes; any other value keeps the video default.
                        switch (aloneModel.getMsgModById(id)) {
                            case "[视频聊天]":
                                rg_chose_mode.check(R.id.rb_shipin_vedio);
                                break;
                            case "[语音聊天]":
                                rg_chose_mode.check(R.id.rb_shipin_call);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;

            }
        }

        // Runs on every path, so the header shows a sender for new entries too.
        setSendPerson();
    }

    @Override
    protected void savaData() {
        // For example, sub 0 with duration text T gives the sp_chat_time string plus " " plus T,
        // while sub 3 appends T with no space; subs 1 and 2 choose their message variant by num.
        switch (sub) {
            case 0:
                string_tip = getResources().getString(R.string.sp_chat_time) + " " + tv_call_time.getText().toString();
                break;
            case 1:
                if (num == 1) {
                    string_tip = getResources().getString(R.string.sp_other_no);
                } else {
                    string_tip = getResources().getString(R.string.sp_other_no2);
                }
                break;
            case 2:
                if (num == 1) {
                    string_tip = getResources().getString(R.string.sp_exit_no);
                } else {
                    string_tip = getResources().getString(R.string.sp_exit_no2);
                }
                break;
            case 3:
                string_tip = getResources().getString(R.string.sp_exit_no3) + tv_call_time.getText().toString();
                break;
            default:
                string_tip = "";
                break;
        }
        // The checked button fixes the mode literal stored with the tip, and id decides between
        // updating the existing record and adding a new one.
        switch (rg_chose_mode.getCheckedRadioButtonId()) {
            case R.id.rb_shipin_call:
                if (id != -1) {
                    aloneModel.updata(id, num, "[语音聊天]", string_tip);
                } else {
                    aloneModel.addAloneMsg(num, "[语音聊天]", string_tip);
                }
                break;
            case R.id.rb_shipin_vedio:
                if (id != -1) {
                    aloneModel.updata(id, num, "[视频聊天]", string_tip);
                } else {
                    aloneModel.addAloneMsg(num, "[视频聊天]", string_tip);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_shi_pin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // The entry is written before finish, so closing through this button always saves.
                savaData();
                finish();
                break;
            case R.id.ll_setdata:
                // Swaps 1 and -1; any other value becomes 1.
                if (num == 1) {
                    num = -1;
                } else {
                    num = 1;
                }
                setSendPerson();
                break;
            case R.id.ll_call_state:
                showCallStateDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_shipin_vedio:
                is_shiping_chat = true;
                break;
            case R.id.rb_shipin_call:
                is_shiping_chat = false;
                break;
            default:
                is_shiping_chat = true;
                break;
        }
    }

    private void setSendPerson() {
        if (num == 1) {
            tv_name.setText(getUserName(user1));
            trySetImage(iv_image, getUserImage(user1));
        } else {
            tv_name.setText(getUserName(user2));
            trySetImage(iv_image, getUserImage(user2));
        }
    }

    private void showCallStateDialog() {
        // The array lists the IDs in the dialog layout whose clicks reach the listener below.
        final CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_shipin_state_layout, new int[]{R.id.tv_call_ok, R.id.tv_call_dis, R.id.tv_call_exit, R.id.tv_call_faile});
        dialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_call_ok:
                        tv_call_state.setText(getString(R.string.call_haveline));
                        sub = 0;
                        break;
                    case R.id.tv_call_dis:
                        tv_call_state.setText(getString(R.string.call_dis));
                        sub = 1;
                        break;
                    case R.id.tv_call_exit:
                        tv_call_state.setText(getString(R.string.call_exit));
                        sub = 2;
                        break;
                    case R.id.tv_call_faile:
                        tv_call_state.setText(getString(R.string.call_faile));
                        sub = 3;
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires on every progress change, including ones not made by the user; savaData reads this
        // text only when sub is 0 or 3.
        tv_call_time.setText(TimeToStringUtils.getTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
