/*
 * Progress-finish listener for BothLineProgress whose callback does nothing at all.
 */
package com.example.match.hunt

import com.example.config.view.BothLineProgress

internal object NoOpProgressListener : BothLineProgress.OnProgressFinishListener {
    override fun onProgressFinish() {}
}
