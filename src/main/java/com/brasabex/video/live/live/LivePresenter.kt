package com.brasabex.video.live.live

import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.HistoryListModel
import com.example.config.model.VideoCallBean
import com.example.config.model.gift.GiftModel

/**
 * Contract for the live screen's logic: chat, history paging, gifts and the video call.
 */
interface LivePresenter {
    fun start()
    fun release()
    fun getMessageCount(): Int
    fun showMessage(msg: ChatItem)
    fun isLoading(): Boolean
    fun canSend(): Boolean
    fun getGender(): String
    fun onReceiveMessage(chatMsg: ChatItem)
    fun requestHistory(authorId: String?, page: Int, historyList: HistoryListModel)
    fun refresh()
    fun setAuthorId(authorId: String)
    fun sendGift(gift: GiftModel)
    /**
     * Callers may omit isRefresh; it then defaults to false.
     */
    fun loadHistory(authorId: String,isRefresh: Boolean = false)
    fun endCall()
    fun getGirls(): ArrayList<Girl>
    fun requestVideoCall(authorId: String)
    fun getVideoCallInfo(): VideoCallBean?
    fun reportUser(authorId: String)
    fun followUser(authorId: String?)
    fun startVideoCall()
    fun stopVideoCall()
    fun switchCamera()
    fun onCallEnd()
    /**
     * messageType may be null.
     */
    fun sendMessage(text: String?, messageType: Int?)
}
