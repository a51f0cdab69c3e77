package lover.heart.date.sweet.sweetdate.utils

import android.net.Uri
import com.example.config.NetworkHub
import com.example.config.PrefsHelper
import com.example.config.SilentErrorConsumer
import com.example.config.SilentResponseConsumer
import com.example.config.config.AppPrefs
import com.example.config.log.umeng.log.UmengLogger
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/** Reports the uri of each received push, and keeps and sends the rate popup's feedback. */
class UriTracker private constructor() {
    companion object {
        val instance = UriTracker()
    }

    fun track(uri: Uri) {
        val json = JSONObject()
        json.put("page_url", "push")
        json.put("page_url_parameter", uri.toString())
        UmengLogger.getInstance().logEvent(json)
    }

    /** Stores the text under the feedback key and sends it as a "Rate us" report; errors are dropped. */
    fun saveFeedback(text: String) {
        PrefsHelper.getInstance().putString(AppPrefs.FeedbackKeys.getFeedbackKey(), text, true)
        NetworkHub.getApi().report("Rate us", text, "", "")
            .subscribeOn(Schedulers.io())
            .subscribe(SilentResponseConsumer, SilentErrorConsumer)
    }
}
