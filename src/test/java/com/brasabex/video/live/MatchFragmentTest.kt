/*
 * Robolectric tests that put a fragment into a bare FragmentActivity and wait until the match_girl
 * view is visible, which happens only after the server has answered. Then they check what the
 * fragment shows. StubServer runs for the whole class. After each test the default locale is
 * restored and StubServer.start() is called again, so a locale set in one test does not reach the
 * next.
 */
package com.brasabex.video.live

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.livechat.videochat.ukulive.StubServer
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Call and Love tabs ask the backend stand-in for a match and show the girl. */
@RunWith(RobolectricTestRunner::class)
class MatchFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    private val locale = Locale.getDefault()

    @After
    fun reset() {
        Locale.setDefault(locale)
        StubServer.start()
    }

    private fun show(fragment: Fragment): MatchFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the wait
        // begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Both tests cast to MatchFragment, so LoveFragment has to be a MatchFragment subclass for
        // the second test to pass this line.
        val tab = fragment as MatchFragment
        StubServer.await { tab.requireView().findViewById<View>(R.id.match_girl).visibility == View.VISIBLE }
        return tab
    }

    @Test
    fun callTabShowsTheMatchedGirl() {
        val tab = show(MatchFragment.newInstance())
        assertEquals("Mila, 23", tab.requireView().findViewById<TextView>(R.id.match_name).text.toString())
        // Once a match is shown, the status view must be GONE.
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.match_status).visibility)
    }

    @Test
    fun loveTabMatchesAGirlOfTheUsersCountry() {
        Locale.setDefault(Locale.UK)
        val tab = show(LoveFragment.newInstance())
        // Locale.UK has the country code GB, so the match must follow the user's country and not a
        // fixed value.
        assertEquals("GB", tab.matched!!.locale)
    }
}
