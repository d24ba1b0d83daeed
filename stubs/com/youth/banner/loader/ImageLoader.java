/*
 * Stand-in for Banner 1.x (com.youth.banner, not served by any registry here): how a Banner puts
 * one of its images (a URL, file, resource id, ... as given to setImages) into a page's view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
