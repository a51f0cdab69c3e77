package com.example.config

import androidx.annotation.DrawableRes

/**
 * Maps a gift code (e.g. "castle", "flower", "ferrari", ...) to its bundled drawable;
 * unknown codes fall back to the ferrari icon.
 */
object GiftIconMapper {

    @DrawableRes
    fun getGiftIconRes(code: String?): Int {
        // Matching is exact and case-sensitive. Null or any unlisted code, "Castle" included, gets
        // the ferrari icon.
        return when (code) {
            "villa" -> R.drawable.bieshu
            "ferrari" -> R.drawable.ferrari
            "castle" -> R.drawable.castle
            "ring" -> R.drawable.ring
            "yacht" -> R.drawable.yacht
            "flower" -> R.drawable.penghua
            "ball" -> R.drawable.laser_ball
            "shoes" -> R.drawable.crystal_shoes
            else -> R.drawable.ferrari
        }
    }
}
