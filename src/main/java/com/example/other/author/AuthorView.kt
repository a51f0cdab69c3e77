package com.example.other.author

import com.example.config.base.BaseView
import com.example.config.model.Girl
import com.example.config.model.Video
import com.example.config.model.WhatsAppResponse

/**
 * Presenter-facing view for the author page: the profile, the like's outcome, the unlocked
 * posts, an empty post list, and pushes of girl, video and WhatsApp data.
 */
interface AuthorView : BaseView<AuthorPresenter> {
    fun showLiked()
    fun showLikeFailed()
    fun showProfile()
    fun showNoVideos()
    fun showWhatsapp(response: WhatsAppResponse)
    fun showToast(message: String)
    fun onVideoSelected(video: Video, index: Int)
    fun showUnlocked(girl: Girl)
    fun updateGirl(girl: Girl)
    fun showVideos(videos: ArrayList<Video>)
}
