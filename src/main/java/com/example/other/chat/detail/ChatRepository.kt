package com.example.other.chat.detail

import com.example.config.model.ChatItem
import com.example.config.model.ChatItemDao
import com.example.config.model.util.GreenDaoManager

/**
 * The chat screen's data: the messages stored on the device (greenDAO table CHAT_ITEM, filed under
 * the profile's id in dbAuthorId). The backend calls go through NetworkHub in ChatPresenterImpl.
 */
class ChatRepository private constructor() {

    private val dao: ChatItemDao
        get() = GreenDaoManager.getInstance().getmDaoSession().chatItemDao

    /** The conversation with one profile, oldest first. */
    fun messages(authorId: String): List<ChatItem> =
        dao.queryBuilder()
            .where(ChatItemDao.Properties.DbAuthorId.eq(authorId))
            .orderAsc(ChatItemDao.Properties.SendTime, ChatItemDao.Properties.Id)
            .build()
            .list()

    fun save(item: ChatItem) {
        dao.insertOrReplace(item)
    }

    fun delete(item: ChatItem) {
        dao.delete(item)
    }

    companion object {
        private val holder by lazy { ChatRepository() }

        @JvmStatic
        fun getInstance(): ChatRepository = holder
    }
}
