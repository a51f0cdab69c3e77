package lover.heart.date.sweet.sweetdate.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.example.config.CommonConfig
import com.example.config.PrefsHelper
import com.example.config.config.AppPrefs
import com.example.config.setSingleClickListener

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import com.livechat.videochat.ukulive.R

import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.utils.UriTracker

/**
 * One popup shared by every caller. Only this file assigns it; it is built for the calling
 * activity and cleared when dismissed.
 */
var rateWindow: PopupWindow? = null
    private set

fun Activity.showRateUs() {
    // Built when there is no popup or it belongs to another activity. It is cleared on dismiss, so
    // step and star state start fresh each time it is shown.
    if (rateWindow?.contentView?.context !== this) {
        rateWindow?.dismiss()
        val contentView = LayoutInflater.from(this).inflate(R.layout.popu_rate, null)
        // -1 is MATCH_PARENT for width and height. Passing true makes the popup focusable, so the
        // feedback field can take keyboard input.
        rateWindow = PopupWindow(contentView, -1, -1, true)

        var starSelectedCount: AtomicInteger = AtomicInteger()
        var showRateStep:AtomicBoolean  = AtomicBoolean(true)

        val rateTitle = contentView.findViewById<TextView>(R.id.rate_title)
        val rateDescription = contentView.findViewById<TextView>(R.id.rate_desc)
        val feedbackEt = contentView.findViewById<EditText>(R.id.feed_et)
        feedbackEt.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        val rateIcon = contentView.findViewById<ImageView>(R.id.rate_img)
        val rateStar = contentView.findViewById<LinearLayout>(R.id.rate_star)
        val star1 = contentView.findViewById<ImageView>(R.id.star1)
        val star2 = contentView.findViewById<ImageView>(R.id.star2)
        val star3 = contentView.findViewById<ImageView>(R.id.star3)
        val star4 = contentView.findViewById<ImageView>(R.id.star4)
        val star5 = contentView.findViewById<ImageView>(R.id.star5)
        val rateBtn = contentView.findViewById<Button>(R.id.rate_btn)
        val later = contentView.findViewById<TextView>(R.id.next)

        // All five stars start lit and the count is 5, so a first press with no change takes the
        // store branch (5 > 3).
        star1.setImageResource(R.drawable.yellow_star)
        star2.setImageResource(R.drawable.yellow_star)
        star3.setImageResource(R.drawable.yellow_star)
        star4.setImageResource(R.drawable.yellow_star)
        star5.setImageResource(R.drawable.yellow_star)

        rateBtn.isEnabled = true
        starSelectedCount.set(5)
        // Tapping star n selects n stars: stars 1..n lit, the rest grey.
        val stars = listOf(star1, star2, star3, star4, star5)
        for ((index, star) in stars.withIndex()) {
            star.setOnClickListener {
                starSelectedCount.set(index + 1)
                for ((other, s) in stars.withIndex()) {
                    s.setImageResource(if (other <= index) R.drawable.yellow_star else R.drawable.rate_gray_stars)
                }
            }
        }
        // Rating step: more than 3 stars opens the store, otherwise the feedback form is shown
        rateBtn.setSingleClickListener {
            if (showRateStep.get()) {
                if (starSelectedCount.get() > 3) {
                    try {
                        // The store id falls back to the app's own package name when redirectPackage
                        // is null or empty.
                        val uri = Uri.parse(
                            "market://details?id=" + (if (CommonConfig.instance.redirectPackage.isNullOrEmpty()) App.AppSingleton.application!!.packageName else CommonConfig.instance.redirectPackage)
                        )
                        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        PrefsHelper.instance.setBoolean(AppPrefs.UserPrefKeys.instance.rateUsKey, true, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    rateWindow!!.dismiss()
                } else {
                    // From here every press goes to the feedback branch. The flag lasts for the
                    // life of this popup.
                    showRateStep.set(false)
                    rateBtn.text = getString(R.string.submit)
                    later.text = getString(R.string.no)
                    rateTitle.text = getString(R.string.feedback)
                    rateDescription.text = getString(R.string.please)
                    rateIcon.visibility = View.INVISIBLE
                    rateStar.visibility = View.INVISIBLE
                    feedbackEt.visibility = View.VISIBLE
                }
            } else {
                // Text made only of whitespace or control characters (<= ' ') keeps the popup open
                // and saves nothing. The saved text itself is untrimmed.
                if(feedbackEt.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    val et = feedbackEt.text.toString()
                    UriTracker.instance.saveFeedback(et)
                    rateWindow!!.dismiss()
                    Toast.makeText(App.AppSingleton.application!!.applicationContext, getString(R.string.thanks), Toast.LENGTH_SHORT).show()
                }
            }
        }

        later.setSingleClickListener {
            rateWindow?.dismiss()
        }

        contentView.findViewById<View>(R.id.container).setSingleClickListener {
            rateWindow?.dismiss()
        }

        // The full-screen container's own click handler decides dismissal, not outside touches.
        rateWindow!!.setOutsideTouchable(false)
        rateWindow!!.setOnDismissListener {
            rateWindow = null
        }
        rateWindow!!.setBackgroundDrawable(ColorDrawable(0))
    }
    // Avoids showing the same window twice.
    if (rateWindow!!.isShowing) {
        return
    }
    // showAtLocation can throw when the decor view has no window token yet.
    try {
        rateWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    } catch (e: Throwable) {
        // Failures while showing the popup are ignored
    }
}
