/*
 * Drives an author profile screen as the view half of the AuthorView and AuthorPresenter pair.
 * onCreate builds the presenter, gives it the Girl from the arguments and copies the other
 * arguments into fields. onViewCreated wires the views from those fields and then asks the
 * presenter to load the author, or to load a chat girl by udid. The overridden AuthorView
 * callbacks (showProfile, showVideos, updateGirl, showWhatsapp, showLiked) rebuild the views from
 * presenter.getGirl(). Paid actions store buyReason before a pay dialog opens, and
 * onActionSelected reads it to pick the follow-up request; onResume counts visits toward a native
 * ad that closes itself after a countdown.
 */
package com.example.other.author

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.cache.ImageUrlCache
import com.example.config.AnimatorUtils
import com.example.config.AppContextHolder
import com.example.config.AuthorImageLoadListener
import com.example.config.CommonConfig
import com.example.config.CoverUrlModel
import com.example.config.DebugToast
import com.example.config.DeviceIdHolder
import com.example.config.PrefsHelper
import com.example.config.RegionFlags
import com.example.config.SystemUtil
import com.example.config.ThreadUtils
import com.example.config.base.PayCallback
import com.example.config.base.fragment.BasePayFragment
import com.example.config.config.AppPrefs
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.model.Girl
import com.example.config.model.PlayVideos
import com.example.config.model.Tag
import com.example.config.model.Video
import com.example.config.model.WhatsAppResponse
import com.example.config.model.gift.GiftInfo
import com.example.config.setSingleClickListener
import com.example.config.view.GridSpaceDecoration
import com.example.other.R
import com.example.other.chat.detail.ChatDetailActivity
import com.example.other.newplay.play.PlayActivityNew
import com.example.other.newplay.play.PlayBundleKeys
import com.example.other.play.PlayVideoNewActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import java.io.IOException
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject

/**
 * Profile screen for one author: header, voice clip, gifts, videos, the WhatsApp unlock and a
 * native ad. It is the view side of AuthorView, and the presenter is created in onCreate.
 */
class AuthorFragment : BasePayFragment(), AuthorView {
    /**
     * Bundle keys shared with callers. The values are private, so callers build the argument
     * Bundle through the getters, such as getIdKey() and getNameKey(), and then pass it to
     * newInstance.
     */
    companion object ArgKeys {
        private val argDataKey = "arg_data"
        private val argFromKey = "arg_from"
        /**
         * fromMatchKey and fromSpinKey are not Bundle keys. They are values compared with the
         * string stored under argFromKey, and setupListeners and showProfile branch on them.
         */
        private val fromMatchKey = "from_match"
        private val fromSpinKey = "from_spin"
        private val argAuthorIdKey = "arg_author_id"
        private val argAuthorNameKey = "ARG_AUTHOR_NAME"
        private val argAuthorAvatorKey = "arg_author_avator"
        private val argAuthorTypeKey = "ARG_AUTHOR_TYPE"
        private val argVideoIdKey = "ARG_VIDEO_ID"
        private val argAuthorUdidKey = "ARG_AUTHOR_UDID"
        private val argAuthorAgeKey = "ARG_AUTHOR_AGE"
        private val argAuthorLikedKey = "ARG_AUTHOR_LIKED"
        private val unlockWhatsappNumKey = "unLockWhatsappNum"
        /**
         * Also sent as page_url in every analytics event this fragment logs, and it equals the
         * value returned by getPageName.
         */
        private val authorPageKey = "author"

        fun getDataKey(): String = argDataKey

        fun getSpinKey(): String = fromSpinKey

        fun getFromKey(): String = argFromKey

        fun getMatchKey(): String = fromMatchKey

        fun getPageKey(): String = authorPageKey

        fun getIdKey(): String = argAuthorIdKey

        fun getNameKey(): String = argAuthorNameKey

        fun getAvatorKey(): String = argAuthorAvatorKey

        fun getVideoIdKey(): String = argVideoIdKey

        fun getUdidKey(): String = argAuthorUdidKey

        fun getUnlockKey(): String = unlockWhatsappNumKey

        fun getAgeKey(): String = argAuthorAgeKey

        fun getLikedKey(): String = argAuthorLikedKey

        fun getTypeKey(): String = argAuthorTypeKey

        /**
         * The Bundle becomes the fragment's arguments. onCreate later hands a Girl stored under
         * getDataKey() to the presenter, and readArguments copies the rest into fields.
         */
        fun newInstance(bundle: Bundle): AuthorFragment {
            val self = AuthorFragment()
            self.arguments = bundle
            return self
        }
    }

    /**
     * Replaced with a new MediaPlayer on each voice tap in showProfile and released in onStop.
     */
    private var voicePlayer: MediaPlayer?
    private var liked: Boolean
    /**
     * Set when the thumb image fails to load. showProfile then retries loadThumb once the girl's
     * avatar list is available.
     */
    private var imageLoadFailed: Boolean
    /**
     * The same list instance is given to every VideoAdapter and wrapped in PlayVideos for the
     * player. The visibility checks in showVideos and showNoVideos read this list.
     */
    private val videos: ArrayList<Video>
    /**
     * Kept as one instance. setupGiftList refills it in place and hands it to each new
     * GiftAdapter.
     */
    private val giftList: ArrayList<GiftInfo.GiftInfoBean.GiftInfoListBean>
    private var avatarUrl: String
    private var nickname: String
    /**
     * Stays "0" unless the arguments contain the video id key, and it is sent with every
     * loadAuthor call.
     */
    private var videoId: String
    private var fromSource: String
    /**
     * "-1" marks an unknown author, and onViewCreated then falls back to the girl's id.
     * showProfile overwrites it with the girl's udid for the "chatGirl" type and with her author
     * id otherwise.
     */
    private var authorId: String?
    private var authorUdid: String
    /**
     * When non-blank, updateGirl shows this number and ignores the girl's own WhatsApp fields.
     */
    private var unlockWhatsappNum: String
    private var authorType: String
    /**
     * Any value other than blank or "0" overrides the girl's age in showProfile.
     */
    private var age: String
    /**
     * Drives the ad close countdown. startAdCountdown cancels any running timer before it starts a
     * new one, and onDestroyView cancels it as well.
     */
    private var adTimer: CountDownTimer?
    private var nativeAdLayout: NativeAdLayout?
    private var landAdView: View?
    private var adChoicesContainer: LinearLayout?
    private var nativeAdMediaView: MediaView?
    private var viewDestroyed: Boolean
    /**
     * Timestamps of the current tap streak, one slot per tap. The ten slots match the ten taps
     * handleSecretTap needs, and tapCount is the number of filled slots.
     */
    private var tapTimes: LongArray
    private var tapCount: Int
    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: AuthorPresenter

    /**
     * Defaults used when arguments are missing. authorId "-1" and age "0" are the values checked
     * later in onViewCreated and showProfile.
     */
    init {
        this.voicePlayer = MediaPlayer()
        this.imageLoadFailed = false
        this.videos = ArrayList()
        this.giftList = ArrayList()
        this.avatarUrl = ""
        this.nickname = ""
        this.videoId = "0"
        this.fromSource = ""
        this.authorId = "-1"
        this.authorUdid = ""
        this.unlockWhatsappNum = ""
        this.authorType = ""
        this.age = "0"
        this.adTimer = null
        this.nativeAdLayout = null
        this.landAdView = null
        this.adChoicesContainer = null
        this.nativeAdMediaView = null
        this.viewDestroyed = false
        this.tapTimes = LongArray(10)
        this.tapCount = 0
        this.liked = false
    }

