/*
 * Yes/no onboarding page with two image cards. collectViews adds both cards to the base class's
 * checkViews list, and enableContinue turns on the continue button. On continue, the base class's
 * selectedId decides which answer is saved to prefs; then HomeActivity starts as the root of a new
 * task, a REDIRECT event is logged for Boot_page_5, and GuideUtils.finishFlow ends the guide.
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

import lover.heart.date.sweet.sweetdate.HomeActivity
import lover.heart.date.sweet.sweetdate.view.checkview.CheckImageView

import org.json.JSONObject

class GuideFourthActivity : GuideAbstractActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_fourth
    }

    override fun getPageName(): String {
        return "Boot_page_5"
    }

    override fun collectViews() {
        // checkViews is asserted non-null. Adding the cards in this order matches card 1 to YES
        // and card 2 to NO, as labelled in onCreate.
        val checkViews = this.checkViews!!
        checkViews.add(findViewById<CheckImageView>(R.id.checkImageView1))
        checkViews.add(findViewById<CheckImageView>(R.id.checkImageView2))
    }

    override fun enableContinue() {
        // Enables the button; nothing in this class disables it again.
        findViewById<Button>(R.id.tv_continue)?.isEnabled = true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CheckImageView>(R.id.checkImageView1).setImage(R.drawable.guide_4_1)
        findViewById<CheckImageView>(R.id.checkImageView2).setImage(R.drawable.guide_4_2)
        findViewById<CheckImageView>(R.id.checkImageView1).setTvText("YES")
        findViewById<CheckImageView>(R.id.checkImageView2).setTvText("NO")

        findViewById<Button>(R.id.tv_continue)?.setSingleClickListener {
            // Only card 1 counts as yes; card 2 or any other selectedId stores the no answer.
            if(selectedId==R.id.checkImageView1){
                PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getGuide4ChooseKey, "Want to try new things", true)

            }else{
                PrefsHelper.getInstance().putString(AppPrefs.UserPrefKeys.getGuide4ChooseKey, "Don't want to try new things", true)

            }
            // Same exit as the last guide page: CLEAR_TASK removes the guide activities from the
            // back stack before Home shows.
            val newIntent = Intent(this@GuideFourthActivity, HomeActivity::class.java)
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(newIntent)
            var jsonObject = JSONObject()
            try {
                jsonObject.put(LogConst.keys.typeKey(), "BUTTON")
                jsonObject.put(LogConst.keys.eventKey(), "lets_start")
                jsonObject.put(LogConst.keys.resultKey(), "REDIRECT")
                jsonObject.put("page_url", getPageName())
                UmengLogger.getInstance().logEvent(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            GuideUtils.finishFlow()
        }
    }

}
