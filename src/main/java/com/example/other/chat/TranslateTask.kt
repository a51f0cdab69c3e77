package com.example.other.chat

import android.view.View
import com.example.config.NetworkHub
import com.example.config.SystemUtil
import com.example.config.ThreadUtils
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.config.model.translate.TranslateCacheModel
import com.example.config.setSingleClickListener

/**
 * Translates one message in the background through the backend's translation call, keeps the
 * result in the translation cache under md5Key, stores it on the message, and shows it in the row
 * while the row still shows that message.
 */
class TranslateTask(
    private val adapter: ChatAdapter,
    private val model: ChatContentModel,
    private val item: ChatItem,
    private val holder: ChatViewHolder?,
    private val md5Key: String?
) : Runnable {

    override fun run() {
        val text = try {
            NetworkHub.getApi().translate(model.text ?: "", SystemUtil.getLanguage())
                .blockingFirst().data?.translations?.firstOrNull()?.translatedText
        } catch (e: Throwable) {
            null
        }
        if (text.isNullOrEmpty()) {
            ThreadUtils.runOnMainThread { if (holder?.itemView?.tag === item) holder.translate_progress.visibility = View.GONE }
            return
        }
        val cache = TranslateCacheModel()
        cache.msgMd5 = md5Key
        cache.translateStr = text
        adapter.translateCacheDao.insert(cache)
        if (!adapter.isTranslateEnabled()) {
            item.isSwitchStatus = true
        }
        item.translateStr = text
        adapter.chatItemDao?.insertOrReplace(item)
        ThreadUtils.runOnMainThread {
            // The row may have been recycled for another message meanwhile; its next bind shows this one.
            if (holder?.itemView?.tag !== item) return@runOnMainThread
            holder?.translate_switch?.text = text
            holder?.translate_progress?.visibility = View.GONE
            holder?.translate_icon?.visibility = View.GONE
            holder?.translate_layout?.setSingleClickListener { }
        }
    }
}
