package lover.heart.date.sweet.sweetdate.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.config.BusAction
import com.example.config.PrefsHelper
import com.example.config.config.AppPrefs
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.livechat.videochat.ukulive.R
import lover.heart.date.sweet.sweetdate.view.showRateUs

/**
 * The home screen: hosts HomeFragment and hands it the intent's extras (the push keys) as its
 * arguments. HomeActivity is the same screen under the name the guide pages start.
 */
open class HomePageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        if (savedInstanceState == null) {
            val fragment = HomeFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.home_container, fragment).commit()
        }
        RxBus.get().register(rateUs)
    }

    override fun onDestroy() {
        RxBus.get().unregister(rateUs)
        super.onDestroy()
    }

    /**
     * Shows the rate popup until the user has rated (RateDialog stores the rate-us flag). A separate
     * object, as RxBus looks only at the methods the registered object's own class declares.
     */
    private val rateUs = object {
        @Subscribe(tags = [Tag(BusAction.SHOW_RATE_US)], thread = EventThread.MAIN_THREAD)
        fun showRate(any: String) {
            if (!PrefsHelper.getInstance().getBoolean(AppPrefs.UserPrefKeys.getRateUsKey(), false)) {
                showRateUs()
            }
        }
    }
}
