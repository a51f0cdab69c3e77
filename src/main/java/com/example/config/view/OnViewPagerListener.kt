package com.example.config.view

/** What ViewPagerLayoutManager tells about its pages. */
interface OnViewPagerListener {
    /** The first page is laid out. */
    fun onInitComplete()

    /** The page at position left the screen; isNext when the pager moved forward. */
    fun onPageRelease(isNext: Boolean, position: Int)

    /** The pager settled on the page at position; isBottom when it is the last one. */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
