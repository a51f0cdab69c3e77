/*
 * Shows a pop-up list of coin packages, with an optional round avatar and blur overlay driven by
 * the arguments that newInstance writes. onViewCreated takes the coin list from the first
 * non-empty source, builds a CoinAdapter2 over a copy of it and preselects the last item flagged
 * as default. A tap updates the adapter's selection and forwards the tapped SKU to the host-set
 * listener. RxBus handlers on POP_PAGE_INDEX and HAS_BUY_SPECIAL change the adapter's selection or
 * notify it of a purchase. getSelectedCoin returns the adapter's choice, or null while no adapter
 * exists.
 */
package com.example.coin.ui.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.example.config.AppContextHolder
import com.example.config.BillingRepository
import com.example.config.BusAction
import com.example.config.CacheManager
import com.example.config.CommonConfig
import com.example.config.CoverUrlModel
import com.example.config.R
import com.example.config.ViewUtils
import com.example.config.base.fragment.BasePayFragment
import com.example.config.coin.CoinAdapter2
import com.example.config.config.AppPrefs
import com.example.config.model.SkuModel
import com.example.config.view.SpacingItemDecoration
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 金币弹窗
 */
class PopCoinFragmentNew : BasePayFragment {

    /**
     * The page name set here is what getPageName later passes to CoinAdapter2.
     */
    constructor() : super() {
        setPageName("pop_coin")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pop_coin, container, false)
    }

    /**
     * Stays null until onViewCreated finds a coin list, and stays null if all three sources are
     * empty; every method below checks it before use.
     */
    var adapter: CoinAdapter2? = null
        private set

    /**
     * Holds whichever source list onViewCreated chose, so the chosen list depends on the remote,
     * cache and catalog state at view creation.
     */
    private var coins: List<SkuModel>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var index = 0
        arguments?.getInt("index", 0)
        // The elvis fallback turns a missing or null argument into "", which takes the INVISIBLE
        // branch below.
        var girlIconUrl = arguments?.getString("girlIconUrl", "") ?: ""
        val isShowGirlBlur = arguments?.getBoolean("isShowGirlBlur", false) ?: false
        if (girlIconUrl != null && !girlIconUrl.isBlank()) {
            // Remote URLs are wrapped in CoverUrlModel before loading, while strings starting with
            // "file:/" go to Glide as plain strings.
            Glide.with(AppContextHolder.getAppContext()!!).load(
                if (!girlIconUrl.startsWith("file:/")
                ) CoverUrlModel(girlIconUrl) else girlIconUrl
            ).transform(CircleCrop())
                .into(requireView().findViewById<ImageView>(R.id.girlIcon))
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout.
            requireView().findViewById<View>(R.id.girlIcon).visibility =
                View.INVISIBLE
        }
        // A false argument never hides the overlay here; it stays as the layout inflates it.
        if (isShowGirlBlur) {
            setGirlBlurVisible(isShowGirlBlur)
        }
        // Coin list source: remote chat products first, then the local cache, then the billing inventory
        if (CommonConfig.getInstance().getChatProducts() != null && !CommonConfig.getInstance().getChatProducts()?.coins.isNullOrEmpty()) {
            CommonConfig.getInstance().getChatProducts()?.coins?.let { coins = it }
        } else if (!CacheManager.getInstance()
                .getList(AppPrefs.getCoinsCacheKey(), SkuModel::class.java).isNullOrEmpty()
        ) {
            // The cache is read once for the emptiness test and again for the assignment.
            coins = CacheManager.getInstance().getList(AppPrefs.getCoinsCacheKey(), SkuModel::class.java)
        } else if (!BillingRepository.SkuCatalog.coinList.isNullOrEmpty()) {
            coins = BillingRepository.SkuCatalog.coinList
        }
        val coinList = coins
        if (coinList != null) {
            // The adapter gets its own ArrayList, but the tap callback still indexes coinList, so
            // adapter positions must match the source order.
            val itemList = ArrayList(coinList)
            adapter = CoinAdapter2(2, itemList, getPageName())
            if (adapter != null) {
                adapter!!.setOnCoinSelectListener(object :
                    CoinAdapter2.CoinSelectListener {
                    override fun onCoinSelected(coinModel: SkuModel, position: Int) {
                        adapter?.setSelectedIndex(position)
                        // The listener receives the SKU read from coinList by position, not the
                        // coinModel argument.
                        listener?.onCoinSelected(1, coinList[position])
                    }
                })
            }
            val recyclerView: RecyclerView =
                requireView().findViewById<RecyclerView>(R.id.coin_list_pop)
            recyclerView.adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.coin_list_pop)
                ?.let {
                    // Adds 3.5dp spacing between items, converted to pixels through AutoSizeUtils.
                    it.addItemDecoration(
                        SpacingItemDecoration(
                            0, AutoSizeUtils.dp2px(
                                AppContextHolder.getAppContext()!!, 3.5f
                            )
                        )
                    )
                }
            requireView().findViewById<RecyclerView>(R.id.coin_list_pop)
                .let {
                    // Vertical scrolling is turned off, so the RecyclerView does not scroll its
                    // rows itself.
                    it.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                }
            // The last default wins: with defaults at positions 1 and 3, index ends as 3; with
            // none, it stays 0.
            coinList.forEachIndexed { i: Int, skuModel: SkuModel ->
                if (skuModel.ifDefault) {
                    index = i
                }
            }
            // The preselection goes through the same String path as the POP_PAGE_INDEX bus event.
            setChoose(index.toString())
        }
    }

    /**
     * toInt throws NumberFormatException on a payload that is not a decimal integer.
     */
    @Subscribe(tags = [Tag(BusAction.POP_PAGE_INDEX)], thread = EventThread.MAIN_THREAD)
    fun setChoose(index: String) {
        if (adapter != null) {
            adapter!!.setSelectedIndex(index.toInt())
        }
    }

    /**
     * The payload is ignored, and any HAS_BUY_SPECIAL post just calls onSpecialBought.
     */
    @Subscribe(tags = [Tag(BusAction.HAS_BUY_SPECIAL)], thread = EventThread.MAIN_THREAD)
    fun updateSpecial(ignore: String) {
        if (adapter != null) {
            adapter!!.onSpecialBought()
        }
    }

    fun getSelectedCoin(): SkuModel? {
        if (adapter != null) {
            return adapter!!.getSelectedSku()
        }
        return null
    }

    /**
     * Set by the host; while it is null, taps only move the adapter's selection.
     */
    var listener: ViewUtils.CoinSelectListener? = null

    /**
     * Does nothing while the fragment has no view, because view is null then.
     */
    fun setGirlBlurVisible(isShow: Boolean) {
        if (isShow) {
            view?.findViewById<View>(R.id.girl_blurs)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<View>(R.id.girl_blurs)?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * These bundle keys must match the ones read in onViewCreated.
         */
        fun newInstance(
            index: Int,
            girlIconUrl: String,
            isShowGirlBlur: Boolean
        ): PopCoinFragmentNew {
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putString("girlIconUrl", girlIconUrl)
            bundle.putBoolean("isShowGirlBlur", isShowGirlBlur)
            val popCoinFragment = PopCoinFragmentNew()
            popCoinFragment.arguments = bundle
            return popCoinFragment
        }
    }
}
