/*
 * Backs a RecyclerView chat screen between one author and the other side of the conversation.
 * Messages live in an in-memory list that callers change through the append, insert, update and
 * replace methods, which send RecyclerView notifications. getItemViewType maps each ChatItem's
 * msgType and sender to a number from 1 to 11, onCreateViewHolder inflates the layout for that
 * number, and onBindViewHolder hands the row to the bind method for that kind. The bind methods
 * parse the JSON in ChatItem.content, load pictures with Glide or ImageUrlCache, and forward taps
 * to ChatItemListener. avatarUrl and avatarList are shared state: setAvatarUrl, setGirl and the
 * image-failure listener change them, and later binds read them.
 */
package com.example.other.chat

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.danikula.videocache.CacheListener
import com.example.cache.ImageUrlCache
import com.example.cache.UrlCache
import com.example.config.Common
import com.example.config.CommonConfig
import com.example.config.CoverUrlModel
import com.example.config.DeviceIdHolder
import com.example.config.GiftIconMapper
import com.example.config.HashUtil
import com.example.config.RegionFlags
import com.example.config.SystemUtil
import com.example.config.ThreadUtils
import com.example.config.TimeUtils
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.gift.GiftModel
import com.example.config.model.translate.TranslateCacheModelDao
import com.example.config.model.util.GreenDaoManager
import com.example.config.NetworkHub
import com.example.config.setSingleClickListener
import com.example.config.view.BlurTransformation
import com.example.other.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * avatarUrl, girl and translateEnabled are vars that later calls replace. authorId decides the
 * side of each row, since rows whose fromId equals it count as the author's. authorAge and locale
 * are plain constructor parameters and are not kept as properties.
 */
