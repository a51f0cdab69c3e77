/*
 * Onboarding page asking what kind of relationship the user wants, using three image cards. The
 * cards are registered in collectViews in the same order as they are labelled in onCreate. The
 * continue button maps the base class's selectedId to a text answer saved under
 * getGuide2ChooseKey, then opens GuideThirdActivity and logs a REDIRECT event for Boot_page_3.
 */
package lover.heart.date.sweet.sweetdate.guide

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import com.example.config.PrefsHelper
import com.example.config.config.AppPrefs
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.setSingleClickListener
import com.livechat.videochat.ukulive.R

import lover.heart.date.sweet.sweetdate.view.checkview.CheckImageView

import org.json.JSONObject

class GuideSecondActivity : GuideAbstractActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_guide_second
    }

    override fun getPageName(): String {
        return "Boot_page_3"
    }

    override fun collectViews() {
        var checkViews = this.checkViews!!
        checkViews.add(findViewById<CheckImageView>(R.id.checkImageView1))
        checkViews.add(findViewById<CheckImageView>(R.id.checkImageView2))
        checkViews.add(findViewById<CheckImageView>(R.id.checkImageView3))
    }

    override fun enableContinue() {
        // Once enabled, the button stays enabled; this class never turns it off.
        findViewById<Button>(R.id.tv_continue)?.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<CheckImageView>(R.id.checkImageView1).setImage(R.drawable.guide_2_1)
        findViewById<CheckImageView>(R.id.checkImageView2).setImage(R.drawable.guide_2_2)
        findViewById<CheckImageView>(R.id.checkImageView3).setImage(R.drawable.guide_2_3)
        findViewById<CheckImageView>(R.id.checkImageView1).setTvText("Hookup")
        findViewById<CheckImageView>(R.id.checkImageView2).setTvText("Short-term relationship")
        // Each label is the same string the continue listener saves, so a label and its saved
        // value must be changed together to keep stored answers matching what was shown.
        findViewById<CheckImageView>(R.id.checkImageView3).setTvText("Long-term ralationship")

        findViewById<Button>(R.id.tv_continue)?.setSingleClickListener {
            // Card 3 is the else branch, so any selectedId other than cards 1 and 2 is saved as
            // Long-term ralationship.
            when (selectedId) {
                R.id.checkImageView1 -> {
                    PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getGuide2ChooseKey, "Hookup", true)
                }
                R.id.checkImageView2 -> {
                    PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getGuide2ChooseKey, "Short-term relationship", true)
                }
                else -> {
                    PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getGuide2ChooseKey, "Long-term ralationship", true)
                }
            }
            // A plain start keeps this page on the back stack and does not call finishFlow, unlike
            // the last pages, so pressing Back returns here and the answer can be changed.
            startActivity(Intent(this, GuideThirdActivity::class.java))
            val jsonObject = JSONObject()
            try {
                jsonObject.put(LogConst.keys.typeKey(), "BUTTON")
                jsonObject.put(LogConst.keys.eventKey(), "lets_start")
                jsonObject.put(LogConst.keys.resultKey(), "REDIRECT")
                jsonObject.put("page_url", getPageName())
                UmengLogger.getInstance().logEvent(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
