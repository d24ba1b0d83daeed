/*
 * Edits an existing Alipay role or creates a new one. initData loads the role given by person_id,
 * or starts an empty bean. Tapping the avatar row asks for permissions, then opens the image
 * picker and a square crop. onActivityResult shows the cropped image and keeps it as a Bitmap.
 * savaData checks the fields and, when a new image was cropped, writes it to a file on a
 * background thread. A main-thread Handler then stores the role and, if a caller is waiting for a
 * result, returns the role's id.
 */
package com.fensazo.wsjtds.ui.activity.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.ZfbShopUserModel;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.util.PermissionUtils;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * The Alipay twin of PersonSetActivity: edits an existing Alipay role or creates a new one, with
 * its nickname, real name (shown masked or in full in the bills) and avatar. The person_id extra
 * holds the role id, and -1 means a new role.
 */
public class ZfbPersonSetActivity extends BaseActivity {

    private ImageView ivIncludeImage;
    private EditText etUsername;
    private EditText etTrueName;
    private CheckBox cbShowAllname;
    private Button btCardDel;
    private String imagePath;
    private ZfbShopUserBean shopUser;
    /**
     * The id of the role being edited, or -1 for a new role. It picks between update and add on
     * save.
     */
    private long id;
    private ProgressDialog progressDialog;
    /**
     * The newly cropped avatar, which is not yet written to a file. While it is null, imagePath
     * (the role's existing image) is kept.
     */
    private Bitmap bitmap;
    /**
     * The names the dice button picks from at random.
     */
    String[] names = {"善良的小兔子",
            "Miss_",
            "固执的小人物",
            "小白菜",
            "胖子哥哥",
            "Happy_Girl",
            "执着",
            "再也不见",
            "樱桃小丸子",
            "白生",};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_person_set;
    }

    @Override
    protected void initView() {
        initStatuBar();
        ivIncludeImage = findViewById(R.id.iv_include_image);
        etUsername = findViewById(R.id.et_username);
        etTrueName = findViewById(R.id.et_true_name);
        cbShowAllname = findViewById(R.id.cb_show_allname);
        btCardDel = findViewById(R.id.bt_card_del);

        setTitle("添加角色");
        ((TextView) findViewById(R.id.tv_include_type)).setText("角色头像");
        // Tapping the avatar row first checks permissions, and only on success opens the image
        // picker.
        findViewById(R.id.ll_setdata).setOnClickListener(view -> checkPerssionAndCrop());
        btCardDel.setOnClickListener(view -> deleteUser());
        findViewById(R.id.bt_card_ok).setOnClickListener(view -> savaData());
        // Picks one name uniformly from the list above.
        findViewById(R.id.iv_getramdom_name).setOnClickListener(view ->
                etUsername.setText(names[new Random().nextInt(names.length)]));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("保存中...");
    }

    @Override
    protected void initData() {
        id = getIntent().getLongExtra("person_id", -1);
        // An id with no stored role also yields null and is then handled as a new role below.
        shopUser = id != -1 ? ZfbShopUserModel.getInstance(mContext).GetDataByID(id) : null;
        if (shopUser != null) {
            setTitle("修改角色");
            imagePath = shopUser.getImage();
            UserDataUtils.setImgUrl(this, ivIncludeImage, imagePath);
            etUsername.setText(shopUser.getName());
            etTrueName.setText(shopUser.getTrue_name());
            cbShowAllname.setChecked(shopUser.getIs_show_allname());
            // When a caller started this screen, the delete button is hidden even for an existing
            // role.
            if (getStartClassName() != null) {
                btCardDel.setVisibility(View.GONE);
            }
        } else {
            // Resets id to -1 when the lookup found nothing, so that save adds a role instead of
            // updating one that does not exist.
            id = -1;
            shopUser = new ZfbShopUserBean();
            btCardDel.setVisibility(View.GONE);
        }
    }

    private void deleteUser() {
        ZfbShopUserModel.getInstance(mContext).DeleatBeanById(id);
        finish();
    }

    private void checkPerssionAndCrop() {
        PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.permissions, 1, new PermissionUtils
                .PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                // The picker's result comes back through onActivityResult with Crop.REQUEST_PICK.
                Crop.pickImage(mActivity);
            }
        });
    }

    private void savaData() {
        if (Utils.isEmpty(etUsername.getText().toString())) {
            showToastShort("角色昵称不能为空");
            return;
        }
        // The bills show the real name masked from its second letter on, so it cannot be empty.
        if (Utils.isEmpty(etTrueName.getText().toString())) {
            showToastShort("真实姓名不能为空");
            return;
        }
        // A role needs either its stored image path or a freshly cropped bitmap. Having either one
        // is enough.
        if (Utils.isEmpty(imagePath) && bitmap == null) {
            showToastShort("角色头像不能为空");
            return;
        }
        shopUser.setName(etUsername.getText().toString());
        shopUser.setTrue_name(etTrueName.getText().toString());
        shopUser.setIs_show_allname(cbShowAllname.isChecked());

        // Created on the main thread, so the role is stored there after any background image
        // write has set imagePath.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // imagePath now holds either the stored path or the file just written from the
                // bitmap.
                shopUser.setImage(imagePath);
                if (id != -1) {
                    ZfbShopUserModel.getInstance(mContext).Updata(shopUser);
                } else {
                    ZfbShopUserModel.getInstance(mContext).Addbean(shopUser);
                }
                progressDialog.dismiss();
                // Only a screen started by a caller gets a result. It carries the saved role's id
                // and a flag marking it as an Alipay role.
                if (getStartClassName() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("person_id", shopUser.get_id());
                    intent.putExtra("is_zfb_person_id", true);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        };

        progressDialog.show();
        if (bitmap != null) {
            // Writing the bitmap to a file happens off the main thread. The message afterwards
            // hands saving back to the Handler.
            new Thread(() -> {
                imagePath = ImageUtils.writeBitmapToternerFile(mContext, bitmap, 100);
                handler.sendEmptyMessage(0);
            }).start();
        } else {
            // With no new image, the role is stored at once with its existing path.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing, and only a crop error is shown to the user.
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (requestCode == Crop.REQUEST_CROP && resultCode == Crop.RESULT_ERROR) {
                Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (requestCode == Crop.REQUEST_PICK) {
            // The crop output always goes to the same cache file, so each crop overwrites the last.
            Uri otUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
            // The picked image goes to a square crop, whose result returns with Crop.REQUEST_CROP.
            Crop.of(data.getData(), otUri).asSquare().start(this);
        } else if (requestCode == Crop.REQUEST_CROP) {
            ivIncludeImage.setImageURI(Crop.getOutput(data));
            try {
                // The cropped image is kept in memory until save writes it to a file.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Crop.getOutput(data));
            } catch (IOException e) {
                // When decoding fails, bitmap keeps its earlier value even though the preview
                // already shows the new crop.
                e.printStackTrace();
            }
        }
    }
}
