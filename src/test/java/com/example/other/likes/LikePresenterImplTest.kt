/*
 * Tests LikePresenterImpl against StubServer through a LikeView that only records calls: each
 * shown page as its list of author ids, each empty-state call and each hideRefresh call. Twelve
 * likes give one full page of 10 and a short page of 2. After the short page, loadMore must stop
 * asking the server, and refresh must start again from the first page.
 */
package com.example.other.likes

import com.example.config.NetworkHub
import com.example.config.model.Girl
import com.livechat.videochat.ukulive.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paging of the "I like" list: 10 a page, a short page ends it, a refresh starts over. */
@RunWith(RobolectricTestRunner::class)
class LikePresenterImplTest {

    @Before
    fun start() {
        StubServer.start()
    }

    @After
    fun stop() = StubServer.stop()

    private val pages = mutableListOf<List<String?>>()
    private var empties = 0
    private var idle = 0
    private val view = object : LikeView {
        override lateinit var presenter: LikePresenter
        override fun hideRefresh() { idle++ }
        // Each showData call adds one page entry, so pages.size counts completed loads.
        override fun showData(data: List<Girl>) { pages += data.map { it.authorId } }
        override fun showEmpty() { empties++ }
    }

    @Test
    fun aFullPageAsksForTheNextAShortOneEndsPagingAndRefreshStartsOver() {
        (1001..1012).forEach { NetworkHub.getApi().like("$it").blockingFirst() }
        val presenter = LikePresenterImpl(view)
        presenter.refresh()
        StubServer.await { pages.size == 1 }
        // The newest like, 1012, comes first.
        assertEquals("1012", pages[0][0])
        presenter.loadMore()
        StubServer.await { pages.size == 2 }
        assertEquals(listOf("1002", "1001"), pages[1])
        assertEquals(20, presenter.getItemCount())

        val before = idle
        // No wait is needed here: once a short page has ended paging, loadMore only calls
        // hideRefresh before returning and adds no page.
        presenter.loadMore()
        assertEquals(before + 1, idle)
        assertEquals(2, pages.size)

        presenter.refresh()
        StubServer.await { pages.size == 3 }
        // After a refresh the first page is full again with 10 items, and the empty state was
        // never shown.
        assertEquals(10, pages[2].size)
        assertEquals(0, empties)
    }
}
