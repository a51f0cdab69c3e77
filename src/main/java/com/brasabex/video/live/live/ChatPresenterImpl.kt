/*
 * Drives a one-to-one chat screen and a random-match flow for a LiveView, and attaches itself to
 * that view when constructed. Chat history comes from two places: the local GreenDao table
 * filtered by dbAuthorId, and server pages from Analytics.getChatHistory or requestHistory. Both
 * server routes pass through processMessages, which stores the items, adds timeline markers and
 * hands the lists to the view. The cursor fields lastChatId, lastMsgId, lastSendTime, loadedCount
 * and pendingChats are shared by all these paths, and loadHistory(type, reset) seeds the ones
 * later pages compare against. Matching is gated by loading, ended and pendingMatchRequests across
 * requestMatch and the retry timer in scheduleTimer.
 */
package com.brasabex.video.live.live

import android.annotation.SuppressLint
import android.util.Log
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.DeviceIdHolder
import com.example.config.PrefsHelper
import com.example.config.ThreadUtils
import com.example.config.adapter.Analytics
import com.example.config.config.AppPrefs
import com.example.config.model.ChatItem
import com.example.config.model.ChatItemDao
import com.example.config.model.CoinResponse
import com.example.config.model.CommonResponse
import com.example.config.model.Girl
import com.example.config.model.HistoryListModel
import com.example.config.model.UserChatInfo
import com.example.config.model.VideoCallBean
import com.example.config.model.gift.GiftModel
import com.example.config.model.util.GreenDaoManager
import com.hwangjr.rxbus.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Every chat call targets authorId. Set it through setAuthorId, or let a successful match replace
 * it with the matched girlId.
 */
class ChatPresenterImpl(val view: LiveView<LivePresenter>) : LivePresenter {

    /**
     * Peer of the open conversation. getPeerId results are compared with it to decide whether a
     * server page or sent item belongs on screen.
     */
    private var authorId: String = ""
    private var draft: String = ""
    /**
     * True when a page's first item has an id below the previous lastMsgId, for example 100
     * against 120. With a previous id of 0 it is always false. The value is passed through to the
     * view.
     */
    var hasMore: Boolean = false
    /**
     * Chat id of the latest known item. It is saved to CommonConfig on every change and sent with
     * getChatHistory and chargeCoins.
     */
    var lastChatId: Int = 0
    /**
     * Zero means there is no cursor yet, so processMessages handles the next list as a first page
     * rather than as an incremental update.
     */
    var lastMsgId: Long = 0L
    /**
     * Send time of the last item that received a timeline marker, or of the last charged gift.
     * Because it starts at 0, the first processed message always gets a marker.
     */
    var lastSendTime: Long = 0L
    /**
     * Free messages left. The server sets it in loadHistory and requestHistory, or
     * loadHistory(type, reset) computes it locally. Each send or receive lowers it by one while it
     * is positive.
     */
    var remainingMsgNum: Int = 0
    private val userChatInfoDao = CommonConfig.instance.userChatInfoDao
    private val chatKey: String = "chatDetail"
    /**
     * Collects every sent and received item in the order they were handed in.
     */
    private val sentChats: ArrayList<ChatItem> = arrayListOf()
    val chatItemDao: ChatItemDao = GreenDaoManager.getInstance().getmDaoSession().chatItemDao
    /**
     * Snapshot of all local rows for authorId, ordered by id. It is rebuilt on each
     * loadHistory(type, reset).
     */
    private val allChats: ArrayList<ChatItem> = arrayListOf()
    /**
     * Gaps in milliseconds: one hour, then one minute and five minutes below. processMessages
     * checks them from largest to smallest.
     */
    private val timelineHourGap: Long = 3_600_000
    private val timelineMinuteGap: Long = 60_000
    private val timelineFiveMinGap: Long = 300_000

    /**
     * Offset sent to getChatHistory. It grows by the size of every list processMessages keeps.
     */
    private var loadedCount: Int = 0

