/*
 * Form for adding or editing one transaction record: pay-type icon, amount, title, time, and an
 * income/expense radio choice. initData either loads the record named by chat_msg_id or starts a
 * blank one. The pay-type dialog sets the icon path and mode, and setRamdomTitle fills the title
 * from that mode and the radio choice. savaData checks icon, amount and title in that order,
 * copies the form into databean, and adds or updates it through WxTransactionRecordModel before
 * closing.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.TransactionRecordBean;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxTransactionRecordModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WxTransactionRecordAddActivityActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private ImageView iv_pay_type;
    private EditText et_charge;
    private TextView tv_time;
    private EditText et_title;
    private TextView tv_type;
    private RadioGroup radioGroup;
    private TransactionRecordBean databean;
    private WxTransactionRecordModel recordModel;
    /**
     * Name of the person picked through PersonListActivity; only the mode 3 titles use it.
     */
    private String username;
    private ShopUserModel userModel;
    /**
     * Order matters: the dialog row index becomes mode, and the switches in ShowChosePayTypeDialog
     * and setRamdomTitle treat 0 to 4 in this order.
     */
    private String[] modes = {"红包", "零钱提现充值", "二维码收款", "转账", "自定义"};
    /**
     * Pool that mode 4 draws a random title from.
     */
    private String[] titles = {"手机充值", "膳当家黄焖鸡米饭", "携程", "滴滴出行", "彩球.", "美团/大众点评", "58同城", "拼多多", "商品"};
    /**
     * Icon as a string. It holds a drawable id for modes 0 to 2, an image path from getImagePath
     * for mode 4, or the picked person's image for mode 3. savaData refuses to save while it is
     * empty.
     */
    private String imagpath;
    /**
     * Stays -1 until a pay type is chosen in the dialog. While it is -1, radio changes leave the
     * title alone, which also covers records loaded for editing.
     */
    private int mode = -1;
    /**
     * -1 means a new record; any other value makes savaData update instead of add.
     */
    private Long curentId;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("添加记录", "确定", view -> {
            savaData();
        });
        iv_pay_type = findViewById(R.id.iv_record_type);
        radioGroup = findViewById(R.id.rg_include);
        et_charge = findViewById(R.id.et_charge);
        tv_time = findViewById(R.id.textView20);
        et_title = findViewById(R.id.et_title);
        tv_type = findViewById(R.id.tv_type);
        TextView left = findViewById(R.id.tv_rbinclude_text);
        left.setText(R.string.transaction_chose);
        RadioButton left1 = findViewById(R.id.rb_include_left);
        left1.setText(R.string.get);
        RadioButton right = findViewById(R.id.rb_include_right);
        right.setText(R.string.pay);
        findViewById(R.id.constraintLayout).setOnClickListener(view -> {
            ShowChosePayTypeDialog();
        });
        findViewById(R.id.cl_settime).setOnClickListener(view -> {
            ShowTimeChoseDialog(tv_time.getText().toString());
        });
        findViewById(R.id.iv_random).setOnClickListener(view -> {
            setRamdomTitle();
        });
        et_charge.addTextChangedListener(new MoneyTextWatcher<EditText>(et_charge));
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        curentId = getIntent().getLongExtra("chat_msg_id", -1L);
        recordModel = WxTransactionRecordModel.getInstance(mContext);
        userModel = ShopUserModel.getInstanse(mContext);
        // A missing record falls back to a blank bean so the form still shows. A stored icon is
        // kept in imagpath so the icon check in savaData passes without choosing again.
        if (curentId != -1) {
            databean = recordModel.GetDataByID(curentId);
            if (databean == null) databean = new TransactionRecordBean();
            else if (databean.getIcon() != null) imagpath = databean.getIcon();
            setBeanToView();
        } else {
            // New records default to the left (income) choice and the current time; checking here
            // fires onCheckedChanged, but mode is still -1, so no title is generated.
            radioGroup.check(R.id.rb_include_left);
            databean = new TransactionRecordBean();
            // The id is left null on a new bean before it goes to Addbean.
            databean.set_id(null);
            tv_time.setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        }
    }

    private void setBeanToView() {
        if (databean == null) return;
        // Checking the radio before setting the title matters less here, since mode is -1 on this
        // path and onCheckedChanged will not overwrite et_title.
        if (databean.getIsget()) radioGroup.check(R.id.rb_include_left);
        else radioGroup.check(R.id.rb_include_right);
        trySetImage(iv_pay_type, databean.getIcon());
        tv_time.setText(databean.getTime());
        et_title.setText(databean.getTitle());
        et_charge.setText(databean.getCharge());
    }

    private void setRamdomTitle() {
        Random random;
        // Builds a title from mode and the checked radio. For example, mode 0 with the left choice
        // gives the wxrebag string followed by a random user's name. Mode 1 appends random card
        // info to the top-up or withdrawal string. Mode 3 appends username, and mode 4 ignores the
        // radio. Mode -1, or no checked radio, leaves the title unchanged.
        switch (mode) {
            case 0:
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_include_left:
                        et_title.setText(getString(R.string.wxrebag) + userModel.getRandomUser().getName());
                        break;
                    case R.id.rb_include_right:
                        et_title.setText(R.string.wx_redbag);
                        break;
                }
                break;
            case 1:
                BankCardModel instance = BankCardModel.getInstance(mContext);
                String cardInfo = instance.getRandomCardInfo();
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_include_left:
                        et_title.setText(getString(R.string.get_chongzhi) + cardInfo);
                        break;
                    case R.id.rb_include_right:
                        et_title.setText(getString(R.string.get_tixian) + cardInfo);
                        break;
                }
                break;
            case 2:
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_include_left:
                        et_title.setText(R.string.get_qrcode);
                        break;
                    case R.id.rb_include_right:
                        et_title.setText(getString(R.string.scan_qrcode) + userModel.getRandomUser().getName());
                        break;
                }
                break;
            case 3:
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_include_left:
                        et_title.setText(getString(R.string.transer_from) + username);
                        break;
                    case R.id.rb_include_right:
                        et_title.setText(getString(R.string.transfer_to) + username);
                        break;
                }
                break;
            case 4:
                random = new Random();
                et_title.setText(titles[random.nextInt(titles.length)]);
                break;
        }
    }

    /**
     * Opens at the time currently shown in the field, limited to the range from 2010-1-1 00:00 to
     * now, and writes the pick back as yyyy-MM-dd HH:mm.
     */
    private void ShowTimeChoseDialog(String now) {
        CustomDatePicker datePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String dateString, Calendar calendar) {
                String text = TimeToStringUtils.geFormatTime(calendar, "yyyy-MM-dd HH:mm");
                tv_time.setText(text);
            }
        }, "2010-1-1 00:00", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        datePicker.show(now);
    }

    private void ShowChosePayTypeDialog() {
        List<Map<String, String>> dtas = new ArrayList<>();
        // Each row is a one-key map whose "name" value the SimpleAdapter binds to tv_item_text.
        for (String s : modes) {
            Map<String, String> item = new HashMap<>();
            item.put("name", s);
            dtas.add(item);
        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(mContext, dtas, R.layout.item_onlyname_layout, new String[]{"name"},
                new int[]{R.id.tv_item_text});
        dialog.show();
        // The lambda parameter mode is the clicked row index and shadows the field until it is
        // copied in below.
        dialog.initListView(R.id.lv_dialog_list, adapter, (mode, view) -> {
            switch (mode) {
                case 0:
                    imagpath = String.valueOf(R.mipmap.honbao1);
                    trySetImage(iv_pay_type, imagpath);
                    break;
                case 1:
                    imagpath = String.valueOf(R.mipmap.jinbi);
                    trySetImage(iv_pay_type, imagpath);
                    break;
                case 2:
                    imagpath = String.valueOf(R.mipmap.erweima1);
                    trySetImage(iv_pay_type, imagpath);
                    break;
                case 3:
                    // Modes 3 and 4 get their icon later in onActivityResult, under request codes
                    // 3 and 4. The title generated below is regenerated there once the icon or
                    // person arrives.
                    startActivityForResult(new Intent(mContext, PersonListActivity.class), 3);
                    break;
                case 4:
                    getMediaImage(4);
                    break;
            }
            // The type label, mode and title update right away for every row, even before the
            // picker for rows 3 and 4 returns.
            tv_type.setText(modes[mode]);
            this.mode = mode;
            setRamdomTitle();
            dialog.dismiss();
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transaction_record_add_activity;
    }

    private void savaData() {
        // Each failed check shows a toast and returns. By then, fields already copied into
        // databean (the icon first) stay set on the bean.
        if (Utils.isEmpty(imagpath)) {
            showToastShort(getString(R.string.choose_pa_type));
            return;
        }
        databean.setIcon(imagpath);
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(getString(R.string.charge_notnull));
            return;
        }
        // The typed amount goes through MoneyUtil.getCharge before it is stored.
        databean.setCharge(MoneyUtil.getCharge(charge));
        String title = et_title.getText().toString();
        if (Utils.isEmpty(title)) {
            showToastShort(getString(R.string.title_notnull));
            return;
        }
        databean.setTitle(title);
        String time = tv_time.getText().toString();
        databean.setTime(time);
        // If neither radio is checked, isget keeps whatever value the bean already had.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                databean.setIsget(true);
                break;
            case R.id.rb_include_right:
                databean.setIsget(false);
                break;
        }
        if (curentId != -1) {
            recordModel.Updata(databean);
        } else
            recordModel.Addbean(databean);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so the icon and mode text from the dialog remain
        // as they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 4:
                    imagpath = getImagePath(data);
                    trySetImage(iv_pay_type, imagpath);
                    setRamdomTitle();
                    break;
                case 3:
                    // The local databean here is the picked user, not the record field of the same
                    // name.
                    long idBypos = data.getLongExtra("person_id", -1L);
                    ShopUserModel model = ShopUserModel.getInstanse(mContext);
                    ShopUserBean databean = model.getUserById(idBypos);
                    // An unknown person id leaves imagpath, username and the title unchanged.
                    if (databean != null) {
                        imagpath = databean.getImage();
                        username = databean.getName();
                        trySetImage(iv_pay_type, imagpath);
                        setRamdomTitle();
                    }
                    break;
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching between income and expense rewrites the title only after a pay type has been
        // chosen.
        if (mode != -1) setRamdomTitle();
    }
}
