/*
 * The fragment is the LiveView of a ChatPresenterImpl built in onViewCreated. Its buttons call
 * into the presenter, and the presenter answers through the override methods: showCallInfo fills
 * `matched`, showMatchedGirl fills the card, openMatchChat attaches the chat list, and the append
 * and show methods feed that list. `matched` gates sending text, gifts and the call. Next clears
 * it, and the next showCallInfo sets it again. Subclasses change only matchArea, which reaches the
 * presenter before matching starts.
 */
package com.brasabex.video.live

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasabex.video.live.live.ChatMessageAdapter
import com.brasabex.video.live.live.ChatPresenterImpl
import com.brasabex.video.live.live.LivePresenter
import com.brasabex.video.live.live.LiveView
import com.bumptech.glide.Glide
import com.example.config.BusAction
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.PrefsHelper
import com.example.config.ThreadUtils
import com.example.config.coin.AddActivity
import com.example.config.config.AppPrefs
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.config.model.VideoCallBean
import com.example.other.play.PlayVideoNewActivity
import com.hwangjr.rxbus.RxBus

/**
 * The Call tab: asks the backend for a match (the presenter retries until somebody is free), shows
 * the matched girl, chats with her (free messages first, then coins), sends her a gift, likes her
 * and opens the video call with her. "Next" asks for another match.
 */
open class MatchFragment : Fragment(), LiveView<LivePresenter> {
    companion object {
        @JvmStatic
        fun newInstance(): Fragment = MatchFragment()
    }

    /**
     * Set from outside this class. Only the ChatPresenterImpl construction in onViewCreated comes
     * before the first read.
     */
    override lateinit var presenter: LivePresenter
    /**
     * Null until openMatchChat runs, so messages or history that arrive before then are dropped by
     * the safe calls.
     */
    var adapter: ChatMessageAdapter? = null
    /**
     * The current match: set by showCallInfo, cleared by matchNext. While it is null, send, gift
     * and call do nothing.
     */
    var matched: VideoCallBean? = null

    /** The area (a country code) the match is asked for; empty means anywhere. */
    open fun matchArea(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_match, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result is not kept here. The next line reads the lateinit presenter, which throws if
        // it is still unset, so this construction must assign it through this view.
        ChatPresenterImpl(this)
        // The area must reach the presenter before startMatching on the last lines asks for a
        // match.
        presenter.setMatchArea(matchArea())
        view.findViewById<RecyclerView>(R.id.live_chat_list).layoutManager = LinearLayoutManager(context)
        view.findViewById<View>(R.id.match_call).setOnClickListener { openCall() }
        view.findViewById<View>(R.id.match_next).setOnClickListener { matchNext() }
        view.findViewById<View>(R.id.match_like).setOnClickListener { presenter.likeMatchedGirl() }
        view.findViewById<View>(R.id.match_gift).setOnClickListener { sendGift() }
        view.findViewById<View>(R.id.live_send).setOnClickListener { sendText() }
        // The status text says "matching" until showMatchedGirl or showNobodyMatched replaces it.
        showLoadingDialog()
        presenter.startMatching()
        showGuideOnce(view)
    }

    /** On the first home open the home shows its guide below the "Next" button (its height in px). */
    private fun showGuideOnce(view: View) {
        val prefs = PrefsHelper.PrefsHolder.getInstance()
        val key = AppPrefs.instance.getHasShowFreshGuideKey()
        // Once the stored flag is true, the guide is never posted again.
        if (prefs.getBoolean(key, false)) return
        // The flag is written before the post, so a second view creation does not post the guide
        // again even if the first one is still pending.
        prefs.putBoolean(key, true, true)
        // view.post waits until after layout, so the Next button's bottom is measured; before
        // layout it would read 0.
        view.post { RxBus.get().post(BusAction.SHOW_HOME_GUIDE, view.findViewById<View>(R.id.match_next).bottom.toString()) }
    }

    override fun onDestroyView() {
        // stopMatching() ends the matching: it drops late answers and stops the retry timer.
        presenter.stopMatching()
        // Release comes after stopping, so no late answer reaches a released presenter.
        presenter.release()
        super.onDestroyView()
    }

    /**
     * requireView throws once the view is destroyed, so every caller must run while the view
     * exists.
     */
    private fun text(id: Int): TextView = requireView().findViewById(id)

    private fun matchNext() {
        // Clearing the match first blocks send, gift and call until showCallInfo delivers the next
        // one.
        matched = null
        requireView().findViewById<View>(R.id.match_girl).visibility = View.GONE
        showLoadingDialog()
        presenter.refresh()
        presenter.startMatching()
    }

    private fun openCall() {
        val bean = matched ?: return
        // The last girl in the presenter's list with the matched id, or null when none matches;
        // null is then passed as the GIRL extra.
        val girl = presenter.getGirls().lastOrNull { it.authorId == bean.girlId }
        val intent = Intent(context, PlayVideoNewActivity::class.java)
        intent.putExtra(PlayVideoNewActivity.GIRL, girl)
        intent.putExtra(PlayVideoNewActivity.POSITION, -1)
        intent.putExtra(PlayVideoNewActivity.FROM, "match")
        intent.putExtra(PlayVideoNewActivity.IS_VIDEO_CALL, true)
        intent.putExtra(PlayVideoNewActivity.GENDER, bean.gender)
        // A bean without a call type opens the call as "mock".
        intent.putExtra(PlayVideoNewActivity.TYPE, bean.videoCallType ?: "mock")
        intent.putExtra(PlayVideoNewActivity.AUTHOR_ID, bean.girlId)
        intent.putExtra(PlayVideoNewActivity.UDID, bean.girlId)
        intent.putExtra(PlayVideoNewActivity.PAGE, "call")
        startActivity(intent)
    }

