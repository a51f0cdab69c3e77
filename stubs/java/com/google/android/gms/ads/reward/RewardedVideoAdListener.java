// Stand-in for Google Mobile Ads (play-services-ads, not served here): the rewarded ad listener type
// that AdLoadModel holds; nothing calls it.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
}
