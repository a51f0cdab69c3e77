/*
 * Callback that LoveBottomTab calls with the tapped position, after highlighting that tab.
 */
package lover.heart.date.sweet.sweetdate.view.widget.tab

interface OnTabSelectListener {
    fun onTabSelect(position: Int)
}
