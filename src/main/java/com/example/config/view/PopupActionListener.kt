/*
 * Receives a popup's VIP state, coin balance updates and dismissal.
 */
package com.example.config.view

interface PopupActionListener {

    fun onStateChanged(isVip: Boolean, coinsAction: Int)

    fun onCountUpdated(coinsBalance: Int, needsHeartbeat: Boolean)

    fun onDismissed()

}
