/*
 * Shows the store fragment at once when CommonConfig already holds products; otherwise it shows it
 * after one product request ends, whether it succeeds or fails. showStore is the only place the
 * fragment is added.
 */
package com.example.config.coin

import android.os.Bundle
import com.example.coin.ui.add.AddFragment
import com.example.config.ChatProductsObserver
import com.example.config.CommonConfig
import com.example.config.R
import com.example.config.api.BaseDataObserver
import com.example.config.base.BaseActivity
import com.example.config.model.ChatProducts
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The coin and VIP store. Without a product list yet, it asks the backend first; the store then
 * shows (on failure from the cached lists).
 */
class AddActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add)
        if (CommonConfig.getInstance().chatProducts != null) return showStore()
        val cache = ChatProductsObserver()
        BaseDataObserver.instance.getChatProducts(object : Observer<ChatProducts> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: ChatProducts) {
                // The fetched list goes to a ChatProductsObserver before the store is added.
                cache.onNext(t)
                showStore()
            }

            override fun onError(e: Throwable) = showStore()

            override fun onComplete() {}
        })
    }

    private fun showStore() {
        // A response can arrive after the activity finishes or saves its state, when a commit
        // would throw. After recreation the restored fragment is already in the container, so
        // adding another would stack a second store.
        if (isFinishing || supportFragmentManager.isStateSaved ||
            supportFragmentManager.findFragmentById(R.id.container) != null
        ) return
        supportFragmentManager.beginTransaction().add(R.id.container, AddFragment.newInstance()).commit()
    }
}