    /**
     * Real messages already shown on screen. The incremental path uses removeAll against this list
     * to avoid showing an item twice, so it depends on how ChatItem defines equality.
     */
    private var pendingChats: ArrayList<ChatItem> = arrayListOf()

    private var girls: ArrayList<Girl> = ArrayList()
    var currentCall: VideoCallBean? = null
    var ended = false
    var loading = false
    /**
     * Seconds to wait before the next match attempt. It is reloaded from countdownWindow each time
     * a retry is scheduled.
     */
    private var retryDelay: Long = 3L
    var pendingMatchRequests = 0

    private var area = ""
    /**
     * Match filter sent to matchUser. setLimitType falls back to this same default when given
     * null.
     */
    private var limitType = "unlimited"

    var timerDisposable: Disposable? = null
    /**
     * Cleared by the first non-empty incremental batch.
     */
    private var firstLoad:Boolean = true
    /**
     * Loads user chat info up front so that useFreeMessage and loadHistory(type, reset) usually
     * find it already cached.
     */
    init {
        view.attachPresenter(this)
        if (CommonConfig.instance.userChatInfo == null) {
            CommonConfig.instance.loadUserChatInfo()
        }
    }

    /**
     * Copies the profile of a matched call into the girls list, replacing null strings with empty
     * ones.
     */
    private fun addGirl(bean: VideoCallBean) {
        girls.add(Girl(bean.girlId, bean.nickname?:"").apply {
            this.avatarList = bean.avatarList
            this.avatar = bean.avatar ?:""
            this.age = bean.age
            this.locale = bean.locale ?:""
            this.type = bean.videoCallType ?:""
            this.gender = bean.gender ?:""
        })
    }

    /**
     * If the item came from this device, the peer is the recipient (toId); otherwise the peer is
     * the sender (fromId). A null item gives an empty string.
     */
    private fun getPeerId(item: ChatItem?): String =
        if (item?.fromId == DeviceIdHolder.deviceId) item.toId else item?.fromId ?: ""

    /**
     * Synchronized because it is called from the io-thread callback of loadHistory() and from
     * requestHistory(), and it changes lastSendTime, loadedCount and pendingChats. Callers set
     * lastMsgId from the first item after calling, so the branch depends on the previous id.
     */
    @Synchronized
    private fun processMessages(list: ArrayList<ChatItem>) {
        // First-page path. The list is reversed so that index 0, which callers treat as the newest
        // item, ends up last in display order.
        if (lastMsgId == 0L) {
            list.reverse()
            for (chatItem in list) {
                //为当前用户请求的消息标记
                //方便存储到具体的对话列表
                chatItem.dbAuthorId = authorId
                // Rows are stored under the open conversation's authorId, which is the key that
                // loadHistory(type, reset) queries by.
                chatItemDao.insertOrReplace(chatItem)
            }


            loadedCount += list.size
            if (list.size > 0) {
                val filterList = ArrayList<ChatItem>()
                val currentTime = System.currentTimeMillis()
                for (i in list.indices) {
                    // Example: lastSendTime is 0 and the first item is at T, so it gets a marker
                    // and lastSendTime becomes T. An item at T+30 s gets no marker; one at T+90 s
                    // passes the minute gap and gets one. The marker's content is the send time as
                    // a string.
                    if (list[i].sendTime - lastSendTime >= timelineHourGap) {
                        val chatItem = ChatItem()
                        chatItem.msgType = "timeline"
                        chatItem.content = list[i].sendTime.toString()
                        filterList.add(chatItem)
                        lastSendTime = list[i].sendTime
                    } else if (list[i].sendTime - lastSendTime > timelineFiveMinGap) {
                        val chatItem = ChatItem()
                        chatItem.msgType = "timeline"

                        chatItem.content = list[i].sendTime.toString()
                        filterList.add(chatItem)
                        lastSendTime = list[i].sendTime
                    } else if (list[i].sendTime - lastSendTime > timelineMinuteGap) {
                        val chatItem = ChatItem()
                        chatItem.msgType = "timeline"

                        chatItem.content = list[i].sendTime.toString()
                        filterList.add(chatItem)
                        lastSendTime = list[i].sendTime
                    }

                    // Each real item is added after its marker, so a marker always sits directly
                    // above the message it dates.
                    filterList.add(list[i])
                    pendingChats.add(list[i])
                }

                // The view receives markers mixed with messages, while pendingChats holds only the
                // real messages.
                view.appendMessages(filterList, hasMore)
            }
        } else {
            // Incremental path. Items sent from this device are removed rather than stored; the
            // rest are saved under authorId.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.fromId == DeviceIdHolder.deviceId) {
                    iterator.remove()
                } else {
                    item.dbAuthorId = authorId
                    chatItemDao.insertOrReplace(item)
                }
            }

