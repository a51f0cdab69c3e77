/*
 * Serves as the click function for a WhatsApp ImageView, with invoke delegating to
 * onWhatsappClick. Depending on CommonConfig, it opens either the activity's pay dialog with
 * UpdateAuthorPayCallback or a buy popup priced by getWhatsappCost. That popup sends its
 * enough-coins click to UpdateAuthorEnoughClickCallBack and its purchase result to VipBuyCallback.
 * Both callbacks reach the activity through this handler's chatActivity field.
 */
package com.example.other.chat.detail

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.example.cache.ImageUrlCache
import com.example.config.CommonConfig
import com.example.other.R

internal class UpdateAuthorWhatsappClickHandler(internal val chatActivity: ChatDetailActivity) : Function1<ImageView, Unit> {
    override fun invoke(imageView: ImageView) {
        onWhatsappClick(imageView)
    }

    fun onWhatsappClick(imageView: ImageView) {
        // The pay dialog opens only when coinsPerWhatsapp is disabled, callTimeoutSec is 0 and
        // payAlertWindowList contains "whatsapp"; in every other case control falls through to the
        // buy popup.
        if (!CommonConfig.instance.isFeatureEnabled("coinsPerWhatsapp")) {
            if (CommonConfig.instance.callTimeoutSec == 0 && CommonConfig.instance
                    .payAlertWindowList != null
            ) {
                val list = CommonConfig.instance.payAlertWindowList
                val b: Boolean? = if (list != null) list.contains("whatsapp") else null
                if (b ?: throw NullPointerException()) {
                    chatActivity.showPayDialog(chatActivity.getPayScene(), chatActivity.findViewById<AppCompatEditText>(R.id.edit_msg), 2, UpdateAuthorPayCallback(this), 2, false, null)

                    return
                }
            }
        }
        // The same cost from getWhatsappCost is formatted into both the title and the button text.
        chatActivity.showBuyPopup(
            1,
            0,
            "Get Whatsapp (" + CommonConfig.instance.getWhatsappCost() + " coins)",
            "Get more coins to get her Whatsapp number",
            "Get Whatsapp (" + CommonConfig.instance.getWhatsappCost() + " coins)",
            "unlock_whatsapp",
            chatActivity.authorId,
            ImageUrlCache.instance.resolveUrl(
                chatActivity.authorId,
                chatActivity.girl?.avatarList?.firstOrNull()?.url ?: ""
            ),
            "",
            "Buy more coins or vip to get her whatsapp~",
            "coinsPerWhatsapp",
            UpdateAuthorEnoughClickCallBack(this),
            VipBuyCallback()
        )
    }

}
