/*
 * Click handler that dismisses the given popup, or does nothing when null.
 */
package com.example.other.chat.detail

import android.view.View
import com.zyyoona7.popup.EasyPopup

class DismissPopupClickListener(private val popup: EasyPopup?) : (View) -> Unit {

    override fun invoke(it: View) {
        popup?.dismiss()
    }
}
