/*
 * Checks that GirlNotifier.showCallComing adds a view with the video_call id to the current
 * activity. The girl has no avatar set, and the current chat author is cleared first.
 */
package com.example.other

import android.app.Activity
import android.view.View
import com.example.config.CommonConfig
import com.example.config.model.Girl
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GirlNotifierTest {
    @Test
    fun aCallFromAGirlWithNoAvatarStillShowsItsBanner() {
        CommonConfig.getInstance().setCurrentChatAuthorId("")   // no chat is open
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GirlNotifier.showCallComing(Girl().apply { authorId = "1003"; nickname = "Sofia" }, 30000)
        assertNotNull(activity.findViewById<View>(R.id.video_call))
    }
}
