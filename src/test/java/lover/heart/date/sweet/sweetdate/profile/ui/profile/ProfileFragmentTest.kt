/*
 * Checks the profile tab inside HomeActivity. The first test sets a stored name, checks the tab
 * shows it, and follows edit_2 to EditProfileActivity started for result 1111. It drives that
 * screen by hand, pausing home and restarting it, and the new name must then show. The second test
 * opens the fifth tab and checks that tip_bar switches back to the first.
 */
package lover.heart.date.sweet.sweetdate.profile.ui.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.example.config.CommonConfig
import lover.heart.date.sweet.sweetdate.HomeActivity
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.profile.EditProfileActivity
import lover.heart.date.sweet.sweetdate.view.widget.tab.LoveBottomTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @Test
    fun profileTabShowsTheStoredNameAndEditChangesIt() {
        // The name is set before the activity is built, so the profile reads it when first
        // created.
        CommonConfig.getInstance().setUserName("Alice")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        idle()
        // The first fragment of the home hosts the tabs as child fragments; the profile's view is
        // kept and read again after the restart.
        val profile = home.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .first { it is ProfileFragment }.requireView()
        assertEquals("Alice", profile.findViewById<TextView>(R.id.name).text.toString())

        profile.findViewById<View>(R.id.edit_2).performClick()
        idle()
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(1111, request.requestCode)
        assertEquals(EditProfileActivity::class.java.name, request.intent.component!!.className)

        // Home is paused and stopped as if the edit screen covered it, then restarted once the
        // edit finishes.
        controller.pause().stop()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, request.intent).setup().get()
        assertEquals("Alice", edit.findViewById<EditText>(R.id.user_name).text.toString())
        edit.findViewById<EditText>(R.id.user_name).setText("Bob")
        edit.findViewById<View>(R.id.tv_save).performClick()
        // No result is delivered to home here, so the final check relies on home refreshing the
        // name when it resumes.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        controller.restart().resume()
        idle()
        assertEquals("Bob", profile.findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun tipBarLeadsToTheCallTab() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = home.findViewById<LoveBottomTab>(R.id.love_bar)
        (bar as ViewGroup).getChildAt(4).performClick()
        idle()
        assertEquals(4, bar.getCurrentTab())
        home.supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it is ProfileFragment }
            .requireView().findViewById<View>(R.id.tip_bar).performClick()
        idle()
        assertEquals(0, bar.getCurrentTab())
    }

    /**
     * idle runs only the tasks already due and does not advance the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
