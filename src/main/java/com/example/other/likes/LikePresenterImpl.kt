/*
 * Fetches the list from NetworkHub ten items per request and passes the results to the LikeView.
 * Mutable flags gate each request: loading blocks overlapping calls, noMoreData stops paging after
 * an empty page, and offset together with hasMore decides whether later pages are fetched. refresh
 * resets offset and noMoreData and then reuses loadMore, ending the spinner early when a request
 * is already running.
 */
package com.example.other.likes

import com.example.config.NetworkHub
import com.example.config.model.GirlList
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LikePresenterImpl(var view: LikeView) :
    LikePresenter {
    var offset = 0
    var hasMore = true
    var loading = false
    var noMoreData = false
    /**
     * The first matching branch wins. With a nonzero offset and hasMore false, no branch returns,
     * so the request goes ahead.
     */
    override fun loadMore() {
        when {
            noMoreData -> {
                view.hideRefresh()
                return
            }
            loading -> {
                view.hideRefresh()
                return
            }
            offset > 0 -> {
                if (hasMore) {
                    view.hideRefresh()
                    return
                }

            }
        }
        loading = true

        NetworkHub.fetchLikeList(offset, 10, object : Observer<GirlList> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: GirlList) {
                loading = false
                t.itemList?.let { itemList ->
                    if (itemList.isNotEmpty()) {
                        view.showData(itemList)
                    }
                    if (itemList.size > 0) {
                        // A short page of, say, 6 items sets hasMore to true, after which every
                        // loadMore with a nonzero offset returns early. A full page of 10 sets it
                        // to false and keeps paging open.
                        hasMore = itemList.size < 10
                        offset += 10
                    } else {
                        noMoreData = true
                        view.showEmpty()
                    }

                }
                view.hideRefresh()
            }

            override fun onError(e: Throwable) {
                loading = false
                // loading is cleared and noMoreData is left as it was, so a later call can retry
                // the same offset.
                view.showEmpty()
                view.hideRefresh()
            }
        })
    }

    override fun refresh() {
        if (loading) {
            view.hideRefresh()
            return
        }
        offset = 0
        noMoreData = false
        loadMore()
    }

    override fun getItemCount(): Int {
        // Returns the number of items requested rather than received, so pages of 10 and 6 report
        // 20.
        return offset
    }
}
