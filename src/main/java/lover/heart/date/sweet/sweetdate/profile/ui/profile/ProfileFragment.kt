/*
 * Shows the current user's profile page: avatar, name and cover from CommonConfig, a settings list
 * of three rows, and a Facebook native banner ad when one is ready. onViewCreated builds the list
 * and loads the profile data. It also links the header and the edit icon to EditProfileActivity,
 * then tries once to bind an ad. onResume refreshes the edit label and profile data, so changes
 * made elsewhere appear on return. The inner ProfileAdapter binds the rows; each row's click posts
 * an RxBus event, opens another activity or shows a country picker, and logs the tap through
 * UmengLogger.
 */
package lover.heart.date.sweet.sweetdate.profile.ui.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.PrefsHelper
import com.example.config.base.fragment.BaseFragment
import com.example.config.coin.AddActivity
import com.example.config.config.AppPrefs
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.SensorsLogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.setSingleClickListener
import com.example.config.view.BottomTipBar
import com.example.other.GirlNotifier
import com.example.other.author.ReportActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

import java.text.SimpleDateFormat

import lover.heart.date.sweet.sweetdate.R
import lover.heart.date.sweet.sweetdate.profile.EditProfileActivity
import lover.heart.date.sweet.sweetdate.profile.entity.ProfileItemBean

import org.json.JSONException
import org.json.JSONObject

