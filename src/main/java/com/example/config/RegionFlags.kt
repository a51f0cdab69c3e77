/*
 * Turns a region code plus an author id into a flag drawable and a country name; the eastAsia and
 * globalBlackHair codes pick one of two countries by the parity of the author id's hash, so one
 * author always gets the same country.
 */
package com.example.config

import androidx.annotation.DrawableRes

/**
 * Maps a region code (e.g. "global", "SaudiArabia", "eastAsia", ...) to a flag drawable
 * and a display name.
 */
object RegionFlags {

    @DrawableRes
    fun getFlagRes(region: String?, authorId: String): Int {
        // Null or blank regions, and unknown codes, give the US flag.
        if (region.isNullOrBlank()) return R.drawable.flag_us
        // hashCode() % 2 is 0 only for even hashes; odd ones, negative (-1) or positive (1), pick
        // the second country, e.g. "a" hashes to 97 and gets flag_kr for eastAsia.
        return when (region) {
            "global" -> R.drawable.flag_us
            "eastAsia" -> if (authorId.hashCode() % 2 == 0) R.drawable.flag_jp else R.drawable.flag_kr
            "globalBlackHair" -> if (authorId.hashCode() % 2 == 0) R.drawable.flag_it else R.drawable.flag_ru
            "brazil" -> R.drawable.flag_br
            "india" -> R.drawable.flag_in
            "indonesia" -> R.drawable.flag_id
            "africa" -> R.drawable.flag_gh
            "SaudiArabia" -> R.drawable.flag_sa
            else -> R.drawable.flag_us
        }
    }

    fun getRegionName(region: String?, authorId: String): String? {
        if (region.isNullOrBlank()) return "Usa"
        // Unlike the flag lookup, an unknown code is returned as it is rather than mapped to Usa.
        return when (region) {
            "global" -> "Usa"
            "eastAsia" -> if (authorId.hashCode() % 2 == 0) "Japan" else "South Korea"
            "globalBlackHair" -> if (authorId.hashCode() % 2 == 0) "Italy" else "Russia"
            "brazil" -> "Brazil"
            "india" -> "India"
            "indonesia" -> "Indonesia"
            "africa" -> "Ghana"
            "SaudiArabia" -> "Saudi Arabia"
            else -> region
        }
    }

    /**
     * Returns exactly the same values as getRegionName for every input.
     */
    fun getRegionLabel(region: String?, authorId: String): String? {
        if (region.isNullOrBlank()) return "Usa"
        return when (region) {
            "global" -> "Usa"
            "eastAsia" -> if (authorId.hashCode() % 2 == 0) "Japan" else "South Korea"
            "globalBlackHair" -> if (authorId.hashCode() % 2 == 0) "Italy" else "Russia"
            "brazil" -> "Brazil"
            "india" -> "India"
            "indonesia" -> "Indonesia"
            "africa" -> "Ghana"
            "SaudiArabia" -> "Saudi Arabia"
            else -> region
        }
    }
}
