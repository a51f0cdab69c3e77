/*
 * Drives a swipeable stack of girl cards held in the girls list, whose index 0 is the top card.
 * The presenter fills the list through showGirls, and advanceToNextGirl drops the top entry,
 * asking the presenter for more once the list is empty. A single loadTimeout runnable, posted on
 * the fragment's view, skips the top girl if she has not loaded within five seconds. Each path
 * that changes or settles the top card removes that runnable first. The adapter binds each card
 * and wires its buttons to click objects that are handed this fragment.
 */
package com.example.match.hunt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.example.cache.NoLoadWithDoubleUrlVideo
import com.example.cache.UrlCache
import com.example.config.CommonConfig
import com.example.config.ThreadUtils
import com.example.config.ViewUtils
import com.example.config.coin.AddActivity
import com.example.config.model.Girl
import com.example.config.model.WhatsAppResponse
import com.example.config.view.RechargeImageButton
import com.example.config.view.swipecard.SlideLayoutManager
import com.example.match.R
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.example.other.play.PlayVideoNewActivity
import com.hwangjr.rxbus.RxBus
import com.zyyoona7.popup.EasyPopup

/**
 * The hunt screen: a stack of girls' video cards (the top one plays; swipe it away or tap next
 * for the next girl). The heart likes her (the like and, within the day's quota, a like message go
 * to the backend), then a loading popup shows her and her profile opens. The like button opens a
 * video call with her, the profile icon her profile, her avatar the list of liked girls, and the
 * WhatsApp button asks for her number (charged in coins by the backend; the store opens when
 * coins are short). The recharge button counts down a running offer. Back asks before leaving.
 */
class MatchFragmentNew : Fragment(), MatchView<HuntContract> {
    companion object {
        fun newInstance(): MatchFragmentNew = MatchFragmentNew()
    }

    /**
     * Null until setPresenter is called. Every use goes through ?., so calls made while it is null
     * are skipped.
     */
    private var presenter: HuntContract? = null
    /**
     * Index 0 is the top card. showGirls fills this list, advanceToNextGirl removes from the
     * front, and the adapter reads it directly, so each change is followed by a notify.
     */
    private val girls = ArrayList<Girl>()
    private val adapter = CardAdapter()
    private var exitPopup: EasyPopup? = null
    private var offerTimer: VipCountDownTimer? = null
    /**
     * One shared instance, so the removeCallbacks calls in advanceToNextGirl, startLoadTimeout,
     * startLoading and onDestroyView all cancel the same pending post.
     */
    private val loadTimeout = Runnable { advanceToNextGirl() }

    var popupIcon: ImageView? = null
    var popupName: TextView? = null
    var popupDotAnimation: LottieAnimationView? = null
    var loadingPopup: EasyPopup? = null
    /**
     * While true, like() returns at once through isClickThrottled. openAuthorDetailWithPayload
     * sets it back to false.
     */
    var isPopupShowing: Boolean = false
    var lastAuthorId: String? = null
    var isLoadCompleted: Boolean = false
    /**
     * Paused and resumed with the fragment, and released and cleared when the top card changes or
     * the view is destroyed.
     */
    var currentVideo: NoLoadWithDoubleUrlVideo? = null
    /**
     * Passed as the page name to the offer popup and to the video call screen.
     */
    val pageUrl: String = "Hunt"

