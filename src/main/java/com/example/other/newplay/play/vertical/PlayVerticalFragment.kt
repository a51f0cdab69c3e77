/*
 * Shows a vertical, one-page-at-a-time feed of girls' videos, where each page snap starts that
 * page's player and pauses the rest. The start list and position come from the fragment arguments.
 * PlayVerticalAdapter renders them and ViewPagerLayoutManager reports page changes. The presenter
 * is created in onCreate and fetches further pages, handing them back through onDataLoaded and
 * onMoreDataLoaded. Each selected page logs a show event and preloads the next item's media. A
 * gift popup is built once on first use and then reused; the target girl and the chat id are
 * refreshed on every open. Lifecycle callbacks pause playback and resume it after a delay.
 */
package com.example.other.newplay.play.vertical

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.cache.DoubleUrlVideoFull
import com.example.cache.ImageUrlCache
import com.example.cache.UrlCache
import com.example.config.CommonConfig
import com.example.config.ContextHolder
import com.example.config.ThreadUtils
import com.example.config.base.fragment.BasePayFragment
import com.example.config.coin.AddActivity
import com.example.config.log.umeng.log.EventKeys
import com.example.config.log.umeng.log.EventLogger
import com.example.config.model.ChatItemDao
import com.example.config.model.Girl
import com.example.config.model.gift.GiftModel
import com.example.config.model.util.GreenDaoManager
import com.example.config.setSingleClickListener
import com.example.config.view.GridSpaceDecoration
import com.example.config.view.OnViewPagerListener
import com.example.config.view.ViewPagerLayoutManager
import com.example.other.R
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.example.other.chat.detail.ChatDetailActivity
import com.example.other.chat.GiftAdapter
import com.example.other.play.PlayVideoNewActivity
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.json.JSONObject

/**
 * Serves as the VerticalPlayView for PlayVerticalPresenterImpl, which calls back onDataLoaded,
 * onMoreDataLoaded and onLoadError; this fragment calls the presenter's loadData and sendGift.
 */
class PlayVerticalFragment : BasePayFragment(), VerticalPlayView {


