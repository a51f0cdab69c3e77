/*
 * Turns GirlList payloads into view updates. The first non-empty page replaces the list and later
 * pages append, tracked by pageOffset. Each page also posts unread-count events on RxBus.
 */
package com.example.other.likeme

import com.example.config.model.GirlList
import com.hwangjr.rxbus.RxBus

class LikeMePresenterImpl(private val likeMeView: LikeMeView) : LikeMePresenter {

    /**
     * Grows by 10 for each non-empty page and is never reset. For example, a first load of 3 girls
     * calls showGirls and sets it to 10, and the next load calls appendGirls.
     */
    private var pageOffset = 0

    override fun loadGirls(girlList: GirlList) {
        val girls = girlList.itemList
        // A null itemList skips the view update and both events, but the refresh indicator is
        // still hidden.
        if (girls != null) {
            if (pageOffset == 0) {
                likeMeView.showGirls(girls)
            } else {
                likeMeView.appendGirls(girls)
            }
            if (girls.size > 0) {
                pageOffset += 10
            }
            // Posts the page size as a string, for example "3".
            RxBus.get().post("UPDATE_LKME_UNREAD", girls.size.toString())
            RxBus.get().post("UPDATE_UNREAD_MSG_COUNT", "s")
        }
        likeMeView.hideRefresh()
    }

    override fun loadError() {
        likeMeView.checkEmpty()
        likeMeView.hideRefresh()
    }
}
