/*
 * Runs a paid video call as a loop of coin charges. onCreate starts chargeMinute, whose first
 * successful charge creates the engine and logs into the room. The engine's room events then call
 * onConnected to play her stream, publish ours, load chat and start the minute timer, which leads
 * to the next charge. Whether zegoEngine is null is what tells a first charge from a later one.
 * offerStore cancels the timer and, once an engine exists, leaves the room through leaveRoom,
 * while onDestroy dismisses open popups and destroys the engine.
 */
package com.example.other.play

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.NetworkHub
import com.example.config.ThreadUtils
import com.example.config.ViewUtils
import com.example.config.base.BasePayActivity
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.config.model.ChatItemDao
import com.example.config.model.CoinResponse
import com.example.config.model.Girl
import com.example.config.model.util.GreenDaoManager
import com.example.config.view.BuyCoinVipPopup
import com.example.other.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.zyyoona7.popup.EasyPopup
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoUser
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * The video call with one girl. Opened from chats, profiles, the recommend pager and the
 * incoming-call banner with the girl and her ids in the extras (the companion's keys).
 *
 * While it rings, her video plays behind. A call minute costs CommonConfig's video-call price:
 * without the coins the store popup is offered; with them the minute is charged, the engine logs
 * into the call's room, plays her stream and publishes ours, and a countdown runs; each further
 * minute is charged the same way. Hang-up (confirmed in a popup) logs out of the room.
 */
class PlayVideoNewActivity : BasePayActivity() {
    /**
     * Every alias below resolves to one of the twelve strings in this first group, so callers
     * using different names still meet on the same extras; onCreate here reads only GIRL,
     * AUTHOR_ID and UDID.
     */
    companion object {
        const val GIRL = "girl"
        const val POSITION = "position"
        const val FROM = "from"
        const val PAGE = "page"
        const val AUTHOR_ID = "author_id"
        const val UDID = "udid"
        const val TYPE = "type"
        const val GENDER = "gender"
        const val IS_VIDEO_CALL = "is_video_call"
        const val SOURCE = "source"
        const val FROM_PAGE = "from_page"
        const val ENTRY = "entry"

        // The same keys under the names the chat screen uses.
        const val DATA_KEY = GIRL
        const val POSITION_KEY = POSITION
        const val FROM_KEY = FROM
        const val PAGE_KEY = PAGE
        const val AUTHOR_ID_KEY = AUTHOR_ID
        const val UDID_KEY = UDID
        const val TYPE_KEY = TYPE
        const val GENDER_KEY = GENDER
        const val IS_CALL_KEY = IS_VIDEO_CALL
        const val SOURCE_KEY = SOURCE
        const val FROM_PAGE_KEY = FROM_PAGE

        // ... the profile screen's getters and the banner's calls.
        fun getGirlKey() = GIRL
        fun getPositionKey() = POSITION
        fun getSourceKey() = SOURCE
        fun getPageKey() = PAGE
        fun getAuthorIdKey() = AUTHOR_ID
        fun getUdidKey() = UDID
        fun getAuthorTypeKey() = TYPE
        fun getGenderKey() = GENDER
        fun girlKey() = GIRL
        fun positionKey() = POSITION
        fun fromPageKey() = FROM_PAGE
        fun authorIdKey() = AUTHOR_ID
        fun udidKey() = UDID
        fun typeKey() = TYPE
        fun genderKey() = GENDER
        fun entryKey() = ENTRY

        /**
         * Used as the countdown's span and passed to the minute timer.
         */
        const val MINUTE_MS = 60_000L
    }

    /**
     * Created by joinRoom; chargeMinute treats null as not yet in a call and joins, and non-null
     * as a running call and starts the next minute; onDestroy destroys it.
     */
    var zegoEngine: ZegoExpressEngine? = null
    /**
     * The last states the event handler received for this call's room and stream.
     */
    var roomState: ZegoRoomState = ZegoRoomState.DISCONNECTED
    var playerState: ZegoPlayerState = ZegoPlayerState.NO_PLAY
    /**
     * Held so onDestroy can dismiss whichever popup is still open.
     */
    var storePopup: BuyCoinVipPopup? = null
    var hangUpPopup: EasyPopup? = null

    private var girl: Girl? = null
    /**
     * Her id as resolved in onCreate; it names the room and her stream, and it is passed with
     * every charge and chat query.
     */
    private var authorId = ""
    private var roomId = ""
    private var streamId = ""
    private var minuteTimer: CallbackCountDownTimer? = null
    private val adapter = PlayChatAdapter()
    /**
     * The values are nullable: a lookup that finds no view stores null, which getOrPut treats as
     * absent, so that id is looked up again next time.
     */
    private val viewCache = HashMap<Int, View?>()

    /** The views by id, cached (what the synthetic view accessors did). */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.play_video_new)
        setPageName("video_call")
        girl = intent.getSerializableExtra(GIRL) as Girl?
        authorId = intent.getStringExtra(AUTHOR_ID) ?: girl?.authorId ?: intent.getStringExtra(UDID) ?: ""
        // E.g. authorId "42" gives room "call_42" and her stream id "42"; ours is published under
        // the device id.
        roomId = "call_$authorId"
        streamId = authorId

        (findCachedViewById(R.id.name) as TextView).text = girl?.nickname ?: ""
        // The avatar comes from the first avatarList entry, else from the girl's single avatar
        // field.
        val avatarUrl = girl?.avatarList?.firstOrNull()?.url ?: girl?.avatar
        if (!avatarUrl.isNullOrEmpty()) {
            val avatar = findCachedViewById(R.id.avatar) as ImageView
            Glide.with(this).load(avatarUrl)
                .listener(GlideLoadFailListener(avatarUrl, avatar, ChatItem())).into(avatar)
        }
        val ring = findCachedViewById(R.id.ring_video) as StandardGSYVideoPlayer
        // The ring preview is her first post's first play url; without one the ring player is not
        // set up.
        val preview = girl?.resourceList?.firstOrNull()?.playUrlList?.firstOrNull()
        if (!preview.isNullOrEmpty()) {
            ring.setUp(preview, true, "")
            ring.setGSYVideoProgressListener(EmptyProgressListener)
            ring.startPlayLogic()
        }

        val list = findCachedViewById(R.id.chat_list) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // History stored for this author is shown before the call connects.
        val stored = storedChat()
        if (stored.isNotEmpty()) ChatSetAndScrollRunnable(adapter, this, stored).run()

        findCachedViewById(R.id.send)!!.setOnClickListener { sendText() }
        findCachedViewById(R.id.hang_up)!!.setOnClickListener { confirmHangUp() }
        // The call begins with the first minute's charge; nothing joins the room until that charge
        // succeeds.
        chargeMinute()
    }

    /**
     * Rows whose DbAuthorId is her id, oldest id first; used for the first rows and, in
     * loadLatestChat, to skip messages already stored.
     */
    private fun storedChat(): ArrayList<ChatItem> = ArrayList(
        GreenDaoManager.getInstance().getmDaoSession().chatItemDao.queryBuilder()
            .where(ChatItemDao.Properties.DbAuthorId.eq(authorId))
            .orderAsc(ChatItemDao.Properties.Id).build().list()
    )

    private fun setState(text: Int) {
        (findCachedViewById(R.id.call_state) as TextView).setText(text)
    }

    /** Charges one call minute; a refused charge, or a balance under the price, offers the store. */
    private fun chargeMinute() {
        val config = CommonConfig.getInstance()
        val price = config.videoCallCoins
        // The balance is checked locally first, so a short balance opens the store without a
        // server call; e.g. price 60 and balance 50.
        if (config.coinBalance < price) {
            offerStore()
            return
        }
        config.chargeCoins(price, "video_call", 0, object : Observer<CoinResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: CoinResponse) {
                // Answers that arrive after finish are ignored, so no popup or engine is started
                // on a closing screen.
                if (isFinishing) return
                if (t.code != 0) {
                    offerStore()
                } else if (zegoEngine == null) {
                    joinRoom()
                } else {
                    startMinute()
                }
            }

            override fun onError(e: Throwable) {
                // A failed charge is handled like a refused one.
                if (!isFinishing) offerStore()
            }

            override fun onComplete() {}
        }, authorId)
    }

    private fun offerStore() {
        // Stops further charges and, if an engine exists, the streams and the room, before the
        // store is shown.
        minuteTimer?.cancel()
        if (zegoEngine != null) leaveRoom()
        setState(R.string.call_no_coins)
        storePopup = ViewUtils.createCoinBuyPopup(
            this, "video_call", 1, 0, "coinsPerVideoCall", BuyClickCallBack(this),
            object : ViewUtils.PopDismissListener {
                override fun onDismiss() = PopupDismissIgnore.onDismiss()
            },
            BuyResultCallBack(this), "", getString(R.string.call_no_coins), "", "video_call", authorId,
            girl?.avatar ?: "", "", "", 0
        )
        storePopup?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    private val eventHandler = object : IZegoEventHandler() {
        override fun onRoomStateUpdate(roomID: String, state: ZegoRoomState, errorCode: Int, extendedData: JSONObject?) {
            // Events for other rooms or streams are ignored.
            if (roomID != roomId) return
            roomState = state
            // RoomStateSwitchMap turns the state's ordinal into a case code; only code 1 plays and
            // publishes, codes 2 and 3 only change the label, and any other code does nothing.
            when (RoomStateSwitchMap.ZEGO_ROOM_STATE[state.ordinal]) {
                1 -> onConnected()
                2 -> setState(R.string.call_disconnected)
                3 -> setState(R.string.call_connecting)
            }
        }

        override fun onPlayerStateUpdate(streamID: String, state: ZegoPlayerState, errorCode: Int, extendedData: JSONObject?) {
            if (streamID != streamId) return
            playerState = state
            // Once her stream plays, the ring video is paused and hidden.
            if (state == ZegoPlayerState.PLAYING) {
                setState(R.string.call_playing)
                (findCachedViewById(R.id.ring_video) as StandardGSYVideoPlayer).onVideoPause()
                findCachedViewById(R.id.ring_video)!!.visibility = View.GONE
            }
        }
    }

    private fun joinRoom() {
        val config = CommonConfig.getInstance()
        // createEngine already receives eventHandler, and setEventHandler sets it again on the
        // returned engine.
        val engine = ZegoExpressEngine.createEngine(
            config.launchId, config.appSign, false, ZegoScenario.GENERAL, application, eventHandler
        )
        engine.setEventHandler(eventHandler)
        zegoEngine = engine
        // Logs in under the device id, the same id our stream is published with.
        engine.loginRoom(roomId, ZegoUser(DeviceIdHolder.getDeviceId()))
    }

    private fun onConnected() {
        setState(R.string.call_connected)
        // A state event that arrives before joinRoom has set the engine only updates the label.
        val engine = zegoEngine ?: return
        engine.startPlayingStream(streamId, ZegoCanvas(findCachedViewById(R.id.video_view) as TextureView))
        engine.startPublishingStream(DeviceIdHolder.getDeviceId())
        // Tells the server the call started; the reply is discarded and errors go to
        // ErrorLogConsumer.
        NetworkHub.getApi().notifyCall(authorId, roomId, "start").subscribeOn(Schedulers.io())
            .subscribe(EmptyResponseConsumer, ErrorLogConsumer)
        loadLatestChat()
        // This runs on every connected event, and startMinute cancels any pending timer, so a
        // reconnect restarts the minute instead of adding a second timer.
        startMinute()
    }

    /** Shows one minute counting down; at its end the next minute is charged. */
    private fun startMinute() {
        val countdown = findCachedViewById(R.id.countdown) as Chronometer
        // The base lies one minute ahead, so the chronometer reaches zero as the minute ends.
        countdown.base = SystemClock.elapsedRealtime() + MINUTE_MS
        countdown.visibility = View.VISIBLE
        countdown.start()
        // Cancelling first keeps one pending charge at a time.
        minuteTimer?.cancel()
        minuteTimer = CallbackCountDownTimer({ chargeMinute() }, 0L, MINUTE_MS, 1000L).also { it.start() }
    }

    /**
     * Her latest messages: one by one into an empty list, else appended together. Her newest text
     * is shown apart, translated into the phone's language.
     */
    private fun loadLatestChat() {
        NetworkHub.Analytics.instance.getChatHistory(0, 20, 0, 0L, authorId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ page ->
                val shown = storedChat().map { it.id }
                // The remaining rows are reversed before display; e.g. page [c, b, a] with a
                // already stored leaves [b, c].
                val fresh = page.itemList.filter { it.id !in shown }.reversed()
                if (fresh.isEmpty()) return@subscribe
                if (adapter.itemCount == 0) ChatItemStaggeredRunnable(adapter, this, fresh).run()
                else ChatListRefreshRunnable(adapter, this, fresh).run()
                // The last matching row of the reversed list is used; without one, or with empty
                // text, the greeting is left as it was.
                val said = fresh.lastOrNull { it.fromId == authorId && it.msgType == "text" } ?: return@subscribe
                val text = CommonConfig.getInstance().gson.fromJson(said.content, ChatContentModel::class.java)?.text
                if (text.isNullOrEmpty()) return@subscribe
                val greeting = findCachedViewById(R.id.greeting) as TextView
                greeting.text = text
                // The original text shows at once, and TranslateResultConsumer receives the
                // translation into the phone's language; errors go to EmptyErrorConsumer.
                NetworkHub.getApi().translate(text, Locale.getDefault().language).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(TranslateResultConsumer(greeting), EmptyErrorConsumer)
            }, EmptyErrorConsumer)
    }

    private fun sendText() {
        val input = findCachedViewById(R.id.chat_input) as EditText
        val text = input.text.toString().trim()
        // Blank or whitespace-only input sends nothing and leaves the field as typed.
        if (text.isEmpty()) return
        input.setText("")
        val content = ChatContentModel().apply {
            type = "text"
            this.text = text
        }
        val item = ChatItem().apply {
            fromId = DeviceIdHolder.getDeviceId()
            toId = authorId
            msgType = "text"
            sendTime = System.currentTimeMillis()
            this.content = CommonConfig.getInstance().gson.toJson(content)
        }
        // The row is shown before the server answers, so it stays on screen even if sending fails.
        adapter.addItem(item)
        ChatScrollToLastRunnable(adapter, this, item).run()
        NetworkHub.Analytics.instance.sendChat(item.content, "text", authorId, true).subscribe({ resp ->
            val data = resp.data
            if (resp.code == 0 && data != null) {
                // The row is tagged with her id so storedChat finds it; with a nonzero code or no
                // data, nothing is stored.
                data.dbAuthorId = authorId
                GreenDaoManager.getInstance().getmDaoSession().chatItemDao.insertOrReplace(data)
            }
        }, EmptyErrorConsumer)
    }

    private fun confirmHangUp() {
        val popup = EasyPopup.create()
            .setContentView(this, R.layout.popu_hang_up, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setFocusAndOutsideEnable(true)
            .setOnDismissListener(PopupDismissNoOp)
            .apply()
        hangUpPopup = popup
        // The popup is dismissed before hangUp leaves the room and finishes the activity.
        popup.findViewById<View>(R.id.ok).setOnClickListener {
            popup.dismiss()
            hangUp()
        }
        val cancel = PopupDismissClickLambda(popup)
        popup.findViewById<View>(R.id.cancel).setOnClickListener { cancel(it) }
        popup.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    fun hangUp() {
        // leaveRoom cancels the timer first, so no further minute is charged after hang-up.
        leaveRoom()
        finish()
    }

    private fun leaveRoom() {
        // The timer and countdown stop even when no engine was ever created.
        minuteTimer?.cancel()
        (findCachedViewById(R.id.countdown) as Chronometer).stop()
        val engine = zegoEngine ?: return
        engine.stopPublishingStream()
        engine.stopPlayingStream(streamId)
        // LogoutRoomRunnable takes the room id; the server is then told the call ended.
        LogoutRoomRunnable(roomId, this).run()
        NetworkHub.getApi().notifyCall(authorId, roomId, "end").subscribeOn(Schedulers.io())
            .subscribe(EmptyResponseConsumer, EmptyErrorConsumer)
    }

    override fun onDestroy() {
        minuteTimer?.cancel()
        storePopup?.dismiss()
        hangUpPopup?.dismiss()
        (findCachedViewById(R.id.ring_video) as StandardGSYVideoPlayer).release()
        // The engine is destroyed only when this screen created one.
        if (zegoEngine != null) {
            zegoEngine = null
            ZegoExpressEngine.destroyEngine(null)
        }
        ThreadUtils.runInBackground(CacheClearRunnable)
        super.onDestroy()
    }
}
