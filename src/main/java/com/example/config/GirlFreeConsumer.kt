/*
 * Sets a received girl's free flag from the command model, using false when the model or its data
 * is null, then passes her to GirlCommandHandler; null input is skipped.
 */
package com.example.config

import com.example.config.model.CommandModel
import com.example.config.model.Girl
import io.github.prototypez.service.GirlCommandHandler

internal class GirlFreeConsumer(
    private val model: CommandModel?
) : io.reactivex.functions.Consumer<Girl?> {
    override fun accept(girl: Girl?) {
        if (girl != null) {
            girl.isShowFree = model?.data?.isFree ?: false
            GirlCommandHandler.handleGirl(girl)
        }
    }
}
