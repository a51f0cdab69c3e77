package com.example.other.author

import com.example.config.model.Girl
import com.example.config.model.Video

/**
 * Presenter operations for the author page; getGirl is the profile currently shown (null until
 * loaded or set through setGirl). loadAuthor loads an author's page by id, loadChatGirl a chat
 * girl's by udid, like likes her, unlockPosts unlocks her private posts and cancelRequests drops
 * the answers still on their way.
 */
interface AuthorPresenter {
    fun getGirl(): Girl?
    fun getWhatsapp(authorId: String?)
    fun playVideo(video: Video, index: Int)
    fun loadChatGirl(udid: String, index: Int)
    fun like(authorId: String?, nickname: String)
    fun copyToClipboard(text: String?)
    fun unlockPosts(authorId: String?)
    fun setGirl(girl: Girl)
    fun loadAuthor(authorId: String?, videoId: String)
    fun cancelRequests()
}
