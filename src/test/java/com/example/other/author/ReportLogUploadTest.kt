/*
 * Checks that ten quick taps on the report screen's title leave an upload log file in the app's
 * files directory, and that the file holds an uploadLog entry.
 */
package com.example.other.author

import android.view.View
import com.example.other.R
import im.zego.zegoexpress.ZegoExpressEngine
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ten quick taps on the feedback title upload the video engine's debug log. */
@RunWith(RobolectricTestRunner::class)
class ReportLogUploadTest {
    @After
    fun release() = ZegoExpressEngine.destroyEngine()

    @Test
    fun tenTapsOnTheTitleUploadTheLog() {
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        val title = activity.findViewById<View>(R.id.title_top)
        // All ten clicks run one after another on the test thread, so they count as quick taps
        // however the screen times them.
        repeat(10) { title.performClick() }
        val upload = File(activity.filesDir, "zegologs/zegoexpress_upload.log")
        assertTrue(upload.exists())
        assertTrue(upload.readText().contains("uploadLog"))
    }
}
