/*
 * Creates or edits one moments post (WxMomentBean) with sender, time, address, text, up to nine
 * images, a likes string and a comment list. initData loads the post named by "chat_msg_id" or
 * starts an empty one. Sender choice, image add or replace, and the comment and like sub-pages all
 * return through onActivityResult, keyed by request codes 1 to 5. imags is kept in step with the
 * grid adapter by every add, replace and remove, and it is the list that gets saved. savaData
 * checks that a sender and time are present, then updates or adds the post and closes.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.MomentImageSetAdapter;
import com.fensazo.wsjtds.adapter.WxMomentSuggestSetAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.widget.MaxGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WxMomentAddActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * Grid index chosen for replacement, read back when request 3 returns.
     */
    private int currentPosi;
    private MomentImageSetAdapter adapter;
    /**
     * Image paths that are saved; every change to the adapter's images is repeated here.
     */
    private List<String> imags;
    private Long currentId;//当前数据库ID
    private MaxGridView gridView;
    private ImageView iv_usericon;
    private TextView tv_user_name;
    private EditText et_send_time;
    private EditText et_send_address;
    private EditText et_wm_text;
    private WxMomentBean momentBean;
    private WxMomentModel momentModel;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.cl_setzan)
    ConstraintLayout clSetzan;
    @BindView(R.id.tv_suggestnum)
    TextView tvSuggestnum;
    @BindView(R.id.cl_setsuggest)
    ConstraintLayout clSetsuggest;
    private ShopUserBean userBean;
    /**
     * Parsed comments that are saved; s_suggest holds the same comments as one string for the
     * comment page.
     */
    private List<String> suggests;
    private String s_suggest;
    /**
     * Likes text passed to and returned from the like page.
     */
    private String s_zan;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_moment_add;
    }

    @Override
    protected void initView() {

        // Must run before the clSetzan and clSetsuggest listeners below, since those fields are
        // only filled by binding.
        ButterKnife.bind(this);
        initStatuBar();
        setTitle("动态设置", "确定", view -> savaData());
        TextView textViewType = findViewById(R.id.tv_include_type);
        textViewType.setText(R.string.chose_sender);
        iv_usericon = findViewById(R.id.iv_include_image);
        tv_user_name = findViewById(R.id.tv_include_name);
        et_send_time = findViewById(R.id.et_moment_time);
        et_send_address = findViewById(R.id.et_moment_address);
        et_wm_text = findViewById(R.id.et_moment_text);

        gridView = findViewById(R.id.gridview);
        gridView.setOnItemClickListener(this);


        // Request code 1 matches the sender case in onActivityResult.
        findViewById(R.id.ll_setdata).setOnClickListener(view -> showUserEditDialog(userBean, 1));
        clSetzan.setOnClickListener(view -> GotoSetZanPage());
        clSetsuggest.setOnClickListener(view -> GotoSetSuggestPage());
    }

    /**
     * 跳转到评论设置页面
     */
    private void GotoSetSuggestPage() {
        Intent intent = new Intent();
        // A post with no comments yet opens the page with an empty string rather than null.
        if (s_suggest == null) {
            s_suggest = "";

        }
        intent.putExtra(FunctionCons.MOMENTSTRING, s_suggest);
        intent.setClass(mContext,WxMomentSuggestSetActivity.class);
        // The returned string is handled as request 4 in onActivityResult.
        startActivityForResult(intent, 4);
    }

    /**
     * 跳转到点赞设置页面
     */
    private void GotoSetZanPage() {
        Intent intent = new Intent();
        if (s_zan == null) {
            s_zan = "";
        }
        intent.putExtra(FunctionCons.MOMENTSTRING, s_zan);
        intent.setClass(mContext,WxMomentZanSetActivity.class);

        // The returned string is handled as request 5 in onActivityResult.
        startActivityForResult(intent, 5);
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();


        // -1 means a new post; otherwise the id must name a stored post, since its user is read
        // right away.
        currentId = intent.getLongExtra("chat_msg_id", -1L);


        momentModel = WxMomentModel.getInstance(mContext);
        imags = new ArrayList<>();
        if (currentId != -1) {
            momentBean = momentModel.GetDataByID(currentId);
            userBean = momentBean.getUser();
            setBean2View();
        } else {
            momentBean = new WxMomentBean();
            momentBean.set_id(null);
            // A new post starts with an empty image grid.
            adapter = new MomentImageSetAdapter(mContext, null);
            gridView.setAdapter(adapter);
        }

    }

    private void setBean2View() {
        setUser2View();
        et_send_time.setText(momentBean.getWm_sendtime());
        String address = momentBean.getWm_address();
        if (Utils.isNotEmpty(address)) {
            et_send_address.setText(address);

        }
        String text = momentBean.getWm_text();
        if (Utils.isNotEmpty(text)) {
            et_wm_text.setText(text);

        }
        // imags is a separate copy, while the adapter gets the bean's own list; later edits go to
        // both.
        imags.addAll(momentBean.getWm_images());
        adapter = new MomentImageSetAdapter(mContext, momentBean.getWm_images());
        gridView.setAdapter(adapter);

        //点赞
        if (Utils.isNotEmpty(momentBean.getWm_zan())) {
            s_zan = momentBean.getWm_zan();
            tvZan.setText(momentBean.getWm_zan());
        }
        //评论
        suggests = momentBean.getWm_msgs();
        if (suggests != null && suggests.size() != 0) {
            tvSuggestnum.setText(suggests.size() + "条");
            // Rebuilds the string form so the comment page opens with the existing comments.
            s_suggest = WxMomentSuggestSetAdapter.PasueListString(suggests);
        }
    }

    private void savaData() {
        // A sender and a send time are required; address, text, images, comments and likes may be
        // empty or null.
        if (userBean == null) {
            showToastShort(getString(R.string.send_null));
            return;
        } else {
            momentBean.setUid(userBean.get_id());
        }
        if (Utils.isEmpty(et_send_time.getText().toString())) {
            showToastShort(getString(R.string.send_time_null));
            return;
        }
        momentBean.setWm_sendtime(et_send_time.getText().toString());
        String strAddress = et_send_address.getText().toString();
        momentBean.setWm_address(strAddress);
        String strtext = et_wm_text.getText().toString();
        momentBean.setWm_text(strtext);
        momentBean.setWm_images(imags);
        momentBean.setWm_msgs(suggests);
        momentBean.setWm_zan(s_zan);
        if (currentId != -1) {
            momentModel.Updata(momentBean);
        } else {
            momentModel.Addbean(momentBean);
        }
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // An item id of -1 is the add-image cell, and any other id opens the replace/remove
        // dialog. With 9 images, size 9 > 8, so a tenth is refused.
        if (id == -1) {
            if (imags.size() > 8) {
                showToastShort(getString(R.string.max9));
                return;
            }
            getMediaImage(2);

        } else {
            showImageEditDialog(position);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results change nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 选择发送人
                case 1:
                    userBean = ShopUserModel.getInstanse(mContext).getUserById(data.getLongExtra("person_id", -1));
                    setUser2View();
                    break;
                // 添加图片
                case 2:
                    String path2 = getImagePath(data);
                    imags.add(path2);
                    adapter.addImage(path2);
                    break;
                // 替换图片
                case 3:
                    adapter.exchangeImage(currentPosi, getImagePath(data));
                    imags.set(currentPosi, getImagePath(data));
                    break;
                // 评论
                case 4:
                    s_suggest = data.getStringExtra(FunctionCons.MOMENTSTRING);
                    // The string is parsed back into the list that is saved; three comments show
                    // as "3条".
                    suggests = WxMomentSuggestSetAdapter.PasueString(s_suggest);
                    tvSuggestnum.setText(suggests.size() + "条");
                    break;
                // 点赞
                case 5:
                    s_zan = data.getStringExtra(FunctionCons.MOMENTSTRING);
                    tvZan.setText(s_zan);
                    break;
            }
        }
    }

    private void setUser2View() {
        if (userBean != null) {
            trySetImage(iv_usericon, userBean.getImage());
            tv_user_name.setText(userBean.getName());
        }
    }

    private void showImageEditDialog(int posi) {
        // Row 0 starts request 3 for the tapped position, and row 1 removes it from the grid and,
        // if in range, from imags.
        String[] array = {"替换图片", "移除图片"};
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < array.length; i++) {
            String name = array[i];
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", name);
            list.add(map);


        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter simpleAdapter = new SimpleAdapter(mContext,
                list,
                R.layout.item_onlyname_layout,
                new String[]{"name"},
                new int[]{R.id.tv_item_text});

        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, simpleAdapter, (position1, id1) -> {

            switch (position1) {
                case 0:
                    currentPosi = posi;
                    getMediaImage(3);

                    break;
                case 1:
                    adapter.removeImage(posi);
                    if (posi < imags.size()) {
                        imags.remove(posi);
                    }
                    break;
            }
            // The dialog closes after either choice.
            dialog.dismiss();
        });
    }


}
