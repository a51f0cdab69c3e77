/*
 * Checks TimeUtils.formatTime: 3,665,000 ms is 1 h 1 min 5 s, shown as 01:01:05, and an epoch
 * instant becomes a date and time.
 */
package com.example.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeUtilsTest {

    @Test
    fun aRemainingDurationIsAClockAndAPointInTimeIsADate() {
        assertEquals("01:01:05", TimeUtils.formatTime(3_665_000))
        assertTrue(TimeUtils.formatTime(1_700_000_000_000).matches(Regex("""2023-11-1\d \d\d:\d\d""")))
    }
}
