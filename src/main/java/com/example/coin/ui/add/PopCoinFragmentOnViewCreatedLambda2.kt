/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * has no vertical scrolling.
 */
package com.example.coin.ui.add

import androidx.recyclerview.widget.LinearLayoutManager

class PopCoinFragmentOnViewCreatedLambda2 protected constructor() : LinearLayoutManager(null) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
