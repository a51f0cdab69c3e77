package lover.heart.date.sweet.sweetdate.meet

import androidx.fragment.app.Fragment
import com.example.config.model.Girl

/** The Show tab: the girls one a row, each a live show; a girl opens a video call with her. */
class MeetTabFragment : MeetFragment() {
    companion object {
        fun newInstance(): Fragment = MeetTabFragment()
    }

    override fun columns(): Int = 1

    override fun onGirlClick(girl: Girl) = openCall(girl)
}
