/*
 * Requests a girl list from NetworkHub with argument 0, keeps the items in memory and reports to a
 * GirlsCallback. The companion offers a lazily created shared instance.
 */
package com.example.match.hunt

import com.example.config.NetworkHub
import com.example.config.model.Girl
import com.example.config.model.GirlList
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GirlRepository {
    /**
     * Every successful fetch appends to this list, and nothing in this class clears it.
     */
    private val girls: ArrayList<Girl> = ArrayList()

    fun getGirls(): ArrayList<Girl> {
        return girls
    }

    fun fetchGirls(callback: GirlsCallback) {
        val analytics = NetworkHub
        analytics.getGirlList(0, object : Observer<GirlList> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(data: GirlList) {
                // Fires before onSuccess, even when itemList is null.
                callback.onComplete()
                if (data.itemList != null) {
                    girls.addAll(ArrayList(data.itemList))
                    callback.onSuccess(data.itemList)
                }
            }

            // Errors produce only onFailure, never onComplete.
            override fun onError(e: Throwable) {
                callback.onFailure()
            }

            override fun onComplete() {}
        })
    }

    interface GirlsCallback {
        fun onSuccess(girlList: List<Girl>?)
        fun onFailure()
        fun onComplete()
    }

    companion object {
        var instance: GirlRepository? = null
            get() {
                // Creates an instance on first read, and again after the field is set to null.
                if (field == null) {
                    field = GirlRepository()
                }
                return field
            }
    }
}