    companion object {
        private const val KEY_GIRL_LIST = "GIRL_LIST"
        private const val KEY_CURRENT_GIRL = "CURRENT_GIRL"
        private const val KEY_CURRENT_POS = "CURRENT_POS"

        /**
         * The bundle is expected to hold values under the keys returned by the three getters
         * below; onCreate reads each one only if present.
         */
        fun newInstance(bundle: Bundle): PlayVerticalFragment {
            val fragment = PlayVerticalFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Expose the private bundle keys so callers can fill the arguments passed to newInstance.
         */
        fun getGirlListKey() = KEY_GIRL_LIST
        fun getCurrentGirlKey() = KEY_CURRENT_GIRL
        fun getCurrentPosKey() = KEY_CURRENT_POS
    }
    /**
     * Filled only from the arguments in onCreate; it seeds the adapter and decides which item is
     * preloaded after a page change.
     */
    var girlList: ArrayList<Girl>? = null
        private set
    /**
     * Index of the page in view: set from the arguments, overwritten in onPageSelected, and
     * incremented by scrollToNextPosition.
     */
    var currentPosition = 0
    var layoutManager: ViewPagerLayoutManager? = null
        private set
    var adapter: PlayVerticalAdapter? = null
        private set
    /**
     * The player most recently started or reported prepared; onPause and onDestroy pause it, and
     * onResume resumes it.
     */
    var currentVideo: DoubleUrlVideoFull? = null
    override lateinit var presenter: PlayVerticalPresenter
    var giftPopup: com.qmuiteam.qmui.widget.popup.QMUIPopup? = null
        private set
    /**
     * Assigned when the gift popup is first built and refreshed with the coin balance on every
     * showGiftPanel call.
     */
    private var coinNumView: AppCompatTextView? = null
    /**
     * chatId of the newest stored chat item for the gift target, or 0 when none exists; read
     * through getChatId.
     */
    private var lastChatId = 0
    /**
     * The gift popup and its click listener are built once, so the listener reads the target girl
     * from this field at click time instead of capturing it.
     */
    private var giftGirl: Girl? = null
    private val chatItemDao: ChatItemDao = GreenDaoManager.getInstance().getmDaoSession().chatItemDao
    private val giftList: ArrayList<GiftModel> = ArrayList()

    // The first resume after creation does not resume the player
    var firstResume = true

    /**
     * Runs at construction, before any view exists, and releases every player held by the shared
     * GSYVideoManager.
     */
    init {
        GSYVideoManager.releaseAllVideos()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument is read only when its key is present, so a missing position leaves
        // currentPosition at 0 and a missing list leaves girlList null.
        if (arguments?.get(KEY_GIRL_LIST) != null) {
            girlList = arguments?.getSerializable(KEY_GIRL_LIST) as ArrayList<Girl>
        }
        if (arguments?.get(KEY_CURRENT_GIRL) != null) {
            val currentGirl: Girl = arguments?.getSerializable(KEY_CURRENT_GIRL) as Girl
        }
        if (arguments?.get(KEY_CURRENT_POS) != null) {
            currentPosition = arguments?.getInt(KEY_CURRENT_POS) ?: 0
        }
        // The presenter must exist before onViewCreated calls initViews, because initViews may
        // call presenter.loadData straight away.
        presenter = PlayVerticalPresenterImpl(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.play_vertical, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Wires the header buttons and the paging layout manager, attaches the adapter, scrolls to the
     * start position, and requests more data if few items remain.
     */
    private fun initViews() {


        val recyclerView = requireView().findViewById<RecyclerView>(R.id.video_list)


        view?.findViewById<AppCompatTextView>(R.id.price)?.text = "${CommonConfig.getInstance().videoCallPrice}/min"


        // Tapping back closes the whole host activity.
        view?.findViewById<ImageView>(R.id.back)?.let {
            setSingleClickListener(it) {
                activity?.finish()
            }
        }

        // The next text and the scale_down animation both advance exactly one page.
        view?.findViewById<TextView>(R.id.next)?.let {
            setSingleClickListener(it) {
                this.scrollToNextPosition()
            }
        }

        view?.findViewById<LottieAnimationView>(R.id.scale_down)?.let {
            setSingleClickListener(it) {
                this.scrollToNextPosition()
            }
        }
        // A vertical, non-reversed ViewPagerLayoutManager snaps one item per page and drives the
        // listener registered below.
        layoutManager = recyclerView.context?.let {
            ViewPagerLayoutManager(
                it,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            // Runs after each snap. It records the position, logs a show event, asks for more data
            // at the bottom, starts or pauses playback, and preloads the next item.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                currentPosition = position

                val videoList = adapter?.dataList
                val girl = videoList?.get(position)
                girl?.let {
                    // JSON errors are printed and do not stop the rest of the page handling.
                    val json = JSONObject()
                    try {
                        json.put(
                            "author_id_str",
                            it.authorId
                        )
                        json.put(
                            "page_url",
                            "recommend_video_play"
                        )
                        EventLogger.getInstance()
                            .logShow(json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }



                // The new items arrive asynchronously through onMoreDataLoaded.
                if (isBottom) {
                    presenter.loadData()
                }
                val recyclerView = view?.findViewById<RecyclerView>(R.id.video_list)
                if (recyclerView != null) {
                    // A VideoPlayHolder always plays. A CoverPlayHolder plays only once its cover
                    // layout is GONE; while the cover shows, the next button is hidden and the
                    // shared player is paused. With no laid-out holder, the shared player is
                    // paused.
                    val holder =
                        recyclerView.findViewHolderForLayoutPosition(position)
                    if (holder != null) {
                        if (holder is VideoPlayHolder) {
                            view?.findViewById<TextView>(R.id.next)?.visibility = View.VISIBLE
                            holder.videoPlayer.startPlayLogic()
                            currentVideo = holder.videoPlayer
                        } else if (holder is CoverPlayHolder) {
                            if (holder.coverLayout.getVisibility() == View.GONE) {
                                view?.findViewById<TextView>(R.id.next)?.visibility = View.VISIBLE

                                holder.videoPlayer.startPlayLogic()
                                currentVideo = holder.videoPlayer
                            } else {
                                view?.findViewById<TextView>(R.id.next)?.visibility = View.GONE
                                // Errors from querying or pausing the shared player are swallowed
                                // so page selection never throws here.
                                try {
                                    val playerManager = GSYVideoManager.instance()
                                    if (playerManager.isPlaying) {
                                        GSYVideoManager.instance().pause()
                                    }
                                } catch (e: Throwable) {

                                }
                            }
                        }
                    } else {
                        try {
                            val playerManager = GSYVideoManager.instance()
                            if (playerManager.isPlaying) {
                                GSYVideoManager.instance().pause()
                            }
                        } catch (e: Throwable) {

                        }
                    }
                }
                // Preloads the item after the new page. For example, with 5 items, position 3
                // preloads index 4, while position 4 (the last) and any single-item list preload
                // nothing.
                girlList?.let {
                    if (it.size > 1 && position < it.size - 1) {
                        cacheVideo(it[position + 1])
                    }
                }
            }

            // Pauses the player of the page being left, for both holder types.
            override fun onPageRelease(isBottom: Boolean, position: Int) {
                val recyclerView = view?.findViewById<RecyclerView>(R.id.video_list)
                if (recyclerView != null) {
                    val holder = recyclerView.findViewHolderForLayoutPosition(position)
                    if (holder != null && holder is VideoPlayHolder) {
                        holder.videoPlayer.onVideoPause();
                    }


                    if (holder != null && holder is CoverPlayHolder) {
                        holder.videoPlayer.onVideoPause();
                    }
                }

            }

            // Only a start position above 0 gets playback here. The 400 ms delay lets the scroll
            // posted by setupAdapter lay out the target holder before it is looked up; the holder
            // is then treated like in onPageSelected, except that a missing holder is ignored.
            override fun onInitComplete() {
                val firstGirl = adapter?.dataList?.get(0)

                if (currentPosition > 0) {
                    ThreadUtils.postDelayed(Runnable {

                        val recyclerView = view?.findViewById<RecyclerView>(R.id.video_list)
                        val holder =
                            recyclerView?.findViewHolderForLayoutPosition(currentPosition)
                        if (holder is VideoPlayHolder) {

                            view?.findViewById<TextView>(R.id.next)?.visibility = View.VISIBLE
                            holder.videoPlayer.startPlayLogic()
                            currentVideo = holder.videoPlayer
                        } else if (holder is CoverPlayHolder) {
                            if (holder.coverLayout.getVisibility() == View.GONE) {
                                view?.findViewById<TextView>(R.id.next)?.visibility = View.VISIBLE

                                holder.videoPlayer.startPlayLogic()
                                currentVideo = holder.videoPlayer
                            } else {
                                view?.findViewById<TextView>(R.id.next)?.visibility = View.GONE
                                try {
                                    val playerManager = GSYVideoManager.instance()
                                    if (playerManager.isPlaying) {
                                        GSYVideoManager.instance().pause()
                                    }
                                } catch (e: Throwable) {

                                }
                            }
                        }


                    }, 400)
                }
            }

        })
        // The layout manager is attached before setupAdapter so its scrollToPosition call has
        // something to act on.
        recyclerView?.layoutManager = layoutManager
        setupAdapter()

        // Counts the items left from the start position. For example, 12 items at position 9 gives
        // 3, which is below 5 and triggers a load; a null list gives 0 and always loads.
        val euqals = girlList?.let {
            it.size - currentPosition
        } ?: 0
        if (euqals < 5) {
            presenter.loadData()

        }
    }

    /**
     * Replaces the adapter's items with a fresh page through setData; the list is made visible
     * only for non-empty data, and nothing happens if the RecyclerView has no adapter.
     */
    override fun onDataLoaded(data: MutableList<Girl>) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.video_list)
        recyclerView?.adapter?.let {
            if (data.isNotEmpty()) {
                view?.findViewById<RecyclerView>(R.id.video_list)?.visibility = View.VISIBLE
            }
            (it as PlayVerticalAdapter).setData(data)
        }
    }

    /**
     * Same as onDataLoaded, but appends through addData for pages requested at the bottom of the
     * feed.
     */
    override fun onMoreDataLoaded(data: MutableList<Girl>) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.video_list)
        recyclerView?.adapter?.let {
            if (data.isNotEmpty()) {
                view?.findViewById<RecyclerView>(R.id.video_list)?.visibility = View.VISIBLE
            }
            (it as PlayVerticalAdapter).addData(data)
        }
    }

