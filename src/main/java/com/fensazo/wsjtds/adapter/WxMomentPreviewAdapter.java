/*
 * Binds each moment in the list to a preview row and fills it in a set order: the author's avatar
 * and name, the body text with a six-line fold, and zero, one or several images. It then sets the
 * location, time, a delete label, and a bottom block of likes and comments. Rows are recycled
 * through a ButterKnife-bound holder. Whether a row's text is expanded is kept per position in a
 * list on the adapter, so the state lasts across rebinds. Clicking the fold toggle edits that list
 * and calls notifyDataSetChanged so the whole list rebinds.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.widget.MaxGridView;
import com.fensazo.wsjtds.widget.MaxListView;

import java.util.ArrayList;
import java.util.List;

public class WxMomentPreviewAdapter extends BaseAdapter {
    private Context context;
    private List<WxMomentBean> datas;
    private LayoutInflater inflater;
    /**
     * Compared with each moment's user id in getView; only on a match is the delete label shown.
     */
    private Long mypid;
    /**
     * List positions whose long text the user has expanded. It lives on the adapter rather than
     * the holder, so the state is kept when a row view is recycled for another position.
     */
    private List<Integer> showtextposition;

    public WxMomentPreviewAdapter(Context context, List<WxMomentBean> datas, Long mypid) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.mypid = mypid;
        showtextposition = new ArrayList<>();
        showtextposition.clear();

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        WxMomentBean momentBean = datas.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the view is not attached here; the holder binds its
            // child views once and is cached in the tag for later reuse.
            convertView = inflater.inflate(R.layout.item_wxmoment_preview_main_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //user信息头像/用户名
        ShopUserBean shopUserBean = momentBean.getUser();
        // Moments without a user get a random avatar and the app name. The id is -1L, so the
        // delete label shows for them only if mypid is also -1.
        if (shopUserBean == null) {//如果没用用户信息则给随机头像和用户名
            String img = UserDataUtils.randomImage();
            shopUserBean = new ShopUserBean(-1L, context.getResources().getString(R.string.app_name), img, DeviceUtils.getUUID());
        }

        //头像
        try {
            //圆角
            RequestOptions the_radius = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(context, 5)));
            // A purely numeric image string is treated as a drawable resource id. Anything else
            // makes parseInt throw, and the catch below loads the string as is; both paths round
            // the corners by 5dp.
            Glide.with(context)
                    .load(Integer.valueOf(Integer.parseInt(shopUserBean.getImage())))
                    .apply(the_radius)
                    .into(viewHolder.ivMomentUsericon);
        } catch (Exception e) {
            //圆角
            RequestOptions the_radius = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(context, 5)));
            Glide.with(context)
                    .load(shopUserBean.getImage())
                    .apply(the_radius)
                    .into(viewHolder.ivMomentUsericon);
        }
        //名字
        viewHolder.tvUsername.setText(shopUserBean.getName());
        //内容文字

        if (Utils.isNotEmpty(momentBean.getWm_text())) {
            viewHolder.tvMomenttext.setVisibility(View.VISIBLE);
            viewHolder.tvMomenttext.setText(momentBean.getWm_text());
            // Text over six lines that is not yet expanded is cut to six lines with a "全文" toggle.
            // The click records the position and rebinds, which lands the row in the next branch.
            if (viewHolder.tvMomenttext.getLineCount() > 6 && !showtextposition.contains(position)) {
                viewHolder.tvMomentTextmore.setVisibility(View.VISIBLE);
                viewHolder.tvMomentTextmore.setText("全文");
                viewHolder.tvMomenttext.setMaxLines(6);
                viewHolder.tvMomentTextmore.setOnClickListener(v -> {
                    showtextposition.add(position);
                    notifyDataSetChanged();
                });
            } else if (viewHolder.tvMomenttext.getLineCount() > 6 && showtextposition.contains(position)) {
                viewHolder.tvMomentTextmore.setVisibility(View.VISIBLE);
                viewHolder.tvMomenttext.setMaxLines(100);
                viewHolder.tvMomentTextmore.setText("收起");
                viewHolder.tvMomentTextmore.setOnClickListener(v -> {
                    // The cast to Object makes List.remove drop the matching value, not the
                    // element at that index. Without it, position 3 would remove whatever sits
                    // fourth in the list.
                    showtextposition.remove((Object) position);
                    notifyDataSetChanged();
                });
            } else {
                // Short text still gets the 100-line limit and a hidden toggle, because a recycled
                // row may carry the six-line cap and visible toggle from a long moment.
                viewHolder.tvMomenttext.setMaxLines(100);
                viewHolder.tvMomentTextmore.setVisibility(View.GONE);
            }


        } else {
            viewHolder.tvMomenttext.setVisibility(View.GONE);
            viewHolder.tvMomentTextmore.setVisibility(View.GONE);
        }

        // Reassigned on every bind so the holder's image list always belongs to the current
        // moment.
        viewHolder.images = momentBean.getWm_images();

        if (viewHolder.images == null || viewHolder.images.size() == 0) {//没有图片则隐藏gridview
            viewHolder.ivSingleimage.setVisibility(View.GONE);
            viewHolder.gv9image.setVisibility(View.GONE);
        }

        // The three image checks cover the 0, 1 and more-than-1 cases, and exactly one of them
        // runs per bind. A single image goes to its own ImageView and the grid is hidden.
        if (viewHolder.images != null && viewHolder.images.size() == 1) {//只有一张图片,显示ivsingleimage
            viewHolder.ivSingleimage.setVisibility(View.VISIBLE);
            viewHolder.gv9image.setVisibility(View.GONE);
            Glide.with(context).load(viewHolder.images.get(0)).into(viewHolder.ivSingleimage);
        }


        if (viewHolder.images != null && viewHolder.images.size() > 1) {//显示GV9image
            viewHolder.ivSingleimage.setVisibility(View.GONE);
            viewHolder.gv9image.setVisibility(View.VISIBLE);
            // Four images get a blank entry inserted at index 2 before the grid adapter is built;
            // see add5image.
            if (viewHolder.images.size() == 4) {
                viewHolder.add5image();
            }
            // A new grid adapter is made on each bind of a row with several images, over the
            // holder's list, which may hold the padded copy.
            viewHolder.imagesAdapter = new WxMomentImagesAdapter(context, viewHolder.images);
            viewHolder.gv9image.setAdapter(viewHolder.imagesAdapter);
        }
        if (Utils.isNotEmpty(momentBean.getWm_address())) {
            viewHolder.tvMomentLocation.setVisibility(View.VISIBLE);
            viewHolder.tvMomentLocation.setText(momentBean.getWm_address());
        } else {
            viewHolder.tvMomentLocation.setVisibility(View.GONE);
        }
        //时间
        viewHolder.tvMomentTime.setText(momentBean.getWm_sendtime());
        //是否可以删除
        if (shopUserBean.get_id().equals(mypid)) {
            viewHolder.tvMomentDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvMomentDelete.setVisibility(View.GONE);
        }

        //下部分

        viewHolder.wm_msgs = momentBean.getWm_msgs();

        // The bottom block is hidden only when there are no comments and no likes. Likes alone
        // show the like line without the divider or comment list. Comments always show the list,
        // plus the divider and like line when likes exist.
        if (viewHolder.wm_msgs == null || viewHolder.wm_msgs.size() == 0) {//没有评论
            //如果没有点赞
            if (!Utils.isNotEmpty(momentBean.getWm_zan())) {
                viewHolder.llBottomZanSuggest.setVisibility(View.GONE);
            } else {//有点赞，没有评论,其他隐藏
                viewHolder.llBottomZanSuggest.setVisibility(View.VISIBLE);
                viewHolder.vZanandsugestLine.setVisibility(View.GONE);
                viewHolder.tvZan.setVisibility(View.VISIBLE);
                viewHolder.lvSuggest.setVisibility(View.GONE);
                // The three-character "111" prefix exists only to be covered by the ImageSpan over
                // indices 0 to 3, so the like icon replaces it and the like text follows.
                String s = "111" + momentBean.getWm_zan();
                ImageSpan imageSpan = new ImageSpan(context, R.mipmap.dianzhan);
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvZan.setText(spannableString);
            }

        } else {///有评论
            // A new comment adapter is created on each bind from the moment's comment list.
            viewHolder.llBottomZanSuggest.setVisibility(View.VISIBLE);
            viewHolder.suggestPreviewAdapter = new WxMomentSuggestPreviewAdapter(context, momentBean.getWm_msgs());
            viewHolder.lvSuggest.setAdapter(viewHolder.suggestPreviewAdapter);
            viewHolder.lvSuggest.setVisibility(View.VISIBLE);
            //评论里有点赞
            if (Utils.isNotEmpty(momentBean.getWm_zan())) {
                viewHolder.vZanandsugestLine.setVisibility(View.VISIBLE);
                viewHolder.tvZan.setVisibility(View.VISIBLE);
                String s = "111" + momentBean.getWm_zan();
                ImageSpan imageSpan = new ImageSpan(context, R.mipmap.dianzhan);
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvZan.setText(spannableString);
            } else {
                viewHolder.vZanandsugestLine.setVisibility(View.GONE);
                viewHolder.tvZan.setVisibility(View.GONE);
            }
        }


        return convertView;
    }

    /**
     * Child views are injected by ButterKnife in the constructor; the plain fields hold per-bind
     * data that getView overwrites on each call.
     */
    static class ViewHolder {
        @BindView(R.id.tv_momenttext)
        TextView tvMomenttext;
        @BindView(R.id.iv_moment_usericon)
        ImageView ivMomentUsericon;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_moment_textmore)
        TextView tvMomentTextmore;
        @BindView(R.id.iv_singleimage)
        ImageView ivSingleimage;
        @BindView(R.id.gv_9image)
        MaxGridView gv9image;
        @BindView(R.id.tv_moment_location)
        TextView tvMomentLocation;
        @BindView(R.id.tv_moment_time)
        TextView tvMomentTime;
        @BindView(R.id.iv_moment_suggest)
        ImageView ivMomentSuggest;
        @BindView(R.id.tv_moment_delete)
        TextView tvMomentDelete;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.lv_suggest)
        MaxListView lvSuggest;
        @BindView(R.id.ll_bottom_zan_suggest)
        LinearLayout llBottomZanSuggest;
        @BindView(R.id.v_zanandsugest_line)
        View vZanandsugestLine;
        private List<String> images;
        private WxMomentImagesAdapter imagesAdapter;
        private List<String> wm_msgs;
        private WxMomentSuggestPreviewAdapter suggestPreviewAdapter;
        private ShopUserBean userBean;

        // 构造方法，完成初始化工作
        ViewHolder(View view) {
            // 初始化注解框架
            ButterKnife.bind(this, view);
        }

        /**
         * Works only when exactly four images are held, and otherwise does nothing. It builds a
         * new list, so the moment's own list is left unchanged. Example: [a, b, c, d] becomes [a,
         * b, "", c, d], five entries with the blank at index 2.
         */
        public void add5image() {
            if (images == null || images.size() != 4) {
                return;
            }
            List<String> strings = new ArrayList<>();
            strings.addAll(images);
            strings.add(2, "");
            images = strings;
        }
    }

}
