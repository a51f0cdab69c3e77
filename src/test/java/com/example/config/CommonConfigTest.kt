/*
 * Checks, on the one CommonConfig instance from getInstance, which prefs key the user name is
 * stored under, how the coin and vip features are gated, and where redirectPackage comes from.
 */
package com.example.config

import com.example.config.config.AppPrefs
import com.hwangjr.rxbus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonConfigTest {

    private val config = CommonConfig.getInstance()

    /** The guide page sets the name through CommonConfig; the home screen reads the stored key. */
    @Test
    fun theUserNameIsStoredUnderTheKeyTheHomeScreenReads() {
        config.userName = "Guest_ab12cd"

        // Reads through PrefsHolder directly instead of through the config, so the stored key
        // itself is checked.
        assertEquals("Guest_ab12cd", PrefsHelper.PrefsHolder.getInstance().getString(AppPrefs.UserPrefKeys.getNameKey(), ""))
        assertTrue(config.isLogin())
    }

    @Test
    fun coinFeaturesNeedTheirPriceAndVipNeedsAnExpiryAhead() {
        config.setFeaturePrice("coinsPerWhatsapp", 50)
        // Trace: with a price of 50, a balance of 49 is off and 50 is on, so the balance must
        // reach the price.
        config.setCoinBalance(49)
        assertFalse(config.isFeatureEnabled("coinsPerWhatsapp"))
        config.setCoinBalance(50)
        assertTrue(config.isFeatureEnabled("coinsPerWhatsapp"))

        // vip follows the time passed to setLastRoomJoinTime: one second in the past is off, and
        // one minute ahead is on.
        config.setLastRoomJoinTime(System.currentTimeMillis() - 1000)
        assertFalse(config.isFeatureEnabled("vip"))
        config.setLastRoomJoinTime(System.currentTimeMillis() + 60_000)
        assertTrue(config.isFeatureEnabled("vip"))
    }

    /** BundleIdPoster posts the config's package; a video call sets currentGirlId, not it. */
    @Test
    fun theRateLinkPackageComesFromTheConfigNotFromTheCallingGirl() {
        RxBus.get().post("UPDATE_PACKAGE", "com.example.store")
        config.setCurrentGirlId("girl_42")

        assertEquals("com.example.store", config.redirectPackage)
    }
}
