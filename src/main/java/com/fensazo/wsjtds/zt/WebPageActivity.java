/*
 * Home screen of image and utility tools: a banner of cached ads, plus buttons that either open
 * another activity directly or open the EasyPhotos album picker with a request code.
 * onActivityResult then routes the picked photos by that code: 102 goes to the puzzle editor, 104
 * goes to WaterMarkActivity together with the page value chosen at click time, and 105 goes to
 * JigsawActivity. The fields mType and page carry state from the click to the result, so how a
 * result is handled depends on the last button tapped.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.activity.WebScreenSetActivity;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.EasyPhotos;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;
import com.fensazo.wsjtds.photos.activity.JigsawActivity;
import com.fensazo.wsjtds.picedit.marker.WaterMarkActivity;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.util.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class WebPageActivity extends BaseActivity implements View.OnClickListener {
    private Banner banner;
    /**
     * Rebuilt by each initBanner call; holds the image URLs of the cached ads whose position
     * equals "983".
     */
    private List<String> urllist;
    /**
     * Set by each single-photo button before the album opens and read when the 104 result arrives,
     * where it is forwarded as photos_edit_page.
     */
    private int page;

    /**
     * A 102 result duplicates a single photo and opens the puzzle editor only while mType equals
     * this value; page_pjtp sets it just before opening the album.
     */
    private int TYPE_PUZZLE = 1;
    private int mType = 1;
    /**
     * Holds the last 102 result; it is cleared before each refill so earlier picks don't pile up.
     */
    private ArrayList<Photo> mSelectedPhotos = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
        banner = findViewById(R.id.page_banner);

        findViewById(R.id.page_wycjt).setOnClickListener(this);  //网页长截图
        findViewById(R.id.page_pjtp).setOnClickListener(this);   //拼接图片
        findViewById(R.id.page_ctpj).setOnClickListener(this);   //长图拼接
        findViewById(R.id.page_tpcj).setOnClickListener(this);   //图片裁剪
        findViewById(R.id.page_lj).setOnClickListener(this);
        findViewById(R.id.page_lj1).setOnClickListener(this);
        findViewById(R.id.page_lj2).setOnClickListener(this);
        findViewById(R.id.page_lj3).setOnClickListener(this);
        findViewById(R.id.page_lj4).setOnClickListener(this);
        findViewById(R.id.page_ewm).setOnClickListener(this);    //二维码
        findViewById(R.id.page_jsq).setOnClickListener(this);    //计算器
        findViewById(R.id.page_dxx).setOnClickListener(this);    //文本转换
        findViewById(R.id.page_shezhi).setOnClickListener(this); //设置
    }

    @Override
    protected void initData() {
        initBanner();
    }

    private void initBanner() {
        // Created on first use and then cleared, so a repeated initBanner call replaces the URLs
        // rather than adding to them.
        if (urllist == null) {
            urllist = new ArrayList<>();
        }
        urllist.clear();
        List<Ads> allAds = DataSaveUtils.getInstance().getAllAds();
        for (Ads ad : allAds) {
            if (ad.getPos().equals("983")) {
                urllist.add(ad.getImg());
            }
        }
        // The banner is made visible only when at least one ad matched; otherwise its visibility
        // stays as the layout set it, though it is still started with the empty list.
        if (urllist != null && urllist.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(urllist);
        // The delay is in milliseconds: 5 * 1000 gives 5 seconds between slides.
        banner.setDelayTime(5 * 1000);
        banner.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.page_wycjt:   //网页长截图
                startActivity(new Intent(this, WebScreenSetActivity.class));
                break;
            case R.id.page_pjtp:    //拼接图片
                mType = TYPE_PUZZLE;
                // EasyPhotos builds FileProvider URIs for camera captures with this authority, so
                // it has to match a provider declared in the app manifest.
                String authority = "com.xr.gz.xrjt.fileprovider";
                // Allows up to 9 photos; the pick returns to onActivityResult with code 102.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(authority)
                        .setCount(9)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(102);
                break;
            case R.id.page_ctpj:    //长图拼接
                authority = "com.xr.gz.xrjt.fileprovider";
                // Allows up to 5 photos, returned with code 105 and sent to JigsawActivity.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(authority)
                        .setCount(5)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(105);
                break;
            case R.id.page_tpcj:    //图片裁剪
                authority = "com.xr.gz.xrjt.fileprovider";
                // The single-photo buttons share request code 104 and differ only in this page
                // value, so page is the only way the result can tell which button was pressed.
                page = 24;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(authority)
                        .setCount(1)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            case R.id.page_lj:
                authority = "com.xr.gz.xrjt.fileprovider";
                page = 22;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(authority)
                        .setCount(1)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            case R.id.page_lj1:
                authority = "com.xr.gz.xrjt.fileprovider";
                page = 21;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(authority)
                        .setCount(1)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            case R.id.page_lj2:
                authority = "com.xr.gz.xrjt.fileprovider";
                page = 23;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(authority)
                        .setCount(1)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            case R.id.page_lj3:
                authority = "com.xr.gz.xrjt.fileprovider";
                page = 27;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(authority)
                        .setCount(1)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            case R.id.page_lj4:
                authority = "com.xr.gz.xrjt.fileprovider";
                page = 28;
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority(authority)
                        .setCount(1)
                        .setNeedCount(false)
                        .setPuzzleMenu(false)
                        .start(104);
                break;
            case R.id.page_ewm:     //二维码
                startActivity(new Intent(this, QCodeActivity.class));
                break;
            case R.id.page_jsq:     //计算器
                startActivity(new Intent(this, CaculaterActivity.class));
                break;
            case R.id.page_dxx:     //文本转换
                startActivity(new Intent(this, UpperCaseTransfromActivity.class));
                break;
            case R.id.page_shezhi:  //设置
                startActivity(new Intent(this, HuaWeiMeActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and page and mType keep their last values.
        if (resultCode == RESULT_OK) {
            Intent intent;
            ArrayList<Photo> resultPhotos;
            switch (requestCode) {
                case 102:   //拼接图片
                    // EasyPhotos returns the picked photos under this key.
                    resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // The puzzle gets at least two pieces: if one photo p is picked, the list
                    // becomes [p, p].
                    if (resultPhotos.size() == 1 && mType == TYPE_PUZZLE) {
                        resultPhotos.add(resultPhotos.get(0));
                    }
                    mSelectedPhotos.clear();
                    mSelectedPhotos.addAll(resultPhotos);

                    if (mType == TYPE_PUZZLE) {
                        // The puzzle editor saves under Constants.SAVE_PATH with the name prefix
                        // "puzzle"; it reports back with code 103, which is accepted and ignored.
                        EasyPhotos.startPuzzleWithPhotos(this
                                , mSelectedPhotos
                                , Constants.SAVE_PATH
                                , "puzzle"
                                , 103
                                , false
                                , GlideEngine.getInstance());
                    }
                    break;
                case 103:
                    break;
                case 104:   //水印编辑
                    ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    intent = new Intent(this, WaterMarkActivity.class);
                    intent.putParcelableArrayListExtra("batch_photos", photos);
                    // Carries the value from the last tapped single-photo button; for example,
                    // page_lj1 sends 21 and page_tpcj sends 24.
                    intent.putExtra("photos_edit_page", page);
                    startActivity(intent);
                    break;
                case 105:   //长图拼接
                    resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Duplicated the same way, so JigsawActivity gets at least two photos: one
                    // pick becomes two entries.
                    if (resultPhotos.size() == 1) {
                        resultPhotos.add(resultPhotos.get(0));
                    }
                    Log.e("TAGxx", "选择图片：" + resultPhotos.size());
                    intent = new Intent(this, JigsawActivity.class);
                    intent.putParcelableArrayListExtra("keyOfPuzzleFiles", resultPhotos);
                    // The image engine is set on the static Setting field before the start,
                    // because the intent carries only the photo list.
                    Setting.imageEngine = GlideEngine.getInstance();
                    startActivity(intent);
                    break;
            }
        }
    }
}
