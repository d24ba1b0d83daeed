package com.fensazo.wsjtds.feedback.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.feedback.adapter.FeedBigImgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a feedback message, full screen, one a page: extra "datas" is the list as JSON,
 * "pos" the one to open on. The page shows "n/total"; a tap on the image closes the screen.
 */
public class FeedImgShowActivity extends BaseActivity {
    private TextView tvIndex;
    private List<ImageBean> datas;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feed_img_show;
    }

    @Override
    protected void initView() {
        tvIndex = findViewById(R.id.tv_index);
        // A missing extra, or the text "null", gives null here.
        datas = new Gson().fromJson(getIntent().getStringExtra("datas"), new TypeToken<List<ImageBean>>() {
        }.getType());
        // An empty list then, so the pager opens with no pages.
        if (datas == null) datas = new ArrayList<>();
    }

    @Override
    protected void initData() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        FeedBigImgAdapter adapter = new FeedBigImgAdapter(this, datas);
        adapter.setListener(this::finish);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position counts from 0 and the label from 1, so position 2 of 5 shows "3/5".
                tvIndex.setText((position + 1) + "/" + datas.size());
            }
        });
        int pos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);
        // The label is also set here, since no page change is reported when pos is 0, the page
        // already shown.
        tvIndex.setText((pos + 1) + "/" + datas.size());
    }
}
