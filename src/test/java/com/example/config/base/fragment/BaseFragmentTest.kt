/*
 * Checks two things about a BaseFragment subclass: it hears RxBus events tagged SWITCH_PAGE only
 * while it lives, and its loadData runs once. The nested Tab records each page it is sent and
 * counts its loads. The test adds Tab to a Robolectric FragmentActivity and posts one event before
 * the activity is destroyed and one after. It idles the main looper after each post, because the
 * subscriber is declared to run on the main thread.
 */
package com.example.config.base.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    class Tab : BaseFragment() {
        val events = ArrayList<String>()
        var loads = 0

        override fun loadData() {
            loads++
        }

        @Subscribe(tags = [Tag("SWITCH_PAGE")], thread = EventThread.MAIN_THREAD)
        fun onSwitch(page: String) {
            events += page
        }
    }

    @Test
    fun aFragmentHearsItsBusEventsWhileItLivesAndLoadsOnceWhenFirstShown() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tab = Tab()
        controller.get().supportFragmentManager.beginTransaction().add(tab, "tab").commitNow()

        RxBus.get().post("SWITCH_PAGE", "2")
        shadowOf(Looper.getMainLooper()).idle()
        // A pause and resume after the first showing must not call loadData again, so the count
        // checked below stays at 1.
        controller.pause().resume()
        assertEquals(listOf("2"), tab.events)
        assertEquals(1, tab.loads)

        // Once the activity is destroyed, the post of "3" must not reach onSwitch, so events still
        // holds only "2".
        controller.pause().stop().destroy()
        RxBus.get().post("SWITCH_PAGE", "3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("2"), tab.events)
    }
}
