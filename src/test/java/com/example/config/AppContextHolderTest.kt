/*
 * Checks that AppContextHolder tracks the activity in front, attaches a view to that activity's
 * content frame and removes it again, and forgets the activity once it is destroyed.
 */
package com.example.config

import android.app.Activity
import android.view.View
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppContextHolderTest {

    /** The in-app banners go onto whatever activity is in front. */
    @Test
    fun aBannerIsAttachedToTheActivityInFrontAndDetachedAgain() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val holder = AppContextHolder.AppContextHolder
        assertSame(controller.get(), holder.getCurrentActivity())

        val banner = View(controller.get())
        holder.attachView(banner)
        // The banner's parent must be the activity's android.R.id.content frame.
        assertSame(controller.get().findViewById(android.R.id.content), banner.parent)
        holder.detachView(banner)
        assertNull(banner.parent)

        // After destroy, the holder must report no current activity.
        controller.pause().stop().destroy()
        assertNull(holder.getCurrentActivity())
    }
}
