/*
 * Shows translated text in the given TextView and logs each translated string with its detected
 * source language and the device locale. Nothing happens for a null result, null data or an empty
 * list.
 */
package com.example.other.play

import android.widget.TextView
import com.example.config.DebugToast
import com.example.config.SystemUtil
import com.example.config.model.translate.TranslateModel
import io.reactivex.functions.Consumer

// 中文备注：翻译结果消费者
internal class TranslateResultConsumer(private val textView: TextView) : Consumer<TranslateModel?> {
    override fun accept(result: TranslateModel?) {
        if (result != null) {
            if (result.data != null) {
                val trs = result.data.translations
                if (trs != null && trs.size > 0) {
                    val info: String = "locale:" + SystemUtil.getLocale()
                    for (i in trs.indices) {
                        // Later entries replace earlier ones, so only the final translation stays
                        // visible; with entries "A" and "B", the view shows "B".
                        textView.setText(trs.get(i).translatedText)
                        val msg: String = trs.get(i).translatedText + "," + trs.get(i)
                            .detectedSourceLanguage
                        DebugToast.logMessage(
                            SystemUtil.getLocale() + " :translate:" + trs.get(i).translatedText + "," + trs.get(i).detectedSourceLanguage
                        )
                    }
                }
            }
        }
    }
}
