package com.example.other.newplay.play

/** The extras PlayActivityNew reads: the posts, their girl, her lock, the post to start on. */
object PlayBundleKeys {
    fun videosKey() = "play_videos"
    fun girlKey() = "play_girl"
    fun lockedKey() = "play_locked"
    fun indexKey() = "play_index"
    fun authorIdKey() = "play_author_id"
    fun authorTypeKey() = "play_author_type"
}
