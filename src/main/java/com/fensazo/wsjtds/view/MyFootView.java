package com.fensazo.wsjtds.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;

/**
 * Footer of the home screen's pull-up: there is nothing more to load.
 */
public class MyFootView extends TextView {

    public MyFootView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp above and below, turned into pixels for the screen's density.
        setPadding(0, DisplayUtil.dp2Px(context, 12), 0, DisplayUtil.dp2Px(context, 12));
        setTextColor(Color.parseColor("#999999"));
        setTextSize(13);
        setText("没有更多了");
    }
}
