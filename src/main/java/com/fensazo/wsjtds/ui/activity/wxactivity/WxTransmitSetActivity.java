/*
 * Edits a shared-article message (a title, a text and a cover image) in a group chat or a
 * one-to-one chat, chosen by the intent's "chat_type". In a group chat the sender is a group
 * member: the stored sender for an existing message, or a random member for a new one, and a list
 * lets the user pick another. In a one-to-one chat, num switches between user1 and user2. Picking
 * a cover runs Crop's pick and then its square crop, and SaveBitmapAsy writes the result in the
 * background and reports the path it saved. Confirming turns a WxArticleBean into JSON with Gson,
 * updates or adds the row through the matching model, and closes.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxArticleBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.ui.dialog.BottomDialog;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;
import com.fensazo.wsjtds.util.PermissionUtils;
import com.fensazo.wsjtds.util.SaveBitmapAsy;
import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * 转发消息设置
 */
public class WxTransmitSetActivity extends Base2Activity implements OnGroupItemClick {
    private ImageView iv_user_image;

    private TextView tv_user_name;
    private ImageView iv_context_image;
    /**
     * Starts as the cover resource id written as a string. It is replaced by a stored bean's path
     * or a saved crop path, and becomes "" when the default cover is chosen again.
     */
    private String imagePath;
    /**
     * Holds the latest crop-saving task so savaData can wait for it. It stays null until a crop
     * succeeds.
     */
    private SaveBitmapAsy asy;
    private EditText et_title;
    private EditText et_context;
    //当前是第几个人发的转发,默认1
    private int num = 1;
    private long id;
    private MsgAloneModel aloneModel;
    private String msgtype;
    private MsgGroupModel groupModel;
    /**
     * Set to the same object as user3 whenever the sender is chosen. When saving it is used first,
     * and user3 only when it is null.
     */
    private ShopUserBean currentUser3;

