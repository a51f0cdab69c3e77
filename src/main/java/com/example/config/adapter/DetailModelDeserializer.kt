/*
 * Turns a JSON object into a DetailModel subclass, chosen by its "__typename" field. The
 * deserializer is registered with the Gson that GsonProvider builds. Each branch hands the same
 * JSON to a Gson instance for the chosen class.
 */
package com.example.config.adapter

import android.text.TextUtils
import com.example.config.CommonConfig
import com.example.config.model.DetailModel
import com.example.config.model.PicSlideCarDetailModel
import com.example.config.model.VideoDetailModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * 抽象类对象的解析适配器 使用了GSON来解析
 */
class DetailModelDeserializer : JsonDeserializer<DetailModel> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): DetailModel? {
        if (json == null) return null

        // The JSON must be an object with a "__typename" string, since the parsed value decides
        // which class is built.
        val type = json.asJsonObject.get("__typename").asString
        var targetClass: Class<*>? = DetailModel::class.java

        if (!TextUtils.isEmpty(type)) {
            when (type) {
                "GraphVideo" -> { //返回视频类型
                    targetClass = VideoDetailModel::class.java
                    return GsonProvider.getGson().fromJson<Any>(json, targetClass!!) as VideoDetailModel
                }
                "GraphImage" -> {
                    // Image entries are read as plain DetailModel through the Gson held by
                    // CommonConfig, not the one from GsonProvider.
                    return CommonConfig.getInstance().gson!!.fromJson(json, targetClass!!) as DetailModel
                }
                "GraphSidecar" -> {
                    targetClass = PicSlideCarDetailModel::class.java
                    return GsonProvider.getGson().fromJson<Any>(json, targetClass!!) as PicSlideCarDetailModel
                }
            }
        }
        // An empty or unlisted type name falls through to here and reads the JSON as DetailModel.
        return GsonProvider.getGson().fromJson<Any>(json, targetClass!!) as DetailModel
    }
}
