package lover.heart.date.sweet.sweetdate.guide

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.example.config.log.umeng.log.UmengLogger
import lover.heart.date.sweet.sweetdate.view.checkview.CheckImageView

/**
 * Base of the guide pages: sets the page's layout, makes its check views a single choice (the tapped
 * one is checked, its id kept in selectedId, continue enabled) and tracks the page on resume.
 * The pages name their hooks in two ways (getLayoutId/getPageName/collectViews/enableContinue, or
 * getLayoutResId/pageUrl/collectCheckViews/enableContinueButton); each pair meets here.
 */
abstract class GuideAbstractActivity : AppCompatActivity() {
    var checkViews: ArrayList<CheckImageView>? = null
    var selectedId: Int = View.NO_ID

    @LayoutRes
    open fun getLayoutId(): Int = getLayoutResId()

    @LayoutRes
    open fun getLayoutResId(): Int = 0

    open fun getPageName(): String = pageUrl

    open val pageUrl: String
        get() = ""

    open fun collectViews() = collectCheckViews()

    open fun collectCheckViews() {}

    open fun enableContinue() = enableContinueButton()

    open fun enableContinueButton() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        checkViews = ArrayList()
        collectViews()
        for (view in checkViews!!) {
            view.setOnClickListener { select(view) }
        }
    }

    private fun select(chosen: CheckImageView) {
        for (view in checkViews!!) {
            view.isChecked = view === chosen
        }
        selectedId = chosen.id
        enableContinue()
    }

    override fun onResume() {
        super.onResume()
        UmengLogger.getInstance().logPageStart(getPageName())
        GuideUtils.trackResume(this)
    }
}
