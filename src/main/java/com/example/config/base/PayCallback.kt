package com.example.config.base

/**
 * The two buttons of the pay alert (BasePayActivity.showPayDialog, BasePayFragment.showPayAlert):
 * the first option leads to the VIP page of the buy popup, the second to the coin page.
 */
interface PayCallback {
    fun onFirstOptionClick() {}

    fun onSecondOptionClick() {}
}
