package com.example.other.newplay.play.vertical

import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.NetworkHub
import com.example.config.model.CoinResponse
import com.example.config.model.GirlList
import com.example.config.model.gift.GiftModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Pages through the recommended girls for the pager (each page after the girls it was opened
 * with) and charges the coins of a gift.
 */
class PlayVerticalPresenterImpl(private val view: VerticalPlayView) : PlayVerticalPresenter {
    private var page = 0
    private var loading = false

    override fun loadData() {
        if (loading) return
        loading = true
        NetworkHub.getGirlList(page, object : Observer<GirlList> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: GirlList) {
                loading = false
                page++
                view.onMoreDataLoaded(ArrayList(t.itemList ?: emptyList()))
            }

            override fun onError(e: Throwable) {
                loading = false
                view.onLoadError()
            }

            override fun onComplete() {}
        })
    }

    /** The server charges the gift's coins; the balance comes back with the answer. */
    override fun sendGift(id: String?, type: String?, gift: GiftModel, chatId: Int) {
        CommonConfig.getInstance().chargeCoins(gift.coins, "gift", chatId, object : Observer<CoinResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: CoinResponse) {
                DebugToast.showToast(if (t.code == 0) "Gift sent" else "Not enough coins")
            }

            override fun onError(e: Throwable) {
                DebugToast.showToast("Send failed")
            }

            override fun onComplete() {}
        }, id ?: "")
    }
}
