/*
 * Entry screen of the onboarding flow. It extends AppCompatActivity directly rather than the guide
 * base class, so it sets its own layout and logs its own page name. start_guide opens the first
 * guide question. find_women jumps straight to HomeActivity and logs a REDIRECT for Boot_page_1.
 * Both terms views open CommonConfig's terms URL in an external viewer.
 */
package lover.heart.date.sweet.sweetdate.guide

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.example.config.CommonConfig
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.setSingleClickListener
import com.livechat.videochat.ukulive.R

import lover.heart.date.sweet.sweetdate.HomeActivity

import org.json.JSONObject

class GuideStartActivity:AppCompatActivity() {
    /**
     * Builds an ACTION_VIEW intent, so the system picks the app that shows the page.
     */
    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_start)

        findViewById<TextView>(R.id.start_guide)?.setSingleClickListener {
            startActivity(Intent(this, GuideFirstActivity::class.java))
        }
        findViewById<TextView>(R.id.find_women).setSingleClickListener {
            // No task flags are set here, unlike the last guide pages, so this start screen stays
            // beneath HomeActivity.
            startActivity(Intent(this, HomeActivity::class.java))
            val jsonObject = JSONObject()
            try {
                jsonObject.put(LogConst.keys.typeKey(), "BUTTON")
                jsonObject.put(LogConst.keys.eventKey(), "lets_start")
                jsonObject.put(LogConst.keys.resultKey(), "REDIRECT")
                jsonObject.put("page_url", "Boot_page_1")
                UmengLogger.getInstance().logEvent(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<TextView>(R.id.terms)?.let {
            // Html.fromHtml renders the u tag as an underline, so the word looks like a link.
            it.text=(Html.fromHtml("<u>terms</u>"))
        }
        findViewById<TextView>(R.id.terms)?.setSingleClickListener {
            openUrl(CommonConfig.getInstance().termsUrl)
        }
        findViewById<TextView>(R.id.terms_tip)?.setSingleClickListener {
            openUrl(CommonConfig.getInstance().termsUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        // The page name is a literal because this class has no getPageName; it matches the
        // page_url logged for find_women.
        UmengLogger.getInstance().logPageStart("Boot_page_1")
       GuideUtils.trackResume(this)
    }
}
