/*
 * Click handler for the like button. It opens video playback for the girl, then logs a BUTTON
 * "like" click with action LIKE, the page url and the author id.
 */
package com.example.match.hunt

import android.widget.ImageView
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.model.Girl
import org.json.JSONObject

internal class LikeButtonClick(
    private val girl: Girl,
    private val fragment: MatchFragmentNew
):Function1<ImageView,Unit>{
    fun onLikeClick(view:ImageView){
        fragment.openPlayVideo(girl)
        //喜欢按钮点击日志
        val data = JSONObject()
        try {
            data.put(LogConst.buttonTypeKey(), "BUTTON")
            data.put(LogConst.buttonNameKey(), "like")
            data.put(LogConst.actionKey(), "LIKE")
            data.put("page_url", fragment.pageUrl)
            data.put("author_id_str", girl.authorId)
            UmengLogger.instance().logClick(data)
        } catch (e: Exception) {
            // Exceptions from building or sending the log are printed and swallowed, and playback
            // was already opened.
            e.printStackTrace()
        }
    }

    override fun invoke(view: ImageView) {
        onLikeClick(view)
    }
}
