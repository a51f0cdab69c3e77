/*
 * On choice 0, and only when the activity has a girl, asks the presenter to replace msg under the
 * girl's author id as text.
 */
package com.example.other.chat.detail

import com.example.config.ViewUtils
import com.example.config.model.ChatItem

class ReplaceMessageClickCallBack(
    private val activity: ChatDetailActivity,
    private val msg: ChatItem
) : ViewUtils.ClickCallBack {
    override fun enoughClick(which: Int) {
        val misArg = activity.girl
        if (which == 0 && misArg != null) {
            activity.presenter.replaceMessage(misArg.authorId.toString(), msg)
        }
    }
}
