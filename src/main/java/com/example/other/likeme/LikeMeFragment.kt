/*
 * Shows a list of girls who liked the user, with a blurred VIP upsell banner for non-VIP users and
 * an empty-state tip. RxBus events deliver GirlList payloads to the presenter, which calls back
 * showGirls, appendGirls, checkEmpty and hideRefresh here. setupRecyclerView seeds the adapter
 * from GirlNotifier.getGirls(). Later methods look the adapter up again through R.id.list each
 * time, and most return early when the view or adapter is missing. Taps open author or chat detail
 * screens, or the pay dialog when the entry is locked.
 */
package com.example.other.likeme

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.config.AppContextHolder
import com.example.config.CommonConfig
import com.example.config.base.fragment.BasePayFragment
import com.example.config.model.Girl
import com.example.config.model.GirlList
import com.example.config.setSingleClickListener
import com.example.config.view.BlurTransformation
import com.example.other.GirlNotifier
import com.example.other.R
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.example.other.chat.detail.ChatDetailActivity
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

class LikeMeFragment : BasePayFragment(), LikeMeView {

    companion object {
        /**
         * A null bundle is passed straight to setArguments, so the fragment then has no arguments.
         */
        fun newInstance(arguments: Bundle?): LikeMeFragment {
            val likeMeFragment = LikeMeFragment()
            likeMeFragment.setArguments(arguments)
            return likeMeFragment
        }
    }

    /**
     * Stays null until setupRecyclerView runs, and only that method assigns it.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Assigned in onCreate; the RxBus handlers that use it throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var presenter: LikeMePresenter


    init {
        // payType starts as "coinsPerVideoCall"; showVipBanner later replaces it with "vip".
        setPageName("like_me")
        payType = "coinsPerVideoCall"
    }


    /**
     * Builds the extras AuthorDetailActivity reads from the AuthorFragment keys.
     */
    private fun openAuthorDetail(girl: Girl) {
        val bundle = Bundle()
        // A null or blank authorId falls back to udid, so the id key is filled from one of the two
        // fields.
        if (girl.authorId.isNullOrBlank()) {
            bundle.putString(AuthorFragment.getIdKey(), girl.udid)
        } else {
            bundle.putString(AuthorFragment.getIdKey(), girl.authorId)
        }
        bundle.putString(AuthorFragment.getUdidKey(), girl.udid)
        // The first avatar's URL is used, or null when the list is null or empty.
        bundle.putString(AuthorFragment.getAvatorKey(), girl.avatarList?.getOrNull(0)?.url)
        bundle.putString(AuthorFragment.getNameKey(), girl.nickname)
        // A null or blank type is sent as "mock".
        bundle.putString(AuthorFragment.getTypeKey(), if (girl.type.isNullOrBlank()) "mock" else girl.type)
        val intent = Intent(context, AuthorDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Passes both the separate fields and the whole Girl as a Serializable under girlKey.
     */
    private fun openChatDetail(girl: Girl) {
        val intent = Intent(context, ChatDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString(ChatDetailActivity.KEYS.authorIdKey, girl.authorId)
        bundle.putString(ChatDetailActivity.KEYS.nicknameKey, girl.nickname)
        bundle.putString(ChatDetailActivity.KEYS.typeKey, girl.type)
        // A null gender is sent as "female".
        bundle.putString(ChatDetailActivity.KEYS.genderKey, girl.gender ?: "female")
        // For "chatGirl" entries the udid slot carries authorId; for every other type it carries
        // udid.
        if ("chatGirl" == girl.type) {
            bundle.putString(ChatDetailActivity.KEYS.udidKey, girl.authorId)
        } else {
            bundle.putString(ChatDetailActivity.KEYS.udidKey, girl.udid)
        }
        bundle.putString(ChatDetailActivity.KEYS.avatarKey, girl.avatarList?.getOrNull(0)?.url ?: "")
        bundle.putSerializable(ChatDetailActivity.KEYS.girlKey, girl)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Uses requireView, so it must run only after onCreateView has returned a view.
     */
    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.list)
        layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        val adapter = LikeMeAdapter(false, object : LikeMeAdapter.LikeMeAdapterListener {
            override fun onAuthorClick(girl: Girl) {
                openAuthorDetail(girl)
            }

            // Locked entries open the author page only when canViewLikeMe is set; otherwise the
            // VIP pay dialog appears with the same arguments as the banner button.
            override fun onLockedClick(girl: Girl) {
                if (CommonConfig.instance.canViewLikeMe) {
                    openAuthorDetail(girl)
                } else {
                    showPayDialog(
                        0,
                        0,
                        "Who Like Me (VIP limited)",
                        "Become VIP to check who like u~",
                        "",
                        "unlock_like_me",
                        "0",
                        "",
                        "",
                        "Buy vip & chat with her for free~",
                        0,
                        true
                    )
                }
            }

            override fun onChatClick(girl: Girl) {
                openChatDetail(girl)
            }

            // The adapter reports an emptied list here, so the tip and list visibility get
            // recomputed.
            override fun onListEmpty() {
                updateEmptyState()
            }
        })
        recyclerView.adapter = adapter
        adapter.setData(GirlNotifier.getGirls())
        // With an empty seed, the banner is hidden and the no-data tip is shown, but the list's
        // own visibility is left unchanged.
        if (adapter.itemCount == 0) {
            requireView().findViewById<ConstraintLayout>(R.id.no_vip_view).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.no_data_tip).visibility =
                View.VISIBLE
        }
    }

    /**
     * Called from lazyLoad. The null-adapter check means the adapter is built only once per view.
     */
    fun initView() {
        if(CommonConfig.instance.isVipUser){
            hideVipBanner()
        }else{
            showVipBanner()
        }
        if (requireView().findViewById<RecyclerView>(R.id.list).adapter == null) {
            setupRecyclerView()
        }
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        // Pull-to-refresh is turned off, so hideRefresh only clears an indicator that this code
        // never starts.
        swipeRefreshLayout.isEnabled = false
    }

    override fun setPresenter(presenter: LikeMePresenter) {
        this.presenter = presenter
    }

    fun showVipBanner() {
        // With no list, no adapter, or zero items, the method returns without showing anything, so
        // an empty list never gets the banner.
        if (view?.findViewById<RecyclerView>(R.id.list) == null
            || requireView().findViewById<RecyclerView>(R.id.list).adapter == null
            || requireView().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount <= 0
        ) {
            return
        }
        // This uses CommonConfig's likeMeCount, not the adapter size, so it overwrites the count
        // written by the data callbacks.
        requireView().findViewById<AppCompatTextView>(R.id.no_vip_tip)?.text =
            "${CommonConfig.instance.likeMeCount} girls liked you and you can chat with them for free."

        requireView().findViewById<ConstraintLayout>(R.id.no_vip_view)?.visibility = View.VISIBLE
        // Both the load and the blur use the application context; the !! throws if
        // AppContextHolder returns null.
        Glide.with(AppContextHolder.getAppContext()!!).load(R.drawable.no_vip_bg).apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(
                    AppContextHolder.getAppContext()!!
                )
            )
        ).into(requireView().findViewById<ImageView>(R.id.no_vip_bg))
        // From here on payType reads "vip" instead of the init value.
        payType = "vip"
        requireView().findViewById<ImageView>(R.id.no_vip_bg)?.let {
            it.setSingleClickListener { }
        }
        requireView().findViewById<ConstraintLayout>(R.id.no_vip_view)?.let {
            it.setSingleClickListener {
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.no_vip_btn)?.let {
            it.setSingleClickListener {
                showPayDialog(
                    0,
                    0,
                    "Who Like Me (VIP limited)",
                    "Become VIP to check who like u~",
                    "",
                    "unlock_like_me",
                    "0",
                    "",
                    "",
                    "Buy vip & chat with her for free~",
                    0,
                    true
                )
            }
        }
    }

