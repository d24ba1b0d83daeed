/*
 * Shows one kind of decoration, chosen by the "code" extra: watermarks, stickers or tags. Group
 * titles are fetched from the server into the top row, and each group's items fill a three-column
 * grid. Fetched groups are cached per id, so revisiting a tab skips the network. Tapping a
 * watermark opens WaterEditActivity with its decoded layout and the photo path. Tapping anything
 * else either reuses a stored Sticker with the same image URL, or downloads its bitmap, saves it
 * and posts "add_sticker". Any "add_sticker" event closes the screen.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.model.BasePageDataBean;
import com.fensazo.wsjtds.model.GroupItem;
import com.fensazo.wsjtds.picedit.adapter.StickerAdapter;
import com.fensazo.wsjtds.picedit.marker.adapter.TitleAdapter;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;
import com.fensazo.wsjtds.picedit.marker.models.PicInfos;
import com.fensazo.wsjtds.picedit.marker.models.Sticker;
import com.fensazo.wsjtds.picedit.marker.models.TitleBean;
import com.fensazo.wsjtds.util.HttpsUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * 添加水印、贴纸、标签
 */
public class AddStickerActivity extends BaseActivity {

    @BindView(R.id.title_recycler)
    RecyclerView mTitleRecyclerView;
    @BindView(R.id.sticker_recycler)
    RecyclerView mStickerRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    private TitleAdapter mTitleAdapter;
    private StickerAdapter mStickerAdapter;

    /**
     * Titles shown in the top row; this list only grows by appending server results.
     */
    private List<TitleBean> mTitles = new ArrayList<>();
    /**
     * Items currently shown in the grid. Click positions index into this list, so it must stay in
     * step with what the adapter was last given.
     */
    private List<Sticker> mImages = new ArrayList<>();
    private String mGroupCode, mImgPath;
    /**
     * Built stickers cached per group id. Each entry is a separate copy, so clearing mImages does
     * not empty it.
     */
    private Map<String, List<Sticker>> mStickers = new HashMap<>();


