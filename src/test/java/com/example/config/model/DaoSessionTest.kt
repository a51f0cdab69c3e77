package com.example.config.model

import android.app.Application
import com.example.config.AppContextHolder
import com.example.config.model.util.GreenDaoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoSessionTest {

    private fun message(id: Long?, peer: String, text: String) = ChatItem().apply {
        this.id = id
        dbAuthorId = peer
        fromId = peer
        msgType = "text"
        content = "{\"type\":\"text\",\"text\":\"$text\"}"
        sendTime = 1000L * (id ?: 0L)
    }

    @Test
    fun chatHistoryIsStoredPerAuthorAndReadBackInIdOrder() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val session = GreenDaoManager.getInstance().getmDaoSession()
        val dao = session.chatItemDao
        // A history page as the chat job stores it (newest first), plus another author's message.
        listOf(message(15, "7", "c"), message(12, "7", "b"), message(10, "7", "a"), message(11, "8", "x"))
            .forEach { dao.insertOrReplace(it) }
        // The translation job stores the same message again with its translation.
        dao.insertOrReplace(message(12, "7", "b").apply { translateStr = "hola"; isSwitchStatus = true })

        val list = dao.queryBuilder().where(ChatItemDao.Properties.DbAuthorId.eq("7"))
            .orderAsc(ChatItemDao.Properties.Id).build().list()
        assertEquals(listOf(10L, 12L, 15L), list.map { it.id })
        assertEquals("hola", list[1].translateStr)
        assertTrue(list[1].isSwitchStatus)
        assertEquals(12000L, list[1].sendTime)

        // A message sent from here has no id yet and gets the next row id.
        val sent = message(null, "7", "d")
        dao.insertOrReplace(sent)
        assertEquals(16L, sent.id)

        // Free messages used: the author id is appended once per message (fe_data).
        val info = UserChatInfo().apply { fe_data = arrayListOf("7", "7", "a,\"b\"") }
        session.userChatInfoDao.insertOrReplace(info)
        session.userChatInfoDao.detachAll()
        val loaded = session.userChatInfoDao.load(info.id)
        assertEquals(arrayListOf("7", "7", "a,\"b\""), loaded.fe_data)
        assertNull(loaded.le_data)

        // A locked photo's body keeps its cover (the blurred preview) through its own table.
        val photo = ChatContentModel().apply { type = "image"; isLocked = true; cover = "http://h/c.png" }
        session.chatContentModelDao.insert(photo)
        session.chatContentModelDao.detachAll()
        assertEquals("http://h/c.png", session.chatContentModelDao.load(photo.id).cover)
    }

    @Test
    fun serverCopiesOfShownMessagesAndKnownGirlsAreRemovedByEquality() {
        val shown = arrayListOf(message(10, "7", "a"), message(12, "7", "b"), message(null, "7", "local"))
        val batch = arrayListOf(message(12, "7", "b"), message(13, "7", "c"), message(null, "7", "local"))
        batch.removeAll(shown)
        assertEquals(listOf(13L, null), batch.map { it.id })

        val girls = arrayListOf(Girl("5", "Ann"), Girl("6", "Bea"))
        girls.removeAll(listOf(Girl("5", "Ann again")))
        assertEquals(listOf("6"), girls.map { it.authorId })
    }
}
