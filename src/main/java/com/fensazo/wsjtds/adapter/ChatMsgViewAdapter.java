/*
 * Renders a list of chat entries as left or right chat rows for a list view, one row per
 * MsgAloneBean. getView chooses the row layout from getItemViewType, then creates or reuses a
 * ViewHolder whose views and font sizes setViewId prepared when the layout was inflated. On every
 * bind, disAllView first hides every message part, and setViewContent then reveals and fills only
 * the part named by the entry's mold string. Avatars, display names and the wximage style switch
 * come from the constructor strings. Name-card entries look up members through SQLdaoManager.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.TransferBean;
import com.fensazo.wsjtds.bean.WxArticleBean;
import com.fensazo.wsjtds.bean.WxFontBean;
import com.fensazo.wsjtds.bean.WxRedBagBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.ui.interfaces.OnRedBagClickListener;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.util.WxFontUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChatMsgViewAdapter extends BaseAdapter {

    private static final String TAG = ChatMsgViewAdapter.class.getSimpleName();

    /**
     * The caller's list is stored by reference and read on every getCount and getView call, so the
     * owner's later edits appear once the list is notified.
     */
    private List<MsgAloneBean> aloneItems;// 消息对象数组
    private LayoutInflater mInflater;// 动态布局映射
    private Context ctx;
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private OnRedBagClickListener listener;
    /**
     * image1 is the avatar for right-hand rows (num 1), and image2 is the avatar for left-hand
     * rows.
     */
    private String image1;
    private String image2;
    /**
     * name1 appears only as the sender in right-hand group invitations. name2 is the left-hand
     * sender and the counterpart named in red-bag claim and transfer texts.
     */
    private String name1;
    private String name2;
    /**
     * Only checked for emptiness. When non-empty, time, system and red-bag-claim rows switch to a
     * darker text colour and the shape_time_bg2 background.
     */
    private String wximage;

    /**
     * The adapter only stores these arguments and builds the inflater used by getView; no row is
     * created here.
     */
    public ChatMsgViewAdapter(Context context, List<MsgAloneBean> msgAloneItemList, String image1, String image2, String name1, String name2, String wximage) {
        ctx = context;
        aloneItems = msgAloneItemList;
        this.image1 = image1;
        this.image2 = image2;
        this.name1 = name1;
        this.name2 = name2;
        this.wximage = wximage;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aloneItems.size();
    }

    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    /**
     * The row position doubles as the id, so ids are not stable when entries are inserted or
     * removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Entries with num 1 map to IMVT_TO_MSG (1, right layout), and every other num maps to
     * IMVT_COM_MSG (0, left layout). For example, num 2 gives type 0.
     */
    public int getItemViewType(int iPostion) {
        MsgAloneBean item = aloneItems.get(iPostion);
        if (item.getNum() == 1) {
            return IMsgViewType.IMVT_TO_MSG;
        } else {
            return IMsgViewType.IMVT_COM_MSG;
        }

    }

    /**
     * Must match the two distinct values getItemViewType returns, so the list only hands back a
     * recycled row that was inflated for the same type.
     */
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Type 0 uses the left layout and its holder under tag_second, and type 1 uses the right
     * layout and its holder under tag_first. A recycled convertView of the same type is reused
     * without another inflate or setViewId call.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder1 = null;
        ViewHolder viewHolder2 = null;
        MsgAloneBean coreBean = aloneItems.get(position);
        int itemType = this.getItemViewType(position);
        if (convertView == null) {
            //  根据消息的不同类型，加载不同的布局文件
            if (itemType == 0) {
                // Inflated with a null parent, so the row's root layout params come from the list
                // rather than from the layout's root attributes.
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
                viewHolder2 = new ViewHolder();
                viewHolder2.isRight = false;
                setViewId(viewHolder2, convertView);
                // The two holder kinds live under separate tag keys. A lookup with the wrong key
                // on a row of the other type would return null.
                convertView.setTag(R.id.tag_second, viewHolder2);
            } else if (itemType == 1) {
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
                viewHolder1 = new ViewHolder();
                viewHolder1.isRight = true;
                setViewId(viewHolder1, convertView);
                convertView.setTag(R.id.tag_first, viewHolder1);
            }
        } else {
            // A reused row already carries the holder made at its inflation, including its isRight
            // flag, cached backgrounds and font sizes.
            if (itemType == 0) {
                viewHolder2 = (ViewHolder) convertView.getTag(R.id.tag_second);
            } else if (itemType == 1) {
                viewHolder1 = (ViewHolder) convertView.getTag(R.id.tag_first);
            }
        }
        /*********************************************
         * 设置数据显示
         ********************************************/
        if (itemType == 0) {
            // The left-row avatar is set before the content is bound. setViewContent may hide the
            // avatar view afterwards, but it does not change the image.
            UserDataUtils.setImgUrl(ctx, viewHolder2.ivUserhead, image2);
            if (viewHolder2 != null) {
                // disAllView must run before setViewContent. A recycled row still shows whatever
                // part its previous entry made visible.
                disAllView(viewHolder2);
                setViewContent(viewHolder2, coreBean, itemType);
            }
        } else if (itemType == 1) {
            UserDataUtils.setImgUrl(ctx, viewHolder1.ivUserhead, image1);
            if (viewHolder1 != null) {
                disAllView(viewHolder1);
                setViewContent(viewHolder1, coreBean, itemType);
            }
        }

        return convertView;
    }

    /**
     * 获取控件ID
     */
    private void setViewId(ViewHolder lettersViewHolder, View convertView) {
        // Runs once per inflated row. Every view the bind methods touch is looked up here and kept
        // in the holder, so getView never calls findViewById again.
        lettersViewHolder.tvSendTime = (TextView) convertView
                .findViewById(R.id.tv_sendtime);
        lettersViewHolder.tv_msgsystem = convertView.findViewById(R.id.tv_msgsystemmsg);
        lettersViewHolder.tvUserName = (TextView) convertView
                .findViewById(R.id.tv_username);
        lettersViewHolder.tvContent = (TextView) convertView
                .findViewById(R.id.tv_chatcontent);
        lettersViewHolder.ivUserhead = (ImageView) convertView
                .findViewById(R.id.iv_userhead);
        lettersViewHolder.ll_hongbao_lingqu = convertView.findViewById(R.id.ll_hongbao_lingqu);
        lettersViewHolder.tv_hongbao_lingqu = convertView.findViewById(R.id.tv_hongbao_lingqu);
        lettersViewHolder.tv_hongbao_lingqu_you = convertView.findViewById(R.id.tv_hongbao_lingqu_you);
        lettersViewHolder.ll_duihua_yuying = convertView.findViewById(R.id.ll_duihua_yuying);
        lettersViewHolder.iv_yuying = convertView.findViewById(R.id.iv_yuying);
        lettersViewHolder.tvyuyingTime = convertView.findViewById(R.id.tv_yuying_time);
        lettersViewHolder.iv_yuying_weidui = convertView.findViewById(R.id.iv_yuying_weidu);
        lettersViewHolder.ll_duihua_hb = convertView.findViewById(R.id.ll_duihua_hb);
        lettersViewHolder.tv_duihua_hb = convertView.findViewById(R.id.tv_duihua_hb);
        lettersViewHolder.tv_duihua_hb_state = convertView.findViewById(R.id.tv_duihua_hb_state);
        // The layouts' original red-bag and transfer backgrounds are captured before any click can
        // replace them. setViewContent restores them on each bind, so a recycled row does not keep
        // the "claimed" artwork.
        lettersViewHolder.hbBackground = lettersViewHolder.ll_duihua_hb.getBackground();
        lettersViewHolder.ll_duihua_zz = convertView.findViewById(R.id.ll_duihua_zz);
        lettersViewHolder.zzBackground = lettersViewHolder.ll_duihua_zz.getBackground();
        lettersViewHolder.tv_duihua_zz = convertView.findViewById(R.id.tv_duihua_zz);
        lettersViewHolder.tv_duihua_zz2 = convertView.findViewById(R.id.tv_duihua_zz2);
        lettersViewHolder.ll_duihua_sp = convertView.findViewById(R.id.ll_duihua_sp);
        lettersViewHolder.tv_duihua_sp = convertView.findViewById(R.id.tv_duihua_sp);
        lettersViewHolder.iv_duihua_sp = convertView.findViewById(R.id.iv_shipingicon);
        lettersViewHolder.iv_tupian = convertView.findViewById(R.id.iv_tupian);

        lettersViewHolder.cl_vedio = convertView.findViewById(R.id.cl_msg_vedio);
        lettersViewHolder.iv_vedioimag = convertView.findViewById(R.id.iv_video_imag);
        lettersViewHolder.tv_vedio_time = convertView.findViewById(R.id.tv_vedio_time);

        lettersViewHolder.iv_bigemoji = convertView.findViewById(R.id.iv_bigemoji);
        lettersViewHolder.cl_personcard = convertView.findViewById(R.id.cl_personcard);
        lettersViewHolder.iv_personcard_head = convertView.findViewById(R.id.iv_personcard_head);
        lettersViewHolder.tv_personcard_name = convertView.findViewById(R.id.tv_personcard_name);
        lettersViewHolder.tv_personcard_number = convertView.findViewById(R.id.tv_personcard_number);

        lettersViewHolder.cl_zhuanfa = convertView.findViewById(R.id.cl_zhuanfa);
        lettersViewHolder.iv_zhuanfa_icon = convertView.findViewById(R.id.iv_zhuanfa_icon);
        lettersViewHolder.tv_zhuanfa_title = convertView.findViewById(R.id.tv_zhuanfa_title);
        lettersViewHolder.tv_zhuanfa_text = convertView.findViewById(R.id.tv_zhuanfa_text);
        lettersViewHolder.relativeLayout = convertView.findViewById(R.id.rl_chat_imageview);


        // Sizes come from the stored font settings, with WxFontUtils.font2 as the fallback when
        // none are stored. They are applied only at inflation, so a reused row keeps the sizes
        // from when it was created.
        WxFontBean wxFontBean = WxFontUtils.getWxFont(ctx);
        if (wxFontBean == null) {
            wxFontBean = WxFontUtils.font2();
        }
        // A size is applied only when the view was found, which tolerates a layout that lacks one
        // of these ids.
        if (lettersViewHolder.ivUserhead != null) {
            // The avatar becomes a square whose side is the configured head size converted from dp
            // to pixels.
            LinearLayout.LayoutParams headParmas = new LinearLayout.LayoutParams(DensityUtils.Dp2Px(ctx, wxFontBean.getHeadSize()), DensityUtils.Dp2Px(ctx, wxFontBean.getHeadSize()));
            lettersViewHolder.ivUserhead.setLayoutParams(headParmas);
        }
        if (lettersViewHolder.tvSendTime != null) {
            lettersViewHolder.tvSendTime.setTextSize(wxFontBean.getTimeSize());
        }
        if (lettersViewHolder.tv_msgsystem != null) {
            lettersViewHolder.tv_msgsystem.setTextSize(wxFontBean.getTimeSize());
        }
        if (lettersViewHolder.tv_hongbao_lingqu != null) {
            lettersViewHolder.tv_hongbao_lingqu.setTextSize(wxFontBean.getSystemMsgSize());
        }
        if (lettersViewHolder.tv_hongbao_lingqu_you != null) {
            lettersViewHolder.tv_hongbao_lingqu_you.setTextSize(wxFontBean.getSystemMsgSize());
        }
        if (lettersViewHolder.tvContent != null) {
            lettersViewHolder.tvContent.setTextSize(wxFontBean.getTextSize());
        }
        if (lettersViewHolder.tvyuyingTime != null) {
            lettersViewHolder.tvyuyingTime.setTextSize(wxFontBean.getTextSize());
        }
        if (lettersViewHolder.tv_zhuanfa_title != null) {
            lettersViewHolder.tv_zhuanfa_title.setTextSize(wxFontBean.getTextSize());
        }
        if (lettersViewHolder.tv_zhuanfa_text != null) {
            lettersViewHolder.tv_zhuanfa_text.setTextSize(wxFontBean.getShareInfoSize());
        }

    }

    /**
     * 隐藏所有控件
     */
    private void disAllView(ViewHolder disViewHolder) {
        // Resets a possibly recycled row so that no part from the previous entry stays visible.
        disViewHolder.relativeLayout.setVisibility(View.GONE);
        disViewHolder.tvSendTime.setVisibility(View.GONE);
        disViewHolder.tvUserName.setVisibility(View.GONE);
        disViewHolder.tvContent.setVisibility(View.GONE);
        // The avatar is made visible again because the time, system-tip and red-bag-claim cases
        // hide it.
        disViewHolder.ivUserhead.setVisibility(View.VISIBLE);
        disViewHolder.ll_hongbao_lingqu.setVisibility(View.GONE);
        disViewHolder.ll_duihua_yuying.setVisibility(View.GONE);
        disViewHolder.iv_yuying.setVisibility(View.GONE);
        disViewHolder.tvyuyingTime.setVisibility(View.GONE);
        disViewHolder.ll_duihua_hb.setVisibility(View.GONE);
        disViewHolder.ll_duihua_zz.setVisibility(View.GONE);
        disViewHolder.ll_duihua_sp.setVisibility(View.GONE);
        disViewHolder.iv_tupian.setVisibility(View.GONE);
        disViewHolder.cl_vedio.setVisibility(View.GONE);
        disViewHolder.iv_bigemoji.setVisibility(View.GONE);
        disViewHolder.cl_personcard.setVisibility(View.GONE);
        disViewHolder.cl_zhuanfa.setVisibility(View.GONE);
        disViewHolder.tv_msgsystem.setVisibility(View.GONE);
    }

    /**
     * Dispatches on the exact mold string. A mold that matches no case leaves only the empty
     * bubble container visible after disAllView. Several cases parse JSON or a number from
     * getText, so the text format depends on the mold.
     */
    private void setViewContent(ViewHolder contentHolder, MsgAloneBean coreBean, int type) {
        // The bubble container is shown for every mold. Only the time case hides it again.
        contentHolder.relativeLayout.setVisibility(View.VISIBLE);
        switch (coreBean.getMold()) {
            case "[文本]":
                contentHolder.tvContent.setVisibility(View.VISIBLE);
                //给文本中连续7位以上的数字（如手机号）添加颜色
                String chatContent = coreBean.getText();
                // Span colouring is applied only when the text contains seven consecutive digits.
                // Other text is set unchanged in the else branch.
                if(chatContent.matches("^.*\\d{7}.*$")){
                    List<String> list = new LinkedList();
                    String[] phoneRegexs = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                    // Each test is on a single character, so this pattern acts as a one-digit
                    // check.
                    Pattern pattern = Pattern.compile("[0-9]*");
                    String num = "";
                    // position holds the index of the last digit seen. A run ends at the first
                    // non-digit that follows it directly.
                    int position = 0;
                    String contentStr = chatContent;

                    // Collects runs of seven or more digits. For "call 12345678 now", digits at
                    // indexes 5 to 12 build num, and the space at 13 meets j - 1 == position. The
                    // 8-digit run is stored, and num is cleared.
                    for(int j = 0; j < contentStr.length(); ++j) {
                        String tmp = contentStr.charAt(j) + "";
                        if (pattern.matcher(tmp).matches()) {
                            num = num + tmp;
                            position = j;
                        } else if (j - 1 == position) {
                            if (num.length() >= 7) {
                                list.add(num);
                            }

                            num = "";
                        }
                    }

                    // A run that reaches the end of the text has no trailing non-digit to end it,
                    // so it is checked here.
                    if (num.length() >= 7) {
                        list.add(num);
                    }

                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append(contentStr);

                    for(int n = 0; n < list.size(); ++n) {
                        ForegroundColorSpan ds = new ForegroundColorSpan(Color.parseColor("#596b93"));
                        // Each run is located with indexOf, so its span covers the first place
                        // that digit string occurs in the text.
                        int start = contentStr.indexOf((String)list.get(n));
                        int end = start + ((String)list.get(n)).length();
                        style.setSpan(ds, start, end, 33);

                    }

                    // The text view gets a link movement method and a fully transparent highlight
                    // colour.
                    contentHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    contentHolder.tvContent.setHighlightColor(Color.parseColor("#00000000"));
                    contentHolder.tvContent.setText(style);
                }else{
                    contentHolder.tvContent.setText(coreBean.getText());
                }

                break;
            case "[图片]":
                contentHolder.iv_tupian.setVisibility(View.VISIBLE);
                // The bitmap is loaded once only to measure it. The image view is sized from that
                // result, and the picture shown is a second, resized load.
                Glide.with(ctx).asBitmap().load(coreBean.getText()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Pictures whose width and height differ by fewer than 10 pixels get a
                        // fixed 150 dp square. For example, 400×405 differs by 5 and is shown
                        // square. Every other size wraps its content.
                        if (Math.abs(resource.getHeight() - resource.getWidth()) < 10) {
                            RelativeLayout.LayoutParams tupianParmas = (RelativeLayout.LayoutParams) contentHolder.iv_tupian.getLayoutParams();
                            tupianParmas.width = (DensityUtils.Dp2Px(ctx, 150));
                            tupianParmas.height = (DensityUtils.Dp2Px(ctx, 150));
                            contentHolder.iv_tupian.setLayoutParams(tupianParmas);
                        } else {
                            RelativeLayout.LayoutParams tupianParmas = (RelativeLayout.LayoutParams) contentHolder.iv_tupian.getLayoutParams();
                            tupianParmas.width = (RelativeLayout.LayoutParams.WRAP_CONTENT);
                            tupianParmas.height = (RelativeLayout.LayoutParams.WRAP_CONTENT);
                            contentHolder.iv_tupian.setLayoutParams(tupianParmas);
                        }
                        // The displayed image is resized with override using 100 dp and given 4 dp
                        // rounded corners.
                        Glide.with(ctx)
                                .load(coreBean.getText())
                                .override(DensityUtils.Dp2Px(ctx, 100))
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.Dp2Px(ctx, 4), 0)))
                                .into(contentHolder.iv_tupian);

                    }
                });
                break;
            case "[语音]":
                contentHolder.ll_duihua_yuying.setVisibility(View.VISIBLE);
                contentHolder.iv_yuying.setVisibility(View.VISIBLE);
                contentHolder.tvyuyingTime.setVisibility(View.VISIBLE);
                // The text is the duration in seconds, shown with a trailing double-quote mark.
                // The next lines parse it with Integer.valueOf, so it must be a whole number.
                contentHolder.tvyuyingTime.setText(coreBean.getText() + "\"");

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentHolder.iv_yuying.getLayoutParams();
                // The bubble width starts at 73 dp and grows linearly up to 60 s, where another
                // 187 dp is added. For 30 s, 30 × px(187) / 60 adds half of 187 dp in pixels,
                // using integer division.
                layoutParams.width = DensityUtils.Dp2Px(ctx, 73) + (Integer.valueOf(coreBean.getText()) * (DensityUtils.Dp2Px(ctx, 187)) / 60);
                contentHolder.iv_yuying.setLayoutParams(layoutParams);
                // The unread dot appears only on left-hand voice entries whose hasread flag is
                // false.
                if (contentHolder.isRight || coreBean.getHasread()) {
                    contentHolder.iv_yuying_weidui.setVisibility(View.GONE);
                } else {
                    contentHolder.iv_yuying_weidui.setVisibility(View.VISIBLE);
                }
                break;
            case "[时间]":
                // Time rows hide both the avatar and the bubble, so only the centred time text
                // remains.
                contentHolder.ivUserhead.setVisibility(View.GONE);
                contentHolder.relativeLayout.setVisibility(View.GONE);
                contentHolder.tvSendTime.setVisibility(View.VISIBLE);
                contentHolder.tvSendTime.setText(coreBean.getText());
                // This colour and background are set only when wximage is non-empty.
                if (Utils.isNotEmpty(wximage)){
                    contentHolder.tvSendTime.setTextColor(Color.parseColor("#353535"));
                    contentHolder.tvSendTime.setBackgroundResource(R.drawable.shape_time_bg2);
                }

                break;
            case "[系统提示]":
                contentHolder.tvUserName.setVisibility(View.GONE);
                contentHolder.ivUserhead.setVisibility(View.GONE);
                contentHolder.tv_msgsystem.setVisibility(View.VISIBLE);
                //撤回消息时追加带颜色的“重新编辑”

                String msgsystestr = coreBean.getText();
                // The coloured " 重新编辑" suffix is added only when the text equals the recall notice
                // exactly.
                if (coreBean.getText().equals("你撤回了一条消息")) {
                    msgsystestr += "<font color='#838CAA'> 重新编辑</font>";
                }


                // The whole text is passed through Html.fromHtml, so markup inside the entry text
                // is also interpreted.
                contentHolder.tv_msgsystem.setText(Html.fromHtml(msgsystestr));
                if (Utils.isNotEmpty(wximage)){
                    contentHolder.tv_msgsystem.setTextColor(Color.parseColor("#353535"));
                    contentHolder.tv_msgsystem.setBackgroundResource(R.drawable.shape_time_bg2);

                }
                break;
            case "[发红包]":
                contentHolder.ll_duihua_hb.setVisibility(View.VISIBLE);
                // The cached original background is restored, and the state label is hidden,
                // before any click changes them.
                contentHolder.ll_duihua_hb.setBackground(contentHolder.hbBackground);
                contentHolder.tv_duihua_hb_state.setVisibility(View.GONE);
                // A non-empty text is parsed as WxRedBagBean JSON, and its bag_context becomes the
                // label. An empty text leaves the label as the reused row had it.
                if (coreBean.getText() != null && !coreBean.getText().equals("")) {
                    WxRedBagBean bagBean = new Gson().fromJson(coreBean.getText(), WxRedBagBean.class);
                    contentHolder.tv_duihua_hb.setText(bagBean.getBag_context());
                }


                // A click only changes this row's views to the claimed artwork and the "已领取"
                // label, by side. Nothing is written back to the entry, so the next bind shows the
                // unclaimed state again.
                contentHolder.ll_duihua_hb.setOnClickListener((View v) -> {
                    if (contentHolder.isRight) {
                        contentHolder.ll_duihua_hb.setBackgroundResource(R.mipmap.yilingquhongbao);
                        contentHolder.tv_duihua_hb_state.setVisibility(View.VISIBLE);
                        contentHolder.tv_duihua_hb_state.setText("已领取");
                    } else {
                        contentHolder.tv_duihua_hb_state.setVisibility(View.VISIBLE);
                        contentHolder.ll_duihua_hb.setBackgroundResource(R.mipmap.zuo_hongbao_yilingqu);
                        contentHolder.tv_duihua_hb_state.setText("已领取");

                    }
                });

                break;
            case "[收红包]":
                contentHolder.ivUserhead.setVisibility(View.GONE);
                contentHolder.ll_hongbao_lingqu.setVisibility(View.VISIBLE);
                // For right-hand rows, the text says "yourself" when the first stored shop user's
                // name equals name2.
                if (type == 1) {
                    try {
                        if (GroupInfoModel.getInstance(ctx).getShopUserList().get(0).getName().equals(name2)) {
                            contentHolder.tv_hongbao_lingqu.setText("你领取了自己的");
                        } else {
                            contentHolder.tv_hongbao_lingqu.setText("你领取了" + name2 + "的");
                        }
                    } catch (Exception e) {
                        // Any failure in that lookup, such as an empty user list, falls back to
                        // the text naming name2.
                        e.printStackTrace();
                        contentHolder.tv_hongbao_lingqu.setText("你领取了" + name2 + "的");
                    }
                } else {
                    // For left-hand rows, the text says that name2 claimed your red bag.
                    contentHolder.tv_hongbao_lingqu.setText(name2 + "领取了你的");

                }
                if (Utils.isNotEmpty(wximage)){
                    contentHolder.tv_hongbao_lingqu.setTextColor(Color.parseColor("#111111"));
                    contentHolder.ll_hongbao_lingqu.setBackgroundResource(R.drawable.shape_time_bg2);
                }

                break;
            case "[转账]":
                contentHolder.ll_duihua_zz.setVisibility(View.VISIBLE);
                // As with red bags, the original transfer background is restored, because a click
                // or a previous "[收钱]" row may have replaced it.
                contentHolder.ll_duihua_zz.setBackground(contentHolder.zzBackground);
                if (coreBean.getText() != null && !coreBean.getText().equals("")) {
                    TransferBean bagBean = new Gson().fromJson(coreBean.getText(), TransferBean.class);
                    // The JSON's tran_context becomes the label when present. Otherwise a default
                    // is chosen by side: "转账给" plus name2 on the right, or "转账给你" on the left.
                    if (Utils.isNotEmpty(bagBean.getTran_context())) {
                        contentHolder.tv_duihua_zz.setText(bagBean.getTran_context());
                    } else {
                        if (contentHolder.isRight) {
                            contentHolder.tv_duihua_zz.setText("转账给"+name2);

                        } else {
                            contentHolder.tv_duihua_zz.setText("转账给你");
                        }
                    }
                    // The amount is shown with a ¥ prefix in a number font loaded from the app's
                    // assets. Typeface.createFromAsset runs again on every bind.
                    contentHolder.tv_duihua_zz2.setText("¥" + bagBean.getTran_change());
                    Typeface fontType = Typeface.createFromAsset(ctx.getAssets(), "WeChatNum.ttf");
                    contentHolder.tv_duihua_zz2.setTypeface(fontType);
                }

                // A click swaps in the claimed artwork by side and prefixes the label with "已被领取".
                // Like the red bag, the change lives only in the views.
                contentHolder.ll_duihua_zz.setOnClickListener((View v) -> {
                    if (contentHolder.isRight) {
                        contentHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhang_yilingqu);
                    } else {
                        contentHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang_yilingqu);
                    }
                    // The click re-parses the entry text, not the bean parsed at bind time.
                    TransferBean bagBean = new Gson().fromJson(coreBean.getText(), TransferBean.class);
                    if (Utils.isNotEmpty(bagBean.getTran_context())) {
                        contentHolder.tv_duihua_zz.setText("已被领取-" + bagBean.getTran_context());
                    } else {
                        contentHolder.tv_duihua_zz.setText("已被领取");
                    }
                });
                break;
            case "[收钱]":
                contentHolder.ll_duihua_zz.setVisibility(View.VISIBLE);
                if (coreBean.getText() != null && !coreBean.getText().equals("")) {
                    TransferBean bagBean = new Gson().fromJson(coreBean.getText(), TransferBean.class);
                    // Received-money rows show the claimed artwork directly, and only when the
                    // text is non-empty.
                    contentHolder.tv_duihua_zz.setText("已收款");
                    contentHolder.tv_duihua_zz2.setText("¥" + bagBean.getTran_change());
                    Typeface fontType = Typeface.createFromAsset(ctx.getAssets(), "WeChatNum.ttf");
                    contentHolder.tv_duihua_zz2.setTypeface(fontType);
                    if (contentHolder.isRight) {
                        contentHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhang_yilingqu);
                    } else {
                        contentHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang_yilingqu);
                    }
                }
                // Clears any transfer click handler left on a reused row, so tapping a
                // received-money row does nothing.
                contentHolder.ll_duihua_zz.setOnClickListener(null);
                break;
            case "[视频聊天]":
                contentHolder.ll_duihua_sp.setVisibility(View.VISIBLE);
                contentHolder.tv_duihua_sp.setText(coreBean.getText());
                // Right-hand video-call rows use icon_shipin, and left-hand rows use
                // icon_you_shipin. The text is shown as given.
                if (contentHolder.isRight) {
                    contentHolder.iv_duihua_sp.setImageResource(R.mipmap.icon_shipin);
                } else {
                    contentHolder.iv_duihua_sp.setImageResource(R.mipmap.icon_you_shipin);
                }

                break;
            case "[语音聊天]":
                contentHolder.ll_duihua_sp.setVisibility(View.VISIBLE);
                contentHolder.tv_duihua_sp.setText(coreBean.getText());
                // Both branches set icon_dianhua, so voice-call rows look the same on either side.
                if (contentHolder.isRight) {
                    contentHolder.iv_duihua_sp.setImageResource(R.mipmap.icon_dianhua);
                } else {
                    contentHolder.iv_duihua_sp.setImageResource(R.mipmap.icon_dianhua);
                }
                break;
            case "[视频]":
                contentHolder.cl_vedio.setVisibility(View.VISIBLE);
                // The text is the thumbnail source, drawn with 2 dp rounded corners. The duration
                // label comes from otherString.
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(DensityUtils.Dp2Px(ctx, 2)));
                Glide.with(ctx).load(coreBean.getText()).apply(options).into(contentHolder.iv_vedioimag);
                contentHolder.tv_vedio_time.setText(coreBean.getOtherString());
                break;
            case "[表情]":
                contentHolder.iv_bigemoji.setVisibility(View.VISIBLE);
                // Sticker entries load the image named by the text directly into the large emoji
                // view.
                Glide.with(ctx).load(coreBean.getText()).into(contentHolder.iv_bigemoji);
                break;
            case "[名片]":
                contentHolder.cl_personcard.setVisibility(View.VISIBLE);
                try {
                    // The text is a member id. getImageById returns either a stored image string
                    // or a resource id as a string. Integer.valueOf succeeds only for the latter,
                    // which is then loaded as a resource.
                    Glide.with(ctx).load(Integer.valueOf(getImageById(Long.valueOf(coreBean.getText())))).into(contentHolder.iv_personcard_head);

                } catch (Exception e) {
                    // A stored image that is not a number throws in the try block and is loaded
                    // here as a path or URL instead.
                    Glide.with(ctx).load(getImageById(Long.valueOf(coreBean.getText()))).into(contentHolder.iv_personcard_head);

                }
                // The shown name comes from the same member lookup, and the number line comes from
                // otherString.
                contentHolder.tv_personcard_name.setText(getNameById(Long.valueOf(coreBean.getText())));
                contentHolder.tv_personcard_number.setText(coreBean.getOtherString());
                break;
            case "[转发]":
                contentHolder.cl_zhuanfa.setVisibility(View.VISIBLE);
                String json = coreBean.getText();
                // The text is WxArticleBean JSON. Its image_path is treated like the name-card
                // head: first as a resource id, then as a path or URL.
                WxArticleBean wxArticleBean = new Gson().fromJson(json, WxArticleBean.class);
                try {
                    Glide.with(ctx).load(Integer.valueOf(wxArticleBean.getImage_path())).into(contentHolder.iv_zhuanfa_icon);

                } catch (Exception e) {
                    Glide.with(ctx).load(wxArticleBean.getImage_path()).into(contentHolder.iv_zhuanfa_icon);
                }
                contentHolder.tv_zhuanfa_title.setText(wxArticleBean.getTitle());
                contentHolder.tv_zhuanfa_text.setText(wxArticleBean.getContext());
                break;
            case "[邀请入群]":
                contentHolder.cl_zhuanfa.setVisibility(View.VISIBLE);
                contentHolder.tv_zhuanfa_title.setText("邀请你加入群聊");
                // The body reads, for example, “name” 邀请你加入群聊 + group name + "，进入可查看详情。". The
                // sender is name1 on the right and name2 on the left, and the group name comes
                // from otherString.
                StringBuilder builder = new StringBuilder();
                builder.append("“");
                if (contentHolder.isRight) {
                    builder.append(name1);
                } else {
                    builder.append(name2);
                }
                builder.append("”  ")
                        .append("邀请你加入群聊")
                        .append(coreBean.getOtherString())
                        .append("，进入可查看详情。");
                contentHolder.tv_zhuanfa_text.setText(builder.toString());
                // For invitations, the text holds the group icon source rather than JSON.
                Glide.with(ctx).load(coreBean.getText()).into(contentHolder.iv_zhuanfa_icon);
                break;
        }
    }

    public void setListener(OnRedBagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null for a null id, and the app name when no stored shop user has that id.
     */
    private String getNameById(Long msgMemberId) {

        if (msgMemberId != null) {
            ShopUserBean userBean = SQLdaoManager.queryShopUserById(msgMemberId);
            if (userBean != null) {
                return userBean.getName();
            } else {
                return ctx.getString(R.string.app_name);
            }
        }
        return null;
    }

    /**
     * Returns the stored image string. When no user is found it returns the launcher icon's
     * resource id as a decimal string, which the name-card case loads through Integer.valueOf.
     */
    private String getImageById(Long msgMemberId) {

        if (msgMemberId != null) {
            ShopUserBean userBean = SQLdaoManager.queryShopUserById(msgMemberId);
            if (userBean != null) {
                return userBean.getImage();
            } else {
                return String.valueOf(R.mipmap.ic_launcher);
            }
        }
        return null;
    }

    // 内部接口-消息类型
    public interface IMsgViewType {
        /**
         * 接收到的消息
         */
        int IMVT_COM_MSG = 0;

        /**
         * 自己发送的消息
         */
        int IMVT_TO_MSG = 1;

    }

    /**
     * Caches one row's views and its side. Each inflated row gets its own holder, and clicks
     * change that holder's views directly.
     */
    static class ViewHolder {
        /**
         * Set once at inflation. It picks which claimed artwork, call icon, transfer default and
         * invitation sender apply, and whether the unread dot can appear.
         */
        public boolean isRight;
        public TextView tvSendTime;
        private TextView tv_msgsystem;
        public TextView tvUserName;
        public TextView tvContent;
        public ImageView iv_video;
        public ImageView iv_yuying;
        public ImageView iv_yuying_weidui;
        public ImageView ivUserhead;
        public LinearLayout ll_duihua_sq;
        public TextView tv_duihua_sq;
        public LinearLayout ll_duihua_yuying;
        public LinearLayout ll_hongbao_lingqu;
        public TextView tv_hongbao_lingqu;
        public TextView tv_hongbao_lingqu_you;
        public TextView tvyuyingTime;
        public LinearLayout ll_duihua_hb;
        public TextView tv_duihua_hb;
        private TextView tv_duihua_hb_state;
        /**
         * These hold the layouts' original backgrounds, captured in setViewId and restored on each
         * red-bag or transfer bind.
         */
        private Drawable hbBackground;
        public LinearLayout ll_duihua_zz;
        private Drawable zzBackground;
        public TextView tv_duihua_zz;
        public TextView tv_duihua_zz2;
        public LinearLayout ll_duihua_sp;
        public TextView tv_duihua_sp;
        private ImageView iv_duihua_sp;
        public ImageView iv_tupian;

        private ConstraintLayout cl_vedio;
        private ImageView iv_vedioimag;
        private TextView tv_vedio_time;
        private ImageView iv_bigemoji;
        private ConstraintLayout cl_personcard;
        private ImageView iv_personcard_head;
        private TextView tv_personcard_name;
        private TextView tv_personcard_number;
        private ConstraintLayout cl_zhuanfa;
        private ImageView iv_zhuanfa_icon;
        private TextView tv_zhuanfa_title;
        private TextView tv_zhuanfa_text;
        private RelativeLayout relativeLayout;
    }

    public void main(String msg){
    }

}
