package com.example.config.base.fragment

import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.hwangjr.rxbus.RxBus

/**
 * Fragment base: registers the fragment on RxBus for its @Subscribe methods while it exists,
 * reports visibility changes (resumed, not hidden, user-visible) and loads its data the first
 * time it becomes visible.
 */
open class BaseFragment : Fragment() {
    private var pageName: String = javaClass.simpleName
    private var visible = false
    private var loaded = false
    private var rootView: View? = null

    fun setPageName(name: String) {
        pageName = name
    }

    open fun getPageName(): String = pageName

    fun initLayoutView(view: View) {
        rootView = view
    }

    /** The view given to initLayoutView. */
    val layoutView: View? get() = rootView

    /** Called once, the first time the fragment becomes visible. */
    open fun loadData() {}

    open fun onVisibilityChanged(visible: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)
    }

    override fun onResume() {
        super.onResume()
        updateVisibility()
    }

    override fun onPause() {
        super.onPause()
        updateVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibility()
    }

    @Suppress("DEPRECATION")
    private fun updateVisibility() {
        val now = isResumed && !isHidden && userVisibleHint
        if (now == visible) return
        visible = now
        if (now && !loaded) {
            loaded = true
            loadData()
        }
        onVisibilityChanged(now)
    }

    override fun onDestroy() {
        RxBus.get().unregister(this)
        super.onDestroy()
    }
}
