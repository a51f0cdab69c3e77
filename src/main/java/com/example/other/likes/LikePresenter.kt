/*
 * Paging contract for the list screen: load more, reload, and report the loaded count.
 */
package com.example.other.likes

interface LikePresenter {
    fun loadMore()
    fun refresh()
    fun getItemCount(): Int
}
