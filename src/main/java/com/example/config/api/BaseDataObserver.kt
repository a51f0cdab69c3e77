package com.example.config.api

import com.example.config.NetworkHub
import com.example.config.NetworkHub.onMain
import com.example.config.model.ChatProducts
import io.reactivex.Observer

/** Loads the product list (coin and VIP SKUs) for the buy popups. */
class BaseDataObserver {

    fun getChatProducts(observer: Observer<ChatProducts>) {
        NetworkHub.getApi().getChatProducts().onMain().subscribe(observer)
    }

    companion object {
        val instance = BaseDataObserver()
    }
}
