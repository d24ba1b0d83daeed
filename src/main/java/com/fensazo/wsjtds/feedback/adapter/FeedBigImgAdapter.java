/*
 * Supplies a ViewPager with one zoomable PhotoView page per ImageBean, loaded through Glide with
 * full disk caching. Paths containing "oss" load as they are, while other paths are appended to
 * the stored common_url root. The optional click listener from setListener is attached to each
 * page as it is created, so it must be set before the pager builds its pages.
 */
package com.fensazo.wsjtds.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.List;

public class FeedBigImgAdapter extends PagerAdapter {
    private Context context;
    private List<ImageBean> datas;
    private OnItemClickListener listener;

    public FeedBigImgAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;

    }


    public void setListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so pages
     * are rebuilt from the current list.
     */
    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page view itself is the key returned by instantiateItem, so an identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView iv = new PhotoView(context);
        // The listener is read only here, so setting it later does not reach pages already built.
        if (listener != null) {
            iv.setOnClickListener(view -> {
                listener.onItemClick();
            });
        }
        String path = datas.get(position).getPath();
        if (Utils.isNotEmpty(path)) {
            if (path.contains("oss")) {
                Glide.with(context).load(path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv);
            } else {
                // relative path: prefix with the stored server root
                String rPath = path;
                String url = SpUtils.getInstance().getString("common_url", "http://app.example/app/").replace("app/", "");
                rPath = url + rPath;
                Glide.with(context).load(rPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv);
            }

        }
        container.addView(iv);
        return iv;
    }

    public int getSize() {
        return datas != null ? datas.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
