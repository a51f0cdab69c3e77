/*
 * Click handler that dismisses the held popup and throws if that popup is null.
 */
package com.example.other.play

import android.view.View

// 中文备注：点击后关闭弹窗的lambda
internal class PopupDismissClickLambda(private val popup: com.zyyoona7.popup.EasyPopup?) : (View) -> Unit {
    override fun invoke(p1: View) {
        popup!!.dismiss()
    }
}
