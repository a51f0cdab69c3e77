/*
 * Shows a limited-time offer popup for one SkuModel that counts down and lets the user buy it
 * through the Play Billing library. initAttributes sets up a full-height, dimmed window that
 * outside touches don't close; initViews binds the views, fills title and price, wires the clicks,
 * creates and connects a BillingRepository, and starts a countdown that dismisses the popup when
 * it ends. Purchase results come back through a PurchaseListener, which reports success to
 * CommonConfig, shows a result dialog and forwards the outcome to buyCallback. goodsId is shared
 * state: each buy click stores it so the failure dialog's OK button can retry the same item.
 */
package com.example.config.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.example.config.AppContextHolder
import com.example.config.BillingRepository
import com.example.config.ClickUtils
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.EventTracker
import com.example.config.R
import com.example.config.ThreadUtils
import com.example.config.TimeUtils
import com.example.config.coin.AddActivity
import com.example.config.config.AppPrefs
import com.example.config.model.SkuModel
import me.jessyan.autosize.utils.AutoSizeUtils
import com.android.billingclient.api.Purchase

class LimitOfferPopup(
    mContext: FragmentActivity,
    skuModel: SkuModel,
    private val pageUrl: String,
    val chatId: String,
    val buyCallback: BillingRepository.BuyCallBack
) : com.zyyoona7.popup.BasePopup<LimitOfferPopup>() {

    /**
     * Only forwards its arguments to the constructor, so it behaves the same as calling the
     * constructor directly.
     */
    companion object {
        fun create(
            mContext: FragmentActivity,
            skuModel: SkuModel,
            pageUrl: String,
            chatId: String,
            buyCallback: BillingRepository.BuyCallBack
        ): LimitOfferPopup {
            return LimitOfferPopup(mContext, skuModel, pageUrl, chatId, buyCallback)
        }
    }

    var activity: FragmentActivity? = mContext
        private set
    val sku: SkuModel? = skuModel

    init {
        setContext(mContext)
    }

    /**
     * Empty until the first buy click; the failure dialog's retry reads it, so a retry before any
     * click passes an empty id.
     */
    var goodsId = ""
    /**
     * Created in initViews, and only when activity is non-null; every billing call below is
     * null-safe, so without it clicks do nothing.
     */
    var billingRepository: BillingRepository? = null
        private set

    var timeText: TextView? = null
        private set
    private var skuNameText: TextView? = null
    private var priceText: TextView? = null
    private var buyButton: TextView? = null
    private var moreText: TextView? = null
    private var closeImage: ImageView? = null
    private var productLayout: ConstraintLayout? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * The content height is the full screen height from CommonConfig, and outside touches are
     * disabled, so only the close and more controls or the countdown end dismiss the popup.
     */
    override fun initAttributes() {
        setContentView(R.layout.limit_offer_pop, ViewGroup.LayoutParams.MATCH_PARENT, CommonConfig.getInstance().screenHeight)
        setFocusAndOutsideEnable(false)
        setBackgroundDimEnable(true)
        setDimValue(0.4f)
        setDimColor(Color.BLACK)
    }

    override fun initViews(view: View, popup: LimitOfferPopup) {
        timeText = findViewById(R.id.time_tv) as TextView
        skuNameText = findViewById(R.id.sku_name) as TextView
        priceText = findViewById(R.id.sku_price) as TextView
        buyButton = findViewById(R.id.buy_tv) as TextView
        moreText = findViewById(R.id.more_tv) as TextView
        closeImage = findViewById(R.id.close_img) as ImageView
        productLayout = findViewById(R.id.product_layout) as ConstraintLayout

        // Initial text from the popup's own sku; the first countdown tick overwrites it with the
        // remaining time.
        timeText?.text = TimeUtils.formatTime(sku?.expireTime ?: 0)
        skuNameText?.text = sku?.title.toString()
        priceText?.text = AppPrefs.instance.getUsdSymbolKey() + sku?.price.toString()

        closeImage?.let {
            ClickUtils.setSingleClickListenerDefaults(it) {
                dismiss()
            }
        }

        moreText?.let {
            ClickUtils.setSingleClickListenerDefaults(it) {
                dismiss()
                activity?.startActivity(Intent(activity, AddActivity::class.java))
            }
        }

        // The listener is the only path by which purchase results reach this popup and
        // buyCallback.
        billingRepository = activity?.let {
            BillingRepository(object : BillingRepository.PurchaseListener {
                override fun onPurchaseSuccess(purchase: Purchase, sku: SkuModel, code: Int) {
                    EventTracker.logClick(sku, "start_callback")
                    // A result code of 0 is reported with the "VIP" tag and any other code with
                    // "Coins".
                    if (code == 0) {
                        CommonConfig.getInstance().reportPurchase(
                            purchase.originalJson,
                            purchase.signature,
                            purchase.orderId,
                            chatId, "VIP", sku
                        )
                    } else {
                        CommonConfig.getInstance().reportPurchase(
                            purchase.originalJson,
                            purchase.signature,
                            purchase.orderId,
                            chatId, "Coins", sku
                        )
                    }
                    // The dialog is shown before buyCallback hears of the success.
                    showSuccessDialog(sku, "Congratulations for your purchase success!")
                    buyCallback.buySuccess(code)
                }

                override fun buyFailed(reason: String) {
                    // The caller is told first, then the failure dialog offers a retry of the last
                    // goodsId.
                    buyCallback.buyFailed(reason)
                    showFailedDialog("You have cancelled the payment or network error occurred, payment is not completed. Please check!")
                }
            }, it, pageUrl)
        }

        // Logging stays off while the repository connects and is switched on only when the user
        // starts a purchase.
        billingRepository?.setLogEnabled(false)
        billingRepository?.connect()

        buyButton?.let {
            ClickUtils.setSingleClickListenerDefaults(it) {
                billingRepository?.setLogEnabled(true)
                // A sku whose type is exactly "Coins" is bought with buyById; any other type,
                // including null, goes through buyWithType.
                if (sku?.type == "Coins") {
                    sku?.goodsId?.let {
                        billingRepository?.buyById(it)
                        goodsId = it
                    }
                } else {
                    sku?.goodsId?.let {
                        billingRepository?.buyWithType(it)
                        goodsId = it
                    }
                }
            }
        }

        // Tapping the product area starts the same purchase as the buy button.
        productLayout?.let {
            ClickUtils.setSingleClickListenerDefaults(it) {
                billingRepository?.setLogEnabled(true)
                if (sku?.type == "Coins") {
                    sku?.goodsId?.let {
                        billingRepository?.buyById(it)
                        goodsId = it
                    }
                } else {
                    sku?.goodsId?.let {
                        billingRepository?.buyWithType(it)
                        goodsId = it
                    }
                }
            }
        }

        // Precondition: CommonConfig.lastSku must be set before the popup builds its views, or
        // initViews throws. The remaining time is lastSku's expiry minus now, e.g. an expiry 90000
        // ms ahead gives 90 one-second ticks; a value at or below zero makes the timer finish at
        // once and dismiss the popup.
        if (CommonConfig.getInstance().lastSku != null) {
            startCountDown(CommonConfig.getInstance().lastSku!!.expireTime - System.currentTimeMillis())
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Without the time view there is nothing to update, so no timer is started and the popup is
     * not dismissed automatically.
     */
    private fun startCountDown(remain: Long) {
        if (null == timeText) {
            return
        }
        // Ticks every 1000 ms with the milliseconds left, and dismisses the popup on finish.
        countDownTimer = object : CountDownTimer(remain, 1000) {
            override fun onFinish() {
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                timeText?.text = TimeUtils.formatTime(millisUntilFinished)
            }

        }.start()

    }

    /**
     * With no activity the message only appears as a toast; otherwise the dialog is built on the
     * main thread, and runCatching drops any exception while building or showing it.
     */
    private fun showFailedDialog(content: String) {
        if (null == activity) {
            DebugToast.showToast(content)
            return
        }
        ThreadUtils.runOnMainThread {
            runCatching {
                val dialog = Dialog(activity!!)
                // 20 dp padding on every side, with a transparent decor background so the inflated
                // layout supplies the visible frame.
                dialog.window?.decorView?.setPadding(
                    AutoSizeUtils.dp2px(
                        AppContextHolder.getContext()!!,
                        20f
                    ), AutoSizeUtils.dp2px(
                        AppContextHolder.getContext()!!, 20f
                    ), AutoSizeUtils.dp2px(
                        AppContextHolder.getContext()!!, 20f
                    ), AutoSizeUtils.dp2px(
                        AppContextHolder.getContext()!!, 20f
                    )
                )
                dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                val lp = dialog.window?.attributes
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = lp
                // Reuses the success layout and only retitles it "Failed".
                val contentView = LayoutInflater.from(activity).inflate(R.layout.popu_success, null)
                dialog.setContentView(
                    contentView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // Not cancelable, so back presses and outside touches leave it open; only the
                // cancel and OK buttons close it.
                dialog.setCancelable(false)
                contentView?.findViewById<TextView>(R.id.buy_number_et)?.text = content
                contentView?.findViewById<TextView>(R.id.title)?.text = "Failed"

                ClickUtils.setSingleClickListenerDefaults(contentView.findViewById<TextView>(R.id.cancel)) {
                    dialog.dismiss()
                }
                contentView?.findViewById<View>(R.id.ok)?.let {
                    ClickUtils.setSingleClickListenerDefaults(it) {
                        dialog.dismiss()
                        billingRepository?.setLogEnabled(true)
                        // The retry picks the purchase call by checking whether the stored id
                        // contains "coins", e.g. an id like "coins_100" goes to buyById and
                        // "vip_month" to buyWithType.
                        if (this@LimitOfferPopup.goodsId.contains("coins")) {
                            billingRepository?.buyById(this@LimitOfferPopup.goodsId)
                        } else {
                            billingRepository?.buyWithType(this@LimitOfferPopup.goodsId)
                        }
                    }
                }
                dialog?.show()
            }
        }

    }

    /**
     * Same dialog setup as showFailedDialog, but the OK button is hidden so cancel is the only way
     * to close it; without an activity it shows a fixed toast instead of content.
     */
    private fun showSuccessDialog(sku: SkuModel, content: String) {
        if (null == activity) {
            DebugToast.showToast("Congratulations for your purchase success!")
            return
        }
        ThreadUtils.runOnMainThread {
            runCatching {

                val dialog = Dialog(activity!!)
                dialog.window?.decorView?.setPadding(
                    AutoSizeUtils.dp2px(
                        AppContextHolder.getContext()!!,
                        20f
                    ), AutoSizeUtils.dp2px(
                        AppContextHolder.getContext()!!, 20f
                    ), AutoSizeUtils.dp2px(
                        AppContextHolder.getContext()!!, 20f
                    ), AutoSizeUtils.dp2px(
                        AppContextHolder.getContext()!!, 20f
                    )
                )
                dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                val lp = dialog.window?.attributes
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = lp
                val contentView = LayoutInflater.from(activity).inflate(R.layout.popu_success, null)
                dialog.setContentView(
                    contentView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                dialog.setCancelable(false)
                contentView?.findViewById<TextView>(R.id.buy_number_et)?.text = content

                ClickUtils.setSingleClickListenerDefaults(contentView.findViewById<Button>(R.id.cancel)) {
                    dialog.dismiss()
                }
                contentView?.findViewById<View>(R.id.ok)?.visibility = View.GONE

                dialog?.show()
            }
        }
    }


}
