/*
 * Describes one ad position copied from an ad switch setting, and tracks the native-ads manager's
 * status, timing and failure code. getTimes exposes perTimes under the switch's own name. The
 * switch constructor fills only the config fields, and the load state starts at zero.
 */
package com.example.config.model

import com.facebook.ads.NativeAdsManager
import java.io.Serializable

class AdModel : Serializable {

    //广告自身位置标识
    var placement: String? = null
    //广告排序下标
    var number: Int = 0
    //每次展示多少个
    var adNum = 0
    //请求多少次
    var limit = 0
    //广告计数标识
    var perTimes = 0
    //广告平台
    var platform: String? = null
    var isIfShow = false


    //广告对象
    var adsManager: NativeAdsManager? = null
    //当前加载状态
    var status = 0
    //广告对象监听
    var listener: NativeAdsManager.Listener? = null
    //广告开始加载的时间
    var startLoadTime: Long = 0
    //广告失败的时间
    var failedTime: Long = 0
    //广告失败的 ErrorCode
    var failedCode = 0

    constructor()


    constructor(switchBean: SettingsBean.DataBean.ConfigBean.AdSwitchBean) {
        // Only the first placement is kept. A null list throws a NullPointerException, and an
        // empty one throws IndexOutOfBoundsException.
        placement = switchBean.placements!![0]
        number = 0
        adNum = switchBean.adNum
        // getTimes returns this value, so callers read back the switch's times. limit is not
        // filled by this constructor.
        perTimes = switchBean.times
        platform = switchBean.type
        isIfShow = switchBean.isIfShow
    }


    /** The loads per show (the switch's "times"). */
    fun getTimes(): Int = perTimes

    companion object {
        private const val LIMIT = 21
        private const val START = 2
        private const val FAILED = 22
        private const val LOADING = 23
    }

}
