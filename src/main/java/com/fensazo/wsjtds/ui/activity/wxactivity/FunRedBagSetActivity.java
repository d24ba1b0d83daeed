/*
 * Builds a red-packet form and hands its values to one of three preview screens, chosen by the
 * long fun_id extra: 18 opens WxAloneRedBagPreviewActivity, 26 opens ZfbRedBagPreviewActivity and
 * 31 opens QQRedBagPreviewActivity. The form holds a sender and a receiver, an amount, a wish
 * text, a time and a send/receive radio choice. For fun_id 26 the sender and receiver come from
 * ZfbShopUserModel; for other values they come from ShopUserModel. Users are picked through
 * showUserEditDialog with the codes 2 and 3, and the chosen id comes back in onActivityResult.
 * Pressing preview checks the fields and forwards user ids rather than user objects.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.ui.activity.qqpreview.QQRedBagPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneRedBagPreviewActivity;
import com.fensazo.wsjtds.ui.activity.zfbpreview.ZfbRedBagPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.TimeHMSPickDialog;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 红包制作
 */
public class FunRedBagSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * tv_gettime shows the time as text and is the only place the chosen time is kept; the preview
     * methods read it back from here.
     */
    private TextView tv_sendname, tv_getname, tv_gettime;
    private EditText et_ba_context, et_bag_charge;
    private ImageView iv_sendicon, iv_geticon;
    private SwitchCompat sc_hasget;
    private RadioGroup rg_redbag_type;
    private ConstraintLayout cl_redbag_gettime, cl_redbag_type;
    private ShopUserModel shopUserModel;
    /**
     * Users from ShopUserModel, used whenever fun_id is not 26; either may be null and is then
     * shown with the default head image.
     */
    private ShopUserBean user_send, user_get;
    private LinearLayout ll_redbag_getuser;
    private View include_redbag_hasget;
    /**
     * Selects the title, the visible rows and the preview target; it is only ever compared against
     * 18, 26 and 31.
     */
    private int fun_id;
    private ZfbShopUserModel zfbShopUserModel;
    /**
     * Users from ZfbShopUserModel, used only when fun_id is 26; unlike user_send and user_get they
     * are not reloaded in onResume.
     */
    private ZfbShopUserBean zfb_user_get, zfb_usersend;
    /**
     * Number forwarded to the Zfb preview, built by getZfbRedBagNumber and rebuilt on every radio
     * change and every user pick.
     */
    private String zfbNumber;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_fun_red_bag_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        tv_sendname = findViewById(R.id.tv_include_name);
        iv_sendicon = findViewById(R.id.iv_include_image);
        tv_getname = findViewById(R.id.tv_getredbag_name);
        iv_geticon = findViewById(R.id.iv_getredbag_image);
        rg_redbag_type = findViewById(R.id.rg_hongbao);
        et_bag_charge = findViewById(R.id.et_rebag_change);
        et_ba_context = findViewById(R.id.et_text);
        tv_gettime = findViewById(R.id.tv_group_set_name);
        sc_hasget = findViewById(R.id.sc_include_swithbar);
        TextView tv_hasget = findViewById(R.id.tv_include_text);
        tv_hasget.setText(getString(R.string.has_get));
        ll_redbag_getuser = findViewById(R.id.ll_redbag_getuser);
        cl_redbag_gettime = findViewById(R.id.cl_redbag_gettime);
        cl_redbag_type = findViewById(R.id.cl_choose_redbag_type);
        include_redbag_hasget = findViewById(R.id.inclu_redbag_hasget);
        // The listener is attached before check() so that selecting the send button below already
        // runs onCheckedChanged.
        rg_redbag_type.setOnCheckedChangeListener(this);
        rg_redbag_type.check(R.id.rb_redbag_send);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        ll_redbag_getuser.setOnClickListener(this);
        cl_redbag_gettime.setOnClickListener(this);
        findViewById(R.id.bt_redbag_pre).setOnClickListener(this);
        // MoneyTextWatcher watches the amount field as the user types; the preview methods still
        // reject an empty amount themselves.
        et_bag_charge.addTextChangedListener(new MoneyTextWatcher<>(et_bag_charge));

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra is stored as a long and narrowed to int; when it is missing the value is -1,
        // which matches no case, so the title and row visibility are left as the layout defines
        // them.
        fun_id = (int) intent.getLongExtra("fun_id", -1);

        inittitle();
        // The send layout is applied here with the real fun_id, matching the send button that
        // initView already checked.
        setSendRedbagVIew();
        // The time starts as the current time in HH:mm:ss, the same form the time dialog is later
        // seeded with.
        tv_gettime.setText(TimeToStringUtils.getCurentTime("HH:mm:ss"));
        shopUserModel = ShopUserModel.getInstanse(mContext);
        // Sender and receiver are drawn separately, so both calls may return the same user.
        user_send = shopUserModel.getRandomUser();
        user_get = shopUserModel.getRandomUser();
        zfbShopUserModel=ZfbShopUserModel.getInstance(mContext);
        zfb_user_get=zfbShopUserModel.getRandomUser();
        zfb_usersend=zfbShopUserModel.getRandomUser();
        zfbNumber = getZfbRedBagNumber();
    }

    /**
     * Returns an eight-digit yyyyMMdd date followed by the value of MoneyUtil.getRandomInt(28), so
     * the prefix changes only with the day and the suffix changes on each call.
     */
    private String getZfbRedBagNumber(){
        Date date=new Date();//生成随机数
        SimpleDateFormat sdf_person=new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String first=sdf_person.format(date);
        return first+MoneyUtil.getRandomInt(28);

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so edits made to the shop users elsewhere show up
        // before the views are filled.
        updateUserData();
        // Only one pair of users is drawn into the shared icon and name views, so the branch must
        // match the one used by onClick and PreView.
        if(fun_id==26){
            setZfbGetView();
            setZfbSendview();
        }else {
            setSendUserView();
            setGetUserView();
        }
    }

    /**
     * Reloads each non-null user by its id from ShopUserModel; a null user stays null and is not
     * redrawn.
     */
    private void updateUserData() {
        if (user_get != null) {
            user_get = shopUserModel.getUserById(user_get.get_id());
        }
        if (user_send != null) {
            user_send = shopUserModel.getUserById(user_send.get_id());
        }
    }

    /**
     * Fills the sender row: the user's image and name, or the headportrait image and an empty name
     * when no sender is set.
     */
    private void setSendUserView() {
        if (user_send != null) {
            trySetImage(iv_sendicon,user_send.getImage());
            tv_sendname.setText(user_send.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_sendicon);
            tv_sendname.setText(null);
        }
    }

    private void setGetUserView() {
        if (user_get != null) {
            trySetImage(iv_geticon,user_get.getImage());
            tv_getname.setText(user_get.getName());
        } else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_geticon);
            tv_getname.setText(null);
        }
    }

    /**
     * Values other than 18, 26 and 31 leave the title unchanged.
     */
    private void inittitle() {
        switch (fun_id) {
            case 18:
                setTitle(getString(R.string.wx_redbag));
                break;
            case 26://截屏收到支付宝红包
                setTitle(getString(R.string.shot_zfb_redbag));
                break;
            case 31://QQ红包
                setTitle(getString(R.string.shot_qq_redbag));
                break;
        }
    }

    /**
     * Shows the receiver and time rows for all three ids; the "has got" switch row is visible only
     * for 26.
     */
    private void setSendRedbagVIew() {
        switch (fun_id) {
            case 18:
            case 31:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
            case 26:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * For 26 the receive layout hides the receiver, time and switch rows. For 31 only the switch
     * row is hidden, and the receiver and time rows keep whatever state the send layout left.
     */
    private void setGetRedbagVIew() {
        switch (fun_id) {
            case 18:
                ll_redbag_getuser.setVisibility(View.VISIBLE);
                cl_redbag_gettime.setVisibility(View.VISIBLE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
            case 26:
                ll_redbag_getuser.setVisibility(View.GONE);
                cl_redbag_gettime.setVisibility(View.GONE);
                include_redbag_hasget.setVisibility(View.GONE);
                break;
            case 31:
                include_redbag_hasget.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any change of type gives a new number, so switching between send and receive never
        // reuses the previous one.
        zfbNumber = getZfbRedBagNumber();
        switch (checkedId) {
            case R.id.rb_redbag_send:
                setSendRedbagVIew();
                break;
            case R.id.rb_redbag_get:
                setGetRedbagVIew();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setdata:
                // For 26 the dialog gets the Zfb user's id (or null) plus a true flag; otherwise
                // it gets the shop user object. Code 2 marks the sender and code 3 the receiver,
                // the same codes onActivityResult handles.
                if (fun_id == 26) {
                    showUserEditDialog(zfb_usersend==null?null:zfb_usersend.get_id(),2,true);
                } else {
                    showUserEditDialog(user_send, 2);
                }
                break;
            case R.id.ll_redbag_getuser:
                if (fun_id == 26) {
                    showUserEditDialog(zfb_user_get==null?null:zfb_user_get.get_id(),3,true);
                } else {
                    showUserEditDialog(user_get, 3);
                }
                break;
            case R.id.bt_redbag_pre:
                // The stored flag is read right after showDisclaimer returns, so the preview opens
                // on this click only when the flag is already true at that moment.
                showDisclaimer();
                boolean is_confim = SpUtils.getInstance().getBoolean("is_confirm_disclaimer");
                if (is_confim) {
                    PreView();
                }
                break;
            case R.id.cl_redbag_gettime:
                showTimeDialog();
                break;
        }
    }

    /**
     * Dispatches on fun_id; any other value does nothing.
     */
    private void PreView() {
        switch (fun_id) {
            case 18:
                preViewWxRedBag();
                break;
            case 26:
                int checkedRadioButtonId = rg_redbag_type.getCheckedRadioButtonId();
                // In receive mode each preview gets a fresh number; in send mode the number is
                // kept from the last radio change or user pick.
                if (checkedRadioButtonId==R.id.rb_redbag_get){
                    zfbNumber = getZfbRedBagNumber();
                }
                preVIewZfbRedBag();
                break;
            case 31:
                preViewQQredBag();
                break;
        }

    }

    /**
     * Checks fail in this order: empty amount, then a missing receiver (send mode only), then a
     * missing sender. Each failure shows a toast and returns before startActivity, so the extras
     * already added are dropped.
     */
    private void preVIewZfbRedBag(){
        Intent intent=new Intent(mContext, ZfbRedBagPreviewActivity.class);
        // fun_id is re-read as a long from this activity's intent, so the preview receives the
        // original extra type.
        intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
        String zfbBagCharge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(zfbBagCharge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(zfbBagCharge));
        String zfbWish = et_ba_context.getText().toString();
        if (Utils.isEmpty(zfbWish)) {
            // An empty wish is replaced by a fixed default text, so the preview always gets a
            // non-empty wish.
            zfbWish="恭喜发财，万事如意";
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, zfbWish);

        // Receive mode adds no receiver id, which matches setGetRedbagVIew hiding the receiver row
        // for 26.
        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (zfb_user_get == null) {
                    showToastShort(R.string.geter_null);
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, zfb_user_get.get_id());
                break;
            case R.id.rb_redbag_get:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                break;
        }
        if (zfb_usersend == null) {
            showToastShort(R.string.sender_null);
            return;
        }

        // The switch state is sent in both modes, although its row is hidden in receive mode.
        intent.putExtra(FunctionCons.REDBAG_HASGET, sc_hasget.isChecked());
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, zfb_usersend.get_id());

        String bgtime = tv_gettime.getText().toString();
        // The time is sent with a fixed text prefix and two spaces, for example "今天  " followed by
        // 12:30:05; the Wx and QQ previews get the bare time.
        String date = "今天  ";
        date+=bgtime;
        intent.putExtra(FunctionCons.REDBAG_TIME, date);
        intent.putExtra(FunctionCons.REDBAG_NUMBER, zfbNumber);


        startActivity(intent);
    }

    /**
     * Unlike the Zfb path, both modes require a receiver here, and each forwards the receiver id;
     * the sender is checked after the mode switch.
     */
    private void preViewWxRedBag() {
        Intent intent = new Intent(mContext, WxAloneRedBagPreviewActivity.class);
        intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
        String bagChar = et_bag_charge.getText().toString();
        if (Utils.isEmpty(bagChar)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(bagChar));
        String wish = et_ba_context.getText().toString();
        if (Utils.isEmpty(wish)) {
            wish=getString(R.string.gognxifacai);
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, wish);
        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (user_get == null) {
                    showToastShort(R.string.geter_null);
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());
                break;
            case R.id.rb_redbag_get:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                if (user_get == null) {
                    // Receive mode uses a literal toast text instead of R.string.geter_null, but
                    // it checks the same user_get field.
                    showToastShort("请先选择红包发送人");
                    return;
                }
                intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());
                break;
        }
        if (user_send == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, user_send.get_id());
        String time = tv_gettime.getText().toString();
        intent.putExtra(FunctionCons.REDBAG_TIME, time);
        startActivity(intent);
    }


    /**
     * The QQ path requires both users in both modes, checking the sender first, and sends the
     * hasget extra in each mode.
     */
    private void preViewQQredBag() {
        Intent intent = new Intent(mContext, QQRedBagPreviewActivity.class);
        intent.putExtra("fun_id",getIntent().getLongExtra("fun_id",-1));
        String bagcharge = et_bag_charge.getText().toString();
        if (Utils.isEmpty(bagcharge)) {
            showToastShort(R.string.bagchar_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_CHARGE, MoneyUtil.getCharge(bagcharge));
        String wish = et_ba_context.getText().toString();
        if (Utils.isEmpty(wish)) {
            wish="恭喜发财";
        }
        intent.putExtra(FunctionCons.REDBAG_WISH, wish);

        switch (rg_redbag_type.getCheckedRadioButtonId()) {
            case R.id.rb_redbag_send:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, true);
                if (sc_hasget.isChecked()) {
                    intent.putExtra(FunctionCons.REDBAG_HASGET, true);
                } else {
                    intent.putExtra(FunctionCons.REDBAG_HASGET, false);
                }
                break;
            case R.id.rb_redbag_get:
                intent.putExtra(FunctionCons.REDBAG_ISSEND, false);
                // Receive mode always sends hasget as true and ignores the switch.
                intent.putExtra(FunctionCons.REDBAG_HASGET, true);
                break;
        }

        if (user_send == null) {
            showToastShort(R.string.sender_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_SENDER_ID, user_send.get_id());
        if (user_get == null) {
            showToastShort(R.string.geter_null);
            return;
        }
        intent.putExtra(FunctionCons.REDBAG_GETER_ID, user_get.get_id());

        String time = tv_gettime.getText().toString();
        intent.putExtra(FunctionCons.REDBAG_TIME, time);
        startActivity(intent);
    }


    /**
     * The callback writes the picked time straight back into tv_gettime, which is the only place
     * the time is stored.
     */
    private void showTimeDialog() {
        TimeHMSPickDialog timePickDialog = new TimeHMSPickDialog(mContext, time -> {
            tv_gettime.setText(time);
        });
        // The dialog is shown first and then seeded with the current text, which starts in
        // HH:mm:ss from initData.
        timePickDialog.show();
        String time = tv_gettime.getText().toString();
        if (!time.isEmpty()) {
            timePickDialog.setCurentTime(time);
        }
        // With cancel disabled, the dialog cannot be dismissed by tapping outside it or pressing
        // back.
        timePickDialog.setCancelable(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are cancelled or carry no data are ignored, so the current users stay as
        // they are.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2:
                    // Choosing a sender or receiver also gives a new Zfb number.
                    zfbNumber = getZfbRedBagNumber();
                    // is_zfb_person_id decides which model resolves person_id and which views are
                    // redrawn; the default -1 is used when person_id is missing.
                    boolean is_zfb_person = data.getBooleanExtra("is_zfb_person_id", false);
                    if (is_zfb_person) {
                        zfb_usersend = zfbShopUserModel.GetDataByID(data.getLongExtra("person_id", -1));
                        setZfbSendview();
                    } else {
                        user_send = shopUserModel.getUserById(data.getLongExtra("person_id", -1));
                        setSendUserView();
                    }
                    break;
                case 3:
                    zfbNumber = getZfbRedBagNumber();
                    boolean is_zfb_user = data.getBooleanExtra("is_zfb_person_id", false);
                    if (is_zfb_user) {
                        zfb_user_get = zfbShopUserModel.GetDataByID(data.getLongExtra("person_id",-1));
                        setZfbGetView();
                    } else {
                        user_get = shopUserModel.getUserById(data.getLongExtra("person_id", -1));
                        setGetUserView();
                    }
                    break;
            }
        }
    }

    /**
     * Same fallback as setGetUserView, but for the Zfb receiver.
     */
    private void setZfbGetView() {
        if (zfb_user_get!=null){
            trySetImage(iv_geticon,zfb_user_get.getImage());
            tv_getname.setText(zfb_user_get.getName());
        }else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_geticon);
            tv_getname.setText(null);
        }
    }
    /**
     * Same fallback as setSendUserView, but for the Zfb sender: headportrait and an empty name
     * when it is null.
     */
    private void setZfbSendview(){
        if (zfb_usersend!=null){
            trySetImage(iv_sendicon,zfb_usersend.getImage());
            tv_sendname.setText(zfb_usersend.getName());
        }else {
            Glide.with(mContext).load(R.mipmap.headportrait).into(iv_sendicon);
            tv_sendname.setText(null);
        }
    }
}