    /** Free messages first; after them a message needs the chat price in coins, else the store opens. */
    private fun sendText() {
        val input = requireView().findViewById<EditText>(R.id.live_input)
        val words = input.text.toString().trim()
        // Blank input or no match: nothing is sent and the typed text stays.
        if (words.isEmpty() || matched == null) return
        // useFreeMessage is asked first. When it returns true, the coin check is skipped;
        // otherwise the message needs coins, or the store opens and the text stays in the box.
        if (!presenter.useFreeMessage() && !presenter.hasCoinsForChat()) {
            openStore()
            return
        }
        // The box is cleared only after the checks pass.
        input.setText("")
        val item = ChatItem().apply {
            fromId = DeviceIdHolder.getDeviceId()
            toId = matched?.girlId
            msgType = "text"
            sendTime = System.currentTimeMillis()
            // The message body is the ChatContentModel serialised to JSON with the shared Gson.
            content = CommonConfig.getInstance().gson.toJson(ChatContentModel().apply {
                type = "text"
                text = words
            })
        }
        presenter.sendMessage(item)
    }

    private fun sendGift() {
        // Always the first configured gift. A null or empty gift list does nothing.
        val gift = CommonConfig.getInstance().giftList?.firstOrNull() ?: return
        if (matched != null) presenter.sendGift(gift)
    }

    private fun openStore() {
        startActivity(Intent(context, AddActivity::class.java))
    }

    override fun showLoadingDialog() {
        // The "dialog" is the status text inside the page, not a separate window.
        text(R.id.match_status).apply {
            setText(R.string.match_matching)
            visibility = View.VISIBLE
        }
    }

    override fun hideLoadingDialog() {
        text(R.id.match_status).visibility = View.GONE
    }

    override fun showMatchedGirl(videoCallBean: VideoCallBean) {
        hideLoadingDialog()
        requireView().findViewById<View>(R.id.match_girl).visibility = View.VISIBLE
        // A null nickname still keeps the comma: age 23 shows ", 23".
        text(R.id.match_name).text = "${videoCallBean.nickname ?: ""}, ${videoCallBean.age}"
        text(R.id.match_like).setText(R.string.match_like)
        // The first avatarList entry wins over avatar. When both are missing or empty, Glide is
        // not called and the image view keeps its previous picture.
        val url = videoCallBean.avatarList?.firstOrNull()?.url ?: videoCallBean.avatar
        if (!url.isNullOrEmpty()) {
            Glide.with(requireView()).load(url).into(requireView().findViewById<ImageView>(R.id.match_avatar))
        }
    }

    override fun openMatchChat(videoCallBean: VideoCallBean) {
        // Each call builds a new adapter and replaces the old one. Gender falls back to "female",
        // and item taps do nothing.
        val chat = ChatMessageAdapter(videoCallBean.gender ?: "female", videoCallBean.girlId,
            object : ChatMessageAdapter.OnItemClickListener {
                override fun onItemClick(item: ChatItem) {}
            })
        adapter = chat
        requireView().findViewById<RecyclerView>(R.id.live_chat_list).adapter = chat
        // History is requested after the adapter is attached, so showHistory has a list to fill.
        presenter.loadHistory(videoCallBean.girlId)
    }

    override fun appendMessages(messages: MutableList<ChatItem>, hasMore: Boolean) {
        // Answers may come off the main thread, so adding is moved onto it.
        ThreadUtils.runOnMainThread { messages.forEach { adapter?.addMessage(it) } }
    }

    override fun appendMessage(message: ChatItem) {
        ThreadUtils.runOnMainThread { adapter?.addMessage(message) }
    }

    /** Called with every match answer: the gift button shows once somebody is matched. */
    override fun showGiftButton() {
        requireView().findViewById<Button>(R.id.match_gift).visibility = View.VISIBLE
    }

    override fun showHistory(historyList: ArrayList<ChatItem>) {
        adapter?.setHistory(historyList)
    }

    override fun showMoreMessages(messages: MutableList<ChatItem>, hasMore: Boolean) = appendMessages(messages, hasMore)

    /** The like was taken. */
    override fun showLiked() {
        text(R.id.match_like).setText(R.string.match_liked)
    }

    /** A gift was refused for want of coins: the store opens. */
    override fun offerStore() = openStore()

    /** Nobody could be matched this time. */
    override fun showNobodyMatched() {
        text(R.id.match_status).apply {
            setText(R.string.match_nobody)
            visibility = View.VISIBLE
        }
    }

    /** The free matches still left. */
    override fun showFreeMatchesLeft(count: Int) {
        // The count fills the placeholder of the match_free_left string; for example, 2 free
        // matches left.
        text(R.id.match_free).text = getString(R.string.match_free_left, count)
    }

    override fun showCallInfo(callInfo: VideoCallBean) {
        matched = callInfo
    }
}
