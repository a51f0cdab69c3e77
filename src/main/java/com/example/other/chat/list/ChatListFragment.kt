/*
 * Shows the chat list screen: a pull-to-refresh RecyclerView backed by ChatListAdapter, an
 * empty-state panel, a coin balance, shortcut buttons and an optional Facebook native banner ad.
 * The presenter created in onCreate loads data through loadChatList(0), and results come back via
 * showChatList, showError and hideLoading from the ChatListView contract. RxBus tag handlers feed
 * list replacements, single-item upserts, unread refreshes and no-data signals into the same
 * adapter. Every list path looks up the RecyclerView and adapter from the current view each time,
 * so calls that arrive while no view exists do nothing. The ad is bound only while its container
 * is still GONE and a stored cancel-pay counter passes a configured threshold.
 */
package com.example.other.chat.list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.example.config.AppContextHolder
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.PrefsHelper
import com.example.config.base.fragment.BaseFragment
import com.example.config.coin.AddActivity
import com.example.config.config.AppPrefs
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.model.ChatItem
import com.example.config.model.MsgList
import com.example.config.setSingleClickListener
import com.example.config.view.BottomTipBar
import com.example.config.view.CircleBorderTransformation
import com.example.other.R
import com.example.other.chat.detail.ChatDetailActivity
import com.example.other.chat.detail.ChatDetailActivity.KEYS
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

import java.text.SimpleDateFormat

import org.jetbrains.anko.backgroundColor
import org.json.JSONObject

class ChatListFragment : BaseFragment(), ChatListView {

    /**
     * Assigned in onCreate, before initViews or any refresh handler can call it; reading it
     * earlier would throw for an uninitialized lateinit.
     */
    override lateinit var presenter: ChatListPresenter
    /**
     * These fields hold the last bound ad's container, inflated banner, choices area and media
     * view; each bindNativeAd call overwrites them.
     */
    private var adContainer: NativeAdLayout? = null
    private var adView: View? = null
    private var adChoicesContainer: LinearLayout? = null
    private var mediaView: MediaView? = null

    init {
        setPageName("chat_list")
        SimpleDateFormat("MM-dd")
        SimpleDateFormat("HH:mm")
    }

    /**
     * Binds an ad only when the shared config has an ad switch with an ads manager and nextFbAd
     * returns an ad; otherwise the container is left as it is.
     */
    private fun showAdIfNeeded() {
        val fbAdSwitch = CommonConfig.instance.fbAdSwitch
        if (fbAdSwitch != null && fbAdSwitch.adsManager != null) {
            val fbad = CommonConfig.instance.nextFbAd()
            if (fbad != null) {
                bindNativeAd(fbad)
            }
        }
    }

