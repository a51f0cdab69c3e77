/*
 * Builds one vertical cell per TabEntity, made of an icon with a hidden badge over it, a title and
 * a hidden underline, and keeps those views in parallel lists indexed by tab position.
 * setCurrentTab, setLineVisible and setBadge act only on views that setTabEntities has built. A
 * tap first repaints the selection and then passes the same index to the listener, while
 * setCurrentTab by itself never calls the listener.
 */
package lover.heart.date.sweet.sweetdate.view.widget.tab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The home screen's bottom bar: one icon and title per tab, the current tab in its selected icon
 * and colour, an optional line under a tab and a badge (unread count) on a tab.
 */
class LoveBottomTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Parallel lists: position i in each one belongs to the same tab, and setTabEntities fills
     * them together.
     */
    private val entities = ArrayList<TabEntity>()
    private val icons = ArrayList<ImageView>()
    private val titles = ArrayList<TextView>()
    private val badges = ArrayList<TextView>()
    private val lines = ArrayList<View>()
    /**
     * Index of the highlighted tab; it survives a rebuild and is applied again at the end of
     * setTabEntities.
     */
    private var current = 0
    private var listener: OnTabSelectListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTabEntities(list: ArrayList<TabEntity>) {
        removeAllViews()
        // Every list is cleared together so positions stay aligned on a rebuild; otherwise
        // icons[0] would still point at a removed view.
        entities.clear(); icons.clear(); titles.clear(); badges.clear(); lines.clear()
        entities.addAll(list)
        val density = resources.displayMetrics.density
        for ((index, entity) in list.withIndex()) {
            val tab = LinearLayout(context)
            tab.orientation = VERTICAL
            tab.gravity = Gravity.CENTER
            val iconBox = FrameLayout(context)
            val icon = ImageView(context)
            iconBox.addView(icon, FrameLayout.LayoutParams((28 * density).toInt(), (28 * density).toInt()))
            val badge = TextView(context)
            badge.setTextColor(Color.WHITE)
            badge.setBackgroundColor(Color.RED)
            badge.textSize = 10f
            badge.visibility = View.GONE
            // -2 is WRAP_CONTENT; the badge sits in the top end corner of the icon box.
            iconBox.addView(badge, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.TOP))
            tab.addView(iconBox)
            val title = TextView(context)
            title.text = entity.title
            title.gravity = Gravity.CENTER
            tab.addView(title)
            val line = View(context)
            line.setBackgroundColor(Color.parseColor("#E91E63"))
            line.visibility = View.GONE
            tab.addView(line, LayoutParams(LayoutParams.MATCH_PARENT, (2 * density).toInt()))
            // The lambda captures this cell's own index, so each cell selects and reports its own
            // position.
            tab.setOnClickListener {
                setCurrentTab(index)
                listener?.onTabSelect(index)
            }
            // Width 0 with weight 1 splits the bar equally: with four tabs, each cell gets a
            // quarter of the width.
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            icons.add(icon); titles.add(title); badges.add(badge); lines.add(line)
        }
        // Applies the remembered selection to the new cells, whose icons have no image until this
        // call.
        setCurrentTab(current)
    }

    /** Out-of-range indexes (e.g. -1 for a tab that is not configured) are ignored. */
    fun setCurrentTab(index: Int) {
        if (index < 0) return
        current = index
        for (i in entities.indices) {
            val selected = i == index
            // Every tab is repainted on each call, so the tab selected before goes back to its
            // normal icon and grey title.
            icons[i].setImageResource(if (selected) entities[i].getSelectedIconRes() else entities[i].getIconRes())
            titles[i].setTextColor(if (selected) Color.parseColor("#E91E63") else Color.GRAY)
            titles[i].isSelected = selected
        }
    }

    fun getCurrentTab(): Int = current

    fun setTabSelectListener(l: OnTabSelectListener) {
        listener = l
    }

    fun setLineVisible(index: Int, visible: Boolean) {
        // An index outside the built tabs is ignored, so a call before setTabEntities does
        // nothing.
        if (index in lines.indices) lines[index].visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** "" hides the badge. */
    fun setBadge(index: Int, text: String) {
        if (index !in badges.indices) return
        badges[index].text = text
        badges[index].visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
