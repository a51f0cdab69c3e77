package com.example.other.chat.list

import android.os.Handler
import android.os.Looper
import app.joint.JointManager
import com.example.config.CommonConfig
import com.example.config.LikeMeListObserver
import com.example.config.NetworkHub
import com.example.config.model.AnimationModel1
import com.example.config.model.MsgList
import io.github.prototypez.service.DataService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the conversation list from the backend, now and then every pullIntervalSec seconds. Each
 * answer also goes to the in-app banners and badges (the DataService that JointManager holds),
 * and the first answer, or one that brings new likes, reloads the "like me" pages.
 */
class ChatListPresenterImpl(private val view: ChatListView) : ChatListPresenter {

    private var disposable: Disposable? = null
    private var released = false
    private var likeMeLoaded = false
    private val handler = Handler(Looper.getMainLooper())
    private val poll = Runnable { if (!released) loadChatList(0) }

    init {
        loadChatList(0)
    }

    override fun loadChatList(offset: Int) {
        disposable?.dispose()
        disposable = NetworkHub.getApi().getChatList(offset, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                view.showChatList(answer.itemList ?: emptyList())
                view.hideLoading()
                dispatch(answer)
                scheduleNext()
            }, {
                view.hideLoading()
                view.showError()
                scheduleNext()
            })
    }

    /** Conversations with unread messages are the new ones; GirlNotifier drops those seen before. */
    private fun dispatch(answer: MsgList) {
        val newLikes = answer.likeMeList ?: emptyList()
        val model = AnimationModel1()
        model.newMsgList = ArrayList((answer.itemList ?: emptyList()).filter { it.unread > 0 })
        model.likeMeList = newLikes
        model.videoCallGirl = answer.videoCallGirl
        model.unread = answer.unread
        JointManager.get(DataService::class.java)?.onPollResult(model)
        if (!likeMeLoaded || newLikes.isNotEmpty()) {
            likeMeLoaded = true
            loadLikeMe(0)
        }
    }

    /** Pages through the likes, each page to the "like me" list; a full page asks for the next. */
    private fun loadLikeMe(offset: Int) {
        NetworkHub.getApi().getLikeMeList(offset, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (!released && (it.itemList?.size ?: 0) >= PAGE_SIZE) loadLikeMe(offset + PAGE_SIZE) }
            .subscribe(LikeMeListObserver())
    }

    private fun scheduleNext() {
        if (released) return
        handler.removeCallbacks(poll)
        val seconds = CommonConfig.getInstance().pullIntervalSec
        handler.postDelayed(poll, (if (seconds > 0) seconds else DEFAULT_PULL_SEC) * 1000L)
    }

    override fun release() {
        released = true
        handler.removeCallbacks(poll)
        disposable?.dispose()
    }

    companion object {
        const val PAGE_SIZE = 10
        const val DEFAULT_PULL_SEC = 10
    }
}
