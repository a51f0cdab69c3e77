/*
 * Lazily builds one shared Gson that has DetailModelDeserializer registered for DetailModel, so
 * DetailModel reads through it are dispatched by type name.
 */
package com.example.config.adapter

import com.example.config.model.DetailModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonProvider {

    private var gson: Gson? = null

    fun getGson(): Gson {
        if (gson == null) {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(TypeToken.get(DetailModel::class.java).type, DetailModelDeserializer())
            gson = gsonBuilder.create()
        }
        return gson!!
    }
}
