/*
 * Shows girls in a RecyclerView grid backed by the girls list. onViewCreated uses CommonConfig's
 * girl list if it already holds any; otherwise it asks NetworkHub for page 0, refills that
 * returned list with the result and shows it. show copies the items into girls and notifies the
 * adapter, whose rows send a tap to onGirlClick and the call button to openCall. MeetTabFragment
 * and RecommendFragment reuse the screen by overriding columns and onGirlClick.
 */
package lover.heart.date.sweet.sweetdate.meet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.config.CommonConfig
import com.example.config.NetworkHub
import com.example.config.model.Girl
import com.example.config.model.GirlList
import com.example.match.hunt.MatchActivity
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.example.other.play.PlayVideoNewActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import lover.heart.date.sweet.sweetdate.R

/**
 * The Meet tab: the backend's girls in a grid. A girl opens her profile, her call button a video
 * call with her; the top button opens the hunt screen.
 */
open class MeetFragment : Fragment() {
    companion object {
        fun newInstance(): Fragment = MeetFragment()
    }

    /**
     * The adapter reads this list directly; show replaces its contents wholesale.
     */
    protected val girls = ArrayList<Girl>()

    /**
     * Read once in onViewCreated as the grid's span count; 2 puts two girls in each row.
     */
    open fun columns(): Int = 2

    /**
     * The base opens the profile; a subclass can send the tap elsewhere, as MeetTabFragment sends
     * it to openCall.
     */
    open fun onGirlClick(girl: Girl) = openProfile(girl)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_meet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.meet_list)
        list.layoutManager = GridLayoutManager(context, columns())
        list.adapter = GirlAdapter()
        view.findViewById<View>(R.id.meet_hunt).setOnClickListener {
            startActivity(Intent(context, MatchActivity::class.java))
        }
        // When the cached list has girls, they are shown at once and no request is made.
        val known = CommonConfig.getInstance().girlList
        if (known.isNotEmpty()) {
            show(known)
            return
        }
        // Errors and completion are ignored, so a failed request leaves the grid empty.
        NetworkHub.getGirlList(0, object : Observer<GirlList> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: GirlList) {
                // A response without itemList changes nothing, neither the cache nor the grid.
                val items = t.itemList ?: return
                known.clear()
                known.addAll(items)
                show(items)
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    /**
     * The view is looked up again because the response can arrive after the view is gone; then
     * girls is still filled but the safe calls skip the notify.
     */
    private fun show(items: List<Girl>) {
        girls.clear()
        girls.addAll(items)
        view?.findViewById<RecyclerView>(R.id.meet_list)?.adapter?.notifyDataSetChanged()
    }

    /**
     * A null or blank type is sent as "mock"; the avatar extra is the first avatar's url, or null
     * when there is none.
     */
    protected fun openProfile(girl: Girl) {
        val intent = Intent(context, AuthorDetailActivity::class.java)
        intent.putExtra(AuthorFragment.getIdKey(), girl.authorId)
        intent.putExtra(AuthorFragment.getUdidKey(), girl.udid)
        intent.putExtra(AuthorFragment.getAvatorKey(), girl.avatarList?.firstOrNull()?.url)
        intent.putExtra(AuthorFragment.getNameKey(), girl.nickname)
        intent.putExtra(AuthorFragment.getTypeKey(), if (girl.type.isNullOrBlank()) "mock" else girl.type)
        startActivity(intent)
    }

    /** The call screen takes the coins for the call. */
    protected fun openCall(girl: Girl) {
        // Sends the whole girl as well as her separate fields; the type falls back to "mock" as in
        // openProfile.
        val intent = Intent(context, PlayVideoNewActivity::class.java)
        intent.putExtra(PlayVideoNewActivity.GIRL, girl)
        intent.putExtra(PlayVideoNewActivity.POSITION, -1)
        intent.putExtra(PlayVideoNewActivity.FROM, "meet")
        intent.putExtra(PlayVideoNewActivity.IS_VIDEO_CALL, true)
        intent.putExtra(PlayVideoNewActivity.GENDER, girl.gender)
        intent.putExtra(PlayVideoNewActivity.TYPE, if (girl.type.isNullOrBlank()) "mock" else girl.type)
        intent.putExtra(PlayVideoNewActivity.AUTHOR_ID, girl.authorId)
        intent.putExtra(PlayVideoNewActivity.UDID, girl.udid)
        intent.putExtra(PlayVideoNewActivity.PAGE, "meet")
        startActivity(intent)
    }

    /**
     * Finds the three views once per holder so that binding does not search again.
     */
    inner class GirlHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.meet_avatar)
        val name: TextView = view.findViewById(R.id.meet_name)
        val call: View = view.findViewById(R.id.meet_call)
    }

    inner class GirlAdapter : RecyclerView.Adapter<GirlHolder>() {
        /**
         * Counts girls directly, so the list must be followed by a notify, as show does.
         */
        override fun getItemCount() = girls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GirlHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_meet_girl, parent, false))

        override fun onBindViewHolder(holder: GirlHolder, position: Int) {
            val girl = girls[position]
            // A null nickname becomes an empty string; the age goes into the hunt_name_age format.
            holder.name.text = getString(R.string.hunt_name_age, girl.nickname ?: "", girl.age)
            // Glide loads only when the first avatar has a url; otherwise the image view is left
            // as it is.
            girl.avatarList?.firstOrNull()?.url?.let { Glide.with(holder.avatar).load(it).into(holder.avatar) }
            // Listeners are set again on each bind so that a recycled row acts for the girl it now
            // shows.
            holder.itemView.setOnClickListener { onGirlClick(girl) }
            holder.call.setOnClickListener { openCall(girl) }
        }
    }
}
