package com.example.coin.ui.add

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

open class PopVipFragment {

    /**
     * A banner image loader that hands each path, of any type, to Glide with no extra
     * transformation.
     */
    open class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
            Glide.with(context).load(path)
                .into(imageView)
        }
    }


}
