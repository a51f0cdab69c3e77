package com.example.other.newplay.play.vertical

import com.example.config.base.BaseView
import com.example.config.model.Girl

/** The vertical pager as its presenter sees it. */
interface VerticalPlayView : BaseView<PlayVerticalPresenter> {
    fun onDataLoaded(data: MutableList<Girl>)
    fun onMoreDataLoaded(data: MutableList<Girl>)
    fun onLoadError()
}