    /**
     * Builds the adapter only on the first call and only from a non-empty girlList; later calls
     * reattach the existing adapter. Either way it then scrolls to currentPosition.
     */
    private fun setupAdapter() {

        if (adapter == null) {
            girlList?.let {
                if (it.isNotEmpty()) {
                    adapter = PlayVerticalAdapter(
                        it,
                        object : PlayVerticalAdapter.OnItemActionListener {
                            override fun onAuthorClick(girl: Girl, view: View) {
                                openAuthorPage(girl)
                            }

                            // Keeps currentVideo pointing at whichever player the adapter reports
                            // as prepared, so the lifecycle pause and resume target it.
                            override fun onVideoPrepared(videoFull: DoubleUrlVideoFull) {
                                currentVideo = videoFull
                            }

                            override fun onChatClick(girl: Girl) {
                                openChatPage(girl)
                            }

                            override fun onVideoCallClick(girl: Girl) {
                                openVideoCallPage(girl)
                            }

                            override fun onGiftClick(girl: Girl) {

                                showGiftPanel(girl)

                            }

                            override fun onEmpty() {
                            }

                            // Prefers udid and falls back to authorId when udid is null or blank;
                            // the id and the next button view are handed to bindUserToView.
                            override fun onAvatarLoad(girl: Girl) {
                                val authorId = girl.authorId
                                val avatarId = if (girl.udid.isNullOrBlank()) {
                                    authorId
                                } else {
                                    girl.udid
                                }
                                bindUserToView(
                                    avatarId,
                                    requireView().findViewById<TextView>(R.id.next)
                                )

                            }


                        })
                    view?.findViewById<RecyclerView>(R.id.video_list)?.adapter =
                        adapter


                }
            }
        } else {
            view?.findViewById<RecyclerView>(R.id.video_list)?.adapter = adapter
        }

        // The scroll is posted to the UI thread, which moves it after the adapter attachment
        // above.
        requireActivity().runOnUiThread {
            layoutManager?.scrollToPosition(currentPosition)
        }
    }

