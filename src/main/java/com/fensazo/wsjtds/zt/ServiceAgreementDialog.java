/*
 * Shows a privacy and user-agreement dialog until the user agrees, storing the answer in SpUtils
 * under "is_confirm_user_agreement". The caller passes a layout view that stays visible while the
 * agreement is not yet accepted and is hidden once it is. The single static dialog field stops a
 * second call from stacking another dialog while one is showing. A lifecycle observer clears that
 * field when the host activity is destroyed.
 */
package com.fensazo.wsjtds.zt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;

public class ServiceAgreementDialog {
    /**
     * Holds at most one dialog across all callers; set back to null on the host's ON_DESTROY.
     */
    private static AlertDialog dialog;

    //服务协议弹窗
    public static void showServiceAgreementDialog(Activity context, View layout) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        //进入确认用户协议
        if (!SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false)) {
            // The caller's layout stays visible for as long as the dialog is up.
            layout.setVisibility(View.VISIBLE);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.dialog);
            LayoutInflater factory = LayoutInflater.from(context);
            View view = factory.inflate(R.layout.dialog_agreement, null);
            // Disagreeing stores false, keeps the layout visible and closes the dialog, so the
            // next call shows the dialog again.
            view.findViewById(R.id.sa_disagree).setOnClickListener((v) -> {
                SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
                layout.setVisibility(View.VISIBLE);
                dialog.dismiss();
            });
            // Agreeing stores true, so later calls skip the dialog and only hide the layout.
            view.findViewById(R.id.sa_agree).setOnClickListener((v) -> {
                SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
                layout.setVisibility(View.GONE);
                dialog.dismiss();
            });

            TextView textView = (TextView) view.findViewById(R.id.sa_content);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            String head = "亲爱的用户，欢迎使用本软件!!!\n" +
                    "为了保护您的隐私和个人信息，\n" +
                    "在您使用本软件前请认真阅读\n" +
                    "《隐私政策》和《用户协议》，\n" +
                    "在您同意并接受全部条款后\n" +
                    "方可使用本软件，\n" +
                    "谢谢您的合作!!!";
            spannableString.append(head);
            //设置部分文字点击事件
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {//隐私协议
                    // Tapping a link opens the bundled HTML page in BrowserActivity without
                    // closing the dialog.
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("url", "file:///android_asset/help/conceal.html");
                    intent.putExtra("title","隐私政策");
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {//用户协议
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("url", "file:///android_asset/help/useragreement.html");
                    intent.putExtra("title","用户协议");
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            //对「隐私政策」设置点击事件，其中的数字对应上面的HEAD中的位置
            spannableString.setSpan(clickableSpan1, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //对「用户协议」设置点击事件，其中的数字对应上面的HEAD中的位置
            spannableString.setSpan(clickableSpan2, 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The clickable ranges are fixed character offsets into head. If the text of head
            // changes, these offsets must be recomputed, or the links will sit on the wrong
            // characters.
            textView.setText(spannableString);

            //设置「隐私政策」文字颜色
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ff6222"));
            //设置「用户协议」文字颜色
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#ff6222"));
            //注意使用的是spannableString
            spannableString.setSpan(span1, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour spans use the same offsets as the clickable spans, so the coloured text
            // is exactly the text that can be tapped.
            spannableString.setSpan(span2, 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //以下设置textView
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            //点击链接时不显示背景高亮
            textView.setHighlightColor(Color.parseColor("#00000000"));
            // Set again after the colour spans are added, so the text shown carries them along
            // with the clickable spans. The LinkMovementMethod set above is what makes the
            // clickable spans respond to taps.
            textView.setText(spannableString);
            alertDialog.setView(view);
            // Not cancelable, so a back press or a tap outside cannot close the dialog without a
            // choice.
            alertDialog.setCancelable(false);
            dialog = alertDialog.show();
            // Only LifecycleOwner hosts get this cleanup. shown captures this particular dialog,
            // so an older observer cannot null out a newer dialog stored in the field.
            if (context instanceof LifecycleOwner) {
                AlertDialog shown = dialog;
                ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        shown.dismiss();
                        if (dialog == shown) {
                            dialog = null;
                        }
                    }
                });
            }
        } else {
            // Already accepted: no dialog is shown and the layout is hidden.
            layout.setVisibility(View.GONE);
        }
    }
}
