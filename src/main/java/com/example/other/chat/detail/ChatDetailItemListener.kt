/*
 * Routes taps on chat list items to ChatDetailActivity. Photo, video and unlocked-video taps all
 * open the image preview, a card tap starts a video call, and avatar or profile taps open the
 * author details. The two paid taps, locked photo and WhatsApp, first parse the message content as
 * JSON into a ChatContentModel to read its coin price. They then open either the pay dialog or the
 * buy popup, with callbacks bound to the activity and, where given, the message. A parse failure
 * is logged and reported, and the flow goes on with an unparsed ChatContentModel().
 */
package com.example.other.chat.detail

import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import com.example.cache.ImageUrlCache
import com.example.config.AppContextHolder
import com.example.config.CommonConfig
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.other.R
import com.example.other.chat.ChatAdapter
import com.umeng.analytics.MobclickAgent

internal open class ChatDetailItemListener(internal val chatActivity: ChatDetailActivity) : ChatAdapter.ChatItemListener {
    override fun onPhotoClick(msg: ChatItem) {
        chatActivity.onImagePreviewRequested(msg)
    }

    override fun onVideoClick(msg: ChatItem) {
        chatActivity.onImagePreviewRequested(msg)
    }

    override fun onUnlockVideoClick(msg: ChatItem) {
        chatActivity.onImagePreviewRequested(msg)
    }

    override fun onLockedPhotoClick(msg: ChatItem) {
        // If parsing fails, model stays a fresh ChatContentModel(), so the popup text and the
        // stored price use that object's coins value.
        var model = ChatContentModel()
        try {
            // A null gson raises NullPointerException inside the try, so the catch below treats it
            // the same as a malformed message.
            val gson = CommonConfig.instance.gson ?: throw NullPointerException()
            model = gson.fromJson(msg.content, model::class.java)
        } catch (e: Exception) {
            Log.e("msg_error", msg.content, e)
            // A null app context throws from inside the catch block, so it leaves this method
            // instead of being handled.
            val context = AppContextHolder.context ?: throw NullPointerException()
            MobclickAgent.reportError(context, "chat msg:" + msg.content)
        }
        // The parsed price is stored in CommonConfig before the popup opens, so the config holds
        // this message's price while the popup is showing.
        CommonConfig.instance.setCoinsPerUnlockPhoto(model.coins)
        chatActivity.showBuyPopup(
            1,
            0,
            "Unlock her wonderful picture ",
            "Get more coins to get her wonderful picture",
            "Watch her picture (" + model.coins + " coins)",
            "unlock_msg_picture",
            if (chatActivity.authorId != null) chatActivity.authorId.toString() else "",
            ImageUrlCache.instance.resolveUrl(
                chatActivity.authorId,
                chatActivity.girl?.avatarList?.firstOrNull()?.url ?: ""
            ),
            "",
            "Buy more coins or vip to watch her picture~",
            "coinsPerUnlockPhoto",
            UnlockPhotoClickCallBack(chatActivity, msg),
            UnlockPhotoBuyCallBack(chatActivity, msg)
        )
    }

    override fun onCardClick(msg: ChatItem) {

        // When no girl is loaded, a card tap does nothing.
        chatActivity.girl?.let { girl ->
            chatActivity.onVideoCallRequested(girl)
        }
    }

    override fun onAvatarClick(msg: ChatItem) {
        chatActivity.onAuthorDetailRequested()
    }

    override fun onProfileClick() {
        chatActivity.onAuthorDetailRequested()
    }

    override fun onWhatsAppClick(msg: ChatItem) {
        var model = ChatContentModel()
        try {
            val gson = CommonConfig.instance.gson ?: throw NullPointerException()
            model = gson.fromJson(msg.content, model::class.java)
        } catch (e: Exception) {
            Log.e("msg_error", msg.content, e)
            MobclickAgent.reportError(AppContextHolder.context, "chat msg:" + msg.content)
        }
        // The pay dialog is used only when coinsPerWhatsapp is disabled, callTimeoutSec is 0 and
        // payAlertWindowList contains "whatsapp". For example, with callTimeoutSec 5 the buy popup
        // below is shown instead.
        if (!CommonConfig.instance.isFeatureEnabled("coinsPerWhatsapp")) {
            if (CommonConfig.instance.callTimeoutSec == 0 && CommonConfig.instance
                    .payAlertWindowList != null
            ) {
                val list = CommonConfig.instance.payAlertWindowList
                val b: Boolean? = if (list != null) list.contains("whatsapp") else null
                if (b ?: throw NullPointerException()) {
                    chatActivity.showPayDialog(chatActivity.getPayScene(), chatActivity.findViewById<AppCompatEditText>(R.id.edit_msg), 2, WhatsappPayCallBack(chatActivity),2, false, null)

                    // Returning here keeps the buy popup from also opening after the pay dialog.
                    return
                }
            }
        }
        chatActivity.showBuyPopup(
            1,
            0,
            "Get Whatsapp (" + model.coins + " coins)",
            "Get more coins to get her Whatsapp number",
            "Get Whatsapp (" + model.coins + " coins)",
            "unlock_msg_whatsapp",
            if (chatActivity.authorId != null) chatActivity.authorId.toString() else "",
            ImageUrlCache.instance.resolveUrl(
                chatActivity.authorId,
                chatActivity.girl?.avatarList?.firstOrNull()?.url ?: ""
            ),
            "",
            "Buy more coins or vip to get her whatsapp~",
            "coinsPerWhatsapp",
            ReplaceMessageClickCallBack(chatActivity, msg),
            VipBuyCallback()
        )
    }
}
