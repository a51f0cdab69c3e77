/*
 * Callbacks the presenter drives: stop refreshing, show a page, show empty.
 */
package com.example.other.likes

import com.example.config.base.BaseView
import com.example.config.model.Girl

interface LikeView : BaseView<LikePresenter> {
    fun hideRefresh()
    fun showData(data: List<Girl>)
    fun showEmpty()
}
