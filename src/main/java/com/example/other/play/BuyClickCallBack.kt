/*
 * Closes the playback activity when the click callback reports id 0 or 2; any other id is ignored.
 */
package com.example.other.play

import com.example.config.ViewUtils

// 中文备注：点击结果回调
class BuyClickCallBack internal constructor(private val activity: PlayVideoNewActivity) : ViewUtils.ClickCallBack {
    override fun enoughClick(id: Int) {
        if (id == 0 || id == 2) {
            activity.finish()
        }
    }
}
