/*
 * Tracks one slot configured by an AdMobModel, with placement, page and counter like the rewarded
 * model, but it keeps no ad object.
 */
package com.example.config.model

import java.io.Serializable

class AdMobLoadModel : Serializable {

    //广告自身位置标识
    var placement: String? = null
    //广告的一级位置区分
    var adPage: String? = null
    //广告计数标识
    var perTimes = 0
    //广告配置信息
    var adModel: AdMobModel?=null


    //广告对象监听
    private var adListener: com.google.android.gms.ads.AdListener? = null


    companion object {
        private const val LIMIT = 21
        private const val START = 2
        private const val FAILED = 22
        private const val LOADING = 23
        private const val SUCCESS = 24
    }

}
