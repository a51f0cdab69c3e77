// Stand-in for the youth banner library (com.youth.banner.loader.ImageLoader): no registry serves it.
// The image-loader base a banner hands each page's path to; subclasses load it into the view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
