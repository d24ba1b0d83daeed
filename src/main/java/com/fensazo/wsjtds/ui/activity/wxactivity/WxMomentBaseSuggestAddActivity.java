/*
 * Lets the user write or edit one comment line for a moment entry and hands it back to the caller
 * as a single formatted string. initData reads an optional position and existing string from the
 * launching intent and parses the string back into the fields. The two person rows open
 * PersonListActivity with request codes 1 and 2, and onActivityResult fills the matching name. The
 * title-bar confirm action runs SavaData, which checks the fields, rebuilds the string and returns
 * it with the same position through setResult. The radio group switches between a plain comment
 * and a reply, and only a reply shows the second person row.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;

public class WxMomentBaseSuggestAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.cl_suggestuser)
    ConstraintLayout clSuggestuser;
    @BindView(R.id.tv_suggestuser)
    TextView tvSuggestuser;
    @BindView(R.id.cl_suggestorder)
    ConstraintLayout clSuggestorder;
    @BindView(R.id.tv_suggestorder)
    TextView tvSuggestorder;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_rbinclude_text)
    TextView tvRbincludeText;
    @BindView(R.id.rb_include_left)
    RadioButton rbIncludeLeft;
    @BindView(R.id.rb_include_right)
    RadioButton rbIncludeRight;
    @BindView(R.id.rg_include)
    RadioGroup rgInclude;
    /**
     * Index of the edited entry as read from the intent, or -1 when none was passed; it is sent
     * back unchanged in the result extras.
     */
    private int position;
    private String result;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatuBar();
        setTitle("添加评论", "确定", v -> {
            SavaData();
        });
        tvRbincludeText.setText("评论类型");
        rbIncludeLeft.setText("评论");
        rbIncludeRight.setText("回复");
        rgInclude.setOnCheckedChangeListener(this);
        clSuggestuser.setOnClickListener(v -> {
            ChossePerson(1);
        });
        clSuggestorder.setOnClickListener(v -> {
            ChossePerson(2);
        });
        // The listener was registered above, so this default check also runs onCheckedChanged
        // before the row is hidden explicitly.
        rgInclude.check(R.id.rb_include_left);
        clSuggestorder.setVisibility(View.GONE);
    }

    /**
     * Builds FONTSTART+name+FONTEND, then either ":" or the reply word+FONTSTART+second
     * name+FONTEND+":", then the text. For example, commenter A and text hi give FONTSTART A
     * FONTEND : hi, and a reply to B gives FONTSTART A FONTEND reply-word FONTSTART B FONTEND :
     * hi.
     */
    private void SavaData() {
        String user1 = tvSuggestuser.getText().toString();
        // Each failed check shows a toast and returns, so the screen stays open and no result is
        // set.
        if (Utils.isEmpty(user1)) {
            showToastShort("评论人不能为空");
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(FunctionCons.FONTSTART).append(user1).append(FunctionCons.FONTEND);
        String conext = etContext.getText().toString();
        if (Utils.isEmpty(conext)) {
            showToastShort("评论内容不能为空");
            return;
        }
        switch (rgInclude.getCheckedRadioButtonId()) {
            case R.id.rb_include_left:
                builder.append(":");
                break;
            // Only a reply needs the second name; a plain comment ignores whatever that row holds.
            case R.id.rb_include_right:
                String user2 = tvSuggestorder.getText().toString();
                if (Utils.isEmpty(user2)) {
                    showToastShort("被评论人不能为空");
                    return;
                }
                builder.append("回复").append(FunctionCons.FONTSTART).append(user2).append(FunctionCons.FONTEND).append(":");
                break;
        }
        builder.append(conext);
        Intent back = new Intent();
        back.putExtra(FunctionCons.MOMENTSTRING, builder.toString());
        back.putExtra(FunctionCons.MOMENTSTRING_POSITION, position);
        this.setResult(Activity.RESULT_OK, back);
        finish();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra yields -1, and in that case nothing is parsed and the fields stay empty.
        position = intent.getIntExtra(FunctionCons.MOMENTSTRING_POSITION, -1);
        if (position != -1) {
            result = intent.getStringExtra(FunctionCons.MOMENTSTRING);
            setStringToview();
        }
    }

    /**
     * Reverses the SavaData format by splitting on FONTEND; String.split treats it as a regex and
     * drops trailing empty pieces. A plain comment gives 2 pieces (name and ":text"), and a reply
     * gives 3 (name, reply-word+FONTSTART+second name, ":text").
     */
    private void setStringToview() {
        String[] split = result.split(FunctionCons.FONTEND);
        tvSuggestuser.setText(split[0].replace(FunctionCons.FONTSTART, ""));
        if (split.length > 2) {
            //是回复
            rgInclude.check(R.id.rb_include_right);
            clSuggestorder.setVisibility(View.VISIBLE);
            // The middle piece starts with the reply word and FONTSTART, and removing that prefix
            // leaves only the second name.
            tvSuggestorder.setText(split[1].replace("回复" + FunctionCons.FONTSTART, ""));
            // replace removes every colon in the piece, not just the leading separator.
            etContext.setText(split[2].replace(":", ""));
        } else {
            //非回复
            rgInclude.check(R.id.rb_include_left);
            clSuggestorder.setVisibility(View.GONE);
            etContext.setText(split[1].replace(":", ""));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing person_id becomes -1, and a null lookup result leaves both names
            // unchanged.
            ShopUserBean bean = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id", -1L));
            if (bean != null) {
                // The request code given in ChossePerson decides which row gets the picked name: 1
                // for the commenter, 2 for the person being replied to.
                switch (requestCode) {
                    case 1:
                        tvSuggestuser.setText(bean.getName());
                        break;
                    case 2:
                        tvSuggestorder.setText(bean.getName());
                        break;
                }
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_include_left:
                clSuggestorder.setVisibility(View.GONE);
                break;
            case R.id.rb_include_right:
                clSuggestorder.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void ChossePerson(int requstcode) {
        Intent intent = new Intent(mContext, PersonListActivity.class);
        startActivityForResult(intent, requstcode);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main3_wx_moment_base_suggest_add;
    }
}
