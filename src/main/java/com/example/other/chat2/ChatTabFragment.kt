package com.example.other.chat2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.config.CommonConfig
import com.example.config.base.fragment.BaseFragment
import com.example.config.coin.AddActivity
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.singleClick
import com.example.other.R
import com.example.other.chat.HomePagerAdapter
import com.example.other.likes.LikeFragment
import com.example.other.chat.list.ChatListFragment
import com.example.other.likeme.LikeMeFragment
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.android.synthetic.main.fragment_chat_tab.*
import org.json.JSONException
import org.json.JSONObject

/**
 * Chat tab with three pages: message list, like me and i like.
 */
class ChatTabFragment : BaseFragment() {
    private var viewPager: ViewPager? = null

    private val fragments = ArrayList<Fragment>()

    init {
        setPageName("chat_tab_list")
    }

    companion object {
        fun newInstance(columnCount: Int) = ChatTabFragment().apply {
            arguments = Bundle().apply {
                putInt("column-count", columnCount)
            }
        }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chat_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLayoutView(view)

        initView()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)

        coin_num?.text = "" + CommonConfig.getInstance().coinBalance

        val currentIndex = viewPager?.currentItem

        if (visible) {
            layoutView?.setPadding(0, CommonConfig.getInstance().statusBarHeight, 0, 0)
            // Apply the top padding again once the view has been laid out
            layoutView?.post {
                layoutView?.setPadding(0, CommonConfig.getInstance().statusBarHeight, 0, 0)
                updateCoin("")
            }

            when (currentIndex) {
                0 -> {
                    (fragments[0] as ChatListFragment).setUserVisibleHint(true)
                }
                1 -> {
                    (fragments[1] as LikeMeFragment).setUserVisibleHint(true)
                }
                2 -> {
                    (fragments[2] as LikeFragment).setUserVisibleHint(true)
                }
                else -> {

                }
            }
        } else {
            when (currentIndex) {
                0 -> {
                    (fragments[0] as ChatListFragment).setUserVisibleHint(false)
                }
                1 -> {
                    (fragments[1] as LikeMeFragment).setUserVisibleHint(false)
                }
                2 -> {
                    (fragments[2] as LikeFragment).setUserVisibleHint(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val column = it.getInt("column-count")
        }
    }

    private fun initView() {
        layoutView?.apply {
            viewPager = findViewById(R.id.viewpager)
            if (fragments.size == 0) {
                val fragment1 = ChatListFragment.newInstance(1)
                fragments.add(fragment1)
                val fragment2 = LikeMeFragment.newInstance(null)
                fragments.add(fragment2)
                val fragment3 =
                    LikeFragment.newInstance(null)
                fragments.add(fragment3)

                setupTabs()
            }
        }

        coin_layout.singleClick {
            val intent = Intent(context, AddActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setupTabs() {
        val adapter = HomePagerAdapter(
            childFragmentManager,
            fragments
        )
        viewPager?.offscreenPageLimit = 2
        viewPager?.adapter = adapter

        message?.singleClick {
            selectTab(0)

            val eventData = JSONObject()
            try {
                eventData.put(
                    LogConst.eventParameter_targetType,
                    "TAB"
                )
                eventData.put(
                    LogConst.eventParameter_targetAction,
                    "REDIRECT"
                )
                eventData.put(
                    LogConst.eventParameter_targetId,
                    "message"
                )
                UmengLogger.getInstance().chatPageClick(eventData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        likeme?.singleClick {
            selectTab(1)

            val eventData = JSONObject()
            try {
                eventData.put(
                    LogConst.eventParameter_targetType,
                    "TAB"
                )
                eventData.put(
                    LogConst.eventParameter_targetAction,
                    "REDIRECT"
                )
                eventData.put(
                    LogConst.eventParameter_targetId,
                    "like_me"
                )
                UmengLogger.getInstance().chatPageClick(eventData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        ilke?.singleClick {
            selectTab(2)

            val eventData = JSONObject()
            try {
                eventData.put(
                    LogConst.eventParameter_targetType,
                    "TAB"
                )
                eventData.put(
                    LogConst.eventParameter_targetAction,
                    "REDIRECT"
                )
                eventData.put(
                    LogConst.eventParameter_targetId,
                    "i_like"
                )
                UmengLogger.getInstance().chatPageClick(eventData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
                logPageUrl(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun logPageUrl(position: Int) {
        val eventData = JSONObject()
        try {
            when (position) {
                0 -> {
                    eventData.put(
                        "page_url",
                        "Message"
                    )
                    eventData.put(
                        "page_url_parameter",
                        "title=LikeMe"
                    )
                    UmengLogger.getInstance().pageLog(eventData)
                }
                else -> {
                    eventData.put(
                        "page_url",
                        "LikeMe"
                    )
                    eventData.put(
                        "page_url_parameter",
                        "title=message"
                    )
                    UmengLogger.getInstance().pageLog(eventData)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                viewPager?.setCurrentItem(0)
                msg_tip?.setTextSize(24f)
                likeme_tip?.setTextSize(19f)
                ilike_tip?.setTextSize(19f)
                message_line?.visibility = View.VISIBLE
                likeme_line?.visibility = View.GONE
                ilike_line?.visibility = View.GONE
            }
            1 -> {
                viewPager?.setCurrentItem(1)
                msg_tip?.setTextSize(19f)
                likeme_tip?.setTextSize(24f)
                ilike_tip?.setTextSize(19f)
                message_line?.visibility = View.GONE
                likeme_line?.visibility = View.VISIBLE
                ilike_line?.visibility = View.GONE
            }
            2 -> {
                viewPager?.setCurrentItem(2)
                msg_tip?.setTextSize(19f)
                likeme_tip?.setTextSize(19f)
                ilike_tip?.setTextSize(24f)
                message_line?.visibility = View.GONE
                likeme_line?.visibility = View.GONE
                ilike_line?.visibility = View.VISIBLE
                RxBus.get().post("REFRESH_SGDSGSD", "sfsf")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(tags = [Tag("SHOW_MSG_LIST_IN_MSG")], thread = EventThread.MAIN_THREAD)
    fun showLikeMe(content: String) {
        viewPager?.setCurrentItem(1)
    }

    @Subscribe(tags = [Tag("SHOW_MSG_LIST")], thread = EventThread.MAIN_THREAD)
    fun switchTab(content: String) {
        when (content) {
            "msg_lkme" -> {
                selectTab(1)
            }
            "msg_ilke" -> {
                selectTab(2)
            }
            "msg_list" -> {
                selectTab(0)
            }
            "msg" -> {
                selectTab(0)
            }
            else -> {
                selectTab(0)
            }
        }

    }

    @Subscribe(tags = [Tag("UPDATE_TASK")], thread = EventThread.MAIN_THREAD)
    fun updateCoin(content: String) {
        coin_num?.text = "" + CommonConfig.getInstance().coinBalance
    }

    @Subscribe(tags = [Tag("UPDATE_LKME_UNREAD")], thread = EventThread.MAIN_THREAD)
    fun updateUnread(num: String) {

        if (num.isEmpty()) {
            unread_num.visibility = View.GONE
        } else {
            val unread = num.toInt()
            if (unread > 0) {
                CommonConfig.getInstance().likeMeUnreadCount = unread

                unread_num.visibility = View.VISIBLE
                unread_num.text = num
            } else {
                CommonConfig.getInstance().likeMeUnreadCount = 0

                unread_num.visibility = View.GONE
            }
        }
    }
}