    /**
     * Points the panel at a girl, looks up her latest chat id, builds the popup on first use, then
     * refreshes the coin count and shows it.
     */
    private fun showGiftPanel(girl: Girl?) {
        if (girl != null) {
            // A blank or "0" authorId is replaced by udid, so the DAO query below and later gift
            // sends use a usable id.
            if (girl.authorId.isNullOrBlank() || "0" == girl.authorId) {
                girl.authorId = girl.udid
            }
        }
        // The newest stored chat item of this author gives the chat id
        val queryBuilder = chatItemDao.queryBuilder()
        queryBuilder.where(
            ChatItemDao.Properties.DbAuthorId.eq(
                girl?.authorId
            )
        )
        // Ordering ascending by Id puts the newest row last; for example, rows with Id 3, 7 and 9
        // yield the chatId of row 9.
        queryBuilder.orderAsc(
            ChatItemDao.Properties.Id
        )
        val query = queryBuilder.build()
        lastChatId =
            if (query.list().size > 0) query.list().get(query.list().size - 1).chatId else 0
        giftGirl = girl

        // Only the first call builds the popup; later calls reuse it, so giftList and the
        // listeners are set up once.
        if (giftPopup == null) {
            val root = LayoutInflater.from(context)
                .inflate(R.layout.popu_gift_pan, null)
            val rvGift = root.findViewById<RecyclerView>(R.id.gift_list)
            val container = root.findViewById<View>(R.id.container)
            coinNumView = root.findViewById(R.id.coin_num)


            val recharge = root.findViewById<AppCompatTextView>(R.id.recharge)
            giftList.clear()
            // The configured gift list is copied into giftList when the popup is built, and later
            // changes to it are not picked up.
            giftList.addAll(ArrayList(CommonConfig.getInstance().giftList))

            // The gifts are laid out four per row.
            rvGift?.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            rvGift?.adapter = GiftAdapter(giftList, object : GiftAdapter.OnGiftClickListener {
                // If the balance is below the gift price, the pay dialog opens with payFrom 1 and
                // isGift true. Otherwise the gift is sent, addressed by authorId for type "mock"
                // and by udid for every other type. The popup closes in both cases.
                override fun onGiftClick(giftModel: GiftModel) {
                    val girl = giftGirl

                    if (CommonConfig.getInstance().coins < giftModel.coins) {
                        showGiftPayDialog(1, true, false, girl!!, getChatId())
                    } else {
                        if ("mock" == girl!!.type) {
                            presenter.sendGift(girl.authorId, girl.type, giftModel, getChatId())
                        } else {
                            presenter.sendGift(
                                girl.udid,
                                girl.type,
                                giftModel,
                                getChatId()
                            )
                        }
                    }
                    giftPopup?.dismiss()
                }
            })
            rvGift?.addItemDecoration(GridSpaceDecoration(context, 2))
            recharge?.let {
                setSingleClickListener(it) {
                    // The recharge button opens AddActivity for buying coins.
                    startActivity(Intent(context, AddActivity::class.java))
                }
            }

            val builder = com.qmuiteam.qmui.widget.popup.QMUIPopups.popup(context, -1, -1)
            builder.preferredDirection(0)
            builder.view(root);
            builder.arrow(false);
            builder.dismissIfOutsideTouch(true);
            builder.shadow(true);
            builder.removeBorderWhenShadow(false);
            builder.animStyle(3);
            builder.onDismiss {

            };

            // The built popup is stored so the container and close taps below, and later calls,
            // can dismiss or reuse it.
            giftPopup = builder
            container?.let {
                setSingleClickListener(it) {
                    giftPopup?.dismiss()
                }
            }

            root.findViewById<View>(R.id.close)?.let {
                setSingleClickListener(it) {
                    giftPopup?.dismiss()
                }
            }


        }



        // The balance is read from CommonConfig on every show, so coins bought or spent since the
        // last open are shown.
        coinNumView?.text = CommonConfig.getInstance().coins.toString()
        // The popup is anchored to the video list.
        giftPopup?.show(view?.findViewById<RecyclerView>(R.id.video_list)!!);
    }

