/*
 * Checks that a list written with PrefsHelper.putList under PRODUCT_COIN reads back through
 * CacheManager.getList as Product objects.
 */
package com.example.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsHelperTest {

    /**
     * A data class, so assertEquals compares the two lists field by field.
     */
    data class Product(val goodsId: String, val price: Double)

    /** The product list is written through PrefsHelper and read back through CacheManager. */
    @Test
    fun aListPutThroughPrefsHelperComesBackTypedThroughCacheManager() {
        val products = listOf(Product("coins_100", 0.99), Product("vip_month", 9.9))
        PrefsHelper.instance.putList("PRODUCT_COIN", products, true)

        assertEquals(products, CacheManager.getInstance().getList("PRODUCT_COIN", Product::class.java))
    }
}
