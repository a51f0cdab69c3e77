/*
 * Declares the presenter side of the chat detail screen's view/presenter contract. ChatView is
 * typed to a ChatPresenter through BaseView and calls these members to send text, gifts and paid
 * messages, load history and authors, request WhatsApp, toggle translation and manage the
 * lifecycle. Several names come in more than one overload, such as loadHistory, sendMessage and
 * loadAuthor, so callers choose by argument list. The interface itself sets no order between
 * start, destroy, stopLoop and release.
 */
package com.example.other.chat.detail

import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.HistoryListModel
import com.example.config.model.gift.GiftModel

/**
 * 聊天详情页契约接口 - Presenter
 */
interface ChatPresenter {

    val chatId: String

    val messageCount: Int

    val loadedCount: Int

    fun sendText(content: String)

    fun resendMessage(message: ChatItem)

    fun markMessageRead(message: ChatItem)

    fun deleteMessage(message: ChatItem)

    fun clearChat()

    fun hasMoreMessages(): Boolean

    fun sendGift(giftModel: GiftModel)

    fun getWhatsapp(authorId: String)

    fun updateStatus(authorId: String, onlineStatus: Int?)

    fun reconnect()

    fun canSendMessage(): Boolean

    /**
     * Takes a non-null authorId, a page and a HistoryListModel, unlike the nullable two-argument
     * loadHistory further down.
     */
    fun loadHistory(authorId: String, page: Int, historyListModel: HistoryListModel)

    fun refreshList()

    fun isLoading(): Boolean

    fun loadAuthor(authorId: String)

    fun updateGirl(girl: Girl)

    /**
     * Takes the text content as well as the item, separate from the one-argument sendMessage
     * below.
     */
    fun sendMessage(content: String, message: ChatItem)

    fun setLoading(loading: Boolean)

    fun reportUser(authorId: String, reason: String)

    fun start()

    fun destroy()

    fun loadMore()

    fun loadGifts()

    fun markAllRead()

    fun refreshAuthor()

    // The members below are the ones ChatDetailActivity and its helper classes call.
    fun stopLoop()
    fun release()
    fun toggleTranslate()
    fun isTranslateOn(): Boolean
    fun getSource(): Int
    fun markLiked()
    fun startAutoReply()
    fun sendMessage(msg: ChatItem)
    fun sendPaidMessage(msg: ChatItem)
    fun loadHistory(authorId: String?, data: Int?)
    fun onHistoryLoaded(authorId: String?, msgId: Int, seen: HistoryListModel)
    fun getBuyReason(): String
    fun isFreeChat(): Boolean
    fun isChatUnlocked(): Boolean
    fun getRemainTimes(): Int
    fun choosePhoto()
    fun updateMessage(msg: ChatItem)
    fun setNeedRefresh(needRefresh: Boolean)
    fun refresh()
    fun loadMessages(chatType: String)
    fun loadLatestMessages()
    fun onNewMessage(x: String)
    fun setGirl(girl: Girl)
    fun loadAuthor()
    fun likeGirl()
    fun replaceMessage(authorId: String, msg: ChatItem)
    fun logEvent(key: String, chatType: String)
}
