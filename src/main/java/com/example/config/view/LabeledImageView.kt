package com.example.config.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image button whose picture is a plain placeholder: it writes its content description as a word
 * over the picture (in android:textColor, white by default), so the button says what it does; with
 * no picture and no background it shows nothing, as before. It stays the ImageView the code looks
 * up, and the word hides, moves and scales with it.
 */
class LabeledImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor))
        paint.color = a.getColor(0, Color.WHITE)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val label = contentDescription?.toString()
        if (label.isNullOrEmpty() || drawable == null && background == null) return
        paint.textSize = textSize
        val room = width * 0.9f
        val wide = paint.measureText(label)
        if (wide > room) paint.textSize = textSize * room / wide
        canvas.drawText(label, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint)
    }
}
