/*
 * Turns the launch extras into one Girl per post and hands that list, with the start position, to
 * PlayVerticalFragment, which runs the pager from then on.
 */
package com.example.other.newplay.play

import android.os.Bundle
import com.example.config.CommonConfig
import com.example.config.base.BasePayActivity
import com.example.config.model.Girl
import com.example.config.model.PlayVideos
import com.example.other.R
import com.example.other.newplay.play.vertical.PlayVerticalFragment

/**
 * A girl's posts in the vertical pager, from the tapped one on. Each post is a page of her own;
 * while she is locked, the posts from CommonConfig.reviewLevel on stay behind the lock cover.
 */
class PlayActivityNew : BasePayActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_detail_activity)
        // On recreation the fragment manager restores the fragment it already holds, so the pages
        // are not rebuilt or replaced.
        if (savedInstanceState != null) return
        val extras = intent.extras ?: Bundle()
        val girl = extras.getSerializable(PlayBundleKeys.girlKey()) as Girl?
        val locked = extras.getBoolean(PlayBundleKeys.lockedKey(), false)
        val videos = (extras.getSerializable(PlayBundleKeys.videosKey()) as PlayVideos?)?.videos ?: ArrayList()
        val pages = ArrayList<Girl>()
        videos.forEachIndexed { index, video ->
            val page = Girl()
            // The id comes from the girl when one was passed, else from the author-id extra; the
            // type below takes the extra first instead.
            page.authorId = girl?.authorId ?: extras.getString(PlayBundleKeys.authorIdKey())
            page.udid = girl?.udid
            page.nickname = girl?.nickname
            page.avatarList = girl?.avatarList
            page.type = extras.getString(PlayBundleKeys.authorTypeKey()) ?: girl?.type
            // Example: locked true and reviewLevel 2 leave posts 0 and 1 open and lock post 2
            // onward; locked false opens every post.
            page.locked = locked && index >= CommonConfig.getInstance().reviewLevel
            page.video = video.type == "video"
            page.resourceList = arrayListOf(Girl.Resource().apply {
                coverList = video.coverList
                playUrlList = video.playUrlList ?: ArrayList()
            })
            pages.add(page)
        }
        val args = Bundle()
        args.putSerializable(PlayVerticalFragment.getGirlListKey(), pages)
        // The start index counts into pages, one per post, and defaults to the first.
        args.putInt(PlayVerticalFragment.getCurrentPosKey(), extras.getInt(PlayBundleKeys.indexKey(), 0))
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PlayVerticalFragment.newInstance(args))
            .commitNow()
    }
}
