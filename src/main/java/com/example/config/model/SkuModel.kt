/*
 * Holds a fixed set of read-only price, flag and timestamp values as a Kotlin data class that Java
 * serialization can write and read.
 */
package com.example.config.model

import java.io.Serializable

/**
 * Each property is a primitive or String, so serialization succeeds; a property of a
 * non-serializable type would make it fail at runtime.
 */
data class SkuModel(
    val bestOffer: Boolean,
    val createTime: Long,
    val desc: String,
    val discount: Int,
    val goodsId: String,
    val id: Int,
    val imageUrl: String,
    val mostHot: Boolean,
    val num: Int,
    val price: Double,
    val oriPrice : Double,
    val status: String,
    val title: String,
    val type: String,
    val updateTime: Long,
    val ifDefault: Boolean,
    val ifSubScribe: Boolean,
    val extraCoins: Int,
    val ifSpecial:Boolean,
    val expireTime:Long
) : Serializable
