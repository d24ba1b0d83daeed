/*
 * Binds moment posts to rows. Each row has the author's avatar and name, the post text with a
 * six-line fold toggle, a single image or an image grid, the location, the send time, a delete
 * button on the viewer's own posts, and a block of likes and comments. The fold state survives
 * rebinds in showtextposition, a list of the adapter positions the user has expanded; each toggle
 * adds or removes a position and redraws every row. images and wm_msgs are reassigned from each
 * item during convert, so they hold only the last bound row's data, and add5image must run after
 * images is set.
 */
package com.fensazo.wsjtds.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class NewWxMomentPreviewAdapter extends BaseQuickAdapter<WxMomentBean, BaseViewHolder> {
    /**
     * Images of the row being bound; add5image may replace it with a padded copy.
     */
    private List<String> images = new ArrayList<>();
    /**
     * The viewer's user id. Posts whose author id equals it show the delete button.
     */
    private Long mypid;
    private List<String> wm_msgs = new ArrayList<>();
    /**
     * Adapter positions whose text the user expanded past six lines.
     */
    private List<Integer> showtextposition;

    public NewWxMomentPreviewAdapter(List<WxMomentBean> data, Long mypid) {
        super(R.layout.item_wxmoment_preview_main_layout, data);
        this.mypid = mypid;
        showtextposition = new ArrayList<>();
        showtextposition.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, WxMomentBean item) {
        //删除按钮，只能自己发的朋友才有
        ShopUserBean user = item.getUser();
        // A post without a user is shown under an author built here with id -1, the app name, a
        // random avatar and the device UUID. Its delete button stays hidden unless mypid is -1.
        if (user == null) {

            String randomImage = UserDataUtils.randomImage();

            user = new ShopUserBean(-1L,mContext.getResources().getString(R.string.app_name),randomImage, DeviceUtils.getUUID());
        }
        ImageView iv_moment_usericon = helper.getView(R.id.iv_moment_usericon);
        // The image string is first read as a resource id. A numeric string loads as a drawable,
        // and any other string makes Integer.valueOf throw, so the catch loads it as a path or
        // URL.
        try {
            RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext , 5)));
            Glide.with(mContext).load(Integer.valueOf(user.getImage())).apply(requestOptions).into(iv_moment_usericon);
        } catch (Exception e) {
            RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(DensityUtils.Dp2Px(mContext , 5)));
            Glide.with(mContext).load(user.getImage()).apply(requestOptions).into(iv_moment_usericon);
        }
        helper.setText(R.id.tv_username, user.getName());

        if (Utils.isNotEmpty(item.getWm_text())) {
            helper.setVisible(R.id.tv_momenttext, true);
            helper.setText(R.id.tv_momenttext, item.getWm_text());
            TextView view = helper.getView(R.id.tv_momenttext);
            // Text over six lines that has not been expanded is clamped to six lines with "全文";
            // tapping records this position and redraws.
            if (view.getLineCount() > 6 && !showtextposition.contains(helper.getAdapterPosition())) {
                helper.setVisible(R.id.tv_moment_textmore, true);
                helper.setText(R.id.tv_moment_textmore, "全文");
                view.setMaxLines(6);
                helper.getView(R.id.tv_moment_textmore).setOnClickListener(v -> {
                    showtextposition.add(helper.getAdapterPosition());
                    notifyDataSetChanged();
                });
            } else if (view.getLineCount() > 6 && showtextposition.contains(helper.getAdapterPosition())) {
                helper.setVisible(R.id.tv_moment_textmore, true);
                helper.setText(R.id.tv_moment_textmore, "收起");
                view.setMaxLines(100);
                helper.getView(R.id.tv_moment_textmore).setOnClickListener(v -> {
                    // The cast makes remove(Object) drop the stored value, not the element at that
                    // index.
                    showtextposition.remove((Integer) helper.getAdapterPosition());
                    notifyDataSetChanged();
                });
            } else {
                // Short text lifts any six-line limit a recycled row left behind.
                view.setMaxLines(100);

                // In BaseQuickAdapter, setGone with false sets the view to GONE.
                helper.setGone(R.id.tv_moment_textmore, false);
            }

        } else {
            helper.setGone(R.id.tv_momenttext, false);
            helper.setGone(R.id.tv_moment_textmore, false);
        }
        //图片和九宫格处理
        ImageView singleImage = helper.getView(R.id.iv_singleimage);
        MaxGridView image9 = helper.getView(R.id.gv_9image);
        // Reassigned for each item, so the padding below never touches another row.
        images = item.getWm_images();
        //如果为空，隐藏 GridView
        if (images == null || images.size() == 0) {
            helper.setGone(R.id.iv_singleimage, false);
            helper.setGone(R.id.gv_9image, false);
        }
        //如果有1张图，走iv
        if (images != null && images.size() == 1) {
            //显示单张图
            helper.setVisible(R.id.iv_singleimage, true);
            //隐藏9宫格
            helper.setGone(R.id.gv_9image, false);
            // Exactly one image goes to the plain ImageView at its own size instead of the grid.
            Glide.with(mContext).load(images.get(0)).into(singleImage);
        }
        //多于1张图，走 GridView，隐藏iv
        if (images != null && images.size() > 1) {
            //隐藏单张图
            helper.setGone(R.id.iv_singleimage, false);
            //显示9宫格
            helper.setVisible(R.id.gv_9image, true);
            //如果是4 张，在第3个位置插入一个空的字符串
            if (images.size() == 4) {
                // Pads a copy of the list, so [a,b,c,d] becomes [a,b,"",c,d] and the item's own
                // list is not changed.
                add5image();
            }
            // A new grid adapter is created on each bind, from the possibly padded list.
            image9.setAdapter(new WxMomentImagesAdapter(mContext, images));
        }


        //地址
        if (Utils.isNotEmpty(item.getWm_address())) {
            helper.setVisible(R.id.tv_moment_location, true);
            helper.setText(R.id.tv_moment_location, item.getWm_address());
        } else {
            helper.setGone(R.id.tv_moment_location, false);
        }
        //时间

        helper.setText(R.id.tv_moment_time, item.getWm_sendtime());

        //删除
        if (user.get_id().equals(mypid)) {
            helper.setVisible(R.id.tv_moment_delete, true);
        } else {
            helper.setGone(R.id.tv_moment_delete, false);
        }

        wm_msgs = item.getWm_msgs();
        // With comments present, the bottom block and the comment list are shown. The like line
        // and the divider appear only if there are likes too.
        if (wm_msgs != null && wm_msgs.size() != 0) {
            //如果存在，说明有数据在，显示 LinearLayout
            helper.setVisible(R.id.ll_bottom_zan_suggest, true);
            helper.setVisible(R.id.lv_suggest, true);
            MaxListView lv_suggest = helper.getView(R.id.lv_suggest);
            lv_suggest.setAdapter(new WxMomentSuggestPreviewAdapter(mContext, item.getWm_msgs()));

            if (Utils.isNotEmpty(item.getWm_zan())) {
                helper.setVisible(R.id.v_zanandsugest_line, true);
                helper.setVisible(R.id.tv_zan, true);
                // The three placeholder characters at 0..3 are drawn as the like icon by the
                // ImageSpan, so a wm_zan of "A,B" shows as the icon followed by "A,B".
                String zan = "111" + item.getWm_zan();
                ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.dianzhan);
                SpannableString spannableString = new SpannableString(zan);
                spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.tv_zan, spannableString);
            } else {
                helper.setGone(R.id.v_zanandsugest_line, false);
                helper.setGone(R.id.tv_zan, false);
            }

        } else {

            // Likes without comments show the block with only the like line, and no divider or
            // comment list.
            if (Utils.isNotEmpty(item.getWm_zan())) {
                helper.setVisible(R.id.ll_bottom_zan_suggest, true);
                helper.setGone(R.id.v_zanandsugest_line, false);
                helper.setVisible(R.id.tv_zan, true);
                helper.setGone(R.id.lv_suggest, false);
                String zan = "111" + item.getWm_zan();
                ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.dianzhan);
                SpannableString spannableString = new SpannableString(zan);
                spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.tv_zan, spannableString);
            } else {
                // With neither likes nor comments, the whole bottom block is hidden.
                helper.setGone(R.id.ll_bottom_zan_suggest, false);
            }


        }
    }

    /**
     * Acts only when images holds exactly four entries; any other count is left as it is.
     */
    public void add5image() {
        if (images != null && images.size() == 4) {
            List<String> images5 = new ArrayList<>();
            images5.addAll(images);
            images5.add(2, "");
            images = images5;
        }
    }


}
