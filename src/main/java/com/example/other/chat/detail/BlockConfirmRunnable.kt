/*
 * Shows a confirm popup centred over the anchor view, building it only on the first run and
 * keeping it on the activity as reportPopup. OK dismisses it, then asks the presenter to log the
 * event named by s with the activity's chat type. Cancel only dismisses. Each show calls
 * onPopupShown, and every dismissal reaches onPopupDismissed through the listener.
 */
package com.example.other.chat.detail

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import com.example.config.AppContextHolder
import com.example.config.ClickUtils
import com.example.config.SystemUtil
import com.example.other.R
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.AutoSizeUtils

class BlockConfirmRunnable(
    private val activity: ChatDetailActivity,
    private val s: String,
    private val anchorView: View
) : Runnable {

    override fun run() {
        if (activity.reportPopup == null) {
            val popup = EasyPopup.create().apply {
                setContentView(
                    activity,
                    R.layout.move_to_block_confirm,
                    SystemUtil.getScreenWidth(AppContextHolder.getContext()!!) - AutoSizeUtils.dp2px(AppContextHolder.getContext()!!, 40f),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Focus and outside touch are turned off, so a tap outside does not close the
                // popup.
                setFocusAndOutsideEnable(false)
                setOnDismissListener(PopupWindow.OnDismissListener { activity.onPopupDismissed() })
                // EasyPopup's apply() builds the window from the settings above, so it comes after
                // them.
                apply()
            }
            activity.reportPopup = popup
            if (activity.reportPopup != null) {
                val button = activity.reportPopup?.findViewById<Button?>(R.id.ok)
                if (button != null) {
                    ClickUtils.setSingleClickListener(button) {
                        // The popup is looked up at click time rather than captured.
                        activity.reportPopup?.dismiss()
                        activity.presenter?.logEvent(s,activity.chatType)
                    }
                }
            }
            if (activity.reportPopup != null) {
                val button = activity.reportPopup?.findViewById<Button?>(R.id.cancel)
                if (button != null) {
                    ClickUtils.setSingleClickListener(button) {
                        activity.reportPopup?.dismiss()
                    }
                }
            }
        }

        // Runs on every call, so later runs reuse the cached popup and its listeners.
        activity.reportPopup?.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        activity.onPopupShown()
    }
}
