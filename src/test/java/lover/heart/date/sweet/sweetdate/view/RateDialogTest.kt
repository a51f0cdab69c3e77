/*
 * Runs under Robolectric: starts HomeActivity, posts SHOW_RATE_US with "call_end" on RxBus and
 * checks that the rate popup opens. Choosing the second star and tapping rate_btn must turn it
 * into the feedback form. Typing text and tapping again must then save that text in PrefsHelper
 * under the feedback key and close the popup.
 */
package lover.heart.date.sweet.sweetdate.view

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.config.BusAction
import com.example.config.PrefsHelper
import com.example.config.config.AppPrefs
import com.hwangjr.rxbus.RxBus
import com.livechat.videochat.ukulive.R
import lover.heart.date.sweet.sweetdate.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {

    @Test
    fun fewStarsLeadToTheFeedbackFormWhichKeepsTheText() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        RxBus.get().post(BusAction.SHOW_RATE_US, "call_end")
        // Drains the main looper's queued tasks, so anything setup or the bus post scheduled there
        // has run before rateWindow is read.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = rateWindow!!
        assertTrue(popup.isShowing)
        val view = popup.contentView

        view.findViewById<View>(R.id.star2).performClick()
        view.findViewById<View>(R.id.rate_btn).performClick()
        assertEquals(View.VISIBLE, view.findViewById<EditText>(R.id.feed_et).visibility)
        assertEquals("Feedback", view.findViewById<TextView>(R.id.rate_title).text.toString())

        view.findViewById<EditText>(R.id.feed_et).setText("Too few girls online")
        Thread.sleep(1000) // the button takes one tap a second
        view.findViewById<View>(R.id.rate_btn).performClick()
        assertEquals("Too few girls online", PrefsHelper.getInstance().getString(AppPrefs.FeedbackKeys.getFeedbackKey(), ""))
        assertTrue(!popup.isShowing)
    }
}
