// Stand-in for Facebook Audience Network (com.facebook.ads): there is no ad network here, so a load
// serves no ad and ends with the error callback (no fill); the app's ad slots stay hidden.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        final Listener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdError(new AdError(AdError.NO_FILL_ERROR_CODE, "No fill")));
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /** No ad is ever loaded, so there is none to hand out. */
    public NativeAd nextNativeAd() {
        return null;
    }
}
