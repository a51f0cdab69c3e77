package com.example.coin.ui.add

import android.content.Context
import android.widget.ImageView
import com.example.config.ImageLoader2
import com.youth.banner.loader.ImageLoader

open class PopVipFragment {

    /**
     * A banner image loader that hands each path, of any type, to ImageLoader2 with no extra
     * transformation.
     */
    open class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
            ImageLoader2.with(context).load(path)
                .into(imageView)
        }
    }


}
