/*
 * Holds one rewarded-video slot: its placement, page and counter, its AdModel config, and the
 * loaded ad object with the listener that receives its callbacks. Every field is mutable and
 * starts at null or zero.
 */
package com.example.config.model

import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import java.io.Serializable

class AdLoadModel : Serializable {

    //广告自身位置标识
    var placement: String? = null
    //广告的一级位置区分
    var adPage: String? = null
    //广告计数标识
    var perTimes = 0
    //广告配置信息
    var adModel: AdModel? = null


    //广告对象
    var ad: RewardedVideoAd? = null
    //广告对象监听
    var adListener: RewardedVideoAdListener? = null


    companion object {
        private const val LIMIT = 21
        private const val START = 2
        private const val FAILED = 22
        private const val LOADING = 23
        private const val SUCCESS = 24
    }

}