            // Removes items already shown, then reverses into display order before counting them
            // and appending them to pendingChats.
            list.removeAll(pendingChats)
            list.reverse()
            loadedCount += list.size
            if (list.size > 0) {
                pendingChats.addAll(list)
                if(firstLoad){
                    firstLoad = false
                    view.showMoreMessages(list, hasMore)
                }else{
                    view.showMoreMessages(list, hasMore)
                }

            }
        }
    }

    fun updateLastItem(item: ChatItem) {

    }

    override fun release() {
    }

    override fun getMessageCount(): Int {
        return remainingMsgNum
    }

    /**
     * For the open author, loads the next server page through loadHistory(). For anyone else, the
     * request is left to CommonConfig.fetchChatHistory.
     */
    override fun fetchHistory(authorId: String?, chatId: Int?) {
        if (authorId == this.authorId) {
            loadHistory()
            return
        }
        CommonConfig.instance.fetchChatHistory(authorId, chatId)
    }

    /**
     * The message is shown and the free count lowered and broadcast before the server answers. A
     * non-zero response code leaves the message on screen but stores nothing.
     */
    override fun sendMessage(msg: ChatItem) {
        sentChats.add(msg)
        view.appendMessage(msg)

        if (remainingMsgNum > 0) {
            remainingMsgNum--
        }
        RxBus.get().post("REMAIN_MSG_TIME", remainingMsgNum.toString())

        Analytics.instance.sendChat(msg.content ?: "",msg.msgType,authorId,true)
                .subscribe({
                    if (it.code != 0) {
                        return@subscribe
                    }
                    val chatData = it.data
                    val peerId = getPeerId(chatData)
                    // The server's copy is filed under its peer, so it lands in the conversation
                    // with the recipient.
                    chatData.dbAuthorId = peerId

                    chatItemDao.insertOrReplace(chatData)

                    val readState = PrefsHelper.getInstance(AppPrefs.instance.messageReadKey)
                    // Moves the read index for that peer up to this message's index, or to 0 if it
                    // has none.
                    readState.updateIndex(peerId, chatData.index ?: 0L, true)

                    // Only an item for the open conversation moves lastChatId.
                    if (peerId == authorId) {
                        updateLastItem(chatData)
                        lastChatId = chatData.chatId
                        CommonConfig.instance.saveChatId(lastChatId)
                    }

                    // A non-empty reason from the server is posted as a tip for the UI.
                    if (!chatData?.reason.isNullOrEmpty()) {
                        RxBus.get().post("REMAIN_MSG_TIME_TIP", chatData?.reason)
                    }
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Returns true for any non-zero count, including a negative one. Usage is only recorded in
     * fe_data when the count is positive.
     */
    override fun useFreeMessage(): Boolean {
        //有空闲消息时
        if (remainingMsgNum != 0) {
            if (remainingMsgNum > 0) {
                var userChatInfo: UserChatInfo? = CommonConfig.instance.userChatInfo
                if (userChatInfo == null) {
                    userChatInfo = CommonConfig.instance.loadUserChatInfo()
                }
                if (userChatInfo != null) {
                    if (userChatInfo.fe_data == null) {
                        userChatInfo.fe_data = ArrayList()
                    }
                    // Each call appends another copy of authorId. The number of copies is what
                    // loadHistory(type, reset) subtracts from freeMessages.
                    userChatInfo.fe_data.add(authorId)
                    userChatInfoDao.insertOrReplace(userChatInfo)
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * A balance exactly equal to coinsPerChat2 counts as enough.
     */
    override fun hasCoinsForChat(): Boolean {

        return CommonConfig.instance.coinBalance >= CommonConfig.instance.coinsPerChat2
    }

    override fun getGender(): String {
        return draft
    }

    /**
     * Follows the same path as sendMessage. In addition, once the server confirms, it calls
     * saveReadState when hasSentFirst is false and the free count has reached 0.
     */
    override fun onReceiveMessage(msg: ChatItem) {
        // 将收到的消息存入相应的列表
        sentChats.add(msg)
        view.appendMessage(msg)
        if (remainingMsgNum > 0) {
            remainingMsgNum--
        }
        RxBus.get().post("REMAIN_MSG_TIME", remainingMsgNum.toString())
        Analytics.instance.sendChat(msg.content ?: "",msg.msgType,authorId,true)
                .subscribe({
                    if (it.code != 0) {
                        return@subscribe
                    }
                    val chatData = it.data

                    val peerId = getPeerId(chatData)
                    chatData.dbAuthorId = peerId
                    chatItemDao.insertOrReplace(chatData)
                    if (!CommonConfig.instance.hasSentFirst() && remainingMsgNum == 0) {
                        saveReadState()
                    }

                    val readState = PrefsHelper.getInstance(AppPrefs.instance.messageReadKey)
                    readState.updateIndex(peerId, chatData.index ?: 0L,true)

                    if (peerId == authorId) {
                        updateLastItem(chatData)
                        lastChatId = chatData.chatId
                        CommonConfig.instance.saveChatId(lastChatId)
                    }

                    if (!chatData?.reason.isNullOrEmpty()) {
                        RxBus.get().post("REMAIN_MSG_TIME_TIP", chatData?.reason)
                    }


                }, {
                    it.printStackTrace()
                })
    }
    /**
     * Delegates to CommonConfig.sendCoinsMessage with the current lastChatId and authorId.
     */
    fun saveReadState() {
        CommonConfig.instance.sendCoinsMessage(lastChatId, authorId)

    }

    /**
     * Requests 20 items starting at loadedCount, using the current chat and message cursors. Both
     * subscription and observation happen on an io thread, so processMessages and the view calls
     * it makes run there too.
     */
    fun loadHistory() {
        Analytics.instance.getChatHistory(loadedCount, 20, lastChatId, lastMsgId, authorId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (it.itemList.size > 0) {
                    val peerId = getPeerId(it.itemList[0])
                    // The old cursor is captured first, so hasMore compares against it. lastMsgId
                    // is updated only after processMessages, which must see the previous value.
                    val prevId = lastMsgId
                    if (peerId == authorId) {
                        lastChatId = it.itemList[0].chatId
                        CommonConfig.instance.saveChatId(lastChatId)
                        hasMore = it.itemList[0].id < prevId
                        updateLastItem(it.itemList[0])
                        processMessages(ArrayList(it.itemList))
                        lastMsgId = it.itemList[0].id
                    } else {
                        // Pages that belong to another peer are stored under that peer's id and
                        // are not shown.
                        for (copyItem in ArrayList(it.itemList)) {
                            copyItem.dbAuthorId = peerId
                            chatItemDao.insertOrReplace(copyItem)
                        }
                    }

                    val readState = PrefsHelper.getInstance(AppPrefs.instance.messageReadKey)
                    readState.updateIndex(peerId, it.itemList[0].index ?: 0L, true)
                }

                // The free count is taken from the server even when the page is empty.
                val remaining = it.remainingMsgNum
                remainingMsgNum = remaining
                RxBus.get().post("REMAIN_MSG_TIME", remaining.toString())

                if (!it.reason.isNullOrEmpty()) {
                    RxBus.get().post("REMAIN_MSG_TIME_TIP", it.reason)
                }

                val latestContent = it.latestContent
                if (latestContent != null) {
                    CommonConfig.instance.updateLatestMessage(latestContent)
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Handles a page that has already been fetched, using the same rules as the callback in
     * loadHistory().
     */
    override fun requestHistory(s: String?, i: Int, data: HistoryListModel) {
        if (data.itemList.size > 0) {
            val peerId = getPeerId(data.itemList[0])
            val prevId = lastMsgId
            if (peerId == authorId) {
                lastChatId = data.itemList[0].chatId
                CommonConfig.instance.saveChatId(lastChatId)
                hasMore = data.itemList[0].id < prevId
                updateLastItem(data.itemList[0])
                val copyList = ArrayList(data.itemList)
                processMessages(copyList)
                lastMsgId = data.itemList[0].id
            } else {
                for (copyItem in ArrayList(data.itemList)) {
                    //为当前用户请求的消息标记
                    //方便存储到具体的对话列表
                    copyItem.dbAuthorId = peerId
                    chatItemDao.insertOrReplace(copyItem)
                }
            }

            val readState = PrefsHelper.getInstance(AppPrefs.instance.messageReadKey)
            readState.updateIndex(peerId, data.itemList[0].index ?: 0L,true)
        }

        // As in loadHistory(), the server count overrides any value computed locally.
        remainingMsgNum = data.remainingMsgNum
        RxBus.get().post("REMAIN_MSG_TIME", remainingMsgNum.toString())

        if (data.reason.isNullOrEmpty()) {
            return
        }
        RxBus.get().post("REMAIN_MSG_TIME_TIP", data.reason)
    }

    /**
     * Only clears ended, which lets requestMatch and scheduleTimer run again.
     */
    override fun refresh() {
        ended = false
    }

    override fun startMatching() = requestMatch()

    override fun setAuthorId(auId: String) {
        this.authorId = auId
    }

    /**
     * The balance is checked before anything is shown or sent.
     */
    override fun sendGift(gift: GiftModel) {
        // 如果余额不足，只提示并更新 UI
        if (CommonConfig.instance.coinBalance < gift.coins) {
            DebugToast.instance.showToast("No coins")
            view.offerStore()
            return
        }

        // 构造本地展示用的消息
        val message = ChatItem().apply {
            // The local copy uses fromId "-1", and giftNum is forced to 1 before the gift is
            // serialized into the content.
            fromId = "-1"
            msgType = "gift"
            sendTime = System.currentTimeMillis()
        }
        gift.giftNum = 1
        message.content = CommonConfig.instance.gson?.toJson(gift)
        view.appendMessage(message)

        // 发请求给服务器、扣币、最后更新列表
        Analytics.instance.sendChat(message.content ?: "", message.msgType, authorId,true)
            .subscribe({
                if (it.code != 0) {
                    return@subscribe
                }
                val chatData = it.data
                // Coins are charged only after the server accepts the message. The message is
                // stored and the cursor moved only when the charge returns code 0.
                CommonConfig.instance.chargeCoins(gift.coins, "gift",lastChatId, object : Observer<CoinResponse>{
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: CoinResponse) {
                        if(t.code == 0){
                            RxBus.get().post("UPDATE_TASK", "s")
                            chatData.dbAuthorId = authorId

                            // 存到数据库
                            chatItemDao.insertOrReplace(chatData)

                            val readState = PrefsHelper.getInstance(AppPrefs.instance.messageReadKey)
                            readState.updateIndex(authorId, chatData.index, true)
                            updateLastItem(chatData)
                            lastChatId = chatData.chatId
                            CommonConfig.instance.saveChatId(lastChatId)
                            // The gift's time becomes the base for the next timeline marker.
                            lastSendTime = chatData.sendTime
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                },authorId)

            }, { e ->
                DebugToast.instance.showToast("Send gift failed")
                e.printStackTrace()
            })
    }

    /**
     * Shows recent local rows at once, then fetches from the server through loadHistory().
     */
    override fun loadHistory(type: String, reset: Boolean) {
        var userChatInfo: UserChatInfo? = CommonConfig.instance.userChatInfo
        if (userChatInfo == null) {
            userChatInfo = CommonConfig.instance.loadUserChatInfo()
        }
        // The window subtracts maxVideoSeconds × 60 000 ms from now. For example, a value of 10
        // keeps rows from the last 600 000 ms.
        val minTime = System.currentTimeMillis() - (CommonConfig.instance.maxVideoSeconds * 60 * 1000L)
        val queryBuilder = chatItemDao.queryBuilder()
        queryBuilder.where(
                ChatItemDao.Properties.DbAuthorId.eq(
                        authorId
                ))
        // Ascending id order makes the last row the newest one, which is used to seed the cursors.
        queryBuilder.orderAsc(ChatItemDao.Properties.Id)
        val result = queryBuilder.build()

        allChats.clear()
        allChats.addAll(ArrayList(result.list()))

        if (result.list().size > 0) {
            var realMessages = result.list()[result.list().size - 1]
            lastChatId = realMessages.chatId
            CommonConfig.instance.saveChatId(lastChatId)
            lastMsgId = realMessages.id
            val readState = PrefsHelper.getInstance(AppPrefs.instance.messageReadKey)
            readState.updateIndex(authorId, realMessages.index ?: 0L,true)
        }

        // pendingChats is replaced, not added to, with only the rows inside the window. If none
        // qualify, the loading dialog is shown instead.
        pendingChats = ArrayList()
        for (i in allChats.indices) {
            if (allChats[i].sendTime >= minTime) {
                pendingChats.add(allChats[i])
            }
        }
        if (pendingChats != null && pendingChats.isNotEmpty()) {
            view.showHistory(pendingChats)
        } else {
            view.showLoadingDialog()
        }

        // Zeroing the cursors after the local rows are shown sends the coming server page down the
        // first-page path. pendingChats is kept.
        if (reset) {
            lastChatId = 0
            lastMsgId = 0L
        }

        if (userChatInfo != null) {
            Log.e("---", "authorId=$authorId")
            if (userChatInfo.fe_data == null) {
                // With no record for this author, the full freeMessages applies.
                remainingMsgNum = CommonConfig.instance.freeMessages
            } else if (!userChatInfo.fe_data.contains(authorId)) {
                remainingMsgNum = CommonConfig.instance.freeMessages
            } else {
                val totalLaunches = CommonConfig.instance.freeMessages
                var used = 0
                for (id in userChatInfo.fe_data) {
                    if (id == authorId) {
                        used++
                    }
                }
                // The count is freeMessages minus how often authorId appears in fe_data. Example: 5
                // and 2 entries gives 3. With 3 and 5 entries it becomes -2.
                remainingMsgNum = totalLaunches - used
            }
        }
        loadHistory()
    }

    /**
     * Likes the current authorId. On code 0 the view shows the liked state; errors are ignored.
     */
    override fun likeMatchedGirl() {
        val observer = object : Observer<CommonResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: CommonResponse) {
                // 如果返回里返回了对应的数据
                if (t.code != 0) return
                view.showLiked()
                DebugToast.instance.showToast("Like Success")


            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }
        Analytics.instance.likeUser(authorId, observer)

    }

    /**
     * Returns the list itself, so callers see later additions made by addGirl.
     */
    override fun getGirls(): ArrayList<Girl> {
        return girls
    }

    override fun setCurrentGirl(id: String) {
        CommonConfig.instance.setCurrentGirlId(id)
    }

    override fun getVideoCallInfo(): VideoCallBean? {
        return currentCall
    }

    override fun setMatchArea(area: String) {
        this.area = area
    }

    override fun setLimitType(limit: String?) {
        this.limitType = limit ?: "unlimited"
    }

    /**
     * Setting ended makes any match reply still in flight return without acting, and disposing the
     * timer cancels any scheduled retry.
     */
    override fun stopMatching() {
        onCallEnd()
        timerDisposable?.dispose()
    }


    /**
     * At most two pending attempts: pendingMatchRequests goes up on each schedule and down on every
     * match result. Nothing is scheduled while a request is running or after ended.
     */
    fun scheduleTimer() {
        // Nothing is scheduled when two attempts are already counted.
        if (pendingMatchRequests > 1) {
            return
        }
        if (loading) {
            return
        }
        if (ended) return
        // Example: a countdownWindow of 5 gives a retry after 5 seconds.
        retryDelay = CommonConfig.instance.countdownWindow * 1L
        pendingMatchRequests++
        timerDisposable?.dispose()
        // With a count of 1 this emits once after retryDelay seconds, and the 100 s period never
        // applies. requestMatch runs only if pendingMatchRequests has dropped below 1 by then.
        timerDisposable =
                Observable.intervalRange(
                        0,
                        1,
                        retryDelay,
                        100L,
                        TimeUnit.SECONDS
                )
                        .map {
                            // Re-checks ended when the timer fires, because stopMatching may have
                            // been called during the wait.
                            if (ended) return@map
                            if (pendingMatchRequests >= 1) return@map
                            requestMatch()
                        }
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe {
                        }
    }

    @SuppressLint("CheckResult")
    override fun requestMatch() {
        // A call that arrives while a request is running, or after ended, is dropped.
        if (loading) {
            return
        }
        if (ended) return
        // Set before the server call so that overlapping calls return early. Both callbacks clear
        // it.
        loading = true
        if (pendingMatchRequests >= 1) return
        Analytics.instance.matchUser(limitType, area)
                .subscribe({
                    loading = false
                    // Each result lowers the count of pending attempts, which lets scheduleTimer
                    // schedule again.
                    pendingMatchRequests--
                    if (ended) return@subscribe
                    if (it.data != null) {
                        val data = it.data
                        data?.let { bean ->
                            if (ended) {
                                return@subscribe
                            }
                            // Marks the match as handled so that later replies return early, and
                            // stops the retry timer.
                            ended = true

                            timerDisposable?.dispose()
                            CommonConfig.instance.checkRateUs()
                            view.showGiftButton()
                            currentCall = bean
                            // A positive remainTimes is shown to the user; otherwise the loading
                            // dialog is hidden.
                            if (bean.remainTimes > 0) {
                                view.showFreeMatchesLeft(bean.remainTimes)
                            }else{
                                view.hideLoadingDialog()
                            }

                            // A girlId of "-1" ends at showNobodyMatched, leaving authorId, girls
                            // and currentCall's peer unused.
                            if ("-1" == bean.girlId) {
                                view.showNobodyMatched()
                                return@subscribe
                            }
                            // From here on, the chat methods target the matched girl.
                            authorId = bean.girlId

                            view.openMatchChat(bean)
                            setCurrentGirl(bean.girlId)
                            // showMatchedGirl is posted to the main thread through ThreadUtils.
                            ThreadUtils.runOnMainThread(Runnable {
                                view.showMatchedGirl(bean)
                            })
                            DebugToast.instance.logMessage("match:${bean.nickname}")
                            addGirl(bean)
                            view.showCallInfo(bean)
                        }

                    } else {

                        // A reply without data schedules another attempt.
                        scheduleTimer()
                    }
                }, {
                    // Failure follows the same retry path as an empty reply.
                    pendingMatchRequests--
                    loading = false
                    scheduleTimer()
                })

    }

    override fun switchCamera() {
    }

    /**
     * Only sets ended. This stops match handling until refresh clears the flag.
     */
    override fun onCallEnd() {
        ended = true
    }
}