class ChatAdapter(
    val authorId: String,  //主播id
    private var avatarUrl: String, //主播头像
    private val authorNickname: String,  //主播名称
    authorAge: Int,
    locale: String, //语言
    private val authorDescription: String,  //主播描述
    private var girl: Girl?,  //主播信息
    val listener: ChatItemListener, //消息点击监听
    private var translateEnabled: Boolean,  //是否开启消息翻译
    private val authorType: String,  //主播类型
    private val authorGender: String //主播性别
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Read once at construction. getItemViewType compares it with "en" to route the author's text
     * and like rows to the English layout, so a language change takes effect only with a new
     * adapter.
     */
    val language = SystemUtil.getLanguage()//系统语言
    /**
     * getItemCount and every bind read this list. The methods below change it, and each change is
     * followed by a notify call so the RecyclerView stays in step.
     */
    private val items = ArrayList<ChatItem>()//消息列表
    /**
     * translateMessage uses it to persist an item with insertOrReplace once the item's translation
     * is set.
     */
    val chatItemDao = GreenDaoManager.getInstance().getmDaoSession().chatItemDao//消息表操作对象
    /**
     * Queried by the MD5 of the message text, so an earlier translation is reused before any
     * background TranslateTask is started.
     */
    val translateCacheDao = GreenDaoManager.getInstance().getmDaoSession().translateCacheModelDao//消息翻译表操作对象
    /**
     * Stays null until setGirl. While it is null or empty, the avatar loaders fall back to
     * avatarUrl and bindProfile takes its single-URL path.
     */
    private var avatarList: ArrayList<Girl.AvatarBean>? = null
    /**
     * Every tap that a row forwards goes through this one listener. The binds pass the tapped
     * ChatItem. onProfileClick carries no item; bindProfile calls it from the avatar, the nickname
     * and the card of the profile row.
     */
    interface ChatItemListener {
        fun onAvatarClick(item: ChatItem)  // 头像点击
        fun onWhatsAppClick(item: ChatItem) // 被锁的WhatsApp点击
        fun onLockedPhotoClick(item: ChatItem)  // 被锁图片点击
        fun onPhotoClick(item: ChatItem) //图片点击
        fun onProfileClick()   // 打开主页界面点击
        fun onVideoClick(item: ChatItem) //视频点击
        fun onCardClick(item: ChatItem)//视频通话卡片点击
        fun onUnlockVideoClick(item: ChatItem)  //被锁视频点击
    }

    /** The screen's own taps beside ChatItemListener: a photo to open, an avatar to fill. */
    interface ChatMsgClickCallBack {
        fun img(clickData: ChatItem)
        fun icon(view: ImageView)
    }

    //获取消息条目索引
    private fun indexOfItemById(item: ChatItem): Int {
        var size = items.size
        for (i1 in 0 until size) {
            if (item.id == items[i1].id) {
                return i1
            }
        }
        return -1
    }

    //加载图片监听
    private fun createImageLoadListener(imageUrl: String?, holder: RecyclerView.ViewHolder, item: ChatItem) = object : RequestListener<Drawable> {
        // When the failed URL contains the host checked below, the API is asked for a refreshed
        // URL, and a reply code of 0 loads the new URL into a view chosen by holder type and
        // msgType. For other URLs, or when the refresh call errors, image and video rows in a
        // ChatViewHolder get the error drawable. The method returns false, so Glide also runs its
        // own error handling on the target.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // imageUrl is null or blank for the default-icon loads in bindMessage and bindGift, so
            // those failures skip the refresh and go straight to the fallback branch.
            if (imageUrl?.contains("akamai.kaiyantv.com") == true) {
                //刷新地址后重新加载
                NetworkHub.getApi().refreshPlayUrl(DeviceIdHolder.getDeviceId(), imageUrl ?: "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        try {
                            if (it.code == 0) {
                                // Text and like rows, video-call rows and MsgWhatsAppViewHolder
                                // rows show the author's avatar, so the refreshed URL is also
                                // stored in avatarUrl and later binds use it. Image and video rows
                                // only reload their picture.
                                var imageView: ImageView = if (holder is ChatViewHolder) {
                                    //普通消息
                                    when (item.msgType) {
                                        "image", "video" -> holder.img
                                        "text", "like" -> {
                                            avatarUrl = it.data ?: ""
                                            holder.icon
                                        }
                                        else -> holder.icon
                                    }
                                } else if (holder is ChatVideoCallViewHolder) {//视频通话消息
                                    avatarUrl = it.data ?: ""
                                    holder.icon
                                } else if (holder is MsgWhatsAppViewHolder) {  //WhatsApp消息
                                    Glide.with(Common.app!!).load(it.data).transition(DrawableTransitionOptions.withCrossFade()).into(holder.avatar)
                                    avatarUrl = it.data ?: ""
                                    holder.icon
                                } else {   //其他类型使用临时控件
                                    // A detached ImageView gives the reload a target that is never
                                    // shown for holder classes not listed, so the expression
                                    // always yields a view.
                                    ImageView(Common.app!!)
                                }
                                //加载图片
                                Glide.with(Common.app!!).load(it.data).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                            }
                        } catch (e: Throwable) {
                        }
                    }) {
                        // Runs when the refresh request itself errors. Only image and video rows
                        // change, to the error drawable; avatars are left as Glide's own error
                        // option set them.
                        try {
                            when (holder is ChatViewHolder) {
                                true -> {
                                    when (item.msgType) {
                                        "image", "video" -> {
                                            val imageView: ImageView? = holder.img
                                            imageView?.setImageResource(R.drawable.error)
                                        }
                                    }
                                }
                                false -> {}
                            }
                        } catch (e: Throwable) {
                        }
                    }
            } else {
                // Same fallback as a failed refresh: only ChatViewHolder rows of type image or
                // video get the error drawable.
                try {
                    when (holder is ChatViewHolder) {
                        true -> {
                            when (item.msgType) {
                                "image", "video" -> {
                                    val imageView: ImageView? = holder.img
                                    imageView?.setImageResource(R.drawable.error)
                                }
                            }
                        }
                        false -> {}
                    }
                } catch (e: Throwable) {
                }
            }
            // Runs after either branch, even while the refresh may still be in flight, so every
            // failed load is reported here once, with item id 0 when the id is null.
            NetworkHub.Analytics.instance.reportResourceError("resource", item.id ?: 0L, DeviceIdHolder.getDeviceId(), "$imageUrl", "")
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return false
        }

    }

    /**
     * Locks on the adapter, so two callers never run the cache lookup and write at the same time.
     * The translation comes from item.translateStr if set; otherwise from a cache row keyed by the
     * MD5 of model.text; otherwise a TranslateTask is started in the background. holder may be
     * null, and every view update uses a safe call.
     */
    @Synchronized     //消息翻译
    private fun translateMessage(item: ChatItem, holder: ChatViewHolder?, model : ChatContentModel) {
        if (item.translateStr.isNullOrEmpty()) {
            //缓存翻译
            val key: String? = HashUtil.md5(model.text)
            val builder = translateCacheDao.queryBuilder()
            builder.where(TranslateCacheModelDao.Properties.MsgMd5.eq(key))
            val list = builder.list()
            if (!list.isNullOrEmpty()) {
                // While global translation is off, isSwitchStatus keeps this row on its translated
                // text in later binds, through the isSwitchStatus branch of bindMessage.
                if (!translateEnabled) {
                    //翻译未开启时切换到翻译内容
                    item.isSwitchStatus = true
                }
                // list() runs the query again and the first matching row is taken; any further
                // matching cache rows are ignored.
                item.translateStr = builder.list()[0].translateStr
                //更新消息
                chatItemDao?.insertOrReplace(item)
                holder?.translate_switch?.text = item.translateStr
                //关闭翻译loading
                holder?.translate_progress?.visibility = View.GONE
                //翻译模式隐藏
                holder?.translate_icon?.visibility = View.GONE
                // An empty listener replaces the "click to translate" handler, so later taps on a
                // translated row do nothing.
                holder?.translate_layout?.setSingleClickListener { }
            } else {
                //无缓存时后台翻译
                ThreadUtils.runInBackground(TranslateTask(this, model, item, holder, key))
            }
        } else {
            // Same finish as a cache hit, used when the item already has a translation, such as
            // one copied from the content JSON in bindMessage.
            if (!translateEnabled) {
                //翻译未开启时切换到翻译内容
                item.isSwitchStatus = true
            }
            //更新消息
            chatItemDao?.insertOrReplace(item)
            holder?.translate_switch?.text = item.translateStr
            //关闭翻译loading
            holder?.translate_progress?.visibility = View.GONE
            //翻译模式隐藏
            holder?.translate_icon?.visibility = View.GONE
            holder?.translate_layout?.setSingleClickListener { }
        }
    }

    //设置主播头像
    fun setAvatarUrl(avatarUrl: String) {
        // Only stores the URL. No notify call is made, so rows already on screen keep their old
        // avatar until they are bound again.
        this.avatarUrl = avatarUrl

    }

    //追加消息条目
    fun appendMessages(messages: List<ChatItem>) {
        // Example: with 5 rows and 3 new messages, startPos is 5 and rows 5 to 7 are reported as
        // inserted. Reading the size before addAll is what makes the start index right.
        val startPos = items.size

        items.addAll(messages)
        notifyItemRangeInserted(startPos, messages.size)
    }

    //添加消息条目
    fun addMessage(msg: ChatItem) {
        items.add(msg)
        // The new row is last, so its index is size - 1 after the add.
        notifyItemInserted(items.size - 1)
    }

    //更新消息条目
    fun updateMessage(msg: ChatItem) {
        // equals is tried first. When the caller passes a different object for the same message,
        // indexOfItemById finds the row by id. When neither finds a row, nothing changes and no
        // notify is sent.
        var index = items.indexOf(msg)
        if (index == -1) {
            index = indexOfItemById(msg)
        }
        if (index != -1) {
            // The passed object replaces the stored one, so later binds read its fields.
            items[index] = msg
            notifyItemChanged(index)
        }
    }

    /** Puts a batch (older history) at index, above the rows from there on. */
    fun insertList(index: Int, list: List<ChatItem>) {
        // index must lie in 0..items.size or addAll throws. The rows from index onward shift down
        // by list.size.
        items.addAll(index, list)
        notifyItemRangeInserted(index, list.size)
    }

    //替换历史消息条目
    fun replaceHistory(messages: ArrayList<ChatItem>) {
        // An empty history leaves the current rows untouched rather than clearing the screen.
        if (messages.isNotEmpty()) {
            val size = items.size
            items.clear()
            // Reporting the removal of every old row and then the insertion of the new ones
            // describes the full swap without notifyDataSetChanged.
            notifyItemRangeRemoved(0, size)
            items.addAll(messages)
            notifyItemRangeInserted(0, messages.size)
        }
    }

    //设置主播信息
    fun setGirl(girl: Girl) {
        this.girl = girl
        // A URL already set through the constructor or setAvatarUrl is kept. The girl's first
        // avatar is used only when none was set, and a missing list gives an empty string.
        if (avatarUrl.isEmpty()){
            avatarUrl = girl.avatarList?.firstOrNull()?.url.orEmpty()
        }
        avatarList = girl.avatarList
        // Every row is bound again because the avatars and the profile row read girl and
        // avatarList.
        notifyDataSetChanged()
    }

    //替换消息条目
    fun replaceItems(itemList: List<ChatItem>) {
        // Same swap as replaceHistory but for any List; an empty list is ignored and the current
        // rows stay.
        if (!itemList.isEmpty()) {
            val size = this.items.size
            this.items.clear()
            this.notifyItemRangeRemoved(0, size)

            items.addAll(itemList)
            this.notifyItemRangeInserted(0, itemList.size)
        }
    }

    //是否开启消息翻译
    fun isTranslateEnabled(): Boolean {
        return translateEnabled
    }

    //设置是否开启消息翻译
    fun setTranslateEnabled(enabled: Boolean) {
        translateEnabled = enabled
        // Binds every row again so each text row picks its translation mode anew. Turning
        // translation on starts translateMessage for each bound text row that has no translation
        // yet.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The author's rows get the left-hand layouts and other rows the right-hand ones, as
     * onCreateViewHolder shows. Example: an author "text" row gives 7 when language is "en" and 2
     * otherwise; the other side's "text" row gives 1; an author "voice" row gives 11 and any other
     * sender's gives 10. Types not listed, including image and video, fall into the last branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].msgType) {
            "timeline" -> 3
            "profile" -> 4
            "whatsapp" -> 5
            "gift" -> 6
            "voice" -> if (items[position].fromId == authorId) 11 else 10
            "videoCall" -> if (items[position].fromId == authorId) 8 else 9
            else -> {
                if (items[position].fromId == authorId) {
                    // Only text and like get the English layout. The author's image and video rows
                    // stay on 2, so bindMessage can show their media.
                    if (language == "en" && (items[position].msgType == "text" || items[position].msgType == "like")) {
                        7
                    } else {
                        2
                    }
                } else {
                    1
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read at the holder's adapter position, while the view type below comes from
        // position.
        val item = items[holder.adapterPosition]
        // A background translation checks this tag, so it leaves a row alone once it shows another message.
        holder.itemView.tag = item

        // Each type goes to the bind method written for the holder class that onCreateViewHolder
        // builds for it. The casts depend on that pairing, so changing one mapping needs the same
        // change in the other.
        when (getItemViewType(position)) {
            1, 2 -> bindMessage(holder as ChatViewHolder, item)
            3 -> bindTimeline(holder as TimelineViewHolder, item)
            4 -> bindProfile(holder as ProfileViewHolder, item)
            5 -> bindWhatsApp(holder as MsgWhatsAppViewHolder, item)
            6 -> bindGift(holder as ChatViewHolder, item)
            7 -> bindEnglishText(holder as ChatViewHolder, item)
            8, 9 -> bindVideoCall(holder as ChatVideoCallViewHolder, item)
            10, 11 -> bindVoice(holder as VoiceViewHolder, item)
            else -> holder.itemView.visibility = View.GONE
        }
    }

    /**
     * Handles types 1 and 2, which cover text, like, image and video rows from either side. It
     * sets the avatar, parses content into a ChatContentModel, then shows the part of the layout
     * that fits msgType. Any other msgType routed here gets only the avatar and the cleared click
     * state.
     */
    private fun bindMessage(holder: ChatViewHolder, item: ChatItem) {//绑定普通消息
        val fromme = item.fromId == authorId
        //加载用户头像
        if (fromme) {
            // Authors of type "real" load avatarUrl directly, without the URL cache, and a tap on
            // their avatar does nothing.
            if (authorType=="real") {
                if(avatarUrl.isBlank()){
                    Glide.with(holder.itemView).load(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(AutoSizeUtils.dp2px(Common.app, 40f),
                        AutoSizeUtils.dp2px(Common.app, 40f))
                        .transform(CircleCrop()).into(holder.icon)
                }else{
                    Glide.with(holder.itemView).load(avatarUrl)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(AutoSizeUtils.dp2px(Common.app, 40f),
                        AutoSizeUtils.dp2px(Common.app, 40f))
                        .transform(CircleCrop()).into(holder.icon)
                }
                holder.icon.setSingleClickListener { }
            } else {
                // Other authors need a cached URL. Without one, the default icon is shown with the
                // failure listener attached, and the tap still calls onAvatarClick.
                val imageUrl: String? = ImageUrlCache.getINSTANCE().getCachedUrl(authorId, avatarUrl)
                //如果缓存地址为空 则显示默认头像
                if(imageUrl.isNullOrBlank()){
                    Glide.with(holder.itemView).load(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .listener(createImageLoadListener(imageUrl, holder, item))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(AutoSizeUtils.dp2px(Common.app, 40f),
                            AutoSizeUtils.dp2px(Common.app, 40f))
                        .transform(CircleCrop()).into(holder.icon)
                    holder.icon.setSingleClickListener { listener?.onAvatarClick(item) }
                }else{
                    //使用自定义缓存库加载图片
                    val imageCache: ImageUrlCache = ImageUrlCache.getINSTANCE()
                    // The first avatar of avatarList takes priority over avatarUrl. loadAvatar
                    // also gets the full list and the author id.
                    val head: String? = avatarList?.firstOrNull()?.url ?: avatarUrl
                    val id: String? = authorId
                    imageCache.loadAvatar(head, id, avatarList, holder.icon, RequestOptions().override(
                        AutoSizeUtils.dp2px(Common.app, 40f),
                        AutoSizeUtils.dp2px(Common.app, 40f)
                    ).error(R.drawable.error).skipMemoryCache(false)
                        .transform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL),
                        DrawableTransitionOptions.withCrossFade()
                    )
                    holder.icon.setSingleClickListener { listener?.onAvatarClick(item) }
                }
            }
        } else {
            //自己
            val userIcon: String? = CommonConfig.instance.resolveUserIcon()
            // The value from resolveUserIcon is used as the image source for the local user's
            // avatar. When it is blank, the default icon is used.
            if (!userIcon.isNullOrBlank()){
                Glide.with(holder.itemView).load(userIcon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .override(AutoSizeUtils.dp2px(Common.app, 40f),
                        AutoSizeUtils.dp2px(Common.app, 40f))
                    .transform(CircleCrop()).into(holder.icon)
            }else {
                Glide.with(holder.itemView).load(R.drawable.default_icon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .override(AutoSizeUtils.dp2px(Common.app, 40f),
                        AutoSizeUtils.dp2px(Common.app, 40f))
                    .transform(CircleCrop()).into(holder.icon)
            }
            // The empty listener also drops any avatar handler left on this holder by an author
            // row it showed before.
            holder.icon.setSingleClickListener {  }
        }

        // When content is empty or not valid JSON, model keeps its defaults, so the row is drawn
        // from an empty model instead of failing.
        var model = ChatContentModel()
        if(item.content.isNotEmpty()){
            try {
                model = CommonConfig.instance.gson!!.fromJson(item.content, ChatContentModel::class.java)
                // A translation stored in the content JSON fills item.translateStr only when the
                // item has none, so an existing translation is not overwritten.
                if (item.translateStr.isNullOrEmpty() && !model?.translateStr.isNullOrEmpty()) {
                    item.translateStr = model?.translateStr
                }
            } catch (e: Exception) {
                Log.e("msg_error", item.content, e)
                MobclickAgent.reportError(Common.app, "chat msg:" + item.content)
            }
        }

        // Holders are reused across rows, so a click handler set for a video row is removed before
        // this row decides whether it needs one.
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
        when (item.msgType) {
            "text", "like" -> {
                //普通文本“text”和点赞“like”消息
                holder.msg_layout.visibility = View.VISIBLE
                /**
                 * 翻译模式
                 * 开启翻译：显示翻译结果，无结果时去翻译
                 * 已切换：显示翻译结果，无结果时去翻译
                 * 默认：点击翻译
                 */
                if (translateEnabled) {
                    // The progress view shows and the original text stands in until
                    // translateMessage, or its background task, fills translate_switch.
                    if (item.translateStr.isNullOrEmpty()) { //说明翻译未加载
                        //隐藏翻译图标
                        holder.translate_icon.visibility = View.GONE
                        //加载显示翻译
                        holder.translate_progress.visibility = View.VISIBLE
                        //翻译默认显示为原内容
                        holder.translate_switch.text = model?.text?.trim()
                        //去翻译
                        translateMessage(item, holder, model)
                    } else {
                        //隐藏翻译图标
                        holder.translate_icon.visibility = View.GONE
                        //关闭翻译loading
                        holder.translate_progress.visibility = View.GONE
                        //翻译文本
                        holder.translate_switch.text = item.translateStr
                    }
                } else if (item.isSwitchStatus) {
                    // isSwitchStatus is set by translateMessage or by the tap below, so a row the
                    // user switched keeps its translation even while the global setting is off.
                    if (!item.translateStr.isNullOrEmpty()) {
                        //隐藏翻译
                        holder.translate_icon.visibility = View.GONE
                        //关闭翻译loading
                        holder.translate_progress.visibility = View.GONE
                        //翻译文本
                        holder.translate_switch.text = item.translateStr
                    } else {
                        //隐藏翻译
                        holder.translate_icon.visibility = View.GONE
                        //加载显示翻译
                        holder.translate_progress.visibility = View.VISIBLE
                        //翻译默认显示为原内容
                        holder.translate_switch.text = model?.text?.trim()
                        //去翻译
                        translateMessage(item, holder, model)
                    }
                } else {
                    //显示点击翻译
                    holder.translate_icon.visibility = View.VISIBLE
                    holder.translate_progress.visibility = View.GONE
                    // The prompt stays in translate_switch until the user taps; the tap handler
                    // keeps this item, holder and model.
                    holder.translate_switch.text = "click to translate"
                    // The tap starts translateMessage, or, when translateStr already exists, shows
                    // it at once and sets isSwitchStatus so later binds keep the translation.
                    holder.translate_layout?.setSingleClickListener {
                        if (item.translateStr.isNullOrEmpty()) {
                            //加载显示翻译
                            holder.translate_progress.visibility = View.VISIBLE
                            //隐藏翻译
                            holder.translate_icon.visibility = View.GONE
                            //去翻译
                            translateMessage(item, holder, model)
                        } else {
                            //隐藏翻译
                            holder.translate_icon.visibility = View.GONE
                            //关闭翻译loading
                            holder.translate_progress.visibility = View.GONE
                            holder.translate_switch.text = item.translateStr
                            //设置已有翻译过的消息,不用再次翻译了
                            item.isSwitchStatus = true
                        }
                    }
                }

                // name always shows the original text, while translate_switch carries the
                // translation or the prompt.
                holder.name.text = model?.text?.trim()
                holder.lockedTip.visibility = View.GONE
                //显示原文
                holder.name.visibility = View.VISIBLE
                holder.msg_layout.visibility = View.VISIBLE
                //隐藏锁
                holder.play.visibility = View.GONE
                holder.img.visibility = View.GONE
                holder.lock.visibility = View.GONE
                holder.mask.visibility = View.GONE
            }

            "video" -> {
                //视频“video”消息
                holder.msg_layout.visibility = View.GONE
                holder.name.visibility = View.GONE

                holder.img.visibility = View.VISIBLE

                // Only the author's media can be locked. A locked flag on a row from the other
                // side is ignored, and that row is shown unlocked.
                if (fromme && model.isLocked) {
                    //被锁视频显示模糊封面和解锁提示
                    holder.play.visibility = View.VISIBLE
                    holder.lockedTip.visibility = View.VISIBLE

                    var tv = holder.unlock_price_tip
                    // Example: coins 30 gives "30 coins to unlock the video"; the same variable
                    // then points at lockedTip, which gets model.text.
                    tv.text = model.coins.toString() + " coins to unlock the video"
                    tv = holder.lockedTip
                    tv.text = model.text
                    holder.lock.visibility = View.VISIBLE
                    holder.mask.visibility = View.VISIBLE

                    //模糊封面
                    var imgUrl = model?.cover ?: ""
                    // The cover is blurred with BlurTransformation until the video is unlocked.
                    // The failure listener is attached so a cover URL that fails can be refreshed.
                    Glide.with(holder.img).load(imgUrl).apply(RequestOptions.bitmapTransform(BlurTransformation(Common.app))).listener(createImageLoadListener(imgUrl, holder, item)).into(holder.img)

                    //模糊界面点击
                    holder.itemView.setSingleClickListener {
                        //解锁视频
                        listener?.onUnlockVideoClick(item)
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put(LogConst.ELEMENT_TYPE, "CARD")
                            jsonObject.put(LogConst.ELEMENT_NAME, "unlock_video")
                            jsonObject.put(LogConst.ACTION, "UNLOCK")
                            jsonObject.put("page_url", "Dialogue")
                            jsonObject.put("page_url_parameter", "author_id=$authorId")
                            UmengLogger.getInstance().trackClick(jsonObject)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    holder.play.visibility = View.VISIBLE
                    holder.lock.visibility = View.GONE
                    holder.mask.visibility = View.GONE
                    holder.lockedTip.visibility = View.GONE
                    var imgUrl = model?.cover ?: ""
                    // Unlocked covers load at a fixed 130 dp square with a cross-fade, and the
                    // failure listener is attached.
                    Glide.with(holder.itemView).load(imgUrl).override(AutoSizeUtils.dp2px(Common.app,  130f),
                        AutoSizeUtils.dp2px(Common.app,  130f)).listener(createImageLoadListener(imgUrl, holder, item)).transition(
                        DrawableTransitionOptions.withCrossFade()).into(holder.img)

                    holder.itemView.setSingleClickListener {
                        //跳转视频播放界面
                        listener?.onVideoClick(item)
                    }
                }

                // The play URL goes to UrlCache for preloading for both locked and unlocked
                // videos, so the data is fetched before playback starts. The empty CacheListener
                // ignores progress.
                UrlCache.getInstance().preload(
                    Common.app, model.playUrl,
                    model.link,
                    null,
                    object : CacheListener {
                        override fun onCacheAvailable(cacheFile: File, url: String, percentsAvailable: Int) {
                        }
                    }
                )
            }

            "image" -> {
                //图片“image”消息
                holder.msg_layout.visibility = View.GONE
                holder.img.visibility = View.VISIBLE
                holder.name.visibility = View.GONE
                holder.play.visibility = View.GONE
                // Locked photos show the blurred cover, not imageUrl, and only the picture is
                // tappable, through onLockedPhotoClick.
                if (fromme && model.isLocked) {
                    holder.lock.visibility = View.VISIBLE
                    holder.lockedTip.visibility = View.VISIBLE
                    holder.unlock_price_tip.text = model.coins.toString() + " coins to unlock the photo"
                    holder.lockedTip.text = model.text

                    holder.mask.visibility = View.VISIBLE

                    var imgUrl = model?.cover ?: ""

                    Glide.with(holder.img).load(imgUrl).apply(RequestOptions.bitmapTransform(BlurTransformation(Common.app))).listener(createImageLoadListener(imgUrl, holder, item)).into(holder.img)

                    //模糊界面点击
                    holder.img.setSingleClickListener {
                        listener?.onLockedPhotoClick(item)
                    }
                } else {
                    holder.lock.visibility = View.GONE
                    holder.lockedTip.visibility = View.GONE
                    holder.mask.visibility = View.GONE

                    // Unlocked photos load model.imageUrl without a size override. A tap on the
                    // picture calls onPhotoClick.
                    var imgUrl = model?.imageUrl
                    Glide.with(holder.itemView).load(model?.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).listener(createImageLoadListener(imgUrl, holder, item)).into(holder.img)

                    holder.img.setSingleClickListener {
                        listener?.onPhotoClick(item)
                    }
                }

            }
        }
    }

    /**
     * content holds a time in epoch milliseconds as text; a value that is not a number makes
     * toLong throw here. The row shows only HH:mm for times since today's local midnight, and the
     * full "yyyy-MM-dd HH:mm" otherwise.
     */
    private fun bindTimeline(holder: TimelineViewHolder, item: ChatItem) {//绑定时间线
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val timeCurrent = sdf.format(item.content.toLong())
        val cal = Calendar.getInstance()
        // Today's midnight is built from Calendar fields without zero padding. SimpleDateFormat
        // still parses those numbers, which gives midnight in the default time zone as a
        // millisecond value.
        val todayTime = (cal[Calendar.YEAR].toString() + "-" + (cal[Calendar.MONTH] + 1) + "-" + cal[Calendar.DAY_OF_MONTH]
                + " 00:00")
        val dt = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(todayTime)
        val que = item.content.toLong()
        // For today's times, subSequence from 11 drops the 10-character date and the space,
        // leaving HH:mm.
        if (que >= dt.time) {
            //今天的消息只显示时间
            holder.name.text = timeCurrent.subSequence(11, timeCurrent.length)
        } else {
            holder.name.text = timeCurrent
        }

    }

    /**
     * Fills the author card with age, avatar, region, nickname, description and gender styling.
     * The avatar, the nickname and the card all call onProfileClick.
     */
    private fun bindProfile(holder: ProfileViewHolder, item: ChatItem) {//绑定主播资料
        holder.itemView.visibility = View.VISIBLE


        // Age is written only while the view is empty, so a reused profile holder keeps the age
        // from its first bind.
        if (holder.age?.text.isNullOrEmpty()) holder.age?.let {
            it.text = girl?.age.toString()
        }


        // Without an avatar list the card uses avatarUrl through the URL cache. A cached "file:"
        // path is loaded as it is, other cached URLs are wrapped in CoverUrlModel, and a missing
        // cached URL or a blank avatarUrl gives the default icon.
        if (avatarList == null || avatarList!!.isEmpty()) {
            if (!avatarUrl.isBlank()){
                var imageUrl = ImageUrlCache.getINSTANCE().getCachedUrl(authorId, avatarUrl)
                if(!imageUrl.isNullOrBlank()){
                    if (imageUrl.isNotEmpty()) {
                        Glide.with(Common.app!!).load(if(imageUrl.startsWith("file:")) imageUrl else CoverUrlModel(imageUrl)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transform(CircleCrop())
                            .error(R.drawable.default_icon)
                            .into(holder.profileIcon)
                    }
                }else{
                    Glide.with(Common.app!!).load(R.drawable.default_icon).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(CircleCrop())
                        .error(R.drawable.default_icon)
                        .into(holder.profileIcon)
                }
            }else{
                Glide.with(holder.itemView).load(R.drawable.default_icon)
                    .error(R.drawable.error)
                    .skipMemoryCache(false)
                    .override(AutoSizeUtils.dp2px(Common.app, 40f),
                        AutoSizeUtils.dp2px(Common.app, 40f))
                    .transform(CircleCrop())
                    .into(holder.profileIcon)

            }

        } else {
            //使用自定义缓存库加载图片
            val head: String? = avatarList?.get(0)?.url ?: avatarUrl
            ImageUrlCache.getINSTANCE().loadAvatar(head, authorId, avatarList, holder.profileIcon, RequestOptions().override(
                AutoSizeUtils.dp2px(Common.app, 40f),
                AutoSizeUtils.dp2px(Common.app, 40f)
            ).error(R.drawable.error).skipMemoryCache(false)
                .transform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL),
                DrawableTransitionOptions.withCrossFade()
            )
        }


        // The region name is looked up twice: first from the girl's locale, with "0" when there is
        // no authorId, then again from that result with this adapter's authorId. Any exception in
        // the second step leaves the country text as it was.
        var regionKey = RegionFlags.getRegionName(girl?.locale, girl?.authorId ?: "0")
        try {
            regionKey = RegionFlags.getRegionName(regionKey,authorId)
            holder.country?.let {
                it.text = regionKey
            }
        } catch (_: Throwable) {
        }
        holder.nickname?.let {
            it.text = authorNickname
        }
        // The girl's description is used when present; otherwise the constructor's
        // authorDescription.
        holder.description?.text = (girl?.description ?: authorDescription).toString()

        // Gender is matched case-insensitively. Any value other than "female", including an empty
        // one, gets the male icon, background and text colour.
        val gender: String = authorGender.lowercase(Locale.getDefault())
        if ("female" == gender) {
            holder.genderIcon.setImageResource(R.drawable.icon_femal)
            holder.genderLayout.setBackgroundResource(R.drawable.pink_circle_bg)
            holder.age.setTextColor(Color.parseColor("#ca1d2d"))
        } else {
            holder.genderIcon.setImageResource(R.drawable.choose_male)
            holder.genderLayout.setBackgroundResource(R.drawable.light_blue_circle_bg)
            holder.age.setTextColor(Color.parseColor("#ffffff"))
        }
        holder.profileIcon?.let { it.setSingleClickListener { listener?.onProfileClick() } }
        holder.nickname?.let { it.setSingleClickListener { listener?.onProfileClick() } }
        holder.profileLayout?.let { it.setSingleClickListener { listener?.onProfileClick() } }
    }

    /**
     * Rows with empty content are hidden. Otherwise content is parsed, both avatar views load from
     * the same source, the number is masked while locked, and bindWhatsAppItemView sets the tap
     * handler.
     */
    private fun bindWhatsApp(holder: MsgWhatsAppViewHolder, msg: ChatItem) {//绑定whatsApp
        var model = ChatContentModel()

        if(msg.content.isNotEmpty()){
            holder.itemView.visibility = View.VISIBLE
            try {
                model = CommonConfig.instance.gson!!.fromJson(msg.content, ChatContentModel::class.java)
            } catch (e: Exception) {
                Log.e("msg_error", msg.content, e)
                MobclickAgent.reportError(Common.app, "chat msg:" + msg.content)
            }

            //使用自定义缓存库加载图片
            val imageCache: ImageUrlCache = ImageUrlCache.getINSTANCE()
            val head: String? = avatarList?.firstOrNull()?.url ?: avatarUrl
            val id: String? = authorId
            imageCache.loadAvatar(head, id, avatarList, holder.icon, RequestOptions().override(
                AutoSizeUtils.dp2px(Common.app, 40f),
                AutoSizeUtils.dp2px(Common.app, 40f)
            ).error(R.drawable.error).skipMemoryCache(false)
                .transform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL),
                DrawableTransitionOptions.withCrossFade()
            )

            val str = model.whatsappNum
            // A new Random with a constant seed gives the same integer on every bind. Integer
            // division by 1000 drops its last three digits before it is appended to the asterisks.
            // Unlocked rows show whatsappNum as it is.
            holder.number.text = (if (model.isLocked) "******" + Random(223).nextInt() / 1000 else str)
            holder.nickname.text = authorNickname

            //判断是否显示消息
            if (model.isLocked && !model.text.isNullOrEmpty()) {
                holder.lockedTip.setVisibility(View.VISIBLE)
                holder.lockedTip.setText(model.text)
                holder.lock.setVisibility(View.VISIBLE)
            } else {
                holder.lockedTip.setVisibility(View.GONE)
                holder.lock.setVisibility(View.GONE)
            }

            //再次加载主播头像
            val head2: String? = avatarList?.firstOrNull()?.url ?: avatarUrl
            // The same avatar is loaded a second time into the avatar view, which
            // createImageLoadListener also updates for MsgWhatsAppViewHolder rows.
            ImageUrlCache.getINSTANCE().loadAvatar(head2, id, avatarList, holder.avatar, RequestOptions().override(
                AutoSizeUtils.dp2px(Common.app, 40f),
                AutoSizeUtils.dp2px(Common.app, 40f)
            ).error(R.drawable.error).skipMemoryCache(false)
                .transform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL),
                DrawableTransitionOptions.withCrossFade()
            )

            // The model is passed as a lambda, so the tap handler reads the model parsed in this
            // bind when it runs.
            bindWhatsAppItemView(holder, msg) { model }
        }else{
            holder.itemView.visibility = View.GONE
        }
    }

    /**
     * Taps on unlocked rows do nothing. Locked rows call onWhatsAppClick and then record a click
     * event; JSON errors are only printed.
     */
    private fun bindWhatsAppItemView(holder: MsgWhatsAppViewHolder, msg: ChatItem, model: () -> ChatContentModel) {//绑定whatsapp条目点击
        holder.itemView.setSingleClickListener {
            if (model().isLocked) {
                listener?.onWhatsAppClick(msg)
                val jsonObject = JSONObject()
                try {
                    jsonObject.put(LogConst.ELEMENT_TYPE, "CARD")
                    jsonObject.put(LogConst.ELEMENT_NAME, "whatspp")
                    jsonObject.put(LogConst.ACTION, "UNLOCK")
                    jsonObject.put("page_url", "Dialogue")
                    jsonObject.put("page_url_parameter", "author_id=$authorId")
                    UmengLogger.getInstance().trackClick(jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Gift rows use the item_msg_gift layout, which has two sets of views. The author's gifts use
     * the left-hand icon, image and content views; other gifts use the right-hand ones; each
     * branch hides the other set. GiftIconMapper picks the gift picture resource from the gift
     * name.
     */
    private fun bindGift(holder: ChatViewHolder, item: ChatItem) {//绑定礼物
        val fromme = item.fromId == authorId
        var model = GiftModel()

        // Empty content skips all work and leaves the recycled views as they were. A parse error
        // does the same after the log and the report, since every step is inside the try.
        if(item.content.isNotEmpty()){
            try {
                model = CommonConfig.instance.gson!!.fromJson<GiftModel>(item.content, GiftModel::class.java)
                //加载头像
                if (fromme) {
                    // Author avatars follow the cached-URL rule of bindMessage, with the failure
                    // listener attached to both the default load and the cached load.
                    val imageUrl: String? = ImageUrlCache.getINSTANCE().getCachedUrl(authorId, avatarUrl)
                    if(imageUrl.isNullOrBlank()){
                        Glide.with(holder.itemView).load(R.drawable.default_icon)
                            .error(R.drawable.default_icon)
                            .skipMemoryCache(false)
                            .listener(createImageLoadListener(imageUrl, holder, item))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .override(AutoSizeUtils.dp2px(Common.app, 40f),
                                AutoSizeUtils.dp2px(Common.app, 40f))
                            .transform(CircleCrop()).into(holder.icon_left)
                    }else{
                        Glide.with(holder.itemView).load(imageUrl)
                            .error(R.drawable.default_icon)
                            .skipMemoryCache(false)
                            .listener(createImageLoadListener(imageUrl, holder, item))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .override(AutoSizeUtils.dp2px(Common.app, 40f),
                                AutoSizeUtils.dp2px(Common.app, 40f))
                            .transform(CircleCrop()).into(holder.icon_left)
                    }

                    //设置控件的显示隐藏
                    holder.lock.setVisibility(View.GONE)
                    holder.lockedTip.setVisibility(View.GONE)
                    holder.mask.setVisibility(View.GONE)
                    holder.img.setVisibility(View.GONE)
                    holder.content.setVisibility(View.GONE)
                    holder.icon.setVisibility(View.GONE)
                    holder.icon_left.setVisibility(View.VISIBLE)
                    holder.img_left.setVisibility(View.VISIBLE)
                    holder.content_left.setVisibility(View.VISIBLE)
                    holder.play.setVisibility(View.GONE)
                    holder.msg_layout.setVisibility(View.GONE)

                    Glide.with(holder.itemView).load(GiftIconMapper.getGiftIconRes(model.name)).transition(DrawableTransitionOptions.withCrossFade()).into(holder.img_left)
                    //礼物点击事件
                    holder.img_left.setSingleClickListener { }
                } else {
                    // Gifts from the other side always show the default icon as their avatar, not
                    // resolveUserIcon.
                    Glide.with(holder.itemView).load(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(AutoSizeUtils.dp2px(Common.app, 40f),
                            AutoSizeUtils.dp2px(Common.app, 40f))
                        .transform(CircleCrop()).into(holder.icon)
                    holder.lock.visibility = View.GONE
                    holder.lockedTip.visibility = View.GONE
                    holder.mask.visibility = View.GONE
                    holder.img.visibility = View.VISIBLE
                    holder.content.visibility = View.VISIBLE
                    holder.icon.visibility = View.VISIBLE
                    holder.icon_left.visibility = View.GONE
                    holder.img_left.visibility = View.GONE
                    holder.content_left.visibility = View.GONE
                    holder.play.visibility = View.GONE
                    holder.msg_layout.visibility = View.GONE
                    Glide.with(holder.itemView).load(GiftIconMapper.getGiftIconRes(model.name)).transition(DrawableTransitionOptions.withCrossFade()).into(holder.img)

                    //礼物点击事件
                    holder.img.setSingleClickListener {}


                }
            } catch (e: Exception) {
                Log.e("msg_error", item.content, e)
                MobclickAgent.reportError(Common.app, "chat msg:" + item.content)
            }
        }



    }

    /**
     * Reached only through type 7, which getItemViewType gives to the author's text and like rows
     * when language is "en". So fromme holds and msgType is text or like for every row here. The
     * row shows the original text with no translation controls.
     */
    private fun bindEnglishText(holder: ChatViewHolder, item: ChatItem) {//绑定英文版的消息
        val fromme = item.fromId == authorId

        if (fromme) {//绑定头像
            var avatarUrl = this.avatarUrl
            if (authorType=="real") {
                if(avatarUrl.isBlank()){
                    Glide.with(holder.itemView).load(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(AutoSizeUtils.dp2px(Common.app, 40f),
                            AutoSizeUtils.dp2px(Common.app, 40f))
                        .transform(CircleCrop()).into(holder.icon)
                }else{
                    Glide.with(holder.itemView).load(avatarUrl)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(AutoSizeUtils.dp2px(Common.app, 40f),
                            AutoSizeUtils.dp2px(Common.app, 40f))
                        .transform(CircleCrop()).into(holder.icon)
                }
                holder.icon.setSingleClickListener { }
            } else {
                //使用自定义缓存库加载图片
                val imageCache: ImageUrlCache = ImageUrlCache.getINSTANCE()
                val head: String = avatarList?.firstOrNull()?.url ?: avatarUrl
                val id: String = authorId
                imageCache.loadAvatar(head, id, avatarList, holder.icon, RequestOptions().override(
                    AutoSizeUtils.dp2px(Common.app, 40f),
                    AutoSizeUtils.dp2px(Common.app, 40f)
                ).error(R.drawable.error).skipMemoryCache(false)
                    .transform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL),
                    DrawableTransitionOptions.withCrossFade()
                )
                holder.icon.setSingleClickListener { listener?.onAvatarClick(item) }
            }
        }

        var model = ChatContentModel()
        if(item.content.isNotEmpty()){
            try {
                model = CommonConfig.instance.gson!!.fromJson<ChatContentModel>(item.content, ChatContentModel::class.java)
            } catch (e: Exception) {
                Log.e("msg_error", item.content, e)
                MobclickAgent.reportError(Common.app, "chat msg:" + item.content)
            }
        }
        when (item.msgType) {
            "text", "like" -> {//普通文本“text”和点赞“like”消息
                holder.msg_layout.visibility = View.VISIBLE
                holder.name.text = model?.text?.trim()
                holder.lockedTip.visibility = View.GONE
                //显示原文
                holder.name.visibility = View.VISIBLE
                holder.msg_layout.visibility = View.VISIBLE
                //隐藏锁
                holder.play.visibility = View.GONE
                holder.img.visibility = View.GONE
                holder.lock.visibility = View.GONE
                holder.mask.visibility = View.GONE

            }

        }
    }

    /**
     * Types 8 and 9 share this method. On the author's side the author avatar loads, and on
     * non-"real" authors it calls onAvatarClick; on the other side resolveUserIcon decides the
     * picture.
     */
    private fun bindVideoCall(holder: ChatVideoCallViewHolder, item: ChatItem) {//绑定视频聊天
        val fromme = item.fromId == authorId
        if (fromme) {//绑定头像
            if (authorType=="real") {
                if(avatarUrl.isBlank()){
                    Glide.with(holder.itemView).load(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(AutoSizeUtils.dp2px(Common.app, 40f),
                            AutoSizeUtils.dp2px(Common.app, 40f))
                        .transform(CircleCrop()).into(holder.icon)
                }else{
                    Glide.with(holder.itemView).load(avatarUrl)
                        .error(R.drawable.default_icon)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(AutoSizeUtils.dp2px(Common.app, 40f),
                            AutoSizeUtils.dp2px(Common.app, 40f))
                        .transform(CircleCrop()).into(holder.icon)
                }
                holder.icon.setSingleClickListener { }
            } else {
                //使用自定义缓存库加载图片
                val imageCache: ImageUrlCache = ImageUrlCache.getINSTANCE()
                val head: String = avatarList?.firstOrNull()?.url ?: avatarUrl
                val id: String = authorId
                imageCache.loadAvatar(head, id, avatarList, holder.icon, RequestOptions().override(
                    AutoSizeUtils.dp2px(Common.app, 40f),
                    AutoSizeUtils.dp2px(Common.app, 40f)
                ).error(R.drawable.error).skipMemoryCache(false)
                    .transform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL),
                    DrawableTransitionOptions.withCrossFade()
                )

                holder.icon.setSingleClickListener { listener?.onAvatarClick(item) }
                // For non-"real" authors the card tap is set here and again at the end of this
                // method.
                holder.phone_icon_layout?.let { it.setSingleClickListener { listener?.onCardClick(item) } }
            }
        } else {
            val userIcon: String? = CommonConfig.instance.resolveUserIcon()
            if (!userIcon.isNullOrBlank()){
                Glide.with(holder.itemView).load(userIcon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .override(AutoSizeUtils.dp2px(Common.app, 40f),
                        AutoSizeUtils.dp2px(Common.app, 40f))
                    .transform(CircleCrop()).into(holder.icon)
            }else {
                Glide.with(holder.itemView).load(R.drawable.default_icon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .override(AutoSizeUtils.dp2px(Common.app, 40f),
                        AutoSizeUtils.dp2px(Common.app, 40f))
                    .transform(CircleCrop()).into(holder.icon)
            }


            holder.icon.setSingleClickListener { }
        }

        holder.phone_icon_layout.visibility = View.VISIBLE
        // Set for every row, so the call card calls onCardClick on both sides.
        holder.phone_icon_layout?.let { it.setSingleClickListener { listener?.onCardClick(item) } }
        // The card text is the formatted sendTime followed by " send a video call".
        holder.video_msg.text = TimeUtils.formatTime(item.sendTime) + " send a video call"
    }

    private fun bindVoice(holder: VoiceViewHolder, item: ChatItem) {//绑定语音
        // The sender test compares fromId, turned into a String, with the device id.
        // getItemViewType compares fromId with authorId instead, so the layout side and the avatar
        // choice use different tests.
        val isMine: Boolean = ("" + item.fromId == DeviceIdHolder.getDeviceId())
        if (isMine) {
            val userIcon: String? = CommonConfig.instance.resolveUserIcon()
            Glide.with(holder.itemView).load(userIcon).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(false).override(AutoSizeUtils.dp2px(Common.app!!, 40f), AutoSizeUtils.dp2px(Common.app!!, 40f)).error(R.drawable.default_icon).transform(CircleCrop()).into(holder.icon)
            holder.icon.setSingleClickListener { }
        } else {
            // Other senders get avatarUrl wrapped in CoverUrlModel, with only the source data
            // cached on disk and the default icon shown on error.
            Glide.with(holder.itemView).load(CoverUrlModel(avatarUrl)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).error(R.drawable.default_icon).transition(DrawableTransitionOptions.withCrossFade()).override(AutoSizeUtils.dp2px(Common.app!!, 40f), AutoSizeUtils.dp2px(Common.app!!, 40f)).transform(CircleCrop()).into(holder.icon)
            holder.icon.setSingleClickListener { }
        }

        var model = ChatContentModel()
        if (item.content.isNotEmpty()) {
            try {
                model = CommonConfig.instance.gson!!.fromJson<ChatContentModel>(item.content, ChatContentModel::class.java)
            } catch (e: Exception) {
                Log.e("msg_error", item.content, e)
            }
        }

        // model.duration is in milliseconds; a missing or zero duration shows "0:00".
        holder.duration.text = formatDuration(model.duration, 0)
        //语音播放器配置
        holder.optionBuilder = GSYVideoOptionBuilder()
        holder.optionBuilder?.let {
            it.setIsTouchWiget(false).setUrl(model.playUrl).setCacheWithPlay(true).setRotateViewAuto(false).setLockLand(false).setPlayTag(model.playUrl).setShowFullAnimation(false).setNeedShowWifiTip(false).setNeedLockFull(false).setLooping(false).setThumbPlay(false).build(holder.player)
        }

        // An empty GSYSampleCallBack replaces any callback left from an earlier bind of this
        // holder.
        holder.player.setVideoAllCallBack(object : GSYSampleCallBack() {
        })
        holder.itemView.setSingleClickListener { }


        holder.voiceLayout.setVisibility(View.VISIBLE)
        // The try means any error thrown while preloading leaves the row as already bound.
        try {
            UrlCache.getInstance().preload(
                Common.app, model.playUrl,
                model.link,
                null,
                object : CacheListener {
                    override fun onCacheAvailable(cacheFile: File, url: String, percentsAvailable: Int) {
                    }
                }
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * Turns milliseconds into m:ss; zero or negative gives "0:00". Example: 65000 gives sec 65,
     * min 1 and remain 5, so "1:05"; 600000 gives "10:00". Minutes are not capped, so 3600000
     * gives "60:00", and leftover milliseconds are dropped.
     */
    fun formatDuration(duration: Int, code: Int): String {
        if (duration <= 0) {
            return "0:00"
        }
        val sec = duration / 1000
        val min = sec / 60
        val remain = sec % 60
        val remainStr: String
        // Seconds under 10 get a leading zero, so the part after the colon always has two digits.
        remainStr = if (remain < 10) {
            "0$remain"
        } else {
            remain.toString()
        }
        return "$min:$remainStr"
    }

    /**
     * Counterpart of getItemViewType. 1 and 2 are the other sender's and the author's message
     * layouts, 7 the author's English text layout, 8 and 9 the author's and the other sender's
     * call cards, 10 and 11 the other sender's and the author's voice layouts, and 3 to 6 the
     * timeline, profile, MsgWhatsAppViewHolder and gift layouts. Any other number falls back to
     * the type-1 layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg, parent, false))
            2 -> ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_left, parent, false))
            3 -> TimelineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timeline, parent, false))
            4 -> ProfileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_profile, parent, false))
            5 -> MsgWhatsAppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_whatsapp, parent, false))
            6 -> ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_gift, parent, false))
            7 -> ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_left_en, parent, false))
            8 -> ChatVideoCallViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_phone_call_left, parent, false))
            9 -> ChatVideoCallViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_msg_phone_call_right, parent, false)
            )
            10 -> VoiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_voice_right, parent, false))
            11 -> VoiceViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_msg_voice_left,
                    parent,
                    false
                )
            )
            else -> ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg, parent, false))
        }
    }
}
