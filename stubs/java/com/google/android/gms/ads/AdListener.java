// Stand-in for Google Mobile Ads (play-services-ads, not served here): the ad listener type that
// AdMobLoadModel holds; nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
}
