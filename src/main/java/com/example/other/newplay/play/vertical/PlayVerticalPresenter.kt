package com.example.other.newplay.play.vertical

import com.example.config.model.gift.GiftModel

interface PlayVerticalPresenter {
    /** The next page of recommended girls. */
    fun loadData()

    /** Sends gift to the girl id (her author id or udid) of the given type, in chat chatId. */
    fun sendGift(id: String?, type: String?, gift: GiftModel, chatId: Int)
}