    /**
     * Builds the banner inside the container and registers it for clicks, returning early when the
     * fragment has no view or context. The ad is unregistered first so a previous registration is
     * released before new views are attached. The container is then made visible, which also keeps
     * both visibility callbacks from binding again, since they only act while it is GONE.
     */
    private fun bindNativeAd(ad: NativeAd) {
        adContainer = view?.findViewById(R.id.native_banner_ad_container)
        if (adContainer == null || context == null) {
            return
        }

        ad.unregisterView()
        adContainer!!.visibility = View.VISIBLE
        val blackAlpha: Int = Color.parseColor("#00282828") // 设置透明度
        adContainer!!.backgroundColor = blackAlpha
        val inflater = LayoutInflater.from(context!!)
        // Inflated with attachToRoot false and added explicitly on the next line, so each call
        // appends another banner to the container.
        adView = inflater.inflate(
            R.layout.fb_ad_banner,
            adContainer, false
        )
        adContainer!!.addView(adView)
        adChoicesContainer = adView?.findViewById(R.id.ad_choices_container)
        // Old option views are cleared and the AdOptionsView is put at index 0 so it sits first in
        // the choices area.
        adChoicesContainer?.let {
            it.removeAllViews()
            val options = AdOptionsView(context, ad, adContainer)
            it.addView(options, 0)
        }


        // Create native UI using the ad metadata.
        val nativeAdIcon = adView?.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView?.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdBody = adView?.findViewById<TextView>(R.id.native_ad_body)
        val nativeAdSocialContext =
            adView?.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdCallToAction =
            adView?.findViewById<Button>(R.id.native_ad_call_to_action)
        mediaView = adView?.findViewById(R.id.native_ad_media)

        // Set the Text.
        nativeAdSocialContext?.text = ad.adSocialContext
        nativeAdCallToAction?.text = ad.adCallToAction
        nativeAdCallToAction?.visibility =
            if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdTitle?.text = ad.advertiserName
        nativeAdBody?.text = ad.adBodyText

        // These are the views the ad network treats as click targets; nativeAdIcon is also passed
        // separately as the icon view.
        val clickableViews: MutableList<View> = ArrayList()

        // msgTag picks the clickable areas: a = all, i = icon, b = button, t = title and body
        val msgTag = CommonConfig.instance.msgTag;
        // Letters are handled in order and unknown letters are ignored. For example "ib" registers
        // the icon then the button, "ti" registers title, body and icon, and "ia" adds the icon
        // and then all five views before 'a' stops the loop, so the icon appears twice. An empty
        // string leaves the list empty. Each letter expects its views to exist in fb_ad_banner,
        // since they are unwrapped with !!.
        for (c in msgTag)  {
            if ( c == 'a' ) {
                clickableViews.add(nativeAdCallToAction!!)
                clickableViews.add(nativeAdTitle!!)
                clickableViews.add(nativeAdIcon!!)
                clickableViews.add(nativeAdBody!!)
                mediaView?.let { clickableViews.add(it) }
                break
            }else if (c == 'i') {
                clickableViews.add(nativeAdIcon!!)
            }else if (c == 'b') {
                clickableViews.add(nativeAdCallToAction!!)
            }else if (c == 't') {
                clickableViews.add(nativeAdTitle!!)
                clickableViews.add(nativeAdBody!!)
            }
        }


        ad.registerViewForInteraction(
            adContainer, nativeAdIcon, clickableViews
        )
    }

    /**
     * Wires all static controls once the layout exists; lookups go through requireView, which
     * holds here because this runs from onViewCreated.
     */
    private fun initViews(view: View) {
        var tipBar =  requireView().findViewById<BottomTipBar>(R.id.tip_bar)
        tipBar?.let {
            // Tapping the tip bar broadcasts SHOW_MSG_LIST with "match" and writes a
            // BUTTON/online_match/REDIRECT event; a failure while building the log JSON is printed
            // and the broadcast has already been sent.
            it.setSingleClickListener {
                DebugToast.logMessage("click match")
                RxBus.get().post("SHOW_MSG_LIST", "match")

                    val params = JSONObject()
                    try {
                        params.put(LogConst.ACTION_TYPE, "BUTTON")
                        params.put(LogConst.CONTENT_TYPE, "online_match")
                        params.put(LogConst.RESULT_TYPE,  "REDIRECT")
                        params.put("page_url",  "Message")
                        params.put("page_url_parameter", "title=message")
                        UmengLogger.getInstance().write(params)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }



            }
        }
        var likeme =   requireView().findViewById<ConstraintLayout>(R.id.to_like_me)

        // Only broadcasts SHOW_MSG_LIST_IN_MSG; the subscribers decide what to show.
        likeme.setSingleClickListener {
            DebugToast.logMessage("click like me")
            RxBus.get().post("SHOW_MSG_LIST_IN_MSG", "ss")
        }


        // Uses the application context, so the image request is not tied to this fragment's
        // lifecycle.
        Glide.with( AppContextHolder.getAppContext()!!).load(R.drawable.show_blur)
            .transform(CircleBorderTransformation( AppContextHolder.getAppContext(), 2, Color.parseColor("#FF3664")))
            .into( requireView().findViewById<ImageView>(R.id.icon))

        // Pull-to-refresh reloads with loadChatList(0); the spinner is stopped later by
        // showChatList, hideLoading, updateMsgItem or cancelRefreshAnimate.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            presenter.loadChatList(0)
        }


