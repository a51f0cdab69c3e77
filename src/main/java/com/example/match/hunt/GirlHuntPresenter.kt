/*
 * Drives the girl-hunt screen. It fetches the girl list through GirlRepository, copies it into the
 * shared CommonConfig list and hands the view its own copy. It also handles liking a girl and
 * asking for her WhatsApp. A like makes two independent requests: the like call itself, and an
 * automatic chat message capped per day. The loading flag, shared by loadGirls, its callbacks and
 * setLoading, keeps a second list fetch from starting while one is pending.
 */
package com.example.match.hunt

import android.annotation.SuppressLint
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.TimeUtils
import com.example.config.CacheManager
import com.example.config.NetworkHub
import com.example.config.config.AppPrefs
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.config.model.ChatItemDao
import com.example.config.model.CommonResponse
import com.example.config.model.Girl
import com.example.config.model.WhatsAppResponse
import com.example.config.model.util.GreenDaoManager
import com.hwangjr.rxbus.RxBus
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GirlHuntPresenter(
    private val repository: GirlRepository,
    private val view: MatchView<HuntContract>
) : HuntContract {
    private var loading = false

    /**
     * Chat table used only to store like messages that the server accepted.
     */
    private val chatItemDao: ChatItemDao?

    init {
        chatItemDao = GreenDaoManager.getInstance().getmDaoSession().chatItemDao
        CacheManager.getInstance().getInt(AppPrefs.settingKeyC, 0)
        // Registers with the view last, after the DAO is assigned.
        view.setPresenter(this)
    }

    /**
     * Builds a "like" chat message and sends it to toId, then stores the server's copy locally and
     * announces it.
     */
    private fun sendLikeMessage(toNick: String, toId: String) {
        val chatItem = ChatItem()
        chatItem.fromId = "-1"
        val model = ChatContentModel()

        chatItem.msgType = "like"
        model.setType("like")
        model.setText("Hi,$toNick! I liked you! Could u be my girl?")

        val gson = CommonConfig.getInstance().gson
        // A null Gson leaves content null, and the message is then sent as an empty string.
        val content = gson?.toJson(model)

        chatItem.contentModel = model
        chatItem.content = content

        val analytics = NetworkHub.Analytics.instance
        // A non-zero code or an error does nothing: no row, no read mark and no event.
        analytics.sendChat(content ?: "", chatItem.msgType, toId, true)
            .subscribe({ sendModel ->
                if (sendModel.code == 0) {
                    // Stores the returned row under the recipient's id.
                    sendModel.data.dbAuthorId = toId.toString()
                    dao?.insertOrReplace(sendModel.data)
                    // Records the returned message index under the recipient's id in the
                    // messageReadKey cache.
                    CacheManager.forName(AppPrefs.messageReadKey).putLong(
                        "" + toId,
                        sendModel.data.index, true
                    )
                    // Subscribers to the UPDATE_MSG_LIST_ITEM tag receive the stored row.
                    RxBus.get().post("UPDATE_MSG_LIST_ITEM", sendModel.data)
                }
            }, { })
    }

    /**
     * Daily limit on like messages. The first call on a new day always sends, whatever the stored
     * count, and starts the day's count at 1. Later calls that day send only while count < dailyHelloLimit. With dailyHelloLimit 3 and count 2, the
     * call sends and stores 3, and the next call that day is skipped. Count and time are written
     * only when a message is sent.
     */
    @SuppressLint("CheckResult")
    private fun tryLike(toNick: String, toId: String) {
        val count = CacheManager.getInstance().getInt(
            AppPrefs.UserPrefKeys.sendHelloCountKey,
            0
        )

        val lastTime = CacheManager.getInstance().getLong(
            AppPrefs.UserPrefKeys.sendHelloLastTimeKey,
            0L
        )

        if (TimeUtils.isNotToday(lastTime)) {
            sendLikeMessage(toNick, toId)

            CacheManager.getInstance().putInt(
                AppPrefs.UserPrefKeys.sendHelloCountKey,
                1,
                true
            )
            CacheManager.getInstance().putLong(
                AppPrefs.UserPrefKeys.sendHelloLastTimeKey,
                System.currentTimeMillis(),
                true
            )
        } else {
            if (count < CommonConfig.getInstance().dailyHelloLimit) {
                sendLikeMessage(toNick, toId)
                CacheManager.getInstance().putInt(
                    AppPrefs.UserPrefKeys.sendHelloCountKey,
                    count + 1,
                    true
                )
                CacheManager.getInstance().putLong(
                    AppPrefs.UserPrefKeys.sendHelloLastTimeKey,
                    System.currentTimeMillis(),
                    true
                )
            }
        }
    }

    val dao: ChatItemDao?
        get() = chatItemDao

    /**
     * The like request's outcome is only shown as a toast-style message.
     */
    override fun likeGirl(authorId: String, authorName: String) {
        val observer = object : Observer<CommonResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(commonResponse: CommonResponse) {
                view.showMessage("Like her success")
            }

            override fun onError(e: Throwable) {
                view.showMessage("Like her failed")
            }

            override fun onComplete() {}
        }
        NetworkHub.Analytics.instance.likeUser(authorId.toString(), observer)
        // Runs at once, without waiting for likeUser, so the chat message can go out even when the
        // like call fails.
        tryLike(authorName, authorId)
    }

    override fun loadGirls() {
        // Drops the call while an earlier fetch has not reported back.
        if (loading) {
            return
        }
        loading = true

        System.currentTimeMillis()
        repository.fetchGirls(object : GirlRepository.GirlsCallback {
            override fun onSuccess(girlList: List<Girl>?) {
                // Each outcome clears the flag. The repository calls onComplete before onSuccess,
                // so the flag is already false here.
                loading = false
                System.currentTimeMillis()
                if (girlList != null) {
                    DebugToast.logMessage("fetch list data")
                    // The shared list is refilled in place only when it exists. The view gets a
                    // separate copy, so later edits to the shared list don't reach it.
                    val list = CommonConfig.getInstance().girlList
                    if (list != null) {
                        list.clear()
                        list.addAll(girlList)
                    }
                    view.showGirls(ArrayList(girlList), false)
                }
            }

            override fun onFailure() {
                loading = false
            }

            override fun onComplete() {
                loading = false
            }
        })
    }

    fun getView(): MatchView<HuntContract> {
        return view
    }

    override fun detach() {
    }

    /**
     * Only onNext reaches the view, and errors are dropped silently.
     */
    override fun getWhatsapp(authorId: String) {
        NetworkHub.requestWhatsapp(authorId, object : Observer<WhatsAppResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(whatsAppResponse: WhatsAppResponse) {
                view.showWhatsapp(whatsAppResponse)
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    /**
     * Sets the fetch guard directly, outside the repository callbacks.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

}
