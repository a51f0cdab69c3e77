/*
 * Drives one chat screen. loadMessages shows the stored conversation at once, then fetch pulls the
 * backend's latest page, stores the unseen messages through ChatRepository and updates the view.
 * While looping is on, the loop Runnable repeats that fetch every LOOP_MS. Sending, gifts and
 * unlocks go through NetworkHub and CommonConfig, and their answers are stored and followed by a
 * coin resync. Every subscription added to disposables is dropped by release; destroy also stops
 * the loop.
 */
package com.example.other.chat.detail

import com.example.config.CommonConfig
import com.example.config.NetworkHub
import com.example.config.ThreadUtils
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.HistoryListModel
import com.example.config.model.WhatsAppResponse
import com.example.config.model.CoinResponse
import com.example.config.model.CommonResponse
import com.example.config.model.gift.GiftModel
import com.example.config.report.ReportHelper
import com.hwangjr.rxbus.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The chat screen's presenter: the conversation with one profile, stored on the device and at the
 * backend. Messages go out through the backend, which counts the free messages per profile and
 * charges coins after them; the counter it answers is shown through RxBus "REMAIN_MSG_TIME".
 */
class ChatPresenterImpl(
    private val repository: ChatRepository,
    private val view: ChatView,
    private val authorId: String,
    private val nickname: String,
    private val icon: String,
    private val position: Int
) : ChatPresenter {

    /**
     * Set by loadAuthor or setGirl; markLiked changes only this copy's liked flag.
     */
    private var girl: Girl? = null
    /**
     * Stays "mock" until loadMessages is called; refreshList and start reuse whichever value was
     * last given.
     */
    private var chatType = "mock"
    private var translate = false
    private var needRefresh = false
    private var loading = false
    private var looping = false
    private var hasMore = true
    /**
     * A value of -1 means not yet known. loadMessages seeds it from config only in that state;
     * after that, only backend answers in updateRemain change it.
     */
    private var remainTimes = -1
    /**
     * Blank means no reason from the backend; getBuyReason then falls back to "chat_message".
     */
    private var reason = ""
    private val disposables = CompositeDisposable()
    /**
     * The flag is read when the Runnable fires. After stopLoop, the pending post still runs once
     * but neither fetches nor reposts.
     */
    private val loop = object : Runnable {
        override fun run() {
            if (looping) {
                loadLatestMessages()
                ThreadUtils.postDelayed(this, LOOP_MS)
            }
        }
    }

    /**
     * The newest stored message whose chatId is positive supplies the id, so unsent messages with
     * chatId 0 are skipped. With none stored the value is "", which sendGift turns into 0.
     */
    override val chatId: String
        get() = repository.messages(authorId).lastOrNull { it.chatId > 0 }?.chatId?.toString() ?: ""

    override val messageCount: Int
        get() = repository.messages(authorId).size

    /**
     * Both counts come from the same stored rows, so loadedCount always equals messageCount.
     */
    override val loadedCount: Int
        get() = messageCount

    /**
     * Despite the name, callbacks arrive on the main thread, so subscribers may touch the view.
     */
    private fun <T> Observable<T>.io(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * A synthetic row that is never stored; it is put first in every full list handed to the view.
     */
    private fun profileItem(): ChatItem {
        val item = ChatItem()
        item.msgType = "profile"
        item.fromId = authorId
        item.dbAuthorId = authorId
        item.content = ""
        return item
    }

    /** The coin balance and prices as the backend holds them, which the paywall checks read. */
    private fun syncCoins() {
        CommonConfig.getIns().fetchConfig()
        view.refreshCoins()
    }

    /** The stored conversation first, then the backend's copy, which is stored and shown in turn. */
    override fun loadMessages(chatType: String) {
        this.chatType = chatType
        CommonConfig.getIns().setCurrentChatAuthorId(authorId)
        // Only the first load seeds the free count. For example, a later call with remainTimes 3
        // from the backend keeps 3.
        if (remainTimes == -1) {
            remainTimes = CommonConfig.getIns().getFreeChatTimes(chatType)
        }
        view.setTranslateIcon(translate)
        syncCoins()
        // For example, with 3 stored messages the view gets 4 rows: the profile card, then the
        // three oldest first.
        view.showHistory(ArrayList(listOf(profileItem()) + repository.messages(authorId)))
        fetch(true)
    }

    private fun fetch(replace: Boolean) {
        // The flag is cleared in both the success and the error callback.
        loading = true
        // This is the same history call loadHistory makes, but with zero for the oldest-id
        // argument.
        disposables.add(NetworkHub.Analytics.instance.getChatHistory(0, PAGE, 0, 0L, authorId).io().subscribe({ model ->
            loading = false
            // For example, stored ids {5, 6} and a page with 5, 6 and 7: only 7 is stored and,
            // when not replacing, inserted.
            val known = repository.messages(authorId).mapNotNull { it.id }.toSet()
            val fresh = model.itemList.filter { it.id !in known }.sortedBy { it.id }
            fresh.forEach { store(it) }
            // The chat id is taken from the first item of the page as the backend ordered it.
            model.itemList.firstOrNull()?.let { CommonConfig.getIns().saveChatId(it.chatId) }
            updateRemain(model.remainingMsgNum, model.reason)
            // The initial load redraws everything, including the profile card. Polling inserts
            // only the fresh rows and shows nothing when there are none.
            if (replace) {
                view.replaceMessages(ArrayList(listOf(profileItem()) + repository.messages(authorId)), false)
            } else if (fresh.isNotEmpty()) {
                view.insertLatestMsg(fresh.toMutableList(), false)
            }
        }, { loading = false }))
    }

    private fun store(item: ChatItem) {
        item.dbAuthorId = authorId
        repository.save(item)
    }

    /**
     * Every answer posts the count as a string. The tip goes out only when the count is 0 and the
     * backend gave a reason.
     */
    private fun updateRemain(remaining: Int, reason: String?) {
        remainTimes = remaining
        this.reason = reason ?: ""
        RxBus.get().post("REMAIN_MSG_TIME", remaining.toString())
        if (remaining == 0 && !reason.isNullOrBlank()) {
            RxBus.get().post("REMAIN_MSG_TIME_TIP", reason)
        }
    }

    override fun loadLatestMessages() = fetch(false)

    /**
     * The argument is ignored; any new message triggers the same poll.
     */
    override fun onNewMessage(x: String) = loadLatestMessages()

    /**
     * A pending refresh runs one fetch now, and the looping flag keeps a second loop from starting
     * alongside the first.
     */
    override fun refresh() {
        if (needRefresh) {
            needRefresh = false
            loadLatestMessages()
        }
        if (!looping) {
            looping = true
            ThreadUtils.postDelayed(loop, LOOP_MS)
        }
    }

    override fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    override fun stopLoop() {
        looping = false
    }

    /**
     * Clearing disposables does not touch the looping flag; destroy calls stopLoop for that.
     */
    override fun release() {
        disposables.clear()
        CommonConfig.getIns().setCurrentChatAuthorId("")
    }

    override fun startAutoReply() {
        needRefresh = true
        refresh()
    }

    /** The free path: shown at once, stored once the backend has taken it. */
    override fun sendMessage(msg: ChatItem) {
        msg.dbAuthorId = authorId
        msg.toId = authorId
        msg.sendTime = System.currentTimeMillis()
        // The row is shown before the backend answers. With any code other than 0 or 2 it stays on
        // screen but is never stored.
        view.addMessage(msg)
        // No schedulers are applied here, so these callbacks run on whatever thread sendChat emits
        // on.
        disposables.add(NetworkHub.Analytics.instance.sendChat(msg.content ?: "", msg.msgType, authorId, false).subscribe({ resp ->
            val data = resp.data
            if (resp.code == 0 && data != null) {
                // The backend's id, chatId, index and time replace the local values, and only then
                // is the message stored.
                msg.id = data.id
                msg.chatId = data.chatId
                msg.index = data.index
                msg.sendTime = data.sendTime
                msg.remainingMsgNum = data.remainingMsgNum
                msg.reason = data.reason
                store(msg)
                view.updateMessage(msg)
                updateRemain(data.remainingMsgNum, data.reason)
                syncCoins()
            } else if (resp.code == 2) {
                // Code 2 opens the out-of-coins popup and leaves the message unstored.
                view.showNoCoinPopu()
            }
        }, { it.printStackTrace() }))
    }

    /** Past the free messages each message costs coins: without them (and without VIP) the store opens. */
    override fun sendPaidMessage(msg: ChatItem) {
        // A VIP user skips the coin check; the free count is not consulted here.
        if (!CommonConfig.getIns().isVipUser() && !CommonConfig.getIns().isCoinsEnough("coinsPerChat")) {
            view.showNoCoinPopu()
            return
        }
        sendMessage(msg)
    }

    override fun sendMessage(content: String, message: ChatItem) {
        message.content = content
        sendMessage(message)
    }

    override fun sendText(content: String) {
        val model = ChatContentModel()
        model.setType("text")
        model.setText(content)
        val item = ChatItem()
        item.msgType = "text"
        item.fromId = "-1"
        item.setContentModel(model)
        // The content sent is the JSON of the content model, or an empty string when no Gson
        // instance is available.
        sendMessage(CommonConfig.getIns().getGson()?.toJson(model) ?: "", item)
    }

    override fun resendMessage(message: ChatItem) = sendMessage(message)

    /**
     * Both -1 and 0 count as not free.
     */
    override fun isFreeChat(): Boolean = remainTimes > 0

    override fun isChatUnlocked(): Boolean =
        CommonConfig.getIns().isVipUser() || CommonConfig.getIns().isCoinsEnough("coinsPerChat")

    /**
     * For example, remainTimes 0 for a non-VIP user without enough coins gives false.
     */
    override fun canSendMessage(): Boolean = isFreeChat() || isChatUnlocked()

    override fun getRemainTimes(): Int = remainTimes

    override fun getBuyReason(): String = if (reason.isBlank()) "chat_message" else reason

    override fun getSource(): Int = position

    /**
     * Coins are charged first; the gift message is sent and reported only when the charge returns
     * code 0. The coin display refreshes on every answer.
     */
    override fun sendGift(giftModel: GiftModel) {
        val item = ChatItem()
        item.msgType = "gift"
        item.fromId = "-1"
        item.content = CommonConfig.getIns().getGson()?.toJson(giftModel) ?: ""
        // An empty or non-numeric chat id charges against chat 0.
        val chat = chatId.toIntOrNull() ?: 0
        CommonConfig.getIns().chargeCoins(giftModel.coins, "gift", chat, object : Observer<CoinResponse> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: CoinResponse) {
                if (t.code == 0) {
                    sendMessage(item)
                    view.onGiftSent(giftModel)
                }
                view.refreshCoins()
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }, authorId)
    }

    override fun getWhatsapp(authorId: String) {
        NetworkHub.requestWhatsapp(authorId, object : Observer<WhatsAppResponse> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: WhatsAppResponse) {
                view.showWhatsapp(t)
                // The coin balance is resynced because the backend may have charged for the
                // number.
                syncCoins()
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /** Unlocks a locked card: a WhatsApp card gets the number from the backend (which charges it). */
    override fun replaceMessage(authorId: String, msg: ChatItem) {
        // Without a Gson instance nothing is unlocked and the view is not touched.
        val gson = CommonConfig.getIns().getGson() ?: return
        // Gson returns null for null content, so a fresh unlocked model is used instead.
        val model = gson.fromJson(msg.content, ChatContentModel::class.java) ?: ChatContentModel()
        // Cards other than WhatsApp are unlocked locally without a backend call, and are stored
        // only if they have a backend id.
        if (msg.msgType != "whatsapp") {
            model.isLocked = false
            msg.content = gson.toJson(model)
            updateMessage(msg)
            view.updateMessage(msg)
            return
        }
        NetworkHub.requestWhatsapp(authorId, object : Observer<WhatsAppResponse> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: WhatsAppResponse) {
                // A blank number leaves the card locked. A filled one updates the view but is not
                // stored here.
                if (!t.data.isNullOrBlank()) {
                    model.isLocked = false
                    model.whatsappNum = t.data
                    msg.content = gson.toJson(model)
                    view.updateMessage(msg)
                    syncCoins()
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    override fun updateMessage(msg: ChatItem) {
        // A message without a backend id is never stored, which keeps unsent rows out of the
        // table.
        if (msg.id != null) {
            store(msg)
        }
    }

    override fun markMessageRead(message: ChatItem) {
        message.read = true
        updateMessage(message)
    }

    /**
     * Each stored message is re-saved with read set.
     */
    override fun markAllRead() = repository.messages(authorId).forEach { markMessageRead(it) }

    override fun deleteMessage(message: ChatItem) = repository.delete(message)

    override fun clearChat() {
        repository.messages(authorId).forEach { repository.delete(it) }
        view.showChatCleared()
    }

    override fun hasMoreMessages(): Boolean = hasMore

    /** Older messages, before the oldest one stored. */
    override fun loadHistory(authorId: String?, data: Int?) {
        // With no stored message that has an id, no request is made.
        val oldest = repository.messages(this.authorId).mapNotNull { it.id }.minOrNull() ?: return
        disposables.add(NetworkHub.Analytics.instance.getChatHistory(0, PAGE, data ?: 0, oldest, this.authorId).io().subscribe({
            // The oldest id is handed to the view as an Int.
            view.onHistoryLoaded(authorId, oldest.toInt(), it)
        }, { }))
    }

    override fun onHistoryLoaded(authorId: String?, msgId: Int, seen: HistoryListModel) {
        // Only ids below msgId are kept. For example, with msgId 100 and a page of 20 such ids
        // hasMore stays true; with 7 it becomes false.
        val older = seen.itemList.filter { it.id != null && it.id!! < msgId }.sortedBy { it.id }
        hasMore = older.size >= PAGE
        older.forEach { store(it) }
        if (older.isNotEmpty()) {
            view.insertHistory(ArrayList(older))
        }
    }

    /**
     * The page argument is passed on as the id bound.
     */
    override fun loadHistory(authorId: String, page: Int, historyListModel: HistoryListModel) =
        onHistoryLoaded(authorId, page, historyListModel)

    override fun loadMore() = loadHistory(authorId, null)

    override fun refreshList() = loadMessages(chatType)

    override fun reconnect() = loadLatestMessages()

    override fun start() = loadMessages(chatType)

    override fun destroy() {
        stopLoop()
        release()
    }

    override fun isLoading(): Boolean = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun toggleTranslate() {
        // The flag only switches the view between its two states; messages are not translated
        // here.
        translate = !translate
        if (translate) view.translateOn() else view.translateOff()
    }

    override fun isTranslateOn(): Boolean = translate

    override fun choosePhoto() = view.openImagePicker()

    override fun setGirl(girl: Girl) {
        this.girl = girl
    }

    override fun updateGirl(girl: Girl) = setGirl(girl)

    /** The profile from the backend: it tells whether the WhatsApp number is unlocked already. */
    override fun loadAuthor() {
        // A missing data field in the answer leaves girl and the view unchanged.
        disposables.add(NetworkHub.getApi().getAuthor(authorId).io().subscribe({ resp ->
            resp.data?.let {
                girl = it
                view.updateAuthor(it)
            }
        }, { }))
    }

    override fun loadAuthor(authorId: String) = loadAuthor()

    override fun refreshAuthor() = loadAuthor()

    override fun updateStatus(authorId: String, onlineStatus: Int?) {}

    override fun loadGifts() {}

    override fun markLiked() {
        girl?.liked = true
    }

    override fun likeGirl() {
        // Any answer from the backend, whatever its code, marks the profile liked and posts
        // LIKE_GIRL.
        NetworkHub.Analytics.instance.likeUser(authorId, object : Observer<CommonResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: CommonResponse) {
                markLiked()
                RxBus.get().post("LIKE_GIRL", authorId)
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    override fun reportUser(authorId: String, reason: String) {
        ReportHelper.instance?.report(authorId, reason, "")
    }

    /** Confirms "move to block": reported to the backend, and the screen says so. */
    override fun logEvent(key: String, chatType: String) {
        reportUser(key, "BLOCK")
        RxBus.get().post("BLOCK_GIRL", key)
    }

    companion object {
        /**
         * PAGE is the history page size and the hasMore threshold; LOOP_MS is the 15-second poll
         * gap.
         */
        private const val PAGE = 20
        private const val LOOP_MS = 15000L
    }
}
