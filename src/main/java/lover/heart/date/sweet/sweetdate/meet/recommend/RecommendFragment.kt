package lover.heart.date.sweet.sweetdate.meet.recommend

import androidx.fragment.app.Fragment
import lover.heart.date.sweet.sweetdate.meet.MeetFragment

/** The Recommend tab: the girls the backend recommends, one a row; a girl opens her profile. */
class RecommendFragment : MeetFragment() {
    companion object {
        fun newInstance(): Fragment = RecommendFragment()
    }

    override fun columns(): Int = 1
}