    @Override
    protected void initView() {
        mGroupCode = getIntent().getStringExtra("code");
        mImgPath = getIntent().getStringExtra("imgPath");
        // Every code other than the two above gets the tag title and a hidden group row. For
        // "water.tag", getGroupData then loads one fixed group without titles.
        if (mGroupCode.equals("water.group")) {
            mTitleText.setText("添加水印");
        } else if (mGroupCode.equals("water.sticker")) {
            mTitleText.setText("添加贴纸");
        } else {
            mTitleText.setText("添加标签");
            mTitleRecyclerView.setVisibility(View.GONE);
        }

        //title
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mTitleAdapter = new TitleAdapter(this, mTitles);
        mTitleRecyclerView.setLayoutManager(layoutManager);
        mTitleRecyclerView.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            //需要保存上一页的选中样式
            mTitleAdapter.setCurrentPosition(position);
            // Served from the cache when this group was already fetched with items; otherwise
            // requested from the server.
            getGroupInfo(mTitles.get(position).getValue());
        });

        //sticker
        GridLayoutManager stickerLayoutManager = new GridLayoutManager(this, 3);
        mStickerAdapter = new StickerAdapter();
        mStickerRecyclerView.setLayoutManager(stickerLayoutManager);
        mStickerRecyclerView.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Sticker sticker = mImages.get(position);//获取当前贴纸

            //选择水印则进入水印编辑页面
            if (mGroupCode.equals("water.group")) {
                // Tapping a watermark without a config does nothing. The config is Base64 text of
                // JSON whose quotes are escaped as &quot;. They are restored before Gson parses it
                // into PicInfos.
                if (!CommonUtils.isEmpty(sticker.getConfig())) {//判断是否有水印配置
                    //转义
                    String config = new String(Base64.decode(sticker.getConfig(), Base64.DEFAULT)).replace("&quot;", "\"");
                    PicInfos picInfos = GsonUtils.getFromClass(config, PicInfos.class);
                    Intent intent = new Intent(this, WaterEditActivity.class);
                    intent.putExtra("picInfo", picInfos);
                    intent.putExtra("imgPath", mImgPath);
                    intent.putExtra("oriPath", sticker.getOrigiUrl());
                    intent.putExtra("thumPath", sticker.getImageUrl());
                    startActivity(intent);
                }
            } else {
              // Looks for a sticker already saved with this thumbnail URL. If one exists, the
              // stored sticker is posted and nothing is downloaded.
              List<Sticker> stickerList = DataSupport.where("imageUrl = ?", sticker.getImageUrl()).find(Sticker.class);

                //非水印直接添加贴纸
                if (stickerList != null && stickerList.size() > 0) {
                    EventBus.getDefault().post(new EventStrings("add_sticker", stickerList.get(0)));
                    finish();
                } else {
                    //需要在子线程中加载图片
                    showProgress(true, "加载中...");
                    // Progress is shown before the task starts, and BitmapSaveTask hides it when
                    // it finishes while the screen is still open.
                    new BitmapSaveTask(this, sticker).execute();
                }
            }
        });
    }

    /**
     * Downloads a sticker image off the main thread, saves it with the Sticker row and announces
     * it through "add_sticker". It holds the activity only weakly, so a closed screen can be
     * collected while the download runs. Both steps stop if the screen is gone or finishing.
     */
    private static class BitmapSaveTask extends AsyncTask<Void, Void, Bitmap> {

        private WeakReference<AddStickerActivity> activityWeakReference;
        private Sticker sticker;

        BitmapSaveTask(AddStickerActivity activity, Sticker sticker) {
            activityWeakReference = new WeakReference<>(activity);
            this.sticker = sticker;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            AddStickerActivity activity = activityWeakReference.get();
            if (activity == null || activity.isFinishing()) return null;
            Bitmap bitmap = null;
            try {
                // get() blocks until Glide delivers a 300 by 300 bitmap, which is why this runs in
                // doInBackground. Any load error leaves bitmap null, and then the item is not
                // added.
                bitmap = Glide.with(activity).asBitmap()
                        .load(sticker.getImageUrl())
                        .into(300, 300)
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            AddStickerActivity activity = activityWeakReference.get();
            if (activity == null || activity.isFinishing()) return;
            // Progress is hidden in every case; "add_sticker" is posted only when save() succeeds.
            activity.showProgress(false, null);
            if (bitmap == null) return;
            // Stored bytes let the lookup by image URL find this sticker on later taps and skip
            // the download.
            byte[] bytes = BitmapUtils.bmpToByte(bitmap);
            sticker.setPicData(bytes);
            if (sticker.save()) {
                EventBus.getDefault().post(new EventStrings("add_sticker", sticker));
                activity.finish();
            }
        }
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Registers for "add_sticker" so that a sticker added from any screen also closes this
        // one.
        getGroupData(mGroupCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getGroupData(String code) {
        // Tags have no title row, so group "674" is loaded directly.
        if (code.equals("water.tag")) {
            //标签不需要组
            getGroupInfo("674");
        } else {
            HttpsUtils.getGroup(code, new BaseCallback<DataResultBean<List<TitleBean>>>() {

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onSuccess(Response response, DataResultBean<List<TitleBean>> result) {
                    // A failed or empty reply leaves the title row and grid empty, and failures
                    // are silent here.
                    if (result != null && result.getIssucc()) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            // Titles are appended to mTitles, not replaced. The title at index 0
                            // is loaded as the first group.
                            mTitles.addAll(result.getData());
                            mTitleAdapter.replaceData(mTitles);
                            getGroupInfo(mTitles.get(0).getValue());
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    private void getGroupInfo(final String id) {
        // Only non-empty cached groups are used, so a group that returned no items is fetched
        // again on every visit.
        if (mStickers != null && mStickers.get(id) != null && mStickers.get(id).size() > 0) {
            mImages.clear();
            mImages.addAll(mStickers.get(id));
            mStickerAdapter.replaceData(mImages);
        } else {
            // Requests page 1 with up to 999 items, so a group normally arrives in one reply.
            HttpsUtils.getGroupInfo(id, 1, 999, new BaseCallback<BasePageDataBean<List<GroupItem>>>() {

                @Override
                public void onRequestBefore() {
                    // Every outcome below ends by hiding this progress.
                    showProgress(true, "加载中...");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    showProgress(false, null);
                }

                @Override
                public void onSuccess(Response response, BasePageDataBean<List<GroupItem>> result) {
                    if (result != null && result.isIssucc()) {
                        mImages.clear();
                        if (result.getItems() != null && result.getItems().size() > 0) {
                            // Every item is turned into a sticker.
                            for (int i = 0; i < result.getItems().size(); i++) {
                                Sticker sticker = new Sticker();
                                // The first 2 watermarks, or the first 4 of any other kind, get
                                // isvip 2 (no badge), except in groups "580" and "589", where
                                // every item gets 1. For example, watermark group "100" with five
                                // items marks items 0 and 1 as 2 and items 2 to 4 as 1.
                                if (i < (mGroupCode.equals("water.group") ? 2 : 4)) {//前几个免费
                                    if (id.equals("580") || id.equals("589")) {
                                        sticker.setIsvip(1);
                                    } else {
                                        sticker.setIsvip(2);
                                    }
                                } else {
                                    sticker.setIsvip(1);
                                }
                                // The config is copied only when present and stays null otherwise,
                                // which the watermark tap treats as nothing to open.
                                if (!CommonUtils.isEmpty(result.getItems().get(i).getConfig())) {
                                    sticker.setConfig(result.getItems().get(i).getConfig());//添加水印需要配置
                                }

                                // A group code other than these three leaves the sticker type
                                // unset.
                                switch (mGroupCode) {
                                    case "water.group"://水印
                                        sticker.setStickerType(Sticker.STICKER_WATER_MARKER);
                                        break;
                                    case "water.sticker"://贴纸
                                        sticker.setStickerType(Sticker.STICKER_IMAGE);
                                        break;
                                    case "water.tag"://标签
                                        sticker.setStickerType(Sticker.STICKER_LABEL);
                                        break;
                                }
                                // The 300 by 300 thumbnail is what the grid shows and what
                                // saved-sticker lookups match on. The original URL is passed to
                                // the watermark editor.
                                String thumbUrl = CommonUtils.getImgUrl(BUCKET_ALL, result.getItems().get(i).getThumbnail_url(), 300, 300);
                                String originUrl = CommonUtils.getImgUrl(BUCKET_ALL, result.getItems().get(i).getOriginal_url());
                                sticker.setImageUrl(thumbUrl);
                                sticker.setOrigiUrl(originUrl);
                                mImages.add(sticker);
                                // Each pass of the loop refreshes the grid and replaces the cache
                                // entry with a copy of the items so far, so after the last item
                                // both hold the full group.
                                mStickerAdapter.updateAll(mImages);
                                List<Sticker> stickerList = new ArrayList<>();
                                stickerList.addAll(mImages);
                                mStickers.put(id, stickerList);
                                showProgress(false, null);
                            }
                        } else {
                            // An empty group still clears the grid and caches an empty list, which
                            // the cache check above ignores.
                            mStickerAdapter.updateAll(mImages);
                            List<Sticker> stickerList = new ArrayList<>();
                            stickerList.addAll(mImages);
                            mStickers.put(id, stickerList);
                            showProgress(false, null);
                        }
                    } else {
                        // The server's message, when present, is shown, and the grid keeps what it
                        // showed before.
                        if (result != null && !CommonUtils.isEmpty(result.getMsg())) {
                            ToastUtils.showShortToast(result.getMsg());
                        }
                        showProgress(false, null);
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    showProgress(false, null);
                }
            });
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_sticker;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventStrings event) {
        // Any "add_sticker" post closes this screen, whether it came from this activity's own tap
        // handling or from another screen.
        if (event.getEvent().equals("add_sticker")) {
            finish();//自己
        }
    }
}