    /** A second like waits while the loading popup of the first one shows. */
    val isClickThrottled: Boolean
        get() = isPopupShowing

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.match_fragment_new, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cards = view.findViewById<RecyclerView>(R.id.match_cards)
        // Only left and right swipes are enabled, with no drag directions, so no reorder happens.
        // A swipe either way advances to the next girl.
        val swipe = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) = advanceToNextGirl()
        })
        cards.layoutManager = SlideLayoutManager(cards, swipe)
        cards.adapter = adapter
        swipe.attachToRecyclerView(cards)
        view.findViewById<View>(R.id.change_btn).setOnClickListener { advanceToNextGirl() }
        view.findViewById<View>(R.id.match_back).setOnClickListener { showExitPopup() }
        setupRecharge(view.findViewById(R.id.match_recharge))

        // Created once per view. Its icon, name and dot animation views are kept in fields, and a
        // tap on its content goes to PopupDismissClick.
        loadingPopup = EasyPopup.create().setContentView(requireContext(), R.layout.match_loading_popup,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOnDismissListener(NoOpDismissB).apply()
        popupIcon = loadingPopup?.findViewById(R.id.loading_icon)
        popupName = loadingPopup?.findViewById(R.id.loading_name)
        popupDotAnimation = loadingPopup?.findViewById(R.id.loading_dots)
        popupDotAnimation?.setAnimation(R.raw.match_heart)
        loadingPopup?.contentView?.setOnClickListener(PopupDismissClick(loadingPopup))

        // The repository must exist by now, or !! throws. loadGirls runs only if setPresenter has
        // been called by this point; otherwise the safe call skips it.
        GirlHuntPresenter(GirlRepository.instance!!, this)
        presenter?.loadGirls()
    }

    override fun onPause() {
        super.onPause()
        currentVideo?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        currentVideo?.onVideoResume()
    }

    override fun onDestroyView() {
        // The timeout is removed through view, which is still set here, before the offer timer,
        // video and popups are stopped and the presenter is detached.
        view?.removeCallbacks(loadTimeout)
        offerTimer?.cancel()
        currentVideo?.release()
        currentVideo = null
        loadingPopup?.dismiss()
        exitPopup?.dismiss()
        presenter?.detach()
        super.onDestroyView()
    }

    /** The offer countdown runs on the button while the last offer has not expired. */
    private fun setupRecharge(button: RechargeImageButton) {
        // With no offer, the expire time counts as 0, so left is negative and no countdown starts.
        // Example: an expiry 90 000 ms from now gives left = 90 000, a 90 s timer ticking every
        // 1000 ms.
        val left = (CommonConfig.instance().lastSku?.expireTime ?: 0L) - System.currentTimeMillis()
        if (left > 0) {
            // The button updater is posted to run 300 ms later.
            ThreadUtils.postDelayed(CountDownUpdaterChecked(button), 300)
            offerTimer = VipCountDownTimer(left, 1000).apply { start() }
        }
        button.setOnClickListener {
            val sku = CommonConfig.instance().lastSku
            // isReady is true only while a countdown set on the button through setCountDown still
            // has time left. In that case the offer popup shows the last SKU; otherwise the store
            // opens.
            if (button.isReady() && sku != null) {
                ViewUtils.createSkuPopup(requireActivity(), sku, pageUrl, "-1", {})
                    .showAtLocation(button, Gravity.CENTER, 0, 0)
            } else {
                startActivity(Intent(context, AddActivity::class.java))
            }
        }
    }

    override fun setPresenter(presenter: HuntContract) {
        this.presenter = presenter
    }

    override fun showGirls(girls: ArrayList<Girl>, append: Boolean) {
        // With append false the list is replaced; with true the batch is added to its end.
        // Example: with 3 girls and a batch of 2, append gives 5 and replace gives 2.
        if (!append) this.girls.clear()
        this.girls.addAll(girls)
        // Only the first girl of the passed batch is preloaded, with a callback that is given the
        // whole batch.
        firstPlayUrl(girls.firstOrNull())?.let {
            UrlCache.getInstance().preloadVideo(context, it, null, null, ListUrlCacheCallback(girls))
        }
        // The empty view follows the merged list, not the batch.
        view?.findViewById<View>(R.id.match_empty)?.visibility = if (this.girls.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    override fun showMessage(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** A blank number means the backend did not give it (coins short): the store opens. */
    override fun showWhatsapp(resp: WhatsAppResponse) {
        val number = resp.data
        if (number.isNullOrBlank()) {
            showMessage(getString(R.string.hunt_whatsapp_coins))
            startActivity(Intent(context, AddActivity::class.java))
        } else {
            // The number is written into the card_whatsapp view found under the fragment's view.
            view?.findViewById<TextView>(R.id.card_whatsapp)?.text = number
        }
    }

    fun showExitPopup() {
        // Built on first use and kept, so later calls reuse the same popup. Its button listeners
        // are set again on each call, replacing the earlier ones.
        val popup = exitPopup ?: EasyPopup.create().setContentView(requireContext(), R.layout.match_exit_popup,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOnDismissListener(NoOpDismissA).apply()
        exitPopup = popup
        // Confirming dismisses the popup and then finishes the hosting activity.
        popup.findViewById<View>(R.id.exit_ok).setOnClickListener {
            popup.dismiss()
            activity?.finish()
        }
        popup.findViewById<View>(R.id.exit_cancel).setOnClickListener(PopupCloseClick(popup))
        popup.showAtLocation(requireView(), Gravity.CENTER, 0, 0)
    }

    /** The list of girls the user liked (Message tab) is behind this screen. */
    fun onHistoryClicked() {
        // Posted on the bus with tag "SHOW_MSG_LIST" and value "msg_ilke". The activity then
        // finishes.
        RxBus.get().post("SHOW_MSG_LIST", "msg_ilke")
        activity?.finish()
    }

    fun openAuthorDetail(girl: Girl) = openAuthorDetailWithPayload(girl, "")

    /** payload: where the profile was opened from (AuthorFragment's from key). */
    fun openAuthorDetailWithPayload(girl: Girl?, payload: String) {
        // The throttle is cleared before the null check, so a null girl still re-enables likes.
        isPopupShowing = false
        val g = girl ?: return
        val intent = Intent(context, AuthorDetailActivity::class.java)
        intent.putExtra(AuthorFragment.getIdKey(), g.authorId)
        intent.putExtra(AuthorFragment.getUdidKey(), g.udid)
        // First avatar URL, or null when there is no avatar list or the list is empty.
        intent.putExtra(AuthorFragment.getAvatorKey(), g.avatarList?.firstOrNull()?.url)
        intent.putExtra(AuthorFragment.getNameKey(), g.nickname)
        // A null or blank type is sent as "mock", the same rule openPlayVideo uses.
        intent.putExtra(AuthorFragment.getTypeKey(), if (g.type.isNullOrBlank()) "mock" else g.type)
        intent.putExtra(AuthorFragment.getDataKey(), g)
        intent.putExtra(AuthorFragment.getFromKey(), payload)
        startActivity(intent)
    }

    /** After the heart: the loading popup shows her, then her profile opens as a match. */
    fun showLoadingAndRequest(girl: Girl, authorId: String?) {
        // Recorded here as well as in like(). The loader is posted to the main thread with
        // AuthorFragment's match key.
        lastAuthorId = authorId
        ThreadUtils.runOnMainThread(CardLoader(this, girl, AuthorFragment.getMatchKey()))
    }

    /** A video call with her (the call screen takes the coins). */
    fun openPlayVideo(girl: Girl) {
        val intent = Intent(context, PlayVideoNewActivity::class.java)
        intent.putExtra(PlayVideoNewActivity.GIRL, girl)
        intent.putExtra(PlayVideoNewActivity.POSITION, -1)
        intent.putExtra(PlayVideoNewActivity.FROM, "hunt")
        intent.putExtra(PlayVideoNewActivity.IS_VIDEO_CALL, true)
        intent.putExtra(PlayVideoNewActivity.GENDER, girl.gender)
        intent.putExtra(PlayVideoNewActivity.TYPE, if (girl.type.isNullOrBlank()) "mock" else girl.type)
        intent.putExtra(PlayVideoNewActivity.AUTHOR_ID, girl.authorId)
        intent.putExtra(PlayVideoNewActivity.UDID, girl.udid)
        intent.putExtra(PlayVideoNewActivity.PAGE, pageUrl)
        startActivity(intent)
    }

    /** The top card goes; when none is left the girls are asked for again. */
    fun advanceToNextGirl() {
        // The timeout is removed, the video released and isLoadCompleted cleared before the list
        // changes. Example: with one girl left she is removed, the list is empty and loadGirls
        // runs. With none left, removeAt is skipped and loadGirls runs again.
        view?.removeCallbacks(loadTimeout)
        currentVideo?.release()
        currentVideo = null
        isLoadCompleted = false
        if (girls.isNotEmpty()) girls.removeAt(0)
        // notifyDataSetChanged rebinds every card, and each bind starts its card's video when it
        // has play URLs.
        adapter.notifyDataSetChanged()
        if (girls.isEmpty()) presenter?.loadGirls()
    }

    /** Her video did not load: she is skipped unless it loads within 5 s. */
    fun startLoadTimeout(girl: Girl) {
        view?.removeCallbacks(loadTimeout)
        // === compares identity, so only the girl object at the top arms the timeout; for any
        // other girl a pending timeout is only cancelled. At most one is pending, because it is
        // removed first.
        if (girls.firstOrNull() === girl) view?.postDelayed(loadTimeout, 5000)
    }

    /** The top card has settled: the next girl's video starts loading into the cache. */
    fun startLoading() {
        view?.removeCallbacks(loadTimeout)
        // Index 1 is the card under the top one. With fewer than two girls nothing is preloaded,
        // but the timeout is still cancelled.
        val next = girls.getOrNull(1) ?: return
        firstPlayUrl(next)?.let { UrlCache.getInstance().preloadVideo(context, it, null, null, SingleUrlCacheCallback(next)) }
    }

    /**
     * The first play URL of the first resource, or null at any missing or empty level.
     */
    private fun firstPlayUrl(girl: Girl?): String? = girl?.resourceList?.firstOrNull()?.playUrlList?.firstOrNull()

    private fun like(girl: Girl, heart: LottieAnimationView) {
        // Ignored while the loading popup shows. Otherwise the like goes to the presenter, a null
        // nickname is sent as an empty name, and the heart plays.
        if (isClickThrottled) return
        lastAuthorId = girl.authorId
        presenter?.likeGirl(girl.authorId, girl.nickname ?: "")
        heart.playAnimation()
    }

    inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val video: NoLoadWithDoubleUrlVideo = view.findViewById(R.id.card_video)
        val cover: AppCompatImageView = view.findViewById(R.id.card_cover)
        val status: TextView = view.findViewById(R.id.card_status)
        val connect: ImageView = view.findViewById(R.id.card_connect)
        val name: TextView = view.findViewById(R.id.card_name)
        val avatar: ImageView = view.findViewById(R.id.card_avatar)
        val profile: ImageView = view.findViewById(R.id.card_profile)
        val likeButton: ImageView = view.findViewById(R.id.card_like)
        val next: ImageView = view.findViewById(R.id.card_next)
        val whatsapp: TextView = view.findViewById(R.id.card_whatsapp)
        val heart: LottieAnimationView = view.findViewById(R.id.card_heart)
        val liked: LottieAnimationView = view.findViewById(R.id.card_liked)
        /**
         * Replaced on each bind. The animator listener added once in init calls whichever lambda
         * is current, so rebinding a recycled holder adds no extra listeners.
         */
        var heartEnd: (LottieAnimationView) -> Unit = {}

        init {
            heart.setAnimation(R.raw.match_heart)
            liked.setAnimation(R.raw.match_heart)
            heart.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = heartEnd(heart)
            })
        }
    }

    inner class CardAdapter : RecyclerView.Adapter<CardHolder>() {
        override fun getItemCount() = girls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_match_card, parent, false))

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            val girl = girls[position]
            holder.name.text = getString(R.string.hunt_name_age, girl.nickname ?: "", girl.age)
            // Holders are recycled, so every bind resets status, connect, cover, heart, liked and
            // the WhatsApp text before this girl's data is set.
            holder.status.visibility = View.GONE
            holder.connect.visibility = View.GONE
            holder.cover.visibility = View.VISIBLE
            holder.heart.visibility = View.VISIBLE
            holder.liked.visibility = View.GONE
            holder.whatsapp.setText(R.string.hunt_whatsapp)
            // Cover and avatar load only when she has a first avatar URL.
            girl.avatarList?.firstOrNull()?.url?.let {
                Glide.with(holder.cover).load(it).into(holder.cover)
                Glide.with(holder.avatar).load(it).into(holder.avatar)
            }
            val avatarClick = AvatarClick(girl, this@MatchFragmentNew)
            val profileClick = ProfileClick(girl, this@MatchFragmentNew)
            val likeClick = LikeButtonClick(girl, this@MatchFragmentNew)
            val nextClick = NextButtonClick(girl, this@MatchFragmentNew)
            holder.avatar.setOnClickListener { avatarClick(holder.avatar) }
            holder.profile.setOnClickListener { profileClick(holder.profile) }
            holder.likeButton.setOnClickListener { likeClick(holder.likeButton) }
            holder.next.setOnClickListener { nextClick(holder.next) }
            // The answer to this request comes back through showWhatsapp.
            holder.whatsapp.setOnClickListener { presenter?.getWhatsapp(girl.authorId) }
            holder.heart.setOnClickListener { like(girl, holder.heart) }
            holder.heartEnd = HeartAnimationEnd(holder.heart, holder.liked, girl, this@MatchFragmentNew)

            val urls = girl.resourceList?.firstOrNull()?.playUrlList
            // The video starts only when the first resource has play URLs. Its state listener is
            // given the card's views, the girl and this fragment.
            if (!urls.isNullOrEmpty()) {
                holder.video.playUrlList = urls
                holder.video.setVideoAllCallBack(
                    VideoStateListener(holder.status, holder.connect, holder.cover, holder.video, girl, this@MatchFragmentNew))
                holder.video.startPlayLogic()
            }
        }
    }
}
