package com.example.config.api

import com.example.config.model.ChatItem
import com.example.config.model.ChatProducts
import com.example.config.model.CoinRecord
import com.example.config.model.CoinResponse
import com.example.config.model.CommonResponse
import com.example.config.model.ConfigModel
import com.example.config.model.DataResponse
import com.example.config.model.Girl
import com.example.config.model.GirlList
import com.example.config.model.HistoryListModel
import com.example.config.model.MsgList
import com.example.config.model.RefreshResponse
import com.example.config.model.Video
import com.example.config.model.VideoCallBean
import com.example.config.model.WhatsAppResponse
import com.example.config.model.translate.TranslateModel
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every backend call. Paths lie under "buggyjs/", the route that RequestInterceptor signs; the
 * interceptor adds the device id, locale, time and checksum to each of them.
 */
interface ApiService {

    @GET("buggyjs/config")
    fun getConfig(): Observable<ConfigModel>

    @GET("buggyjs/girls")
    fun getGirlList(@Query("page") page: Int): Observable<GirlList>

    /** Girls the user liked, newest first. */
    @GET("buggyjs/likes")
    fun getLikeList(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<GirlList>

    /** Girls who like the user. */
    @GET("buggyjs/likeme")
    fun getLikeMeList(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<GirlList>

    @FormUrlEncoded
    @POST("buggyjs/like")
    fun like(@Field("authorId") authorId: String): Observable<CommonResponse>

    @FormUrlEncoded
    @POST("buggyjs/match")
    fun matchUser(@Field("limitType") limitType: String, @Field("area") area: String): Observable<DataResponse<VideoCallBean>>

    /** Unlocks a girl's WhatsApp number against the user's coins; data = the number. */
    @FormUrlEncoded
    @POST("buggyjs/whatsapp")
    fun requestWhatsapp(@Field("authorId") authorId: String): Observable<WhatsAppResponse>

    /** Takes coins for a gift, or unlocks a girl's photos (reason "coinsPerUnlockPhoto", at its price). */
    @FormUrlEncoded
    @POST("buggyjs/coins/charge")
    fun chargeCoins(
        @Field("coins") coins: Int, @Field("reason") reason: String,
        @Field("chatId") chatId: Int, @Field("authorId") authorId: String
    ): Observable<CoinResponse>

    /** Credits a free-coin item (id) worth num coins. */
    @FormUrlEncoded
    @POST("buggyjs/coins/add")
    fun addCoins(@Field("num") num: Int, @Field("id") id: Int): Observable<CoinResponse>

    /** The user's coin record, newest first. */
    @GET("buggyjs/coins/log")
    fun getCoinLog(): Observable<DataResponse<List<CoinRecord>>>

    @GET("buggyjs/products")
    fun getChatProducts(): Observable<ChatProducts>

    /** A store purchase for the backend to verify and credit. */
    @FormUrlEncoded
    @POST("buggyjs/purchase")
    fun reportPurchase(
        @Field("originalJson") originalJson: String, @Field("signature") signature: String,
        @Field("orderId") orderId: String, @Field("extra") extra: String, @Field("type") type: String,
        @Field("sku") sku: String, @Field("authorId") authorId: String
    ): Observable<CommonResponse>

    @FormUrlEncoded
    @POST("buggyjs/chat/send")
    fun sendChat(
        @Field("content") content: String, @Field("msgType") msgType: String?,
        @Field("toId") toId: String, @Field("flag") flag: Boolean
    ): Observable<DataResponse<ChatItem>>

    /** One page of a conversation, newest first; lastMsgId > 0 pages below that message. */
    @GET("buggyjs/chat/history")
    fun getChatHistory(
        @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("chatId") chatId: Int,
        @Query("lastMsgId") lastMsgId: Long, @Query("authorId") authorId: String
    ): Observable<HistoryListModel>

    /** Conversations, newest first, with unread counts. */
    @GET("buggyjs/chat/list")
    fun getChatList(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<MsgList>

    /** Feedback from ReportActivity. */
    @FormUrlEncoded
    @POST("buggyjs/report/feedback")
    fun report(
        @Field("feedbackType") feedbackType: String, @Field("content") content: String,
        @Field("contactType") contactType: String, @Field("contactInfo") contactInfo: String
    ): Observable<CommonResponse>

    /** A user's report about a girl (scam, insult, ...). */
    @FormUrlEncoded
    @POST("buggyjs/report/author")
    fun reportAuthor(
        @Field("authorId") authorId: String, @Field("type") type: String, @Field("content") content: String
    ): Observable<CommonResponse>

    /** A picture or video that failed to load. */
    @FormUrlEncoded
    @POST("buggyjs/report/resource")
    fun reportResourceError(
        @Field("type") type: String, @Field("id") id: Long, @Field("udid") deviceId: String,
        @Field("url") url: String, @Field("extra") extra: String
    ): Observable<CommonResponse>

    /** A fresh address for a media URL that stopped loading; data = the new URL. */
    @GET("buggyjs/resource/refresh")
    fun refreshPlayUrl(@Query("udid") deviceId: String, @Query("url") url: String): Observable<RefreshResponse>

    /** Fetches any URL (a video check); the body is streamed, not read. */
    @Streaming
    @GET
    fun requestUrl(@Url url: String): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("buggyjs/user/token")
    fun refreshToken(@Field("token") token: String, @Field("udid") deviceId: String): Observable<CommonResponse>

    @FormUrlEncoded
    @POST("buggyjs/user/info")
    fun reportUserInfo(
        @Field("isFirst") isFirst: Int, @Field("isBackground") isBackground: Int, @Field("name") name: String,
        @Field("iconUrl") iconUrl: String, @Field("gender") gender: String
    ): Observable<CommonResponse>

    /** One girl's profile as the user sees it (liked, WhatsApp number unlocked or not). */
    @GET("buggyjs/author")
    fun getAuthor(@Query("authorId") authorId: String): Observable<DataResponse<Girl>>

    /** The posts (pictures and videos) on one girl's page. */
    @GET("buggyjs/author/videos")
    fun getAuthorVideos(@Query("authorId") authorId: String): Observable<DataResponse<ArrayList<Video>>>

    /** Unlocks one girl's private posts for a VIP user. */
    @FormUrlEncoded
    @POST("buggyjs/author/unlock")
    fun unlockAuthor(@Field("authorId") authorId: String): Observable<CommonResponse>

    /** A chat text in the target language (answered in the Google Translate v2 shape). */
    @FormUrlEncoded
    @POST("buggyjs/translate")
    fun translate(@Field("q") text: String, @Field("target") target: String): Observable<TranslateModel>

    /** A video call with a girl starts or ends (state "start" / "end") in room roomId. */
    @FormUrlEncoded
    @POST("buggyjs/call")
    fun notifyCall(@Field("authorId") authorId: String, @Field("roomId") roomId: String, @Field("state") state: String): Observable<CommonResponse>
}
