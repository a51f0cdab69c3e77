/*
 * On choice 0, deducts the coins configured for unlocking a photo, then marks msg as sent and
 * opens its image preview; other choices do nothing.
 */
package com.example.other.chat.detail

import com.example.config.CommonConfig
import com.example.config.ViewUtils
import com.example.config.model.ChatItem

class UnlockPhotoClickCallBack(
    private val activity: ChatDetailActivity,
    private val msg: ChatItem
) : ViewUtils.ClickCallBack {
    override fun enoughClick(which: Int) {
        if (which == 0) {
            CommonConfig.getInstance().deductCoinsForPage("coinsPerUnlockPhoto")
            activity.onMessageSent(msg)
            activity.onImagePreviewRequested(msg)
        }
    }
}
