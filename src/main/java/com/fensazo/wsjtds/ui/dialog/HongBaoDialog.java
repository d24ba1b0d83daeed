/*
 * Shows a centred dialog four fifths of the screen wide, with a close image and an open image.
 * Tapping open plays the open image's frame animation, then after two seconds stops it, calls the
 * optional callback and dismisses. The context must be an Activity, because onCreate casts it to
 * read the display size. Views are looked up in onCreate, so the two text setters work only after
 * show().
 */
package com.fensazo.wsjtds.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;

import java.util.Timer;
import java.util.TimerTask;

public class HongBaoDialog extends AlertDialog {
    private Context context;
    private ImageView iv_open;
    private TextView tv_tip,tv_context;
    public HongBaoDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_hongbao_layout);
        Activity activity =(Activity) context;
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives 1080 * 4 / 5 = 864.
        p.width = (int) (d.getWidth() * 4 / 5);   //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.imageView2).setOnClickListener(view ->{
            dismiss();

        });
        iv_open = findViewById(R.id.imageView3);
        iv_open.setOnClickListener(view -> {
            // The open image's background must be an AnimationDrawable, or this cast throws.
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_open.getBackground();
            animationDrawable.start();
            Timer timer = new Timer();
            // run() executes on the Timer's own thread, so animFinish is called off the main
            // thread; each tap creates a new Timer and schedules its own run.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    animationDrawable.stop();
                    if (callback != null)callback.animFinish();
                    dismiss();

                }
            },2000);

        });
        tv_tip = findViewById(R.id.textView9);
        tv_context = findViewById(R.id.textView10);
    }
    public void setTipText(String string){
        tv_tip.setText(string);
    }
    public void setContentText(String string){
        tv_context.setText(string);
    }
    private void initData() {

    }
    OnOpenLickCallback callback;
    public void setCallback(OnOpenLickCallback callback){
        this.callback = callback;
    }
    public interface OnOpenLickCallback {
        void animFinish();
    }
}
