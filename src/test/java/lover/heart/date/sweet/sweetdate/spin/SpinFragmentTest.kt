/*
 * Adds SpinFragment to a bare FragmentActivity and waits until the girl list from the stub server
 * is in CommonConfig. It then presses spin_go and runs the looper until a start is recorded. It
 * checks that the item under the wheel's centre is marked as landed and that an
 * AuthorDetailActivity start is tagged as coming from the spin. That start must also carry one of
 * the loaded ids.
 */
package lover.heart.date.sweet.sweetdate.spin

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.config.CommonConfig
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.livechat.videochat.ukulive.StubServer
import java.time.Duration
import lover.heart.date.sweet.sweetdate.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Spin turns the wheel, stops on a girl and opens her profile as a spin match. */
@RunWith(RobolectricTestRunner::class)
class SpinFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun spinLandsOnAGirl() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SpinFragment.newInstance()).commitNow()
        StubServer.await { CommonConfig.getInstance().girlList.isNotEmpty() }
        // 100 ms of looper time lets the wheel fill with the loaded items before spinning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.findViewById<View>(R.id.spin_go).performClick()
        StubServer.await {
            // Each poll advances 50 ms so the wheel's timed spin keeps moving until it stops and
            // starts the profile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // peek leaves the intent queued, so nextStartedActivity below still receives it.
            shadowOf(activity).peekNextStartedActivity() != null
        }
        val wheel = activity.findViewById<RecyclerView>(R.id.spin_list)
        // The item under the centre point is the one the wheel stopped on; its bg_view hidden
        // marks it as chosen.
        val middle = wheel.findChildViewUnder(wheel.width / 2f, wheel.height / 2f)!!
        assertEquals(View.GONE, middle.findViewById<View>(R.id.bg_view).visibility)
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(AuthorDetailActivity::class.java.name, profile.component!!.className)
        assertEquals(AuthorFragment.getSpinKey(), profile.getStringExtra(AuthorFragment.getFromKey()))
        val ids = CommonConfig.getInstance().girlList.map { it.authorId }
        // The landing girl is not fixed, so any id from the loaded list is accepted.
        assertTrue(ids.contains(profile.getStringExtra(AuthorFragment.getIdKey())))
    }
}
