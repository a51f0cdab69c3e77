package com.example.other.chat.detail

import com.example.config.base.BaseView
import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.WhatsAppResponse
import com.example.config.model.gift.GiftModel

/**
 * 聊天详情页契约接口 - View
 */
interface ChatView : BaseView<ChatPresenter> {

    fun showMessages(messages: List<ChatItem>, hasMore: Boolean)

    fun onMessageSent(message: ChatItem)

    fun showNewMessage(message: ChatItem)

    fun prependMessages(messages: List<ChatItem>, hasMore: Boolean)

    fun showChatCleared()

    fun showGiftSent(gift: GiftModel)

    fun appendMessages(messages: List<ChatItem>, hasMore: Boolean)

    fun hideLoading()

    fun hideProgress()

    fun showWhatsapp(whatsAppResponse: WhatsAppResponse)

    fun showEmptyView()

    fun showNetworkError()

    fun showEmpty()
    fun showContent()
    fun setRefreshing(refreshing: Boolean)
    fun showHistory(history: ArrayList<ChatItem>)

    fun updateAuthor(girl: Girl)
}
