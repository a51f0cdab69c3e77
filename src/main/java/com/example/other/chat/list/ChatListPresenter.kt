package com.example.other.chat.list

interface ChatListPresenter {
    /** Loads the conversations from [offset]; 0 reloads the list from the top. */
    fun loadChatList(offset: Int)

    /** Stops the polling once the list page is gone. */
    fun release()
}