class ProfileFragment : BaseFragment() {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    /**
     * Built lazily on the first showCountryPicker call and reused afterwards, so the option list
     * and listener are created once per fragment instance.
     */
    private var countryPicker: com.bigkoo.pickerview.view.OptionsPickerView<String>? = null
    /**
     * Read from preferences when the fragment is constructed; a null stored value falls back to
     * the placeholder text. loadProfileInfo and the picker overwrite it later.
     */
    var country = PrefsHelper.instance.getString(AppPrefs.countryKey, "Set preferences countries") ?: "Set preferences countries"
    /**
     * The three ad fields are filled by bindNativeAd: the inflated banner layout, its media view,
     * and the container that holds the AdChoices view.
     */
    private var adRootView: View? = null
    private var adMediaView: MediaView? = null
    private var adChoicesContainer: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.profile_fragment, container, false)
    }

    /**
     * Runs after onViewCreated and on every return to the fragment, so the login label and profile
     * data are re-read each time, for example after EditProfileActivity closes.
     */
    override fun onResume() {
        super.onResume()
        DebugToast.logMessage("onResume")
        updateEditLabel()
        loadProfileInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is built here and again at the end of loadProfileInfo; each build creates a
        // fresh adapter from current config values.
        setupProfileList()
        loadProfileInfo()
        view.findViewById<BottomTipBar>(R.id.tip_bar)?.apply {
            // TipBarClickListener.instance is one shared handler that logs the tap and posts a
            // match event.
            setSingleClickListener(clickListener = TipBarClickListener.instance)
        }
        view.findViewById<ImageView>(R.id.edit_2)?.apply {
            setSingleClickListener {
                val intent = Intent(this@ProfileFragment.context, EditProfileActivity::class.java)
                // Started through the host activity, so the result for request code 1111 goes to
                // the activity's onActivityResult, not to this fragment.
                activity?.startActivityForResult(intent, 1111)
                // Logging comes after navigation and is wrapped, so a failure while building the
                // JSON is only printed and cannot stop the activity already started.
                try {
                    val json= JSONObject()
                    json.put(LogConst.elementName, "tap_to_edit")
                    json.put(LogConst.elementType, "BUTTON")
                    json.put(LogConst.elementAction, "REDIRECT")
                    json.put("page_url", "Account")
                    UmengLogger.instance.logClick(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The header area opens the same editor and logs the same tap_to_edit event as the edit
        // icon.
        view.findViewById<ConstraintLayout>(R.id.header)?.apply {
            setSingleClickListener {
                val intent = Intent(this@ProfileFragment.context, EditProfileActivity::class.java)
                activity?.startActivityForResult(intent, 1111)
                try {
                    val json= JSONObject()
                    json.put(LogConst.elementName, "tap_to_edit")
                    json.put(LogConst.elementType, "BUTTON")
                    json.put(LogConst.elementAction, "REDIRECT")
                    json.put("page_url", "Account")
                    UmengLogger.instance.logClick(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Tried once per view creation; onResume does not retry, so an ad that becomes ready later
        // is not shown until the view is created again.
        loadProfileAd()
    }

    /**
     * Binds an ad only when the ad switch has an adsManager, that manager reports loaded, and
     * getNextFbAd returns an ad. If any step is null or not loaded, the banner container stays as
     * the layout defines it.
     */
    private fun loadProfileAd() {
        DebugToast.logMessage("load profile ad")
        CommonConfig.instance.getFbAdSwitch()?.adsManager?.let { adsManager ->
            DebugToast.logMessage("get profile admanager")
            if (adsManager.isLoaded()) {
                DebugToast.logMessage("profile admanager loaded")
                CommonConfig.instance.getNextFbAd()?.let { ad ->
                    DebugToast.logMessage("profile ad ready")
                    bindNativeAd(ad)
                }
            }
        }
    }

    /**
     * Fills native_banner_ad_container with the banner layout and hands the ad its views.
     * unregisterView clears any earlier registration before the ad is bound again. The banner is
     * inflated with attachToRoot false, so the container's layout params apply, and is then added
     * explicitly.
     */
    private fun bindNativeAd(ad: NativeAd) {
        view?.findViewById<NativeAdLayout>(R.id.native_banner_ad_container)?.apply {
            ad.unregisterView()
            visibility = View.VISIBLE
            adRootView = LayoutInflater.from(this@ProfileFragment.context).inflate(
                R.layout.fb_ad_banner_for_white,
                view?.findViewById(R.id.native_banner_ad_container),
                false
            ).apply {
                view?.findViewById<NativeAdLayout>(R.id.native_banner_ad_container)
                    ?.addView(this)
                adChoicesContainer =
                    findViewById(R.id.ad_choices_container)
            }
            adChoicesContainer?.apply {
                // Old AdChoices views are removed first, so a single AdOptionsView sits at index 0
                // of the container.
                removeAllViews()
                addView(
                    AdOptionsView(
                        this@ProfileFragment.context, ad, view?.findViewById<NativeAdLayout>(
                            R.id.native_banner_ad_container
                        )
                    ), 0
                )
            }
            adRootView?.apply {
                val ad_icon = findViewById<MediaView>(R.id.native_ad_icon)
                val ad_title = findViewById<TextView>(R.id.native_ad_title)
                val ad_body = findViewById<TextView>(R.id.native_ad_body)
                val ad_sponsored_label = findViewById<TextView>(R.id.native_ad_social_context)
                val ad_call_to_action = findViewById<Button>(R.id.native_ad_call_to_action)
                adMediaView = findViewById(R.id.native_ad_media)

                // Text fields come straight from the ad. When the ad has no call to action, the
                // button is INVISIBLE rather than GONE, so it keeps its space.
                ad_sponsored_label.text = ad.adSocialContext
                ad_call_to_action.text = ad.adCallToAction
                ad_call_to_action.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                ad_title.text = ad.advertiserName
                ad_body.text = ad.adBodyText
                val clickableViews = mutableListOf<View>()
                // Each character selects which ad views are clickable; 'a' selects all of them
                for (c in CommonConfig.instance.getMsgTag()) {
                    // Characters other than a, b, t and i add nothing, and an empty tag leaves the
                    // list empty. Example: "bi" makes the button and the icon clickable. "ta" adds
                    // title and body, then all five views on 'a', so title and body appear twice.
                    if ('a' == c) {
                        clickableViews.add(ad_call_to_action)
                        clickableViews.add(ad_title)
                        clickableViews.add(ad_icon)
                        clickableViews.add(ad_body)
                        adMediaView?.let {
                            clickableViews.add(it)
                        }
                    } else {
                        if ('b' == c) {
                            clickableViews.add(ad_call_to_action)
                        } else if ('t' == c) {
                            clickableViews.add(ad_title)
                            clickableViews.add(ad_body)
                        } else if ('i' == c) {
                            clickableViews.add(ad_icon)
                        }
                    }
                    // The loop stops at the first 'a', so any characters after it are ignored.
                    if ('a' == c) {
                        break
                    }
                }
                // ad_icon is passed as the icon view, and clickableViews decides which views
                // respond to taps; registration happens even when that list is empty.
                ad.registerViewForInteraction(
                    view?.findViewById<NativeAdLayout>(R.id.native_banner_ad_container),
                    ad_icon,
                    clickableViews
                )
            }
        }
    }

    /**
     * Loads avatar, name and cover into the header, re-reads the country preference and rebuilds
     * the list. The !! lookups need the view to exist, so this may only run between onViewCreated
     * and onDestroyView.
     */
    private fun loadProfileInfo() {
        val avatar = CommonConfig.instance.resolveUserIcon()
        val avatarDesc = "avatar:$avatar"
        // A null or empty avatar loads the bundled default icon. Otherwise the avatar is loaded
        // with the default as its error image. Both are cropped to a circle.
        if (avatar.isNullOrEmpty()) {
            Glide.with(getView()?.findViewById<ImageView>(R.id.icon)!!)
                .load(R.drawable.default_icon)
                .transform(CircleCrop())
                .error(R.drawable.default_icon)
                .into(view?.findViewById<ImageView>(R.id.icon)!!)
        } else {
            Glide.with(getView()?.findViewById<ImageView>(R.id.icon)!!)
                .load(avatar)
                .transform(CircleCrop())
                .error(R.drawable.default_icon)
                .into(view?.findViewById<ImageView>(R.id.icon)!!)
        }
        view?.findViewById<TextView>(R.id.name)?.apply {
            text = CommonConfig.instance.getUserName()
        }
        // The cover is loaded with no error image, unlike the avatar.
        Glide.with(getView()?.findViewById<ImageView>(R.id.bg)!!)
            .load(CommonConfig.instance.getUserCover())
            .into(view?.findViewById<ImageView>(R.id.bg)!!)
        // An empty stored country is replaced by the same placeholder used when nothing is stored,
        // so country is never empty after this.
        country = PrefsHelper.instance.getString(AppPrefs.countryKey, "Set preferences countries") ?: "Set preferences countries"
        if (country.isEmpty()) {
            country = "Set preferences countries"
        }
        setupProfileList()
    }

    /**
     * Builds three fixed rows (like, VIP, feedback) and installs a new LinearLayoutManager and
     * ProfileAdapter on every call, discarding the earlier adapter.
     */
    private fun setupProfileList() {
        val items = arrayListOf<ProfileItemBean>()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val formatted = sdf.format(CommonConfig.instance.getLastRoomJoinTime())
        // Example: a join time of 0 gives the price text. A nonzero value is read as epoch
        // milliseconds and shown as its yyyy-MM-dd date in the device time zone.
        val dueTime = if (CommonConfig.instance.getLastRoomJoinTime() == 0L) "9.9 per month to get VIP" else "Due Time：$formatted"
        items.add(ProfileItemBean(ProfileItemBean.likeType, R.drawable.profile_heart, "Who Like me？", "People Like you"))
        items.add(ProfileItemBean(ProfileItemBean.vipType, R.drawable.profile_vip, "Gold & VIP", dueTime))
        items.add(ProfileItemBean(ProfileItemBean.feedbackType, R.drawable.profile_feedback, "Feedback", "Tell us immediately"))
        view?.findViewById<RecyclerView>(R.id.profile_list)?.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.profile_list)?.adapter = ProfileAdapter(items)
    }

    /**
     * On first use, builds the picker with eight fixed options. Choosing one stores it in country,
     * rebuilds the list, saves it under AppPrefs.countryKey and logs a settings task. Later calls
     * only show the cached picker.
     */
    private fun showCountryPicker() {
        if (countryPicker == null) {
            val items = arrayListOf("India", "Saudi Arabia", "Malaysia", "USA", "Ghana", "UAE", "Indonesia", "Others")
            countryPicker = com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
                items[options1].let {
                    country = it
                    setupProfileList()
                    PrefsHelper.instance.putString(AppPrefs.countryKey, country, true)
                    try {
                        val json= JSONObject()
                        json.put("task_result", "Country")
                        json.put("library", country)
                        UmengLogger.instance.logTask(SensorsLogConst.Tasks.settings, json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }).build()
            countryPicker?.setPicker(items)
        }
        countryPicker?.show()
    }

    /**
     * Opened from the VIP row for both its due-date and price states.
     */
    private fun openAddActivity() {
        startActivity(Intent(context, AddActivity::class.java))
    }

    /**
     * Inner, so its click handlers can reach the fragment's startActivity, openAddActivity and
     * showCountryPicker.
     */
    inner class ProfileAdapter(private val profileList: ArrayList<ProfileItemBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = profileList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_setting, parent, false)
            return ProfileViewHolder(view)
        }

        /**
         * Sets text and icon from the bean, then applies type-specific visibility and background,
         * then attaches a click listener whose action depends on the bean's type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ProfileViewHolder
            val bean = profileList[position]
            holder.getDescView().text = bean.desc
            holder.getTitleView().text = bean.title
            holder.getIconView().setImageResource(bean.icon)

            if (bean.type == ProfileItemBean.likeType) {
                holder.getIconsContainer().visibility = View.VISIBLE
                // The count is read from GirlNotifier at bind time, so a refreshed count shows
                // only after the row is bound again, as updateUnread does.
                val unreadCount = GirlNotifier.getGirlCount()
                if (unreadCount > 0) {
                    holder.getNumView().text = "$unreadCount"
                }
            } else {
                holder.getIconsContainer().visibility = View.GONE
            }
            // VIP rows get a fixed background color; other rows keep the layout's background.
            if (bean.type == ProfileItemBean.vipType) {
                holder.itemView.setBackgroundColor(Color.parseColor("#F5F5DC"))
            }
            holder.itemView.setSingleClickListener {
                if (bean.type == ProfileItemBean.likeType) {
                    // Posts msg_lkme on the SHOW_MSG_LIST tag; the tip bar posts match on the same
                    // tag.
                    RxBus.get().post("SHOW_MSG_LIST", "msg_lkme")
                    try {
                        val json= JSONObject()
                        json.put(LogConst.elementName, "who_like_me")
                        json.put(LogConst.elementType, "BUTTON")
                        json.put(LogConst.elementAction, "REDIRECT")
                        json.put("page_url", "Account")
                        UmengLogger.instance.logClick(json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    when (bean.type) {
                        ProfileItemBean.vipType -> {
                            if (bean.desc == "9.9 per month to get VIP") {
                                openAddActivity()
                            } else {
                                openAddActivity()
                            }
                            // Logged as an OPEN action, unlike the REDIRECT action used for the
                            // like row.
                            try {
                                val json= JSONObject()
                                json.put(LogConst.elementName, "gold_vip")
                                json.put(LogConst.elementType, "BUTTON")
                                json.put(LogConst.elementAction, "OPEN")
                                json.put("page_url", "Account")
                                UmengLogger.instance.logClick(json)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Settings rows show the country picker and log a settings tap.
                        ProfileItemBean.settingsType -> {
                            showCountryPicker()
                            try {
                                val json= JSONObject()
                                json.put(LogConst.elementName, "settings")
                                json.put(LogConst.elementType, "BUTTON")
                                json.put(LogConst.elementAction, "OPEN")
                                json.put("page_url", "Account")
                                UmengLogger.instance.logClick(json)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // This item type has no click action
                        ProfileItemBean.otherType -> Unit
                        // Feedback opens ReportActivity directly from the fragment.
                        ProfileItemBean.feedbackType -> {
                            startActivity(Intent(context, ReportActivity::class.java))
                            try {
                                val json= JSONObject()
                                json.put(LogConst.elementName, "feedback")
                                json.put(LogConst.elementType, "BUTTON")
                                json.put(LogConst.elementAction, "OPEN")
                                json.put("page_url", "Account")
                                UmengLogger.instance.logClick(json)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up each child view once, when the holder is created, so binding only reads the cached
     * references.
     */
    class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon = itemView.findViewById<ImageView>(com.bumptech.glide.R.id.icon)
        private val img1 = itemView.findViewById<ImageView>(R.id.img1)
        private val img2 = itemView.findViewById<ImageView>(R.id.img2)
        private val img3 = itemView.findViewById<ImageView>(R.id.img3)
        private val title = itemView.findViewById<TextView>(com.bumptech.glide.R.id.title)
        private val desc = itemView.findViewById<TextView>(R.id.desc)
        private val num = itemView.findViewById<TextView>(R.id.num)
        private val icons = itemView.findViewById<View>(R.id.icons)
        fun getDescView() = desc
        fun getTitleView() = title
        fun getIconView() = icon
        fun getNumView() = num
        fun getIconsContainer() = icons
    }

    /**
     * Receives the unread like count as a string on the main thread under the UPDATE_LKME_UNREAD
     * tag. An empty string is ignored. A positive value re-binds every row, so the like row reads
     * the new count; zero or a negative value changes nothing.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("UPDATE_LKME_UNREAD")])
    fun updateUnread(num: String) {
        if (num.isEmpty()) {
            return
        }
        if (Integer.parseInt(num) > 0) {
            view?.findViewById<RecyclerView>(R.id.profile_list)?.apply {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Picks the label from the login state on each resume, so returning after logging in turns Tap
     * to Login into Tap to Edit.
     */
    private fun updateEditLabel() {
        if (CommonConfig.instance.isLogin()) {
            view?.findViewById<TextView>(R.id.edit)?.apply {
                text = "Tap to Edit"
            }
        } else {
            view?.findViewById<TextView>(R.id.edit)?.apply {
                text = "Tap to Login"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
