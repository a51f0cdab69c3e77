/*
 * View click handler that dismisses the given popup, and does nothing when it is null.
 */
package com.example.match.hunt

import android.view.View

internal class PopupCloseClick(val popup:com.zyyoona7.popup.EasyPopup?):(View)->Unit{
    override fun invoke(v: View) {
        popup?.dismiss();
    }

}
