/*
 * Shows the photos from the "batch_photos" extra as a horizontal pager, starting at the 1-based
 * "index" extra. A "current/total" counter is kept in step by a scroll listener. Long-pressing a
 * page opens a bottom sheet whose save item passes that photo's path and Constants.SAVE_PATH to
 * DownLoadPhotoUtils. The save callback shows a toast and closes the progress dialog if it is
 * showing.
 */
package com.fensazo.wsjtds.photos.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.photos.adapter.ScanAdapter;
import com.fensazo.wsjtds.photos.weight.BottomDialog;
import com.fensazo.wsjtds.util.DownLoadPhotoUtils;
import com.fensazo.wsjtds.widget.CustomProgressDialog;

import java.util.ArrayList;

/**
 * 图片浏览页面
 *
 */
public class ScanViewActivity extends BaseActivity {
    private ArrayList<Photo> mPhotos = new ArrayList<>();
    /**
     * 1-based number of the page in view; adapter positions are mPosition - 1.
     */
    private int mPosition;

    @BindView(R.id.tv_title_tetxt)
    TextView mTitleText;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ScanAdapter mScanAdapter;
    private PagerSnapHelper mSnapHelper;
    @BindView(R.id.tv_photos_count)
    TextView mCountText;
    private CustomProgressDialog mProgressDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_scan_img;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mTitleText.setText("图片浏览");
        iv_title_left.setOnClickListener(view -> {
            finish();
        });
        mPhotos.addAll(getIntent().getParcelableArrayListExtra("batch_photos"));
        // Defaults to 1, the first photo, when the extra is missing.
        mPosition = getIntent().getIntExtra("index", 1);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mScanAdapter = new ScanAdapter(this, mPhotos);
        mRecyclerView.setAdapter(mScanAdapter);
        // The snap helper makes each fling settle on exactly one photo, and the scroll listener
        // uses it to find the current page.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        // Converts the 1-based index to a 0-based adapter position. For index 3 of 5 photos, it
        // scrolls to position 2 and the counter reads 3/5.
        mRecyclerView.scrollToPosition(mPosition - 1);
        mCountText.setText(mPosition + "/" + mPhotos.size());

        //滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With a single photo, the counter keeps the value set in initData.
                if (mPhotos.size() > 1) {
                    // Takes the 1-based position of the page the snap helper currently settles on
                    // and shows it in the counter.
                    View snapView = mSnapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        mPosition = layoutManager.getPosition(snapView) + 1;
                        mCountText.setText(mPosition + "/" + mPhotos.size());
                    }
                }
            }
        });

        mScanAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BottomDialog mBottomDialog = new BottomDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
            mBottomDialog.addSheetItem("保存", BottomDialog.SheetItemColor.Black, which -> {
                // position is the adapter position of the long-pressed item, so that photo's path
                // is the one saved.
                savePhotos(mPhotos.get(position).path);
            });
            mBottomDialog.show();
            return false;
        });
    }


    /**
     * 保存图片
     */
    private void savePhotos(String url) {
        mProgressDialog = new CustomProgressDialog(this, "保存中...");
        // The callback receives the saved path, shows a toast and closes the progress dialog if it
        // is showing.
        DownLoadPhotoUtils downLoadPhotoUtils = new DownLoadPhotoUtils(this, url, Constants.SAVE_PATH, savePath -> {
            ToastUtils.showShortToast(this.getString(R.string.hint_save));
            if (mProgressDialog != null) {
                if (mProgressDialog.isDialogShow()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that is still showing, so it does not outlive the activity's
        // window.
        if (mProgressDialog != null) {
            if (mProgressDialog.isDialogShow()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }
}
