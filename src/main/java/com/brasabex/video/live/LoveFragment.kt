package com.brasabex.video.live

import androidx.fragment.app.Fragment
import java.util.Locale

/**
 * The Love tab: the Call tab's matching, asked for girls of the user's own country (the server
 * falls back to anyone when none is there).
 */
class LoveFragment : MatchFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): Fragment = LoveFragment()
    }

    override fun matchArea(): String = Locale.getDefault().country
}
