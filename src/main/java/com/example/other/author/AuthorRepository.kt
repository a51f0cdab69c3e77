/*
 * Wraps the author page's backend calls from NetworkHub's API as Observables. Every call goes
 * through the private onMain extension, so the request runs on the IO scheduler and subscribers
 * receive the answer on the Android main thread. One shared instance, built on the first
 * getInstance call, serves all callers.
 */
package com.example.other.author

import com.example.config.NetworkHub
import com.example.config.model.CommonResponse
import com.example.config.model.DataResponse
import com.example.config.model.Girl
import com.example.config.model.Video
import com.example.config.model.WhatsAppResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The backend calls of the author page; each answer arrives on the main thread.
 */
class AuthorRepository private constructor() {

    /** A profile by author id, or a chat girl's by udid. */
    fun loadAuthor(id: String): Observable<DataResponse<Girl>> = NetworkHub.getApi().getAuthor(id).onMain()

    /**
     * The videos of the profile with this id, as one list in the answer's data.
     */
    fun loadVideos(id: String): Observable<DataResponse<ArrayList<Video>>> =
        NetworkHub.getApi().getAuthorVideos(id).onMain()

    /**
     * Like, whatsapp and unlock each take the author id and only wrap the matching API call.
     */
    fun like(authorId: String): Observable<CommonResponse> = NetworkHub.getApi().like(authorId).onMain()

    fun whatsapp(authorId: String): Observable<WhatsAppResponse> =
        NetworkHub.getApi().requestWhatsapp(authorId).onMain()

    fun unlock(authorId: String): Observable<CommonResponse> = NetworkHub.getApi().unlockAuthor(authorId).onMain()

    /**
     * subscribeOn keeps the network work off the main thread; observeOn lets subscribers touch
     * views directly.
     */
    private fun <T> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        // Kotlin's lazy is synchronized by default, so at most one instance is built even under
        // concurrent first calls; the private constructor leaves getInstance as the only way in.
        private val holder by lazy { AuthorRepository() }

        @JvmStatic
        fun getInstance(): AuthorRepository = holder
    }
}
