// The views of layout activity_guide_third, as `import kotlinx.android.synthetic.main.activity_guide_third.*`
// gives them to GuideThirdActivity.
package kotlinx.android.synthetic.main.activity_guide_third

import android.app.Activity
import android.widget.Button
import com.livechat.videochat.ukulive.R
import lover.heart.date.sweet.sweetdate.view.checkview.CheckImageView

/**
 * Each getter calls findViewById on every read, so nothing is cached; a missing id throws here
 * because these four types are non-null.
 */
val Activity.checkImageView1: CheckImageView get() = findViewById(R.id.checkImageView1)
val Activity.checkImageView2: CheckImageView get() = findViewById(R.id.checkImageView2)
val Activity.checkImageView3: CheckImageView get() = findViewById(R.id.checkImageView3)
val Activity.checkImageView4: CheckImageView get() = findViewById(R.id.checkImageView4)
/**
 * Only the continue button is nullable, so callers must allow for a layout without it.
 */
val Activity.tv_continue: Button? get() = findViewById(R.id.tv_continue)
