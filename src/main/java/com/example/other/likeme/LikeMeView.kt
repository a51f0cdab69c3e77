package com.example.other.likeme

import com.example.config.model.Girl

/**
 * The "like me" list as its presenter drives it: the first page replaces, later pages append.
 */
interface LikeMeView {
    fun setPresenter(presenter: LikeMePresenter)
    fun hideRefresh()
    fun showGirls(girls: List<Girl>)
    fun appendGirls(girls: List<Girl>)
    fun checkEmpty()
}
