/*
 * Builds a vertical, clickable tile with a 96 dp picture over a centred black label. It implements
 * Checkable by storing one flag and repainting the background, one colour when checked and another
 * when not. The constructor, setChecked and toggle all set the colour through setChecked, so the
 * flag and the colour always agree.
 */
package lover.heart.date.sweet.sweetdate.view.checkview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/** A choice on a guide page: a picture over a label, highlighted while it is the chosen one. */
class CheckImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), Checkable {

    private val image = ImageView(context)
    private val label = TextView(context)
    private var checked = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        // Converts 96 dp to pixels: on a screen of density 2.0, size is 192, with any fraction cut
        // off by toInt.
        val size = (96 * resources.displayMetrics.density).toInt()
        addView(image, LayoutParams(size, size))
        label.gravity = Gravity.CENTER
        label.setTextColor(Color.BLACK)
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Goes through setChecked, so a new tile already shows the unchecked background instead of
        // none.
        isChecked = false
    }

    fun setImage(@DrawableRes res: Int) {
        image.setImageResource(res)
    }

    fun setTvText(text: String) {
        label.text = text
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        setBackgroundColor(if (checked) Color.parseColor("#FF80AB") else Color.parseColor("#EEEEEE"))
    }

    override fun isChecked(): Boolean = checked

    /**
     * Delegates to setChecked, so toggling repaints the background as well as flipping the flag.
     */
    override fun toggle() {
        isChecked = !checked
    }
}
