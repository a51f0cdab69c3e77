package lover.heart.date.sweet.sweetdate.profile.entity

import androidx.annotation.DrawableRes

/** One row of the profile tab's list; type picks what a tap on it does. */
class ProfileItemBean(val type: Int, @DrawableRes val icon: Int, val title: String, val desc: String) {
    companion object {
        const val likeType = 1
        const val vipType = 2
        const val feedbackType = 3
        const val settingsType = 4
        const val otherType = 5
    }
}
