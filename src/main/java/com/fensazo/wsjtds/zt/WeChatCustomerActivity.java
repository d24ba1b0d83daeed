/*
 * Shows the customer-service contact taken from the cached Swt entries: a text value and a QR
 * image URL. initData scans the cached list for one code, splits that entry's val2 with
 * CommonUtils into the displayed text and the image URL, and then loads the image with Glide or
 * hides it. Tapping the top row copies the displayed text to the clipboard and shows a toast.
 * showCustomer builds a dialog holding the QR image, and onDestroy dismisses that dialog if it
 * exists.
 */
package com.fensazo.wsjtds.zt;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;

import java.util.List;

/**
 * 微信客服
 */
public class WeChatCustomerActivity extends BaseActivity {

    @BindView(R.id.tv_weCHar_customer)
    TextView mTvWeCHarCustomer;
    @BindView(R.id.mClTop)
    LinearLayout mClTop;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.tv_title_tetxt)
    TextView tv_title_tetxt;
    /**
     * Created only in showCustomer and null until then, which is why onDestroy checks it.
     */
    private CenterDialog customerDialog;//显示二维码的对话框

    /**
     * Both start empty, so when no entry matches, the empty-string check later hides the QR image.
     */
    private String val2Str1="";
    private String val2Str2="";
    private String custome;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_we_chat_customer;
    }

    @Override protected void initView() {
        initStatuBar(R.color.title);

    }

    @Override protected void initData() {
        tv_title_tetxt.setText("微信客服");
        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        if (swt != null && !swt.isEmpty()) {
            // Every matching entry is applied, so if the code appears more than once, the last
            // match wins.
            for (Swt swtList : swt) {
                //获取微信客服
                if (swtList.getCode().equals("S0410938")) {
                    val2Str1 = CommonUtils.getVal2Str1(swtList.getVal2());
                    val2Str2 = CommonUtils.getVal2Str2(swtList.getVal2());//二维码链接
                    mTvWeCHarCustomer.setText(val2Str1);//微信客服
                }
            }
        }else {
            // The row is hidden only when the cached list is null or empty; a list without the
            // code leaves it visible with the layout's default text.
            mClTop.setVisibility(View.GONE);
        }
        iv_title_left.setOnClickListener(view->{
            finish();
        });

        // An empty value means no entry matched or getVal2Str2 returned an empty second part;
        // either way the image view is hidden.
        if(!"".equals(val2Str2)){
            iv_qrcode.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(val2Str2).into(iv_qrcode);
        }else {
            iv_qrcode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mClTop, R.id.tv_weCHar_customer})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.mClTop:
                // An empty contact text is not copied, so no misleading toast appears.
                if(!"".equals(mTvWeCHarCustomer.getText().toString())){
                    copyClipboard(this,mTvWeCHarCustomer.getText().toString());
                }
                break;
            case R.id.tv_weCHar_customer:
                break;
        }

    }

    @Override protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (customerDialog != null) {//如果存在则进行释放
            customerDialog.dismiss();
        }
        super.onDestroy();
    }



    /**
     * 显示联系客服的二维码
     */
    private void showCustomer(String liantu) {
        //获取联系客服对话框
        int[] listenedItems = {R.id.iv_qrcode};
        // listenedItems is passed so the dialog registers clicks on its own iv_qrcode view, which
        // is a different view from the activity's iv_qrcode.
        customerDialog = new CenterDialog(mContext, R.layout.dialog_customer_layout, listenedItems);
        customerDialog.show();
        ImageView mIvQrcode = (ImageView) customerDialog.findViewById(R.id.iv_qrcode);
        Glide.with(mContext).load(liantu).into(mIvQrcode);
    }


   /**
     * 复制文本到剪切板并提示
     */
    public static void copyClipboard(Activity activity, String string) {
        //获取复制，粘贴板操作类(ClipboardManager)
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        //包装,传入要复制的值
        ClipData mClipData = ClipData.newPlainText("content", string);//以纯文本的形式进行复制
        //执行复制操作将内容包装传入
        clipboard.setPrimaryClip(mClipData);
        ToastUtils.showShortToast("内容已复制到剪切板");
    }




}
