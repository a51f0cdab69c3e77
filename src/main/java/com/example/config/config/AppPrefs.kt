/*
 * Holds the preference key names used across the app, and reads and writes string values in the
 * default SharedPreferences. getPreferences loads that store on first use, and every read and
 * write goes through it. Booleans are kept as the strings "true" and "false", and each write is
 * committed through EditorCommitter. A debug flag is read once from PrefsHelper when the object is
 * first touched and is cached for the life of the process.
 */
package com.example.config.config

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Environment
import android.preference.PreferenceManager
import com.example.config.AppContextHolder
import com.example.config.PrefsHelper

object AppPrefs {
    /**
     * Cached store, null until the first getPreferences call fills it.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Set only in init, so a later change to the stored debug flag is not seen until the process
     * starts again.
     */
    private var enabled: Boolean
    private val settingKeyB = "wgwegw"
    @JvmField val settingKeyC = "sdswg"
    @JvmField val messageReadKey = "readMsg11"

    private val hasAddIconKey = "HAS_ADD_ICON"
    private val hasShowFreshGuideKey = "HAS_SHOW_FRESH_GUIDE"

    @JvmField val isFirstInMatchKey = "IS_FIRST_IN_MATCH"
    @JvmField val settingKeyE = "sfwsgs"
    private val settingKeyF = "swfwgwgwgsd"
    private val settingKeyH = "sagsadgasdfasfs"

    private val settingKeyJ = "sfsf2sfsfsf"

    private val productSubVipKey = "PRODUCT_SUB_VIP"
    @JvmField val productVipKey = "PRODUCT_VIP"
    @JvmField val productCoinKey = "PRODUCT_COIN"
    @JvmField val userCancelPayKey = "USER_CANCEL_PAY"
    @JvmField val specialProductTimeKey = "SPECIAL_PRODUCT_TIME"

    init {
        val dir = Environment.getExternalStorageDirectory().toString() + "/download/chosen/download"

        // Reads the flag under ConfigStrings.secondValue with false as the default, through
        // PrefsHelper rather than the store cached here.
        enabled = PrefsHelper.PrefsHolder.getInstance().getBoolean(ConfigStrings.secondValue, false)
    }

    private val usdSymbolKey = "USD$"
    val instance get() = this
    val vipSkuKey get() = productVipKey
    val coinSkuKey get() = productCoinKey
    val subVipSkuKey get() = productSubVipKey
    /**
     * Delegates to UserPrefKeys, so this returns the same "COUNTRY" key as
     * UserPrefKeys.getCountryKey().
     */
    val countryKey get() = UserPrefKeys.getCountryKey()
    fun getCoinsCacheKey() = productCoinKey
    /**
     * Same cached value as isEnabled.
     */
    fun isDebugMode() = enabled
    object DebugKeys { val debugModeKey get() = ConfigStrings.secondValue }
    object UserKeys { val infoKey get() = UserPrefKeys.getExtraKey() }

    /**
     * Throws ClassCastException, as SharedPreferences does, if the key holds a non-string value;
     * getBooleanPref catches that case.
     */
    fun getStringPref(key: String, defaultValue: String): String? {
        return getPreferences()!!.getString(key, defaultValue)
    }

