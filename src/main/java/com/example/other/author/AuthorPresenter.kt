package com.example.other.author

import com.example.config.model.Girl
import com.example.config.model.Video

/**
 * Presenter operations for the author page; getGirl is the profile currently shown (null until
 * loaded). showPayPrompt loads an author's page by id, showCoverAt a chat girl's by udid,
 * showContact likes her, openLink unlocks her private posts.
 */
interface AuthorPresenter {
    fun getGirl(): Girl?
    fun getWhatsapp(authorId: String?)
    fun playVideo(video: Video, index: Int)
    fun showCoverAt(udid: String, index: Int)
    fun showContact(authorId: String?, nickname: String)
    fun copyToClipboard(text: String?)
    fun openLink(authorId: String?)
    fun showGirlInfo(girl: Girl)
    fun showPayPrompt(authorId: String?, videoId: String)
    fun showEmptyState()
}
