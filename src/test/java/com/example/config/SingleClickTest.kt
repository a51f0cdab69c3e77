/*
 * Checks the throttle of setSingleClickListener on plain views, one with a long interval and one
 * with a short one.
 */
package com.example.config

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SingleClickTest {

    @Test
    fun aSecondTapWithinTheIntervalIsDroppedAndOneAfterItCounts() {
        val context = RuntimeEnvironment.getApplication()
        var slow = 0
        // Interval 10,000 ms: two clicks in a row count once.
        val slowView = View(context).apply { setSingleClickListener(10_000) { slow++ } }
        slowView.performClick()
        slowView.performClick()
        assertEquals(1, slow)

        var fast = 0
        val fastView = View(context).apply { setSingleClickListener(50) { fast++ } }
        fastView.performClick()
        // Interval 50 ms: after a 100 ms sleep the second click counts, which gives 2.
        Thread.sleep(100)
        fastView.performClick()
        assertEquals(2, fast)
    }
}
