/*
 * Shows every Sticker stored through LitePal in a three-column grid, or an empty placeholder when
 * there are none. Tapping a cell opens ScanViewActivity with all stickers' images as a photo list
 * and the tapped position. The view fields used in initView are filled by
 * MyMarkerActivity_ViewBinding.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.photos.activity.ScanViewActivity;
import com.fensazo.wsjtds.picedit.marker.adapter.MyMarkerAdapter;
import com.fensazo.wsjtds.picedit.marker.models.Sticker;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MyMarkerActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_marker;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleText.setText("我的水印");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Loads every Sticker row. The same list feeds the adapter and the click handler, so both
        // see the same order.
        List<Sticker> stickers = DataSupport.findAll(Sticker.class);
        MyMarkerAdapter markerAdapter = new MyMarkerAdapter(stickers);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(markerAdapter);

        // A null or empty result hides the grid and shows the empty layout instead.
        if (stickers != null && stickers.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }


        // Each tap rebuilds the whole list from all stickers rather than only the tapped one, so
        // the viewer can page through every sticker.
        markerAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<Photo> photos = new ArrayList<>();
            for (int i = 0; i < stickers.size(); i++) {
                // Only the sticker's image URL and the ".png" type are set; the other Photo fields
                // are empty strings or zeros.
                photos.add(new Photo("", stickers.get(i).getImageUrl(), 0L, 0, 0, 0L, ".png", 0));
            }

            Intent intent = new Intent(this, ScanViewActivity.class);
            // Sends position plus one, so tapping the first cell sends index 1.
            intent.putExtra("index", position + 1);
            intent.putParcelableArrayListExtra("batch_photos", photos);
            startActivity(intent);
        });


    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
