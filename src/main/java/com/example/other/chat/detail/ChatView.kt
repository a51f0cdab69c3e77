/*
 * Declares the view side of the chat detail contract, bound to ChatPresenter through BaseView.
 * Members with empty default bodies are optional hooks that an implementation can leave as no-ops.
 * The abstract ones, such as onMessageSent, showWhatsapp, showHistory, updateAuthor and the final
 * block, must be implemented. loadHistory and onHistoryLoaded have the same signatures as the
 * presenter's members of those names.
 */
package com.example.other.chat.detail

import com.example.config.base.BaseView
import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.HistoryListModel
import com.example.config.model.WhatsAppResponse
import com.example.config.model.gift.GiftModel

/**
 * 聊天详情页契约接口 - View
 */
interface ChatView : BaseView<ChatPresenter> {

    /**
     * If an implementation does not override this hook, the call has no effect.
     */
    fun showMessages(messages: List<ChatItem>, hasMore: Boolean) {}

    fun onMessageSent(message: ChatItem)

    fun showNewMessage(message: ChatItem)

    fun prependMessages(messages: List<ChatItem>, hasMore: Boolean) {}

    fun showChatCleared() {}

    fun showGiftSent(gift: GiftModel) {}

    fun appendMessages(messages: List<ChatItem>, hasMore: Boolean) {}

    fun hideLoading() {}

    fun hideProgress() {}

    fun showWhatsapp(whatsAppResponse: WhatsAppResponse)

    fun showEmptyView() {}

    fun showNetworkError() {}

    fun showEmpty() {}
    fun showContent() {}
    fun setRefreshing(refreshing: Boolean) {}
    /**
     * Kotlin's ArrayList is an alias of java.util.ArrayList, so this parameter and insertHistory's
     * have the same type.
     */
    fun showHistory(history: ArrayList<ChatItem>)

    fun updateAuthor(girl: Girl)

    // The members below are the ones ChatDetailActivity implements and its presenter calls.
    fun sendLike()
    fun setTranslateIcon(translate: Boolean)
    fun showNoCoinPopu()
    fun loadHistory(authorId: String?, data: Int?)
    fun translateOff()
    fun translateOn()
    fun onHistoryLoaded(authorId: String?, msgId: Int, seen: HistoryListModel)
    fun openImagePicker()
    fun notifyListChanged()
    fun addMessage(msg: ChatItem)
    fun replaceMessages(itemList: MutableList<ChatItem>, needRefresh: Boolean)
    fun insertHistory(historyList: java.util.ArrayList<ChatItem>)
    fun insertLatestMsg(data: MutableList<ChatItem>, needRefresh: Boolean)
    fun appendLatestMsg(data: MutableList<ChatItem>, needRefresh: Boolean)
    fun onGiftSent(gift: GiftModel)
    fun refreshCoins()
    fun updateMessage(msg: ChatItem)
}
