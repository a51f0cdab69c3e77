package com.example.other.author

import com.example.config.base.BaseView
import com.example.config.model.Girl
import com.example.config.model.Video
import com.example.config.model.WhatsAppResponse

/**
 * Presenter-facing view for the author page, with loading and error states and pushes of girl,
 * video and WhatsApp data.
 */
interface AuthorView : BaseView<AuthorPresenter> {
    fun showLoading()
    fun showError()
    fun hideLoading()
    fun refreshGirl()
    fun showWhatsapp(response: WhatsAppResponse)
    fun showToast(message: String)
    fun onVideoSelected(video: Video, index: Int)
    fun showGirlDetail(girl: Girl)
    fun updateGirl(girl: Girl)
    fun showVideos(videos: ArrayList<Video>)
}
