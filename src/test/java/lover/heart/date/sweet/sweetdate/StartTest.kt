/*
 * Walks the onboarding with a backend address that nothing answers. The first test checks what App
 * sets up at start (the singleton, the context holder, a pending job, Firebase options, the
 * launcher activity). It then clicks through the guide screens to HomeActivity and checks the
 * stored user name and the five tab titles. The second test takes the find_women shortcut. Each
 * screen is built from the intent the previous one started, by next.
 */
package lover.heart.date.sweet.sweetdate

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.example.config.AppContextHolder
import com.example.config.CommonConfig
import com.example.config.config.AlarmJobSchedule
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.livechat.videochat.ukulive.R
import lover.heart.date.sweet.sweetdate.guide.GuideFiveActivity
import lover.heart.date.sweet.sweetdate.guide.GuideStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        // No backend answers (not even a stand-in left running on the default address): the default tabs show.
        @BeforeClass @JvmStatic fun noBackend() { System.setProperty("api.base.url", "http://127.0.0.1:9/") }
        @AfterClass @JvmStatic fun clear() { System.clearProperty("api.base.url") }
    }

    @Test
    fun appStartsAndTheOnboardingWalkEndsOnHomeWithItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates App from the manifest before the test, so both holders must already
        // point at that instance.
        assertSame(app, App.AppSingleton.get())
        assertSame(app, AppContextHolder.getContext())
        val jobs = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The job with id 123 must be pending; !! fails the test if nothing was scheduled under
        // that id.
        assertEquals(AlarmJobSchedule::class.java.name, jobs.getPendingJob(123)!!.service.className)
        assertEquals("100000000001", FirebaseApp.getInstance().options.gcmSenderId)
        // getInstance throws if its component was not registered when Firebase was initialised.
        FirebaseInstanceId.getInstance()   // its component is registered

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertEquals(GuideStartActivity::class.java.name, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)

        val start = Robolectric.buildActivity(GuideStartActivity::class.java).setup().get()
        val first = next(start) { it.click(R.id.start_guide) }
        // Continue stays disabled until an option is picked on this screen.
        assertTrue(!first.findViewById<View>(R.id.tv_continue).isEnabled)
        val second = next(first) { it.click(R.id.checkImageView2); it.click(R.id.tv_continue) }
        val third = next(second) { it.click(R.id.checkImageView1); it.click(R.id.tv_continue) }
        val five = next(third) { it.click(R.id.tv_continue) }
        // The name is typed before continuing, and the stored name is checked after the walk.
        val home = next(five) {
            it.findViewById<EditText>(R.id.user_name).setText("Alice")
            it.click(R.id.tv_continue)
        }

        assertTrue(home is HomeActivity)
        // The start and last guide screens must have finished, so going back does not return to
        // them.
        assertTrue(five.isFinishing && start.isFinishing)
        assertEquals("Alice", CommonConfig.getInstance().getUserName())
        assertEquals(listOf("Call", "Meet", "Love", "Message", "Profile"), tabTitles(home))
    }

    @Test
    fun findWomenGoesStraightHome() {
        val start = Robolectric.buildActivity(GuideStartActivity::class.java).setup().get()
        val home = next(start) { it.click(R.id.find_women) }
        assertTrue(home is HomeActivity)
        assertEquals(5, tabTitles(home).size)
    }

    /**
     * A missing id gives a null view and the click throws.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
    }

    private fun tabTitles(home: Activity): List<String> {
        val bar = home.findViewById<ViewGroup>(R.id.love_bar)
        // Each tab is a child of love_bar, and its title is its first non-empty text in
        // depth-first order; first throws if a tab has none.
        return (0 until bar.childCount).map { texts(bar.getChildAt(it)).first { t -> t.isNotEmpty() } }
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity, action: (Activity) -> Unit): Activity {
        action(from)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