    @Override
    protected void initView() {
        setTitle("转发", "确定", this);
        iv_user_image = findViewById(R.id.iv_include_image);
        iv_context_image = findViewById(R.id.iv_picture_image2);
        tv_user_name = findViewById(R.id.tv_include_name);
        et_title = findViewById(R.id.et_transmit_title);
        et_context = findViewById(R.id.et_transmit_text);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        imagePath = String.valueOf(R.mipmap.cover);
        iv_context_image.setImageResource(R.mipmap.cover);
        id = getIntent().getLongExtra("chat_msg_id", -1L);

        // Any chat_type other than "chat_wx_group" is handled as a one-to-one chat.
        if (getIntent().getStringExtra("chat_type").equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                user3 = groupModel.getMsgSendUserById(id);
                currentUser3 =user3;
                String beanjson = groupModel.getMsgStringById(id);
                WxArticleBean bean = new Gson().fromJson(beanjson, WxArticleBean.class);
                setBeanToUI(bean);
            }else {
                // A new group message starts with a random group member as its sender.
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
                currentUser3 =user3;
            }
            setUserInfo(user3);
        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                // num is only restored for one-to-one messages. In the group branch nothing
                // changes num, so group rows are saved with its default of 1.
                num = aloneModel.getMsgBeanById(id).getNum();
                String beanjson = aloneModel.getMsgStringById(id);
                WxArticleBean bean = new Gson().fromJson(beanjson, WxArticleBean.class);
                setBeanToUI(bean);
            }
            setSendPerson();
        }


    }

    /**
     * Restores the title, text, displayed image and imagePath from the stored bean.
     */
    private void setBeanToUI(WxArticleBean bean) {
        if (bean != null) {
            trySetImage(iv_context_image,bean.getImage_path());
            imagePath = bean.getImage_path();
            et_context.setText(bean.getContext());
            et_title.setText(bean.getTitle());
        }
    }

    @Override
    protected void savaData() {
        //保存数据
        if (et_title.getText().toString().isEmpty()) {
            // Only the title is required. Text and cover may be empty.
            showToastShort("文章标题不能为空");
            return;
        }
        WxArticleBean bean = new WxArticleBean();

        bean.setTitle(et_title.getText().toString());
        // A crop still being saved is waited for, so that the cover shown is the one stored.
        String path = asy == null ? null : asy.waitForUnreportedPath();
        // While asy is null, meaning no crop was made, the current imagePath is kept as it is.
        if (path != null) {
            imagePath = path;
        }
        bean.setImage_path(imagePath);
        bean.setContext(et_context.getText().toString());
        savaBeanToDataBase(bean);
        finish();
    }

    private void savaBeanToDataBase(WxArticleBean bean) {
        String beanjson = new Gson().toJson(bean);
        switch (msgtype) {
            case "chat_wx_group":
                if (id != -1) {
                    if(currentUser3!=null){
                        // An update passes the stored id. The add branches below pass null as the
                        // id.
                        groupModel.updata(new MsgGroupBean(id, num, "[转发]", beanjson, currentUser3.get_id(), null));
                    }else {
                        groupModel.updata(new MsgGroupBean(id, num, "[转发]", beanjson, user3.get_id(), null));

                    }
                } else {
                    if(currentUser3!=null){
                        groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[转发]", beanjson, currentUser3.get_id(), null));

                    }else {
                        groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[转发]", beanjson,  user3.get_id(), null));
                    }
                }
                break;
            case "chat_wx_alone":
                if (id != -1) {
                    // The one-to-one update passes no type string, while the add below passes
                    // "[转发]".
                    aloneModel.updata(id, num, beanjson);
                } else {
                    aloneModel.addAloneMsg(num, "[转发]", beanjson);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                savaData();
                break;
            case R.id.ll_setdata:
                //切换用户
                switch (msgtype) {
                    case "chat_wx_group":
                        // The chooser reports the picked member back through OnItemClick.
                        showGroupUserChose(GroupInfoModel.getInstance(mContext).getShopUserList(), this);

                        break;
                    case "chat_wx_alone":
                        // Any value other than 1 becomes 1, so num alternates between 1 and -1.
                        if (num == 1) {
                            num = -1;
                        } else {
                            num = 1;
                        }
                        setSendPerson();
                        break;
                }

                break;
            case R.id.ll_setdata1:
                // These two rows of the dialog layout are the ones that get click handling.
                int[] idsInt = new int[]{R.id.ll_group_default_bg, R.id.ll_group_change_bg};
                BottomDialog dialog = new BottomDialog(mContext, R.layout.dialog_change_bg_layout, idsInt);

                dialog.setOnCenterClickListener(new BottomDialog.OnBottomItemClickListener() {
                    @Override
                    public void OnBottomItemClick(BottomDialog dialog1, View view) {
                        switch (view.getId()) {
                            case R.id.ll_group_change_bg:
                                // The picker only opens when PermissionUtils.checkPermission
                                // returns true. Otherwise this tap does nothing.
                                if (PermissionUtils.checkPermission(mContext)) {
                                    Crop.pickImage(mActivity);
                                }
                                break;
                            case R.id.ll_group_default_bg:
                                // "" marks the default cover. Glide reloads the bundled image into
                                // the view.
                                imagePath = "";
                                Glide.with(mActivity)
                                        .load(R.mipmap.cover)
                                        .into(iv_context_image);
                                break;
                        }
                    }
                });
                dialog.show();
                dialog.setText(R.id.textView15, "修改封面背景");
                break;
        }
    }

    @Override
    public void OnItemClick(int position, Long userId) {
        // The picked member is loaded by id. Both the header and currentUser3 are then updated, so
        // a later save uses this sender.
        user3 = SQLdaoManager.queryShopUserById(userId);
        setUserInfo(user3);
        currentUser3 =user3;
    }

    private void setUserInfo(ShopUserBean bean) {
        tv_user_name.setText(getUserName(bean));
        trySetImage(iv_user_image, getUserImage(bean));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data go on. A pick result starts the crop, and a crop
        // result is handled next.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                beginCrop(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, data);
            }
        }
    }

    private void beginCrop(Uri source) {
        // Every crop writes to the same "cropped" file in the cache directory, so each new crop
        // replaces the last one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        // asSquare forces a 1:1 crop. The result comes back to onActivityResult with
        // Crop.REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The view shows the crop at once, but imagePath changes only when SaveBitmapAsy calls
            // back, or when savaData waits for it.
            iv_context_image.setImageURI(Crop.getOutput(result));
            // The callback replaces imagePath with the path where the bitmap was saved.
            asy = new SaveBitmapAsy(mContext, filePath -> imagePath = filePath);
            asy.execute(Crop.getOutput(result));


        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setSendPerson() {
        //根据num值判断是哪个人发送的转发
        if (num == 1) {
            tv_user_name.setText(getUserName(user1));
            trySetImage(iv_user_image, getUserImage(user1));
        } else {
            tv_user_name.setText(getUserName(user2));
            trySetImage(iv_user_image, getUserImage(user2));
        }

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_transmit_set;
    }
}
