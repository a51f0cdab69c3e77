/*
 * Rewrites each outgoing OkHttp request before it goes on down the chain. It first replaces the
 * User-Agent header. Then, depending on the HTTP method and on substrings of the URL, it appends
 * app, device, locale and time values to the query string or to a form body. Requests to "buggyjs"
 * URLs also carry a checksum that Checksums computes over a string built from those same values,
 * so the signed string and the added parameters must stay in step. Requests that match no branch
 * keep their URL and body.
 */
package com.example.config.adapter

import android.os.Build
import android.os.LocaleList
import com.example.config.AppContextHolder
import com.example.config.Checksums
import com.example.config.DeviceIdHolder
import com.example.config.PrefsHelper
import com.example.config.R
import com.example.config.config.AppPrefs
import com.umeng.analytics.MobclickAgent
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Holds no state between calls, so one instance can serve every request of a client.
 */
class RequestInterceptor : Interceptor {
    companion object {

        /**
         * Parameter names used in both the added query strings and the form bodies.
         */
        private const val DEVICE_ID_KEY = "deviceId"
        private const val BUNDLE_ID_KEY = "bundleId"
        private const val LOCALE_KEY = "locale"
        private const val VERSION_NAME_KEY = "vn"
        private const val VERSION_CODE_KEY = "vc"
        private const val CLIENT_ID_KEY = "clientId"
        private const val TIMESTAMP_KEY = "ts"
        private const val CHECKSUM_KEY = "checksum"
        private const val REFERRER_KEY = "referrer"

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // On API 24 and up this takes the first entry of the user's locale list, and older
        // releases use the default Locale. Lowercased language and country give values such as
        // en-us for English, United States, or "en-" when the country is empty.
        val locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }

        val original = chain.request()
        val request = original.newBuilder()

        // A header failure is only reported to Umeng analytics and the request goes on. For
        // example, a null http.agent makes the !! throw after removeHeader has already run, so the
        // request continues with no User-Agent.
        try {
            // Calls to this YouTube video info endpoint get a fixed desktop browser User-Agent,
            // and every other URL gets the platform's http.agent value.
            if (original.url().toString().contains("www.youtube.com/get_video_info")) {
                request.removeHeader("User-Agent")
                    .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.169 Safari/537.36")
            } else {
                val httpUserAgent = System.getProperty("http.agent")
                request.removeHeader("User-Agent").addHeader("User-Agent", httpUserAgent!!)
            }
        } catch (e: Exception) {
            MobclickAgent.reportError(AppContextHolder.getContext(), e)
        }


