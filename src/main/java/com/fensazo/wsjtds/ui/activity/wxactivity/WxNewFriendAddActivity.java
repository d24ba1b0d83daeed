/*
 * Creates or edits one new-friend entry stored through WxNewFriendModel. initData picks the mode
 * from the chat_msg_id extra. An id loads the stored NewFriendBean and its user into the views,
 * while -1 hides delete, preselects waiting and picks a random user. The header row opens a user
 * edit dialog with request code 1, and onActivityResult turns that result back into userBean. The
 * confirm action in savaData writes the tip, user id and waiting flag into the bean, then updates
 * or adds it before closing.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.NewFriendBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxNewFriendModel;

public class WxNewFriendAddActivity extends BaseActivity {

    private TextView tv_name;
    private EditText et_add_tip;
    private ImageView iv_usericon;
    private Button bt_del;
    private NewFriendBean data_bean;
    private ShopUserBean userBean;
    private ShopUserModel userModel;
    private WxNewFriendModel friendModel;
    /**
     * Id of the entry being edited, or -1 when a new one is being created; savaData uses it to
     * choose between update and add.
     */
    private Long curentId;
    private RadioGroup radioGroup;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("添加朋友", "确定", v -> {
            savaData();
        });
        TextView tv_include_type = findViewById(R.id.tv_include_type);
        tv_include_type.setText(R.string.chose_friend);
        TextView tv_rbinclude_text = findViewById(R.id.tv_rbinclude_text);
        tv_rbinclude_text.setText(R.string.add_type);
        RadioButton rb_include_left = findViewById(R.id.rb_include_left);
        RadioButton rb_include_right = findViewById(R.id.rb_include_right);
        rb_include_left.setText(R.string.waitting_add);
        rb_include_right.setText(R.string.has_accecpt);
        bt_del = findViewById(R.id.bt_delete);
        tv_name = findViewById(R.id.tv_include_name);
        et_add_tip = findViewById(R.id.et_add_tip);
        iv_usericon = findViewById(R.id.iv_include_image);
        radioGroup = findViewById(R.id.rg_include);
        // This button is hidden in create mode, so it only deletes entries that already exist.
        bt_del.setOnClickListener(v -> {
            friendModel.DeleatBeanById(curentId);
            finish();
        });
        findViewById(R.id.ll_setdata).setOnClickListener(v -> {
            showUserEditDialog(userBean, 1);
        });
    }

    /**
     * Nothing is saved without a user. Every other field has a fallback, and the screen closes
     * after the save attempt whatever its outcome.
     */
    private void savaData() {
        if (userBean == null) {
            showToastShort(getString(R.string.user_notnull));
            return;
        }
        String add_tip = et_add_tip.getText().toString();
        if (Utils.isEmpty(add_tip)) {
            // An empty tip takes the field's hint text, so a saved entry never has an empty tip.
            add_tip = et_add_tip.getHint().toString();
        }
        if (data_bean == null) {
            data_bean = new NewFriendBean();
        }
        data_bean.setAdd_tip(add_tip);
        data_bean.setUid(userBean.get_id());
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // Left button means waiting; any other state, including no selection, saves the entry as
        // accepted.
        if (checkedRadioButtonId == R.id.rb_include_left) {
            data_bean.setIs_wait(true);

        } else {
            data_bean.setIs_wait(false);

        }
        try {
            // curentId is a boxed Long, so it is unboxed here; it is never null because initData
            // always assigns it from getLongExtra.
            if (curentId != -1) {
                friendModel.Updata(data_bean);
            } else {
                friendModel.Addbean(data_bean);
            }
        } catch (Exception e) {

        }
        finish();
    }

    @Override
    protected void initData() {
        friendModel = WxNewFriendModel.getInstance(mContext);
        userModel = ShopUserModel.getInstanse(mContext);
        // The extra is read as a long with -1 as the default, so a missing id puts the screen into
        // create mode.
        curentId = getIntent().getLongExtra("chat_msg_id", -1L);
        if (curentId != -1) {
            data_bean = friendModel.GetDataByID(curentId);
            setData2View();
        } else {
            bt_del.setVisibility(View.GONE);
            radioGroup.check(R.id.rb_include_left);
            data_bean = new NewFriendBean();
            // A null id marks the bean as new before it is saved through Addbean.
            data_bean.set_id(null);
            // Create mode starts with a random stored user, so confirm works without picking one;
            // if no user comes back, savaData asks for one.
            userBean = userModel.getRandomUser();
        }
        setUser2View();
    }

    private void setData2View() {
        if (data_bean == null) {
            return;
        }
        // The user comes from the stored bean, so editing shows whoever the entry was saved with.
        userBean = data_bean.getUser();
        if (data_bean.getIs_wait()) {
            radioGroup.check(R.id.rb_include_left);
        } else {
            radioGroup.check(R.id.rb_include_right);

        }
        et_add_tip.setText(data_bean.getAdd_tip());
    }

    private void setUser2View() {
        if (userBean == null) {
            return;
        }
        trySetImage(iv_usericon, userBean.getImage());
        tv_name.setText(userBean.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 matches the code passed to showUserEditDialog for the header row.
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing person_id is looked up as -1; if the lookup gives null,
                    // setUser2View leaves the old name and image on screen, but savaData will then
                    // see a null user.
                    userBean = userModel.getUserById(data.getLongExtra("person_id", -1L));
                    setUser2View();
                }
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_new_friend_add;
    }
}
