/*
 * Shows three looks as check views and saves the chosen one. The base onCreate inflates the layout
 * and calls collectViews before the code here runs, so the three views are already in checkViews
 * when the loop sets their pictures and labels. A tap goes through the base select, which records
 * the view's id in selectedId and calls enableContinue. Continue maps selectedId back to a label,
 * saves it, starts the next page and then logs a button event.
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

/**
 * Guide page, reported as Boot_page_2, for choosing the dream girl. Continue saves the choice and
 * moves on to GuideSecondActivity.
 */
class GuideFirstActivity : GuideAbstractActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_guide_first
    }

    override fun getPageName(): String {
        return "Boot_page_2"
    }

    /**
     * Called from the base onCreate right after checkViews is created; the order of the adds here
     * is the index that labels and images below rely on.
     */
    override fun collectViews() {
        val checkViews = this.checkViews!!
        checkViews.add(findViewById<CheckImageView>(R.id.checkImageView1))
        checkViews.add(findViewById<CheckImageView>(R.id.checkImageView2))
        checkViews.add(findViewById<CheckImageView>(R.id.checkImageView3))
    }

    /**
     * Reached through the base select after each tap; the safe call does nothing if the layout has
     * no tv_continue.
     */
    override fun enableContinue() {
        findViewById<Button>(R.id.tv_continue)?.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Labels, images and the collected views share one index: index 1 is "Sexy" with guide_1_2
        // on checkImageView2.
        val labels = arrayOf("Sweet", "Sexy", "Elegant")
        val images = intArrayOf(R.drawable.guide_1_1, R.drawable.guide_1_2, R.drawable.guide_1_3)
        for (i in labels.indices) {
            checkViews!![i].setImage(images[i])
            checkViews!![i].setTvText(labels[i])
        }

        findViewById<Button>(R.id.tv_continue)?.setSingleClickListener {
            // With no tap yet, selectedId is View.NO_ID, so indexOfFirst gives -1, nothing is
            // saved, and the next page still opens.
            val index = checkViews!!.indexOfFirst { it.id == selectedId }
            if (index >= 0) {
                PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getGuide1ChooseKey(), labels[index], true)
            }
            startActivity(Intent(this, GuideSecondActivity::class.java))
            val jsonObject = JSONObject()
            // A failing put is printed and skips only the log event; the next page has already
            // been started.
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