        // The branches are tried in order and at most one runs, so a URL containing both "buggyjs"
        // and "kaiyan" is handled only as buggyjs.
        if (original.method() == "GET" && original.url().toString().contains("buggyjs")) {
            val currentTimeMillis = System.currentTimeMillis()
            // checksum input: method, path, device, bundle, version, locale, time and a fixed suffix
            val str = "get" + original.url().encodedPath() + DeviceIdHolder.getDeviceId() + AppContextHolder.getContext()!!.getString(
                R.string.hel_name) + "1.0.67" + locale.language.lowercase() + "-" + locale.country.lowercase() + currentTimeMillis + "42"

            // The signed string and the query parameters share one timestamp and one locale
            // string, so the value sent in ts is the one that was signed.
            val sign = Checksums.checksum(str)
            //new url with encode data
            val newUrl = original.url()
                .newBuilder()
                .addQueryParameter(VERSION_NAME_KEY, "1.0.67")
                .addQueryParameter(DEVICE_ID_KEY, DeviceIdHolder.getDeviceId().toString())
                .addQueryParameter(BUNDLE_ID_KEY, AppContextHolder.getContext()!!.getString(R.string.hel_name))
                .addQueryParameter(LOCALE_KEY,
                    locale.language.lowercase() + "-" + locale.country.lowercase())
                .addQueryParameter(TIMESTAMP_KEY, currentTimeMillis.toString())
                .addQueryParameter(CHECKSUM_KEY, sign)

            // The referrer is added only when the stored value is not blank, and it is then read
            // again through readString instead of reusing this value.
            val referrer = PrefsHelper.PrefsHolder.getInstance()
                .getString(AppPrefs.UserPrefKeys.getVideoChatInCountKey(), "")
            if (!referrer.isNullOrBlank()) {
                newUrl.addQueryParameter(REFERRER_KEY,
                    PrefsHelper.PrefsHolder.getInstance()
                        .readString(AppPrefs.UserPrefKeys.getVideoChatInCountKey()))
            }

            // Only the URL is replaced, and the method and headers stay as they were.
            request.url(newUrl.build())

        } else if (original.method() == "GET" && (original.url().toString().contains("kaiyan") || original.url().toString().contains(
                "203.0.113.10"))) {
            // These hosts get no checksum, and each timestamp here is read from the clock
            // separately. "Connection" is sent as a query parameter, not as a header.
            val newUrl = original.url()
                .newBuilder()
                .addQueryParameter(VERSION_CODE_KEY, 67.toString())
                .addQueryParameter(VERSION_NAME_KEY, "1.0.67")
                .addQueryParameter("deviceType", "android")
                .addQueryParameter("deviceModel", Build.MODEL)
                .addQueryParameter("deviceBrand", Build.BRAND)
                .addQueryParameter("sdk", Build.VERSION.SDK_INT.toString())
                .addQueryParameter(CLIENT_ID_KEY, DeviceIdHolder.getDeviceId().toString())
                .addQueryParameter(BUNDLE_ID_KEY,
                    AppContextHolder.getContext()!!.packageName.toString())
                .addQueryParameter(LOCALE_KEY,
                    String.format("%s-%s", locale.language.lowercase(), locale.country.lowercase()))
                .addQueryParameter("Connection", "close")
                .addQueryParameter(TIMESTAMP_KEY, System.currentTimeMillis().toString())
            val referrer = PrefsHelper.PrefsHolder.getInstance()
                .getString(AppPrefs.UserPrefKeys.getVideoChatInCountKey(), "")
            if (!referrer.isNullOrBlank()) {
                newUrl.addQueryParameter(REFERRER_KEY,
                    PrefsHelper.PrefsHolder.getInstance()
                        .readString(AppPrefs.UserPrefKeys.getVideoChatInCountKey()))
            }


            request.url(newUrl.build())

        } else if (original.method() == "POST" && original.url().toString().contains("buggyjs")) {

            val currentTimeMillis = System.currentTimeMillis()
            // Unlike the GET signing string, this one starts with "post" and ends with the sfs
            // string resource instead of a fixed literal.
            val str = "post" + original.url().encodedPath() + DeviceIdHolder.getDeviceId() + AppContextHolder.getContext()!!.getString(
                R.string.hel_name) + "1.0.67" + locale.language.lowercase() + "-" + locale.country.lowercase() + currentTimeMillis + AppContextHolder.getContext()!!.getString(
                R.string.sfs)
            val sign = Checksums.checksum(str)
            // The body is not part of the signed string and is reattached unchanged after the URL
            // is rebuilt.
            val bodyFormData = original.body()
            //new url with encode data
            val baseUrl = original.url()
                .newBuilder()
                .addQueryParameter(VERSION_NAME_KEY, "1.0.67")
                .addQueryParameter(DEVICE_ID_KEY, DeviceIdHolder.getDeviceId())
                .addQueryParameter(BUNDLE_ID_KEY, AppContextHolder.getContext()!!.getString(R.string.hel_name))
                .addQueryParameter(LOCALE_KEY,
                    String.format("%s-%s", locale.language.lowercase(), locale.country.lowercase()))
                .addQueryParameter(TIMESTAMP_KEY, currentTimeMillis.toString())
                .addQueryParameter(CHECKSUM_KEY, sign)

            val referrer = PrefsHelper.PrefsHolder.getInstance()
                .getString(AppPrefs.UserPrefKeys.getVideoChatInCountKey(), "")
            if (!referrer.isNullOrBlank()) {
                baseUrl.addQueryParameter(REFERRER_KEY,
                    PrefsHelper.PrefsHolder.getInstance()
                        .readString(AppPrefs.UserPrefKeys.getVideoChatInCountKey()))
            }

            request.url(baseUrl.build())
            request.post(bodyFormData)

        } else if (original.method() == "POST" && (original.url().toString().contains("kaiyan") || original.url().toString().contains(
                "203.0.113.10"))) {
            val bodyFormData = original.body()
            // Only FormBody requests are rewritten, and other POST bodies to these hosts pass
            // through with only the User-Agent change.
            if (bodyFormData is FormBody) {
                //以表单的方式传递参数
                val fb: FormBody.Builder = FormBody.Builder()
                // The original fields are copied with their already-encoded names and values, so
                // addEncoded does not encode them twice. The new fields are appended after them.
                for (i in 0 until bodyFormData.size()) {
                    fb.addEncoded(bodyFormData.encodedName(i), bodyFormData.encodedValue(i))
                }

                fb
                    .addEncoded(VERSION_CODE_KEY, 67.toString())
                    .addEncoded(VERSION_NAME_KEY, "1.0.67")
                    .addEncoded("deviceType", "android")
                    .addEncoded("deviceModel", Build.MODEL)
                    .addEncoded("deviceBrand", Build.BRAND)
                    .addEncoded("sdk", Build.VERSION.SDK_INT.toString())
                    .addEncoded(CLIENT_ID_KEY, DeviceIdHolder.getDeviceId().toString())
                    .addEncoded(BUNDLE_ID_KEY,
                        AppContextHolder.getContext()!!.packageName.toString())
                    .addEncoded(LOCALE_KEY,
                        String.format("%s-%s", locale.language.lowercase(),
                            locale.country.lowercase())
                    )
                    .addEncoded("Connection", "close")
                    .addEncoded(TIMESTAMP_KEY, System.currentTimeMillis().toString())

                // 获取推广渠道
                val referrer = PrefsHelper.PrefsHolder.getInstance()
                    .getString(AppPrefs.UserPrefKeys.getVideoChatInCountKey(), "")
                if (!referrer.isNullOrBlank()) {
                    fb.addEncoded(REFERRER_KEY,
                        PrefsHelper.PrefsHolder.getInstance()
                            .readString(AppPrefs.UserPrefKeys.getVideoChatInCountKey()))
                }
                // The rebuilt form replaces the body, while the URL stays the original one.
                request.post(fb.build())
            }
        }

        // Whichever branch ran, the built request goes on down the chain, and its response is
        // returned unchanged.
        val response = chain.proceed(request.build())

        return response
    }
}
