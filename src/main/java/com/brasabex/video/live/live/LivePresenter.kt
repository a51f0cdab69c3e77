/*
 * Defines the operations the live screen asks of its presenter. They cover starting and stopping
 * matching, sending and receiving chat messages, loading paged history, sending gifts, liking a
 * matched girl, and handling the video call and camera. It also exposes the free message and coin
 * checks used before chatting.
 */
package com.brasabex.video.live.live

import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.HistoryListModel
import com.example.config.model.VideoCallBean
import com.example.config.model.gift.GiftModel

interface LivePresenter {
    fun startMatching()
    fun release()
    fun getMessageCount(): Int
    fun sendMessage(msg: ChatItem)
    fun useFreeMessage(): Boolean
    fun hasCoinsForChat(): Boolean
    fun getGender(): String
    fun onReceiveMessage(chatMsg: ChatItem)
    fun requestHistory(authorId: String?, page: Int, historyList: HistoryListModel)
    fun refresh()
    fun setAuthorId(authorId: String)
    fun sendGift(gift: GiftModel)
    /**
     * When isRefresh is left out it defaults to false, so a caller passing only authorId gets the
     * non-refresh path.
     */
    fun loadHistory(authorId: String,isRefresh: Boolean = false)
    fun likeMatchedGirl()
    fun getGirls(): ArrayList<Girl>
    fun setCurrentGirl(authorId: String)
    fun getVideoCallInfo(): VideoCallBean?
    fun setMatchArea(area: String)
    fun setLimitType(limit: String?)
    fun stopMatching()
    fun requestMatch()
    fun switchCamera()
    fun onCallEnd()
    /**
     * chatId may be null.
     */
    fun fetchHistory(authorId: String?, chatId: Int?)
}
