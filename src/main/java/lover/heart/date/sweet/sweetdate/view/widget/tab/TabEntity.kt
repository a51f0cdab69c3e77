package lover.heart.date.sweet.sweetdate.view.widget.tab

import androidx.annotation.DrawableRes

/** One tab of the bottom bar: its title and its normal and selected icons. */
class TabEntity(val title: String) {
    private var iconRes = 0
    private var selectedIconRes = 0

    fun setIconRes(@DrawableRes res: Int) {
        iconRes = res
    }

    fun setSelectedIconRes(@DrawableRes res: Int) {
        selectedIconRes = res
    }

    fun getIconRes(): Int = iconRes

    fun getSelectedIconRes(): Int = selectedIconRes
}