    /**
     * parseBoolean yields true only for "true" in any case, so a missing key with default true
     * reads "true" and gives true, while a stored "yes" gives false rather than defaultValue. A
     * value saved with SharedPreferences.putBoolean makes getString throw, and the catch then
     * returns defaultValue.
     */
    fun getBooleanPref(key: String, defaultValue: Boolean): Boolean {
        return try {
            java.lang.Boolean.parseBoolean(getStringPref(key, defaultValue.toString()))
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Passing null for value removes the key, as SharedPreferences.putString defines;
     * EditorCommitter decides whether the commit runs now or on its executor thread.
     */
    @SuppressLint("CommitPrefEdits")
    fun putStringPref(key: String, value: String?) {
        val editor = getPreferences()!!.edit()
        editor.putString(key, value)
        EditorCommitter.commitEditor(editor)
    }

    /**
     * Stores "true" or "false" as a string so getBooleanPref can parse it; writing the same key
     * with putBoolean elsewhere makes reads fall back to the default.
     */
    fun putBooleanPref(key: String, value: Boolean) {
        putStringPref(key, value.toString())
    }

    /**
     * secondValue is the key of the debug flag read in init; DebugKeys.debugModeKey and
     * getDebugKey return the same string.
     */
    object ConfigStrings {
        val firstValue = "SDfw"
        val secondValue = "asdfasfsafsafsdf"
        val instance get() = this
        fun getDebugKey() = secondValue
    }

    /**
     * Synchronized so threads racing on the first call share one instance; the store comes from
     * the context AppContextHolder returns at that first call.
     */
    @Synchronized
    fun getPreferences(): SharedPreferences? {
        if (preferences == null) preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext())
        return preferences
    }

    fun getMessageReadKey(): String {
        return messageReadKey
    }

    fun getSettingKeyB(): String {
        return settingKeyB
    }

    fun getSettingKeyC(): String {
        return settingKeyC
    }

    fun getSettingKeyE(): String {
        return settingKeyE
    }

    fun getSettingKeyF(): String {
        return settingKeyF
    }

    fun getSettingKeyH(): String {
        return settingKeyH
    }

    fun getIsFirstInMatchKey(): String? {
        return isFirstInMatchKey
    }

    fun getSettingKeyJ(): String {
        return settingKeyJ
    }

    fun getHasAddIconKey(): String? {
        return hasAddIconKey
    }

    fun getProductSubVipKey(): String? {
        return productSubVipKey
    }

    fun getProductVipKey(): String? {
        return productVipKey
    }

    fun getProductCoinKey(): String? {
        return productCoinKey
    }

    fun getUserCancelPayKey(): String? {
        return userCancelPayKey
    }


    fun getUsdSymbolKey(): String? {
        return usdSymbolKey
    }


    /**
     * Returns the flag cached at init, same as isDebugMode.
     */
    fun isEnabled(): Boolean {
        return enabled
    }

    fun getHasShowFreshGuideKey(): String {
        return hasShowFreshGuideKey
    }

    fun getSpecialProductTimeKey(): String? {
        return specialProductTimeKey
    }
    /**
     * Key name for feedback, reachable only through its getter.
     */
    object FeedbackKeys {
        private val feedbackKey = "feed_back"

        fun getFeedbackKey(): String? {
            return feedbackKey
        }
    }

    object UserPrefKeys {
        @JvmField val rateUsKey = "RATE_USsss"
        @JvmField val iconUrlKey = "ICON_URL"
        @JvmField val iconUriKey = "ICON_URI"

        private val bgUriKey = "BG_URI"
        private val bgUrlKey = "BG_URL"

        @JvmField val nameKey = "nameSD"
        private val sessionKey = "pwsdfsfd"

        private val ageKey = "AGESS"

        @JvmField val genderKey = "GENDER"
        private val countryKey = "COUNTRY"
        @JvmField val extraKey = "woofjwf"

        private val guide1ChooseKey = "GUIDE_1_CHOOSE"
        private val guide2ChooseKey = "GUIDE_2_CHOOSE"
        private val guide3ChooseKey = "GUIDE_3_CHOOSE"
        private val guide4ChooseKey = "GUIDE_4_CHOOSE"

        @JvmField val userIconUrlKey = "USER_ICON_URL"
        private val unreadMessageNumKey = "UNREAD_MESSAGE_NUM"

        private val emptyKey = ""

        private val newMsgGirlIdKey = "NEW_MSG_GIRL_ID"
        private val newMsgGirlAvatarListKey = "NEW_MSG_GIRL_AVATAR_LIST"

        @JvmField val sendHelloLastTimeKey = "SEND_HELLO_LAST_TIME"
        @JvmField val sendHelloCountKey = "SEND_HELLO_COUNT"

        private val matchInCountKey = "MATCH_IN_COUNT"
        private val videoChatInCountKey = "VIDEO_CHAT_IN_COUNT"

        private val closeCountKey = "CLOSE_COUNT"

        private val hasBuyKey = "HAS_BUY"
        private val hasBuySpecialKey = "HAS_BUY_SPECIAL"

        private val utmReferrerKey = "UTM_REFERRER"

        private val crashTimeKey = "CRASH_TIME"
        /**
         * instance returns the object itself, and the three properties below return the same
         * strings as getCrashTimeKey, getGuide2ChooseKey() and getGuide4ChooseKey().
         */
        val instance get() = this
        val crashTimeKey2 get() = crashTimeKey
        val getGuide2ChooseKey get() = guide2ChooseKey
        val getGuide4ChooseKey get() = guide4ChooseKey

        fun getAgeKey(): String? {
            return ageKey
        }

        fun getBgUriKey(): String? {
            return bgUriKey
        }

        fun getBgUrlKey(): String? {
            return bgUrlKey
        }


        fun getCloseCountKey(): String? {
            return closeCountKey
        }

        fun getCountryKey(): String? {
            return countryKey
        }

        fun getCrashTimeKey(): String? {
            return crashTimeKey
        }

        fun getGenderKey(): String? {
            return genderKey
        }

        fun getGuide1ChooseKey(): String? {
            return guide1ChooseKey
        }

        /**
         * The property getGuide2ChooseKey above compiles to a different JVM getter name, so this
         * function and it coexist and return the same key.
         */
        fun getGuide2ChooseKey(): String? {
            return guide2ChooseKey
        }

        fun getGuide3ChooseKey(): String? {
            return guide3ChooseKey
        }

        fun getGuide4ChooseKey(): String? {
            return guide4ChooseKey
        }

        fun getHasBuyKey(): String? {
            return hasBuyKey
        }

        fun getHasBuySpecialKey(): String? {
            return hasBuySpecialKey
        }

        fun getIconUriKey(): String? {
            return iconUriKey
        }

        fun getIconUrlKey(): String? {
            return iconUrlKey
        }

        fun getExtraKey(): String? {
            return extraKey
        }

        fun getNameKey(): String? {
            return nameKey
        }

        fun getNewMsgGirlAvatarListKey(): String? {
            return newMsgGirlAvatarListKey
        }

        fun getNewMsgGirlIdKey(): String? {
            return newMsgGirlIdKey
        }

        fun getSessionKey(): String? {
            return sessionKey
        }

        fun getRateUsKey(): String? {
            return rateUsKey
        }

        fun getSendHelloCountKey(): String? {
            return sendHelloCountKey
        }

        fun getSendHelloLastTimeKey(): String? {
            return sendHelloLastTimeKey
        }

        fun getEmptyKey(): String? {
            return emptyKey
        }

        fun getUnreadMessageNumKey(): String? {
            return unreadMessageNumKey
        }

        fun getUserIconUrlKey(): String? {
            return userIconUrlKey
        }

        fun getMatchInCountKey(): String? {
            return matchInCountKey
        }

        fun getVideoChatInCountKey(): String? {
            return videoChatInCountKey
        }

        fun getUtmReferrerKey(): String? {
            return utmReferrerKey
        }
    }
}
