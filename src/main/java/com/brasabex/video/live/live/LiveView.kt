/*
 * Defines what the presenter can ask the live screen to do: show or hide loading, show a matched
 * girl or open her chat, display messages and history pages, and show likes, the store, free
 * matches and call info.
 */
package com.brasabex.video.live.live

import com.example.config.base.BaseView
import com.example.config.model.ChatItem
import com.example.config.model.VideoCallBean

interface LiveView<T> : BaseView<LivePresenter> {
    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun showMatchedGirl(videoCallBean: VideoCallBean)

    fun openMatchChat(videoCallBean: VideoCallBean)

    fun appendMessages(messages: MutableList<ChatItem>, hasMore: Boolean)

    fun appendMessage(message: ChatItem)

    fun showGiftButton()

    fun showHistory(historyList: ArrayList<ChatItem>)

    fun showMoreMessages(messages: MutableList<ChatItem>, hasMore: Boolean)

    fun showLiked()

    fun offerStore()

    fun showNobodyMatched()

    fun showFreeMatchesLeft(count: Int)

    fun showCallInfo(callInfo: VideoCallBean)
}
