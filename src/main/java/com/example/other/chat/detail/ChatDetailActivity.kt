/*
 * Runs one chat screen with a single author. onCreate reads the intent extras into fields, builds
 * a ChatPresenterImpl from them, wires the controls in initView and asks the presenter for
 * messages. The presenter answers through the ChatView overrides (showHistory, addMessage,
 * replaceMessages, insertLatestMsg and the rest), which push items into the ChatAdapter on the
 * R.id.list RecyclerView and scroll it. Outgoing text, image and like messages are built as
 * ChatItem objects with fromId "-1" and a Gson-encoded ChatContentModel, then sent free, sent
 * paid, or held back behind a coin or pay popup, depending on presenter and CommonConfig state.
 * RxBus subscribers update the free-message counter, likes and new messages on the main thread,
 * and isBusy, once set, stops the heart animation loop.
 */
package com.example.other.chat.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cache.ImageUrlCache
import com.example.config.AnimatorUtils
import com.example.config.AppContextHolder
import com.example.config.BillingRepository
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.DeviceIdHolder
import com.example.config.PrefsHelper
import com.example.config.SystemUtil
import com.example.config.ThreadUtils
import com.example.config.ViewUtils
import com.example.config.base.BasePayActivity
import com.example.config.base.PayCallback
import com.example.config.coin.AddActivity
import com.example.config.config.AppPrefs
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.SensorsLogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.HistoryListModel
import com.example.config.model.WhatsAppResponse
import com.example.config.model.gift.GiftModel
import com.example.config.report.ReportHelper
import com.example.config.setSingleClickListener
import com.example.config.view.BuyCoinVipPopup
import com.example.config.view.GridSpaceDecoration
import com.example.config.view.gift.MagicFlyLinearLayout
import com.example.config.view.keyboard.OnKeyboardHeightListener
import com.example.config.view.keyboard.SoftKeyboardPopup
import com.example.other.ChatImageActivity
import com.example.other.R
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.example.other.chat.ChatAdapter
import com.example.other.chat.ChatTipAdapter
import com.example.other.chat.GiftAdapter
import com.example.other.play.PlayVideoNewActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * ChatView is the interface the presenter uses to call back into this screen.
 * OnKeyboardHeightListener gets heights from keyboardMonitor only between onResume and onPause,
 * because the listener is attached in one and cleared in the other.
 */
class ChatDetailActivity : BasePayActivity(), ChatView, OnKeyboardHeightListener {

    /**
     * Container for the native ad banner. It is looked up in showNativeAd and stays null when no
     * ad is shown.
     */
    private var adLayout: NativeAdLayout? = null

    /**
     * Quick-reply adapter, assigned only in initView when R.id.chat_tip_recycler_view exists.
     * Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChatTipAdapter

    /**
     * Created in onCreate. Its listener is attached in onResume and cleared in onPause, it is
     * shown at its anchor whenever the window gains focus, and it is dismissed in onDestroy.
     */
    private var keyboardMonitor: SoftKeyboardPopup? = null
    private var adView: View? = null
    private var adChoicesContainer: LinearLayout? = null
    private var adMediaView: MediaView? = null
    /**
     * Held here only for other classes, through getActivityBottomSheet and setBottomSheet. This
     * file never shows or dismisses it.
     */
    private var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null

    fun getActivityBottomSheet() = bottomSheetDialog

    fun setBottomSheet(dialog: com.google.android.material.bottomsheet.BottomSheetDialog) {
        bottomSheetDialog = dialog
    }


    /**
     * Opens the coin popup either for a video call or for unlocking WhatsApp. In both cases, an
     * enough-coins click (type 0) with a known girl requests the WhatsApp number. The avatar url
     * falls back to "" when the list is null or empty or the url is null.
     */
    internal fun showBuyPop(buyType: String, viewType: Int, isVideo: Boolean) {
        if (isVideo) {
            // The two branches differ only in their texts and buy reason: "chat_video_call" with
            // the per-minute video price, or "unlock_whatsapp" with the WhatsApp price and a
            // not-enough message. Both prices are read from CommonConfig each time the popup
            // opens.
            showBuyPopup(viewType,
                0,
                "Video Call (${CommonConfig.getIns().getVideoCallCoins()} coins/min)",
                "",
                "",
                "chat_video_call",
                authorId.toString(),
                ImageUrlCache.getAccessor()
                    .resolveUrl(authorId,
                        girl?.avatarList?.firstOrNull()?.url
                            ?: ""),
                "",
                "Buy more coins or vip to get her whatsapp~",
                buyType,
                object : ViewUtils.ClickCallBack {
                    override fun enoughClick(type: Int) {
                        if (type == 0 && girl != null) {
                            presenter.getWhatsapp((girl!!.authorId).toString())
                        }
                    }
                },
                object : BillingRepository.BuyCallBack {
                    override fun buySuccess(type: Int) {
                    }

                    override fun buyFailed(reason: String) {

                    }

                })
        } else {
            showBuyPopup(viewType,
                0,
                "Get Whatsapp (${CommonConfig.getIns().getWhatsappCoins()} coins)",
                "Get more coins to get her Whatsapp number",
                "Get Whatsapp (${CommonConfig.getIns().getWhatsappCoins()} coins)",
                "unlock_whatsapp",
                authorId.toString(),
                ImageUrlCache.getAccessor().resolveUrl(
                    authorId, girl?.avatarList?.firstOrNull()?.url
                        ?: ""),
                "",
                "Buy more coins or vip to get her whatsapp~",
                buyType,
                object : ViewUtils.ClickCallBack {
                    override fun enoughClick(type: Int) {
                        if (type == 0 && girl != null) {
                            presenter.getWhatsapp(girl!!.authorId.toString())
                        }
                    }
                },
                object : BillingRepository.BuyCallBack {
                    override fun buySuccess(type: Int) {
                    }

                    override fun buyFailed(reason: String) {

                    }

                })
        }

    }

    override fun onStop() {
        // The presenter loop is stopped and released before super.onStop. isBusy is set so pending
        // heart runnables end.
        presenter.stopLoop()
        presenter.release()
        // No code here sets isBusy back to false. After a stop, refreshAfterDelay returns early,
        // so the heart loop does not restart on a later onResume.
        isBusy = true
        super.onStop()
        Log.e("fuck", "onStop")
    }

    fun onImagePreviewRequested(clickData: ChatItem) {
        var intent = Intent(this, ChatImageActivity::class.java)
        intent.putExtra(ChatImageActivity.FROM_KEY, "chat")
        intent.putExtra("data", clickData)
        // The preview answers under chatImageRequestCode with a ChatItem in the "result" extra.
        // onActivityResult then updates both the presenter and the adapter with it.
        startActivityForResult(intent, chatImageRequestCode)
    }

    override lateinit var presenter: ChatPresenter

    /**
     * Number of timestamps stored in clickTimes for the current run of title taps. onTitleClick
     * resets it to 1 whenever a run starts again.
     */
    private var tapCount = 0
    /**
     * Timestamps of consecutive title taps. A fresh array with 0 in slot 0 means no run is in
     * progress.
     */
    private var clickTimes = LongArray(10)

    /**
     * The options sheet (MorePopupRunnable): like, move to block, and report, which leads to
     * showMoreMenu with the translate toggle and showReportPopup.
     */
    private fun showOptionsMenu(authorId: String, anchorView: View) {
        ThreadUtils.runOnMainThread(MorePopupRunnable(this, authorId, anchorView))
    }

    fun onMoreRequested(key: String, anchorView: View) {
        // Posts BlockConfirmRunnable with the key and anchor to the main thread. The menu itself
        // is built in that runnable.
        ThreadUtils.runOnMainThread(BlockConfirmRunnable(this, key, anchorView))
    }

    fun onReportRequested(key: String, anchorView: View) {
        // Opens showMoreMenu, the menu with the translate switch and the report entry, not the
        // report popup directly.
        showMoreMenu(key, anchorView)
    }

    fun onPopupShown() {
        // Only sets isBusy, which stops the heart loop within one 400 ms tick.
        pauseHeartFly()
    }

    fun onPopupDismissed() {
        // Nothing to restore: the hearts stay paused once a popup has shown.
    }

    /**
     * Sent as page_url and passed to the buy popup and the video screen. Several log calls below
     * write the literal "Dialogue" instead, so changing this value does not change those logs.
     */
    private val pageName = "Dialogue"

    init {
        // Runs during construction, before onCreate, so the base class has its page name before
        // any lifecycle callback.
        setPageName(pageName)
    }

