/*
 * Runs HomeActivity against the stub server. It waits until the guide overlay is showing, grants
 * 137 coins to this device on the server, refetches the config and waits for the home's coin
 * counter to show them. One touch on the guide hides it. A second HomeActivity built in the same
 * test must not show the guide.
 */
package lover.heart.date.sweet.sweetdate.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.livechat.videochat.ukulive.R
import com.livechat.videochat.ukulive.StubServer
import lover.heart.date.sweet.sweetdate.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home's own coin counter and its first-use guide over the Call page. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        /**
         * Each test class gets a fresh server with empty state.
         */
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun homeShowsTheStoredBalanceAndItsGuideOnlyOnTheFirstOpen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val guide = home.findViewById<View>(R.id.guide_layout)
        // await runs the main looper until both the tip view exists and the guide has become
        // visible.
        StubServer.await { home.findViewById<View>(R.id.msg_tip) != null && guide.visibility == View.VISIBLE }
        // The grant uses the app's own device id, so the coins land on the user the app fetches.
        StubServer.call("POST", "/test/grant", "deviceId=${DeviceIdHolder.getDeviceId()}&coins=137")
        // Refetching pulls the new balance, which reaches the counter on the main thread, hence
        // the await below.
        CommonConfig.getInstance().fetchConfig()
        // Only direct children of the viewpager's grandparent are searched, so the home's own
        // coin_layout is taken and not one inside a page.
        val root = home.findViewById<ViewGroup>(R.id.viewpager).parent.parent as ViewGroup   // the home's own counter
        val coins = (0 until root.childCount).map(root::getChildAt).first { it.id == R.id.coin_layout }
            .findViewById<TextView>(R.id.coin_num)
        StubServer.await { coins.text.toString() == "137" }

        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (10, 10) is all it takes to dismiss the guide.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.GONE, guide.visibility)

        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waiting for match_girl lets the new home settle before its guide is checked, so a late
        // show would still be caught.
        StubServer.await { again.findViewById<View>(R.id.match_girl).visibility == View.VISIBLE }
        assertEquals(View.GONE, again.findViewById<View>(R.id.guide_layout).visibility)
    }
}
