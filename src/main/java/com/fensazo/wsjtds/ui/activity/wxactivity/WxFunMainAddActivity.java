/*
 * Creates a new chat-list entry or edits an existing one, then saves it through MsgWxMainModel.
 * initData reads "chat_msg_id": -1 means a new entry with a random sender and the current time,
 * and any other value loads that entry into the views. A radio group switches between a friend
 * entry and a group entry. A friend entry takes its name and icon from the sender. A group entry
 * uses a typed group name and a generated nine-part bitmap, which is written to a file on save.
 * savaMsg validates the fields in order, builds a MsgWxMainBean, and then either updates the entry
 * or inserts it before finishing.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.MsgWxMainModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.util.WxGroupImageFactory;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WxFunMainAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private EditText et_group_name;
    private EditText et_msg_text;
    private EditText et_msg_num;
    private ImageView iv_group_icon;
    private ImageView iv_sender_icon;
    private TextView tv_send_time;
    private TextView tv_send_name;
    private ConstraintLayout cl_group_icon;
    private RadioGroup rg_choose_type;
    private ShopUserBean sender;
    /**
     * Created on the first icon change and then reused for later ones.
     */
    private WxGroupImageFactory imageFactory;
    private Bitmap bm_groupicon;
    /**
     * A null value means the current group bitmap has not been written to a file yet, so savaMsg
     * must write it. In edit mode the field holds the stored icon path, so the old icon is kept
     * unless a new one is generated.
     */
    private String iamgepath;
    /**
     * Holds -1 for a new entry, and any other value is the id of the entry being edited.
     */
    private Long msg_id;
    private MsgWxMainModel mainModel;
    private MsgWxMainBean msg_bean;


    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.add_msg), "确定", v -> savaMsg());
        iv_group_icon = findViewById(R.id.iv_group_icon);
        iv_sender_icon = findViewById(R.id.iv_include_image);
        et_group_name = findViewById(R.id.et_group_name);
        et_msg_text = findViewById(R.id.et_msg_text);
        et_msg_num = findViewById(R.id.et_msg_num);
        tv_send_time = findViewById(R.id.tv_group_set_name);
        rg_choose_type = findViewById(R.id.rg_charge);
        cl_group_icon = findViewById(R.id.cl_group_icon);
        tv_send_name = findViewById(R.id.tv_include_name);
        rg_choose_type.setOnCheckedChangeListener(this);

        findViewById(R.id.cl_group_icon).setOnClickListener(v -> {
            changeGrouIcon();
        });
        findViewById(R.id.ll_setdata).setOnClickListener(v -> {
            showUserEditDialog(sender, 1);
        });
        findViewById(R.id.cl_redbag_gettime).setOnClickListener(v -> {
            showTimeChoseDialog();
        });

    }


    private void showTimeChoseDialog() {
        // The picker opens at the current minute, and its selectable range runs from the fixed
        // start up to the current time.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar) {
                // Only the formatted calendar text is kept; the raw time string is not used.
                tv_send_time.setText(TimeToStringUtils.getWxMainPageTimeString(calendar));
            }
        }, "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm") );
        customDatePicker.setIsLoop(true);
        customDatePicker.show(now);

    }

    private void changeGrouIcon() {
        // Clearing the path makes savaMsg write this new bitmap to a file instead of reusing an
        // older file.
        iamgepath = null;
        if (imageFactory == null) imageFactory = new WxGroupImageFactory(mContext);
        bm_groupicon = imageFactory.getRandom9Bitmap(50, 50, 2, 2);
        iv_group_icon.setImageBitmap(bm_groupicon);
    }

    /**
     * Each failed check shows a toast and returns without saving. The checks run in this order:
     * the text must be non-empty, then the time, then a sender must be chosen, and in group mode a
     * group name and then an icon are required.
     */
    private void savaMsg() {
        String mag_text = et_msg_text.getText().toString();
        if (mag_text.isEmpty()) {
             showToastShort(getString(R.string.mst_not_null));
            return;
        }
        String time_show = tv_send_time.getText().toString();
        if (time_show.isEmpty()) {
            showToastShort(getString(R.string.msg_time_notnull));
            return;
        }
        if (sender == null) {
            showToastShort(getString(R.string.msg_uid_notnull));
            return;
        }
        msg_bean = new MsgWxMainBean();
        msg_bean.setMsg_text(mag_text);
        msg_bean.setMsg_sendtime(time_show);
        msg_bean.setUid(sender.get_id());
        String mag_num = et_msg_num.getText().toString();
        // An empty count field is stored as 0.
        if (mag_num.isEmpty()) {
            msg_bean.setMsg_num(0);
        } else {
            try {
                msg_bean.setMsg_num(Integer.parseInt(mag_num));
            } catch (Exception e) {
                // Input that cannot be parsed, such as "abc" or "9999999999" (which overflows
                // int), is stored as 99.
                msg_bean.setMsg_num(99);
                e.printStackTrace();
            }
        }

        switch (rg_choose_type.getCheckedRadioButtonId()) {
            case R.id.rb_ship_friend:
                // A friend entry copies its icon and name from the sender, with type 0.
                msg_bean.setMsg_icon(sender.getImage());
                msg_bean.setMsg_name(sender.getName());
                msg_bean.setMsg_type(0);
                break;
            case R.id.rb_ship_group:
                String group_text = et_group_name.getText().toString();
                if (group_text.isEmpty()) {
                    showToastShort(getString(R.string.set_group_name));
                    return;
                }
                // The bitmap goes to the app's private storage, which needs no storage permission.
                if (iamgepath == null) {
                    if (bm_groupicon == null) {
                        showToastShort(getString(R.string.group_icon));
                        return;
                    } else {
                        // The bitmap is encoded with quality value 100, and the returned path
                        // becomes the entry's icon.
                        iamgepath = ImageUtils.writeBitmapToternerFile(mContext, bm_groupicon, 100);
                    }
                }
                msg_bean.setMsg_icon(iamgepath);
                msg_bean.setMsg_name(group_text);
                msg_bean.setMsg_type(1);
                break;
        }

        // A non-default id means edit mode, so the existing row is updated under the same id.
        if (msg_id != -1) {
            msg_bean.set_id(msg_id);
            mainModel.updata(msg_bean);
        } else {
            // The id is cleared so the model treats the bean as a new row.
            msg_bean.set_id(null);
            mainModel.addNewMsg(msg_bean);
        }

        finish();
    }


    @Override
    protected void initData() {
        mainModel = MsgWxMainModel.getInstance(mContext);
        msg_id = getIntent().getLongExtra("chat_msg_id", -1);
        if (msg_id != -1) {
            msg_bean = mainModel.getMsgById(msg_id);
            if (msg_bean != null) {
                // The sender is looked up from the stored uid; if the entry is missing, a random
                // user is chosen instead.
                sender = ShopUserModel.getInstanse(mContext).getUserById(msg_bean.getUid());
            } else {
                sender = ShopUserModel.getInstanse(mContext).getRandomUser();
            }
            // The path is set to non-null so that saving a group entry does not write a new bitmap
            // unless changeGrouIcon ran first.
            iamgepath = "";
            if (msg_bean != null ) {
                iamgepath = msg_bean.getMsg_icon();
                setbeanToView(msg_bean);
            }
        } else {
            // Checking the button also fires onCheckedChanged, and showFriendView hides the group
            // fields directly as well.
            rg_choose_type.check(R.id.rb_ship_friend);
            showFriendView();
            sender = ShopUserModel.getInstanse(mContext).getRandomUser();
            setSenderView();
            // A new entry starts with the current time as "HH:mm".
            String time_show = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
            tv_send_time.setText(time_show);
        }

    }

    private void setbeanToView(MsgWxMainBean bean) {
        // This reloads the sender from the bean's uid, replacing the value that initData set.
        sender = ShopUserModel.getInstanse(mContext).getUserById(bean.getUid());
        setSenderView();
        et_msg_text.setText(bean.getMsg_text());
        tv_send_time.setText(bean.getMsg_sendtime());
        et_msg_num.setText(String.valueOf(bean.getMsg_num()));
        switch (bean.getMsg_type()) {
            case 0:
                rg_choose_type.check(R.id.rb_ship_friend);
                showFriendView();
                break;
            case 1:
                rg_choose_type.check(R.id.rb_ship_group);
                showGroupView();
                et_group_name.setText(bean.getMsg_name());
                // The group icon is shown from the stored path; bm_groupicon stays null, so saving
                // relies on iamgepath.
                trySetImage(iv_group_icon, bean.getMsg_icon());
                break;
        }
    }

    private void setSenderView() {
        if (sender != null) {
            trySetImage(iv_sender_icon, sender.getImage());
            tv_send_name.setText(sender.getName());
        } else {
            // When there is no sender, the default head portrait is shown and the name is cleared.
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_sender_icon);
            tv_send_name.setText(null);
        }
    }

    private void showFriendView() {
        cl_group_icon.setVisibility(View.GONE);
        et_group_name.setVisibility(View.GONE);
    }

    private void showGroupView() {
        cl_group_icon.setVisibility(View.VISIBLE);
        et_group_name.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_main_add;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_ship_friend:
                showFriendView();
                break;
            case R.id.rb_ship_group:
                showGroupView();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the showUserEditDialog(sender, 1) call. The chosen user id
        // arrives in "person_id" and becomes -1 when that extra is absent. If the lookup finds no
        // user, setSenderView falls back to the default avatar.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    Long id = data.getLongExtra("person_id", -1l);
                    sender = ShopUserModel.getInstanse(mContext).getUserById(id);
                    setSenderView();
                    break;
            }
        }
    }

}
