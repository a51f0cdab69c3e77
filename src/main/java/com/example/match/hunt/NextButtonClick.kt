/*
 * Click handler for the next button. It advances the fragment to the next girl, then logs a BUTTON
 * "next" click with action NEXT, the page url and an author id.
 */
package com.example.match.hunt

import android.widget.ImageView
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.model.Girl
import org.json.JSONObject

internal class NextButtonClick(
    val girl: Girl,
    val fragment: MatchFragmentNew
):Function1<ImageView,Unit>{
    fun onNextClick(view:ImageView){
        fragment.advanceToNextGirl()
        //下一个按钮点击日志
        val data = JSONObject()
        try {
            data.put(LogConst.buttonTypeKey(), "BUTTON")
            data.put(LogConst.buttonNameKey(), "next")
            data.put(LogConst.actionKey(), "NEXT")
            data.put("page_url", fragment.pageUrl)
            // The author id comes from the girl passed at construction, whatever advanceToNextGirl
            // has changed.
            data.put("author_id_str", girl.authorId)
            UmengLogger.instance().logClick(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun invoke(view: ImageView) {
        onNextClick(view)
    }
}
