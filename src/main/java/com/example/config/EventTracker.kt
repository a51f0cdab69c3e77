package com.example.config

import com.example.config.model.SkuModel

/**
 * Analytics hooks; both currently do nothing.
 */
object EventTracker {
    /**
     * A null skuItem is accepted because neither argument is read.
     */
    fun logShow(skuItem: SkuModel?, eventName: String) {
        // no-op
    }

    fun logClick(skuItem: SkuModel?, eventName: String) {
        // no-op
    }
}
