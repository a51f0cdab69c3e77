/*
 * Receives native ad load callbacks and reports each outcome through DebugToast, with the error
 * code and message on failure.
 */
package com.example.config

import com.facebook.ads.AdError
import com.facebook.ads.NativeAdsManager

class AdsLoadListener internal constructor() : NativeAdsManager.Listener {
    override fun onAdsLoaded() {
        DebugToast.logMessage("ads loaded")
    }

    override fun onAdError(adError: AdError?) {
        DebugToast.logMessage("AdError ${adError?.errorCode},${adError?.errorMessage}")
    }
}
