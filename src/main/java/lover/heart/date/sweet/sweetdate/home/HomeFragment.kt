/*
 * Builds the home screen: a pager of tab fragments tied to a custom bottom bar, plus a coin
 * counter and a recharge button. Launch arguments pick the starting tab and may carry a chat
 * author to open, and onCreate reports user info to Analytics. initViews fills three index-aligned
 * lists (fragments, tabTitles, tabEntities) from the configured tab names, or from a fixed
 * five-tab default. initViewPager then links the pager and the bar to each other. selectTab keeps
 * the bar, the pager, currentTab and the stored home index in step, and the RxBus subscribers call
 * it to switch tabs.
 */
package lover.heart.date.sweet.sweetdate.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.config.ClickUtils
import com.example.config.CommonConfig
import com.example.config.ThreadUtils
import com.example.config.ViewUtils
import com.example.config.PrefsHelper
import com.example.config.config.AppPrefs
import com.example.config.DeviceIdHolder
import com.example.config.adapter.Analytics
import com.example.config.base.fragment.BaseFragment
import com.example.config.coin.AddActivity
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.view.LimitOfferPopup
import com.example.config.view.RechargeImageButton
import com.example.other.chat.HomePagerAdapter
import com.example.other.chat.detail.ChatDetailActivity
import com.example.other.chat2.ChatTabFragment
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.brasabex.video.live.MatchFragment
import com.brasabex.video.live.LoveFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.meet.MeetFragment
import lover.heart.date.sweet.sweetdate.meet.MeetTabFragment
import lover.heart.date.sweet.sweetdate.meet.recommend.RecommendFragment
import lover.heart.date.sweet.sweetdate.profile.ui.profile.ProfileFragment
import lover.heart.date.sweet.sweetdate.spin.SpinFragment
import lover.heart.date.sweet.sweetdate.utils.TaskUtils
import lover.heart.date.sweet.sweetdate.view.NoScrollViewPager
import lover.heart.date.sweet.sweetdate.view.widget.tab.LoveBottomTab
import lover.heart.date.sweet.sweetdate.view.widget.tab.OnTabSelectListener
import lover.heart.date.sweet.sweetdate.view.widget.tab.TabEntity
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class HomeFragment : BaseFragment() {

    /**
     * Index of the selected page in the tab lists; it can hold -1 when indexOf finds no matching
     * title, and selectTab ignores that value.
     */
    private var currentTab = 0
    private var viewPager: NoScrollViewPager? = null
    private var pagerAdapter: HomePagerAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var rootView: View? = null
    /**
     * Created on the first recharge click that has a ready SKU, then reused for later clicks.
     */
    private var coinPopup: LimitOfferPopup? = null
    /**
     * fragments, tabTitles and tabEntities are parallel, so entry i of each describes the same
     * tab; initViews keeps their sizes equal.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    private val tabTitles: ArrayList<String> = ArrayList()
    private val tabEntities: ArrayList<TabEntity> = ArrayList()
    /**
     * Page shown before the current one, which trackPageView reads for page_url_parameter; it
     * starts at the first tab.
     */
    private var lastPosition: Int = 0
    /**
     * Author id of a chat to open once the view exists; "-1" means none is pending.
     */
    private var pendingAuthorId: String = "-1"

    /**
     * Argument keys; the getters let callers build this fragment's arguments bundle with the same
     * strings.
     */
    companion object {
        private val AUTHOR_ID = "authorId"
        private val TERMINATE_PATH = "terminatePath"
        private val BACK_START = "backStart"
        private val NOTIFICATION = "notification"

        fun getAuthorIdKey(): String = AUTHOR_ID

        fun getBackStartKey(): String = BACK_START

        fun getNotificationKey(): String = NOTIFICATION

        fun getTerminatePathKey(): String = TERMINATE_PATH
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the saved state holds a "product" list, that list replaces fragments wholesale.
        val product = savedInstanceState?.getSerializable("product")
        if (product != null) {
            fragments = product as ArrayList<Fragment>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            val terminatePath = bundle.getString(TERMINATE_PATH, "")
            val backStart = bundle.getString(BACK_START, "")
            // A non-blank backStart refetches the config and the girl list before the screen is
            // built.
            if (!backStart.isNullOrBlank()) {
                CommonConfig.getInstance().fetchConfig()
                CommonConfig.getInstance().fetchGirlList()
            }
            // tabTitles is still empty here, so these indexOf calls give -1. What lasts from this
            // block is pendingAuthorId and the LOAD_MSG_LIST post, and initViews sets currentTab
            // again from the same argument.
            when (terminatePath) {
                "/match" -> currentTab = tabTitles.indexOf("Call")
                "/message" -> {
                    currentTab = tabTitles.indexOf("Message")
                    pendingAuthorId = bundle.getString(AUTHOR_ID, "-1")
                }
                "/messageChatList" -> {
                    currentTab = tabTitles.indexOf("Message")
                    RxBus.get().post("LOAD_MSG_LIST", "")
                }
            }
        }

        val isFirstInMatch = PrefsHelper.PrefsHolder.getInstance()
            .getBoolean(AppPrefs.instance.isFirstInMatchKey, true)
        val crashTime = PrefsHelper.PrefsHolder.getInstance()
            .getLong(AppPrefs.UserPrefKeys.instance.crashTimeKey2, 0)
        // A crash time stored within the last 180,000 ms (three minutes) counts as background. For
        // example, a crash 100 s ago gives 100,000 < 180,000, so 1 is reported.
        val isBackground = System.currentTimeMillis() - crashTime < 180_000
        // Falls back to "Guest_" plus the first six characters of the device id in upper case,
        // both as the stored default and when getString returns null; substring needs an id of at
        // least six characters.
        val deviceName = PrefsHelper.PrefsHolder.getInstance().getString(
            AppPrefs.UserPrefKeys.instance.nameKey,
            "Guest_" + DeviceIdHolder.getDeviceId().substring(0, 6).uppercase(Locale.getDefault())
        ) ?: ("Guest_" + DeviceIdHolder.getDeviceId().substring(0, 6).uppercase(Locale.getDefault()))
        val gender = PrefsHelper.PrefsHolder.getInstance().getString(
            AppPrefs.UserPrefKeys.instance.genderKey,
            "male"
        )?.lowercase(Locale.getDefault()) ?: "male"
        var iconUrl = PrefsHelper.PrefsHolder.getInstance().getString(
            AppPrefs.UserPrefKeys.instance.iconUrlKey,
            ""
        )
        // A null value or a local file: URI is reported as an empty icon URL.
        if (iconUrl == null || iconUrl.startsWith("file:/")) {
            iconUrl = ""
        }

        // The first argument is 1 only on the first run, and that run also clears the flag so
        // later runs report 0.
        if (isFirstInMatch) {
            PrefsHelper.PrefsHolder.getInstance()
                .putBoolean(AppPrefs.instance.isFirstInMatchKey, false, true)
            Analytics.reportUserInfo(1, if (isBackground) 1 else 0, deviceName, iconUrl, gender)
        } else {
            Analytics.reportUserInfo(0, if (isBackground) 1 else 0, deviceName, iconUrl, gender)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated once and cached in rootView, so later onCreateView calls return the
        // same tree to initViews.
        if (rootView == null) {
            rootView = inflater.inflate(com.livechat.videochat.ukulive.R.layout.fragment_home, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the click listener and the delayed chat launch below, so the pager
        // and the tab lists already exist.
        initViews()

        // Opens AddActivity whenever a context exists, then logs a POP_UP event labelled with the
        // current page.
        ClickUtils.setSingleClickListener(view.findViewById<LinearLayout>(R.id.coin_layout)) {
            val ctx = context
            if (ctx != null) {
                startActivity(Intent(ctx, AddActivity::class.java))
            }
            val event = JSONObject()
            try {
                event.put(LogConst.typeKey, "ICON")
                event.put(LogConst.nameKey, "coins")
                event.put(LogConst.actionKey, "POP_UP")

                // The label is the title of the current page; a null pager, or an index with no
                // title, is Message.
                val pageName = when {
                    viewPager != null && viewPager!!.currentItem in tabTitles.indices -> tabTitles[viewPager!!.currentItem]
                    else -> "Message"
                }
                event.put("page_url", pageName)
                UmengLogger.getInstance().logEvent(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The chat opens 1,000 ms later. The id resets to "-1" only after a launch, so if the
        // context is gone it stays pending for the next onViewCreated.
        if (pendingAuthorId != "-1") {
            TaskUtils.postDelayed({
                val ctx = context
                if (ctx != null) {
                    val intent = Intent(ctx, ChatDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(ChatDetailActivity.AUTHOR_ID_KEY, pendingAuthorId)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    pendingAuthorId = "-1"
                }
            }, 1000L)
        }
    }

    /**
     * Appends the fragment, and the title if it is new, for a case-insensitive tab name; unknown
     * names add nothing. "show" shares the Meet title, so a repeated name or a second Meet-titled
     * tab adds a fragment but no title, and initViews then removes that fragment.
     */
    private fun addFragmentForTab(tabName: String) {
        when (tabName.lowercase(Locale.getDefault())) {
            "profile" -> {
                fragments.add(ProfileFragment.newInstance())
                if (!tabTitles.contains("Profile")) tabTitles.add("Profile")
            }
            "call" -> {
                fragments.add(MatchFragment.newInstance())
                if (!tabTitles.contains("Call")) tabTitles.add("Call")
            }
            "love" -> {
                fragments.add(LoveFragment.newInstance())
                if (!tabTitles.contains("Love")) tabTitles.add("Love")
            }
            "meet" -> {
                fragments.add(MeetFragment.newInstance())
                if (!tabTitles.contains("Meet")) tabTitles.add("Meet")
            }
            "message" -> {
                fragments.add(ChatTabFragment.newInstance(1))
                if (!tabTitles.contains("Message")) tabTitles.add("Message")
            }
            "recommend" -> {
                fragments.add(RecommendFragment.newInstance())
                if (!tabTitles.contains("Recommend")) tabTitles.add("Recommend")
            }
            "show" -> {
                fragments.add(MeetTabFragment.newInstance())
                if (!tabTitles.contains("Meet")) tabTitles.add("Meet")
            }
            "spin" -> {
                fragments.add(SpinFragment.newInstance())
                if (!tabTitles.contains("Spin")) tabTitles.add("Spin")
            }
        }
    }

    // Returns the normal and pressed icon for a tab; unknown tabs use the spin icons
    private fun getTabIconRes(tabName: String): IntArray {
        return when (tabName.lowercase(Locale.getDefault())) {
            "profile" -> intArrayOf(com.livechat.videochat.ukulive.R.drawable.tabbar_icon_account, com.livechat.videochat.ukulive.R.drawable.tabbar_icon_account_pressed)
            "call" -> intArrayOf(com.livechat.videochat.ukulive.R.drawable.icon_call, com.livechat.videochat.ukulive.R.drawable.icon_call_pressed)
            "love" -> intArrayOf(com.livechat.videochat.ukulive.R.drawable.tabbar_icon_recommend, com.livechat.videochat.ukulive.R.drawable.tabbar_icon_recommend_pressed)
            "meet", "show" -> intArrayOf(com.livechat.videochat.ukulive.R.drawable.tabbar_icon_show, com.livechat.videochat.ukulive.R.drawable.tabbar_icon_show_pressed)
            "recommend" -> intArrayOf(com.livechat.videochat.ukulive.R.drawable.tabbar_icon_recommend, com.livechat.videochat.ukulive.R.drawable.tabbar_icon_recommend_pressed)
            "message" -> intArrayOf(com.livechat.videochat.ukulive.R.drawable.tabbar_icon_message, com.livechat.videochat.ukulive.R.drawable.tabbar_icon_message_pressed)
            "spin" -> intArrayOf(com.livechat.videochat.ukulive.R.drawable.tabbar_icon_spin, com.livechat.videochat.ukulive.R.drawable.tabbar_icon_spin_pressed)
            else -> intArrayOf(com.livechat.videochat.ukulive.R.drawable.tabbar_icon_spin, com.livechat.videochat.ukulive.R.drawable.tabbar_icon_spin_pressed)
        }
    }

    private fun initViews() {
        // Places the recharge button below the status bar: the top margin is the status bar height
        // plus 20 dp, and the right margin is 20 dp.
        setViewMargins(view?.findViewById<RechargeImageButton>(R.id.recharge_coin), 0,
            CommonConfig.getInstance().getStatusBarHeight() + AutoSizeUtils.dp2px(context, 20f),
            AutoSizeUtils.dp2px(context, 20f), 0)

        rootView?.let { root ->
            viewPager = root.findViewById(com.livechat.videochat.ukulive.R.id.viewpager)
            // Tabs are built only while the list is empty, so a cached view that already has pages
            // keeps them.
            if (fragments.isEmpty()) {
                fragments = ArrayList()
                val indexTabs = CommonConfig.getInstance().getIndexTabList()
                // A null or empty config list falls back to five fixed tabs, in the order Call,
                // Meet, Love, Message, Profile.
                if (indexTabs == null || indexTabs.isEmpty()) {
                    if (fragments.size > 0) fragments.clear()
                    fragments.add(MatchFragment.newInstance())
                    fragments.add(MeetFragment.newInstance())
                    fragments.add(LoveFragment.newInstance())
                    fragments.add(ChatTabFragment.newInstance(1))
                    fragments.add(ProfileFragment.newInstance())
                    tabTitles.add("Call")
                    tabTitles.add("Meet")
                    tabTitles.add("Love")
                    tabTitles.add("Message")
                    tabTitles.add("Profile")
                    for (name in tabTitles) {
                        val entity = TabEntity(name)
                        entity.setIconRes(getTabIconRes(name)[0])
                        entity.setSelectedIconRes(getTabIconRes(name)[1])
                        tabEntities.add(entity)
                    }
                } else {
                    for (tab in indexTabs) {
                        var tabName = tab
                        // The config name "match" is shown as the Call tab.
                        if (tabName == "match") {
                            tabName = "call"
                        }
                        val titleCount = tabTitles.size
                        addFragmentForTab(tabName)
                        // A name that adds no new title gets no page, so all three lists stay aligned.
                        if (tabTitles.size == titleCount) {
                            // For example, config [match, meet, show] gives Call, then Meet; show
                            // adds a third fragment but no title, so 3 > 2 and removeAt(2) drops
                            // it. An unknown name adds neither, so nothing is removed.
                            if (fragments.size > titleCount) fragments.removeAt(titleCount)
                            continue
                        }
                        val entity = TabEntity(tabName)
                        entity.setIconRes(getTabIconRes(tabName)[0])
                        entity.setSelectedIconRes(getTabIconRes(tabName)[1])
                        tabEntities.add(entity)
                    }
                }
                // The push's tab is found now that the titles exist (onCreate ran before them).
                when (arguments?.getString(TERMINATE_PATH)) {
                    "/match" -> currentTab = tabTitles.indexOf("Call")
                    "/message", "/messageChatList" -> currentTab = tabTitles.indexOf("Message")
                }
                // Runs only on the pass that built the tabs; later passes keep the existing
                // adapter.
                initViewPager()
            }
        }

        view?.findViewById<RechargeImageButton>(R.id.recharge_coin)?.let { rechargeView ->
            val lastSku = CommonConfig.getInstance().getLastSku()
            // The countdown starts 300 ms later, and only for a SKU whose expireTime is set and
            // above zero, since CountDownTask needs a non-null expireTime.
            if (lastSku != null && lastSku.expireTime != null && lastSku.expireTime!! > 0) {
                ThreadUtils.postDelayed(CountDownTask(rechargeView), 300L)
            }

            ClickUtils.setSingleClickListener(rechargeView) {
                val json = JSONObject()
                try {
                    json.put(LogConst.typeKey, "BUTTON")
                    json.put(LogConst.nameKey, "recharge")
                    json.put(LogConst.actionKey, "REDIRECT")
                    json.put("page_url", "Call")
                    json.put("page_url_parameter", "title=video_chat")
                    UmengLogger.getInstance().logEvent(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // With a ready button and a SKU, the offer popup is shown; otherwise the click
                // opens AddActivity.
                if (rechargeView.isReady() && CommonConfig.getInstance().getLastSku() != null) {
                    if (coinPopup == null) {
                        coinPopup = ViewUtils.createSkuPopup(
                            activity!!,
                            CommonConfig.getInstance().getLastSku()!!,
                            "match_chat_tab",
                            "-1",
                            {}
                        )
                    }
                    coinPopup?.let {
                        it.showAtLocation(
                            requireView().findViewById<View>(R.id.recharge_coin),
                            Gravity.CENTER, 0, 0
                        )
                    }
                } else {
                    val ctx = context
                    if (ctx != null) {
                        startActivity(Intent(ctx, AddActivity::class.java))
                    }
                }
            }
        }

        updateCoinCount()
    }

    private fun initViewPager() {
        // The adapter gets the same fragments list, so its page order matches tabTitles and the
        // bottom bar.
        pagerAdapter = HomePagerAdapter(childFragmentManager, fragments)

        // One less than the tab count keeps every page alive; five tabs give a limit of 4.
        viewPager?.offscreenPageLimit = tabTitles.size - 1
        viewPager?.adapter = pagerAdapter

        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // selectTab sets currentTab before trackPageView reads it, so the new page is logged
            // with lastPosition as the page that was left.
            override fun onPageSelected(position: Int) {
                selectTab(position)
                val bottomTab = view?.findViewById<LoveBottomTab>(R.id.love_bar)
                bottomTab?.setCurrentTab(position)
                trackPageView(currentTab)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

        viewPager?.addOnPageChangeListener(pageChangeListener!!)
        // The pager moves before selectTab runs; a -1 currentTab from a missing title is skipped
        // by selectTab's guard.
        viewPager?.currentItem = currentTab
        selectTab(currentTab)

        val tabLayout = view?.findViewById<LoveBottomTab>(R.id.love_bar)
        // The bar gets tabEntities in the same order as the pager's fragments, so a bar index and
        // a page index mean the same tab.
        tabLayout?.setTabEntities(tabEntities)

        view?.findViewById<LoveBottomTab>(R.id.love_bar)?.setTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                CommonConfig.getInstance().setHomeTabIndex(position)
                // When the position differs from the current page, moving the pager fires
                // onPageSelected, which runs selectTab and trackPageView for the new page.
                viewPager?.currentItem = position

                if (tabTitles[position] == "Message") {
                    // Posts to the tag that showTab subscribes to, where "msg" maps to the Message
                    // tab.
                    RxBus.get().post("SHOW_MSG_LIST", "msg")
                }

                Log.e("---", position.toString())
                // The recharge button shows only on the first three tabs; with the default order
                // it is hidden on Message (3) and Profile (4).
                if (position > 2) {
                    requireView().findViewById<View>(R.id.recharge_coin).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.recharge_coin).visibility = View.VISIBLE
                }

                val json = JSONObject()
                try {
                    json.put(LogConst.nameKey, tabTitles[position])
                    json.put(LogConst.typeKey, "TAB")
                    json.put(LogConst.actionKey, "REDIRECT")
                    UmengLogger.getInstance().logEvent(json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

        // requireView throws if the fragment has no view at this point.
        requireView().findViewById<LoveBottomTab>(R.id.love_bar).setCurrentTab(currentTab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(tags = [Tag("HIDE_LINE")], thread = EventThread.MAIN_THREAD)
    fun hideLine(hide: String) {
        // "1" hides the line on the Call tab, and any other string shows it.
        if ("1" == hide) {
            requireView().findViewById<LoveBottomTab>(R.id.love_bar).setLineVisible(tabTitles.indexOf("Call"), false)
        } else {
            requireView().findViewById<LoveBottomTab>(R.id.love_bar).setLineVisible(tabTitles.indexOf("Call"), true)
        }
    }

    @Subscribe(tags = [Tag("SHOW_HOME_GUIDE")], thread = EventThread.MAIN_THREAD)
    fun showHomeGuide(height: String) {
        // The guide appears only while the current page's title is Call.
        if (viewPager != null && "Call" == tabTitles[viewPager!!.currentItem]) {
            // The height arrives as text and may be fractional; "123.7" becomes 123 px of top
            // padding.
            view?.findViewById<ConstraintLayout>(R.id.guide_layout)?.setPadding(0, height.toFloat().toInt(), 0, 0)
            view?.findViewById<ConstraintLayout>(R.id.guide_layout)?.visibility = View.VISIBLE
            // Any touch on the guide hides it and is consumed, so the touch does not reach the
            // views underneath.
            view?.findViewById<ConstraintLayout>(R.id.guide_layout)?.setOnTouchListener { _, _ ->
                view?.findViewById<ConstraintLayout>(R.id.guide_layout)?.visibility = View.GONE
                true
            }
        }
    }

    @Subscribe(tags = [Tag("SHOW_MSG_LIST")], thread = EventThread.MAIN_THREAD)
    fun showTab(action: String) {
        // A missing title gives -1, which selectTab ignores; any unlisted action selects the
        // second tab, index 1.
        when (action) {
            "msg_list", "msg_lkme", "msg", "msg_ilke" -> {
                selectTab(tabTitles.indexOf("Message"))
            }
            "call", "match" -> {
                selectTab(tabTitles.indexOf("Call"))
            }
            else -> {
                selectTab(1)
            }
        }
    }

    @Subscribe(tags = [Tag("SWITCH_PAGE")], thread = EventThread.MAIN_THREAD)
    fun switchPage(name: String) {
        // Only "0" acts; any other value leaves the tab unchanged.
        if ("0" == name) {
            selectTab(0)
        }
    }

    @Subscribe(tags = [Tag("UPDATE_TASK")], thread = EventThread.MAIN_THREAD)
    fun updateTimes(name: String) {
        // The payload is ignored; every UPDATE_TASK event rereads the coin balance.
        updateCoinCount()
    }

    @Subscribe(tags = [Tag("UPDATE_UNREAD")], thread = EventThread.MAIN_THREAD)
    fun updateUnread(badgeCount: String) {
        if (tabTitles.contains("Message")) {
            // toInt throws NumberFormatException on a non-numeric count; a count of zero or less
            // clears the badge with an empty string.
            if (badgeCount.toInt() > 0) {
                view?.findViewById<LoveBottomTab>(R.id.love_bar)?.setBadge(tabTitles.indexOf("Message"), badgeCount)
            } else {
                view?.findViewById<LoveBottomTab>(R.id.love_bar)?.setBadge(tabTitles.indexOf("Message"), "")
            }
        }
    }

    private fun selectTab(position: Int) {
        // Negative positions, such as the -1 from indexOf on a missing title, are ignored; a
        // position must also be below tabTitles.size, because the title is read by index.
        if (position >= 0) {
            view?.findViewById<LoveBottomTab>(R.id.love_bar)?.setCurrentTab(position)
            // Subscribers to MATCH_VISIBLE_CHANGE receive the visible tab's title, for example
            // "Call".
            RxBus.get().post("MATCH_VISIBLE_CHANGE", tabTitles[position])
            viewPager?.currentItem = position
            currentTab = position
            CommonConfig.getInstance().setHomeTabIndex(position)
            try {
                // A playing GSY video is paused on every tab change, and player errors are
                // swallowed so the switch still completes.
                val videoManager = GSYVideoManager.instance()
                if (videoManager.isPlaying) {
                    GSYVideoManager.instance().pause()
                }
            } catch (ignored: Throwable) {}
        }
    }

    private fun updateCoinCount() {
        val coinView = view?.findViewById<TextView>(R.id.coin_num)
        coinView?.text = "" + CommonConfig.getInstance().getCoinBalance()
    }

    /**
     * Sets all four margins and returns the params applied, or null for a null view; params
     * without margins are wrapped in new MarginLayoutParams that copy their width and height.
     */
    fun setViewMargins(view: View?, l: Int, t: Int, r: Int, b: Int): ViewGroup.LayoutParams? {
        return view?.let {
            val params = view.layoutParams
            val marginParams = if (params is ViewGroup.MarginLayoutParams) {
                params
            } else {
                ViewGroup.MarginLayoutParams(params)
            }
            marginParams.setMargins(l, t, r, b)
            view.layoutParams = marginParams
            marginParams
        }
    }

    /**
     * Logs the page shown with the page left as its parameter, then stores it as the new
     * lastPosition. For example, going from Call (0) to Love (2) logs page_url Love with
     * title=Call, while any switch to Meet uses title=show instead.
     */
    private fun trackPageView(position: Int) {
        val json = JSONObject()
        json.put("page_url_parameter", "title=" + tabTitles[lastPosition])
        json.put("page_url", tabTitles[position])
        if (tabTitles[position] == "Meet") {
            json.put("page_url_parameter", "title=show")
        }
        UmengLogger.getInstance().logPage(json)
        lastPosition = position
    }
}
