/*
 * Builds a form for adding or editing one bill record and saves it through ZfbBillModel. The
 * chosen function index in currentFun decides which form sections showFunView reveals and which
 * fields savaData checks and writes. Index 0 is a transfer marked as income and 5 is a transfer
 * marked as expenditure; both share the transfer form. When initData gets a record id, it loads
 * that bean, and the show*View methods copy its stored values into the form once, while isfirstin
 * is still true. Results from the bank card list and the contact picker come back through
 * onActivityResult and refill the selected card or person.
 */
package com.fensazo.wsjtds.ui.activity.zfbsetactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.ZfbBillModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZfbBillAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Positions 0 to 4 match currentFun. Index 5 is never in this list; it is set only through the
     * expenditure radio button.
     */
    private String[] funs = {"转账", "提现", "网购", "手机充值", "花呗还款"};
    private String[] pingtais = {"其他", "淘宝", "天猫"};
    /**
     * Kept parallel to pingtais, so that getInternetShopImageString can map a platform name to the
     * icon at the same index.
     */
    private int[] pingtaiicons = {R.mipmap.qita, R.mipmap.taobao, R.mipmap.tianmao};
    /**
     * Entry 0 of each state list means "none". savaData stores it as an empty string, and the edit
     * views turn an empty string back into it.
     */
    private String[] dealstates = {"无", "交易关闭"};
    private String[] shopstates = {"无", "待对方发货", "等待确认收货", "交易关闭"};
    private String[] cashstates = {"无", "处理中"};
    /**
     * Alternated by getRandomTitle. Starting titlestate at -1 makes the first call use entry 0.
     */
    private String[] titles = {"转账-", "收款-"};

    private int currentFun = 0;
    private int titlestate = -1;
    private int cashstate = -1;
    private int shopsstate = -1;
    private int dealstate = -1;
    /**
     * Holds -1 when the activity was opened without a "chat_msg_id" extra, meaning a new record;
     * any other value is the id of the record being edited.
     */
    private Long currnetMsgId;

    private View ll_setuser_or_card;
    private View ll_pingtaitype;
    private View ll_deal_type;
    private View ll_edit;
    private View ll_deal_state;
    private View ll_bill_type;

    private ZfbBillBean databean;
    private ZfbShopUserBean shopUserBean;
    private BankCardBean bankCardBean;

    private TextView tv_funtype;
    private TextView tv_pingtai_type;
    private TextView tv_cardOruser;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_deal_state;
    private TextView tv_bill_type;
    private EditText et_title_random;
    private ImageView iv_cardOruser_icon;
    private ImageView iv_random_title;
    private EditText et_charge;
    private RadioGroup radioGroup;
    private ZfbBillModel billModel;
    /**
     * Cleared at the end of initData, so the blocks guarded by it in the show*View methods fill
     * the form from the stored bean only during the first load. Later function switches show plain
     * defaults.
     */
    private boolean isfirstin = true;


    /**
     * Binds the views and wires each form row to its picker dialog. The toolbar confirm button is
     * the only path to savaData.
     */
    @Override
    protected void initView() {
        initStatuBar();
        setTitle("添加记录", "确定", (View v) -> {
                    savaData();
                }
        );
        radioGroup = findViewById(R.id.rg_include);
        radioGroup.setOnCheckedChangeListener(this);
        tv_pingtai_type = findViewById(R.id.textView23);
        tv_funtype = findViewById(R.id.tv_charge_type);
        tv_cardOruser = findViewById(R.id.tv_include_type);
        tv_name = findViewById(R.id.tv_include_name);
        iv_cardOruser_icon = findViewById(R.id.iv_include_image);
        iv_random_title = findViewById(R.id.iv_random);
        ll_setuser_or_card = findViewById(R.id.ll_setdata);
        ll_pingtaitype = findViewById(R.id.cl_set_pingtai);
        ll_deal_type = findViewById(R.id.include_dealtype);
        ll_bill_type = findViewById(R.id.cl_bill_type);
        ll_deal_state = findViewById(R.id.cl_deal_state);
        ll_edit = findViewById(R.id.linearLayout);
        et_title_random = findViewById(R.id.et_title_withram);
        et_charge = findViewById(R.id.et_charge);
        tv_time = findViewById(R.id.textView20);
        tv_bill_type = findViewById(R.id.tv_bill_type);
        tv_deal_state = findViewById(R.id.tv_deal_state);
        et_charge.addTextChangedListener(new MoneyTextWatcher(et_charge));
        findViewById(R.id.cl_set_fun_type).setOnClickListener(
                (View v) -> {
                    chooseFunType();
                }
        );
        findViewById(R.id.cl_settime).setOnClickListener((View v) -> {
                    showTimeChoseDialog();
                }
        );
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.deal_type);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.income);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.expanditure);
        ll_deal_state.setOnClickListener((View v) -> {
                    changeDealState();
                }
        );
        ll_bill_type.setOnClickListener((View v) -> {
                    showBillTypeDialog();
                }
        );
        ll_pingtaitype.setOnClickListener(
                (View v) -> {
                    chooseState(tv_pingtai_type, pingtais);
                }
        );
        ll_setuser_or_card.setOnClickListener(v -> {
            chooseUserOrCard();
        });
        iv_random_title.setOnClickListener(v -> {
            getRandomTitle();
        });
    }

    /**
     * Needs a selected person first, and otherwise only shows a toast. Each call flips between the
     * two title prefixes and appends the person's name. With the right (expenditure) button
     * checked it also adds the real name in brackets, masked unless getIs_show_allname is true: a
     * true name "ABC" becomes "(*BC)". With neither button checked, only the prefix is written.
     */
    private void getRandomTitle() {
        if (shopUserBean == null) {
            showToastShort(getString(R.string.chose_other_first));
            return;
        }

        titlestate++;
        if (titlestate == titles.length) {
            titlestate = 0;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(titles[titlestate]);

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                stringBuilder.append(shopUserBean.getName());
                break;
            case R.id.rb_include_right:
                stringBuilder.append(shopUserBean.getName());
                stringBuilder.append("(");
                if (shopUserBean.getIs_show_allname()) {
                    stringBuilder.append(shopUserBean.getTrue_name());
                } else {
                    stringBuilder.append("*");
                    stringBuilder.append(shopUserBean.getTrue_name().substring(1));
                }
                stringBuilder.append(")");
                break;

        }
        et_title_random.setText(stringBuilder.toString());
    }

    /**
     * Only the transfer functions (0 and 5) and the withdrawal function (1) have a person or card
     * row. Other values do nothing. Request code 1 here is handled by case 1 in onActivityResult.
     */
    private void chooseUserOrCard() {
        switch (currentFun) {
            case 0:
            case 5:
                showUserEditDialog(shopUserBean == null ? null : shopUserBean.get_id(), 2, true);
                break;
            case 1:
                startActivityForResult(new Intent(mContext, BankCardListActivity.class), 1);
                break;
        }
    }

    /**
     * The dialog starts with the current bill type text. Only the OK button writes the edited text
     * back.
     */
    private void showBillTypeDialog() {
        CenterDialogWithEdit dialog = new CenterDialogWithEdit(mContext, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text,
                new int[]{R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        dialog.show();
        dialog.setEditText(tv_bill_type.getText().toString());
        dialog.setTitle(getString(R.string.bill_type));
        dialog.setOnCenterClickListener((CenterDialogWithEdit dialog1, View view, String text) -> {
            switch (view.getId()) {
                case R.id.dialog_bt_ok:
                    tv_bill_type.setText(text);
                    break;
            }
        });
    }

    /**
     * Picks the state list that fits the current function. Functions 3 and 4 have no state row, so
     * nothing opens for them.
     */
    private void changeDealState() {
        switch (currentFun) {
            case 0:
                chooseState(tv_deal_state, dealstates);
                break;
            case 1:
                chooseState(tv_deal_state, cashstates);
                break;
            case 2:
                chooseState(tv_deal_state, shopstates);
                break;
            case 5:
                chooseState(tv_deal_state, dealstates);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast, without saving. Fields set
     * on databean before that point stay changed in memory only. Money text is converted through
     * MoneyUtil.getCharge.
     */
    private void savaData() {
        String string = et_charge.getText().toString();
        if (Utils.isEmpty(string)) {
            showToastShort(getString(R.string.charge_notnull));
            return;
        }
        databean.setCharge(MoneyUtil.getCharge(string));
        databean.setBill_type(currentFun);
        databean.setTime(tv_time.getText().toString());
        string = tv_bill_type.getText().toString();
        if (Utils.isEmpty(string)) {
            showToastShort(getString(R.string.billtype_notnull));
            return;
        }
        databean.setOther_type(string);
        // Each case writes only the fields its form shows; the icon is stored as a string in every
        // case. Transfer and withdrawal require a chosen person or card. Online shopping requires
        // a platform and a title. Phone top-up and Huabei use a fixed title and a drawable icon.
        switch (currentFun) {
            case 0:
            case 5:
                string = tv_deal_state.getText().toString();
                if (string.equals("无")) {
                    string = "";
                }
                databean.setDeal_state(string);
                string = et_title_random.getText().toString();
                if (Utils.isEmpty(string)) {
                    showToastShort(getString(R.string.billtitle_notnull));
                    return;
                }
                databean.setDeal_title(string);
                if (shopUserBean == null) {
                    showToastShort(getString(R.string.chose_other_first));
                    return;
                }
                databean.setUid(shopUserBean.get_id());
                databean.setIcon(shopUserBean.getImage());
                break;
            case 1:
                string = tv_deal_state.getText().toString();
                if (string.equals("无")) {
                    string = "";
                }
                databean.setDeal_state(string);
                if (bankCardBean == null) {
                    showToastShort(getString(R.string.chose_card_first));
                    return;
                }
                databean.setCid(bankCardBean.get_id());
                databean.setIcon(bankCardBean.getIcon());
                databean.setDeal_title(getString(R.string.yue_makecash));
                break;
            case 2:
                String string2 = tv_pingtai_type.getText().toString();
                if (Utils.isEmpty(string2)) {
                    showToastShort(getString(R.string.chose_pintai_first));
                    return;
                }
                databean.setPingtai_type(string2);
                databean.setIcon(getInternetShopImageString(string2));
                string2 = et_title_random.getText().toString();
                if (Utils.isEmpty(string2)) {
                    showToastShort(getString(R.string.billtitle_notnull));
                    return;
                }
                databean.setDeal_title(string2);
                string2 = tv_deal_state.getText().toString();
                if (string2.equals("无")) {
                    string2 = "";
                }
                databean.setDeal_state(string2);
                break;
            case 3:
                databean.setIcon(String.valueOf(R.mipmap.shoji));
                databean.setDeal_title(getString(R.string.phone_charge));
                break;
            case 4:
                String titleString = et_title_random.getText().toString();
                if (Utils.isEmpty(titleString)) {
                    // An empty title falls back to the hint that showHuaBeiReturnView set, so this
                    // function never blocks on the title.
                    titleString = et_title_random.getHint().toString();
                }
                databean.setDeal_title(titleString);
                databean.setIcon(String.valueOf(R.mipmap.huabei));
                break;
        }
        // Updates when editing an existing id and inserts otherwise. Any exception from the model
        // is caught, and the activity finishes either way.
        try {
            if (currnetMsgId != -1L) {
                billModel.Updata(databean);
            } else {
                billModel.Addbean(databean);
            }
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * Selectable times run from the fixed 2012 start to the current minute. The picker opens on
     * the time already shown and writes back in "yyyy-MM-dd HH:mm", the same format initData uses.
     */
    private void showTimeChoseDialog() {
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, (String time, Calendar calendar) -> {
            tv_time.setText(TimeToStringUtils.geFormatTime(calendar, "yyyy-MM-dd HH:mm"));
        }, "2012-1-1 01:01", TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.setIsLoop(true);
        customDatePicker.show(tv_time.getText().toString());
    }

    /**
     * Each function name goes into a map under "name", which SimpleAdapter binds to tv_item_text.
     * The tapped position becomes currentFun directly, so it can only be 0 to 4. A new dialog is
     * built on every call, unlike chooseState.
     */
    private void chooseFunType() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String s : funs
        ) {
            Map map = new HashMap<String, String>();
            map.put("name", s);
            list.add(map);
        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(mContext, list, R.layout.item_onlyname_layout, new String[]{"name"}, new int[]{R.id.tv_item_text});
        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, adapter, (positon, string) -> {
            tv_funtype.setText(funs[positon]);
            currentFun = positon;
            showFunView(positon);
            dialog.dismiss();
        });
    }

    /**
     * Indexes 0 and 5 both use the transfer form; showTransaView then checks the radio button that
     * matches currentFun.
     */
    private void showFunView(int fun) {
        switch (fun) {
            case 0:
                showTransaView();
                break;
            case 1:
                showMakeCashView();
                break;
            case 2:
                showInternetShopView();
                break;
            case 3:
                showPhoneChargeView();
                break;
            case 4:
                showHuaBeiReturnView();
                break;
            case 5:
                showTransaView();
                break;
        }
    }

    /**
     * The bill type is reset to its default and the title is cleared before any stored values are
     * restored. On a later switch, earlier input is lost.
     */
    private void showHuaBeiReturnView() {
        disAllView();
        ll_edit.setVisibility(View.VISIBLE);
        iv_random_title.setVisibility(View.GONE);
        et_title_random.setHint(R.string.huabei_tip);
        tv_bill_type.setText(R.string.jiehuankuan);
        et_title_random.setText("");

        if (currnetMsgId != -1L && isfirstin) {
            et_title_random.setText(databean.getDeal_title());
            tv_bill_type.setText(databean.getOther_type());
            tv_funtype.setText("花呗还款");
        }
    }

    /**
     * Phone top-up hides every optional section. Only the rows that disAllView never touches, such
     * as time, amount and bill type, stay visible.
     */
    private void showPhoneChargeView() {
        disAllView();
        tv_bill_type.setText(R.string.comiunication);

        if (currnetMsgId != -1L && isfirstin) {
            tv_bill_type.setText(databean.getOther_type());
            tv_funtype.setText("手机充值");
        }
    }

    /**
     * The random-title button is hidden because the title here is typed in by hand as a goods
     * name.
     */
    private void showInternetShopView() {
        disAllView();
        ll_pingtaitype.setVisibility(View.VISIBLE);
        ll_edit.setVisibility(View.VISIBLE);
        iv_random_title.setVisibility(View.GONE);
        ll_deal_state.setVisibility(View.VISIBLE);
        et_title_random.setHint(R.string.goods_name);
        tv_deal_state.setText(R.string.no);
        tv_bill_type.setText(R.string.other);

        if (currnetMsgId != -1L && isfirstin) {
            tv_bill_type.setText(databean.getOther_type());
            et_title_random.setText(databean.getDeal_title());
            if (databean.getDeal_state().equals("")) {
                tv_deal_state.setText("无");
            } else {
                tv_deal_state.setText(databean.getDeal_state());
            }
            tv_pingtai_type.setText(databean.getPingtai_type());
            tv_funtype.setText("网购");
        }
    }

    /**
     * Clears the shown card number, but a card chosen earlier stays in bankCardBean until a new
     * one is picked. When editing, the card comes from the stored bean rather than from a lookup.
     */
    private void showMakeCashView() {
        disAllView();
        tv_name.setText("");
        ll_setuser_or_card.setVisibility(View.VISIBLE);
        ll_deal_state.setVisibility(View.VISIBLE);
        tv_cardOruser.setText(R.string.choose_card);
        iv_cardOruser_icon.setImageResource(R.mipmap.photod);
        tv_deal_state.setText(R.string.no);
        tv_bill_type.setText(R.string.other);

        if (currnetMsgId != -1L && isfirstin) {
            tv_bill_type.setText(databean.getOther_type());
            if (databean.getDeal_state().equals("")) {
                tv_deal_state.setText("无");
            } else {
                tv_deal_state.setText(databean.getDeal_state());
            }
            tv_funtype.setText("提现");
            bankCardBean = databean.getBank_card();
            setBankCardToView();
        }

    }

    /**
     * A null card leaves the placeholder icon and the empty name set by showMakeCashView.
     */
    private void setBankCardToView() {
        if (bankCardBean == null) {
            return;
        }
        trySetImage(iv_cardOruser_icon, bankCardBean.getIcon());
        tv_name.setText(bankCardBean.getLast4());
    }

    /**
     * Checking a radio button fires onCheckedChanged, which sets currentFun to the same value
     * again. The first setUserToView keeps a person chosen before a function switch. When editing,
     * the person is looked up by the stored uid and the view is refreshed a second time.
     */
    private void showTransaView() {
        disAllView();
        tv_name.setText("");
        ll_setuser_or_card.setVisibility(View.VISIBLE);
        ll_deal_type.setVisibility(View.VISIBLE);
        ll_edit.setVisibility(View.VISIBLE);
        ll_deal_state.setVisibility(View.VISIBLE);
        tv_cardOruser.setText(R.string.choose_other);
        iv_cardOruser_icon.setImageResource(R.mipmap.headportrait);
        iv_random_title.setVisibility(View.VISIBLE);
        et_title_random.setHint(R.string.write_title);
        if (currentFun == 0) {
            radioGroup.check(R.id.rb_include_left);
        }
        if (currentFun == 5) {
            radioGroup.check(R.id.rb_include_right);
        }
        tv_deal_state.setText(R.string.no);
        tv_bill_type.setText(R.string.other);
        setUserToView();

        if (currnetMsgId != -1L && isfirstin) {
            if (databean.getDeal_state().equals("")) {
                tv_deal_state.setText("无");
            } else {
                tv_deal_state.setText(databean.getDeal_state());
            }
            tv_bill_type.setText(databean.getOther_type());
            et_title_random.setText(databean.getDeal_title());
            tv_pingtai_type.setText(databean.getPingtai_type());
            shopUserBean = ZfbShopUserModel.getInstance(mContext).GetDataByID(databean.getUid());
            tv_funtype.setText("转账");
            setUserToView();
        }
    }

    private void setUserToView() {
        if (shopUserBean == null) {
            return;
        }
        trySetImage(iv_cardOruser_icon, shopUserBean.getImage());
        tv_name.setText(shopUserBean.getName());
    }

    /**
     * Hides the five optional sections; each show*View method then reveals only what its function
     * uses.
     */
    private void disAllView() {
        ll_setuser_or_card.setVisibility(View.GONE);
        ll_pingtaitype.setVisibility(View.GONE);
        ll_deal_type.setVisibility(View.GONE);
        ll_edit.setVisibility(View.GONE);
        ll_deal_state.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_bill_add;
    }

    /**
     * Reads the record id passed with the start intent. Without one, it starts a new bean on the
     * transfer form, sets the time to now and preselects a random person from ZfbShopUserModel. It
     * relies on initView having bound the views before this runs.
     */
    @Override
    protected void initData() {
        currnetMsgId = getIntent().getLongExtra("chat_msg_id", -1L);
        billModel = ZfbBillModel.getInstance(mContext);
        if (currnetMsgId != -1L) {
            databean = billModel.GetDataByID(currnetMsgId);
            setBean2View();
        } else {
            databean = new ZfbBillBean();
            databean.set_id(null);
            showTransaView();
            tv_time.setText(TimeToStringUtils.getCurentTime("yyyy-MM-dd HH:mm"));
            shopUserBean = ZfbShopUserModel.getInstance(mContext).getRandomUser();
            setUserToView();
        }
        isfirstin = false;
    }

    /**
     * If no record exists for the id, the form is left as laid out and no function view is shown.
     * Otherwise, time and amount are restored first, and the stored function index drives the
     * rest.
     */
    private void setBean2View() {
        if (databean == null) {
            return;
        }
        tv_time.setText(databean.getTime());
        et_charge.setText(databean.getCharge());
        currentFun = databean.getBill_type();
        showFunView(currentFun);
    }


    /**
     * Shared between calls to chooseState. Each call installs a new adapter and listener bound to
     * that call's target view and list.
     */
    private CenterDialog dialog;

    /**
     * Writes the tapped entry's text, not its index, into the target view. savaData later compares
     * that text with the "none" entry.
     */
    private void chooseState(TextView textView, String[] data) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String s : data
        ) {
            Map map = new HashMap<String, String>();
            map.put("name", s);
            list.add(map);
        }
        if (dialog == null) {
            dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        }
        SimpleAdapter adapter = new SimpleAdapter(mContext, list, R.layout.item_onlyname_layout, new String[]{"name"}, new int[]{R.id.tv_item_text});
        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, adapter, (positon, string) -> {
            textView.setText(data[positon]);
            dialog.dismiss();
        });
    }

    /**
     * The left button (income) maps to function 0 and the right button (expenditure) to 5. These
     * are the only ways currentFun becomes 5.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                currentFun = 0;
                break;
            case R.id.rb_include_right:
                currentFun = 5;
                break;
        }
    }

    /**
     * Cancelled results and results without data are ignored. Case 1 reads a bank card id as a
     * string; case 2 reads a person id as a long with -1 as default, then rebuilds the title,
     * which also advances the title prefix.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                bankCardBean = BankCardModel.getInstance(mContext).getCardById(data.getStringExtra("bank_card_id"));
                setBankCardToView();
                break;
            case 2:
                shopUserBean = ZfbShopUserModel.getInstance(mContext).GetDataByID(data.getLongExtra("person_id", -1L));
                setUserToView();
                getRandomTitle();
                break;
        }
    }

    /**
     * Matches the platform name against pingtais and returns the icon at the same index as a
     * string: "天猫" at index 2 gives the tianmao icon. An unknown name falls back to the first
     * icon.
     */
    private String getInternetShopImageString(String shoptype) {
        for (int i = 0; i < pingtais.length; i++) {
            if (pingtais[i].equals(shoptype)) {
                return String.valueOf(pingtaiicons[i]);
            }
        }
        return String.valueOf(pingtaiicons[0]);
    }
}
