/*
 * Edits an existing ShopUserBean, or creates one, from a name and a cropped avatar, and can delete
 * it along with its group memberships. initData reads person_id, where -1 means a new role. A
 * successful crop keeps a Bitmap. On save, that bitmap is written to a file on a background
 * thread, then a main-thread handler stores the path and updates or adds the record. In picker
 * mode the handler returns the id to the caller. Deleting clears the person's group rows and moves
 * user1 or user2 to another stored role if either pointed at the deleted one.
 */
package com.fensazo.wsjtds.ui.activity.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.Base2Activity;
import com.fensazo.wsjtds.bean.GroupUserBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.util.PermissionUtils;
import com.fensazo.wsjtds.util.SaveBitmapAsy;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class PersonSetActivity extends Base2Activity
{

    @BindView(R.id.iv_include_image)
    ImageView ivIncludeImage;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.bt_card_del)
    Button btCardDel;
    @BindView(R.id.tv_include_type)
    TextView tvIncludeType;
    @BindView(R.id.bt_card_ok)
    Button btCardOk;
    @BindView(R.id.iv_getramdom_name)
    ImageView ivGetramdomName;
    /**
     * When editing, holds the stored image path; on save it is replaced by the file written from a
     * new bitmap.
     */
    private String imagePath;
    private ShopUserBean shopUser;
    private String name;

    /**
     * -1 means a new role; any other value is the record being edited.
     */
    private long id;
    private ProgressDialog progressDialog;
    /**
     * Set by a successful crop. When it is non-null, save writes it to a new file first.
     */
    private Bitmap bitmap;
    private SaveBitmapAsy asy;
    /**
     * The pool getRandomName picks from.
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
    protected int getLayoutID()
    {
        return R.layout.activity_person_set;
    }

    @Override
    protected void initData()
    {
        id = getIntent().getLongExtra("person_id", -1);
        if (id != -1) {
            setTitle("修改角色");
            shopUser = ShopUserModel.getInstanse(mContext)
                    .getUserById(id);

            // If no record has this id, shopUser stays null and savaData creates a fresh bean.
            if (shopUser != null) {
                name = shopUser.getName();
                imagePath = shopUser.getImage();
                UserDataUtils.setImgUrl(this, ivIncludeImage, imagePath);
                etUsername.setText(shopUser.getName());
            }

            // In picker mode the delete button is hidden, so only save can return to the caller.
            if (getStartClassName() != null) {
                btCardDel.setVisibility(View.GONE);
            }

        } else {
            shopUser = new ShopUserBean();
            shopUser.set_id(null);

            // A role that is not stored yet has nothing to delete.
            btCardDel.setVisibility(View.GONE);

        }

    }

    @Override
    protected void initView() {
        initStatuBar();
        // The @BindView fields are null until this call, so it must come before any use of them.
        ButterKnife.bind(this);

        setTitle("添加角色");
        tvIncludeType.setText("角色头像");

        findViewById(R.id.ll_setdata).setOnClickListener(view -> checkPerssionAndCrop());

        btCardDel.setOnClickListener(view -> deleteUser());

        btCardOk.setOnClickListener(view -> savaData());

        ivGetramdomName.setOnClickListener(view -> getRandomName());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("保存中...");
    }

    private void getRandomName() {
        Random r = new Random();
        // nextInt(names.length) gives an index from 0 to 9, so each of the ten names can be
        // chosen.
        etUsername.setText(names[r.nextInt(names.length)]);
    }

    private void deleteUser() {
        ShopUserModel.getInstanse(mContext)
                .DeleatBeanById(id);

        // removeGroupUser takes a member row's id, not the person's: drop this person's rows.
        for (GroupUserBean member : SQLdaoManager.queryAllGroupUserBean()) {
            if (member.getUid() != null && member.getUid() == id) {
                GroupInfoModel.getInstance(mContext).removeGroupUser(member.get_id());
            }
        }

        SQLdaoManager.deleteShopUser(id);

        // If the deleted role was selected, the first role still stored takes its place, or null
        // if none are left. For example, deleting id 5 while user1 has id 5 and ids 2 and 7 remain
        // sets user1 to id 2.
        if (user1 != null && user1.get_id() == id) {
            List<ShopUserBean> left = SQLdaoManager.queryAllShopUser();
            user1 = left.isEmpty() ? null : left.get(0);
        }

        if (user2 != null && user2.get_id() == id) {
            List<ShopUserBean> left = SQLdaoManager.queryAllShopUser();
            user2 = left.isEmpty() ? null : left.get(0);
        }

        finish();
    }

    private void checkPerssionAndCrop() {
        PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.permissions, 1, new PermissionUtils
                .PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                Crop.pickImage(mActivity);
            }
        });
    }

    @Override
    protected void savaData()
    {
        // The name is checked first, then the image below; a failed check shows a toast and leaves
        // the screen open.
        if (Utils.isEmpty(etUsername.getText().toString()))
        {
            showToastShort("角色昵称不能为空");
            return;
        }
        if (shopUser == null)
        {
            shopUser=new ShopUserBean();
        }
        shopUser.setName(etUsername.getText().toString());

        // Created on the main thread, so the database calls and finish run there after the
        // background write. In edit mode the record is updated only if it still exists. In create
        // mode it is added only when a cropped bitmap exists; otherwise the handler returns
        // without finishing.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                shopUser.setImage(imagePath);
                if (id != -1) {
                    if (ShopUserModel.getInstanse(mContext).getUserById(shopUser.get_id()) != null) {
                        ShopUserModel.getInstanse(mContext)
                                .Updata(shopUser);

                    }

                    if (getStartClassName() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("person_id", shopUser.get_id());
                        setResult(Activity.RESULT_OK, intent);
                        PersonSetActivity.this.finish();
                    }

                } else {
                    if (bitmap == null)
                        return;
                    ShopUserModel.getInstanse(mContext)
                            .Addbean(shopUser);

                    if (getStartClassName() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("person_id", shopUser.get_id());
                        setResult(Activity.RESULT_OK, intent);
                        PersonSetActivity.this.finish();
                    }

                }

                // Reached after every update and after every add, including the picker cases that
                // already called finish above.
                PersonSetActivity.this.finish();
            }
        };

        // Saving needs either a stored path or a newly cropped bitmap.
        if (Utils.isEmpty(imagePath) && bitmap == null) {
            showToastShort("角色头像不能为空");
            return;
        }
        if (bitmap != null)
        {
            progressDialog.show();
            new Thread()
            {
                @Override
                public void run()
                {
                    super.run();
                    // The file is written at quality 100. imagePath is set before the message is
                    // sent, so the handler reads the new path.
                    imagePath = ImageUtils.writeBitmapToternerFile(mContext, bitmap, 100);
                    handler.sendEmptyMessage(0);
                }
            }.start();
        } else
        {
            progressDialog.show();
            // With no new bitmap the existing imagePath is reused, so nothing is written.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reads the file path from the DATA column and previews it without setting
        // bitmap.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,

                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            imagePath = cursor.getString(columnIndex);
            cursor.close();
            ivIncludeImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        } else if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            handleCrop(resultCode, data);
        }
    }

    private void beginCrop(Uri source) {
        String crop = "cropped";
        // Each crop writes to the same cache file, overwriting the last one.
        Uri otUri = Uri.fromFile(new File(getCacheDir(), crop));
        Crop.of(source, otUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            ivIncludeImage.setImageURI(Crop.getOutput(result));
            try {
                // Loads the whole crop output into memory; on an IOException, bitmap keeps its
                // earlier value.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Crop.getOutput(result));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any running save task when the screen loses focus.
        if (asy != null) {
            asy.cancel(true);
        }
    }
}
