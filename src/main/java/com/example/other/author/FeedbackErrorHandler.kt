/*
 * Error consumer for feedback submission: every throwable produces the same retry toast.
 */
package com.example.other.author

import com.example.config.DebugToast
import io.reactivex.functions.Consumer

object FeedbackErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        DebugToast.showToast("Submit feedback failed, please try again")
    }
}
