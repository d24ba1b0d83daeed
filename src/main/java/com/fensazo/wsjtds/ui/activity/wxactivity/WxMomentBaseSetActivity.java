/*
 * Edits the shared moments settings kept in WxMomentModel: the user's own profile, the background
 * image, the avatar on the unread notice and the unread count. initData copies the stored values
 * into the views. Each row opens a user chooser (request 1 or 3), an image picker (request 2) or a
 * number dialog. Results are written into WxMomentModel as soon as they arrive, with no confirm
 * step.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.ui.dialog.CenterDialogWithEdit;

public class WxMomentBaseSetActivity extends BaseActivity {

    /**
     * The profile used as the user's own identity in moments.
     */
    private ShopUserBean userBean;
    private WxMomentModel momentModel;
    private ShopUserModel shopUserModel;
    private ImageView iv_uericon;
    /**
     * The person whose avatar appears on the unread-message notice.
     */
    private ShopUserBean notread_userbean;
    private ImageView iv_bgicon;
    private ImageView iv_notreadicon;
    private TextView tv_name;
    private TextView tv_notread_num;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_base_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        setTitle(getString(R.string.monment_set));
        tv_name = findViewById(R.id.tv_include_name);
        tv_notread_num = findViewById(R.id.tv_group_set_usernum);
        iv_uericon = findViewById(R.id.iv_include_image);
        iv_bgicon = findViewById(R.id.iv_picture_image2);
        iv_notreadicon = findViewById(R.id.iv_picture_notread);

        TextView tv_pname_2 = findViewById(R.id.tv_picture_p_type);
        tv_pname_2.setText(R.string.set_top);
        TextView tv_type_1 = findViewById(R.id.tv_include_type);
        tv_type_1.setText(R.string.self);
        // Request codes 1, 2 and 3 match the cases in onActivityResult.
        findViewById(R.id.ll_setdata).setOnClickListener(view -> showUserEditDialog(userBean, 1));
        findViewById(R.id.ll_setdata1).setOnClickListener(view -> getMediaImage(2));
        findViewById(R.id.ll_setdata2).setOnClickListener(view -> showUserEditDialog(notread_userbean, 3));
        findViewById(R.id.ll_group_set_usernum).setOnClickListener(view -> showSetNumDialog());
    }

    @Override
    protected void initData() {
        momentModel = WxMomentModel.getInstance(mContext);
        shopUserModel = ShopUserModel.getInstanse(mContext);
        // Each stored setting is optional; an unset one (-1 for the two people, as WxMomentModel
        // stores it) leaves its view untouched.
        if (momentModel.getMy_uid() != -1) {
            // The lookup may return null; setUser2View then leaves the header empty.
            userBean = ShopUserModel.getInstanse(mContext).getUserById(momentModel.getMy_uid());
            setUser2View();
        }
        if (momentModel.getWm_bg() != null) {
            trySetImage(iv_bgicon, momentModel.getWm_bg());
        }
        tv_notread_num.setText(String.valueOf(momentModel.getWm_msg_notread()));
        if (momentModel.getNotread_uid() != -1) {
            notread_userbean = shopUserModel.getUserById(momentModel.getNotread_uid());
            if (notread_userbean != null) {
                trySetImage(iv_notreadicon, notread_userbean.getImage());
            }
        }


    }

    private void setUser2View() {
        if (userBean != null) {
            tv_name.setText(userBean.getName());
            trySetImage(iv_uericon, userBean.getImage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 设置自己
                case 1:
                    userBean = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id", -1));
                    // The returned person_id must name an existing user, since its id is read
                    // right away.
                    momentModel.setMy_uid(userBean.get_id());
                    setUser2View();
                    break;
                // 背景图片
                case 2:
                    // The path is stored first, then read back for display.
                    momentModel.setWm_bg(getImagePath(data));

                    Glide.with(mContext).load(momentModel.getWm_bg()).into(iv_bgicon);
                    break;
                // 未读消息头像
                case 3:
                    notread_userbean = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id", -1));
                    trySetImage(iv_notreadicon, notread_userbean.getImage());
                    // The chosen user's id is stored, not an image path.
                    momentModel.setWm_notread_image(notread_userbean.get_id());
                    break;

            }
        }
    }

    private void showSetNumDialog() {
        CenterDialogWithEdit centerDialogWithEdit = new CenterDialogWithEdit(mContext, R.layout.dialog_edit_2_bt_layout, R.id.dialog_et_text, new int[]{R.id.dialog_et_text, R.id.dialog_bt_ok, R.id.dialog_bt_dis});
        centerDialogWithEdit.show();

        centerDialogWithEdit.setTitle("输入未读消息条数");
        // Input type 2 is the numeric class, so a number keyboard is shown.
        centerDialogWithEdit.setInputType(2);
        centerDialogWithEdit.setOnCenterClickListener((dialog, view, text) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                // Only the OK button saves. Empty input counts as 0, and more than three
                // characters is capped: "1234" shows a toast and stores 999.
                if (Utils.isEmpty(text)) {
                    text = "0";
                }
                if (text.length() > 3) {
                    ToastUtils.showShortToast("最大输入数为999");
                    text = "999";
                }
                tv_notread_num.setText(text);
                momentModel.setWm_msg_notread(Integer.parseInt(text));
            }
        });
    }

}
