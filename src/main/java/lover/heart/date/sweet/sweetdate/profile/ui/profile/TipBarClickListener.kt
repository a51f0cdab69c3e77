/*
 * Handles taps on the profile page's bottom tip bar through one shared function object: it logs an
 * online_match redirect click, then posts match on the SHOW_MSG_LIST RxBus tag.
 */
package lover.heart.date.sweet.sweetdate.profile.ui.profile

import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.view.BottomTipBar
import com.hwangjr.rxbus.RxBus

import org.json.JSONObject

internal class TipBarClickListener private constructor() : (BottomTipBar) -> Unit {

    companion object {
        val instance = TipBarClickListener()
    }

    override fun invoke(view: BottomTipBar) {
        try {
            val json = JSONObject()
            json.put(LogConst.elementType, "BUTTON")
            json.put(LogConst.elementName, "online_match")
            json.put(LogConst.elementAction, "REDIRECT")
            json.put("page_url", "Account")
            UmengLogger.instance.logClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted after logging and even when building the log JSON throws.
        RxBus.get().post("SHOW_MSG_LIST", "match")
    }

}