    private fun showMoreMenu(authorId: String, anchorView: View) {

        ThreadUtils.runOnMainThread {


            runOnUiThread {
                // The popup is created full-screen (-1 by -1 is MATCH_PARENT) with focus and
                // outside handling turned off, and shown centered over the anchor.
                val popup =
                    com.zyyoona7.popup.EasyPopup.create()
                        .setContentView(this, R.layout.popu_more_menu, -1, -1)
                        .setFocusAndOutsideEnable(false)
                        .apply()

                popup.findViewById<TextView>(R.id.translateswitchtext)?.setSingleClickListener {
                    // The popup is dismissed and translation toggled before logging, so
                    // isTranslateOn already gives the new state. Turning translation on logs "ON".
                    // The title-bar switch logs before toggling and so maps the other way.
                    popup.dismiss()
                    presenter.toggleTranslate()
                    try {
                        val obj = JSONObject()
                        obj.put(LogConst.Parameter.getRowId(), "translate")
                        obj.put(LogConst.Parameter.getRowType(), "SWITCH")
                        if (presenter.isTranslateOn()) {
                            obj.put(LogConst.Parameter.getAction(), "ON")
                        } else {
                            obj.put(LogConst.Parameter.getAction(), "OFF")
                        }
                        obj.put("page_url", pageName)
                        obj.put("author_id_str", authorId)
                        obj.put("page_url_parameter", authorId)
                        UmengLogger.getAccessor().logEvent(obj)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                popup.findViewById<View>(R.id.report)?.setSingleClickListener {
                    // The report popup opens over the same anchor, and then this menu closes.
                    showReportPopup(authorId, anchorView)
                    popup.dismiss()
                }
                popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0)

            }
        }
    }

    var reportPopup: com.zyyoona7.popup.EasyPopup? = null
    private fun showReportPopup(authorId: String, anchorView: View) {
        runOnUiThread {
            // Each call builds a new popup. The reportPopup field is not involved.
            val popup =
                com.zyyoona7.popup.EasyPopup.create()
                    .setContentView(this, R.layout.popu_report, -1, -1)
                    .setFocusAndOutsideEnable(false)
                    .apply()
            // Shared by the radio listener and the report click. An empty value means no reason
            // has been picked yet, and the report is refused.
            var reportType = ""
            popup?.findViewById<RadioGroup>(R.id.group)?.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.scam -> {
                        reportType = "SCAM"
                    }
                    R.id.copyright_infringement -> {
                        reportType = "COPYRIGHT"
                    }
                    R.id.pornography -> {
                        reportType = "PORNOGRAPHY"
                    }
                    R.id.bank -> {
                        reportType = "BANK"
                    }
                    R.id.others -> {
                        reportType = "OTHERS"
                    }
                    R.id.insult -> {
                        reportType = "INSULT"
                    }
                }
            }

            val msg = popup?.findViewById<EditText>(R.id.edit_msg)

            popup?.findViewById<View>(R.id.close)?.setSingleClickListener(clickListener = DismissPopupClickListener(popup))

            popup?.findViewById<View>(R.id.report)?.setSingleClickListener {
                // "-1" marks a missing author. The key passed in is udid when it is non-blank,
                // otherwise authorId.
                if (authorId == "-1") {
                    DebugToast.show("Wrong author information")
                    return@setSingleClickListener
                }
                if (reportType.isEmpty()) {
                    DebugToast.show("Please select a reason")
                    return@setSingleClickListener
                }

                // Sends the author key, the chosen reason code and the optional free text, which
                // may be null or empty. If ReportHelper.instance is null, nothing is sent but the
                // popup still closes.
                ReportHelper.instance?.report(
                    authorId,
                    reportType,
                    msg?.text?.toString()
                )

                popup?.dismiss()
            }
            popup?.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Shared stop flag for the heart animation. Within this class it is only ever set to true: in
     * onStop, pauseHeartFly and showGiftPanel.
     */
    var isBusy = false
        private set
    /**
     * Request codes that tell onActivityResult which screen answered: 2322 for the image preview,
     * 232 for the gallery pick and 666 for the video call.
     */
    private var chatImageRequestCode = 2322
    private val pickImageRequestCode = 232
    private val playVideoRequestCode = 666

    /**
     * If not busy, starts three independent heart chains, one now, one at 500 ms and one at 1000
     * ms. Each chain reschedules itself every 400 ms, so up to three startFlying calls land per
     * 400 ms until isBusy is set.
     */
    private fun refreshAfterDelay() {
        if (isBusy) {
            return
        }
        startHeartFly()
        ThreadUtils.postDelayed({
            startHeartFly()
        }, 500L)
        ThreadUtils.postDelayed({
            startHeartFly()
        }, 1000L)
    }

    // Keeps re-scheduling itself every 400 ms until the page becomes busy
    private fun startHeartFly() {
        ThreadUtils.postDelayed(Runnable {
            // isBusy is checked when the runnable fires, not when it is scheduled, so setting the
            // flag ends each chain at its next tick.
            if (isBusy) {
                return@Runnable
            }
            findViewById<MagicFlyLinearLayout>(R.id.fly_layout).startFlying()
            startHeartFly()
        }, 400L)
    }

    /**
     * The last buy popup created. Each showBuyPopup replaces it, and onDestroy dismisses it.
     */
    private var buyPopup: BuyCoinVipPopup? = null

    /**
     * Parameters are forwarded to ViewUtils.createCoinBuyPopup in a different order than this
     * method takes them (buyType goes before the callbacks), so keep the mapping in step when
     * adding one. Dismissal always calls onPayPopDismiss.
     */
    fun showBuyPopup(
        viewType: Int,
        unlockBuy: Int,
        btnStr: String,
        notEnoughStr: String,
        notEnoughBtStr: String,
        buyReason: String,
        authorId: String,
        girlIconUrl: String,
        checkBoxStr: String,
        buyLabelStr: String,
        buyType: String,
        clickCallBack: ViewUtils.ClickCallBack,
        buyCallBack: BillingRepository.BuyCallBack
    ) {

        // Nothing is created while the activity is finishing.
        if (!isFinishing) {


            buyPopup = ViewUtils
                .createCoinBuyPopup(
                    this,
                    pageName,
                    viewType,
                    unlockBuy,
                    buyType,
                    clickCallBack,
                    object : ViewUtils.PopDismissListener {
                        override fun onDismiss() {
                            onPayPopDismiss()
                        }

                    },
                    buyCallBack,
                    btnStr,
                    notEnoughStr,
                    notEnoughBtStr,
                    buyReason,
                    authorId,
                    girlIconUrl,
                    checkBoxStr,
                    buyLabelStr,
                    presenter.getSource()
                )
            try {
                // The popup is already built and stored in buyPopup, but it is not shown once the
                // activity is finishing or destroyed.
                if (supportFragmentManager == null || isFinishing || isDestroyed) {
                    return
                }
                // While keyboardVisible is true, showing waits 300 ms. keyboardVisible comes from
                // onHeightChanged and keeps its last value while the listener is detached.
                if (keyboardVisible) {

                    ThreadUtils.postDelayed(Runnable {
                        buyPopup?.showAtLocation(
                            findViewById<RecyclerView>(R.id.list),
                            Gravity.CENTER,
                            0,
                            0
                        )
                    }, 300)
                } else {
                    buyPopup?.showAtLocation(
                        findViewById<RecyclerView>(R.id.list),
                        Gravity.CENTER,
                        0,
                        0
                    )
                }
            } catch (e: Throwable) {

            }
        }
    }

    override fun sendLike() {
        // likeText is set only from a non-blank HELLO extra, so nothing is sent without one. Only
        // "like" and "hello" get a greeting; any other value sends a like with no text set.
        if (likeText.isNotEmpty()) {
            presenter.markLiked()
            val needSend = ChatItem()
            needSend.fromId = "-1"
            val contentModel = ChatContentModel()
            needSend.msgType = "like"
            contentModel.setType("like")
            when (likeText) {
                "like" -> {
                    contentModel.setText("Hi,${nickname}! I liked you! Could u be my girl?")
                }
                "hello" -> {
                    contentModel.setText("Hi,${nickname}! Nice to meet u!")
                }
            }
            val gson = CommonConfig.getIns().getGson()
            val result = gson?.toJson(contentModel)
            needSend.setContentModel(contentModel)
            needSend.content = result
            // Sent through sendMessage, the free path, without the coin checks the send button
            // applies. Auto reply starts right after.
            presenter.sendMessage(needSend)
            presenter.startAutoReply()
        }
    }

    override fun setTranslateIcon(translate: Boolean) {
        if (translate) {
            findViewById<ImageView>(R.id.translate_switch)
                ?.setImageResource(R.drawable.translateon)
        } else {
            findViewById<ImageView>(R.id.translate_switch)
                ?.setImageResource(R.drawable.translateoff)
        }
    }


    override fun showNoCoinPopu() {
        var et: AppCompatEditText?
        et = findViewById<AppCompatEditText>(R.id.edit_msg)
        // Focus is taken from the input and the keyboard hidden before the popup, so the popup
        // does not open with the keyboard up. Touching the input turns focus back on.
        et?.isFocusable = false

        hideKeyboard()

        // viewType 1 with buy type "coinsPerChat"; the buy reason comes from the presenter. Both
        // callbacks do nothing, so closing or buying only ends in onPayPopDismiss.
        showBuyPopup(
            1,
            0,
            "Buy Coins to Chat (10 coins/message)",
            "",
            "",
            presenter.getBuyReason(),
            authorId.toString(),
            ImageUrlCache.getAccessor()
                .resolveUrl(
                    authorId, girl?.avatarList?.firstOrNull()?.url
                        ?: ""
                ),
            "",
            "Buy more coins or vip to chat with her~ ",
            "coinsPerChat",
            object : ViewUtils.ClickCallBack {
                override fun enoughClick(type: Int) {
                }
            },
            object : BillingRepository.BuyCallBack {
                override fun buySuccess(type: Int) {
                }

                override fun buyFailed(reason: String) {

                }
            })
    }

    override fun loadHistory(authorId: String?, data: Int?) {
        // The view and presenter call each other here: this forwards straight back into the
        // presenter.
        presenter.loadHistory(authorId, data)
    }

    override fun translateOff() {
        findViewById<ImageView>(R.id.translate_switch)
            ?.setImageResource(R.drawable.translateoff)
        findViewById<RecyclerView>(R.id.list).adapter?.let {
            // The cast assumes the list adapter is the ChatAdapter set in initView. Any other
            // adapter would throw ClassCastException.
            val chatAdapter = it as ChatAdapter
            chatAdapter.setTranslateEnabled(false)
        }
    }

    override fun translateOn() {
        DebugToast.show("translation feature enabled")
        findViewById<ImageView>(R.id.translate_switch)
            ?.setImageResource(R.drawable.translateon)
        findViewById<RecyclerView>(R.id.list).adapter?.let {
            val chatAdapter = it as ChatAdapter
            chatAdapter.setTranslateEnabled(true)
        }
    }

    override fun onHistoryLoaded(authorId: String?, msgId: Int, seen: HistoryListModel) {
        presenter.onHistoryLoaded(authorId, msgId, seen)
    }

    @Subscribe(tags = [Tag("BLOCK_GIRL")], thread = EventThread.MAIN_THREAD)
    fun blockSuccess(content: String) {
        DebugToast.show("Block her success")
    }

    /**
     * Taken from AUTHOR_ID_KEY. onCreate finishes the screen when the value is missing and the
     * default "0" remains.
     */
    var authorId = "0"
        private set
    private var nickname = ""
    private var icon = ""
    private var desc = ""
    private var age = 0
    private var position = 0
    var girl: Girl? = null
        private set
    /**
     * Values used here are "mock", "real" and "chatGirl". The type decides which buttons initView
     * shows, how the avatar loads and whether onCreate calls loadAuthor or loadIcon.
     */
    var chatType = "mock"
        private set
    private var gender = "female"
    private var locale = ""
    private var likeText = ""
    /**
     * A non-empty value makes both back paths set result code 4939. "video_vertical_1" and
     * "video_vertical_2" also make bindGirlInfo skip its work.
     */
    var fromPage = ""
        private set

    private fun openAddCoins() {
        startActivity(
            Intent(
                this,
                AddActivity::class.java
            )
        )
    }

    fun onAuthorDetailRequested() {
        // Real-user chats have no author detail page, so the tap does nothing.
        if (chatType == "real") {
            return
        }
        var bundle = Bundle()
        bundle.putString(AuthorFragment.getAgeKey(), age.toString())
        bundle.putString(AuthorFragment.getIdKey(), authorId)
        // The fragment key gets udid as is, possibly empty, while the video key falls back to
        // authorId when udid is empty.
        bundle.putString(AuthorFragment.getUdidKey(), udid)
        bundle.putString(
            PlayVideoNewActivity.UDID_KEY,
            if (udid.isEmpty()) authorId else udid
        )

        bundle.putString(AuthorFragment.getNameKey(), nickname)
        bundle.putBoolean(AuthorFragment.getLikedKey(), girl?.liked ?: false)
        Log.e("fuck-22", (girl?.liked).toString())
        bundle.putSerializable(AuthorFragment.getDataKey(), girl)
        if (chatType.isNotBlank()) {
            bundle.putString(AuthorFragment.getTypeKey(), chatType)
        }
        // The WhatsApp number is passed on only when it is shown and non-blank, that is after
        // updateAuthor or showWhatsapp revealed it.
        if (findViewById<TextView>(R.id.whatapp_account).visibility == View.VISIBLE) {
            if (findViewById<TextView>(R.id.whatapp_account).text != null && findViewById<TextView>(
                    R.id.whatapp_account
                ).text.isNotBlank()
            ) {
                bundle.putString(
                    AuthorFragment.getUnlockKey(),
                    findViewById<TextView>(R.id.whatapp_account).text.toString()
                )
            }
        }
        var intent = Intent(this, AuthorDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun onVideoCallRequested(girl: Girl) {
        try {
            val obj = JSONObject()
            obj.put(LogConst.Parameter.getRowType(), "BUTTON")
            obj.put(LogConst.Parameter.getRowId(), "video_call")
            obj.put(LogConst.Parameter.getAction(), "REDIRECT")
            obj.put("page_url", pageName)
            obj.put("author_id_str", authorId)
            UmengLogger.getAccessor().logEvent(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(this, PlayVideoNewActivity::class.java)
        intent.putExtra(PlayVideoNewActivity.DATA_KEY, girl)
        intent.putExtra(PlayVideoNewActivity.POSITION_KEY, -1)
        intent.putExtra(PlayVideoNewActivity.IS_CALL_KEY, true)
        intent.putExtra(PlayVideoNewActivity.PAGE_KEY, pageName)
        intent.putExtra(PlayVideoNewActivity.SOURCE_KEY, presenter.getSource())
        // A blank chatType goes out as "mock". Gender and author id are added only for "real" and
        // "chatGirl".
        if (chatType.isBlank()) {
            intent.putExtra(PlayVideoNewActivity.TYPE_KEY, "mock")
        } else {
            intent.putExtra(PlayVideoNewActivity.TYPE_KEY, chatType)
        }
        if ("real" == chatType || "chatGirl" == chatType) {
            intent.putExtra(PlayVideoNewActivity.GENDER_KEY, gender)
            intent.putExtra(PlayVideoNewActivity.AUTHOR_ID_KEY, authorId)
        }
        intent.putExtra(PlayVideoNewActivity.FROM_KEY, "chatDetail")
        intent.putExtra(PlayVideoNewActivity.FROM_PAGE_KEY, pageName)
        intent.putExtra(PlayVideoNewActivity.UDID_KEY, if (udid.isEmpty()) authorId else udid)

        // On RESULT_OK under this code, onActivityResult rebuilds the view and reloads messages.
        startActivityForResult(intent, playVideoRequestCode)
    }

    private fun scheduleHeartAnimation() {
        // The heart setup runs one second after onResume.
        ThreadUtils.postDelayed({
            runHeartAnimation()
        }, 1000L)
    }

    private fun runHeartAnimation() {
        val flyLayout = findViewById<MagicFlyLinearLayout>(R.id.fly_layout)
        // Nine heart drawables are added on each run, then refreshAfterDelay starts the flying
        // loop unless the page is busy.
        flyLayout.visibility = View.VISIBLE
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart1)
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart2)
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart3)
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart4)
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart5)
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart6)
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart7)
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart8)
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout).addHeart(R.drawable.gift_heart9)
        refreshAfterDelay()
    }

    override fun updateAuthor(girlInfo: Girl) {
        // girl is replaced before the checks, so later avatar and detail calls use the fresh data.
        girl = girlInfo
        bindGirlInfo(girlInfo)

        // Unlocked but with no number: the WhatsApp area is hidden whatever the chat type.
        if (girlInfo.unLockWhatsappNum && girlInfo.whatsAppNum.isNullOrBlank()) {
            findViewById<FrameLayout>(R.id.whatsapp_lay)?.visibility = View.GONE
            return
        }
        // Unlocked with a number: the number is shown for non-real chats. For real chats the views
        // are left as they were.
        if (girlInfo.unLockWhatsappNum && !girlInfo.whatsAppNum.isNullOrBlank()) {
            if (chatType != "real") {
                findViewById<FrameLayout>(R.id.whatsapp_lay)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.whatapp_need_coin)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.whatapp_account_layout)?.visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.whatapp_account_layout)?.setSingleClickListener(clickListener = EmptyLinearLayoutHandler)

                findViewById<TextView>(R.id.whatapp_account)?.setText(
                    girlInfo.whatsAppNum.toString()
                )
            }
            return
        }
        // Locked: non-real chats get the coin button with one bounce repeat, and real chats hide
        // the area.
        if (chatType != "real") {

            findViewById<FrameLayout>(R.id.whatsapp_lay)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.whatapp_account_layout)?.visibility = View.GONE
            findViewById<ImageView>(R.id.whatapp_need_coin)?.visibility = View.VISIBLE

            AnimatorUtils.createBounceAnimator(
                findViewById<ImageView>(R.id.whatapp_need_coin),
                1f
            )?.let {
                it.repeatCount = 1
                it.start()
            }
            // Sets another listener on the same button initView wired. Chats already recorded as
            // unlocked in CommonConfig fetch the number; the others go to
            // UpdateAuthorWhatsappClickHandler.
            findViewById<ImageView>(R.id.whatapp_need_coin)?.setSingleClickListener {
                if (CommonConfig.getIns().isUnLockWhatsapp(authorId)) {
                    presenter.getWhatsapp(authorId)
                } else {
                    UpdateAuthorWhatsappClickHandler(this).onWhatsappClick(it)
                }
            }
        } else {
            findViewById<FrameLayout>(R.id.whatsapp_lay).visibility = View.GONE
        }
    }

    private fun bindGirlInfo(girlInfo: Girl?) {
        // On the two vertical video source pages, the header and adapter are not touched.
        if (fromPage == "video_vertical_1" || fromPage == "video_vertical_2") {
            return
        }
        // Cached on disk as the original data (DATA) and cropped to a circle. Other avatar loads
        // here use ALL.
        val requestOptions = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transform(CircleCrop())
        ImageUrlCache.getAccessor().loadAvatar(
            girlInfo?.avatarList?.firstOrNull()?.url, girlInfo?.authorId, girlInfo?.avatarList,
            findViewById(R.id.icon),
            requestOptions,
            DrawableTransitionOptions()
        )
        findViewById<TextView>(R.id.title_top)?.text = girlInfo?.nickname
        // The adapter gets the new girl only when one is given. The title is set even to null.
        findViewById<RecyclerView>(R.id.list)?.adapter?.let {
            val chatAdapter = it as ChatAdapter
            girlInfo?.let { chatAdapter.setGirl(it) }
        }
    }

    /**
     * Runs from onCreate and again after a successful video call. Each run installs a fresh, empty
     * ChatAdapter and sets the listeners again, which is why the caller reloads messages right
     * after.
     */
    fun initView() {

        // Real chats hide the WhatsApp, video and photo buttons. "chatGirl" hides only WhatsApp,
        // and any other type shows all three.
        if (chatType == "real") {
            findViewById<FrameLayout>(R.id.whatsapp_lay)?.visibility = View.GONE
            findViewById<ImageView>(R.id.video)?.visibility = View.GONE

            findViewById<ImageView>(R.id.photo)?.visibility = View.GONE
        } else {
            if (chatType == "chatGirl") {
                findViewById<FrameLayout>(R.id.whatsapp_lay)?.visibility = View.GONE
                findViewById<ImageView>(R.id.video)?.visibility = View.VISIBLE

                findViewById<ImageView>(R.id.photo)?.visibility = View.VISIBLE
            } else {

                findViewById<FrameLayout>(R.id.whatsapp_lay)?.visibility = View.VISIBLE

                findViewById<ImageView>(R.id.video)?.visibility = View.VISIBLE

                findViewById<ImageView>(R.id.photo)?.visibility = View.VISIBLE
            }
        }

        findViewById<ImageView>(R.id.back)
            ?.setSingleClickListener {
                if (fromPage.isNotEmpty()) {
                    // 4939 is returned only when the screen was opened with a source page. With
                    // the gift panel open, this back tap only closes the panel.
                    setResult(4939)
                }

                onBackPressed()

            }

        findViewById<ImageView>(R.id.report)
            ?.setSingleClickListener {
                if (udid.isNotBlank()) {
                    // Reports use udid when it is known, otherwise authorId. The popup is anchored
                    // on the back button.
                    showOptionsMenu(udid, findViewById<ImageView>(R.id.back))
                } else {
                    showOptionsMenu(authorId, findViewById<ImageView>(R.id.back))
                }

            }

        findViewById<ImageView>(R.id.close_tip)
            ?.setSingleClickListener {

                findViewById<AppCompatTextView>(R.id.tip)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.get_layout)?.visibility = View.GONE

                it.visibility = View.GONE
                findViewById<FrameLayout>(R.id.tip_layout)?.visibility = View.GONE
            }

        findViewById<ConstraintLayout>(R.id.view)
            ?.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (fromPage.isNotEmpty()) {
                            setResult(4939)
                        }

                        onBackPressed()

                        return@OnKeyListener true
                    }
                }
                false
            })

        findViewById<TextView>(R.id.title_top)?.text = nickname


        // The free count depends on chatType. The per-message price comes from getCoinsValue.
        val times = CommonConfig.getIns().getFreeChatTimes(chatType)
        findViewById<AppCompatTextView>(R.id.tip)?.text =
            "You have $times free chances to send message. After that 1 message cost ${
                CommonConfig.getIns().getCoinsValue()
            } coins. Become VIP to enjoy unlimited messages for free."

        findViewById<TextView>(R.id.title_top)?.setSingleClickListener {
            onTitleClick()

        }

        findViewById<ImageView>(R.id.translate_switch)
            ?.setSingleClickListener {
                // Logged before toggling, so the action names the state being switched to:
                // translation that is on now logs "OFF".
                try {
                    val obj = JSONObject()
                    obj.put(LogConst.Parameter.getRowId(), "translate")
                    obj.put(LogConst.Parameter.getRowType(), "SWITCH")
                    if (presenter.isTranslateOn()) {
                        obj.put(LogConst.Parameter.getAction(), "OFF")
                    } else {
                        obj.put(LogConst.Parameter.getAction(), "ON")
                    }
                    obj.put("page_url", "Dialogue")
                    obj.put("author_id_str", authorId)
                    obj.put("page_url_parameter", authorId)
                    UmengLogger.getAccessor().logEvent(obj)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                presenter.toggleTranslate()

            }
        // Same decision tree as loadIconInto. With no girl or no avatars, the default icon shows.
        // Real chats use the icon url or the default, and the others load the first avatar through
        // ImageUrlCache.
        if (girl?.avatarList != null && girl?.avatarList?.isNotEmpty() == true) {
            if (chatType == "real") {
                if (icon.isBlank()) {
                    Glide.with(AppContextHolder.getContext()!!)
                        .load(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(
                            CircleCrop()
                        )
                        .into(findViewById<ImageView>(R.id.icon))
                } else {
                    Glide.with(AppContextHolder.getContext()!!)
                        .load(icon)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(
                            CircleCrop()
                        )
                        .into(findViewById<ImageView>(R.id.icon))
                }
            } else {
                if (girl?.avatarList != null && (girl?.avatarList?.isNotEmpty() == true)) {
                    ImageUrlCache.getAccessor().loadAvatar(
                        girl?.avatarList?.get(0)?.url ?: icon, authorId, girl?.avatarList,
                        findViewById(R.id.icon),
                        RequestOptions()
                            .error(R.drawable.error)
                            .skipMemoryCache(false)
                            .transform(
                                CircleCrop()
                            )
                            .diskCacheStrategy(DiskCacheStrategy.ALL),
                        DrawableTransitionOptions.withCrossFade()
                    )
                } else {
                    if (icon.isNotBlank()) {
                        Glide.with(AppContextHolder.getContext()!!)
                            .load(icon)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .transform(
                                CircleCrop()
                            )
                            .into(findViewById<ImageView>(R.id.icon))
                    } else {
                        Glide.with(AppContextHolder.getContext()!!)
                            .load(R.drawable.default_icon)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .transform(
                                CircleCrop()
                            )
                            .into(findViewById<ImageView>(R.id.icon))
                    }
                }
            }
        } else {
            Glide.with(AppContextHolder.getContext()!!)
                .load(R.drawable.default_icon)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(
                    CircleCrop()
                )
                .error(R.drawable.default_icon)
                .into(findViewById<ImageView>(R.id.icon))
        }


        findViewById<ConstraintLayout>(R.id.info_layout)?.setSingleClickListener {
            onAuthorDetailRequested()
        }
        findViewById<TextView>(R.id.get_vip)?.setSingleClickListener {
            openAddCoins()
        }

        findViewById<TextView>(R.id.get_coin)?.setSingleClickListener {
            openAddCoins()
        }

        findViewById<RecyclerView>(R.id.list)?.let { listView ->
            listView.layoutManager = LinearLayoutManager(listView.context)
            // The listener object extends ChatDetailItemListener and also handles image taps
            // (preview) and icon requests (loadIconInto). Translation state, chatType and gender
            // are read once, when the adapter is built.
            listView.adapter = ChatAdapter(authorId.toString(), icon, nickname, age, locale, desc, girl,
                object : ChatDetailItemListener(this@ChatDetailActivity), ChatAdapter.ChatMsgClickCallBack {
                    override fun img(clickData: ChatItem) {
                        onImagePreviewRequested(clickData)
                    }

                    override fun icon(view: ImageView) {
                        loadIconInto(view)
                    }

                }, presenter.isTranslateOn(), chatType, gender)
            // Touching the list drops input focus, the keyboard and the gift panel. It returns
            // false, so the list still scrolls.
            listView.setOnTouchListener { _, p1 ->
                var et: AppCompatEditText?
                et = findViewById<AppCompatEditText>(R.id.edit_msg)
                et?.isFocusable = false

                hideKeyboard()
                hideGiftPanel()

                false
            }
            // p4 is the new bottom and p8 the old one. A list that shrinks from below, for example
            // a bottom moving from 1800 to 1100 when the keyboard opens, scrolls toward the end.
            listView.addOnLayoutChangeListener { p0, p1, p2, p3, p4, p5, p6, p7, p8 ->
                if (p4 < p8) {
                    findViewById<RecyclerView>(R.id.list)?.adapter?.let { listAdapter ->
                        findViewById<RecyclerView>(R.id.list).layoutManager?.smoothScrollToPosition(
                            findViewById<RecyclerView>(R.id.list),
                            null,
                            listAdapter.itemCount
                        )
                    }
                }
            }
        }

        findViewById<ImageView>(R.id.gift)?.setSingleClickListener {
            // The heart loop is stopped for good before the panel opens, as with any isBusy
            // setter.
            pauseHeartFly()
            showGiftPanel()
        }

        // Chats already recorded as unlocked fetch the number straight away; the others go through
        // WhatsappClickHandler.
        findViewById<ImageView>(R.id.whatapp_need_coin)?.setSingleClickListener {
            if (CommonConfig.getIns().isUnLockWhatsapp(authorId)) {
                presenter.getWhatsapp(authorId)
            } else {
                WhatsappClickHandler(this).onWhatsappClick(it)
            }
        }

        findViewById<ImageView>(R.id.video)?.setSingleClickListener {
            girl?.let { it1 -> onVideoCallRequested(it1) }

        }

        findViewById<ImageView>(R.id.photo)?.setSingleClickListener {
            // RxPermissions emits a single true only when both storage permissions are granted.
            // One denial gives false and the toast.
            com.tbruyelle.rxpermissions2.RxPermissions(this@ChatDetailActivity)
                .request(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .subscribe(Consumer<Boolean> { granted ->
                    if (granted) {
                        presenter.choosePhoto()
                    } else {
                        DebugToast.show("We need Storage permission")
                    }
                })

        }


        findViewById<TextView>(R.id.limit_msg)?.setSingleClickListener {
            showNoCoinPopu()
        }

        // Turns focus back on after the list touch or the no-coin popup took it away. It returns
        // false so the EditText still places the cursor. The 300 ms delay lets the list settle
        // before it scrolls.
        findViewById<AppCompatEditText>(R.id.edit_msg)?.setOnTouchListener { _, p1 ->
            val touchText = "Touch:" + p1.action
            findViewById<AppCompatEditText>(R.id.edit_msg)?.isFocusable = true
            hideGiftPanel()

            findViewById<AppCompatEditText>(R.id.edit_msg)?.isFocusableInTouchMode = true

            ThreadUtils.postDelayed({
                scrollToBottom()
            }, 300)

            false
        }



        // Whitespace-only text counts as non-empty and is sent. An empty field falls through to
        // the "empty msg" toast.
        findViewById<ImageView>(R.id.send)?.setSingleClickListener {
            if (null != findViewById<AppCompatEditText>(R.id.edit_msg).text) {
                if (findViewById<AppCompatEditText>(R.id.edit_msg).text.toString().isNotEmpty()) {
                    val needSend = ChatItem()
                    needSend.msgType = "text"
                    needSend.fromId = "-1"

                    val contentModel = ChatContentModel()
                    contentModel.setType("text")
                    contentModel.setText(findViewById<AppCompatEditText>(R.id.edit_msg)?.text?.toString())
                    val gson = CommonConfig.getIns().getGson()
                    val result = gson?.toJson(contentModel)

                    needSend.setContentModel(contentModel)
                    needSend.content = result
                    // Free messages use sendMessage. Otherwise the user needs an unlocked chat or
                    // VIP, and then sendPaidMessage is used, VIP included. With none of these the
                    // text stays in the field and a popup opens.
                    val isFree = presenter.isFreeChat()
                    if ("real" != chatType) {
                        "chatGirl" == chatType
                    }

                    // Example: not free, not unlocked, not VIP, "chat" listed, coinsPerChat not
                    // open-unlocked and 0 coins → pay dialog. The same user with 5 coins →
                    // showNoCoinPopu.
                    if (!isFree && !presenter.isChatUnlocked() && !CommonConfig.getIns().isVipUser()) {

                        // The pay dialog is used only when the coin balance is zero, coinsPerChat
                        // is not open-unlocked and "chat" is listed in getVideoCallUnlockList().
                        // Otherwise the standard no-coin popup opens.
                        val showPayPop =
                            (!CommonConfig.getIns().isVipUser() && !CommonConfig.getIns()
                                .isOpenUnLock("coinsPerChat")
                                    && CommonConfig.getIns()
                                .videoCallUnlockList != null
                                    && CommonConfig.getIns()
                                .videoCallUnlockList
                                ?.contains("chat")!!
                                    && CommonConfig.getIns()
                                .getCoinsBalance() == 0)
                        if (showPayPop) {
                            showPayDialog(
                                getPayScene(),
                                findViewById<AppCompatEditText>(R.id.edit_msg),
                                3,
                                object : PayCallback {
                                    // Both options open the chat coin popup; they
                                    // differ only in viewType, 0 versus 1.
                                    override fun onFirstOptionClick() {
                                        super.onFirstOptionClick()
                                        showBuyPop(
                                            "coinsPerChat",
                                            0,
                                            false
                                        )
                                    }

                                    override fun onSecondOptionClick() {
                                        super.onSecondOptionClick()
                                        showBuyPop(
                                            "coinsPerChat",
                                            1,
                                            false
                                        )
                                    }
                                },
                                0,
                                false,
                                null
                            )

                        } else {
                            showNoCoinPopu()
                        }
                    } else {
                        if (isFree) {
                            presenter.sendMessage(needSend)
                            try {
                                val obj = JSONObject()
                                obj.put("author_id_str", authorId)
                                obj.put("page_url", pageName)
                                UmengLogger.getAccessor()
                                    .logTask(SensorsLogConst.Tasks.CHAT, obj)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            presenter.sendPaidMessage(needSend)
                            try {
                                val obj = JSONObject()
                                obj.put("author_id_str", authorId)
                                obj.put("page_url", pageName)
                                UmengLogger.getAccessor()
                                    .logTask(SensorsLogConst.Tasks.CHAT, obj)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The field and send icon are cleared only after a send. A blocked message
                        // keeps its text.
                        findViewById<AppCompatEditText>(R.id.edit_msg).setText("")
                        findViewById<ImageView?>(R.id.send)?.setImageResource(R.drawable.btn_send_nomsg)
                        scrollToBottom()
                    }
                    return@setSingleClickListener
                }
            }
            DebugToast.show("empty msg")
        }

        findViewById<AppCompatEditText>(R.id.edit_msg)?.setOnFocusChangeListener { p0, p1 ->
            if (p1) {
                pauseHeartFly()
            }
        }

        findViewById<AppCompatEditText>(R.id.edit_msg)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                "beforeTextChanged:" + charSequence?.toString()
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                "onTextChanged:" + charSequence?.toString()
                // The send button shows its active image only while the field holds at least one
                // character.
                if ((charSequence?.length ?: 0) > 0) {
                    findViewById<ImageView?>(R.id.send)?.setImageResource(R.drawable.btn_send_msg)
                } else {
                    findViewById<ImageView?>(R.id.send)?.setImageResource(R.drawable.btn_send_nomsg)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        var list = CommonConfig.getIns().getAiQuickReplyLists()

        // The tip row shows only when the quick-reply list is non-null and non-empty.
        findViewById<LinearLayout>(R.id.msg_tip).visibility = if (list == null || list.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.chat_tip_recycler_view)?.let { tipView ->
            tipView.layoutManager = LinearLayoutManager(this@ChatDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter =
                ChatTipAdapter(R.layout.item_chat_tip_layout, CommonConfig.getIns().getAiQuickReplyLists())
            tipView.adapter = adapter

            adapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The reply text is read again from CommonConfig by position. performClick
                    // runs the usual send path, so the paywall rules apply to quick replies too.
                    findViewById<AppCompatEditText>(R.id.edit_msg)
                        .setText(CommonConfig.getIns().getAiQuickReplyLists()[position])
                    findViewById<ImageView?>(R.id.send)?.performClick()
                    findViewById<LinearLayout>(R.id.msg_tip)?.visibility = View.GONE
                    findViewById<RecyclerView>(R.id.chat_tip_recycler_view)?.visibility = View.GONE

                }

            })
        }

        // Tapping the collapsed tip row shows the reply list again.
        findViewById<LinearLayout>(R.id.msg_tip)?.setSingleClickListener {
            findViewById<RecyclerView>(R.id.chat_tip_recycler_view)?.visibility = View.VISIBLE
        }


    }

    /**
     * A copy of the configured gift list. initGifts clears and refills it.
     */
    private val gifts = arrayListOf<GiftModel>()

    override fun openImagePicker() {
        val intent = Intent()
        // Show only images, no videos or anything else
        intent.action = Intent.ACTION_PICK
        intent.type = "image/*"
        startActivityForResult(intent, pickImageRequestCode)
    }

    private var keyboardVisible = false
    override fun onHeightChanged(height: Int, softKeyboardHeight: Int) {
        // Any positive height counts as the keyboard being open. softKeyboardHeight is not used.
        keyboardVisible = height > 0
    }

    override fun onBackPressed() {
        // An open gift panel takes the first back press. Only the next one goes to the normal back
        // handling.
        if (findViewById<ConstraintLayout>(R.id.gift_pan_layout).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.gift_pan_layout).visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful pick with data sends. A null uri becomes the text "null" as the image
        // url.
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri? = data.data
            val needSend = ChatItem()
            needSend.msgType = "image"
            needSend.fromId = "-1"
            val contentModel = ChatContentModel()
            contentModel.setImageUrl(uri.toString())
            contentModel.setType("image")
            val gson = CommonConfig.getIns().getGson()
            val result = gson?.toJson(contentModel)
            needSend.setContentModel(contentModel)
            needSend.content = result
            // Unlike the send button, there is no unlock or VIP check here: anything not free goes
            // to sendPaidMessage.
            val isFree = presenter.isFreeChat()
            if ("real" != chatType) {
                "chatGirl" == chatType
            }

            if (isFree) {
                presenter.sendMessage(needSend)
                try {
                    val obj = JSONObject()
                    obj.put("author_id_str", authorId)
                    obj.put("page_url", pageName)
                    UmengLogger.getAccessor().logTask(SensorsLogConst.Tasks.CHAT, obj)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                presenter.sendPaidMessage(needSend)
                try {
                    val obj = JSONObject()
                    obj.put("author_id_str", authorId)
                    obj.put("page_url", pageName)
                    UmengLogger.getAccessor().logTask(SensorsLogConst.Tasks.CHAT, obj)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == chatImageRequestCode && data != null) {
            val chatItem = data.getSerializableExtra("result") as ChatItem?
            if (chatItem != null) {
                presenter.updateMessage(chatItem)
                findViewById<RecyclerView>(R.id.list)?.adapter?.let {
                    val chatAdapter = it as ChatAdapter
                    chatAdapter.updateMessage(chatItem)
                }
            }
        } else if (requestCode == playVideoRequestCode && resultCode == Activity.RESULT_OK) {
            // initView installs a fresh adapter, so refresh and loadMessages must follow to fill
            // it again.
            initView()
            presenter.setNeedRefresh(true)
            presenter.refresh()
            presenter.loadMessages(chatType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("fuck", "onCreate")
        // The layout is set first, because initView and later calls use findViewById.
        setContentView(R.layout.fragment_chat)

        this.authorId = intent.getStringExtra(AUTHOR_ID_KEY) ?: "0"
        // "0" is both the default and the missing-extra value, so the screen closes before any
        // presenter is made.
        if (this.authorId == "0") {
            DebugToast.show("wrong id")
            finish()
            return
        }
        if (intent.hasExtra(DATA_KEY)) {
            this.girl = intent.getSerializableExtra(DATA_KEY) as Girl?
        }
        if (intent.hasExtra(AGE_KEY)) {
            this.age = intent.getIntExtra(AGE_KEY, 0)
        }
        if (intent.hasExtra(LOCALE_KEY)) {
            this.locale = intent.getStringExtra(LOCALE_KEY) ?: ""
        }
        if (intent.hasExtra(DESC_KEY)) {
            this.desc = intent.getStringExtra(DESC_KEY) ?: ""
        }
        if (intent.hasExtra(NICKNAME_KEY)) {
            this.nickname = intent.getStringExtra(NICKNAME_KEY) ?: ""
        }
        if (intent.hasExtra(ICON_URL_KEY)) {
            this.icon = intent.getStringExtra(ICON_URL_KEY) ?: ""
        }
        if (intent.hasExtra(POSITION_KEY)) {
            this.position = intent.getIntExtra(POSITION_KEY, 0)
        }
        if (intent.hasExtra(TYPE_KEY)) {
            this.chatType = intent.getStringExtra(TYPE_KEY) ?: "mock"
        }
        if (intent.hasExtra(GENDER_KEY)) {
            this.gender = intent.getStringExtra(GENDER_KEY) ?: ""
        }
        if (intent.hasExtra(UDID_KEY)) {
            this.udid = intent.getStringExtra(UDID_KEY) ?: ""
        }

        // The presenter gets copies of authorId, nickname, icon and position, so the extras must
        // be read before this line.
        presenter = ChatPresenterImpl(
            ChatRepository.getInstance(),
            this,
            this.authorId.toString(), nickname, icon, position
        )
        keyboardMonitor = SoftKeyboardPopup(this)
        if (intent.hasExtra(FROM_KEY)) {
            // An extra that is present but null becomes "default", which still counts as non-empty
            // for the back result.
            fromPage = intent.getStringExtra(FROM_KEY) ?: "default"
        }
        if (intent.hasExtra(HELLO) && !intent.getStringExtra(HELLO).isNullOrBlank()) {
            likeText = intent.getStringExtra(HELLO) ?: ""
        }
        // Without a Girl extra, one is built from the separate extras so setGirl and initView
        // always have a value.
        if (girl == null) {
            girl = Girl(this.authorId, icon, nickname, age, locale, desc)
        }

        // The presenter must exist and hold the girl before initView, which reads isTranslateOn
        // and the girl.
        presenter.setGirl(girl!!)
        initView()
        presenter.loadMessages(this.chatType)
        // Mock chats load the author from the presenter. Other types only load the avatar and
        // title from the extras.
        if (chatType == "mock") {
            presenter.loadAuthor()
        } else {
            loadIcon()
        }
        val currentTimes = PrefsHelper.getInstance().getInt(AppPrefs.userCancelPayKey, 0)
        // Example: countForAd 3 and a stored count of 2 gives 3 > 3, so no ad. A stored count of 3
        // gives 4 > 3, so the ad loads.
        if ((currentTimes + 1) > CommonConfig.getIns().countForAd) {
            loadNativeAd()
        }
        initGifts()

    }

    private fun loadNativeAd() {
        val adSwitch = CommonConfig.getIns().getFbAdSwitch()
        // An ad needs a switch with a non-null adsManager and a native ad already cached in
        // CommonConfig.
        if (adSwitch != null && adSwitch.adsManager != null) {
            val ad = CommonConfig.getIns().getNativeAd()
            if (ad != null) {
                showNativeAd(ad)
            }
        }
    }

    private fun pauseHeartFly() {
        isBusy = true
    }

    private fun hideGiftPanel() {
        findViewById<ConstraintLayout>(R.id.gift_pan_layout)?.visibility = View.GONE
    }

    private fun showNativeAd(ad: NativeAd?) {
        adLayout = findViewById(R.id.native_banner_ad_container)
        if (adLayout != null && ad != null) {
            // The cached ad is detached from any views it was registered on before it is bound to
            // this layout.
            ad.unregisterView()
            adLayout!!.visibility = View.VISIBLE
            // Inflated with attachToRoot false and then added by hand, so adView is the banner
            // view itself.
            adView = LayoutInflater.from(this).inflate(R.layout.fb_ad_banner, adLayout, false)
            adLayout!!.addView(adView)
            adChoicesContainer = adView!!.findViewById(R.id.ad_choices_container)
            adChoicesContainer?.let {
                // The container is cleared so only one AdOptionsView sits at index 0.
                it.removeAllViews()
                it.addView(AdOptionsView(this, ad, adLayout), 0)
            }
            val nativeAdIcon: MediaView = adView!!.findViewById(R.id.native_ad_icon)
            val nativeAdTitle: TextView = adView!!.findViewById(R.id.native_ad_title)
            val nativeAdBody: TextView = adView!!.findViewById(R.id.native_ad_body)
            val nativeAdSocialContext: TextView = adView!!.findViewById(R.id.native_ad_social_context)
            val nativeAdCallToAction: Button = adView!!.findViewById(R.id.native_ad_call_to_action)
            adMediaView = adView!!.findViewById(R.id.native_ad_media)
            nativeAdSocialContext.text = ad.adSocialContext
            nativeAdCallToAction.text = ad.adCallToAction
            nativeAdCallToAction.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle.text = ad.advertiserName
            nativeAdBody.text = ad.adBodyText

            // Each character of the config enables a clickable area; 'a' means all of them
            val clickableViews = ArrayList<View>()
            val clickArea = CommonConfig.getIns().getAdClickArea()
            // Example: "bt" adds the button, title and body. "ib" adds the icon and the button.
            // "ba" adds the button, then everything again, then stops. Unknown characters are
            // skipped, and an empty setting leaves nothing clickable.
            for (c in clickArea) {
                when (c) {
                    'a' -> {
                        clickableViews.add(nativeAdCallToAction)
                        clickableViews.add(nativeAdTitle)
                        clickableViews.add(nativeAdIcon)
                        clickableViews.add(nativeAdBody)
                        adMediaView?.let { clickableViews.add(it) }
                    }
                    'b' -> clickableViews.add(nativeAdCallToAction)
                    'i' -> clickableViews.add(nativeAdIcon)
                    't' -> {
                        clickableViews.add(nativeAdTitle)
                        clickableViews.add(nativeAdBody)
                    }
                }
                if (c == 'a') {
                    break
                }
            }
            ad.registerViewForInteraction(adLayout, nativeAdIcon, clickableViews)
        }
    }

    private fun initGifts() {
        gifts.clear()
        gifts.addAll(ArrayList(CommonConfig.getIns().getGiftList()))
        // Four columns, with a GridSpaceDecoration of 2 added on each call; onCreate calls this
        // once.
        findViewById<RecyclerView>(R.id.gift_list)?.layoutManager =
            GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.gift_list)?.adapter =
            GiftAdapter(gifts, object : GiftAdapter.OnGiftClickListener {
                override fun onGiftClick(gift: GiftModel) {
                    sendGift(gift)
                }
            })
        findViewById<RecyclerView>(R.id.gift_list)?.addItemDecoration(GridSpaceDecoration(this, 2))
        // A snapshot of the coin count. showGiftPanel and refreshCoins update it later.
        findViewById<AppCompatTextView>(R.id.coin_num)?.text = CommonConfig.getIns().getCoins().toString()
        findViewById<AppCompatTextView>(R.id.recharge)?.setSingleClickListener {
            try {
                val obj = JSONObject()
                obj.put(LogConst.Parameter.getRowId(), "recharge")
                obj.put(LogConst.Parameter.getRowType(), "BUTTON")
                obj.put(LogConst.Parameter.getAction(), "OPEN")
                obj.put("author_id_str", girl?.authorId)
                obj.put("page_url", "Dialogue")
                obj.put("page_url_parameter", authorId)
                UmengLogger.getAccessor().logEvent(obj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(this, AddActivity::class.java))
        }
    }

    /**
     * Same avatar rules as initView, but for any ImageView; the chat adapter asks for it through
     * the icon callback. Each branch returns as soon as it has loaded.
     */
    fun loadIconInto(view: ImageView) {
        if (girl != null && girl?.avatarList?.isNotEmpty() == true) {
            if ("real" == chatType) {
                if (icon.isBlank()) {
                    Glide.with(AppContextHolder.getContext()!!)
                        .load(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(CircleCrop())
                        .into(view)
                    return
                }
                Glide.with(AppContextHolder.getContext()!!)
                    .load(icon)
                    .error(R.drawable.default_icon)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(CircleCrop())
                    .into(view)
                return
            }
            if (girl?.avatarList?.isNotEmpty() == true) {
                ImageUrlCache.getAccessor().loadAvatar(
                    girl?.avatarList?.get(0)?.url ?: icon, authorId, girl?.avatarList,
                    view,
                    RequestOptions()
                        .error(R.drawable.error)
                        .skipMemoryCache(false)
                        .transform(CircleCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL),
                    DrawableTransitionOptions.withCrossFade()
                )
                return
            }
            if (icon.isNotBlank()) {
                Glide.with(AppContextHolder.getContext()!!)
                    .load(icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .transform(CircleCrop())
                    .into(view)
                return
            }
            Glide.with(AppContextHolder.getContext()!!)
                .load(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .transform(CircleCrop())
                .into(view)
            return
        }
        Glide.with(AppContextHolder.getContext()!!)
            .load(R.drawable.default_icon)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transform(CircleCrop())
            .error(R.drawable.default_icon)
            .into(view)
    }

    /**
     * Called from onCreate for non-mock chats, after initView, so its load replaces the icon
     * initView started. "chatGirl" tries the first avatar and falls back to the icon url.
     */
    private fun loadIcon() {
        if ("real" == chatType) {
            if (icon.isBlank()) {
                Glide.with(AppContextHolder.getContext()!!)
                    .load(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(CircleCrop())
                    .into(findViewById<ImageView>(R.id.icon))
            } else {
                Glide.with(AppContextHolder.getContext()!!)
                    .load(icon)
                    .error(R.drawable.default_icon)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(CircleCrop())
                    .into(findViewById<ImageView>(R.id.icon))
            }
        } else if ("chatGirl" == chatType) {
            ImageUrlCache.getAccessor().loadAvatar(
                girl?.avatarList?.firstOrNull()?.url ?: icon, authorId, girl?.avatarList,
                findViewById(R.id.icon),
                RequestOptions()
                    .error(R.drawable.error)
                    .skipMemoryCache(false)
                    .transform(CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL),
                DrawableTransitionOptions.withCrossFade()
            )
        } else {
            if (icon.isNotBlank()) {
                Glide.with(AppContextHolder.getContext()!!)
                    .load(icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .transform(CircleCrop())
                    .into(findViewById<ImageView>(R.id.icon))
            } else {
                Glide.with(AppContextHolder.getContext()!!)
                    .load(R.drawable.default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .transform(CircleCrop())
                    .into(findViewById<ImageView>(R.id.icon))
            }
        }
        // The title comes from the nickname extra, not from the girl.
        findViewById<TextView>(R.id.title_top)?.text = nickname
    }

    // Ten quick taps on the title (at most 500 ms apart) switch on debug mode
    private fun onTitleClick() {
        val now = System.currentTimeMillis()
        val times = clickTimes
        // A zeroed slot 0 means a fresh array, so this tap starts a new run.
        if (times[0] == 0L) {
            times[0] = now
            tapCount = 1
        } else {
            val count = tapCount
            // Example: taps at 0, 300 and 700 ms make a run of three. A tap at 1300 ms is 600 ms
            // after the last one, so the run restarts at 1.
            if (now - times[count - 1] > 500) {
                clickTimes = LongArray(10)
                clickTimes[0] = now
                tapCount = 1
            } else {
                // At most ten slots are written: slot 9 is the tenth tap, and the check below then
                // resets the array.
                times[count] = now
                tapCount = count + 1
                if (tapCount == 10) {
                    DebugToast.show("success")
                    // The new zeroed array makes the next tap start a fresh run, even though
                    // tapCount still reads 10.
                    clickTimes = LongArray(10)
                    // Debug mode is stored in prefs, and the device id plus the stored user info
                    // go to the clipboard.
                    PrefsHelper.getInstance().putBoolean(AppPrefs.DebugKeys.debugModeKey, true, true)
                    SystemUtil.copyToClipboard(
                        DeviceIdHolder.getDeviceId() + "\n"
                                + PrefsHelper.getInstance().getString(AppPrefs.UserKeys.infoKey),
                        this
                    )
                }
            }
        }
    }

    private fun showGiftPanel() {
        try {
            val obj = JSONObject()
            obj.put(LogConst.Parameter.getRowType(), "BUTTON")
            obj.put(LogConst.Parameter.getRowId(), "gift")
            obj.put(LogConst.Parameter.getAction(), "REDIRECT")
            obj.put("page_url", "Dialogue")
            obj.put("author_id_str", authorId)
            UmengLogger.getAccessor().logEvent(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sets isBusy for good, and the coin count is refreshed before the panel shows.
        isBusy = true
        findViewById<AppCompatTextView>(R.id.coin_num)?.text = CommonConfig.getIns().getCoins().toString()
        findViewById<ConstraintLayout>(R.id.gift_pan_layout)?.visibility = View.VISIBLE
        hideKeyboard()
    }

    private fun scrollToBottom() {
        if (findViewById<RecyclerView>(R.id.list)?.adapter != null) {
            val chatAdapter = findViewById<RecyclerView>(R.id.list).adapter as? ChatAdapter
            // Nothing scrolls when the list is empty or its adapter is not a ChatAdapter.
            val count = chatAdapter?.itemCount ?: 0
            if (count > 0) {
                findViewById<RecyclerView>(R.id.list)?.smoothScrollToPosition(count - 1)
            }
        }
    }

    private fun sendGift(model: GiftModel) {
        // Example: a gift costing 50 with 49 coins opens AddActivity instead. The event below is
        // logged in both cases.
        if (CommonConfig.getIns().getCoins() >= model.coins) {
            presenter.sendGift(model)
        } else {
            startActivity(Intent(this, AddActivity::class.java))
        }
        try {
            val obj = JSONObject()
            obj.put(LogConst.Parameter.getRowId(), model.name)
            obj.put(LogConst.Parameter.getRowType(), "CARD")
            obj.put(LogConst.Parameter.getAction(), "OPEN")
            obj.put("author_id_str", girl?.authorId)
            obj.put("page_url", "Dialogue")
            obj.put("library", "fail")
            obj.put("page_url_parameter", authorId)
            UmengLogger.getAccessor().logEvent(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setAdView(view: View?) {
        adView = view
    }

    companion object {

        /**
         * Extra names this screen reads in onCreate. The other names below resolve to the same
         * strings.
         */
        val AUTHOR_ID_KEY = "param1"
        val NICKNAME_KEY = "param2"
        val ICON_URL_KEY = "param3"
        val POSITION_KEY = "param10"
        val FROM_KEY = "from"
        val DATA_KEY = "data"
        val AGE_KEY = "age"
        val LOCALE_KEY = "locale"
        val DESC_KEY = "desc"
        val TYPE_KEY = "type"
        val GENDER_KEY = "gender"
        val UDID_KEY = "udid"
        val HELLO = "like"

        // The same keys under the names other screens use.
        val AUTHOR_ID = AUTHOR_ID_KEY
        val NICKNAME = NICKNAME_KEY
        val AVATAR_URL = ICON_URL_KEY
        val AVATAR = ICON_URL_KEY
        val TYPE = TYPE_KEY
        val GENDER = GENDER_KEY
        val GIRL_ID = UDID_KEY
        val TARGET_ID = UDID_KEY
        val GIRL = DATA_KEY
        val FROM = FROM_KEY
        fun getAuthorIdKey() = AUTHOR_ID_KEY
        fun getNicknameKey() = NICKNAME_KEY
        fun getAvatarKey() = ICON_URL_KEY
        fun getGirlKey() = DATA_KEY
        fun getAuthorTypeKey() = TYPE_KEY
        fun getGenderKey() = GENDER_KEY
    }

    /** The extra keys as the chat list, the like lists and the banners name them. */
    object KEYS {
        /**
         * JvmStatic lets Java callers use these as static methods. Several names map to one
         * string, for example chatIdKey to POSITION_KEY and getLibraryKey to TYPE_KEY.
         */
        @JvmStatic val authorIdKey get() = AUTHOR_ID_KEY
        @JvmStatic val nicknameKey get() = NICKNAME_KEY
        @JvmStatic val avatarKey get() = ICON_URL_KEY
        @JvmStatic val typeKey get() = TYPE_KEY
        @JvmStatic val genderKey get() = GENDER_KEY
        @JvmStatic val udidKey get() = UDID_KEY
        @JvmStatic val girlKey get() = DATA_KEY
        fun userIdKey() = AUTHOR_ID_KEY
        fun nicknameKey() = NICKNAME_KEY
        fun avatarKey() = ICON_URL_KEY
        fun localeKey() = LOCALE_KEY
        fun ageKey() = AGE_KEY
        fun descriptionKey() = DESC_KEY
        fun sourceKey() = FROM_KEY
        fun chatIdKey() = POSITION_KEY
        fun userTypeKey() = TYPE_KEY
        fun genderKey() = GENDER_KEY
        fun targetIdKey() = UDID_KEY
        @JvmStatic fun getUserIdKey() = AUTHOR_ID_KEY
        @JvmStatic fun getChatIdKey() = POSITION_KEY
        @JvmStatic fun getLibraryKey() = TYPE_KEY
        @JvmStatic fun getAgeKey() = AGE_KEY
        @JvmStatic fun getDescKey() = DESC_KEY
        @JvmStatic fun getLocaleKey() = LOCALE_KEY
    }

    /** After an unlock (photo or card) the message shows unlocked and is stored so. */
    override fun onMessageSent(message: ChatItem) {
        presenter.replaceMessage(authorId, message)
    }

    override fun showNewMessage(message: ChatItem) {
        (findViewById<RecyclerView>(R.id.list)?.adapter as ChatAdapter?)?.let {
            it.addMessage(message)
            runOnUiThread(ScrollToLastItemRunnable(it, this, message))
        }
    }

    override fun showHistory(history: java.util.ArrayList<ChatItem>) {
        findViewById<RecyclerView>(R.id.list)?.adapter?.let {
            // Filling the list and scrolling to the latest item both happen inside
            // ScrollToLatestRunnable on the UI thread.
            runOnUiThread(ScrollToLatestRunnable(it, this, history))
        }
    }

    override fun notifyListChanged() {
        // Redraws every row without changing the data.
        findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()
    }

    override fun addMessage(msg: ChatItem) {
        if (findViewById<RecyclerView>(R.id.list)?.adapter != null) {
            val chatAdapter = findViewById<RecyclerView>(R.id.list).adapter as ChatAdapter
            chatAdapter.addMessage(msg)

            runOnUiThread(Runnable {
                // The item is added right away, and the scroll is queued after it on the UI
                // thread.
                scrollToBottom()
            })
        }
    }

    override fun replaceMessages(itemList: MutableList<ChatItem>, needRefresh: Boolean) {
        // When a refresh is needed, itemList is dropped and all messages are reloaded for the
        // current chatType.
        if (needRefresh) {
            DebugToast.showDebug("need arrange again")
            presenter.loadMessages(chatType)
        } else {
            findViewById<RecyclerView>(R.id.list)?.adapter?.let { adapter ->
                val chatAdapter = adapter as ChatAdapter
                runOnUiThread(ApplyListAndScrollRunnable(chatAdapter, this, itemList))
            }
        }
        Log.e("11", "replaceMsg")
    }

    override fun insertHistory(historyList: java.util.ArrayList<ChatItem>) {
        Log.e("11", "insertList")
        findViewById<RecyclerView>(R.id.list)?.adapter?.let { adapter ->
            val chatAdapter = adapter as ChatAdapter
            runOnUiThread(Runnable {
                // Older history goes in at index 0 on the UI thread, with no scroll, so the
                // reader's position is kept.
                chatAdapter.insertList(0, historyList)
            })
        }
    }

    override fun insertLatestMsg(data: MutableList<ChatItem>, needRefresh: Boolean) {
        // Same reload rule as replaceMessages. Otherwise the items go to
        // DelayedAddMessagesRunnable.
        if (needRefresh) {
            DebugToast.showDebug("need arrange again")
            presenter.loadMessages(chatType)
        } else {
            findViewById<RecyclerView>(R.id.list)?.adapter?.let { adapter ->
                val chatAdapter = adapter as ChatAdapter
                runOnUiThread(DelayedAddMessagesRunnable(chatAdapter, this, data))
            }
        }

        Log.e("11", "insertLatestMsg")
    }

    override fun appendLatestMsg(data: MutableList<ChatItem>, needRefresh: Boolean) {

        // Same reload rule, but the items are applied through SetMessagesRunnable.
        if (needRefresh) {
            DebugToast.showDebug("need arrange again")
            presenter.loadMessages(chatType)
        } else {
            findViewById<RecyclerView>(R.id.list)?.adapter?.let { adapter ->
                val chatAdapter = adapter as ChatAdapter
                runOnUiThread(SetMessagesRunnable(chatAdapter, this, data))
            }
        }
        Log.e("11", "insertLatestMsg")
    }

    override fun showWhatsapp(response: WhatsAppResponse) {
        val data = response.data
        // A number is shown only in non-real chats. A blank number, or a real chat, hides the area
        // and shows the toast.
        if (!data.isNullOrBlank() && chatType != "real") {
            findViewById<FrameLayout>(R.id.whatsapp_lay)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.whatapp_need_coin)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.whatapp_account_layout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.whatapp_account)?.text = response.data.toString()
            findViewById<LinearLayout>(R.id.whatapp_account_layout)?.setSingleClickListener(clickListener = EmptyLinearLayoutAction)
            // Records the unlock in CommonConfig under "coinsPerWhatsapp" for this author.
            CommonConfig.getIns().setUnlocked("coinsPerWhatsapp", authorId.toString())
        } else {
            DebugToast.show("The girl hasn't update her whatsapp")
            findViewById<FrameLayout>(R.id.whatsapp_lay)?.visibility = View.GONE
        }
    }

    override fun onGiftSent(gift: GiftModel) {
    }

    override fun refreshCoins() {
        // Posting to the view runs the update on the UI thread, whichever thread the presenter
        // called from.
        findViewById<AppCompatTextView>(R.id.coin_num)?.post {
            findViewById<AppCompatTextView?>(R.id.coin_num)?.text = CommonConfig.getIns().getCoins().toString()
        }
    }


    /**
     * -1 means no free-message count is tracked.
     */
    private var remainingTime = -1

    @Subscribe(tags = [Tag("REMAIN_MSG_TIME")], thread = EventThread.MAIN_THREAD)
    fun updateMsgTimes(content: String) {
        // content must be an integer, or toInt throws. While a count is tracked, a higher count is
        // ignored. Example: with 3 stored, "5" is dropped and "2" updates the hint.
        if (content.toInt() > this@ChatDetailActivity.remainingTime && this@ChatDetailActivity.remainingTime != -1) {
            return
        }
        if (content.toInt() > 0) {

            findViewById<TextView>(R.id.limit_msg).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.edit_msg).setHint(
                getString(
                    R.string.chat_message_free_remain_time,
                    content
                )
            )
            remainingTime = content.toInt()

        } else if (content.toInt() < 0) {

            findViewById<TextView>(R.id.limit_msg).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.edit_msg).setHint("")

            remainingTime = -1
        } else if (content.toInt() == 0) {
            if (!presenter.isChatUnlocked()) {

                findViewById<TextView>(R.id.limit_msg).visibility = View.VISIBLE

                findViewById<TextView>(R.id.limit_msg).text =
                    getString(R.string.chat_message_free_remain_time_is_over)
            } else {
                findViewById<TextView>(R.id.limit_msg).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.edit_msg).setHint("")
            }
            remainingTime = -1
        }
    }

    @Subscribe(tags = [Tag("REMAIN_MSG_TIME_TIP")], thread = EventThread.MAIN_THREAD)
    fun updateMsgTimesTip(tip: String) {
        // The tip text replaces the limit bar's text only while the chat is locked.
        if (!presenter.isChatUnlocked()) {

            findViewById<TextView>(R.id.limit_msg).visibility = View.VISIBLE

            findViewById<TextView>(R.id.limit_msg).text =
                tip
        }
    }

    @Subscribe(tags = [Tag("UPDATE_TASK")], thread = EventThread.MAIN_THREAD)
    fun updateCoins(ignore: String) {
        // The event content is ignored. The limit bar shows once a locked chat has no free
        // messages left.
        if (!presenter.isChatUnlocked() && presenter.getRemainTimes() == 0) {
            findViewById<TextView>(R.id.limit_msg).visibility = View.VISIBLE
            findViewById<TextView>(R.id.limit_msg).text =
                getString(R.string.chat_message_free_remain_time_is_over)
        }
    }

    @Subscribe(tags = [Tag("SPECIAL_UPDATE")], thread = EventThread.MAIN_THREAD)
    fun openBuyCountDown(content: String) {
        // Only the activity in front opens the countdown or coin-out popups.
        if (this@ChatDetailActivity.isTopActivity()) {
            this@ChatDetailActivity.showBuyCountDown()
        }
    }

    @Subscribe(tags = [Tag("COIN_OUT_POP")], thread = EventThread.MAIN_THREAD)
    fun openCoinFinishPop(content: String) {
        if (this@ChatDetailActivity.isTopActivity()) {
            showCoinOutPop()
        }
    }

    @Subscribe(tags = [Tag("NEW_MESSAGE_AUTHOR_ID")], thread = EventThread.MAIN_THREAD)
    fun update(content: String) {
        if (content.trim().length > 0) {
            try {
                // Content has the form "authorId_message". Example: "123_abc" on author 123 passes
                // "abc". "123_a_b" splits into three parts and is ignored. Errors are swallowed.
                val split = content.split("_")
                if (split.isNotEmpty() && split.size == 2) {
                    if (split[0].isNotBlank() && split[0] == authorId.toString()) {
                        presenter.onNewMessage(split[1])
                    }
                }
            } catch (e: Throwable) {
            }
        }

    }

    @Subscribe(tags = [Tag("LIKE_GIRL")], thread = EventThread.MAIN_THREAD)
    fun likeSuccess(content: String) {
        // The like flag is set on the held girl, so the author detail bundle passes liked true.
        girl?.liked = true
        DebugToast.show("Like her success")
    }

    @Subscribe(tags = [Tag("LOAD_LATEST_MSG")], thread = EventThread.MAIN_THREAD)
    fun loadMsg(content: String) {
        presenter.loadLatestMessages()
    }


    override fun updateMessage(msg: ChatItem) {

        // The presenter is updated first and then the visible row.
        presenter.updateMessage(msg)
        findViewById<RecyclerView>(R.id.list)?.adapter?.let {
            val chatAdapter = it as ChatAdapter
            chatAdapter.updateMessage(msg)
        }
    }


    /**
     * Taken from UDID_KEY. It is preferred for reports, and falls back to authorId for the video
     * and author screens when empty.
     */
    var udid = ""
        private set


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the girl is added to the saved state, under DATA_KEY.
        outState.putSerializable(DATA_KEY, girl)
        Log.e("fuck", "onSaveInstanceState-1")
    }

    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle?
    ) {
        super.onSaveInstanceState(outState, outPersistentState)
        Log.e("fuck", "onSaveInstanceState-2")
    }

    override fun onDestroy() {
        super.onDestroy()
        buyPopup?.dismiss() // left open, it would keep every later buy popup from opening
        // The heart layout and the keyboard popup are released with the activity.
        findViewById<MagicFlyLinearLayout>(R.id.fly_layout)?.release()
        keyboardMonitor?.dismissPopup()
    }

    override fun onPause() {
        super.onPause()
        Log.e("fuck", "onPause")
        // Setting the chat position to -1 marks that no chat screen is in front.
        CommonConfig.getIns().setChatPosition(-1)
        // With the listener cleared, keyboardVisible keeps its last value until onResume attaches
        // it again.
        keyboardMonitor?.setListener(null)
    }

    override fun onResume() {
        super.onResume()

        keyboardMonitor?.setListener(this)

        Log.e("fuck", "onResume")
        try {
            val obj = JSONObject()
            obj.put("author_id_str", authorId)
            obj.put("page_url", pageName)
            // A page view is logged on each resume. The presenter refreshes and the heart setup
            // runs again after one second.
            UmengLogger.getAccessor().logPageShow(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        presenter.refresh()
        scheduleHeartAnimation()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The keyboard monitor popup is shown again each time the window regains focus.
            keyboardMonitor?.showAtAnchor()
        }
    }

    @Subscribe(tags = [Tag("HIDE_POPUP")], thread = EventThread.MAIN_THREAD)
    fun hidePop(content: String) {
    }

}
