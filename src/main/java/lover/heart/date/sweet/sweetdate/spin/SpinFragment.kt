/*
 * Turns a tap on spin into a smooth scroll of a horizontal RecyclerView over the wheel pictures,
 * then opens the profile of a girl. onViewCreated starts the list near the middle of the Int
 * range, aligned to a full round, and fetches the girl list if it is empty. spin picks a target at
 * least three rounds ahead, stepping past the user's slot; the scroll listener waits for the idle
 * state and calls landed. target doubles as the busy flag, so taps during a spin are ignored.
 */
package lover.heart.date.sweet.sweetdate.spin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.example.config.CommonConfig
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.view.SpinGirlAdapter
import kotlin.random.Random

/**
 * The Spin tab: an endless wheel of girls with the user's own picture among them. Spin turns it
 * a few rounds; it stops on a girl (never on the user), and that girl's profile opens as a spin
 * match.
 */
class SpinFragment : Fragment() {
    companion object {
        fun newInstance(): Fragment = SpinFragment()
    }

    /** The wheel's pictures; -1 is the user's own picture (kept past index 2, see SpinGirlAdapter). */
    private val wheel = arrayListOf<Int?>(R.drawable.hunt1, R.drawable.hunt2, R.drawable.hunt3, R.drawable.hunt4, -1,
        R.drawable.hunt5, R.drawable.hunt6, R.drawable.hunt7, R.drawable.hunt8)
    /**
     * NO_POSITION means no spin is running; any other value is the position the scroll is heading
     * to.
     */
    private var target = RecyclerView.NO_POSITION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_spin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // landed reads this list later, so a fetch started here is used only if it has finished by
        // then.
        if (CommonConfig.getInstance().girlList.isEmpty()) CommonConfig.getInstance().fetchGirlList()
        val list = view.findViewById<RecyclerView>(R.id.spin_list)
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = SpinGirlAdapter(wheel)
        adapter.setImageUri(CommonConfig.getInstance().resolveUserIcon())
        list.layoutManager = manager
        list.adapter = adapter
        // Int.MAX_VALUE / 2 is 1073741823, and 1073741823 % 9 is 0, so the list starts on hunt1
        // with room to scroll both ways.
        manager.scrollToPosition(Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % wheel.size)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Going idle with no target, as after a drag by hand, does nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && target != RecyclerView.NO_POSITION) landed(target)
            }
        })
        view.findViewById<View>(R.id.spin_go).setOnClickListener { spin(list, manager) }
    }

    private fun spin(list: RecyclerView, manager: LinearLayoutManager) {
        // A tap while a spin is running is ignored.
        if (target != RecyclerView.NO_POSITION) return
        // Goes three full rounds plus 0 to 8 pictures past the first visible item, so each spin
        // travels at least 27 items.
        var to = manager.findFirstVisibleItemPosition() + 3 * wheel.size + Random.nextInt(wheel.size)
        // Example: first visible 1073741823 and a random 4 give 1073741854; 1073741854 % 9 is 4,
        // the -1 slot, so the target becomes 1073741855.
        if (wheel[to % wheel.size] == -1) to++
        target = to
        val scroller = object : LinearSmoothScroller(list.context) {
            // The picture it stops on comes to the middle of the wheel.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
        scroller.targetPosition = to
        manager.startSmoothScroll(scroller)
    }

    private fun landed(position: Int) {
        // Cleared first, so a new spin is accepted even when no girl can be shown.
        target = RecyclerView.NO_POSITION
        val girls = CommonConfig.getInstance().girlList
        if (girls.isEmpty()) return
        // The girl comes from the position modulo the girl count, not from the picture: with 20
        // girls, 1073741855 % 20 gives index 15.
        val girl = girls[position % girls.size]
        val intent = Intent(context, AuthorDetailActivity::class.java)
        intent.putExtra(AuthorFragment.getIdKey(), girl.authorId)
        intent.putExtra(AuthorFragment.getUdidKey(), girl.udid)
        intent.putExtra(AuthorFragment.getAvatorKey(), girl.avatarList?.firstOrNull()?.url)
        intent.putExtra(AuthorFragment.getNameKey(), girl.nickname)
        intent.putExtra(AuthorFragment.getTypeKey(), if (girl.type.isNullOrBlank()) "mock" else girl.type)
        // Unlike openProfile in the Meet grid, this also passes the whole girl and the spin
        // source.
        intent.putExtra(AuthorFragment.getDataKey(), girl)
        intent.putExtra(AuthorFragment.getFromKey(), AuthorFragment.getSpinKey())
        startActivity(intent)
    }
}
