/*
 * Runs the WhatsApp purchase flow when its ImageView is clicked, with invoke delegating to
 * onWhatsappClick. When coinsPerWhatsapp is off, callTimeoutSec is 0 and payAlertWindowList
 * contains "whatsapp", it shows the pay dialog with a WhatsappPayCallBack built from this handler
 * and returns. Otherwise it shows a buy popup priced by getWhatsappCost. That popup sends its
 * enough-coins click to WhatsappEnoughClickCallBack and its purchase result to VipBuyCallback.
 */
package com.example.other.chat.detail

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.example.cache.ImageUrlCache
import com.example.config.CommonConfig
import com.example.other.R

internal class WhatsappClickHandler(internal val chatActivity: ChatDetailActivity) : Function1<ImageView, Unit> {
    override fun invoke(imageView: ImageView) {
        onWhatsappClick(imageView)
    }

    fun onWhatsappClick(imageView: ImageView) {
        if (!CommonConfig.instance.isFeatureEnabled("coinsPerWhatsapp")) {
            if (CommonConfig.instance.callTimeoutSec == 0 && CommonConfig.instance
                    .payAlertWindowList != null
            ) {
                val list = CommonConfig.instance.payAlertWindowList
                // b is null only if the list read here is null, and in that case the elvis throws
                // NullPointerException instead of choosing a branch.
                val b: Boolean? = if (list != null) list.contains("whatsapp") else null
                if (b ?: throw NullPointerException()) {
                    chatActivity.showPayDialog(chatActivity.getPayScene(), chatActivity.findViewById<AppCompatEditText>(R.id.edit_msg), 2, WhatsappPayCallBack(this), 2, false, null)

                    return
                }
            }
        }
        chatActivity.showBuyPopup(
            1,
            0,
            "Get Whatsapp (" + CommonConfig.instance.getWhatsappCost() + " coins)",
            "Get more coins to get her Whatsapp number",
            "Get Whatsapp (" + CommonConfig.instance.getWhatsappCost() + " coins)",
            "unlock_whatsapp",
            if (chatActivity.authorId != null) chatActivity.authorId.toString() else "",
            ImageUrlCache.instance.resolveUrl(
                chatActivity.authorId,
                chatActivity.girl?.avatarList?.firstOrNull()?.url ?: ""
            ),
            "",
            "Buy more coins or vip to get her whatsapp~",
            "coinsPerWhatsapp",
            WhatsappEnoughClickCallBack(this),
            VipBuyCallback()
        )
    }

}
