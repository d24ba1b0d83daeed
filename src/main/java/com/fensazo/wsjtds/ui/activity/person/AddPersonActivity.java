/*
 * Lets the user build a new role from a square-cropped picture and a nickname, then stores it as a
 * ShopUserBean on confirm. Tapping the picture row checks permissions and opens the image picker.
 * onActivityResult then sends the picked Uri to beginCrop and the crop result to handleCrop, which
 * shows a preview and starts a SaveBitmapAsy whose callback fills picturePath. Tapping the name
 * row opens a dialog that writes the nickname into tv_name. Confirm reads tv_name and picturePath
 * at that moment, so both flows must finish first for their values to be stored.
 */
package com.fensazo.wsjtds.ui.activity.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.util.PermissionUtils;
import com.fensazo.wsjtds.util.SaveBitmapAsy;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public class AddPersonActivity extends BaseActivity implements View.OnClickListener
{

    private ImageView iv_image;
    private LinearLayout ll_image;
    private LinearLayout ll_name;
    private TextView tv_name;
    private String nickname;
    /**
     * Filled either from the MediaStore DATA column (request code 1) or by the SaveBitmapAsy
     * callback; it stays null when no image was chosen, and null is then stored.
     */
    private String picturePath;
    /**
     * The last save task started by handleCrop; it stays null until a crop succeeds, which is what
     * the confirm handler checks.
     */
    private SaveBitmapAsy asy;

    @Override
    protected int getLayoutID()
    {
        return R.layout.activity_add_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initView()
    {
        setTitle("添加角色", "确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Saves the current name and picturePath, then closes. A crop still being saved in
                // the background is waited for, so that the role gets the picture shown.
                String path = asy == null ? null : asy.waitForUnreportedPath();
                if (path != null) {
                    picturePath = path;
                }
                savePersonData();
                finish();
            }
        });
        ll_image = findViewById(R.id.ll_add);
        ll_name = findViewById(R.id.ll_revise_nickname);
        iv_image = findViewById(R.id.iv_image);
        tv_name = findViewById(R.id.tv_name);

        // Both rows share this activity's onClick, which switches on the view id.
        ll_image.setOnClickListener(this);
        ll_name.setOnClickListener(this);
    }

    /**
     * Builds the bean with a null id, the text now shown in tv_name (not the nickname field) and
     * the device UUID, then inserts it; the toast appears before the insert runs.
     */
    private void savePersonData()
    {
        showToastLong("保存数据");

        SQLdaoManager.insertShop(new ShopUserBean(null,tv_name.getText().toString(),picturePath, DeviceUtils.getUUID()));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 yields a content Uri whose file path is read from the first row of the
        // DATA column and decoded straight into the preview.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null)
        {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,

                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            cursor.close();
            iv_image.setImageBitmap(BitmapFactory.decodeFile(picturePath));
        }else if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_add:
                // Request code 3; Crop.pickImage runs only from the callback, that is, once the
                // permissions are held.
                PermissionUtils.checkAndRequestMorePermissions(mContext, PermissionUtils.permissions, 3, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        Crop.pickImage(mActivity);
                    }
                });
                break;
            case R.id.ll_revise_nickname:
                setNikeName();
                break;
        }
    }

    /**
     * Opens a dialog that cannot be cancelled: the first button only dismisses it. The second
     * rejects exactly "" with a toast and keeps the dialog open, but any other text, even spaces,
     * is copied to tv_name.
     */
    private void setNikeName()
    {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_revise_nickname, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(popView);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        final EditText et_name = popView.findViewById(R.id.et_name);

        popView.findViewById(R.id.bt_nickname1).setOnClickListener(v -> alertDialog.dismiss());

        popView.findViewById(R.id.bt_nickname2).setOnClickListener(v -> {
            nickname = et_name.getText().toString();
            if (nickname.equals(""))
            {
                showToastShort("昵称不能为空哦");
            } else
            {
                tv_name.setText(nickname);
                alertDialog.dismiss();
            }
        });
    }


    private void beginCrop(Uri source) {
        // Every crop writes to the same cache file named "cropped", so a new crop replaces the
        // last one on disk.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            iv_image.setImageURI(Crop.getOutput(result));
            // The preview shows the crop output at once. picturePath is only filled in later, when
            // SaveBitmapAsy reports where the image was saved, or when confirm waits for it.
            asy = new SaveBitmapAsy(mContext, new SaveBitmapAsy.SaveImageIml(){
                @Override
                public void setUirSting(String uirString) {
                    picturePath = uirString;
                }
            });
            asy.execute(Crop.getOutput(result));
        } else if (resultCode == Crop.RESULT_ERROR) {
            // Shows the message of the Throwable that Crop attaches to a failed result.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
