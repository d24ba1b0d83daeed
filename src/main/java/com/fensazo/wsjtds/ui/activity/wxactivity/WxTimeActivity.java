/*
 * Lets the user type or pick a time label for a chat message and stores it as a "[时间]" entry in
 * either the single-chat or the group-chat store. initView binds the input field and buttons.
 * initData then picks the store from the chat_type extra and preloads the text when chat_msg_id
 * names an existing message. The two time buttons open date pickers that overwrite the field in
 * different formats, and savaData adds or updates the entry before closing the screen.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;
import com.fensazo.wsjtds.widget.DatePickerWithPart;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WxTimeActivity extends Base2Activity implements View.OnClickListener {
    private EditText et_input;
    /**
     * Message id from the chat_msg_id extra; -1 means a new entry is being added rather than an
     * existing one edited.
     */
    private long id;
    /**
     * Fixed value 1, passed unchanged to every add and update call in both stores.
     */
    private int num = 1;
    /**
     * Set in initData to one of the two chat type strings; savaData switches on it to pick the
     * store.
     */
    private String msgtype;
    private MsgGroupModel groupModel;
    private MsgAloneModel aloneModel;
    private CustomDatePicker customDatePicker;
    /**
     * Time when initDataPick ran, as yyyy-MM-dd HH:mm; it is the upper bound of customDatePicker
     * and the starting position of both button pickers.
     */
    private String now;

    @Override
    protected void initData() {
        msgtype = "";
        id = getIntent().getLongExtra("chat_msg_id", -1L);
        // Any chat_type other than chat_wx_group, including an empty one, is handled as a single
        // chat.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            // Preloads the stored text when editing; et_input is assigned in initView, so initView
            // must have run before this.
            if (id != -1L)
                et_input.setText(groupModel.getMsgStringById(id));
        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1L)
                et_input.setText(aloneModel.getMsgStringById(id));
        }
        initDataPick();
    }

    @Override
    protected void savaData() {
        String msg = et_input.getText().toString();
        // An empty field stops the save with a toast and keeps the screen open.
        if (msg.isEmpty()) {
            showToastShort("输入的时间不能为空哦");
            return;
        }
        switch (msgtype) {
            case "chat_wx_alone":
                // An existing id is updated in place; otherwise a new entry is added with the
                // "[时间]" label and the typed text.
                if (id != -1L) aloneModel.updata(id, num, msg);
                else aloneModel.addAloneMsg(num, "[时间]", msg);
                break;
            case "chat_wx_group":
                if (id != -1L)
                    groupModel.updata(new MsgGroupBean(id, num, "[时间]", msg, null, null));
                else groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[时间]", msg, null, null));
                break;
        }
        // The screen closes only after a successful save; the empty-input branch returns before
        // this.
        finish();
    }

    private void initDataPick() {
        // For example, if the screen opens at 14:05 on 3 May 2024, now becomes "2024-05-03 14:05".
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        //初始化dialog
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String dateString, Calendar calendar) {
                SimpleDateFormat sf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                // Only hours and minutes are kept, so a pick of 2015-06-01 09:07 sets the field to
                // "09:07".
                et_input.setText(sf.format(calendar.getTime()));
            }
        }, "2010-01-01 00:00", now);
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
    }


    @Override
    protected void initView() {
        setTitle("时间", "确定", this);
        et_input = (EditText) findViewById(R.id.et_time_text);
        findViewById(R.id.bt_time_12).setOnClickListener(this);
        findViewById(R.id.bt_time_24).setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_time;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                savaData();
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.bt_time_12:
                // This picker and the 24 one differ only in the last constructor argument (-1
                // here, 1 there) and the number passed to getWxChatTimeString (-1 here, 4 there).
                // The formatted result replaces the field text.
                DatePickerWithPart datePicker1 = new DatePickerWithPart(mContext, new DatePickerWithPart.ResultHandler() {
                    @Override
                    public void handle(String dateString, Calendar calendar, String top) {
                        String wxChatTimeString = TimeToStringUtils.getWxChatTimeString(calendar, top, -1);
                        et_input.setText(wxChatTimeString);
                    }
                }, "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"), -1);
                datePicker1.setIsLoop(true);
                // Opens at the time captured when the screen started, even if the clock has moved
                // on since then.
                datePicker1.show(now);
                break;
            case R.id.bt_time_24:
                DatePickerWithPart datePicker = new DatePickerWithPart(mContext, new DatePickerWithPart.ResultHandler() {
                    @Override
                    public void handle(String dateString, Calendar calendar, String top) {
                        String wxChatTimeString = TimeToStringUtils.getWxChatTimeString(calendar, top, 4);
                        et_input.setText(wxChatTimeString);
                    }
                }, "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"), 1);
                datePicker.setIsLoop(true);
                datePicker.show(now);
                break;
        }
    }

}
