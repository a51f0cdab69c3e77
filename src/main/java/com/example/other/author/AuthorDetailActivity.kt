/*
 * Hosts the author page by filling one container with an AuthorFragment built from the launching
 * intent's extras. Two RxBus subscribers run on the main thread and open purchase popups inherited
 * from BasePayActivity when their tagged events arrive.
 */
package com.example.other.author

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.example.config.base.BasePayActivity
import com.example.other.R
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

class AuthorDetailActivity : BasePayActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        
        setContentView(R.layout.chat_detail_activity)
        
        val intent = intent
        val bundle = intent.extras        
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one it already holds. commitNow applies the transaction before
        // onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    AuthorFragment.newInstance(bundle)
                ).commitNow()
        }
    }

    /**
     * Both subscribers ignore the action payload and show their popup only while isForeground() is
     * true, so events posted while this screen is in the background open nothing here.
     */
    @Subscribe(tags = [Tag("SPECIAL_UPDATE")], thread = EventThread.MAIN_THREAD)
    fun openBuyCountDown(action: String) {
        if (isForeground()) {
            showBuyCountDown()
        }
    }

    @Subscribe(tags = [Tag("COIN_OUT_POP")], thread = EventThread.MAIN_THREAD)
    fun openCoinFinishPop(action: String) {
        if (isForeground()) {
            showCoinFinishPop()
        }
    }
}
