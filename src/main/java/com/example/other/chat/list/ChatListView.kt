/*
 * Contract the chat list's presenter drives: show rows, end loading, report an error.
 */
package com.example.other.chat.list

import com.example.config.base.BaseView
import com.example.config.model.MsgList

interface ChatListView : BaseView<ChatListPresenter> {
    fun showChatList(itemList: List<MsgList.ItemList>)
    fun hideLoading()
    fun showError()
}
