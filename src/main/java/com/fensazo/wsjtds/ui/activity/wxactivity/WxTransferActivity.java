/*
 * Lets the user create or edit a money transfer or money receipt message in a one-to-one chat.
 * initData reads the chat type and message id from the intent. For an existing "chat_wx_alone"
 * message it parses the stored JSON into a TransferBean and restores the amount, note, times, kind
 * and sender. The radio group chooses between the two kinds, and num chooses the sender: user1 for
 * 1, user2 for -1. The title bar's confirm button builds a new bean from the fields, turns it into
 * JSON with Gson, and stores it through MsgAloneModel. It updates the row when id is not -1, adds
 * a new one otherwise, and then closes the screen.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.TransferBean;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.util.Calendar;

/**
 * 转账
 */
public class WxTransferActivity extends Base2Activity implements RadioGroup.OnCheckedChangeListener {
    private TextView tv_name;
    private ImageView iv_image;
    private RadioGroup radioGroup;
    private EditText et_text;
    private EditText et_transfer_context;
    private TextView tv_sendtime;
    private TextView tv_gettime;
    //当前发送方,1或-1,默认1
    private int num = 1;

    //标记是转账还是收钱
    private boolean IS_SEND = true;

    private MsgAloneModel aloneModel;
    /**
     * -1 means a new message. Any other value is the stored row to load now and update on save.
     */
    private Long id;
    private String msgtype;

