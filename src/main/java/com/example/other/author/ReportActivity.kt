/*
 * Feedback form: the send button validates the text, maps the two radio groups to type strings and
 * posts the report through NetworkHub, then closes the screen on success. Tapping the title ten
 * times in a row, each tap within 500 ms of the one before, uploads the log of a ZegoExpressEngine
 * built from CommonConfig. The tap times and count are the only state kept between clicks, and
 * only countTitleTap changes them.
 */
package com.example.other.author

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.base.BaseActivity
import com.example.config.model.CommonResponse
import com.example.config.NetworkHub
import com.example.config.setSingleClickListener
import com.example.other.R
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoScenario
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ReportActivity : BaseActivity() {

    /**
     * These are the timestamps of the current tap sequence, and tapCount is how many slots are
     * filled, so tapTimes[tapCount - 1] is the latest tap. A zero in slot 0 means no sequence is
     * running.
     */
    private var tapTimes = LongArray(10)
    private var tapCount: Int = 0

    /**
     * These are the strings sent to the report call for the selected radio buttons; reportTypeOf
     * chooses among them.
     */
    private val HELP_TEXT = "help"
    private val BUG_TEXT = "bug"
    private val SUGGESTIONS_TEXT = "suggestion"
    private val WHATSAPP_TEXT = "whatsapp"
    private val EMAIL_TEXT = "email"
    private val PHONE_TEXT = "phone"

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_report)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        val backView = findViewById<ImageView>(R.id.back)
        backView?.let {
            it.setSingleClickListener {
                finish()
            }
        }

        val titleView = findViewById<TextView>(R.id.title_top)
        titleView?.let {
            // No debounce here: the taps must come within 500 ms of each other.
            it.setSingleClickListener(0) {
                countTitleTap()
            }
        }

        val sendView = findViewById<ImageView>(R.id.send)
        sendView?.let {
            it.setSingleClickListener {
                // The checks run in order: a pending rate, then empty text, then text under 10
                // characters. Each failed check shows a toast and sends nothing.
                if (CommonConfig.instance.isRatePending) {
                    DebugToast.showToast("Sending feedback too frequently~")
                    return@setSingleClickListener
                }
                val contentView = findViewById<EditText>(R.id.edit_1)
                val content = contentView.text?.toString()
                if (content.isNullOrEmpty()) {
                    DebugToast.showToast("Please input your feedback~")
                    return@setSingleClickListener
                }
                // Length is counted in UTF-16 units, so 9 is rejected and 10 passes.
                if (content.length < 10) {
                    DebugToast.showToast("Enter at least 10 characters in feedback")
                    return@setSingleClickListener
                }
                // checkedRadioButtonId is -1 when nothing in the group is checked, and
                // reportTypeOf turns that into an empty string.
                val feedbackType = findViewById<RadioGroup>(R.id.checkGroup1).checkedRadioButtonId
                val contactType = findViewById<RadioGroup>(R.id.checkGroup2).checkedRadioButtonId
                val feedbackTypeText = reportTypeOf(feedbackType)
                val contactTypeText = reportTypeOf(contactType)
                val contactInfo = findViewById<EditText>(R.id.edit_2).text.toString()
                // The request runs on the io scheduler and its result arrives on the main thread,
                // where the toast and finish() run. A failure goes to FeedbackErrorHandler and
                // leaves the form open.
                NetworkHub.getApi()
                    .report(feedbackTypeText, content, contactTypeText, contactInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<CommonResponse> {
                        override fun accept(t: CommonResponse) {
                            CommonConfig.instance.feedbackSent = true
                            DebugToast.showToast("Thanks!")
                            finish()
                        }
                    }, FeedbackErrorHandler)
            }
        }
    }

    /**
     * Any id outside the six listed, including -1, maps to an empty string.
     */
    private fun reportTypeOf(id: Int): String {
        return when (id) {
            R.id.help -> HELP_TEXT
            R.id.bug -> BUG_TEXT
            R.id.suggestions -> SUGGESTIONS_TEXT
            R.id.whatsapp -> WHATSAPP_TEXT
            R.id.email -> EMAIL_TEXT
            R.id.phone -> PHONE_TEXT
            else -> ""
        }
    }

    /**
     * Example: with taps at 0, 300 and 1000 ms, the third comes 700 ms after the second, so the
     * sequence restarts with it as tap one. Ten taps each under 500 ms apart fill slots 0 to 9,
     * and the tenth triggers the upload.
     */
    private fun countTitleTap() {
        val currentTime = System.currentTimeMillis()
        if (tapTimes[0] == 0L) {
            tapTimes[0] = currentTime
            tapCount = 1
        } else {
            // The gap is measured from the latest tap, not the first, so a full sequence can last
            // well over 500 ms.
            if (currentTime - tapTimes[tapCount - 1] > 500) {
                tapTimes = LongArray(10)
                tapTimes[0] = currentTime
                tapCount = 1
            } else {
                tapTimes[tapCount] = currentTime
                tapCount++
                if (tapCount == 10) {
                    DebugToast.showToast("success")
                    uploadDebugLog()
                    // start a new sequence so a further tap stays inside the array
                    tapTimes = LongArray(10)
                    tapCount = 0
                }
            }
        }
    }

    /**
     * Each call creates a new engine from the launch id and app sign in CommonConfig and calls
     * uploadLog on it immediately.
     */
    private fun uploadDebugLog() {
        val config = CommonConfig.instance
        val express = ZegoExpressEngine.createEngine(
            config.launchId,
            config.appSign,
            false,
            ZegoScenario.GENERAL,
            application,
            null
        )
        express.uploadLog()
    }
}
