package com.example.config.base

/** MVP view: holds its presenter. */
interface BaseView<P> {
    var presenter: P

    fun attachPresenter(presenter: P) {
        this.presenter = presenter
    }
}
