package com.fensazo.wsjtds.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads people's pictures into ImageViews. A picture is a file path or URL, or a drawable's id
 * stored as text (the default people's avatars).
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadCircleImage(Context context, ImageView imageView, String url) {
        Object model;
        try {
            // A picture that parses as a number is loaded as a drawable resource id.
            model = Integer.valueOf(url);
        } catch (NumberFormatException e) {
            // A null url also lands here, because parsing null throws NumberFormatException.
            model = url;
        }
        // Every picture is cropped to a circle.
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
