package lover.heart.date.sweet.sweetdate.guide

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the guide pages the user has passed through, so that the flow can be closed at its end
 * (FLAG_ACTIVITY_CLEAR_TASK alone does not clear them).
 */
object GuideUtils {
    private val pages = ArrayList<WeakReference<Activity>>()

    fun trackResume(activity: Activity) {
        if (pages.none { it.get() === activity }) {
            pages.add(WeakReference(activity))
        }
    }

    /** Finishes every guide page still open. */
    fun finishFlow() {
        for (page in pages) {
            page.get()?.finish()
        }
        pages.clear()
    }
}
