package com.example.other.author

import com.example.config.model.Girl
import com.example.config.model.Video

/**
 * Screen operations the author page exposes; girl is the profile currently being shown.
 */
interface AuthorView {
    val girl: Girl
    fun getWhatsapp(number: String)
    fun playVideo(video: Video, index: Int)
    fun showCoverAt(coverUrl: String, index: Int)
    fun showContact(label: String, value: String)
    fun copyToClipboard(text: String)
    fun openLink(url: String)
    fun showGirlInfo(girl: Girl)
    fun showPayPrompt(title: String, subtitle: String)
    fun showEmptyState()
}
