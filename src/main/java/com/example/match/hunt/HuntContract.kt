package com.example.match.hunt

/** What the hunt screen asks of its presenter. */
interface HuntContract {
    fun likeGirl(authorId: String, authorName: String)

    fun loadGirls()

    fun detach()

    fun getWhatsapp(authorId: String)
}
