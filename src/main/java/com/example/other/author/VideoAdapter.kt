/*
 * Shows an author's videos and pictures in a RecyclerView and passes taps back through
 * VideoActionListener. While the girl is locked only five rows show, and rows from CommonConfig's
 * reviewLevel onward get a mask, a lock and a blurred cover. Covers come from each video's
 * coverList: after a failed load, a listener posts a load of the next cover 100 ms later until the
 * list runs out. The blurred path uses loadCover and CoverRetryListener; the plain path uses
 * loadCoverFallback and CoverFallbackListener. setGirl and setGirlData rebind all rows, and
 * appendVideos adds rows at the end.
 */
package com.example.other.author

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.config.AppContextHolder
import com.example.config.CommonConfig
import com.bumptech.glide.Glide
import com.example.config.ImageLoadListener
import com.example.config.ThreadUtils
import com.example.config.model.Girl
import com.example.config.model.Video
import com.example.config.setSingleClickListener
import com.example.config.view.BlurTransformation
import com.example.other.R

class VideoAdapter(
    videoList: ArrayList<Video>,
    girl: Girl,
    val callback: VideoActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface VideoActionListener {
        fun onVideoClicked(video: Video, index: Int)
        fun onPictureClicked(video: Video, index: Int)
    }

    private val videoList: ArrayList<Video> = videoList
    private var girl: Girl = girl

    /**
     * index is the position of url in covers and becomes the listener's retryCount. A null or
     * empty url or covers list loads nothing.
     */
    private fun loadCover(url: String?, covers: ArrayList<String>?, id: Long?, holder: VideoViewHolder, index: Int) {
        if (url.isNullOrEmpty()) return
        if (covers.isNullOrEmpty()) return
        val context = AppContextHolder.getContext()!!
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(AppContextHolder.getContext())))
            .listener(CoverRetryListener(this, index, covers, id, holder, url, id ?: 0L, url, null))
            .into(holder.cover)
    }

    /**
     * retryCount is the covers index of the load this listener watches. The id (0 when null) and
     * the url go to ImageLoadListener as position and key.
     */
    private class CoverRetryListener(
        private val adapter: VideoAdapter,
        private val retryCount: Int,
        private val covers: ArrayList<String>,
        private val id: Long?,
        private val holder: VideoViewHolder,
        url: String,
        position: Long,
        key: String,
        callback: ImageLoadListener.OnLoadCallback?
    ) : ImageLoadListener(position, key, callback) {

        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            val nextIndex = retryCount + 1
            // Example with three covers: failures at 0 and 1 schedule indexes 1 and 2. A failure
            // at 2 gives nextIndex 3, and returning false ends the chain.
            if (covers.size <= nextIndex) {
                return false
            }
            // Each retry is a new load with its own listener whose retryCount is nextIndex, so the
            // chain advances one cover per failure.
            ThreadUtils.postDelayed(Runnable {
                adapter.loadCover(covers[nextIndex], covers, id, holder, nextIndex)
            }, 100L)
            return super.onLoadFailed(e, model, target, isFirstResource)
        }
    }

    /**
     * This follows the same chain as loadCover without the blur; the listener works out its own
     * place in covers from the url.
     */
    private fun loadCoverFallback(url: String?, covers: ArrayList<String>?, id: Long?, holder: VideoViewHolder) {
        if (url.isNullOrEmpty()) return
        if (covers.isNullOrEmpty()) return
        val context = AppContextHolder.getContext()!!
        Glide.with(context)
            .load(url)
            .listener(CoverFallbackListener(this, covers, id, holder, url, id ?: 0L, url, null))
            .into(holder.cover)
    }

    private class CoverFallbackListener(
        private val adapter: VideoAdapter,
        private val covers: ArrayList<String>,
        private val id: Long?,
        private val holder: VideoViewHolder,
        url: String,
        position: Long,
        key: String,
        callback: ImageLoadListener.OnLoadCallback?
    ) : ImageLoadListener(position, key, callback) {

        /**
         * This starts at the position of this listener's url in covers. After the increment it is
         * the index of the cover to retry.
         */
        private var retryCount = covers.lastIndexOf(url)

        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // Example: with covers [a, b], when a fails retryCount goes from 0 to 1 and b is
            // posted. When b fails, its own listener goes from 1 to 2 and returns false.
            retryCount++
            if (covers.size <= retryCount) {
                return false
            }
            ThreadUtils.postDelayed(Runnable {
                adapter.loadCoverFallback(covers[retryCount], covers, id, holder)
            }, 100L)
            return super.onLoadFailed(e, model, target, isFirstResource)
        }
    }

    /**
     * Example: 4 rows plus 3 new videos notify an insert of 3 rows at position 4. While the girl
     * is locked the count stays capped at 5, so the notified range can be empty even though the
     * list grew.
     */
    fun appendVideos(newVideos: ArrayList<Video>) {
        val oldCount = itemCount
        videoList.addAll(newVideos)
        notifyItemRangeInserted(oldCount, itemCount - oldCount)
    }

    /**
     * A new girl can change both the row cap and which rows are masked, so every row is rebound.
     */
    fun setGirlData(girl: Girl) {
        this.girl = girl
        notifyDataSetChanged()
    }

    fun setGirl(girl: Girl) {
        this.girl = girl
        notifyDataSetChanged()
    }

    /**
     * Example: 8 videos show 5 rows while locked and 8 once unlocked.
     */
    override fun getItemCount(): Int {
        if (girl.locked) {
            if (videoList.size > 5) {
                return 5
            }
            return videoList.size
        }
        return videoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's adapter position, not the position argument, indexes the list and is passed
        // to the callbacks.
        val index = holder.getAdapterPosition()
        val video = videoList[index]
        holder as VideoViewHolder
        // Example: with the girl locked, reviewLevel 2 and 5 rows, rows 0 and 1 take the plain
        // branch and rows 2 to 4 are masked. Here both the icon and the cover route taps by type,
        // and types other than picture and video get no action.
        if (girl.locked && index >= CommonConfig.instance.reviewLevel) {
            holder.mask.visibility = View.VISIBLE
            holder.lock.visibility = View.VISIBLE
            holder.icon.setSingleClickListener {
                if (video.type == "picture") {
                    callback.onPictureClicked(video, index)
                } else if (video.type == "video") {
                    callback.onVideoClicked(video, index)
                }
            }
            holder.cover.setSingleClickListener {
                if (video.type == "picture") {
                    callback.onPictureClicked(video, index)
                } else if (video.type == "video") {
                    callback.onVideoClicked(video, index)
                }
            }
            loadCover(
                video.coverList?.firstOrNull(),
                video.coverList,
                video.id.toLong(),
                holder,
                0
            )
        } else {
            // Mask and lock are hidden explicitly because a recycled holder may still show them
            // from a locked row.
            holder.mask.visibility = View.GONE
            holder.lock.visibility = View.GONE
            if (video.type == "picture") {
                holder.icon.visibility = View.GONE
                holder.cover.setSingleClickListener {
                    callback.onPictureClicked(video, index)
                }
            } else if (video.type == "video") {
                holder.icon.setImageResource(R.drawable.coin_play)
                holder.icon.setSingleClickListener {
                    callback.onVideoClicked(video, index)
                }
                holder.cover.setSingleClickListener {
                    callback.onVideoClicked(video, index)
                }
                holder.icon.visibility = View.VISIBLE
            }
            loadCoverFallback(
                video.coverList?.firstOrNull(),
                video.coverList,
                video.id.toLong(),
                holder
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return VideoViewHolder(inflater.inflate(R.layout.item_video, parent, false))
    }
}
