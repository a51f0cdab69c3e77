/*
 * Hosts each fragment in a bare FragmentActivity and waits until its meet_list has rows loaded
 * from the stub server. It then checks the first row's name and what tapping a row or the hunt
 * button starts. show adds the fragment and does the waiting, and started takes the next recorded
 * start from the shared activity.
 */
package lover.heart.date.sweet.sweetdate.meet

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.match.hunt.MatchActivity
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.example.other.play.PlayVideoNewActivity
import com.livechat.videochat.ukulive.StubServer
import java.time.Duration
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.meet.recommend.RecommendFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Meet, Show and Recommend tabs list the stand-in's girls and open her profile or a call. */
@RunWith(RobolectricTestRunner::class)
class MeetFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * JUnit makes a new instance per test, so each test gets its own activity and an empty queue
     * of started intents.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(fragment: Fragment): RecyclerView {
        // commitNow attaches the fragment synchronously, so its view exists for the findViewById
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.meet_list)
        StubServer.await {
            // Each poll also advances 20 ms of looper time, so delayed posts such as list layout
            // run, not only tasks due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.childCount > 0
        }
        return list
    }

    private fun firstName(list: RecyclerView) = list.getChildAt(0).findViewById<TextView>(R.id.meet_name).text.toString()

    /**
     * Reading nextStartedActivity removes it, so each call returns the next start in order.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun meetShowsTheGirlsAndOpensHerProfileOrTheHunt() {
        val list = show(MeetFragment.newInstance())
        assertEquals("Mila, 23", firstName(list))
        // The second row opens id 1002, while in the Show tab the first row calls 1001, so ids
        // follow row order in the server's list.
        list.getChildAt(1).performClick()
        val profile = started()
        assertEquals(AuthorDetailActivity::class.java.name, profile.component!!.className)
        assertEquals("1002", profile.getStringExtra(AuthorFragment.getIdKey()))
        // The hunt button is found through the activity because the fragment lives in its content
        // view.
        activity.findViewById<android.view.View>(R.id.meet_hunt).performClick()
        assertEquals(MatchActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun showOpensACallWithTheGirl() {
        val list = show(MeetTabFragment.newInstance())
        assertEquals("Mila, 23", firstName(list))
        list.getChildAt(0).performClick()
        val call = started()
        assertEquals(PlayVideoNewActivity::class.java.name, call.component!!.className)
        assertEquals("1001", call.getStringExtra(PlayVideoNewActivity.AUTHOR_ID))
    }

    @Test
    fun recommendShowsTheGirls() {
        // The Recommend fragment uses the same meet_list and meet_name ids, so show and firstName
        // work unchanged.
        assertEquals("Mila, 23", firstName(show(RecommendFragment.newInstance())))
    }
}
