/*
 * Writes a translation result into the given TextView and logs each translation together with the
 * device locale. A null result, null data or an empty translation list leaves the view unchanged.
 */
package com.example.other.play

import android.widget.TextView
import com.example.config.DebugToast
import com.example.config.SystemUtil
import com.example.config.model.translate.TranslateModel
import io.reactivex.functions.Consumer

// 中文备注：翻译结果消费者
internal class TranslateLogConsumer(private val textView: TextView) : Consumer<TranslateModel?> {
    override fun accept(r: TranslateModel?) {
        if (r != null && r.data != null) {
            val trs = r.data.translations
            if (trs != null && trs.size > 0) {
                val info: String = "locale:" + SystemUtil.getLocale()
                for (i in trs.indices) {
                    // Each pass overwrites the text, so with several translations the view ends on
                    // the last one: entries "A" then "B" leave "B" showing.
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
