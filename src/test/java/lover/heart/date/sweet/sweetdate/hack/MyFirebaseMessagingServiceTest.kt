/*
 * Feeds a data-only push to MyFirebaseMessagingService and checks the notification it posts. The
 * tap intent must target HomePageActivity with the path and author id as extras. Opening
 * HomePageActivity with that intent must select tab index 3 and start the chat detail screen for
 * that author.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.home.HomeFragment
import lover.heart.date.sweet.sweetdate.home.HomePageActivity
import lover.heart.date.sweet.sweetdate.view.widget.tab.LoveBottomTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun messagePushOpensTheChatOfItsAuthor() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The "uri" data carries both the path and authorId=42, which the assertions below expect
        // to be split into separate extras.
        service.onMessageReceived(
            RemoteMessage.Builder("x@fcm.googleapis.com").setMessageId("1")
                .addData("uri", "/message?authorId=42").addData("title", "Anna").addData("desc", "Hi!").build()
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is looked up by id 2223, so the service must post under that id.
        val notification = shadowOf(manager).getNotification(2223)
        // savedIntent is the intent wrapped by the notification's PendingIntent, which is what a
        // tap would send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomePageActivity::class.java.name, tap.component!!.className)
        assertEquals("/message", tap.getStringExtra(HomeFragment.getTerminatePathKey()))
        assertEquals("42", tap.getStringExtra(HomeFragment.getAuthorIdKey()))

        val home = Robolectric.buildActivity(HomePageActivity::class.java, tap).setup().get()
        // Two seconds of looper time let delayed handling of the extras run before the tab and
        // started activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(3, home.findViewById<LoveBottomTab>(R.id.love_bar).getCurrentTab())
        val chat = shadowOf(home).nextStartedActivity
        // The chat activity is compared by class name as a string.
        assertEquals("com.example.other.chat.detail.ChatDetailActivity", chat.component!!.className)
        assertEquals("42", chat.getStringExtra("param1"))
    }
}
