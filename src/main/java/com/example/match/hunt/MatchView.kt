package com.example.match.hunt

import com.example.config.model.Girl
import com.example.config.model.WhatsAppResponse

/** The hunt screen as its presenter sees it. */
interface MatchView<T> {
    fun setPresenter(presenter: T)

    fun showGirls(girls: ArrayList<Girl>, append: Boolean)

    fun showMessage(msg: String)

    fun showWhatsapp(resp: WhatsAppResponse)
}
