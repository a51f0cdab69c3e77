/*
 * Six Runnables, a pair for each of the three retry listener types: one loads a further image
 * through loadInto, and the other clears the stored avatar of the listener's id. None holds a
 * view, options or cache of its own. Each reads them from its listener when it runs, so the
 * listener must still hold them then.
 */
package com.example.cache

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.example.config.CoverUrlModel
import com.example.config.model.Girl
import android.graphics.drawable.Drawable

// The retry listeners' steps: load the next avatar into the same view with the same listener (so
// its failure count goes on), and once every avatar failed, forget the author's stored avatar.

private fun loadInto(
    view: ImageView, url: String, options: RequestOptions, transition: DrawableTransitionOptions,
    listener: RequestListener<Drawable>
) {
    // file: addresses go to Glide as plain strings; every other address is wrapped in
    // CoverUrlModel. The listener is attached to the request, so it hears this load's outcome.
    Glide.with(view.context)
        .load(if (url.startsWith("file:")) url else CoverUrlModel(url))
        .listener(listener)
        .apply(options)
        .transition(transition)
        .into(view)
}

class RetryAvatarLoadTask(private val listener: AvatarRetryListener, private val nextUrl: String) : Runnable {
    override fun run() = loadInto(listener.view, nextUrl, listener.requestOptions, listener.transitionOptions, listener)
}

class AvatarLoadFailedTask(private val listener: AvatarRetryListener) : Runnable {
    override fun run() = listener.imageUrlCache.deleteAuthorCache(listener.id)
}

class RetryCallbackTask(private val listener: CallbackRetryListener) : Runnable {
    override fun run() {
        // The fail count is the index of the next avatar: after one failure, avatars[1] loads. A
        // null list, or a count past its end, loads nothing.
        val next = listener.avatars?.getOrNull(listener.failCount)
        // Entries may be AvatarBean or String; anything else, or an AvatarBean without a url, ends
        // the retries here.
        val url = (next as? Girl.AvatarBean)?.url ?: next as? String ?: return
        loadInto(listener.view, url, listener.requestOptions, listener.transitionOptions, listener)
    }
}

class CallbackFailedTask(private val listener: CallbackRetryListener) : Runnable {
    override fun run() = listener.imageUrlCache.deleteAuthorCache(listener.id)
}

class RetryIconLoadTask(private val listener: IconRetryListener, private val nextUrl: String) : Runnable {
    override fun run() = loadInto(listener.view, nextUrl, listener.requestOptions, listener.transitionOptions, listener)
}

class IconLoadFailedTask(private val listener: IconRetryListener) : Runnable {
    override fun run() = listener.imageUrlCache.deleteAuthorCache(listener.id)
}
