/*
 * Edits one member of a simulated group voice call: which shop user it is, and its call state,
 * stored as 0, 1 or 2 from a radio group. A "person_group" extra selects an existing member to
 * edit; without it a new member starts from a random shop user. The user can be swapped through a
 * picker whose result arrives in onActivityResult with request code 1. Confirming writes the
 * member through GroupCallUserModel, by update or add, and closes the screen.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.GroupCallUserBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.GroupCallUserModel;
import com.fensazo.wsjtds.model.ShopUserModel;

public class WxGroupVoiceUserSetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private TextView tv_user_name;
    private ImageView iv_user_image;
    private RadioGroup radioGroup;
    /**
     * Kept in step with the radio group by onCheckedChanged. The values match the case order of
     * setRadioBt and onCheckedChanged: 0 normal, 1 chatting, 2 connecting.
     */
    private int call_state =0;  //0 等待中 1，通话中 2 正在接通
    /**
     * Id of the member being edited, or -1 for a new one; this picks update or add in savaData.
     */
    private long msg_id;
    private GroupCallUserBean groupCallUserBean;
    private ShopUserBean userBean;
    private GroupCallUserModel userModel;

    @Override
    protected void initView() {
        initStatuBar();
        tv_user_name = findViewById(R.id.tv_include_name);
        iv_user_image = findViewById(R.id.iv_include_image);
        radioGroup = findViewById(R.id.rg_include);
        setTitle("群聊对象","确定",view -> savaData());
        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.ll_setdata).setOnClickListener(view -> {
            // Request code 1 here is the one onActivityResult handles to swap the selected user.
            showUserEditDialog(userBean,1);
        });
    }


    /**
     * Without a chosen user it shows a toast and stays open. Otherwise it copies the current call
     * state and user id onto the bean before writing, so radio and picker changes take effect only
     * on confirm.
     */
    private void savaData() {
        if(userBean==null){
            showToastShort(getString(R.string.set_group_user));
            return;
        }
        groupCallUserBean.setCalls_tate(call_state);
        groupCallUserBean.setUid(userBean.get_id());
        if(msg_id!=-1){
            userModel.Updata(groupCallUserBean);
        }else {
            userModel.Addbean(groupCallUserBean);
        }
        finish();
    }

    @Override
    protected void initData() {
        // -1 means no member was passed in, so a new one is created.
        msg_id = getIntent().getLongExtra("person_group",-1);
        userModel = GroupCallUserModel.getInstance(mContext);
        if(msg_id!=-1){
            groupCallUserBean = (GroupCallUserBean) userModel.GetDataByID(msg_id);
            setRadioBt(groupCallUserBean.getCalls_tate());

            userBean =  ShopUserModel.getInstanse(mContext).getUserById(groupCallUserBean.getUid());
        }else {
            userBean = ShopUserModel.getInstanse(mContext).getRandomUser();
            // A null id marks the bean as unsaved; savaData adds it through Addbean because msg_id
            // is -1.
            groupCallUserBean = new GroupCallUserBean();
            groupCallUserBean.set_id(null);
            groupCallUserBean.setUid(userBean.get_id());
            // Checking the normal button also sets call_state to 0 through onCheckedChanged.
            radioGroup.check(R.id.rb_groupvoice_normal);
        }

        setUser2View();
    }

    /**
     * States other than 0, 1 and 2 check no button, so call_state keeps its default of 0.
     */
    private void setRadioBt(int calls_tate) {

        switch (calls_tate){
            case 0:radioGroup.check(R.id.rb_groupvoice_normal);break;
            case 1:radioGroup.check(R.id.rb_groupvoice_chating);break;
            case 2:radioGroup.check(R.id.rb_groupvoice_conectting);break;
        }
    }

    private void setUser2View() {
        if(userBean!=null){
            tv_user_name.setText(userBean.getName());
            trySetImage(iv_user_image,userBean.getImage());
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_voice_user_set;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i){
            case R.id.rb_groupvoice_chating:
                call_state = 1;break;
            case R.id.rb_groupvoice_conectting:
                call_state = 2;break;
            case R.id.rb_groupvoice_normal:
                call_state = 0;break;

        }
    }

    /**
     * Only request code 1 with RESULT_OK and a non-null intent replaces the user. The chosen
     * "person_id", defaulting to -1, is looked up and shown; it is saved only when savaData runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                if(resultCode==RESULT_OK){
                    if(data!=null){
                        long person_id = data.getLongExtra("person_id", -1);
                        userBean = ShopUserModel.getInstanse(mContext).getUserById(person_id);
                        setUser2View();
                    }
                }
                break;
        }

    }
}
