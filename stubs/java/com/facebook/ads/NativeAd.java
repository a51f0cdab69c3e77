// Stand-in for Facebook Audience Network (com.facebook.ads): a loaded native ad. The stand-in
// NativeAdsManager never hands one out; the members are those the app's ad binders call.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd {
    private String adSocialContext;
    private String adCallToAction;
    private String advertiserName;
    private String adBodyText;

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null && !adCallToAction.isEmpty();
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
