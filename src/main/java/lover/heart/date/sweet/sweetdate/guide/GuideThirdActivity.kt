/*
 * First onboarding step for body type: it shows four image tiles labelled Slim, Average, Fit and
 * Plumpish and hands them to the base class through collectCheckViews. The continue button opens
 * GuideFiveActivity and then reports a BUTTON/REDIRECT event tagged with this page's pageUrl.
 * enableContinueButton only switches tv_continue on.
 */
package lover.heart.date.sweet.sweetdate.guide

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.setSingleClickListenerDefaults
import com.livechat.videochat.ukulive.R
import kotlinx.android.synthetic.main.activity_guide_third.*
import org.json.JSONObject

class GuideThirdActivity : GuideAbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        checkImageView1.setImage(R.drawable.guide_3_1)
        checkImageView2.setImage(R.drawable.guide_3_2)
        checkImageView3.setImage(R.drawable.guide_3_3)
        checkImageView4.setImage(R.drawable.guide_3_4)

        checkImageView1.setTvText("Slim")
        checkImageView2.setTvText("Average")
        checkImageView3.setTvText("Fit")
        checkImageView4.setTvText("Plumpish")

        // The next screen is started before the event is built, so a failure while logging is
        // caught and printed and never stops the navigation.
        tv_continue?.setSingleClickListenerDefaults {
            startActivity(Intent(this@GuideThirdActivity, GuideFiveActivity::class.java))
            val jsonObject = JSONObject()
            try {
                jsonObject.put(LogConst.ELEMENT_TYPE, "BUTTON")
                jsonObject.put(LogConst.ELEMENT_NAME, "lets_start")
                jsonObject.put(LogConst.ACTION_TYPE, "REDIRECT")
                jsonObject.put("page_url", this.pageUrl)
                UmengLogger.instance.trackEvent(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs the first tile's click handling after all tiles and the continue listener are set
        // up.
        checkImageView1.performClick()
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_guide_third
    }

    override val pageUrl: String
        get() = "Boot_page_4"


    override fun collectCheckViews() {
        // Throws if the base class has not created the checkViews list before this runs; the tiles
        // are added in on-screen order 1 to 4.
        val views = checkViews!!
        views.add(checkImageView1)
        views.add(checkImageView2)
        views.add(checkImageView3)
        views.add(checkImageView4)
    }

    override fun enableContinueButton() {
        tv_continue?.isEnabled = true
    }
}
