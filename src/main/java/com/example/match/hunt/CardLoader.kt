/*
 * Runnable that fills the fragment's loading popup for one girl, with her first avatar
 * circle-cropped, her nickname and the dot animation, then shows it anchored on the change button.
 * It sets isPopupShowing and, two seconds later, if that flag is still true, dismisses the popup
 * and opens the author detail with the stored payload.
 */
package com.example.match.hunt

import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.example.cache.ImageUrlCache
import com.example.config.ThreadUtils
import com.example.config.model.Girl
import com.example.match.R

class CardLoader(
    private val fragment: MatchFragmentNew,
    private val girl: Girl?,
    private val payload: String
):Runnable{
    override fun run(){
        ImageUrlCache.instance().loadAvatar(girl?.avatarList?.firstOrNull()?.url,girl?.authorId,girl?.avatarList,
            fragment.popupIcon!!,RequestOptions().transform(CircleCrop()), DrawableTransitionOptions())
        fragment.popupName?.setText(girl!!.nickname)
        fragment.popupDotAnimation?.playAnimation()
        try{
            fragment.loadingPopup?.showAtLocation(fragment.view?.findViewById<TextView>(R.id.change_btn),17,0,0)
        }catch (_:Throwable){}

        fragment.isPopupShowing = true
        //2秒后若弹窗仍在显示 关闭弹窗并重新调用一次
        ThreadUtils.postDelayed({
            if(fragment.isPopupShowing){
                //关闭loading
                fragment.loadingPopup?.dismiss()

                fragment.openAuthorDetailWithPayload(girl, payload)
            }
        },2000)
    }
}
