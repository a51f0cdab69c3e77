package com.example.config

object TextFormatter {

    /** Formats a duration given in milliseconds as `m:ss`. */
    fun formatDuration(durationMs: Int, positionMs: Int): String {
        if (durationMs <= 0) return "0:00"
        // Only whole seconds count, so 125999 ms gives "2:05". Minutes are not capped at 60.
        val minutes = durationMs / 1000 / 60
        val seconds = durationMs / 1000 % 60
        return "$minutes:" + (if (seconds >= 10) seconds.toString() else "0$seconds")
    }

    /** Trims a trailing ".0" / ".00" from numeric-looking count strings (e.g. "12.0" → "12"). */
    fun formatCount(raw: String): String {
        if (raw.isBlank()) return "0"
        return if (raw.endsWith(".0") || raw.endsWith(".00")) raw.split(".")[0] else raw
    }
}
