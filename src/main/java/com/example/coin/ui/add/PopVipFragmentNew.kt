/*
 * The host builds the page with newInstance, whose arguments give the plan to preselect and
 * whether subscriptions may be listed, and hands in a CoinSelectListener through setListener.
 * getSelectedVip reads the adapter's current choice. The list is built once, in onViewCreated.
 * When every source is empty, the page stays blank and getSelectedVip returns null.
 */
package com.example.coin.ui.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.config.BillingRepository
import com.example.config.CacheManager
import com.example.config.CommonConfig
import com.example.config.R
import com.example.config.ViewUtils
import com.example.config.base.fragment.BasePayFragment
import com.example.config.coin.VipSkuAdapter
import com.example.config.config.AppPrefs
import com.example.config.model.SkuModel

/**
 * The VIP page of the buy popup: the subscriptions when the store supports them, else the VIP
 * plans (from the product list, then the cache, then the catalog). A tap reports the plan with
 * tab 0.
 */
class PopVipFragmentNew : BasePayFragment() {
    private var listener: ViewUtils.CoinSelectListener? = null
    private var adapter: VipSkuAdapter? = null

    init {
        // Set in init, so the page name exists before onViewCreated passes it to the adapter.
        setPageName("pop_vip")
    }

    fun setListener(l: ViewUtils.CoinSelectListener?) {
        listener = l
    }

    fun getSelectedVip(): SkuModel? = adapter?.getSelectedSku()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pop_vip, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val products = CommonConfig.getInstance().chatProducts
        val subscriptions = requireArguments().getBoolean("subscriptionSupported")
        // The first non-empty source wins, in this order. The subscription slot is null when
        // subscriptions are not supported, so it is skipped.
        val vips = listOf(
            if (subscriptions) products?.getSUB_VIP() else null,
            products?.getVIP(),
            CacheManager.getInstance().getList(AppPrefs.getProductVipKey(), SkuModel::class.java),
            BillingRepository.SkuCatalog.vipList
        ).firstOrNull { !it.isNullOrEmpty() } ?: return
        // The adapter gets its own copy of the chosen list.
        val vipAdapter = VipSkuAdapter(2, ArrayList(vips), getPageName())
        vipAdapter.setOnItemClickListener(object : VipSkuAdapter.OnItemClickListener {
            override fun onItemClick(vipModel: SkuModel, i: Int) {
                // The row is selected before the listener hears of it, so getSelectedVip already
                // returns the tapped plan.
                vipAdapter.setSelectedIndex(i)
                listener?.onCoinSelected(0, vipModel)
            }
        })
        val index = requireArguments().getInt("pageIndex")
        // An index outside the list falls back to the first plan. With two plans, index 3 selects
        // 0. A missing argument also reads as 0.
        vipAdapter.setSelectedIndex(if (index in vips.indices) index else 0)
        adapter = vipAdapter
        view.findViewById<RecyclerView>(R.id.vip_list_pop).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = vipAdapter
        }
    }

    companion object {
        fun newInstance(pageIndex: Int, subscriptionSupported: Boolean): PopVipFragmentNew {
            val fragment = PopVipFragmentNew()
            fragment.arguments = Bundle().apply {
                putInt("pageIndex", pageIndex)
                putBoolean("subscriptionSupported", subscriptionSupported)
            }
            return fragment
        }
    }
}
