/*
 * Edits the like names of one moment as free text in one field and returns the trimmed text with
 * RESULT_OK on confirm. The add row opens PersonListActivity with request code 1. The returned
 * "person_id" is looked up in ShopUserModel, and that person's name is appended to the field.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;

/**
 * The likes of one moment: the names shown after the heart, typed or added from the people list.
 * It comes in and goes back under FunctionCons.MOMENTSTRING.
 */
public class WxMomentZanSetActivity extends BaseActivity {

    private EditText et_zan;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_zan_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("点赞设置", "确定", v -> savaData());
        et_zan = findViewById(R.id.et_zan);
        findViewById(R.id.ll_add_zan).setOnClickListener(v ->
                startActivityForResult(new Intent(mContext, PersonListActivity.class), 1));
    }

    @Override
    protected void initData() {
        et_zan.setText(getIntent().getStringExtra(FunctionCons.MOMENTSTRING));
    }

    private void savaData() {
        Intent back = new Intent();
        // trim means a field of only spaces comes back as an empty string.
        back.putExtra(FunctionCons.MOMENTSTRING, et_zan.getText().toString().trim());
        setResult(Activity.RESULT_OK, back);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The picked person comes back only as an id under "person_id" and is resolved to a
            // name here.
            String name = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id", -1L)).getName();
            String zan = et_zan.getText().toString().trim();
            // Names are joined with a full-width comma: with "A" in the field, picking B gives
            // "A，B"; with an empty field the result is just "B".
            et_zan.setText(zan.isEmpty() ? name : zan + "，" + name);
        }
    }
}
