package com.example.config.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A progress line view; its listener hears when the progress is full. */
class BothLineProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnProgressFinishListener {
        fun onProgressFinish()
    }
}
