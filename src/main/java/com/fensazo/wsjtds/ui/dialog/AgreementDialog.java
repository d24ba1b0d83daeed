/*
 * Shows a non-cancelable, full-width consent dialog whose message contains two tappable markers
 * that open the privacy policy and the user agreement in BrowserActivity. The layout is inflated
 * and bound in onCreate, which runs on the first show(), so the bound TextViews exist only from
 * then on. Tapping agree or disagree records the choice under the "is_confirm_user_agreement"
 * preference, notifies the optional listener and dismisses. The saveStatus flag decides both
 * whether the linked text is built in onCreate and whether agreeing is stored.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;

//用户协议弹窗
public class AgreementDialog extends Dialog {
    @BindView(R.id.sa_content)
    TextView mHintText;   //弹窗消息内容
    @BindView(R.id.sa_disagree)
    TextView mCancelText; //弹窗取消按钮文字
    @BindView(R.id.sa_agree)
    TextView mAgreeText;  //弹窗确认按钮文字
    private onDialogClickListener mOnDialogClickListener;
    private Context context;
    /**
     * Read in onCreate and when agree is tapped; setButtonText is its only setter.
     */
    private boolean saveStatus = true;//是否保存状态
    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.AgreementDialog);
        this.context = context;
    }
    /**
     * 按钮点击事件
     */
    public interface onDialogClickListener{
        void onCancel();
        void onConfirm();
    }
    public AgreementDialog(@NonNull Context context,onDialogClickListener listener) {
        super(context, R.style.AgreementDialog);
        this.context = context;
        this.mOnDialogClickListener = listener;
    }
    public onDialogClickListener getOnDialogClickListener() {
        return mOnDialogClickListener;
    }
    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_agreement, null);
        // Neither the back key nor a tap outside can close the dialog, so the user must press one
        // of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setContentView(view);
        // Fills the three TextViews and wires both buttons to onClick; until this runs they are
        // null.
        ButterKnife.bind(this, view);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        if (saveStatus)initTextView();
    }
    /**
     * Joins dialog_hint1, app_name and dialog_hint2, finds the first occurrence of each bracketed
     * marker, and puts a click span and an orange colour span over each one. Both markers must
     * appear in the joined text: a missing one gives index -1 and setSpan throws.
     */
    private void initTextView(){
        String string = getContext().getString(R.string.dialog_hint1)
                + getContext().getString(R.string.app_name)
                + getContext().getString(R.string.dialog_hint2);
        int first_start_index= string.indexOf("《隐私政策》");
        int second_start_index = string.indexOf("《用户协议》");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(string);

        ClickableSpan  clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转隐私政策
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("url", "https://doc.appvendor.example/gzxr/privacy_policy.html");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline, so the colour span alone marks the link.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan  clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转用户协议
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("url", "https://doc.appvendor.example/gzxr/user_agreemen.html");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Six is the marker length including both brackets, e.g. a marker found at index 10 is
        // spanned over [10, 16).
        builder.setSpan(clickableSpan,first_start_index,first_start_index+6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan1,second_start_index,second_start_index+6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mHintText.setText(builder);

        // The colour spans are added after the first setText, so the text is set again below for
        // the view to show them.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff6222"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff6222"));
        builder.setSpan(colorSpan1, first_start_index,
                first_start_index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan2, second_start_index,
                second_start_index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod passes taps to the ClickableSpans; without it the markers do not
        // respond.
        mHintText.setMovementMethod(LinkMovementMethod.getInstance());
        mHintText.setText(builder);
        // A transparent highlight hides the background that would otherwise flash on a tapped
        // link.
        mHintText.setHighlightColor(Color.parseColor("#00000000"));
    }
    @OnClick({R.id.sa_disagree,R.id.sa_agree})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.sa_agree:   //确认
                // Agreement is stored only while saveStatus is true, but disagreement below is
                // always stored as false.
                if (saveStatus)SpUtils.getInstance().putBoolean("is_confirm_user_agreement",true);
                if (mOnDialogClickListener != null){
                    mOnDialogClickListener.onConfirm();
                }
                dismiss();
                break;

            case R.id.sa_disagree:  //取消
                SpUtils.getInstance().putBoolean("is_confirm_user_agreement",false);
                if (mOnDialogClickListener != null){
                    mOnDialogClickListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * 设置弹框文字
     * @param cancelStr 取消按钮文字
     * @param agreeStr  确认按钮文字
     * @param saveStatus  是否保存状态
     * @param hintStr  弹窗消息内容
     */
    public void setButtonText(String cancelStr,String agreeStr,boolean saveStatus,String hintStr){
        // Uses the bound views, so it must be called after show() has run onCreate. By then
        // initTextView has already run, so hintStr replaces the linked text as plain text, and the
        // new saveStatus only affects whether agreeing is stored.
        mCancelText.setText(cancelStr);
        mAgreeText.setText(agreeStr);
        this.saveStatus = saveStatus;
        mHintText.setText(hintStr);
    }
}
