/*
 * Keeps a private copy of the editor's image paths. addImage, exchangeImage and removeImage change
 * that copy and refresh the grid. The cell at position images.size() is the add cell. Positions
 * passed to exchangeImage or removeImage must be below that value, or the list throws
 * IndexOutOfBoundsException.
 */
package com.fensazo.wsjtds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The image grid of the moment editor: one cell per image, then an add cell whose item id is -1.
 */
public class MomentImageSetAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> images = new ArrayList<>();

    /**
     * Copies the paths, so the moment's own list changes only when the editor saves.
     */
    public MomentImageSetAdapter(Context context, List<String> images) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (images != null) {
            this.images.addAll(images);
        }
    }

    public void addImage(String path) {
        images.add(path);
        notifyDataSetChanged();
    }

    public void exchangeImage(int position, String path) {
        images.set(position, path);
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // The argument is a primitive int, so remove deletes by index, not by path. Every cell
        // after it moves down by one.
        images.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, two images give three cells: positions 0 and 1 load images, and position 2
        // is the add cell.
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < images.size() ? position : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_moment_image_set, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_item_image);
        TextView add = convertView.findViewById(R.id.tv_item_add);
        // Each branch sets the visibility of both the image and the add label, because a recycled
        // view may have been the other kind of cell.
        if (position < images.size()) {
            add.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(images.get(position)).into(image);
        } else {
            image.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
