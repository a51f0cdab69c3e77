/*
 * Picks which avatar URL to show for an author and drives the Glide loads that show it. resolveUrl
 * checks three tiers in order: URLs whose preload succeeded this session, then the persisted
 * AuthorCache row, then a per-author list of URLs asked for before anything was cached. Each miss
 * or changed URL starts a preload, and a successful preload saves the row through SaveCacheTask
 * and fills the in-memory tier. The loadAvatar variants resolve the URL, add placeholder and
 * optional error requests, and attach a retry listener that moves through the author's other
 * avatars on failure.
 */
package com.example.cache

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.config.AppContextHolder
import com.example.config.AuthorImageLoadListener
import com.example.config.CameraUtils
import com.example.config.CoverUrlModel
import com.example.config.ThreadUtils
import com.example.config.model.AuthorCache
import com.example.config.model.AuthorCacheDao
import com.example.config.model.Girl
import com.example.config.model.util.GreenDaoManager
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class ImageUrlCache {

    companion object {
        @Volatile
        private var cached: ImageUrlCache? = null

        private var authorDao: AuthorCacheDao?

        init {
            // Runs once, when the class is first initialised, so GreenDaoManager's session must be
            // ready before anything here is used.
            authorDao = GreenDaoManager.getInstance().getmDaoSession().authorCacheDao
        }

        /**
         * Double-checked locking: the unlocked check skips synchronisation once the instance
         * exists, and the check under the lock keeps two racing threads from building two
         * instances.
         */
        fun getInstance(): ImageUrlCache {
            if (cached == null) {
                synchronized(this) {
                    if (cached == null) {
                        cached = ImageUrlCache()
                    }
                }
            }
            return cached!!
        }

        // The same instance under the names the screens use.
        val instance: ImageUrlCache
            @JvmName("instanceValue") get() = getInstance()

        fun instance(): ImageUrlCache = getInstance()

        fun getINSTANCE(): ImageUrlCache = getInstance()

        fun getAccessor(): ImageUrlCache = getInstance()

        fun getAuthorDao(): AuthorCacheDao? {
            return authorDao
        }
    }

    private val urlMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    /**
     * For each author id, the URLs asked for while no cached entry existed, in first-seen order.
     * resolveUrl answers with the newest of them.
     */
    private val pendingUrls: ConcurrentHashMap<String, ArrayList<String>> = ConcurrentHashMap()
    /**
     * Maps an author id to the URL whose preload last succeeded this session. resolveUrl checks
     * this before the database.
     */
    private val loadedUrls: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    /**
     * Maps a numeric author id to the avatar index that nextAvatarUrl last handed out.
     */
    private var iconIndexes: ConcurrentHashMap<Int, Int> = ConcurrentHashMap()

    /**
     * Removes only the first AuthorCache row whose AuthorId matches. A null id is matched as the
     * string "null".
     */
    internal fun deleteAuthorCache(str: String?) {
        val authorCacheListAccept = authorDao?.queryBuilder()?.where(
            AuthorCacheDao.Properties.AuthorId.eq(str.toString())
        )?.build()
        val authorCaches = authorCacheListAccept?.list()
        if (authorCaches != null && authorCaches.isNotEmpty()) {
            authorDao?.delete(authorCaches[0])
        }
    }

    /**
     * Fetches url into Glide's disk cache. Only if the load succeeds does it record url as the
     * author's avatar, both in memory and in the database.
     */
    private fun preloadAvatar(authorId: String, url: String) {
        // This is the same monitor resolveUrl already holds. JVM monitors are reentrant, so the
        // nested call from there does not block.
        synchronized(this@ImageUrlCache) {
            val urlInfo = "$authorId,$url"
            Glide.with(AppContextHolder.app!!)
                .load(CoverUrlModel(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        val failInfo = "failed,id:$authorId,$url"
                        // Nothing is recorded on failure, so the author keeps whatever URL it had
                        // before.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Reuses the author's existing row when there is one, so the save
                        // overwrites that row rather than adding a second.
                        val authorCacheListAccept = getAuthorDao()
                            ?.queryBuilder()
                            ?.where(AuthorCacheDao.Properties.AuthorId.eq(authorId.toString()))
                            ?.build()
                            ?.list()
                        val cache: AuthorCache? =
                            if (authorCacheListAccept == null || authorCacheListAccept.isEmpty()) {
                                AuthorCache()
                            } else {
                                authorCacheListAccept[0]
                            }
                        cache?.authorId = authorId.toString()
                        cache?.url = url

                        // The database write runs as a background task, but loadedUrls is updated
                        // at once below. So resolveUrl sees the new URL before the row is stored.
                        ThreadUtils.runInBackground(SaveCacheTask(cache))

                        loadedUrls[authorId] = url
                        val successInfo = "success,id:$authorId,$url"
                        // Returning true marks the result as handled, so Glide does not pass it on
                        // to the preload target.
                        return true
                    }
                })
                .preload()
        }
    }

    /**
     * Hands out an author's avatars one at a time. The first call for an id returns entry 0 and
     * each later call returns the next entry. Past the end it returns an empty string and leaves
     * the stored index unchanged. With two avatars the calls give url0, url1, then "" from then
     * on. The first call reads entry 0, so it needs a non-empty list.
     */
    private fun nextAvatarUrl(str: Int, arrayList: ArrayList<Girl.AvatarBean>): String {
        var index = iconIndexes[str]
        var nextUrl = ""
        if (index == null) {
            nextUrl = arrayList[0].url
            iconIndexes[str] = 0
        } else {
            index++
            if (arrayList.size > index) {
                nextUrl = arrayList[index].url
                iconIndexes[str] = index
            }
        }
        return nextUrl
    }

    /**
     * Returns the URL to display for an author, preferring one already known to load. It also
     * starts preloads, so a different URL can take over once it loads.
     */
    fun resolveUrl(id: String, url: String): String {
        synchronized(this@ImageUrlCache) {
            val authorId = id.toIntOrNull()
            // Numeric ids of zero or less skip all caching and return url unchanged. Non-numeric
            // ids go through the tiers like any other id.
            if (authorId != null && authorId <= 0) {
                return url
            }

            // First tier: a URL that loaded this session.
            if (loadedUrls.containsKey(id)) {
                val cachedUrl = loadedUrls[id]
                // When the requested URL's path differs from the cached one, the new URL is
                // preloaded but the cached URL is still returned. The switch happens only after
                // that preload succeeds and updates loadedUrls.
                if (CameraUtils.getUrlPath(url) != CameraUtils.getUrlPath(cachedUrl)) {
                    preloadAvatar(id, url)
                }
                return cachedUrl!!
            }

            // Second tier: the persisted row, which is used when nothing has loaded this session,
            // such as after a process restart.
            val authorCache = authorDao?.queryBuilder()
                ?.where(AuthorCacheDao.Properties.AuthorId.eq(id.toString()))
                ?.build()

            val cacheList = authorCache?.list()
            if (cacheList != null && cacheList.isNotEmpty()) {
                val cachedUrl = cacheList[0].url
                if (CameraUtils.getUrlPath(url) != CameraUtils.getUrlPath(cachedUrl)) {
                    preloadAvatar(id, url)
                }
                return cachedUrl!!
            }

            // Third tier: every URL asked for is remembered and the newest one is the answer. With
            // pending [a, b], asking for a returns b and asking for b returns b. Asking for c
            // appends it and returns c.
            val pendingList = pendingUrls[id]
            val resultUrl = if (pendingList == null || pendingList.isEmpty()) {
                val newList = ArrayList<String>()
                newList.add(url)
                pendingUrls[id] = newList
                url
            } else {
                val index = pendingList.indexOf(url)
                if (index == -1) {
                    pendingList.add(url)
                    url
                } else if (index < pendingList.size - 1) {
                    pendingList[pendingList.size - 1]
                } else {
                    url
                }
            }

            val debugInfo = "$id,$resultUrl"
            // Every third-tier answer is preloaded, so a success promotes it to loadedUrls and the
            // database.
            preloadAvatar(id, resultUrl)
            return resultUrl
        }
    }

    fun resolveLocalPath(id: String, url: ArrayList<Girl.AvatarBean>): String {
        val authorId = id.toIntOrNull()
        if (authorId != null && authorId > 0) {
            val authorCache = authorDao?.queryBuilder()
                ?.where(AuthorCacheDao.Properties.AuthorId.eq(id.toString()))
                ?.build()

            // A null query means there is no DAO, so the avatar rotation is used as if no row
            // existed.
            if (authorCache == null) {
                val authorIdNum = id.toIntOrNull() ?: 0
                val nextUrl = nextAvatarUrl(authorIdNum, url)
                preloadAvatar(id, nextUrl)
                return nextUrl
            }

            val cacheList = authorCache.list()
            if (cacheList != null && cacheList.isNotEmpty()) {
                val localPath = cacheList[0].path
                // 本地路径为空或文件不存在时回退到远程URL
                if (localPath.isNullOrBlank() || !File(localPath).exists()) {
                    return cacheList[0].getUrl()
                }
                return "file://${cacheList[0].getPath()}"
            }

            val authorIdNum = id.toIntOrNull() ?: 0
            val nextUrl = nextAvatarUrl(authorIdNum, url)
            preloadAvatar(id, nextUrl)
            return nextUrl
        }
        return ""
    }

    /** The URL to show for the author now (resolveUrl under the adapter's name). */
    fun getCachedUrl(id: String, url: String): String? = resolveUrl(id, url)

    /**
     * Returns the live map rather than a copy, so callers' changes are seen by every user of the
     * shared instance.
     */
    fun getUrlMap(): ConcurrentHashMap<String, String> {
        return urlMap
    }

    /**
     * Shows an author's avatar in view from a list of avatar beans. On failure,
     * AvatarRetryListener moves through that list.
     */
    fun loadAvatar(
        url: String?,
        id: String?,
        arrayList: ArrayList<Girl.AvatarBean>?,
        view: ImageView,
        requestOption: RequestOptions,
        transitionOptions: DrawableTransitionOptions
    ) {
        // With no URL it shows the default icon and stops, with no resolving, caching or retry
        // listener.
        if (url == null || url.isEmpty()) {
            Glide.with(AppContextHolder.app!!)
                .load(R.drawable.default_icon)
                .apply(requestOption)
                .transition(transitionOptions)
                .into(view)
            return
        }

        val placeholderResId = requestOption.getPlaceholderId()
        val placeholderRequest = Glide
            .with(AppContextHolder.app!!)
            .load(placeholderResId)
            .apply(requestOption)
            .transition(transitionOptions)

        // Finds where url sits in the avatar list. With duplicates the last match wins, and -1
        // means the URL is absent or there is no list.
        var urlIndex = -1
        for (avatar in arrayList ?: ArrayList<Girl.AvatarBean>()) {
            if (url == avatar.url) {
                urlIndex = arrayList?.indexOf(avatar) ?: -1
            }
        }

        // An error id of 0 means none was set on the options, so the default icon is used instead.
        var errorResId = requestOption.getErrorId()
        if (errorResId == 0) {
            errorResId = R.drawable.default_icon
        }

        val errorRequest = Glide
            .with(AppContextHolder.app!!)
            .load(errorResId)
            .apply(requestOption)
            .transition(transitionOptions)

        // A null id becomes "0", which resolveUrl returns unchanged without caching.
        val resolvedUrl = getInstance().resolveUrl(id ?: "0", url ?: "")
        val loader = Glide.with(AppContextHolder.app!!)

        // Strings starting with file: go to Glide as they are, and remote URLs are wrapped in
        // CoverUrlModel.
        val loadObj = if (resolvedUrl.startsWith("file:")) resolvedUrl else CoverUrlModel(resolvedUrl)
        // The error request is attached only when urlIndex equals the list size. With no list both
        // sides are -1, so it is attached. With a list, urlIndex is at most size minus one, so
        // failures are left to the retry listener.
        loader.load(loadObj)
            .error(if (urlIndex == (arrayList?.size ?: -1)) errorRequest else null)
            .thumbnail(placeholderRequest)
            .listener(
                AvatarRetryListener(
                    this,
                    arrayList,
                    id,
                    view,
                    requestOption,
                    transitionOptions,
                    resolvedUrl,
                    id?.toLongOrNull() ?: 0L,
                    resolvedUrl,
                    null
                )
            )
            .apply(requestOption)
            .transition(transitionOptions)
            .into(view)
    }

    /**
     * Same flow as loadAvatar, but it also reports to callback. A missing URL triggers onFailure
     * at once, and later outcomes reach callback through CallbackRetryListener.
     */
    fun loadAvatarWithCallback(
        url: String?,
        id: String?,
        arrayList: ArrayList<Girl.AvatarBean>?,
        view: ImageView,
        requestOption: RequestOptions,
        transitionOptions: DrawableTransitionOptions,
        callback: AuthorImageLoadListener.AuthorLoadCallback
    ) {
        if (url == null || url.isEmpty()) {
            Glide.with(AppContextHolder.app!!)
                .load(R.drawable.default_icon)
                .apply(requestOption)
                .transition(transitionOptions)
                .into(view)
            callback.onFailure()
            return
        }

        val placeholderResId = requestOption.getPlaceholderId()
        val placeholderRequest = Glide
            .with(AppContextHolder.app!!)
            .load(placeholderResId)
            .transition(transitionOptions)
            .apply(requestOption)

        var urlIndex = -1
        for (avatar in arrayList ?: ArrayList<Girl.AvatarBean>()) {
            if (url == avatar.url) {
                urlIndex = arrayList?.indexOf(avatar) ?: -1
            }
        }

        var errorResId = requestOption.getErrorId()
        if (errorResId == 0) {
            errorResId = R.drawable.default_icon
        }

        val errorRequest = Glide
            .with(AppContextHolder.app!!)
            .load(errorResId)
            .apply(requestOption)
            .transition(transitionOptions)

        val resolvedUrl = getInstance().resolveUrl(id ?: "0", url ?: "")
        val loader = Glide.with(AppContextHolder.app!!)

        val loadObj = if (resolvedUrl.startsWith("file:")) resolvedUrl else CoverUrlModel(resolvedUrl)
        loader.load(loadObj)
            .error(if (urlIndex == (arrayList?.size ?: -1)) errorRequest else null)
            .thumbnail(placeholderRequest)
            .listener(
                CallbackRetryListener(
                    this,
                    callback,
                    arrayList,
                    id,
                    view,
                    requestOption,
                    transitionOptions,
                    resolvedUrl,
                    id?.toLongOrNull() ?: 0L,
                    resolvedUrl,
                    null
                )
            )
            .apply(requestOption)
            .transition(transitionOptions)
            .into(view)
    }

    /**
     * Same flow as loadAvatar for a plain list of URL strings. It uses IconRetryListener, which
     * receives the resolved URL as its fallbackUrl.
     */
    fun loadAvatarUrls(
        url: String?,
        id: String?,
        arrayList: ArrayList<String>?,
        view: ImageView,
        requestOption: RequestOptions,
        transitionOptions: DrawableTransitionOptions
    ) {
        if (url == null || url.isEmpty()) {
            Glide.with(AppContextHolder.app!!)
                .load(R.drawable.default_icon)
                .apply(requestOption)
                .transition(transitionOptions)
                .into(view)
            return
        }

        val placeholderResId = requestOption.getPlaceholderId()
        val placeholderRequest = Glide
            .with(AppContextHolder.app!!)
            .load(placeholderResId)
            .apply(requestOption)
            .transition(transitionOptions)

        var urlIndex = -1
        for (iconUrl in arrayList ?: ArrayList<String>()) {
            if (url == iconUrl) {
                urlIndex = arrayList?.indexOf(iconUrl) ?: -1
            }
        }

        var errorResId = requestOption.getErrorId()
        if (errorResId == 0) {
            errorResId = R.drawable.default_icon
        }

        val errorRequest = Glide
            .with(AppContextHolder.app!!)
            .load(errorResId)
            .apply(requestOption)
            .transition(transitionOptions)

        // The index search above uses the raw url while the load uses this resolved one, and the
        // two differ once another URL has been cached for the author.
        val resolvedUrl = getInstance().resolveUrl(id ?: "0", url ?: "")

        val loader = Glide.with(AppContextHolder.app!!)
        val loadObj = if (resolvedUrl.startsWith("file:")) resolvedUrl else CoverUrlModel(resolvedUrl)
        loader.load(loadObj)
            .error(if (urlIndex == (arrayList?.size ?: -1)) errorRequest else null)
            .thumbnail(placeholderRequest)
            .listener(
                IconRetryListener(
                    this,
                    resolvedUrl,
                    arrayList,
                    id,
                    view,
                    requestOption,
                    transitionOptions,
                    id?.toLongOrNull() ?: 0L,
                    resolvedUrl,
                    null
                )
            )
            .apply(requestOption)
            .transition(transitionOptions)
            .into(view)
    }
}
