/*
 * Handler run when the heart Lottie animation ends. Unless the fragment is throttling clicks, it
 * hides and cancels the heart and plays the second animation. It then asks the fragment to show
 * loading and request this girl with its lastAuthorId. Last, it logs an ICON LIKE click with the
 * page url and author id.
 */
package com.example.match.hunt

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.model.Girl
import org.json.JSONObject

internal class HeartAnimationEnd(
    val animationHeart:LottieAnimationView,
    val animation:LottieAnimationView,
    val girl: Girl,
    val fragment:MatchFragmentNew
):Function1<LottieAnimationView,Unit>{
    fun onHeartAnimationEnd(view:LottieAnimationView?){
        // While throttled it returns before any view change, request or log, so the heart stays as
        // it was.
        if(fragment.isClickThrottled){
            return
        }
        //隐藏心的动画 显示另一个动画
        animationHeart.setVisibility(View.GONE);
        animationHeart.cancelAnimation();
        animation.setVisibility(View.VISIBLE);
        animation.playAnimation();
        fragment.showLoadingAndRequest(girl, fragment.lastAuthorId)
        //点击日志
        val data = JSONObject()
        try {
            data.put(LogConst.buttonTypeKey(), "ICON")
            data.put(LogConst.buttonNameKey(), "LIKE")
            data.put(LogConst.actionKey(), "LIKE")
            data.put("page_url", fragment.pageUrl)
            data.put("author_id_str", girl.authorId)
            UmengLogger.instance().logClick(data)
        } catch (e: Exception) {
            // A JSON or logging error is only printed, after the request has already been sent.
            e.printStackTrace()
        }
    }

    override fun invoke(view: LottieAnimationView) {
        onHeartAnimationEnd(view)
    }
}
