/*
 * Lets the user compose or edit one picture or video message in a one-to-one or group chat and
 * save it through the message models. initData reads the message id and chat type from the intent.
 * It then loads the stored message or sets defaults, picks the shown sender, and switches the
 * screen into picture or video mode through initPicture or initVedio. Media comes back through
 * onActivityResult into imagePath, and the sender changes through onClick and OnItemClick. The
 * title's confirm button calls savaImageData, which writes the message and closes the screen,
 * using the shared state in imagePath, num, msgtype and currentUser3.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgGroupModel;
import com.fensazo.wsjtds.ui.activity.other.VideoPreviewActivity;
import com.fensazo.wsjtds.ui.interfaces.OnGroupItemClick;
import com.fensazo.wsjtds.util.PermissionUtils;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.List;

public class WxPictureActivity extends Base2Activity implements OnGroupItemClick, RadioGroup.OnCheckedChangeListener {
    private TextView tv_name, tv_time, tv_p_type;
    private RadioGroup radioGroup;
    private SeekBar sb_time;
    private ImageView iv_image;
    private ImageView iv_image_context;
    private long id;
    /**
     * Which side sent the message: 1 for user1, -1 otherwise. initData, the toggle in onClick and
     * OnItemClick set it, and savaImageData stores it with the message.
     */
    private int num = 1;
    private ConstraintLayout layout;
    private MsgAloneModel aloneModel;
    private MsgGroupModel groupModel;
    /**
     * Path of the chosen picture or video. savaImageData will not save while it is null or empty,
     * and each change of media type clears it.
     */
    private String imagePath = "";
    /**
     * Set in initData to either "chat_wx_group" or "chat_wx_alone"; it picks the branch taken in
     * savaImageData and onClick.
     */
    private String msgtype;
    private String s_vedio_time;
    /**
     * Sender picked for a group message. savaImageData prefers it and falls back to user3 only
     * when it is null.
     */
    private ShopUserBean currentUser3;

    @Override
    protected void initData() {
        msgtype = "";
        radioGroup.check(R.id.rb_picture_picture);
        layout.setVisibility(View.GONE);
        tv_p_type.setText("选择图片");
        // The default -1 means a new message; any other value is the id of a stored message to
        // edit.
        id = getIntent().getLongExtra("chat_msg_id", -1);
        String stringExtra = getIntent().getStringExtra("chat_type");
        // Any chat type other than the group value takes the one-to-one branch.
        if (stringExtra.equals("chat_wx_group")) {
            msgtype = "chat_wx_group";
            groupModel = MsgGroupModel.getInstance(mContext);
            if (id != -1) {
                user3 = groupModel.getMsgSendUserById(id);
                currentUser3 = user3;
                imagePath = groupModel.getMsgStringById(id);
                // The stored mode text tells the two media apart: "[图片]" loads as a picture,
                // anything else as a video with its saved duration.
                if (groupModel.getMsgModById(id).equals("[图片]")) {
                    initPicture(imagePath);
                } else {
                    initVedio(imagePath);
                    // Set after initVedio so that the seek bar reset inside it cannot replace the
                    // stored duration.
                    tv_time.setText(groupModel.getMsgOtherStringById(id));
                }
            } else {
                // A new group message starts with a random group member as its sender.
                user3 = GroupInfoModel.getInstance(this).getRandomGroupUser();
                currentUser3 = user3;
                initPicture("");
            }

            // num is 1 only when user1 exists and has the same id as the chosen sender, so the
            // message shows as sent by user1; otherwise it is -1.
            num = user1 != null && user1.get_id().equals(getUserId(user3)) ? 1 : -1;
            tv_name.setText(getUserName(user3));
            trySetImage(iv_image, getUserImage(user3));
        } else {
            msgtype = "chat_wx_alone";
            aloneModel = MsgAloneModel.getInstance(mContext);
            if (id != -1) {
                // One-to-one messages keep their side in the stored bean, so editing keeps the
                // original sender.
                num = aloneModel.getMsgBeanById(id).getNum();
                imagePath = aloneModel.getMsgStringById(id);
                if (aloneModel.getMsgModById(id).equals("[图片]")) {
                    initPicture(imagePath);
                } else {
                    initVedio(imagePath);
                    tv_time.setText(aloneModel.getMsgOtherStringById(id));
                }
            } else {
                initPicture("");
            }
            // Side 1 shows user1's name and avatar; -1 shows user2's.
            if (num == 1) {
                tv_name.setText(getUserName(user1));
                trySetImage(iv_image, getUserImage(user1));
            } else {
                tv_name.setText(getUserName(user2));
                trySetImage(iv_image, getUserImage(user2));
            }

        }
    }

    @Override
    protected void initView() {
        // The title's right button is the only path that saves, through savaImageData.
        setTitle("图片", "确定", v -> savaImageData());
        tv_name = (TextView) findViewById(R.id.tv_include_name);
        tv_time = (TextView) findViewById(R.id.tv_picture_time);
        tv_p_type = (TextView) findViewById(R.id.tv_picture_p_type);
        radioGroup = (RadioGroup) findViewById(R.id.rg_cpicture_set);
        sb_time = (SeekBar) findViewById(R.id.sb_time);
        iv_image = (ImageView) findViewById(R.id.iv_include_image);
        iv_image_context = (ImageView) findViewById(R.id.iv_picture_image2);
        layout = (ConstraintLayout) findViewById(R.id.cl_picture_settime);
        findViewById(R.id.ll_setdata).setOnClickListener(this);
        findViewById(R.id.ll_setdata1).setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // The maximum is 3540 seconds, which getTime shows as 59:00.
        sb_time.setMax(60 * 59);
        sb_time.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress counts seconds and becomes mm:ss text, which savaImageData later stores
                // as the video duration.
                tv_time.setText(getTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void savaImageData() {
        // Nothing is saved and the screen stays open until a path is set; the toast asks for a
        // choice instead.
        if (null != imagePath && !imagePath.equals("")) {
            switch (msgtype) {
                case "chat_wx_alone":
                    // An existing id updates that message in place, and -1 adds a new one. The
                    // video or picture tag follows the radio group, and the time text is passed
                    // for both kinds in this branch.
                    if (id != -1) {
                        if (IsCheckVedio()) {
                            aloneModel.updata(id, num, "[视频]", imagePath, tv_time.getText().toString());
                        } else {
                            aloneModel.updata(id, num, "[图片]", imagePath, tv_time.getText().toString());
                        }
                    } else {
                        if (IsCheckVedio()) {
                            aloneModel.addAloneMsg(num, "[视频]", imagePath, tv_time.getText().toString());
                        } else {
                            aloneModel.addAloneMsg(num, "[图片]", imagePath, tv_time.getText().toString());
                        }
                    }
                    break;
                case "chat_wx_group":
                    if (id != -1) {
                        // Group messages store the sender's id. Videos get the time text as their
                        // duration, while pictures get null.
                        if (IsCheckVedio()) {
                            if (currentUser3 != null) {
                                groupModel.updata(new MsgGroupBean(id, num, "[视频]", imagePath, currentUser3.get_id(), tv_time.getText().toString()));
                            } else
                                groupModel.updata(new MsgGroupBean(id, num, "[视频]", imagePath, user3.get_id(), tv_time.getText().toString()));
                        } else {
                            if (currentUser3 != null) {
                                groupModel.updata(new MsgGroupBean(id, num, "[图片]", imagePath, currentUser3.get_id(), null));
                            } else {
                                groupModel.updata(new MsgGroupBean(id, num, "[图片]", imagePath, user3.get_id(), null));
                            }

                        }
                    } else {
                        // A null id in the bean marks a new group message.
                        if (IsCheckVedio()) {
                            if (currentUser3 != null) {
                                groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[视频]", imagePath, currentUser3.get_id(), tv_time.getText().toString()));
                            } else
                                groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[视频]", imagePath, user3.get_id(), tv_time.getText().toString()));

                        } else {
                            if (currentUser3 != null) {
                                groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[图片]", imagePath, currentUser3.get_id(), null));
                            } else
                                groupModel.addMsgGroupBean(new MsgGroupBean(null, num, "[图片]", imagePath, user3.get_id(), null));
                        }
                    }
                    break;
            }
            // finish runs after either chat branch, so the screen closes once the message is
            // written.
            finish();
        } else {
            showToastShort(getResources().getString(R.string.imagenull));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the picture picker started by getMediaImage(1), and request 2 is
        // VideoPreviewActivity. Cancelled or empty results leave imagePath unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                String s = getImagePath(data);
                imagePath = s;
                iv_image_context.setImageBitmap(BitmapFactory.decodeFile(s));
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                imagePath = data.getStringExtra("vedio_data");
                // Glide loads the video path into the preview view.
                Glide.with(mContext).load(imagePath).into(iv_image_context);
                int time = 0;
                try {
                    // The duration extra is in milliseconds. A missing or non-numeric value lands
                    // in the empty catch and leaves 0, shown as 00:00. For example, "83500"
                    // becomes 83 seconds, shown as 01:23.
                    time = Integer.valueOf(data.getStringExtra("vedio_time"));
                } catch (Exception e) {
                }
                tv_time.setText(getTime(time / 1000));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setdata1:
                // Media is requested only when PermissionUtils.checkPermission returns true;
                // otherwise the tap does nothing here.
                if (PermissionUtils.checkPermission(mContext)) {
                    // The radio group decides whether the picture picker or the video screen
                    // opens.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.rb_picture_picture:
                            getMediaImage(1);
                            break;
                        case R.id.rb_picture_vedio:
                            startActivityForResult(new Intent(mActivity, VideoPreviewActivity.class), 2);
                            break;
                    }
                }
                break;
            case R.id.ll_setdata:
                switch (msgtype) {
                    case "chat_wx_alone":
                        // In one-to-one chats each tap flips the sender between user1 (1) and
                        // user2 (-1) and refreshes the name and avatar.
                        if (num == 1) {
                            num = -1;
                        } else {
                            num = 1;
                        }
                        if (num == 1) {
                            tv_name.setText(getUserName(user1));
                            trySetImage(iv_image, getUserImage(user1));

                        } else {
                            tv_name.setText(getUserName(user2));
                            trySetImage(iv_image, getUserImage(user2));

                        }
                        break;
                    case "chat_wx_group":
                        List<ShopUserBean> newdata = GroupInfoModel.getInstance(mContext).getShopUserList();
                        // Group chats open a member list, and the choice returns through
                        // OnItemClick.
                        showGroupUserChose(newdata, this);
                        break;
                }
                break;
        }
    }

    @Override
    public void OnItemClick(int position, Long user_id) {
        // The picked member is loaded by id, and that id is also saved under "person_group" in
        // shared preferences.
        user3 = SQLdaoManager.queryShopUserById(user_id);
        SPUtil.put(mContext, "person_group", user_id);
        // Same rule as in initData: 1 when the member is user1, else -1.
        if (user1 != null && user1.get_id() == user_id) {
            num = 1;
        } else {
            num = -1;
        }
        tv_name.setText(getUserName(user3));
        trySetImage(iv_image, getUserImage(user3));
        // savaImageData uses currentUser3 as the group sender.
        currentUser3 = user3;
    }


    private void initPicture(String imgpath) {
        // Checking the radio button can fire onCheckedChanged, which clears imagePath, and
        // initPicture does not restore it.
        radioGroup.check(R.id.rb_picture_picture);
        layout.setVisibility(View.GONE);
        // A null or empty path shows the placeholder image.
        if (imgpath != null && !imgpath.isEmpty()) {
            trySetImage(iv_image_context, imgpath);
        } else
            iv_image_context.setImageResource(R.mipmap.photod);
        tv_p_type.setText("选择图片");
    }

    private void initVedio(String imgpath) {
        radioGroup.check(R.id.rb_picture_vedio);
        imagePath = imgpath;
        // Video mode shows the duration row that picture mode hides.
        layout.setVisibility(View.VISIBLE);
        // If the progress was not already 0, this fires onProgressChanged and rewrites the time
        // text to 00:00. Callers therefore set a saved duration after this call.
        sb_time.setProgress(0);
        if (imgpath != null && !imgpath.isEmpty()) {
            trySetImage(iv_image_context, imgpath);

        } else
            iv_image_context.setImageResource(R.mipmap.photod);
        tv_p_type.setText("选择视频");
    }

    /**
     * Left empty; saving goes through savaImageData instead.
     */
    @Override
    protected void savaData() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_picture;
    }

    /**
     * This runs on every change of media type, including the check calls in initPicture and
     * initVedio. Switching type empties imagePath; initVedio then puts back the path it was given,
     * so a loaded video can be saved unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_picture_picture:
                initPicture(null);
                imagePath = "";
                break;
            case R.id.rb_picture_vedio:
                initVedio(null);
                imagePath = "";
                break;
        }
    }

    /**
     * Formats seconds as mm:ss with zero padding, so 125 gives 02:05. Minutes are not capped: 6000
     * seconds gives 100:00.
     */
    private String getTime(int time) {
        StringBuilder s = new StringBuilder();
        int minute = time / 60;
        if (minute < 10) {
            s.append("0");
        }
        s.append(String.valueOf(minute));
        s.append(":");
        int second = time % 60;
        if (second < 10) {
            s.append("0");
        }
        s.append(String.valueOf(second));
        return s.toString();
    }

    /**
     * Reports the mode the radio group shows now, not how the message was loaded.
     */
    private boolean IsCheckVedio() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_picture_vedio)
            return true;
        return false;
    }

}