    /**
     * currentPosition is pre-incremented before the smooth scroll; for example, 2 becomes 3 and
     * page 3 is targeted, and onPageSelected later stores the page actually reached.
     */
    private fun scrollToNextPosition() {
        layoutManager?.smoothScrollToPosition(
            view?.findViewById<RecyclerView>(R.id.video_list),
            null,
            ++currentPosition

        )
    }

    /**
     * Opens the chat screen. AUTHOR_ID falls back to udid when authorId is blank. TARGET_ID is
     * udid for type "chatGirl" and authorId for every other type.
     */
    private fun openChatPage(girl: Girl) {
        val intent = Intent(context, ChatDetailActivity::class.java)
        val bundle = Bundle()
        val authorId = girl.authorId
        if (authorId.isNullOrBlank()) {
            bundle.putString(ChatDetailActivity.AUTHOR_ID, girl.udid)
        } else {
            bundle.putString(ChatDetailActivity.AUTHOR_ID, girl.authorId)
        }
        bundle.putString(ChatDetailActivity.NICKNAME, girl.nickname)
        bundle.putString(
            ChatDetailActivity.AVATAR, girl.avatarList?.firstOrNull()?.url ?: ""
        )
        bundle.putSerializable(ChatDetailActivity.GIRL, girl)
        bundle.putString(ChatDetailActivity.TYPE, girl.type)
        bundle.putString(ChatDetailActivity.GENDER, "female")
        bundle.putString(ChatDetailActivity.FROM, "video_vertical_2")
        if ("chatGirl" == girl.type) {
            bundle.putString(ChatDetailActivity.TARGET_ID, girl.udid)
        } else {
            bundle.putString(ChatDetailActivity.TARGET_ID, girl.authorId)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Opens the author page. The id key falls back to udid when authorId is blank, and the type
     * key is set only when the type is non-blank.
     */
    private fun openAuthorPage(girl: Girl) {
        val bundle = Bundle()
        val authorId = girl.authorId
        if (authorId.isNullOrBlank()) {
            bundle.putString(AuthorFragment.getIdKey(), girl.udid)
        } else {
            bundle.putString(AuthorFragment.getIdKey(), girl.authorId)
        }
        bundle.putString(AuthorFragment.getUdidKey(), girl.udid)
        bundle.putString(
            AuthorFragment.getAvatorKey(),
            girl.avatarList?.firstOrNull()?.url
        )
        bundle.putString(
            AuthorFragment.getNameKey(), girl.nickname
        )
        val type = girl.type
        if (!type.isNullOrBlank()) {
            bundle.putString(AuthorFragment.getTypeKey(), girl.type)
        }
        val intent = Intent(context, AuthorDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Logs a redirect click and starts PlayVideoNewActivity as a video call with POSITION -1; it
     * does nothing when the fragment has no context.
     */
    private fun openVideoCallPage(girl: Girl?) {
        if (context != null) {
            val json = JSONObject()
            try {
                json.put(
                    EventKeys.ELEMENT_NAME,
                    "video_call"
                )
                json.put(
                    EventKeys.ELEMENT_TYPE,
                    "BUTTON"
                )
                json.put(
                    EventKeys.ACTION,
                    "REDIRECT"
                )
                json.put(
                    "author_id_str",
                    girl?.authorId
                )
                json.put(
                    "page_url",
                    "recommend_video_play"
                )
                EventLogger.getInstance().logClick(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(context, PlayVideoNewActivity::class.java)
            intent.putExtra(PlayVideoNewActivity.GIRL, girl)
            intent.putExtra(PlayVideoNewActivity.POSITION, -1)
            intent.putExtra(PlayVideoNewActivity.FROM, "play_vertical")
            intent.putExtra(PlayVideoNewActivity.IS_VIDEO_CALL, true)
            intent.putExtra(PlayVideoNewActivity.GENDER, "female")
            // A blank type defaults to "mock". AUTHOR_ID and UDID each fall back to the other id
            // when their own is blank.
            if (girl?.type.isNullOrBlank()) {
                intent.putExtra(PlayVideoNewActivity.TYPE, "mock")
            } else {
                intent.putExtra(PlayVideoNewActivity.TYPE, girl?.type)
            }
            if (girl?.authorId.isNullOrBlank()) {
                intent.putExtra(PlayVideoNewActivity.AUTHOR_ID, girl?.udid)
            } else {
                intent.putExtra(PlayVideoNewActivity.AUTHOR_ID, girl?.authorId)
            }
            if (girl?.udid.isNullOrBlank()) {
                intent.putExtra(PlayVideoNewActivity.UDID, girl?.authorId)
            } else {
                intent.putExtra(PlayVideoNewActivity.UDID, girl?.udid)
            }
            intent.putExtra(PlayVideoNewActivity.PAGE, "recommend_page")
            startActivity(intent)
        }
    }

    override fun onLoadError() {
    }

    /**
     * Warms caches for one item: the first cover of the first resource is always requested, or ""
     * when absent. Video items also preload the first play URL and link, while other items request
     * the first cover again. Exceptions are printed.
     */
    private fun cacheVideo(girl: Girl) {

        UrlCache.preloadImage(
            girl.resourceList?.firstOrNull()?.coverList?.firstOrNull() ?: ""
        )
        if (girl.video) {
            try {
                if (girl.resourceList == null || girl.resourceList!!.isEmpty()) {
                    return
                }
                UrlCache.getInstance().preloadVideo(
                    ContextHolder.getContext(),
                    girl.resourceList!![0].playUrlList?.get(0),
                    girl.resourceList!![0].link, null, object : UrlCache.UrlCallback {
                        override fun onUrlReady(url: String?) {
                            // The URL returned by the cache is inserted at the head of
                            // playUrlList, ahead of the original entry.
                            girl.resourceList!![0].playUrlList?.add(0, url!!)
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                if (girl.resourceList == null || girl.resourceList!!.isEmpty()) {
                    return
                }
                girl.resourceList?.get(
                    0
                )?.let {
                    UrlCache.preloadImage(
                        it.coverList?.get(0)
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * RxBus delivers VERTICAL_FULL_AD events here on the main thread. The value "1" hides the
     * to_video card and the next button, and any other value shows both.
     */
    @Subscribe(
        thread = EventThread.MAIN_THREAD,
        tags = [
            Tag("VERTICAL_FULL_AD")
        ]
    )
    fun hideLine(afMaxResultBean: String) {

        if ("1" == afMaxResultBean) {
            requireActivity().runOnUiThread {


                requireView().findViewById<CardView>(R.id.to_video).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.next).visibility = View.GONE
            }

        } else {
            requireActivity().runOnUiThread {
                requireView().findViewById<CardView>(R.id.to_video).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.next).visibility = View.VISIBLE
            }

        }
    }

    /**
     * Returns the chat id found by the most recent showGiftPanel call, or 0 before any.
     */
    fun getChatId() = lastChatId

    /**
     * Normalizes the author id as showGiftPanel does, then opens the base class pay dialog with
     * the gift texts. The avatar URL is resolved through ImageUrlCache, using "0" and "-1" when
     * the id or avatar is absent, and the chat id is passed through.
     */
    fun showGiftPayDialog(
        payFrom: Int,
        isGift: Boolean,
        isVideo: Boolean,
        girl: Girl,
        chatId: Int
    ) {
        if (girl.authorId.isNullOrBlank() || "0" == girl.authorId) {
            girl.authorId = girl.udid
        }
        var hashCode = girl.authorId.toString() ?: girl.udid
        showPayDialog(
            payFrom,
            0,
            "Send gift",
            "Get more coins to send a gift",
            "more gift more happy",
            "buy_recommend_gift",
            hashCode,
            ImageUrlCache.getInstance().resolveUrl(
                girl.authorId ?: "0",
                girl.avatarList?.firstOrNull()?.url ?: "-1"
            ),
            "",
            "Buy more coins to unlock gift",
            chatId
        )

    }

    /**
     * After one second, currentVideo is resumed, except on the first pass with a player present,
     * which only clears firstResume. The isResumed check skips resuming if the fragment was paused
     * during the delay.
     */
    override fun onResume() {
        super.onResume()
        CommonConfig.getInstance().inVerticalPlay = true
        ThreadUtils.postDelayed(Runnable {
            currentVideo?.let {
                if (firstResume) {
                    firstResume = false
                } else if (isResumed)
                    it.onVideoResume()
            }
        }, 1000)

    }

    /**
     * Pauses both the tracked player and the shared GSYVideoManager player; errors from the shared
     * player are swallowed.
     */
    override fun onPause() {
        super.onPause()
        currentVideo?.onVideoPause()
        try {
            val playerManager = GSYVideoManager.instance()
            if (playerManager.isPlaying) {
                GSYVideoManager.instance().pause()
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Clears the inVerticalPlay flag set in onResume and pauses the tracked player.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonConfig.getInstance().inVerticalPlay = false
        currentVideo?.onVideoPause()
    }
}