    /**
     * Called from showProfile with the girl's gift info, and a null bean leaves the list empty.
     * Each call installs a new horizontal layout manager and a new GiftAdapter. The spacing
     * decoration is added only when none is present, so repeated profile refreshes do not stack
     * the spacing.
     */
    private fun setupGiftList(giftInfoBean: GiftInfo.GiftInfoBean?) {
        this.giftList.clear()
        this.giftList.addAll(
            ArrayList(giftInfoBean?.getGiftInfoList() ?: ArrayList<GiftInfo.GiftInfoBean.GiftInfoListBean>())
        )
        val giftRecycler = getView()?.findViewById<RecyclerView?>(R.id.gift_list)
        if (giftRecycler != null) {
            giftRecycler.setLayoutManager(
                LinearLayoutManager(
                    this.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
        }
        val giftRecycler2 = getView()?.findViewById<RecyclerView?>(R.id.gift_list)
        if (giftRecycler2 != null) {
            giftRecycler2.setAdapter(GiftAdapter(this.giftList, object : GiftAdapter.GiftClickListener {
                override fun onGiftClicked(gift: GiftInfo.GiftInfoBean.GiftInfoListBean) {
                }
            }))
        }
        val giftRecycler3 = getView()?.findViewById<RecyclerView?>(R.id.gift_list)
        if (giftRecycler3 != null && giftRecycler3.itemDecorationCount == 0) {
            giftRecycler3.addItemDecoration(GridSpaceDecoration(this.context, 0))
        }
    }

    /**
     * Pushes the girl into the existing VideoAdapter, for example after updateUnlock clears her
     * locked flag. Without an adapter nothing happens, and only setupVideoList or showVideos
     * create one.
     */
    public override fun showUnlocked(girl: Girl) {
        if (getView()?.findViewById<View?>(R.id.list) != null) {
            val list = getView()?.findViewById<RecyclerView>(R.id.list)!!
            if (list.getAdapter() != null) {
                val videoAdapter = getView()?.findViewById<RecyclerView>(R.id.list)!!
                (videoAdapter.getAdapter() as VideoAdapter).setGirl(girl)
            }
        }
    }

    /**
     * Requires presenter.getGirl() to be non-null because of the !!. showProfile calls this only
     * after its null check. Each call replaces the adapter.
     */
    private fun setupVideoList() {
        val videoRecycler = getView()?.findViewById<RecyclerView?>(R.id.list)
        if (videoRecycler != null) {
            videoRecycler.setAdapter(
                VideoAdapter(
                    this.videos,
                    this.presenter.getGirl()!!, object : VideoAdapter.VideoActionListener {
                        // A picture tap opens the player directly. A video tap goes through the
                        // presenter first and is then logged.
                        override fun onPictureClicked(video: Video, index: Int) {
                            openVideoPlayer(video, index)
                        }

                        override fun onVideoClicked(video: Video, index: Int) {
                            this@AuthorFragment.presenter.playVideo(video, index)
                            val logJson = JSONObject()
                            try {
                                logJson.put(LogConst.getTypeKey(), "CARD")
                                logJson.put(LogConst.getActionKey(), "REDIRECT")
                                logJson.put("video_id", video.id)
                                logJson.put("page_url", authorPageKey)
                                // Collects each tag name in order. A null or empty tag list logs
                                // an empty array.
                                val tagList = JSONArray()
                                if (video.tagList != null && video.tagList.size > 0) {
                                    var i = 0
                                    val size = video.tagList.size
                                    while (i < size) {
                                        tagList.put((video.tagList.get(i) as Tag).name)
                                        i++
                                    }
                                }
                                logJson.put("tag_name", tagList)
                                logJson.put("card_type", "video_card")
                                UmengLogger.getInstance().logClick(logJson)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    })
            )
        }
    }

    public override fun showToast(message: String) {
        DebugToast.showToast(message)
    }

    /**
     * Loads the girl's first avatar into the thumb view. It falls back to avatarUrl when there is
     * no girl, no avatar list or no first URL. It runs again after the first thumb load fails,
     * either 100 ms later from the load listener or from showProfile when imageLoadFailed is set.
     */
    private fun loadThumb() {
        if (getView()?.findViewById<View?>(R.id.thumb) != null) {
            ImageUrlCache.getInstance().loadAvatar(
                this.presenter.getGirl()?.getAvatarList()?.get(0)?.getUrl() ?: this.avatarUrl,
                this.presenter.getGirl()?.getAuthorId(),
                this.presenter.getGirl()?.getAvatarList(),
                getView()?.findViewById<ImageView>(R.id.thumb)!!,
                RequestOptions().error(R.drawable.error).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA),
                DrawableTransitionOptions()
            )
        }
    }

    /**
     * Stores reason in buyReason before the dialog opens, so onActionSelected can later pick the
     * request from it. errCode is passed through to showPayDialog. isVideoChat only chooses the
     * video call wording, and both callers shown pass false.
     */
    private fun showPayPopup(reason: String, errCode: Int, isVideoChat: Boolean) {
        buyReason = reason
        if (isVideoChat) {
            showPayDialog(
                errCode,
                0,
                "Video Call (" + CommonConfig.getInstance().getVideoChatCost() + " coins/min)",
                "",
                "",
                "author_video_call",
                this.authorId ?: "-1",
                ImageUrlCache.getInstance().resolveUrl(this.authorId ?: "0", this.avatarUrl),
                "",
                "Buy more coins or vip to get her whatsapp~",
                0
            )
        } else {
            showPayDialog(
                errCode,
                0,
                "Get Whatsapp (" + CommonConfig.getInstance().getWhatsappCost() + " coins)",
                "Get more coins to get her Whatsapp number",
                "Get Whatsapp (" + CommonConfig.getInstance().getWhatsappCost() + " coins)",
                "unlock_whatsapp",
                this.authorId ?: "-1",
                ImageUrlCache.getInstance().resolveUrl(this.authorId ?: "0", this.avatarUrl),
                "",
                "Buy more coins or vip to get her whatsapp~",
                0
            )
        }
    }

    /**
     * Sends the whole videos list plus the tapped index, so the player starts at that item with
     * the rest available. locked is false when no girl is loaded. Nothing happens while the
     * fragment has no context.
     */
    private fun openVideoPlayer(video: Video, index: Int) {
        if (getContext() != null) {
            val args = Bundle()
            val playlist = PlayVideos(this.videos)
            args.putSerializable(PlayBundleKeys.videosKey(), playlist)
            args.putSerializable(PlayBundleKeys.girlKey(), this.presenter.getGirl())
            args.putBoolean(
                PlayBundleKeys.lockedKey(),
                if (this.presenter.getGirl() != null) this.presenter.getGirl()!!
                    .getLocked() else false
            )
            args.putInt(PlayBundleKeys.indexKey(), index)
            args.putString(PlayBundleKeys.authorIdKey(), this.authorId)
            args.putString(PlayBundleKeys.authorTypeKey(), this.authorType)
            val intent = Intent(getContext(), PlayActivityNew::class.java)
            intent.putExtras(args)
            startActivity(intent)
        }
    }

    /**
     * Used by the message listener from setupListeners. showProfile later replaces that listener
     * with one that builds the same extras but takes the fragment's authorId instead of the
     * girl's. Gender is added only for the "chatGirl" and "mock" types.
     */
    private fun openChat(girl: Girl) {
        val intent = Intent(getContext(), ChatDetailActivity::class.java)
        val extras = Bundle()
        extras.putString(ChatDetailActivity.getAuthorIdKey(), girl.getAuthorId())
        extras.putString(ChatDetailActivity.getNicknameKey(), girl.getNickname())
        extras.putString(ChatDetailActivity.getAvatarKey(), girl.getAvatarList()?.get(0)?.getUrl())
        extras.putSerializable(ChatDetailActivity.getGirlKey(), girl)
        extras.putString(ChatDetailActivity.getAuthorTypeKey(), this.authorType)
        if ("chatGirl" == this.authorType || "mock" == this.authorType) {
            extras.putString(ChatDetailActivity.getGenderKey(), "female")
        }
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * Passes position -1 and "author" as both source and page. Unlike openChat, it sets the gender
     * to female for every author type.
     */
    private fun openVideoCall(girl: Girl) {
        val intent = Intent(getContext(), PlayVideoNewActivity::class.java)
        intent.putExtra(PlayVideoNewActivity.getGirlKey(), girl)
        intent.putExtra(PlayVideoNewActivity.getPositionKey(), -1)
        intent.putExtra(PlayVideoNewActivity.getSourceKey(), "author")
        intent.putExtra(PlayVideoNewActivity.getAuthorIdKey(), this.authorId)
        intent.putExtra(PlayVideoNewActivity.getUdidKey(), this.authorUdid)
        intent.putExtra(PlayVideoNewActivity.getAuthorTypeKey(), this.authorType)
        intent.putExtra(PlayVideoNewActivity.getGenderKey(), "female")
        intent.putExtra(PlayVideoNewActivity.getPageKey(), "author")
        startActivity(intent)
    }

    /**
     * Must run after the presenter exists and after setGirl, because the fallbacks read
     * presenter.getGirl(). Returns early with all defaults kept when there are no arguments.
     */
    private fun readArguments() {
        if (getArguments() == null) {
            return
        }
        // The video id is read only when the key is present, so otherwise the "0" default stays.
        if (getArguments()?.get(argVideoIdKey) != null) {
            this.videoId = getArguments()?.getString(argVideoIdKey, "-1") ?: "-1"
        }
        this.avatarUrl = getArguments()?.getString(argAuthorAvatorKey, "")
            ?: this.presenter.getGirl()?.getAvatarList()?.get(0)?.getUrl() ?: ""
        this.nickname = getArguments()?.getString(argAuthorNameKey, "")
            ?: this.presenter.getGirl()?.getNickname() ?: ""
        this.fromSource = getArguments()?.getString(argFromKey, "") ?: ""
        this.authorId = getArguments()?.getString(argAuthorIdKey, "-1")
            ?: this.presenter.getGirl()?.getAuthorId() ?: "-1"
        this.authorUdid = getArguments()?.getString(argAuthorUdidKey, "-1")
            ?: this.presenter.getGirl()?.getUdid() ?: "-1"
        this.age = getArguments()?.getString(argAuthorAgeKey, "0") ?: "0"
        this.unlockWhatsappNum = getArguments()?.getString(unlockWhatsappNumKey, "") ?: ""
        this.authorType = getArguments()?.getString(argAuthorTypeKey, "") ?: ""
        this.liked = getArguments()?.getBoolean(argAuthorLikedKey, false) ?: false
        // For "chatGirl" the girl's author id is overwritten with the id from the arguments, so
        // the girl object carries the same id as authorId.
        if ("chatGirl" == this.authorType) {
            this.presenter.getGirl()?.setAuthorId(this.authorId)
        }
    }

    /**
     * Enabled button with the Like text. setLikedState is its opposite and disables the button, so
     * a liked author cannot be liked again until this runs.
     */
    fun setLikeIdle() {
        val likeView = getView()?.findViewById<TextView>(R.id.like)
        likeView?.setEnabled(true)
        val likeView2 = getView()?.findViewById<TextView>(R.id.like)
        likeView2?.setBackgroundResource(R.drawable.icon_profile_like_background)
        val likeView3 = getView()?.findViewById<TextView>(R.id.like)
        likeView3?.setText("Like")
    }

    fun setLikedState() {
        val likeView = getView()?.findViewById<TextView>(R.id.like)
        likeView?.setEnabled(false)
        val likeView2 = getView()?.findViewById<TextView>(R.id.like)
        likeView2?.setBackgroundResource(R.drawable.icon_profile_unlike_background)
        val likeView3 = getView()?.findViewById<TextView>(R.id.like)
        likeView3?.setText("Liked")
    }

    /**
     * The order matters: the presenter must exist before setGirl, and readArguments needs both.
     * The page view is logged with authorId as read from the arguments, before showProfile can
     * replace it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared only here. A view that is recreated for the same fragment instance therefore
        // still sees true and takes the reload branch in onViewCreated.
        this.viewDestroyed = false
        this.presenter = AuthorPresenterImpl(
            AuthorRepository.getInstance(),
            this,
            this.fromSource
        )
        if (getArguments()?.get(argDataKey) != null) {
            // The cast assumes the value under the data key is a Girl, and any other type throws
            // ClassCastException.
            this.presenter.setGirl(getArguments()?.get(argDataKey) as Girl)
        }
        readArguments()
        val logJson = JSONObject()
        logJson.put("author_id_str", this.authorId)
        logJson.put("page_url", authorPageKey)
        UmengLogger.getInstance().logPageView(logJson)
    }

    /**
     * Returns the same string as authorPageKey.
     */
    public override fun getPageName(): String {
        return "author"
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated once and kept in contentView. A recreated view therefore reuses the
        // same tree, along with the listeners already set on it.
        if (contentView == null) contentView = inflater.inflate(R.layout.fragment_author, container, false)
        return contentView
    }

    /**
     * Called from onViewCreated. It shows what the arguments already provide, and showProfile
     * later overwrites these fields with the loaded girl's data.
     */
    fun setupListeners() {
        // Taps on the name feed handleSecretTap with type 2.
        val nameView = getView()?.findViewById<AppCompatTextView>(R.id.girl_name)
        nameView?.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View?) {
                handleSecretTap(2)
            }
        })
        contentView
        val backView = getView()?.findViewById<ImageView>(R.id.back)
        backView?.setSingleClickListener {
            activity?.onBackPressed()
        }
        val privateTipView =
            getView()?.findViewById<AppCompatTextView>(R.id.private_tip)
        privateTipView?.setSingleClickListener {
            val girl = presenter.getGirl()
            // Acts only for a locked girl. VIP users unlock her posts directly; everyone else gets
            // the unlock dialog.
            if (girl != null && girl.getLocked()) {
                if (CommonConfig.getInstance().isVip()) {
                    presenter.unlockPosts(authorId)
                } else {
                    val authorIdString =
                        presenter.getGirl()?.getAuthorId()?.toString() ?: "-1"
                    showPayDialog(
                        0,
                        0,
                        "Unlock All",
                        "",
                        "Unlock All",
                        "unlock_the_video",
                        authorIdString,
                        ImageUrlCache.getInstance()
                            .resolveUrl(
                                presenter.getGirl()?.getAuthorId() ?: "-1",
                                presenter.getGirl()?.getAvatarList()?.get(0)?.getUrl() ?: "-1"
                            ),
                        "",
                        "Unlock her secret moments need VIP membership~",
                        0
                    )
                }
            }
        }
        // Shown right away from the arguments. showProfile replaces it with the girl's nickname.
        if (this.nickname.isNotEmpty()) {
            val nameView2 =
                getView()?.findViewById<AppCompatTextView>(R.id.girl_name)
            nameView2?.setText(this.nickname)
        }
        if (this.avatarUrl.isNotEmpty()) {
            ImageUrlCache.getInstance().loadAvatar(
                this.avatarUrl,
                this.authorId,
                this.presenter.getGirl()?.getAvatarList(),
                getView()?.findViewById<ImageView>(R.id.girl_icon)!!,
                RequestOptions().transform(CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.hunt10),
                DrawableTransitionOptions.withCrossFade()
            )
        }
        // How the like button is set up depends on where the screen was opened from. A match opens
        // it already liked, the spin source leaves it to showProfile, and "" wires the button
        // here. Any other source gets no like listener in this method.
        if (this.fromSource == fromMatchKey) {
            setLikedState()
            if (this.presenter.getGirl() != null) {
                showProfile()
            }
        } else if (this.fromSource == fromSpinKey) {
        } else if (this.fromSource == "") {
            // The second check runs after the one on the liked argument, so the button ends up
            // following the girl's liked flag. Without a girl it ends up idle.
            val logBuilder =
                StringBuilder().append(this.liked.toString()).append(" ~ ").append(
                    this.presenter.getGirl()?.getLiked()
                ).toString()
            Log.e("fuck", logBuilder)
            if (this.liked) {
                setLikedState()
            } else {
                setLikeIdle()
            }
            if (this.presenter.getGirl() != null && this.presenter.getGirl()!!
                    .getLiked()
            ) {
                setLikedState()
            } else {
                setLikeIdle()
            }
            val likeView =
                getView()?.findViewById<TextView>(R.id.like)
            likeView?.setSingleClickListener {
                val logJson = JSONObject()
                try {
                    logJson.put(LogConst.getNameKey(), "like")
                    logJson.put(LogConst.getTypeKey(), "BUTTON")
                    logJson.put(LogConst.getActionKey(), "LIKE")
                    logJson.put("author_id_str", authorId)
                    logJson.put("page_url", authorPageKey)
                    logJson.put("page_url_parameter", "author_id=$authorId")
                    UmengLogger.getInstance().logClick(logJson)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The like request sends the nickname read from the arguments.
                presenter.like(authorId.toString(), nickname)
            }
        }
        // Shows the profile at once when the arguments carried a Girl. Otherwise the views keep
        // the argument data until showProfile is called.
        if (this.presenter.getGirl() != null) {
            showProfile()
        }
        // Loads avatarUrl into the thumb view through CoverUrlModel. On failure the listener sets
        // imageLoadFailed. If a girl is already known, it retries with her avatar 100 ms later
        // through loadThumb; otherwise showProfile retries when it runs. The failure is still
        // passed on to the parent listener.
        val girlThumbUrl = this.avatarUrl
        val requestListener: AuthorImageLoadListener = object : AuthorImageLoadListener(
            authorId?.toLongOrNull(),
            girlThumbUrl,
            null
        ) {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                setImageLoadFailed(true)
                if (presenter.getGirl() != null) {
                    ThreadUtils.postDelayed(Runnable {
                        loadThumb()
                    }, 100L)
                }
                return super.onLoadFailed(e, model, target, isFirstResource)
            }
        }
        Glide.with(AppContextHolder.getAppContext()!!)
            .load(CoverUrlModel(girlThumbUrl))
            .listener(requestListener)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(getView()?.findViewById<ImageView>(R.id.thumb)!!)
        // The layout manager is set here. The adapter is attached later by showProfile or
        // showVideos.
        val videoRecycler = getView()?.findViewById<RecyclerView?>(R.id.list)
        if (videoRecycler != null) {
            videoRecycler.setLayoutManager(
                LinearLayoutManager(
                    this.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
        }
        // With no girl loaded the tap does nothing. showProfile replaces this listener once the
        // profile is shown.
        val messageView = getView()?.findViewById<LinearLayout>(R.id.message)
        messageView?.setSingleClickListener {
            val girl = presenter.getGirl()
            if (girl != null) {
                openChat(girl)
                val logJson = JSONObject()
                try {
                    logJson.put(LogConst.getNameKey(), "message")
                    logJson.put(LogConst.getTypeKey(), "BUTTON")
                    logJson.put(LogConst.getActionKey(), "REDIRECT")
                    logJson.put("author_id_str", authorId)
                    logJson.put("page_url", authorPageKey)
                    logJson.put("page_url_parameter", "author_id=$authorId")
                    UmengLogger.getInstance().logClick(logJson)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        // The click is logged even when no girl is loaded, but the call screen opens only with
        // one.
        val videoCallView =
            getView()?.findViewById<ConstraintLayout>(R.id.video_call)
        videoCallView?.setSingleClickListener {
            val logJson = JSONObject()
            try {
                logJson.put(LogConst.getTypeKey(), "BUTTON")
                logJson.put(LogConst.getNameKey(), "video_call")
                logJson.put(LogConst.getActionKey(), "REDIRECT")
                logJson.put("page_url", authorPageKey)
                logJson.put("author_id_str", authorId)
                UmengLogger.getInstance().logClick(logJson)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val girl = presenter.getGirl()
            if (girl != null) {
                openVideoCall(girl)
            }
        }
        // The trailing tab matches the text that showProfile writes to the same view for authors
        // who are not free.
        val coinPerMinuteView =
            getView()?.findViewById<TextView>(R.id.girl_coin_peer_minute)
        coinPerMinuteView?.setText(CommonConfig.getInstance().getVideoChatCost().toString() + "\t")
    }

    // Counts page visits and shows a Facebook native ad every configured number of visits.
    private fun showNativeAdIfDue() {
        val config = CommonConfig.getInstance()
        val count = config.getLoadLimit()
        val nextCount = count + 1
        // The counter is saved before the check, so every call counts as a visit, and nextCount
        // decides. With getTimes() returning 3, the counts 3, 6 and 9 show an ad.
        config.setLoadLimit(nextCount)
        val builder = StringBuilder().append("3,").append("ad:").append(count).toString()
        val fbAdSwitch = CommonConfig.getInstance().getFbAdSwitch()
        if (fbAdSwitch != null && nextCount % fbAdSwitch.getTimes() == 0 && fbAdSwitch.adsManager != null) {
            // Nothing is shown when no ad is ready.
            val nativeAd = CommonConfig.getInstance().nextFbAd()
            if (nativeAd != null) {
                showNativeAd(nativeAd)
            }
        }
    }

    /**
     * Makes the ad frame visible, starts the close countdown and then fills the native ad
     * container with a newly inflated land_ad layout. unregisterView comes first so the ad can be
     * registered again on the new views. removeAllViews keeps a single ad layout in the container
     * after repeated calls. Without the container or a context, only the frame and the countdown
     * appear.
     */
    private fun showNativeAd(nativeAd: NativeAd) {
        val adFrame =
            getView()?.findViewById<FrameLayout>(R.id.ad_layout)
        adFrame?.setVisibility(View.VISIBLE)
        startAdCountdown()
        this.nativeAdLayout =
            getView()?.findViewById<NativeAdLayout>(R.id.native_ad_container)
        if (this.nativeAdLayout != null && getContext() != null) {
            nativeAd.unregisterView()
            this.nativeAdLayout!!.setVisibility(View.VISIBLE)
            this.nativeAdLayout!!.setBackgroundColor(Color.parseColor("#ffffff"))
            this.landAdView = LayoutInflater.from(getContext()).inflate(
                R.layout.land_ad,
                this.nativeAdLayout,
                false
            )
            this.landAdView!!.setBackgroundColor(Color.parseColor("#ffffff"))
            this.nativeAdLayout!!.removeAllViews()
            this.nativeAdLayout!!.addView(this.landAdView)
            this.adChoicesContainer =
                this.landAdView!!.findViewById<LinearLayout>(R.id.ad_choices_container)
            if (this.adChoicesContainer != null) {
                this.adChoicesContainer!!.removeAllViews()
                this.adChoicesContainer!!.addView(
                    AdOptionsView(
                        getContext(), nativeAd, this.nativeAdLayout
                    ), 0
                )
            }
            val adIconView =
                this.landAdView!!.findViewById<MediaView>(R.id.native_ad_icon)
            val landTitle: TextView =
                this.landAdView!!.findViewById<TextView>(R.id.native_ad_title)
            val landDesc: TextView =
                this.landAdView!!.findViewById<TextView>(R.id.native_ad_body)
            val landContext: TextView =
                this.landAdView!!.findViewById<TextView>(R.id.native_ad_social_context)
            val callToAction: Button =
                this.landAdView!!.findViewById<Button>(R.id.native_ad_call_to_action)
            this.nativeAdMediaView =
                this.landAdView!!.findViewById<MediaView>(R.id.native_ad_media)
            landContext.setText(nativeAd.getAdSocialContext())
            callToAction.setText(nativeAd.getAdCallToAction())
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, and INVISIBLE keeps the button's space
            // in the layout.
            callToAction.setVisibility(if (nativeAd.hasCallToAction()) 0 else 4)
            landDesc.setText(nativeAd.getAdBodyText())
            landTitle.setText(nativeAd.getAdvertiserName())
            val arrayList = ArrayList<View?>()
            // Each character of the configured tag selects which views are clickable; 'a' means all of them.
            val msgTag = CommonConfig.getInstance().getMsgTag()
            // Example: the tag "bt" registers the button, the title and the body. With "ta", 'a'
            // adds every view after the title and body were already added, so those two are in the
            // list twice, and the loop stops at 'a'. Unknown characters add nothing, and an empty
            // tag registers no clickable views.
            val length = msgTag.length
            for (i in 0 until length) {
                val tagChar = msgTag.get(i)
                when (tagChar) {
                    'a' -> {
                        arrayList.add(callToAction)
                        arrayList.add(landTitle)
                        arrayList.add(adIconView)
                        arrayList.add(landDesc)
                        val mediaView = this.nativeAdMediaView
                        if (mediaView != null) {
                            arrayList.add(mediaView)
                        }
                    }

                    'b' -> {
                        arrayList.add(callToAction)
                    }

                    'i' -> {
                        arrayList.add(adIconView)
                    }

                    't' -> {
                        arrayList.add(landTitle)
                        arrayList.add(landDesc)
                    }
                }
                if (tagChar == 'a') {
                    break
                }
            }
            // The media and icon views fill the ad's own slots here, and, depending on the tag,
            // they may also be in the clickable list.
            nativeAd.registerViewForInteraction(
                this.nativeAdLayout, this.nativeAdMediaView, adIconView, arrayList
            )
        }
    }

    /**
     * Shows the close and skip controls and runs a countdown on the ad_close label. Close, skip
     * and the end of the countdown each hide the ad frame and bounce the WhatsApp coin button. A
     * repeat count of 1 makes the bounce play twice.
     */
    private fun startAdCountdown() {
        val closeContainer =
            getView()?.findViewById<RelativeLayout>(R.id.close_layout)
        if (closeContainer != null) {
            closeContainer.setVisibility(View.VISIBLE)
        }
        val closeContainer2 =
            getView()?.findViewById<RelativeLayout>(R.id.close_layout)
        closeContainer2?.setSingleClickListener {
            val adFrame = getView()?.findViewById<FrameLayout>(R.id.ad_layout)
            if (adFrame != null) {
                adFrame.setVisibility(View.GONE)
            }
            val bounceAnimator = AnimatorUtils.createBounceAnimator(
                getView()?.findViewById<ImageView>(R.id.whatapp_need_coin), 1.0f
            )
            if (bounceAnimator != null) {
                bounceAnimator.setRepeatCount(1)
                bounceAnimator.start()
            }
        }
        val adSkip = getView()?.findViewById<TextView>(R.id.skip)
        if (adSkip != null) {
            adSkip.setVisibility(View.VISIBLE)
        }
        val adSkip2 = getView()?.findViewById<TextView>(R.id.skip)
        adSkip2?.setSingleClickListener {
            val adFrame = getView()?.findViewById<FrameLayout>(R.id.ad_layout)!!
            adFrame.setVisibility(View.GONE)
            val bounceAnimator = AnimatorUtils.createBounceAnimator(
                getView()?.findViewById<ImageView>(R.id.whatapp_need_coin), 1.0f
            )
            if (bounceAnimator != null) {
                bounceAnimator.setRepeatCount(1)
                bounceAnimator.start()
            }
        }
        this.adTimer?.cancel()
        // The timer runs 4001 ms with a 1000 ms interval. The label shows the remaining time
        // divided by 1000 and truncated, so 2999 ms left reads "2s", and onFinish writes "0s". The
        // callbacks find views through getView(), so after the view is gone they update nothing.
        this.adTimer = object : CountDownTimer(4001, 1000) {
            @SuppressLint("SetTextI18n")
            public override fun onFinish() {
                val closeText =
                    getView()?.findViewById<TextView>(R.id.ad_close)
                closeText?.setText("0s")
                val adFrame = getView()?.findViewById<FrameLayout>(R.id.ad_layout)
                if (adFrame != null) {
                    adFrame.setVisibility(View.GONE)
                }
                val bounceAnimator = AnimatorUtils.createBounceAnimator(
                    getView()?.findViewById<ImageView>(R.id.whatapp_need_coin), 1.0f
                )
                if (bounceAnimator != null) {
                    bounceAnimator.setRepeatCount(1)
                    bounceAnimator.start()
                }
            }

            public override fun onTick(lastTimeLeft: Long) {
                val closeText =
                    getView()?.findViewById<TextView>(R.id.ad_close)
                closeText?.setText((lastTimeLeft / 1000).toString() + "s")
            }
        }
        this.adTimer!!.start()
    }

    /**
     * Runs from the WhatsApp coin button. buyReason is set first so that onActionSelected later
     * sends getWhatsapp. The two-option pay alert appears only when coins are short, the
     * configured alert list contains "whatsapp" and getPayCount() is 0, and each option then opens
     * showPayPopup. In every other case the WhatsApp pay dialog opens directly.
     */
    private fun setSingleCoinClick() {
        buyReason = "coinsPerWhatsapp"
        val payWindowList = CommonConfig.getInstance().getPayAlertWindowList()
        if (!CommonConfig.getInstance().isCoinsEnough(buyReason) && payWindowList != null && payWindowList.contains(
                "whatsapp"
            ) && CommonConfig.getInstance().getPayCount() == 0
        ) {
            showPayAlert(getPayPage(), 2, object : PayCallback {
                public override fun onSecondOptionClick() {
                    super.onSecondOptionClick()
                    // The second option passes errCode 1 and the first passes 0 to the follow-up dialog.
                    showPayPopup("coinsPerWhatsapp", 1, false)
                }

                public override fun onFirstOptionClick() {
                    super.onFirstOptionClick()
                    showPayPopup("coinsPerWhatsapp", 0, false)
                }
            }, 2)
            return
        }
        showPayDialog(
            0,
            0,
            "Get Whatsapp (" + CommonConfig.getInstance().getWhatsappCost() + " coins)",
            "Get more coins to get her Whatsapp number",
            "Get Whatsapp (" + CommonConfig.getInstance().getWhatsappCost() + " coins)",
            "unlock_whatsapp",
            this.authorId?.toString() ?: "-1",
            ImageUrlCache.getInstance().resolveUrl(this.authorId ?: "0", this.avatarUrl),
            "",
            "Buy more coins or vip to get her whatsapp~",
            0
        )
    }

    /**
     * Refreshes the like button from the loaded girl, and with no girl nothing changes. When she
     * is not liked, the button is also made visible and its click is wired again, which replaces
     * any earlier listener. In both cases the girl is passed to the VideoAdapter if one exists.
     */
    public override fun showLiked() {
        if (this.presenter.getGirl() != null) {
            if (this.presenter.getGirl()!!.getLiked()) {
                setLikedState()
            } else {
                setLikeIdle()
                if (getView()?.findViewById<View?>(R.id.like) != null) {
                    val likeView =
                        getView()?.findViewById<TextView>(R.id.like)
                    likeView?.setVisibility(View.VISIBLE)
                    val likeView2 =
                        getView()?.findViewById<TextView>(R.id.like)
                    likeView2?.setSingleClickListener {
                        val logJson = JSONObject()
                        try {
                            logJson.put(LogConst.getNameKey(), "like")
                            logJson.put(LogConst.getTypeKey(), "BUTTON")
                            logJson.put(LogConst.getActionKey(), "LIKE")
                            logJson.put("author_id_str", getAuthorId())
                            logJson.put("page_url", authorPageKey)
                            logJson.put("page_url_parameter", "author_id=" + getAuthorId())
                            UmengLogger.getInstance().logClick(logJson)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        presenter.like(getAuthorId().toString(), getNickname())
                    }
                }
            }
            val videoRecycler = getView()?.findViewById<RecyclerView>(R.id.list)
            if (videoRecycler != null && videoRecycler.getAdapter() != null) {
                val videoRecycler2 = getView()?.findViewById<RecyclerView>(R.id.list)
                (videoRecycler2!!.getAdapter() as VideoAdapter).setGirlData(this.presenter.getGirl()!!)
            }
        }
    }

    /**
     * Fills the whole header from presenter.getGirl() and does nothing when that is null. Besides
     * the text, it wires the voice, like, report and message listeners again and ends by
     * rebuilding the gift and video adapters. A repeated call therefore brings the whole screen in
     * line with the current girl.
     */
    public override fun showProfile() {
        if (this.presenter.getGirl() != null) {
            val girlInfo = this.presenter.getGirl()!!
            // From here on authorId holds the udid for "chatGirl" authors, and every later
            // request, log, popup and event match uses that value.
            this.authorId =
                if (this.authorType == "chatGirl") girlInfo.getUdid() else girlInfo.getAuthorId()
            val voiceUrl = girlInfo.getVoice()?.getVoiceUrl()
            // INVISIBLE rather than GONE keeps the space of the voice header when there is no
            // clip.
            if (girlInfo.getVoice() == null || voiceUrl.isNullOrBlank()) {
                val infoHeader3 =
                    getView()?.findViewById<ConstraintLayout>(R.id.info3)
                infoHeader3?.setVisibility(View.INVISIBLE)
            } else {
                val infoHeader32 =
                    getView()?.findViewById<ConstraintLayout>(R.id.info3)
                infoHeader32?.setVisibility(View.VISIBLE)
                // A missing or zero duration hides the label, and a duration of 12 shows "12s".
                if ((girlInfo.getVoice()?.getDuration() ?: 0L) > 0L) {
                    val durationText =
                        getView()?.findViewById<TextView>(R.id.duration_tv)
                    durationText?.setVisibility(View.VISIBLE)
                    val durationText2 =
                        getView()?.findViewById<TextView>(R.id.duration_tv)
                    durationText2?.setText(girlInfo.getVoice()?.getDuration().toString() + "s")
                } else {
                    val durationText =
                        getView()?.findViewById<TextView>(R.id.duration_tv)
                    durationText?.setVisibility(View.GONE)
                }
                val infoHeader33 =
                    getView()?.findViewById<ConstraintLayout>(R.id.info3)
                infoHeader33?.setSingleClickListener {
                    val voiceAnimation =
                        getView()?.findViewById<LottieAnimationView>(R.id.voice_animation)
                    voiceAnimation?.playAnimation()
                    try {
                        // A new player is created on every tap, after the one before is released.
                        voicePlayer?.release()
                        voicePlayer = MediaPlayer()
                        voicePlayer?.setDataSource(
                            presenter.getGirl()?.getVoice()?.getVoiceUrl()
                        )
                        // prepareAsync returns at once, and playback starts in onPrepared. An
                        // IOException from setDataSource is printed, and the tap then only plays
                        // the animation.
                        voicePlayer?.prepareAsync()
                        voicePlayer?.setOnPreparedListener(
                            object : MediaPlayer.OnPreparedListener {
                                public override fun onPrepared(mediaPlayer: MediaPlayer) {
                                    mediaPlayer.start()
                                }
                            }
                        )
                        voicePlayer?.setOnCompletionListener(
                            object : MediaPlayer.OnCompletionListener {
                                // When playback ends, the animation is stopped and set to its last
                                // frame.
                                public override fun onCompletion(mediaPlayer: MediaPlayer) {
                                    val completionAnimation =
                                        getView()?.findViewById<LottieAnimationView>(R.id.voice_animation)
                                    completionAnimation?.cancelAnimation()
                                    val completionAnimation2 =
                                        getView()?.findViewById<LottieAnimationView>(R.id.voice_animation)
                                    completionAnimation2?.setProgress(1.0f)
                                }
                            }
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Free authors lose the coin row and show " Free " in the price view. Other authors
            // get the cost in the per-minute label.
            if (!girlInfo.getShowFree()) {
                val priceValue =
                    getView()?.findViewById<TextView>(R.id.girl_coin_peer_minute)
                priceValue?.setText(
                    CommonConfig.getInstance().getVideoChatCost().toString() + "\t"
                )
            } else {
                val coinLayout =
                    getView()?.findViewById<LinearLayout>(R.id.ll_coin)
                coinLayout?.setVisibility(View.GONE)
                val priceText = getView()?.findViewById<AppCompatTextView>(R.id.price)
                priceText?.setText(" Free ")
            }
            val girlName =
                getView()?.findViewById<AppCompatTextView>(R.id.girl_name)
            girlName?.setText(girlInfo.getNickname())
            val description = girlInfo.getDescription()
            if (!description.isNullOrBlank()) {
                val desc = getView()?.findViewById<AppCompatTextView>(R.id.girl_desc)
                desc?.setText(description)
            } else if (girlInfo.getActiveTime() == 0L || girlInfo.getActiveTime() == 1L) {
                val desc2 =
                    getView()?.findViewById<AppCompatTextView>(R.id.girl_desc)
                desc2?.setText("Active " + "a" + " minutes ago")
            } else {
                val desc3 =
                    getView()?.findViewById<AppCompatTextView>(R.id.girl_desc)
                desc3?.setText("Active " + girlInfo.getActiveTime() + "minutes ago")
            }
            if (this.imageLoadFailed) {
                loadThumb()
            }
            val regionView =
                getView()?.findViewById<AppCompatTextView>(R.id.location)
            // The region text is worked out from the girl's locale and the current authorId.
            regionView?.setText(RegionFlags.getRegionName(girlInfo.getLocale(), this.authorId ?: ""))
            val replyView =
                getView()?.findViewById<AppCompatTextView>(R.id.reply)
            replyView?.setText(girlInfo.getReplyRate().toString() + "%")
            val levelView =
                getView()?.findViewById<AppCompatTextView>(R.id.level)
            levelView?.setText("Lv" + girlInfo.getLevel().toString())
            val coinView =
                getView()?.findViewById<AppCompatTextView>(R.id.coin)
            coinView?.setText(
                CommonConfig.getInstance().getVideoChatCost().toString() + " coins/min"
            )
            // An age from the arguments wins unless it is blank or "0". Otherwise a girl with age
            // 0 gets a random age from 21 to 30, since the upper bound of nextInt is exclusive. It
            // is stored on the girl, so later calls show the same value.
            if (this.age.isNotBlank() && this.age != "0") {
                val ageView =
                    getView()?.findViewById<TextView>(R.id.age)
                ageView?.setText("\u2640 " + this.age)
            } else if (girlInfo.getAge() == 0) {
                girlInfo.setAge(Random.nextInt(21, 31))
                val ageView2 =
                    getView()?.findViewById<TextView>(R.id.age)
                ageView2?.setText("\u2640 " + girlInfo.getAge().toString())
            } else {
                val ageView3 =
                    getView()?.findViewById<TextView>(R.id.age)
                ageView3?.setText("\u2640 " + girlInfo.getAge().toString())
            }
            setupGiftList(girlInfo.getGiftInfo())
            // Follows the same source rules as setupListeners: match and spin show the button as
            // liked, and only the "" source wires a like click, here only while the girl is not
            // yet liked.
            if (this.fromSource == fromMatchKey) {
                setLikedState()
            } else if (this.fromSource == fromSpinKey) {
                if (getView()?.findViewById<View?>(R.id.like) != null) {
                    setLikedState()
                }
            } else if (this.fromSource == "") {
                if (girlInfo.getLiked()) {
                    if (getView()?.findViewById<View?>(R.id.like) != null) {
                        setLikedState()
                    }
                } else {
                    val likeView =
                        getView()?.findViewById<TextView>(R.id.like)
                    if (likeView != null) {
                        setLikeIdle()
                        likeView.setSingleClickListener {
                            val logJson = JSONObject()
                            try {
                                logJson.put(LogConst.getNameKey(), "like")
                                logJson.put(LogConst.getTypeKey(), "BUTTON")
                                logJson.put(LogConst.getActionKey(), "LIKE")
                                logJson.put("author_id_str", authorId)
                                logJson.put("page_url", authorPageKey)
                                logJson.put("page_url_parameter", "author_id=$authorId")
                                UmengLogger.getInstance().logClick(logJson)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            presenter.like(authorId, nickname)
                        }
                    }
                }
            }
            val likeCountView =
                getView()?.findViewById<TextView>(R.id.like_num)
            likeCountView?.setText("" + girlInfo.getLikeCount())
            val reportView = getView()?.findViewById<ImageView>(R.id.report)
            // The report popup is anchored to the message view.
            reportView?.setSingleClickListener {
                showReportPopup(
                    this@AuthorFragment.authorId,
                    getView()?.findViewById<LinearLayout>(R.id.message)!!
                )
            }
            val messageView = getView()?.findViewById<LinearLayout>(R.id.message)
            // Replaces the listener set in setupListeners, and it uses the authorId chosen at the
            // top of this method.
            messageView?.setSingleClickListener {
                if (presenter.getGirl() == null) {
                    DebugToast.showToast("Load ad failed ,please try again")
                } else {
                    val chatIntent = Intent(getContext(), ChatDetailActivity::class.java)
                    val chatArgs = Bundle()
                    chatArgs.putString(ChatDetailActivity.getAuthorIdKey(), authorId!!)
                    chatArgs.putString(ChatDetailActivity.getNicknameKey(), presenter.getGirl()?.getNickname())
                    chatArgs.putString(
                        ChatDetailActivity.getAvatarKey(),
                        presenter.getGirl()?.getAvatarList()?.get(0)?.getUrl()
                    )
                    chatArgs.putSerializable(ChatDetailActivity.getGirlKey(), presenter.getGirl())
                    chatArgs.putString(ChatDetailActivity.getAuthorTypeKey(), authorType)
                    if ("chatGirl" == authorType || "mock" == authorType) {
                        chatArgs.putString(ChatDetailActivity.getGenderKey(), "female")
                    }
                    chatIntent.putExtras(chatArgs)
                    startActivity(chatIntent)
                    val logJson = JSONObject()
                    try {
                        logJson.put(LogConst.getNameKey(), "message")
                        logJson.put(LogConst.getTypeKey(), "BUTTON")
                        logJson.put(LogConst.getActionKey(), "REDIRECT")
                        logJson.put("author_id_str", authorId)
                        logJson.put("page_url", authorPageKey)
                        logJson.put("page_url_parameter", "author_id=$authorId")
                        UmengLogger.getInstance().logClick(logJson)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Runs last and replaces any video adapter created earlier, including one made by
            // showVideos.
            setupVideoList()
        }
    }

    /**
     * Chooses the WhatsApp block in this order. First comes a number passed in the arguments; then
     * a girl with an unlocked flag but no number, whose block is hidden; then a girl with both.
     * Last is a girl whose number is not unlocked: she gets the coin button, a bounce and the buy
     * flow of setSingleCoinClick. Each earlier case returns before the later ones are checked.
     */
    public override fun updateGirl(girl: Girl) {
        if (!this.unlockWhatsappNum.isNullOrBlank()) {
            val whatsappInfo =
                getView()?.findViewById<FrameLayout>(R.id.whatsapp_info)
            // whatsapp_info is the outer frame and whatapp_account_layout is the row holding the
            // number, and both must be visible for the number to show.
            whatsappInfo?.setVisibility(View.VISIBLE)
            val whatsappLayout =
                getView()?.findViewById<LinearLayout>(R.id.whatapp_account_layout)
            whatsappLayout?.setVisibility(View.VISIBLE)
            val whatsappLayout2 =
                getView()?.findViewById<LinearLayout>(R.id.whatapp_account_layout)
            whatsappLayout2?.setSingleClickListener {
            }
            val whatsappVal =
                getView()?.findViewById<TextView>(R.id.whatapp_account)
            whatsappVal?.setText(this.unlockWhatsappNum.toString())
            return
        }
        if (girl.getUnLockWhatsappNum() && girl.getWhatsAppNum().isNullOrBlank()) {
            val whatsappInfo1 =
                getView()?.findViewById<FrameLayout>(R.id.whatsapp_info)
            whatsappInfo1?.setVisibility(View.INVISIBLE)
            return
        }
        if (girl.getUnLockWhatsappNum() && !girl.getWhatsAppNum().isNullOrBlank()) {
            val whatsappInfo2 =
                getView()?.findViewById<FrameLayout>(R.id.whatsapp_info)
            whatsappInfo2?.setVisibility(View.VISIBLE)
            val whatsappLayout3 =
                getView()?.findViewById<LinearLayout>(R.id.whatapp_account_layout)
            whatsappLayout3?.setVisibility(View.VISIBLE)
            val whatsappLayout4 =
                getView()?.findViewById<LinearLayout>(R.id.whatapp_account_layout)
            whatsappLayout4?.setSingleClickListener {
            }
            val whatsappValue =
                getView()?.findViewById<TextView>(R.id.whatapp_account)
            whatsappValue?.setText(girl.getWhatsAppNum().toString())
            return
        }
        val whatsappInfo3 =
            getView()?.findViewById<FrameLayout>(R.id.whatsapp_info)
        whatsappInfo3?.setVisibility(View.VISIBLE)
        val whatsappLayout5 =
            getView()?.findViewById<LinearLayout>(R.id.whatapp_account_layout)
        whatsappLayout5?.setVisibility(View.GONE)
        val coinButton =
            getView()?.findViewById<ImageView>(R.id.whatapp_need_coin)
        coinButton?.setVisibility(View.VISIBLE)
        val bounceAnimator = AnimatorUtils.createBounceAnimator(
            getView()?.findViewById<ImageView>(R.id.whatapp_need_coin),
            1.0f
        )
        if (bounceAnimator != null) {
            bounceAnimator.setRepeatCount(1)
            bounceAnimator.start()
        }
        val coinButton2 =
            getView()?.findViewById<ImageView>(R.id.whatapp_need_coin)
        coinButton2?.setSingleClickListener {
            setSingleCoinClick()
        }
    }

    /**
     * Hides the list and shows the empty tip only when no videos are held. If videos are already
     * present, the call changes nothing.
     */
    public override fun showNoVideos() {
        if (this.videos.isEmpty()) {
            val videoRecycler = getView()?.findViewById<RecyclerView>(R.id.list)
            if (videoRecycler != null) {
                videoRecycler.setVisibility(View.GONE)
            }
            val emptyTip = getView()?.findViewById<TextView>(R.id.empty_tip)
            if (emptyTip != null) {
                emptyTip.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Opens the player at the given index, the same as a picture tap in the adapter.
     */
    public override fun onVideoSelected(video: Video, index: Int) {
        openVideoPlayer(video, index)
    }

    /**
     * Creates the VideoAdapter over this.videos on first use, which needs a loaded girl, and then
     * appends videoList to it. Afterwards the list and the empty tip are switched according to
     * this.videos, not videoList.
     */
    public override fun showVideos(videoList: ArrayList<Video>) {
        if (getView()?.findViewById<View?>(R.id.list) != null) {
            val list = getView()?.findViewById<RecyclerView>(R.id.list)!!
            if (list.getAdapter() == null) {
                val videoRecycler = getView()?.findViewById<RecyclerView>(R.id.list)
                if (videoRecycler != null) {
                    // Uses the same listener as setupVideoList: a picture tap opens the player,
                    // and a video tap calls the presenter and logs the card click.
                    videoRecycler.setAdapter(
                        VideoAdapter(
                            this.videos,
                            this.presenter.getGirl()!!, object : VideoAdapter.VideoActionListener {
                                override fun onPictureClicked(video: Video, index: Int) {
                                    openVideoPlayer(video, index)
                                }

                                override fun onVideoClicked(video: Video, index: Int) {
                                    this@AuthorFragment.presenter.playVideo(video, index)
                                    val logJson = JSONObject()
                                    try {
                                        logJson.put(LogConst.getTypeKey(), "CARD")
                                        logJson.put(LogConst.getActionKey(), "REDIRECT")
                                        logJson.put("video_id", video.id)
                                        logJson.put("page_url", authorPageKey)
                                        val tagList = JSONArray()
                                        if (video.tagList != null && video.tagList.size > 0) {
                                            var i = 0
                                            val size = video.tagList.size
                                            while (i < size) {
                                                tagList.put((video.tagList.get(i) as Tag).name)
                                                i++
                                            }
                                        }
                                        logJson.put("tag_name", tagList)
                                        logJson.put("card_type", "video_card")
                                        UmengLogger.getInstance().logClick(logJson)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            })
                    )
                }
            }
            // The block above guarantees an adapter here whenever the list view exists.
            val list2 = getView()?.findViewById<RecyclerView>(R.id.list)!!
            (list2.getAdapter() as VideoAdapter).appendVideos(videoList)
        }
        if (this.videos.isNotEmpty()) {
            val videoRecycler2 = getView()?.findViewById<RecyclerView>(R.id.list)
            if (videoRecycler2 != null) {
                videoRecycler2.setVisibility(View.VISIBLE)
            }
            val emptyTip2 = getView()?.findViewById<TextView>(R.id.empty_tip)
            if (emptyTip2 != null) {
                emptyTip2.setVisibility(View.GONE)
                return
            }
            return
        }
        val videoRecycler3 = getView()?.findViewById<RecyclerView>(R.id.list)
        if (videoRecycler3 != null) {
            videoRecycler3.setVisibility(View.GONE)
        }
        val emptyTip3 = getView()?.findViewById<TextView>(R.id.empty_tip)
        emptyTip3?.setVisibility(View.VISIBLE)
    }

    @Subscribe(
        tags = [
            com.hwangjr.rxbus.annotation.Tag("UPDATE_TASK")
        ],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Receives UPDATE_TASK events on the main thread, and the payload is not used.
     */
    fun updateTimes(ignore: String) {
    }

    /**
     * A non-blank number deducts the WhatsApp cost for this author through CommonConfig and is
     * then shown. A blank or null response shows a toast and hides the block, so coins are
     * deducted only when a number comes back.
     */
    public override fun showWhatsapp(whatsApp: WhatsAppResponse) {
        if (!whatsApp.data.isNullOrBlank()) {
            CommonConfig.getInstance()
                .deductCoinsForPageWithAuthor("coinsPerWhatsapp", this.authorId.toString())
            val whatsappInfo =
                getView()?.findViewById<FrameLayout>(R.id.whatsapp_info)
            whatsappInfo?.setVisibility(View.VISIBLE)
            val whatsappLayout =
                getView()?.findViewById<LinearLayout>(R.id.whatapp_account_layout)
            whatsappLayout?.setVisibility(View.VISIBLE)
            val whatsappValue = getView()?.findViewById<TextView>(R.id.whatapp_account)
            whatsappValue?.setText(whatsApp.data.toString())
            return
        }
        DebugToast.showToast("The girl hasn't update her whatsapp")
        val whatsappInfo2 = getView()?.findViewById<FrameLayout>(R.id.whatsapp_info)
        whatsappInfo2?.setVisibility(View.INVISIBLE)
    }

    // Ten taps, each within 500 ms of the previous one, trigger a hidden debug action.
    fun handleSecretTap(tapType: Int) {
        val now: Long = System.currentTimeMillis()
        // Example with taps at t, t+300 and t+900. The first tap fills slot 0. The second comes
        // 300 ms after slot 0 and fills slot 1. The third comes 600 ms after slot 1, so it
        // restarts the streak with itself in slot 0.
        if (this.tapTimes[0] == 0L) {
            this.tapTimes[0] = now
            this.tapCount = 1
        } else {
            if (now - this.tapTimes[this.tapCount - 1] > 500) {
                this.tapTimes = LongArray(10)
                this.tapTimes[0] = now
                this.tapCount = 1
            } else {
                this.tapTimes[this.tapCount] = now
                this.tapCount++
                if (this.tapCount == 10) {
                    DebugToast.showToast("success")
                    this.tapTimes = LongArray(10)
                    // Type 1 toggles the match flag. Type 2, used by the name view, stores the
                    // debug preference and copies the device id and the extra user preference to
                    // the clipboard.
                    if (tapType == 1) {
                        CommonConfig.getInstance()
                            .setMatchEnabled(!CommonConfig.getInstance().isMatchEnabled())
                    } else if (tapType == 2) {
                        val debugKey = AppPrefs.ConfigStrings.getDebugKey()
                        PrefsHelper.getInstance().putBoolean(debugKey, true, true)
                        val deviceId: String = DeviceIdHolder.getDeviceId()
                        val profileText2: String =
                            deviceId + "\n" + PrefsHelper.getInstance().getString(
                                AppPrefs.UserPrefKeys.getExtraKey(),
                                ""
                            )
                        SystemUtil.copyToClipboard(profileText2, context!!)
                    }
                }
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // Each resume counts as one visit toward the native ad interval.
        showNativeAdIfDue()
    }

    public override fun onStop() {
        super.onStop()
        // The next voice tap creates a new player.
        this.voicePlayer?.release()
    }

    public override fun onDestroyView() {
        // The timer is canceled before the view goes away so that its ticks stop. viewDestroyed
        // stays true until the next onCreate.
        this.viewDestroyed = true
        this.adTimer?.cancel()
        super.onDestroyView()
    }

    public override fun showLikeFailed() {
        setLikedState()
    }

    /**
     * Sets the top gap to the status bar height, wires the views and then starts loading. A first
     * view loads the author by authorId, or by the girl's id when authorId is "-1"; with neither,
     * nothing is requested. A view recreated after onDestroyView reloads only when no videos are
     * held and a girl exists, and it cancels pending requests first. "chatGirl" authors are loaded
     * by udid instead.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The new height takes effect on the next layout pass.
        val gapLine1 = getView()?.findViewById<View?>(R.id.gap_line1)!!
        gapLine1.getLayoutParams().height =
            CommonConfig.getInstance().getStatusBarHeight()
        setupListeners()
        // This holds for every author type except "chatGirl", blank included. Only chat girls
        // reach loadChatGirl.
        if (!this.authorType.isNotBlank() || this.authorType != "chatGirl") {
            if (!this.viewDestroyed) {
                if (this.authorId != "-1") {
                    this.presenter.loadAuthor(authorId, videoId)
                    return
                } else if (this.presenter.getGirl() != null) {
                    this.presenter.loadAuthor(
                        this.presenter.getGirl()!!.getAuthorId(),
                        videoId
                    )
                    return
                } else {
                    return
                }
            } else if (videos.isEmpty() && this.presenter.getGirl() != null) {
                this.presenter.cancelRequests()
                this.presenter.loadAuthor(authorId, videoId)
                return
            } else {
                return
            }
        }
        this.presenter.loadChatGirl(this.authorUdid, 1)
    }

    public override fun onSelectedValue(value: String) {
    }

    /**
     * Read by UnlockClickCallback, and it may hold the udid after showProfile.
     */
    public fun getAuthorId(): String? {
        return this.authorId
    }

    public fun getAuthorType(): String {
        return this.authorType
    }

    public fun getAvatarUrl(): String {
        return this.avatarUrl
    }

    public fun getNickname(): String {
        return this.nickname
    }

    /**
     * Sends the request that matches the buyReason stored by the pay flows: "unlockAuthor" unlocks
     * the posts and "coinsPerWhatsapp" requests the number. Any other value does nothing.
     */
    public override fun onActionSelected() {
        when (buyReason) {
            "unlockAuthor" -> {
                this.presenter.unlockPosts(this.authorId)
            }
            "coinsPerWhatsapp" -> {
                this.presenter.getWhatsapp(this.authorId)
            }
        }
    }

    /**
     * Set by the thumb load listener, and showProfile checks it to retry loadThumb.
     */
    public fun setImageLoadFailed(b: Boolean) {
        this.imageLoadFailed = b
    }

    @Subscribe(
        tags = [
            com.hwangjr.rxbus.annotation.Tag("UNLOCK_GIRL")
        ],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Handles UNLOCK_GIRL events on the main thread. Only an id equal to authorId as a string
     * applies, so after showProfile a chat girl is matched by udid, and a null authorId compares
     * as "null". The girl is marked unlocked and passed to the video adapter.
     */
    fun updateUnlock(girlId: String) {
        if (girlId == this.authorId.toString()) {
            val girlInfo = this.presenter.getGirl()
            if (girlInfo != null) {
                girlInfo.setLocked(false)
                showUnlocked(girlInfo)
            }
        }
    }
}
