/*
 * Shows a paged list of Girl entries with pull-to-refresh and an empty-state panel, and opens an
 * author or chat screen from taps on list items. The fragment creates LikePresenterImpl in
 * onCreate and sets up the list, adapter, scroll listener and swipe layout once its view exists.
 * It then asks the presenter to refresh on first visibility and to load more when it becomes
 * visible again or when scrolling nears the end. The presenter reports back through hideRefresh,
 * showData and showEmpty, and two RxBus tags also trigger a reload.
 */
package com.example.other.likes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.config.base.fragment.BasePayFragment
import com.example.config.model.Girl
import com.example.config.setSingleClickListener
import com.example.other.R
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.example.other.chat.detail.ChatDetailActivity
import com.example.other.likeme.LikeMeAdapter
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.shuyu.gsyvideoplayer.GSYVideoManager

class LikeFragment : BasePayFragment(), LikeView {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: LikePresenter

    /**
     * Stays null until setupList runs, which is why the scroll listener reads it with safe calls.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Last first and last visible positions seen by the scroll listener; they start at 0 and
     * become -1 when the layout manager is missing.
     */
    var firstPosition: Int = 0
    var lastPosition: Int = 0

    init {
        setPageName("Ilike")
    }


    companion object Factory {
        fun newInstance(bundle: Bundle?): LikeFragment {
            val fragment = LikeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun dispatchPosition(position: Int?) {
        // -1 means no visible item
        if (position != -1) {
            requireView().findViewById<RecyclerView>(R.id.list)
                .findViewHolderForAdapterPosition(position!!)
        }
    }

    private fun openAuthorDetail(girl: Girl) {
        val bundle = Bundle()
        // When authorId is blank, udid fills the id slot as well as the udid slot.
        if (girl.authorId.isNullOrBlank()) {
            bundle.putString(
                AuthorFragment.getIdKey(),
                girl.udid
            )
        } else {
            bundle.putString(AuthorFragment.getIdKey(), girl.authorId)
        }
        bundle.putString(AuthorFragment.getUdidKey(), girl.udid)
        bundle.putString(AuthorFragment.getAvatorKey(), girl.avatarList?.get(0)?.url)
        bundle.putString(AuthorFragment.getNameKey(), girl.nickname)
        // A blank type is sent as the literal "mock".
        if (girl.type.isNullOrBlank()) {
            bundle.putString(AuthorFragment.getTypeKey(), "mock")
        } else {
            bundle.putString(AuthorFragment.getTypeKey(), girl.type)
        }
        val intent = Intent(context, AuthorDetailActivity::class.java)
        intent.putExtras(bundle)
        this.startActivity(intent)
    }


    private fun openChatDetail(girl: Girl) {
        val intent = Intent(context, ChatDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString(ChatDetailActivity.AUTHOR_ID, girl.authorId)
        bundle.putString(ChatDetailActivity.NICKNAME, girl.nickname)
        bundle.putString(ChatDetailActivity.AVATAR_URL, girl.avatarList?.get(0)?.url)
        bundle.putString(ChatDetailActivity.TYPE, girl.type)
        // A null gender defaults to "female".
        bundle.putString(ChatDetailActivity.GENDER, girl.gender ?: "female")

        // For example, a Girl of type "chatGirl" with authorId "a1" and udid "u1" sends "a1" as
        // GIRL_ID, and any other type sends "u1".
        when {
            "chatGirl" == girl.type -> {
                bundle.putString(ChatDetailActivity.GIRL_ID, girl.authorId)
            }
            else -> {
                bundle.putString(ChatDetailActivity.GIRL_ID, girl.udid)
            }
        }
        // The whole object also travels in the bundle, which compiles only because Girl is
        // Serializable.
        bundle.putSerializable(ChatDetailActivity.GIRL, girl)

        intent.putExtras(bundle)
        this.startActivity(intent)
    }


    /**
     * Needs the inflated view, because requireView throws before onCreateView returns, so it runs
     * from onViewCreated.
     */
    private fun setupList() {
        initBase()
        val listView = requireView().findViewById<RecyclerView>(R.id.list)
        layoutManager = LinearLayoutManager(listView.context)
        listView.layoutManager = this@LikeFragment.layoutManager

        // Row and avatar taps both open the author screen, and the adapter's onEmpty switches to
        // the empty panel.
        listView.adapter = LikeMeAdapter(true, object : LikeMeAdapter.LikeMeAdapterListener {
            override fun onItemClick(girl: Girl) {
                this@LikeFragment.openAuthorDetail(girl)
            }

            override fun onAvatarClick(girl: Girl) {
                openAuthorDetail(girl)
            }

            override fun onChatClick(girl: Girl) {
                openChatDetail(girl)
            }

            override fun onEmpty() {
                showEmptyState()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.list)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Runs on every scroll-state change, such as dragging, settling or idle, so the paging
            // check runs several times per gesture.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val findFirstVisibleItemPosition =
                    layoutManager?.findFirstVisibleItemPosition()
                if (findFirstVisibleItemPosition != firstPosition) {
                    firstPosition = findFirstVisibleItemPosition ?: -1
                    this@LikeFragment.dispatchPosition(firstPosition)

                }
                val findLastVisibleItemPosition =
                    layoutManager?.findLastVisibleItemPosition()
                if (findLastVisibleItemPosition != lastPosition) {
                    lastPosition = findLastVisibleItemPosition ?: -1
                    dispatchPosition(lastPosition)
                }
                val lastVisiblePosition =
                    layoutManager?.findLastCompletelyVisibleItemPosition()
                // load the next page when within 3 items of the loaded count
                if (findLastVisibleItemPosition!! + 3 >= presenter.getItemCount()) {
                    // For example, with an offset of 20 after two pages, a last visible index of
                    // 17 gives 20 >= 20 and requests the next page, and the presenter ignores the
                    // call while a request is still running.
                    presenter.loadMore()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)?.apply{

            setOnRefreshListener {
                // Any exception from the video player is swallowed, so pausing playback can never
                // stop the refresh from being requested.
                kotlin.runCatching {
                    if (GSYVideoManager.instance()
                            .isPlaying()
                    ) {
                        GSYVideoManager.instance().pause()
                    }
                }
                presenter.refresh()
            }

        }
    }

    /**
     * The first time the fragment becomes visible, the list loads from offset 0.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.refresh()
    }

    /**
     * When the fragment becomes visible again, it only asks for the next page, and the presenter's
     * flags decide whether a request is actually sent.
     */
    override fun onVisibleChange(resume: Boolean) {
        super.onVisibleChange(resume)
        if (resume) {
            presenter.loadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LikePresenterImpl(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        return inflater.inflate(R.layout.fragment_ilke, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A "REFRESH_ILKE_DATA" event reloads the list on the main thread, whatever string it carries.
     */
    @Subscribe(tags = [Tag("REFRESH_ILKE_DATA")], thread = EventThread.MAIN_THREAD)
    fun openBuyCountDown(action: String) {
        presenter.refresh()
    }


    /**
     * Uses view? so that a network callback arriving after the view is destroyed does nothing.
     */
    override fun hideRefresh() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.apply {
            isRefreshing = false
        }
    }

    /**
     * Hides the empty panel only for a non-empty page. The second argument is true only for the
     * first page, because the presenter adds 10 to offset after calling this method. The cast
     * holds because setupList installs a LikeMeAdapter.
     */
    override fun showData(data: List<Girl>) {
        val recycler = view?.findViewById<RecyclerView>(R.id.list)
        recycler?.run recycler@{
            val adapter = adapter
            adapter?.run {
                if (data.isNotEmpty()) {
                    view?.findViewById<ConstraintLayout>(
                        R.id.no_data_tip
                    )?.visibility = View.GONE
                    view?.findViewById<RecyclerView>(
                        R.id.list
                    )?.visibility = View.VISIBLE
                }
                (this as LikeMeAdapter).updateData(data, presenter.getItemCount() == 0)
            }
        }
    }


    /**
     * Switches to the empty panel only when the list has no adapter or no items, so a failed or
     * empty later page leaves the rows already shown.
     */
    override fun showEmpty() {
        val recycler = view?.findViewById<RecyclerView>(R.id.list)
        recycler?.run recycler@{
            val adapter = adapter
            if (adapter == null) {
                showEmptyState()
            } else {
                adapter.run {
                    if (itemCount == 0) {
                        showEmptyState()
                    }
                }
            }
        }
    }

    /**
     * Called both by the presenter path and by the adapter's onEmpty. Each call sets the click
     * listeners again, with a tap on the panel reloading and a tap on match_btn posting an event.
     */
    fun showEmptyState() {
        view?.findViewById<ConstraintLayout>(
            R.id.no_data_tip
        )?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(
            R.id.list
        )?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.no_data_tip)?.run {
            this.setSingleClickListener {
                presenter.refresh()
            }
        }
        view?.findViewById<TextView>(R.id.match_btn)?.run {
            this@run.setSingleClickListener {
                // Posts "0" under the "SWITCH_PAGE" tag to whichever subscribers are registered.
                RxBus.get()
                    .post("SWITCH_PAGE", "0")
            }
        }
    }

    /**
     * A "REFRESH_SGDSGSD" event reloads the list the same way, and the string value is not used.
     */
    @Subscribe(tags = [Tag("REFRESH_SGDSGSD")], thread = EventThread.MAIN_THREAD)
    fun refresh(value: String) {
        presenter.refresh()
    }

}
