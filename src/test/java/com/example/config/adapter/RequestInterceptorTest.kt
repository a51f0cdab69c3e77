/*
 * Sends each request through RequestInterceptor and then a recorder, so the test sees the request
 * exactly as the interceptor rewrote it and no network is used. expected() rebuilds the checksum
 * from the same pieces, in the same order, so a change to either side breaks the first test. The
 * last test runs StubServer and shows that the server itself rejects a checksum that no longer
 * matches.
 */
package com.example.config.adapter

import com.example.config.AppContextHolder
import com.example.config.Checksums
import com.example.config.DeviceIdHolder
import com.example.config.NetworkHub
import com.livechat.videochat.ukulive.R
import com.livechat.videochat.ukulive.StubServer
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signing rules: which requests get which parameters, and the checksum the backend checks. */
@RunWith(RobolectricTestRunner::class)
class RequestInterceptorTest {

    private val sent = mutableListOf<Request>()

    /** RequestInterceptor, then a recorder that answers in place of the network. */
    private fun send(request: Request): Request {
        // Interceptors run in the order they are added, so the recorder sees the rewritten
        // request; it answers 200 with an empty body instead of calling proceed.
        OkHttpClient.Builder().addInterceptor(RequestInterceptor()).addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "")).build()
        }.build().newCall(request).execute()
        return sent.last()
    }

    private fun expected(method: String, url: HttpUrl, suffix: String): String {
        // The hel_name string is the bundle part of the signed text.
        val bundle = AppContextHolder.getContext()!!.getString(R.string.hel_name)
        // Concatenation order: method, encoded path, device id, bundle, fixed version, locale, ts,
        // and then a suffix that depends on the method.
        return Checksums.checksum(method + url.encodedPath() + DeviceIdHolder.getDeviceId() + bundle + "1.0.67" +
                url.queryParameter("locale") + url.queryParameter("ts") + suffix)
    }

    @Test
    fun backendGetsAndPostsAreSignedWithTheirOwnSuffixesAndKeepTheBody() {
        // Port 1 is never contacted, because the recorder answers. GETs under buggyjs get a
        // deviceId and a checksum ending in 42.
        val get = send(Request.Builder().url("http://127.0.0.1:1/buggyjs/girls?page=0").build()).url()
        assertEquals(DeviceIdHolder.getDeviceId(), get.queryParameter("deviceId"))
        assertEquals(expected("get", get, "42"), get.queryParameter("checksum"))

        val post = send(Request.Builder().url("http://127.0.0.1:1/buggyjs/like")
            .post(FormBody.Builder().add("authorId", "1001").build()).build())
        val sfs = AppContextHolder.getContext()!!.getString(R.string.sfs)
        // POSTs end with the sfs string instead, and their checksum still goes into the query.
        assertEquals(expected("post", post.url(), sfs), post.url().queryParameter("checksum"))
        // The form body must pass through unchanged and must not be folded into the query.
        assertEquals("authorId=1001", Buffer().also { post.body()!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun otherHostsGetDeviceFieldsButNoChecksum() {
        val url = send(Request.Builder().url("http://127.0.0.1:1/kaiyan/feed").build()).url()
        // Paths outside buggyjs get vc and clientId but no signature.
        assertEquals("67", url.queryParameter("vc"))
        assertEquals(DeviceIdHolder.getDeviceId(), url.queryParameter("clientId"))
        assertNull(url.queryParameter("checksum"))
        // Media paths get no query at all.
        assertNull(send(Request.Builder().url("http://127.0.0.1:1/media/a.png").build()).url().query())
    }

    @Test
    fun theBackendRefusesAWrongChecksum() {
        // Started inside the test and stopped in finally, so the server stops even when an
        // assertion fails.
        StubServer.start()
        try {
            // An unaltered signed call succeeds first, so the 403 below can only come from the
            // altered ts.
            assertEquals(2, NetworkHub.getApi().getChatProducts().blockingFirst().coins.size)
            // A second interceptor runs after signing and puts 1 in front of ts, so ts 123 becomes
            // 1123 and no longer matches what was signed.
            val forged = OkHttpClient.Builder().addInterceptor(RequestInterceptor()).addInterceptor { chain ->
                val url = chain.request().url()
                chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().setQueryParameter("ts", "1" + url.queryParameter("ts")).build()).build())
            }.build()
            val code = forged.newCall(Request.Builder().url(System.getProperty("api.base.url") + "buggyjs/products").build())
                .execute().code()
            assertEquals(403, code)
        } finally {
            StubServer.stop()
        }
    }
}