    /**
     * Uses view?, so it does nothing once the view is gone.
     */
    fun hideVipBanner() {
        view?.findViewById<ConstraintLayout>(R.id.no_vip_view)?.visibility = View.GONE
    }

    protected override fun lazyLoad() {
        super.lazyLoad()
        initView()
    }

    /**
     * The VIP state is checked again each time the page becomes visible; becoming hidden changes
     * nothing.
     */
    override fun onPageVisibleChanged(onThePage: Boolean) {

        super.onPageVisibleChanged(onThePage)
        if (onThePage) {
            if (CommonConfig.instance.isVipUser) {
                hideVipBanner()
                return
            }

            showVipBanner()
        }
    }

    /**
     * Does nothing when the view is null.
     */
    override fun hideRefresh() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
    }

    /**
     * Replaces the whole list. If the adapter is missing it is built first, and its GirlNotifier
     * seed is then overwritten by setData(girls).
     */
    override fun showGirls(girls: List<Girl>) {
        if (view?.findViewById<RecyclerView>(R.id.list) == null) {
            return
        }
        if (requireView().findViewById<RecyclerView>(R.id.list).adapter == null) {
            setupRecyclerView()
        }
        // Checked again because setupRecyclerView may not have attached an adapter.
        if (requireView().findViewById<RecyclerView>(R.id.list).adapter == null) {
            return
        }
        // An empty list leaves the current tip and list visibility as they were.
        if (girls.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.no_data_tip)?.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.list)?.visibility = View.VISIBLE
        }
        val likeMeAdapter =
            requireView().findViewById<RecyclerView>(R.id.list).adapter as LikeMeAdapter
        likeMeAdapter.setData(girls)
        // For non-VIP users with items, showVipBanner below overwrites this text with likeMeCount.
        requireView().findViewById<AppCompatTextView>(R.id.no_vip_tip)?.text =
            "${likeMeAdapter.itemCount} girls liked you and you can chat with them for free."
        if(CommonConfig.instance.isVipUser){
            hideVipBanner()
        }else{
            showVipBanner()
        }
    }

    /**
     * Called by the presenter after a load error. It shows the empty state only when there is no
     * adapter or zero items, and otherwise leaves the list untouched.
     */
    override fun checkEmpty() {
        if (view?.findViewById<RecyclerView>(R.id.list) == null) {
            return
        }
        val adapter =
            requireView().findViewById<RecyclerView>(R.id.list).adapter
        if (adapter == null) {
            updateEmptyState()
            return
        }

        if (adapter.itemCount == 0) {
            updateEmptyState()
        }
    }

    /**
     * Unlike showGirls, this never builds the adapter, so a page that arrives before setup is
     * dropped.
     */
    override fun appendGirls(girls: List<Girl>) {
        if (view?.findViewById<RecyclerView>(R.id.list) == null) {
            return
        }
        val adapter =
            requireView().findViewById<RecyclerView>(R.id.list).adapter
        if (adapter == null) {
            return
        }
        if (girls.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.no_data_tip)?.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.list)?.visibility = View.VISIBLE
        }
        // Throws ClassCastException if the adapter is not a LikeMeAdapter; after this line adapter
        // is smart-cast for addData.
        adapter as LikeMeAdapter
        adapter.addData(girls)
        requireView().findViewById<AppCompatTextView>(R.id.no_vip_tip)?.text =
            "${adapter.itemCount} girls liked you and you can chat with them for free."
        if(CommonConfig.instance.isVipUser){
            hideVipBanner()
        }else{
            showVipBanner()
        }
    }

    /**
     * Shared by checkEmpty and the adapter's onListEmpty callback. It switches between the tip and
     * the list based on the adapter's item count.
     */
    fun updateEmptyState() {
        if (view?.findViewById<RecyclerView>(R.id.list) == null) return
        if (requireView().findViewById<RecyclerView>(R.id.list).adapter == null
            || requireView().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount <= 0
        ) {
            requireView().findViewById<ConstraintLayout>(R.id.no_data_tip)?.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.list)?.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.no_data_tip)?.let {
                it.setSingleClickListener { }
            }

            requireView().findViewById<TextView>(R.id.match_btn)?.let {
                it.setSingleClickListener {
                    // The match button posts "SWITCH_PAGE" with "0" on RxBus; which page that
                    // selects is decided by the subscriber.
                    RxBus.get().post("SWITCH_PAGE", "0")
                }
            }
            return
        }
        requireView().findViewById<ConstraintLayout>(R.id.no_data_tip)?.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.list)?.visibility = View.VISIBLE
    }

    /**
     * Hides the banner when a CHARGE_VIP event arrives; the message text is ignored.
     */
    @Subscribe(tags = [Tag("CHARGE_VIP")], thread = EventThread.MAIN_THREAD)
    fun hideNoVip(msg: String) {
        hideVipBanner()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wires the presenter before any view exists, so RxBus loads can reach it.
        setPresenter(LikeMePresenterImpl(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_lkme, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Acts only on the "msg_lkme" tab. It reloads from GirlNotifier the way showGirls does, but
     * without building a missing adapter.
     */
    @Subscribe(tags = [Tag("SHOW_MSG_LIST")], thread = EventThread.MAIN_THREAD)
    fun switchTab(tab: String) {
        when (tab) {
            "msg_lkme" -> {
                if (view?.findViewById<RecyclerView>(R.id.list) != null ) {
                    val adapter = requireView().findViewById<RecyclerView>(R.id.list).adapter
                    if (adapter != null) {
                        // An empty GirlNotifier list leaves the current visibility unchanged.
                        if (GirlNotifier.getGirls().isNotEmpty()) {
                            requireView().findViewById<ConstraintLayout>(R.id.no_data_tip)?.visibility =
                                View.GONE
                            requireView().findViewById<RecyclerView>(R.id.list)?.visibility =
                                View.VISIBLE
                        }
                        adapter as LikeMeAdapter
                        adapter.setData(GirlNotifier.getGirls())
                        requireView().findViewById<AppCompatTextView>(R.id.no_vip_tip)?.text =
                            "${adapter.itemCount} girls liked you and you can chat with them for free."
                        if(CommonConfig.instance.isVipUser){
                            hideVipBanner()
                        }else{
                            showVipBanner()
                        }
                    }


                }
            }
        }
    }

    /**
     * The presenter decides whether this payload replaces or extends the list.
     */
    @Subscribe(tags = [Tag("UPDATE_LIKEME_LIST")], thread = EventThread.MAIN_THREAD)
    fun updateLikeMeList(girlList: GirlList) {
        presenter.loadGirls(girlList)
    }

    @Subscribe(tags = [Tag("UPDATE_LIKEME_LIST_ERROR")], thread = EventThread.MAIN_THREAD)
    fun updateLikemeListError(msg: String) {
        // Falls back to an empty-state check and stops the refresh indicator.
        presenter.loadError()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    @Subscribe(tags = [Tag("UPDATE_UNREAD")], thread = EventThread.MAIN_THREAD)
    fun updateUnread(num: String) {

    }
}
