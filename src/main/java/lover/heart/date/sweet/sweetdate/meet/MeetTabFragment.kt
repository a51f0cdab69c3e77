package lover.heart.date.sweet.sweetdate.meet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** Home tab; its content grows in its own issue. */
class MeetTabFragment : Fragment() {
    companion object {
        fun newInstance(): Fragment = MeetTabFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context)
    }
}
