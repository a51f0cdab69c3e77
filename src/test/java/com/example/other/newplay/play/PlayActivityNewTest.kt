/*
 * Opens PlayActivityNew under Robolectric with three posts by one girl, a picture followed by two
 * videos, starting at index 0. The test taps next, lets two seconds of looper time pass, and reads
 * the vertical pager fragment from the container. When the girl is unlocked, the pager lands on
 * the first video and the GSY player is playing. When she is locked, the pager still moves, but
 * nothing plays and the pager's next button is hidden. The two cases also set different review
 * levels in CommonConfig before opening.
 */
package com.example.other.newplay.play

import android.content.Intent
import android.os.Looper
import android.view.View
import com.example.config.CommonConfig
import com.example.config.model.Girl
import com.example.config.model.PlayVideos
import com.example.config.model.Video
import com.example.other.R
import com.example.other.newplay.play.vertical.PlayVerticalFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayActivityNewTest {

    /**
     * Every post gets the same local cover; a null URL leaves playUrlList null, which is how the
     * picture post is built.
     */
    private fun post(type: String, url: String?) = Video().apply {
        this.type = type
        coverList = arrayListOf("file:///cover.png")
        playUrlList = url?.let { arrayListOf(it) }
    }

    /** Her posts opened on the first one, as the profile opens them; then "next" is tapped. */
    private fun openAndTapNext(locked: Boolean): PlayVerticalFragment {
        val girl = Girl().apply { authorId = "1001"; nickname = "Mila"; this.locked = locked }
        // The first post is a picture, so one tap of next lands on index 1, the first video.
        val posts = arrayListOf(post("picture", null), post("video", "file:///v1.mp4"), post("video", "file:///v2.mp4"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayActivityNew::class.java)
            .putExtra(PlayBundleKeys.videosKey(), PlayVideos(posts))
            .putExtra(PlayBundleKeys.girlKey(), girl)
            .putExtra(PlayBundleKeys.lockedKey(), locked)
            .putExtra(PlayBundleKeys.indexKey(), 0)
        val activity = Robolectric.buildActivity(PlayActivityNew::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.next).performClick()
        // Two seconds of looper time let the page change and the player start before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The cast fails if the container holds any other fragment.
        return activity.supportFragmentManager.findFragmentById(R.id.container) as PlayVerticalFragment
    }

    @Test
    fun nextMovesToTheNextVideoAndPlaysIt() {
        CommonConfig.getInstance().reviewLevel = 5
        val pager = openAndTapNext(locked = false)
        assertEquals(1, pager.currentPosition)
        assertTrue(GSYVideoManager.instance().isPlaying)
    }

    @Test
    fun aLockedGirlsPostStaysBehindTheCover() {
        CommonConfig.getInstance().reviewLevel = 1
        val pager = openAndTapNext(locked = true)
        assertEquals(1, pager.currentPosition)
        // The locked case reaches the same position, but nothing plays.
        assertFalse(GSYVideoManager.instance().isPlaying)
        assertEquals(View.GONE, pager.requireView().findViewById<View>(R.id.next).visibility)
    }
}
