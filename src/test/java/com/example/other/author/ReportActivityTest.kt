/*
 * Tests ReportActivity, the feedback screen, against StubServer started for the class. A filled
 * form must finish the activity and set feedbackSent in CommonConfig. It must also leave exactly
 * one report, whose four fields match the chosen type, text, contact kind and contact. An empty
 * form must show a toast, keep the screen open and leave the server's report list unchanged.
 */
package com.example.other.author

import android.widget.EditText
import android.widget.RadioButton
import com.example.config.CommonConfig
import com.example.other.R
import com.google.gson.JsonParser
import com.livechat.videochat.ukulive.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun sentFeedbackReachesTheBackendAndClosesTheScreen() {
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        activity.findViewById<RadioButton>(R.id.bug).isChecked = true
        activity.findViewById<EditText>(R.id.edit_1).setText("Calls drop after a minute")
        activity.findViewById<RadioButton>(R.id.email).isChecked = true
        activity.findViewById<EditText>(R.id.edit_2).setText("me@example.org")
        activity.findViewById<android.view.View>(R.id.send).performClick()

        // Sending completes off the click, so the test waits for the activity to finish; single()
        // then fails unless exactly one report exists.
        StubServer.await { activity.isFinishing }
        assertTrue(CommonConfig.instance.feedbackSent)
        val report = JsonParser.parseString(StubServer.call("GET", "/test/reports", null))
            .asJsonObject["reports"].asJsonArray.single().asJsonObject
        assertEquals(listOf("bug", "Calls drop after a minute", "email", "me@example.org"),
            listOf("feedbackType", "content", "contactType", "contactInfo").map { report[it].asString })
    }

    @Test
    fun emptyFeedbackIsRefusedAndNothingIsSent() {
        // The report list is captured as raw text before the click and must be identical
        // afterwards.
        val reportsBefore = StubServer.call("GET", "/test/reports", null)
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.send).performClick()
        // Idling runs the main-thread work from the click so the toast is there to be read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("Please input your feedback~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
        assertEquals(reportsBefore, StubServer.call("GET", "/test/reports", null))
    }
}
