package com.example.config.report

import com.example.config.DebugToast
import com.example.config.NetworkHub
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Sends the user's report about a girl to the backend and tells the user when it arrived. */
class ReportHelper private constructor() {

    fun report(authorId: String?, reportType: String, text: String?) {
        NetworkHub.getApi().reportAuthor(authorId ?: "", reportType, text ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ DebugToast.showToast("Report sent") }, { DebugToast.showToast("Report failed") })
    }

    companion object {
        val instance = ReportHelper()
    }
}
