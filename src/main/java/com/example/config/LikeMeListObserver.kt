/*
 * Relays like-me list results onto the RxBus. Each list is posted under "UPDATE_LIKEME_LIST", and
 * an error posts a placeholder string under "UPDATE_LIKEME_LIST_ERROR" instead.
 */
package com.example.config

import com.example.config.model.GirlList
import com.hwangjr.rxbus.RxBus
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LikeMeListObserver internal constructor() : Observer<GirlList?> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: GirlList) {
        RxBus.get().post("UPDATE_LIKEME_LIST", t)
    }

    override fun onError(e: Throwable) {
        RxBus.get().post("UPDATE_LIKEME_LIST_ERROR", "s")
    }

    override fun onComplete() {
    }

}
