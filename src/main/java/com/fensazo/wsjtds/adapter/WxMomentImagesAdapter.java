/*
 * Shows a moment's image paths in a grid. Each non-empty path loads through Glide. A null or empty
 * path leaves a blank cell that still takes up space. The list is held by reference.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;

import java.util.List;

/**
 * The image grid of one moment in the preview. An empty path is a blank cell (the gap that puts
 * four images in two rows of two).
 */
public class WxMomentImagesAdapter extends BaseAdapter {
    private Context context;
    private List<String> images;
    private LayoutInflater inflater;

    public WxMomentImagesAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Blank entries count as cells, so a list of five entries that includes one empty path
        // gives five cells.
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wxmoment_image, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_moment_image);
        String path = images.get(position);
        if (path == null || path.isEmpty()) {
            // INVISIBLE, unlike GONE, keeps the cell's space in the grid, so the images after it
            // stay one cell further on. Clearing the drawable removes whatever image a recycled
            // cell showed before.
            image.setVisibility(View.INVISIBLE);
            image.setImageDrawable(null);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(path).into(image);
        }
        return convertView;
    }
}