    @Override
    protected void initView() {
        tv_name = findViewById(R.id.tv_include_name);
        iv_image = findViewById(R.id.iv_include_image);
        //类型
        radioGroup = findViewById(R.id.rg_transfer);
        //设置默认选中
        radioGroup.check(R.id.rb_transfer);
        //金额
        et_text = findViewById(R.id.et_transfer_text);
        et_transfer_context = findViewById(R.id.et_transfer_context);
        //时间
        tv_sendtime = findViewById(R.id.tv_sendtime);
        tv_gettime = findViewById(R.id.tv_gettime);


        //金额输入合法化
        et_text.addTextChangedListener(new MoneyTextWatcher<>(et_text));

        // The listener is registered after the default check above, so that first check does not
        // run onCheckedChanged. The checks made later in initData do run it, and they set which
        // fields are visible.
        radioGroup.setOnCheckedChangeListener(this);

        // The three rows, and through setTitle the title's right button, all go to onClick below.
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_transfer_time).setOnClickListener(this);
        findViewById(R.id.ll_transfer_gettime).setOnClickListener(this);
        setTitle("转账", "确定", this);
    }

    @Override
    protected void initData() {
        msgtype = getIntent().getStringExtra("chat_type");
        // With no extra the default -1 is used, so the screen starts a new message.
        id = getIntent().getLongExtra("chat_msg_id",-1l);
        // Both times start at the current minute. For an existing message, the stored values
        // replace them further down.
        tv_gettime.setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        tv_sendtime.setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));


        if (msgtype != null) {
            switch (msgtype) {
                case "chat_wx_alone":
                    aloneModel = MsgAloneModel.getInstance(mContext);
                    if(id!=-1){
                        // The stored string is the JSON that savaTransferBean wrote, so Gson maps
                        // it back onto the same fields.
                        TransferBean bean =new Gson().fromJson(aloneModel.getMsgStringById(id),TransferBean.class);
                        // The stored sender is restored, so the header and a later save use the
                        // same person.
                        num=aloneModel.getMsgBeanById(id).getNum();
                        // The saved type string chooses the radio button. A receipt hides the note
                        // field and does not restore its text.
                        switch (aloneModel.getMsgModById(id)){

                            case "[转账]":
                                et_transfer_context.setText(bean.getTran_context());
                                radioGroup.check(R.id.rb_transfer);
                                break;
                            case "[收钱]":
                                et_transfer_context.setVisibility(View.GONE);
                                radioGroup.check(R.id.rb_getmoney);
                                break;
                        }
                        // Amount and both times are restored for both kinds.
                        et_text.setText(bean.getTran_change());
                        tv_sendtime.setText(bean.getTran_sendtime());
                        tv_gettime.setText(bean.getTran_gettime());
                    }

                    break;
            }
        }
        // Runs after num may have been restored, so the header shows the stored sender rather than
        // the default.
        setSendPerson();
    }

    @Override
    protected void savaData() {
       String money = et_text.getText().toString();
       // An empty amount only shows a toast. Nothing is saved and the screen stays open.
       if(money.isEmpty()){
           showToastShort(getResources().getString(R.string.transfer_null_tip));
       }else{
           TransferBean bean = new TransferBean();
           // The typed amount goes through MoneyUtil.getCharge before it is stored. The note is
           // read even when its field is hidden for a receipt.
           bean.setTran_change(MoneyUtil.getCharge(money));
           bean.setTran_context(et_transfer_context.getText().toString());
           bean.setTran_sendtime(tv_sendtime.getText().toString());
           bean.setTran_gettime(tv_gettime.getText().toString());
           savaTransferBean(bean);

       }
    }

    private void savaTransferBean(TransferBean bean) {
        String beanjson = new Gson().toJson(bean);
        //1.保存
        switch (radioGroup.getCheckedRadioButtonId()){
            // The checked button picks the type string. It is the same key initData switches on
            // when it restores a message.
            case R.id.rb_getmoney:
                if(id!=-1){
                    aloneModel.updata(id,num,"[收钱]",beanjson);
                }else{
                    aloneModel.addAloneMsg(num,"[收钱]",beanjson);
                }
                break;
            case R.id.rb_transfer:
                if(id!=-1){
                    aloneModel.updata(id,num,"[转账]",beanjson);
                }else {
                    aloneModel.addAloneMsg(num,"[转账]",beanjson);
                }
                break;
        }
        //2.返回
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                //发送
                savaData();
                break;
            case R.id.ll_setdata:
                //切换用户
                if(num==1){
                    // Any value other than 1 becomes 1, so num only ever alternates between 1 and
                    // -1.
                    num=-1;
                }else {
                    num =1;
                }
                setSendPerson();

                break;
            case R.id.ll_transfer_time:
                //年月日
                showTimeChooseDialog(tv_sendtime);

                break;
            case R.id.ll_transfer_gettime:
                //年月日
                showTimeChooseDialog(tv_gettime);

                break;
        }
    }

    //customTimeTv 是时间控件
    private void showTimeChooseDialog(final TextView customTimeTv) {
        // The picker allows dates from 2000-1-1 12:12 up to 23:59 today, and opens at the current
        // time. The chosen calendar is formatted with the same pattern as the starting text, so
        // both stored times share one format.
        CustomDatePicker customDatePicker1 = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Calendar calendar) {
                customTimeTv.setText(TimeToStringUtils.geFormatTime(calendar, "yyyy-MM-dd HH:mm"));
            }
        }, "2000-1-1 12:12", TimeToStringUtils.getCurentTime("yyyy-MM-dd 23:59"));
        customDatePicker1.show(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
    }

    private void setSendPerson() {
        //根据num值判断是哪个人发送的转账
        if(num==1){
            tv_name.setText(getUserName(user1));
            trySetImage(iv_image,getUserImage(user1));

        }else{
            tv_name.setText(getUserName(user2));
            trySetImage(iv_image,getUserImage(user2));

        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both kinds keep the amount visible. Only the note field is shown or hidden.
        switch (checkedId) {
            case R.id.rb_transfer:
                IS_SEND = true;
                et_transfer_context.setVisibility(View.VISIBLE);
                et_text.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_getmoney:
                IS_SEND = false;
                et_text.setVisibility(View.VISIBLE);
                et_transfer_context.setVisibility(View.GONE);

                break;

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transfer;
    }
}
