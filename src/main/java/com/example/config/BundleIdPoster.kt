/*
 * When run, posts the redirection bundle id from a config model on the RxBus "UPDATE_PACKAGE" tag.
 */
package com.example.config

import com.example.config.model.ConfigModel
import com.hwangjr.rxbus.RxBus

internal class BundleIdPoster(
    private val model: ConfigModel
) : Runnable {
    override fun run() {
        RxBus.get().post("UPDATE_PACKAGE", model.data.redirection.bundleId)
    }
}
