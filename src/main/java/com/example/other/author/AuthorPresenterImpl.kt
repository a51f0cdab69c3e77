package com.example.other.author

import com.example.config.AppContextHolder
import com.example.config.SystemUtil
import com.example.config.model.Girl
import com.example.config.model.Video
import com.hwangjr.rxbus.RxBus
import io.reactivex.disposables.CompositeDisposable

/**
 * The author page's presenter: loads her profile and posts, likes her, fetches her WhatsApp
 * number and unlocks her private posts, and hands each answer to the view. from is where the page
 * was opened from.
 */
class AuthorPresenterImpl(
    private val repository: AuthorRepository,
    private val view: AuthorView,
    private val from: String
) : AuthorPresenter {
    private var girl: Girl? = null
    private val requests = CompositeDisposable()

    override fun getGirl(): Girl? = girl

    override fun setGirl(girl: Girl) {
        this.girl = girl
    }

    override fun loadAuthor(authorId: String?, videoId: String) {
        load(authorId ?: return)
    }

    override fun loadChatGirl(udid: String, index: Int) {
        load(udid)
    }

    /** Her profile first (the WhatsApp area, then the page), then her posts. */
    private fun load(id: String) {
        requests.add(repository.loadAuthor(id).subscribe({ response ->
            val loaded = response.data
            if (response.code != 0 || loaded == null) {
                view.showToast(response.msg ?: "Load failed, please try again")
                return@subscribe
            }
            girl = loaded
            view.updateGirl(loaded)
            view.showProfile()
            loadVideos(id)
        }, { view.showToast("Load failed, please try again") }))
    }

    private fun loadVideos(id: String) {
        requests.add(repository.loadVideos(id).subscribe({ response ->
            val videos = response.data
            if (videos.isNullOrEmpty()) view.showNoVideos() else view.showVideos(videos)
        }, { view.showNoVideos() }))
    }

    /** Drops the answers still on their way, before the page loads again. */
    override fun cancelRequests() {
        requests.clear()
    }

    override fun like(authorId: String?, nickname: String) {
        requests.add(repository.like(authorId ?: "-1").subscribe({ response ->
            if (response.code == 0) {
                girl?.liked = true
                view.showLiked()
            } else {
                view.showLikeFailed()
            }
        }, { view.showLikeFailed() }))
    }

    override fun playVideo(video: Video, index: Int) {
        view.onVideoSelected(video, index)
    }

    override fun getWhatsapp(authorId: String?) {
        requests.add(repository.whatsapp(authorId ?: "-1").subscribe({ view.showWhatsapp(it) }, {
            view.showToast("Load failed, please try again")
        }))
    }

    /** Unlocks her private posts; the other open pages hear it through "UNLOCK_GIRL". */
    override fun unlockPosts(authorId: String?) {
        val id = authorId ?: return
        requests.add(repository.unlock(id).subscribe({ response ->
            if (response.code != 0) {
                view.showToast(response.msg ?: "Unlock failed")
                return@subscribe
            }
            girl?.let {
                it.locked = false
                view.showUnlocked(it)
            }
            RxBus.get().post("UNLOCK_GIRL", id)
        }, { view.showToast("Unlock failed") }))
    }

    override fun copyToClipboard(text: String?) {
        SystemUtil.copyToClipboard(text ?: "", AppContextHolder.getContext()!!)
    }
}
