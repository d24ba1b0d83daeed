/*
 * Lists the stored moment entries from the shared WxMomentModel and opens the screens that edit
 * them. initData binds a WxMomentSetAdapter to the model's data, and onResume reloads that data
 * each time the screen returns, also showing the owner's name and image when the model's owner id
 * is not -1. Tapping a row opens WxMomentAddActivity with that row's id, and the add button opens
 * it with no id. The header row opens WxMomentBaseSetActivity, and the preview button opens
 * WxMomentPreviewActivity once the model reports it can preview. The clear action deletes all
 * entries after a confirmation dialog.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.WxMomentSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMomentPreviewActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

public class WxMomentSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lv_list;
    private WxMomentSetAdapter adapter;
    private WxMomentModel momentModel;
    private TextView tv_name;
    private ImageView iv_usericon;

    @Override
    protected void initView() {
        initStatuBar();
        setTitle("朋友圈", "清空", v -> {
            clearAllMoment();
        });
        TextView tv_include_type = findViewById(R.id.tv_include_type);
        tv_include_type.setText(R.string.momnet_set);
        View bt_add_dialogue = findViewById(R.id.bt_add_dialogue);
        bt_add_dialogue.setOnClickListener(v -> GoToMomentSet(null));
        lv_list = findViewById(R.id.list);
        tv_name = findViewById(R.id.tv_include_name);
        iv_usericon = findViewById(R.id.iv_include_image);
        findViewById(R.id.ll_setdata).setOnClickListener(v -> {
            GoToMomentBaseSet();
        });
        lv_list.setOnItemClickListener(this);
        findViewById(R.id.bt_previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisclaimer();
                // The preview opens only if the stored is_confirm_disclaimer flag is already true
                // when the button is tapped.
                if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                    OnPreview();
                }
            }
        });
    }

    /**
     * 预览
     */
    private void OnPreview() {
        // Stops with a hint toast until the model says enough moment data exists to preview.
        if (!momentModel.isCanPreView()) {
            showToastShort(R.string.please_momnetinfo_first);
            return;
        }
        Intent intent = new Intent(mContext, WxMomentPreviewActivity.class);
        // Forwards this screen's own fun_id extra, or -1 when it was not given.
        long fun_id = getIntent().getLongExtra("fun_id", -1L);
        intent.putExtra("fun_id", fun_id);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up entries that the add and edit screens changed, because they
        // write through the same model instance.
        adapter.setAloneItems(momentModel.GetDatas());
        adapter.notifyDataSetChanged();
        // -1 means no owner has been chosen yet, and a user id that no longer resolves leaves the
        // header as it was.
        if (momentModel.getMy_uid() != -1) {
            ShopUserModel instanse = ShopUserModel.getInstanse(mContext);
            ShopUserBean bean = instanse.getUserById(momentModel.getMy_uid());
            if (bean != null) {
                tv_name.setText(bean.getName());
                trySetImage(iv_usericon, bean.getImage());
            }
        }

    }

    private void GoToMomentBaseSet() {
        Intent intent = new Intent(mContext, WxMomentBaseSetActivity.class);
        startActivity(intent);
    }

    /**
     * A null id means a new entry, so the extra is left out; the edit screen then falls back to
     * its own default.
     */
    private void GoToMomentSet(Long chat_msg_id) {
        Intent intent = new Intent(mContext, WxMomentAddActivity.class);
        if (chat_msg_id == null) {
            startActivity(intent);
            return;
        }
        intent.putExtra("chat_msg_id", chat_msg_id);
        startActivity(intent);
    }

    private void clearAllMoment() {
        CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_tip_2_bt_layout, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok});
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            int id = view.getId();
            // Only the confirm button clears; tapping the other registered button runs nothing
            // here.
            if (id == R.id.dialog_bt_ok) {
                momentModel.deleteAllBean();
                adapter.setAloneItems(momentModel.GetDatas());
                adapter.notifyDataSetChanged();
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.dialog_tv_title, "温馨提示");
        centerDialog.setText(R.id.dialog_tv_text, "此操作会清空全部朋友圈信息，若只修改部分对话可点击每个对话进行编辑");
        centerDialog.setText(R.id.dialog_bt_ok, "清除");
    }


    @Override
    protected void initData() {
        momentModel = WxMomentModel.getInstance(mContext);
        // Needs lv_list to be found already in initView, because the adapter is attached to it at
        // the end of this method.
        adapter = new WxMomentSetAdapter(mContext, momentModel.GetDatas());
        adapter.setItemDeleteListener(new WxMomentSetAdapter.ItemDeleteListener() {
            @Override
            public void DeleteOnClick(int postion, Long id) {
                // Only the model entry is removed by id here; the screen reads the model again on
                // the next onResume or clear.
                momentModel.DeleatBeanById(id);
            }
        });
        lv_list.setAdapter(adapter);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter's row id is passed on as chat_msg_id, so the edit screen loads that stored
        // entry.
        GoToMomentSet(l);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_set;
    }
}