        val chatList = requireView().findViewById<RecyclerView>(R.id.list)
        chatList?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Created once here; later data arrives through updateItems, upsertItem and upsertChatItem
        // on this same instance, which the other methods reach by casting rv.adapter.
        chatList?.adapter = ChatListAdapter(object : ChatListAdapter.ChatItemClickListener {
            override fun onChatItemClick(item: MsgList.ItemList) {
                openChatDetail(item)
            }
        })

        // Opens the coin purchase screen first, then logs an ICON/coins/POP_UP event.
        requireView().findViewById<LinearLayout>(R.id.coins).setSingleClickListener {
                startActivity(Intent(context, AddActivity::class.java))

                val paramsAdd = JSONObject()
                try {
                    paramsAdd.put(LogConst.ACTION_TYPE, "ICON")
                    paramsAdd.put(LogConst.CONTENT_TYPE, "coins")
                    paramsAdd.put(LogConst.RESULT_TYPE, "POP_UP")
                    paramsAdd.put("page_url", "Message")
                    UmengLogger.getInstance().write(paramsAdd)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

    }

    companion object Factory {
        /**
         * Stores columnCount under "column-count" in the arguments bundle.
         */
        fun newInstance(columnCount: Int): ChatListFragment {
            val fragment = ChatListFragment()
            val args = Bundle()
            args.putInt("column-count", columnCount)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Logs a CARD event for the tapped chat, then packs the other user's fields into the extras
     * that ChatDetailActivity reads through its KEYS names, and starts it for a result. A missing
     * user gives null strings for most keys.
     */
    private fun openChatDetail(it: MsgList.ItemList) {
        //CARD事件日志打点
        val params = JSONObject()
        try {
            params.put(LogConst.ACTION_TYPE, "CARD")
            params.put(LogConst.RESULT_TYPE,  "REDIRECT")
            params.put("page_url",  "Message")
            params.put("card_type",  "chat_card")
            params.put("author_id_str", it.user?.id)
            UmengLogger.getInstance().write(params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val toChatDetailIntent =
            Intent(context, ChatDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString(KEYS.userIdKey(), it.user?.id)
        bundle.putString(KEYS.nicknameKey(), it.user?.nickname)

        // The first avatarList entry wins when the list is non-empty; otherwise the single avatar
        // field is used, and "" when that is null too. For example, avatarList [a, b] sends a.url,
        // while an empty list with avatar "x" sends "x".
        if (it.user?.avatarList != null && (it.user?.avatarList?.size ?: 0) > 0) {
            bundle.putString(
                KEYS.avatarKey(),
                it.user?.avatarList?.get(0)?.url ?: ""
            )
        } else {
            bundle.putString(
                KEYS.avatarKey(),
                it.user?.avatar ?: ""
            )
        }
        bundle.putString(KEYS.localeKey(), it.user?.locale)
        // Falls back to 23 when the user or its age is null.
        bundle.putInt(KEYS.ageKey(), it.user?.age ?: 23)
        bundle.putString(KEYS.descriptionKey(), it.user?.description)
        bundle.putString(KEYS.sourceKey(), "wwssw")
        bundle.putInt(KEYS.chatIdKey(), it.chatId)
        bundle.putString(KEYS.userTypeKey(),it.user?.type)
        bundle.putString(KEYS.genderKey(),it.user?.gender)

        // Users whose type is "chatGirl" are addressed by id, all others by udid.
        if (it.user?.type == "chatGirl") {
            bundle.putString(KEYS.targetIdKey(),it.user?.id)
        } else {
            bundle.putString(KEYS.targetIdKey(),it.user?.udid)
        }

        toChatDetailIntent.putExtras(bundle)
        startActivityForResult(toChatDetailIntent,
            4939
        )

    }

    /**
     * When the fragment becomes visible with the ad container still GONE, an ad is shown once the
     * stored cancel-pay count plus one exceeds countForAd. With countForAd 2, counts 0 and 1 give
     * 1 and 2, which do not pass; count 2 gives 3 and binds the ad.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        val adUI = view?.findViewById<NativeAdLayout>(R.id.native_banner_ad_container)
        if (isVisible && adUI != null) {

            if (adUI.visibility == View.GONE) {
              val prefsHelper =   PrefsHelper.PrefsHolder.newInstance()
                val payUserLoseCount = prefsHelper.getInt(AppPrefs.instance.userCancelPayKey, 0)

                if (payUserLoseCount + 1 > CommonConfig.instance.countForAd) {
                    showAdIfNeeded()
                }
            }
        }
    }

    /**
     * Replaces the list with a non-empty result and picks list or empty panel by the adapter's
     * count after the update. An empty result leaves the adapter untouched and calls showError,
     * which shows the empty panel only if the adapter already holds nothing, so earlier rows stay
     * on screen.
     */
    override fun showChatList(itemList: List<MsgList.ItemList>) {
        activity?.run {
            // runOnUiThread lets this be called from any thread; on the main thread, as from the
            // RxBus handler, the block runs at once.
            runOnUiThread {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
                if (itemList.isNotEmpty()) {
                    val rv = view?.findViewById<RecyclerView>(R.id.list)
                    if (rv != null) {
                        if (rv.adapter != null) {
                            val adapter = rv.adapter as ChatListAdapter
                            adapter.updateItems(itemList)
                            if (adapter.itemCount == 0) {
                                showError()
                            } else {
                                view?.findViewById<ConstraintLayout>(R.id.empty_tip)?.visibility =
                                    View.GONE
                                view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                } else {
                    showError()
                }

            }
        }
    }

    /**
     * Stops only the spinner, leaving the list and the empty panel as they are.
     */
    override fun hideLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
    }

    @Subscribe(
        tags = [(Tag("REFRESHING_CANCEL"))],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Stops the spinner and falls back to the empty panel if nothing is loaded; the string payload
     * is not read.
     */
    fun cancelRefreshAnimate(value: String) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
        showError()
    }

    /**
     * Only switches to the empty state: when the adapter has zero items it shows empty_tip, hides
     * the list, and makes a tap on the panel reload and a tap on match_btn post SWITCH_PAGE "0".
     * With any items present it changes nothing. The listeners are set again on each call,
     * replacing the previous ones.
     */
    override fun showError() {
        activity?.run {
            runOnUiThread {
                val rv = view?.findViewById<RecyclerView>(R.id.list)
                if (rv == null || rv.adapter == null) {
                    return@runOnUiThread
                }

                if ((rv.adapter as ChatListAdapter).itemCount == 0) {
                    view?.findViewById<ConstraintLayout>(R.id.empty_tip)?.visibility =
                        View.VISIBLE

                    view?.findViewById<ConstraintLayout>(R.id.empty_tip)?.let {
                        it.setSingleClickListener {
                            refreshList()
                        }
                    }


                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.visibility =
                        View.GONE

                    val matchBtn =  view?.findViewById<TextView>(R.id.match_btn)

                    matchBtn?.let {
                        it.setSingleClickListener {
                            RxBus.get().post("SWITCH_PAGE", "0")
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts or updates one conversation through upsertItem, picks list or empty panel by the
     * resulting count, then scrolls to the top; errors from the scroll are printed rather than
     * thrown.
     */
    fun updateMsgItem(item: MsgList.ItemList) {
        activity?.run {
            runOnUiThread {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
                val rv = view?.findViewById<RecyclerView>(R.id.list)
                if (rv != null) {
                    if (rv.adapter != null) {
                        val adapter = rv.adapter as ChatListAdapter
                        adapter.upsertItem(item)
                        if (adapter.itemCount == 0) {
                            showError()
                        } else {
                            view?.findViewById<ConstraintLayout>(R.id.empty_tip)?.visibility =
                                View.GONE
                            view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.visibility =
                                View.VISIBLE
                        }
                    }
                }
                try {
                    view?.findViewById<RecyclerView>(R.id.list)
                        ?.smoothScrollToPosition(0)
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Reloads the list only when resultCode is 4939; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            4939 -> {
                refreshList()
            }
        }
    }

    private fun refreshList() {
        presenter.loadChatList(0)
    }

    /**
     * Creates the presenter with this fragment as its view, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ChatListPresenterImpl(this)
        arguments?.let {
            it.getInt("column-count")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chat_list_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    @Subscribe(
        tags = [(Tag("CHAT_LIST_SHOW_NO_DATA"))],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Handles CHAT_LIST_SHOW_NO_DATA with the same empty-state check as showError.
     */
    fun showNoDataRx(action: String) {
        showError()
    }

    @Subscribe(
        tags = [(Tag("MATCH_VISIBLE_CHANGE"))],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Applies the same ad rule as onVisibilityChanged, but only when the broadcast action is
     * "Message".
     */
    fun onMatchVisibleChange(action: String) {
        val adUI = view?.findViewById<NativeAdLayout>(R.id.native_banner_ad_container)
        if ( action == "Message" && adUI != null) {

            if (adUI.visibility == View.GONE) {
                val prefsHelper =   PrefsHelper.PrefsHolder.newInstance()
                val payUserLoseCount = prefsHelper.getInt(AppPrefs.instance.userCancelPayKey, 0)

                if (payUserLoseCount + 1 > CommonConfig.instance.countForAd) {
                    showAdIfNeeded()
                }

            }
        }
    }


    @Subscribe(
        tags = [(Tag("CHAT_LIST_UPDATE_MSG_LIST"))],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Routes a broadcast list through showChatList, so the same empty-list rule applies.
     */
    fun updateMsgListRx(itemList: ArrayList<MsgList.ItemList>) {
        showChatList(itemList)
    }

    @Subscribe(
        tags = [(Tag("SHOW_MSG_LIST"))],
        thread = EventThread.MAIN_THREAD
    )
    fun switchTab(action: String) {
    }

    /**
     * Refreshes the coin balance text each time the fragment resumes, turning the value into a
     * string by concatenating it with "".
     */
    override fun onResume() {
        super.onResume()
        view?.findViewById<TextView>(R.id.coin_num)?.run {
            this.text = "" + CommonConfig.instance.getCoinBalance()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Releases the presenter only when the fragment itself is destroyed, not when its view is, so
     * it lives on across view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    @Subscribe(
        tags = [(Tag("REFRESH_MSG_LIST"))],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * REFRESH_MSG_LIST and LOAD_MSG_LIST both trigger the same loadChatList(0) call.
     */
    fun refreshMsg(action: String) {
        presenter.loadChatList(0)
    }

    @Subscribe(
        tags = [(Tag("LOAD_MSG_LIST"))],
        thread = EventThread.MAIN_THREAD
    )
    fun loadMsg(action: String) {
        presenter.loadChatList(0)
    }

    @Subscribe(
        tags = [(Tag("UPDATE_MSG_LIST_ITEM"))],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Upserts a ChatItem into the adapter when one exists, then scrolls to the top; any error from
     * the scroll is discarded. Unlike updateMsgItem, it does not switch between list and empty
     * panel.
     */
    fun updateItem(it: ChatItem) {
        val rv = view?.findViewById<RecyclerView>(R.id.list)

        if (rv?.adapter != null) {
            (rv.adapter as ChatListAdapter).upsertChatItem(it)
        }
        try {
            this.view?.findViewById<RecyclerView>(R.id.list)?.smoothScrollToPosition(0)
        } catch (exception: Throwable) {
        }
    }

    @Subscribe(
        tags = [(Tag("UPDATE_MSG_LIST_ITEM_FROM_COMMON"))],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Applies the item update and then recounts unread messages; the empty string only fills the
     * parameter.
     */
    fun updateMsgItemFromCommon(item: MsgList.ItemList) {
        updateMsgItem(item)
        updateUnread("")
    }

    @Subscribe(
        tags = [(Tag("UPDATE_UNREAD_MSG_COUNT"))],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Asks the adapter to recompute unread counts; the action payload is not read.
     */
    fun updateUnread(action: String) {
        val rv = view?.findViewById<RecyclerView>(R.id.list)
        if (rv != null && rv.adapter != null) {
            (rv.adapter as ChatListAdapter).updateUnreadCount()
        }

    }
}
