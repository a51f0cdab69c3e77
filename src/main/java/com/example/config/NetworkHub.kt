package com.example.config

import com.example.config.adapter.GsonProvider
import com.example.config.adapter.RequestInterceptor
import com.example.config.api.ApiService
import com.example.config.model.ChatItem
import com.example.config.model.CommonResponse
import com.example.config.model.DataResponse
import com.example.config.model.GirlList
import com.example.config.model.HistoryListModel
import com.example.config.model.VideoCallBean
import com.example.config.model.WhatsAppResponse
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend client: one [ApiService] over OkHttp (with [RequestInterceptor]) and Gson. The
 * address is the System property "api.base.url", else the string resource api_base_url; the
 * service is built again when that address changes.
 */
object NetworkHub {

    private var baseUrl: String? = null
    private var api: ApiService? = null

    @Synchronized
    fun getApi(): ApiService {
        val url = System.getProperty("api.base.url")
            ?: AppContextHolder.getContext()!!.getString(R.string.api_base_url)
        if (api == null || url != baseUrl) {
            val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor()).build()
            api = Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService::class.java)
            baseUrl = url
        }
        return api!!
    }

    /** Requested on an io thread, answered on the main thread. */
    internal fun <T> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getGirlList(page: Int, observer: Observer<GirlList>) =
        getApi().getGirlList(page).onMain().subscribe(observer)

    fun fetchLikeList(offset: Int, limit: Int, observer: Observer<GirlList>) =
        getApi().getLikeList(offset, limit).onMain().subscribe(observer)

    fun requestWhatsapp(authorId: String, observer: Observer<WhatsAppResponse>) =
        getApi().requestWhatsapp(authorId).onMain().subscribe(observer)

    /** The chat, like and report calls (also reached as com.example.config.adapter.Analytics). */
    class Analytics {

        /** Fire and forget: a picture or video (of item id) failed to load. */
        fun reportResourceError(type: String, id: Long, deviceId: String, url: String, extra: String) {
            getApi().reportResourceError(type, id, deviceId, url, extra)
                .subscribeOn(Schedulers.io()).subscribe(SilentResponseConsumer, SilentErrorConsumer)
        }

        fun sendChat(content: String, msgType: String?, authorId: String, flag: Boolean): Observable<DataResponse<ChatItem>> =
            getApi().sendChat(content, msgType, authorId, flag).onMain()

        /** The caller picks the threads. */
        fun getChatHistory(offset: Int, limit: Int, lastChatId: Int, lastMsgId: Long, authorId: String): Observable<HistoryListModel> =
            getApi().getChatHistory(offset, limit, lastChatId, lastMsgId, authorId)

        fun likeUser(authorId: String, observer: Observer<CommonResponse>) =
            getApi().like(authorId).onMain().subscribe(observer)

        fun matchUser(limitType: String, area: String): Observable<DataResponse<VideoCallBean>> =
            getApi().matchUser(limitType, area).onMain()

        companion object {
            val instance = Analytics()

            /** Fire and forget: the user's name, icon and gender, and whether this is the first start. */
            fun reportUserInfo(isFirst: Int, isBackground: Int, name: String, iconUrl: String, gender: String) {
                getApi().reportUserInfo(isFirst, isBackground, name, iconUrl, gender)
                    .subscribeOn(Schedulers.io()).subscribe(SilentResponseConsumer, SilentErrorConsumer)
            }
        }
    }
}
